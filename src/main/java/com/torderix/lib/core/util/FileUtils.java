/*
 * Helpers for an activity: the device id from DeviceUtils, opening links in other apps, and
 * creating folders under the cache directory.
 */
package com.torderix.lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torderix.go.go.sign.DeviceUtils;

import java.io.File;

public class FileUtils {
    public static String getDeviceId(Activity activity) {
        return DeviceUtils.getDeviceId(activity);
    }

    /** 用系统浏览器等外部应用打开；没有可处理的应用时不动作 */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking for a handler first avoids ActivityNotFoundException when no app can open the
        // link.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /** 页面里的非 http 链接（tel:、支付应用等）交给外部应用 */
    public static void openExternal(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** 缓存目录下的子目录，没有就建 */
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path is returned even if the folder could
            // not be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
