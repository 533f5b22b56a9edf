package com.app.shanghai.library.utils;

import android.content.Context;

public class ResUtils {
    /** The id of the app's resource of that type and name; 0 when there is none. */
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
