/*
 * Lists operation names and relative paths for the backend. The paths starting with sdk/ are
 * joined to the server address by url; the other entries are plain names with no slash.
 */
package com.melrerex.gzmetrolite.contract;

/**
 * The Guangzhou SDK's operations (names passed to GzPresenter.call) and its server, the backend
 * named by the system property "metro.backend.url" (this machine by default).
 */
public class GzApi {
    /**
     * GZQRLib passes this, PARTNER_LOGIN and LINE_STATION to url, and GZQRCode passes GET_QRCODE.
     */
    public static final String WORK_SPACE = "sdk/workspace";
    public static final String PARTNER_LOGIN = "sdk/partner/login";
    public static final String LINE_STATION = "sdk/line/stations";
    public static final String GET_QRCODE = "sdk/qrcode";
    public static final String CHANGE_SIGN_TYPE = "change_sign_type";
    public static final String FINISH_TRIP = "finish_trip";
    public static final String GET_GZ_OPEN_STATUS = "get_gz_open_status";
    public static final String GET_HYPER_LINK = "get_hyper_link";
    public static final String GET_PAYMENT_STATUS_LIST = "get_payment_status_list";
    public static final String GET_SIGN_PARAM = "get_sign_param";
    public static final String GET_SUPPLEMENT_RECORD_COUNT = "get_supplement_record_count";
    public static final String GET_SUP_LIST = "get_sup_list";
    public static final String GET_TICKET_STATUS = "get_ticket_status";
    public static final String GET_TRIP_LIST = "get_trip_list";
    public static final String LOGOUT = "logout";
    public static final String MAKEUP_TRIP = "makeup_trip";
    public static final String OPEN_HYPER_LINK = "open_hyper_link";
    public static final String TERMINATE_CHANNEL = "terminate_channel";

    /** the server's address, e.g. url(WORK_SPACE) */
    public static String url(String path) {
        return System.getProperty("metro.backend.url", "http://127.0.0.1:8765") + "/gzmetro/" + path;
    }
}
