/*
 * Reads facts about the installed app from the PackageManager: its version name, its display
 * label, and whether the manifest selects the default workspace. Lookup failures give "" or true
 * instead of an exception.
 */
package com.app.shanghai.metro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfoUtils {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName gives "" instead of null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * True on the production ("default") workspace; a build names another one through the
     * manifest meta-data "workspace".
     */
    public static boolean isDefaultWorkSpace(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String ws = meta == null ? null : meta.getString("workspace");
            // A missing meta-data bundle or a missing key counts as default; a "workspace" value
            // of "test" gives false.
            return ws == null || "default".equals(ws);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
