/*
 * Holds the ride-code SDK's global settings in static fields that init overwrites together and the
 * getters read back. Nothing is validated, so each call to init replaces all nine values. Before
 * any init, the getters return Java defaults (null, false, 0), except environment.
 */
package com.zenvono.library;

import android.app.Activity;

/**
 * Global settings of the Shanghai ride-code SDK, set by init before an SHQRCode128 is built and
 * read by the code manager, the multi-card helpers and the monitor log.
 */
public class SHQRLib {
    /** test environment */
    public static final int TEST = 0;
    /** production environment */
    public static final int PRODUCE = 1;

    /**
     * Keeps a static reference to the activity passed to init until the next init replaces it.
     */
    private static Activity activity;
    private static boolean isShowQrCodeIcon;
    private static String cityName;
    private static String userMobile;
    private static int payType;
    private static String metroUid;
    private static String merchantCode;
    private static boolean isDayTicket;
    /**
     * Starts at PRODUCE, so getEnvironment returns PRODUCE even if init never ran. Init then
     * stores whatever int it is given, whether TEST, PRODUCE or any other value.
     */
    private static int environment = PRODUCE;

    public static void init(Activity activity, boolean isShowQrCodeIcon, String cityName, String userMobile, int payType,
                            String metroUid, String merchantCode, boolean isDayTicket, int environment) {
        SHQRLib.activity = activity;
        SHQRLib.isShowQrCodeIcon = isShowQrCodeIcon;
        SHQRLib.cityName = cityName;
        SHQRLib.userMobile = userMobile;
        SHQRLib.payType = payType;
        SHQRLib.metroUid = metroUid;
        SHQRLib.merchantCode = merchantCode;
        SHQRLib.isDayTicket = isDayTicket;
        SHQRLib.environment = environment;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static boolean isIsShowQrCodeIcon() {
        return isShowQrCodeIcon;
    }

    public static String getCityName() {
        return cityName;
    }

    public static String getUserMobile() {
        return userMobile;
    }

    public static int getPayType() {
        return payType;
    }

    public static String getMetroUid() {
        return metroUid;
    }

    public static String getMerchantCode() {
        return merchantCode;
    }

    public static boolean getIsDayTicket() {
        return isDayTicket;
    }

    public static int getEnvironment() {
        return environment;
    }
}
