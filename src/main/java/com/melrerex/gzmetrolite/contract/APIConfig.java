/*
 * Names the cache keys under which the workspace properties keep server paths and page addresses.
 * GZQRCode reads some of them through CacheUtils and posts to whatever text is stored, so each key
 * must match the property's key exactly.
 */
package com.melrerex.gzmetrolite.contract;

/**
 * Keys of the workspace properties (cached by WorkSpaceCallback) that hold the API paths and page
 * addresses the server hands out.
 */
public class APIConfig {
    public static final String SDK_API_CHANGE_SIGN_TYPE = "SDK_PROP_QRCODE.API_CHANGE_SIGN_TYPE";
    /**
     * Read by GZQRCode.uploadOfflineTrip and used as the full address, unlike the GzApi paths,
     * which go through GzApi.url.
     */
    public static final String SDK_API_FINISH_TRIP = "SDK_PROP_QRCODE.API_FINISH_TRIP";
    public static final String SDK_API_GET_FEE_LIST = "SDK_PROP_QRCODE.API_GET_FEE_LIST";
    public static final String SDK_API_GET_SIGN_PARAM = "SDK_PROP_QRCODE.API_GET_SIGN_PARAM";
    public static final String SDK_API_GET_SIGN_TYPE = "SDK_PROP_QRCODE.API_GET_SIGN_TYPE";
    public static final String SDK_API_GET_SUPCOUNT = "SDK_PROP_QRCODE.API_GET_SUPCOUNT";
    public static final String SDK_API_GET_SUP_LIST = "SDK_PROP_QRCODE.API_GET_SUP_LIST";
    /**
     * Read by the card-status poll; the cache is read again on each poll, so a changed workspace
     * value applies from the next poll.
     */
    public static final String SDK_API_GET_TICKET_STAT = "SDK_PROP_QRCODE.API_GET_TICKET_STAT";
    public static final String SDK_API_LOG_OUT = "SDK_PROP_QRCODE.API_LOG_OUT";
    public static final String SDK_API_MAKEUP_TRIP = "SDK_PROP_QRCODE.API_MAKEUP_TRIP";
    public static final String SDK_API_UNSIGN = "SDK_PROP_QRCODE.API_UNSIGN";
    public static final String SDK_H5_AGREEMENT_URL = "SDK_PROP_QRCODE.H5_AGREEMENT_URL";
    public static final String SDK_H5_HELP_URL = "SDK_PROP_QRCODE.H5_HELP_URL";
    public static final String SDK_H5_INVOICE_URL = "SDK_PROP_QRCODE.H5_INVOICE_URL";
}
