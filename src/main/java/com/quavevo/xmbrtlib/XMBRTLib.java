package com.quavevo.xmbrtlib;

import android.content.Context;

/**
 * Global settings of the Xiamen BRT ride-code library, set by init before a BRTQRCode or a
 * BRTReplacementTicket is built.
 */
public class XMBRTLib {
    private static Context context;
    private static String userId;
    private static String bleMac;

    /**
     * @param bleMac the 12 hex digits advertised to the gate and written into the code
     */
    public static void init(Context context, String userId, String bleMac) {
        XMBRTLib.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        XMBRTLib.userId = userId;
        XMBRTLib.bleMac = bleMac;
    }

    public static Context getContext() {
        return context;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getBleMac() {
        return bleMac;
    }
}
