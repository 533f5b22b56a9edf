package com.taldelia.util;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class TaldeLiaUtils {
    /**
     * 檢查此 Android 裝置中是否有安裝符合最低版本要求的 TaldeLia
     */
    public static boolean isPackageVersionSupported(Context context, String packageName) {
        // Stays false when the package is not installed, since the lookup exception is swallowed.
        boolean isVersionSupported = false;
        int TALDELIA_MIN_VERSION = 130;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // A versionCode of 130 passes and 129 fails.
            isVersionSupported = pi.versionCode >= TALDELIA_MIN_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing.
        }
        return isVersionSupported;
    }

    /**
     * 檢查付款結果
     */
    public static HashMap<String, String> parsePayResult(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }

        HashMap<String, String> resultParams = null;
        if (query.equals("taldelia://cancel")) {
            // Only this exact string means cancel; any extra text after it falls through to the
            // branch below.
            resultParams = LogStrings.newMapOfPair("status_code", "01");
        } else {
            String[] redirectUrl = query.split("\\?");
            // Fail and success URLs without a '?' are rejected, and text after a second '?' is
            // dropped because only redirectUrl[1] is read.
            if (redirectUrl.length < 2) {
                return null;
            }
            if (query.startsWith("taldelia://fail")) {
                resultParams = LogStrings.newMapOfPair("status_code", "02");
                try {
                    // Fail parameters are URL-decoded before splitting, so an encoded & or =
                    // inside a value also acts as a separator.
                    redirectUrl[1] = URLDecoder.decode(redirectUrl[1], "UTF-8");
                    parseQueryParams(redirectUrl[1], resultParams);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (query.startsWith("taldelia://success")) {
                resultParams = LogStrings.newMapOfPair("status_code", "00");
                parseQueryParams(redirectUrl[1], resultParams);
            }
        }
        return resultParams;
    }

    /**
     * 檢查 Context 是否是 Activity 型別
     */
    public static boolean isActivityContext(Context ctx) {
        return ctx != null && (ctx instanceof Activity);
    }

    /**
     * 是否為 TaldeLia 內部的 Scheme
     */
    public static boolean isTaldeLiaUrl(String link) {
        // The scheme prefix is 11 characters, so the length check needs at least one character
        // after it; link must not be null.
        return link.length() > 11 && link.startsWith("taldelia://");
    }

    /**
     * 解析參數，回傳最後一個參數是否解析成功
     */
    private static boolean parseQueryParams(String query, HashMap<String, String> map) {
        boolean isSuccess = false;
        String[] params = query.split("&");
        String[] item;
        for (int x = 0; x < params.length; x++) {
            item = new String[2];
            int i = params[x].indexOf("=");
            // A pair needs a non-empty name and value: a=1 is kept, =1, a= and a are skipped, and
            // k=a=b stores a=b under k.
            if (i > 0 && params[x].length() >= 3 && i != params[x].length() - 1) {
                item[0] = params[x].substring(0, i); // name
                item[1] = params[x].substring(i + 1, params[x].length()); // value
                // A repeated name overwrites the earlier value, and a pair named status_code
                // replaces the status set by the caller.
                map.put(item[0], item[1]);
                isSuccess = true;
            } else {
                // Only the last pair decides the result, so a=1&b stores a yet returns false.
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    /**
     * Convert a density-independent pixels to pixels
     */
    public static int dipToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest for positive values, e.g. 10 dp at
        // density 2.75 is 27.5 and becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
