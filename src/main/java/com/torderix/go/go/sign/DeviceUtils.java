/*
 * Static helpers that return device and app facts as strings. Most have a fallback instead of
 * null: empty text when there is no context, and NONE when no network is connected. Some take a
 * Context argument, while others read the shared AppContext. Nothing is cached, so each call
 * queries the system again.
 */
package com.torderix.go.go.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.torderix.go.go.AppContext;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Date;

/**
 * 终端信息
 */
public class DeviceUtils {
    public static String getDeviceId(Context context) {
        // A null context gives empty text rather than an exception.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOs(Context context) {
        // The context is not read, and the result is the same on every call.
        return "Android";
    }

    public static String getPackageName() {
        Context context = AppContext.get();
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBuildVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getCurrentTime() {
        // Uses the same pattern as Clock.now, in the local time zone, with a new formatter on each
        // call.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String getDeviceIdentifier(Context context) {
        return getDeviceId(context);
    }

    /** 新系统不给出 MAC 地址，统一为 02:00:00:00:00:00 */
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    public static String getNetworkType() {
        Context context = AppContext.get();
        if (context == null) {
            return "NONE";
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, or no active network, leads to NONE on the next line.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A disconnected network also gives NONE; otherwise the result is the type name, such as
        // WIFI or MOBILE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static String getScreenSize(Context context) {
        if (context == null) {
            return "";
        }
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height in pixels joined by an asterisk, for example 1080*2340.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getLanguage() {
        // Language code only, such as zh, without the country.
        return Locale.getDefault().getLanguage();
    }

    public static String getTimeZone() {
        // Zone id, such as Asia/Shanghai.
        return TimeZone.getDefault().getID();
    }
}
