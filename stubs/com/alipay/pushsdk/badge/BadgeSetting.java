// Stands in for mPaaS push's com.alipay.pushsdk.badge.BadgeSetting: badge options from the app's manifest
// meta-data ("mpaas.push.badge.autoClear", "mpaas.push.badge.activity").
package com.alipay.pushsdk.badge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BadgeSetting {
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static boolean isAutoClearEnabled(Context context) {
        return metaData(context).getBoolean("mpaas.push.badge.autoClear", false);
    }

    public static String getBadgeActivityClass(Context context) {
        return metaData(context).getString("mpaas.push.badge.activity");
    }
}
