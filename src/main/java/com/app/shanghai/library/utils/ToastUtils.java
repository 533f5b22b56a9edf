package com.app.shanghai.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * Short toasts on the application context; one toast at a time, a new text replaces the old.
 */
public class ToastUtils {
    private static Toast toast;

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void showToast(CharSequence text) {
        Context context = context();
        if (context == null || text == null) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** A string resource's text; a number that names no resource (an error code) is shown as is. */
    public static void showToast(int resIdOrCode) {
        Context context = context();
        if (context == null) return;
        CharSequence text;
        try {
            text = context.getResources().getText(resIdOrCode);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(resIdOrCode);
        }
        showToast(text);
    }
}
