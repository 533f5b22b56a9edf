package com.app.shanghai.metro.utils;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.shanghai.library.utils.ToastUtils;

import java.util.List;

public class ALiMiniAppUtils {

    public  static boolean  hasApplication(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        List activities = LogStrings.queryActivitiesForUri("alipays://",intent,
                packageManager, intent, 64);
        // A null or empty result counts as no handler being present.
        return activities != null && activities.size() > 0;
    }

    public static void startApp(Context context, String  alipayId) {
        if (hasApplication(context)){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The id is parsed as the full URI, and concatenation with "" turns a null id into the
            // text "null".
            intent.setData(Uri.parse("" + alipayId));
            context.startActivity(intent);
        }else {
            ToastUtils.showToast("未安装支付宝");
        }
    }

}
