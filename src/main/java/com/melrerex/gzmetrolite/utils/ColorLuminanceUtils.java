package com.melrerex.gzmetrolite.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * Status-bar colour and icon contrast for the SDK's pages. A colour is dark when its relative
 * luminance (ITU-R BT.709 weights) is below 0.5; a dark bar gets light icons.
 */
public class ColorLuminanceUtils {

    public static boolean isDarkColor(Context context, int color) {
        double luminance = (0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color)) / 255.0;
        return luminance < 0.5;
    }

    public static boolean isDarkBackground(Activity activity, int color) {
        return isDarkColor(activity, color);
    }

    public static void initStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isDarkColor(activity, color)) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** gives the status bar the web view's background colour, when it has a plain one */
    public static void matchStatusBarToWebView(Activity activity, WebView webView) {
        if (webView == null) {
            return;
        }
        Drawable background = webView.getBackground();
        if (background instanceof ColorDrawable) {
            setStatusBarColor(activity, ((ColorDrawable) background).getColor());
        }
    }
}
