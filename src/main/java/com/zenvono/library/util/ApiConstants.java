package com.zenvono.library.util;

/**
 * Server addresses of the ride-code SDK. The base comes from the system property
 * "metro.backend.url" (the backend stand-in on this machine by default).
 */
public class ApiConstants {
    public static final String BASE_URL = System.getProperty("metro.backend.url", "http://127.0.0.1:8765");
    /** issue a code for metroUid and merchantCode */
    public static final String QR_CODE_URL = BASE_URL + "/shqrcode/qrcode";
    /** station numbers and names, with a version */
    public static final String STATION_LIST = BASE_URL + "/shqrcode/stationList";
}
