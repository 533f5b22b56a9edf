package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckApkExist {
    private static final String JD_PACKAGE = "com.jingdong.app.mall";

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkJingdongExist(Context context) {
        return checkApkExist(context, JD_PACKAGE);
    }
}
