// Stands in for mPaaS push's com.alipay.pushsdk.badge.BadgeOperator: sets the launcher badge through the
// common badge broadcast and keeps the number in shared preferences ("mpaas_push_badge").
package com.alipay.pushsdk.badge;

import android.content.Context;
import android.content.Intent;

public class BadgeOperator {
    private static final BadgeOperator INSTANCE = new BadgeOperator();

    public static BadgeOperator getInstance() {
        return INSTANCE;
    }

    public void setBadgeNumber(Context context, int number, String activityClass) {
        context.getSharedPreferences("mpaas_push_badge", Context.MODE_PRIVATE).edit().putInt("number", number).apply();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", activityClass);
        context.sendBroadcast(intent);
    }
}
