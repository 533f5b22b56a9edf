/*
 * Stateless static helpers for random ints, dp-to-pixel conversion, network checks, date
 * formatting, image-to-Base64 conversion, query strings, null-tolerant text tests and hex parsing.
 * toQueryString joins pairs in the map's own iteration order. splitSignedQuery removes one field
 * and sorts the rest, so equal maps always give the same string. formatHexTimestamp hands its
 * formatting to DateUtils2.formatMillis.
 */
package com.melrerex.gzmetrolite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {


    /**
     * Return random int from [a, b), a < b.
     * @param a int
     * @param b int
     * @return random int
     */
    public static int randomInt(int a, int b) {
        // Each call creates a new SecureRandom. nextInt needs a positive bound, so b must exceed
        // a; for (3, 7) the bound is 4, giving 0..3, and adding 3 gives 3..6.
        SecureRandom random = new SecureRandom();
        return random.nextInt(b - a) + a;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which casts to 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断网络是否可用
     * @param context
     * @param type 1: Wi-Fi; 2: mobile; other: active network
     * @return Boolean: true->is connected; false->not connected; null->can't access ConnectivityManager
     */
    public static Boolean isNetworkConnected(Context context, int type) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return null;

        // Every switch branch overwrites this initial value.
        boolean connectivity = true;
        switch (type) {
            case 1:
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Only the exact CONNECTED state counts; a Wi-Fi network that is absent or still
                // connecting gives false.
                connectivity = wifiInfo != null && NetworkInfo.State.CONNECTED == wifiInfo.getState();
                break;
            case 2:
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                connectivity = mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState();
                break;
            default:
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // The default case tests isAvailable, not the CONNECTED state that types 1 and
                    // 2 check.
                    connectivity = networkInfo.isAvailable();
                } else {
                    connectivity = false;
                }
                break;
        }
        return connectivity;
    }

    public static String currentDateTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    public static String drawableToBase64(Drawable drawable) {
        // The cast requires a BitmapDrawable; any other Drawable throws ClassCastException. JPEG
        // has no alpha channel, so transparency is not kept.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Format current date time.
     * @param format String
     * @return Date time string
     */
    public static String formatNow(String format) {
        // A new formatter is built on each call, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());

        return sdf.format(date);
    }

    public static String toQueryString(Map<String, Object> map) {
        StringBuilder queryBuilder = new StringBuilder();

        for (String key : map.keySet()) {
            // String.valueOf turns a null value into the text "null", which is kept; only values
            // whose text is empty are skipped.
            String value = String.valueOf(map.get(key));
            if (value.length() == 0)
                continue;

            // Keys and values are appended without URL encoding: {a=1, b=""} builds "a=1&", and
            // the trailing "&" is removed below to give "a=1".
            queryBuilder.append(key).append("=").append(value).append("&");
        }

        return queryBuilder.length() == 0 ? "" : queryBuilder.toString().substring(0,queryBuilder.length() - 1);

    }

    public static String joinWithSeparator(String[] array, String separator) {
        StringBuilder sb = new StringBuilder();
        // The separator goes only between elements: {"a","b","c"} with "," gives "a,b,c", and an
        // empty array gives "".
        for(int i = 0; i < array.length; i++) {
            if (i < array.length - 1) {
                sb.append(array[i]).append(separator);
            } else {
                sb.append(array[i]);
            }
        }

        return sb.toString();
    }

    public static boolean isEmptyText(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
        if (a == null && b == null)
            return true;

        // This point is reached only when at least one argument is non-null, so exactly one null
        // means the strings differ.
        if (!(a != null && b != null))
            return false;

        // Using a fixed English locale for upper-casing avoids locale-specific rules such as the
        // Turkish dotted I.
        return a.toUpperCase(Locale.ENGLISH).equals(b.toUpperCase(Locale.ENGLISH));
    }

    public static String [] splitSignedQuery(Map<String, Object> map, String signField) {
        // result[0] receives the value stored under signField (null if that key is absent);
        // result[1] receives the remaining pairs as a query string.
        String [] result = new String[2];


        // TreeMap sorts the remaining keys in natural String order, so {c=3, a=1, sign=x} with
        // signField "sign" gives ["x", "a=1&c=3"].
        TreeMap<String, String> treeMap = new TreeMap<>();
        for (String key : map.keySet()) {
            String value = String.valueOf(map.get(key));

            if (key.equals(signField)) {
                // The signing field is always kept out of the query, even when its value is empty.
                result[0] = value;
                continue;
            }
            treeMap.put(key, value);
        }

        StringBuilder queryBuilder = new StringBuilder();

        for (String key : treeMap.keySet()) {
            String value = String.valueOf(treeMap.get(key));
            if (value.length() == 0)
                continue;

            queryBuilder.append(key).append("=").append(value).append("&");
        }

        result[1] = queryBuilder.length() == 0 ? "" : queryBuilder.toString().substring(0,queryBuilder.length() - 1);

        return result;
    }

    public static String formatHexTimestamp(String hexTimestamp, String pattern) {
        if (isEmptyText(pattern))
            pattern = "yyyy-MM-dd HH:mm:ss";
        // The text is read as hexadecimal seconds and scaled to milliseconds: "3E8" is 1000 s,
        // which becomes 1000000 ms. Non-hex text throws NumberFormatException.
        Long timestampMillis = Long.valueOf(hexTimestamp, 16) * 1000;
        return DateUtils2.formatMillis(timestampMillis, pattern);
    }

    /**
     * Convert hex string to byte array
     *
     * @param hexString "01AF"
     * @return Byte array
     */
    public static byte[] hexToBytes(String hexString) {
        // Null or odd-length input returns null, but non-hex characters still throw
        // NumberFormatException from parseInt.
        if (hexString == null || hexString.length() % 2 > 0) {
            return null;
        }

        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i = i + 2) {
            // Each pair of characters becomes one byte: "01AF" gives 0x01 and 0xAF, which is -81
            // as a signed byte.
            bytes[i / 2] = (byte) (0xFF & Integer.parseInt(hexString.substring(i, i + 2), 16));
        }

        return bytes;
    }
}
