/*
 * Lazily reads and caches two device identifiers, each with a fixed fallback so their getters
 * never return null. It also holds the last position and station. Those fields are plain values
 * that stay null until set, and their setters return this so they can be chained.
 */
package com.app.shanghai.metro.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import javax.inject.Inject;

/**
 * The device's identifiers and the last known position and station, sent with the tracking
 * reports. The position setters chain.
 */
public class AppBaseInfoUtil {
    /**
     * Returned when no MAC address can be read.
     */
    private static final String NO_MAC = "02:00:00:00:00:00";
    private final Context context;
    private String phone_imei;
    private String phone_mac;
    private String position_city_code;
    private String position_city;
    private String position_province;
    private String position_province_code;
    private String position_area;
    private String position_area_code;
    private String position_longitude_latitude;
    private String stationId;

    @Inject
    public AppBaseInfoUtil(Context context) {
        // Keeps the application context when there is one, so this object does not hold on to an
        // activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** The device id (ANDROID_ID; apps may no longer read the IMEI). */
    @SuppressLint("HardwareIds")
    public String getPhone_imei() {
        // Read only once: a null id is stored as "", so later calls return the cached value
        // instead of asking again.
        if (phone_imei == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            phone_imei = id == null ? "" : id;
        }
        return phone_imei;
    }

    @SuppressLint("HardwareIds")
    public String getPhone_mac() {
        if (phone_mac == null) {
            // A missing step anywhere, from the WifiManager down to the address itself, ends in
            // NO_MAC.
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            phone_mac = mac == null ? NO_MAC : mac;
        }
        return phone_mac;
    }

    /**
     * Because each setter returns this, a position can be set in one chain, for example
     * setPosition_city(c).setPosition_city_code(code).
     */
    public AppBaseInfoUtil setPosition_city_code(String v) { position_city_code = v; return this; }

    public AppBaseInfoUtil setPosition_city(String v) { position_city = v; return this; }

    public AppBaseInfoUtil setPosition_province(String v) { position_province = v; return this; }

    public AppBaseInfoUtil setPosition_province_code(String v) { position_province_code = v; return this; }

    public AppBaseInfoUtil setPosition_area(String v) { position_area = v; return this; }

    public AppBaseInfoUtil setPosition_area_code(String v) { position_area_code = v; return this; }

    public AppBaseInfoUtil setPosition_longitude_latitude(String v) { position_longitude_latitude = v; return this; }

    public AppBaseInfoUtil setStationId(String v) { stationId = v; return this; }

    public String getPosition_city_code() { return position_city_code; }

    public String getPosition_city() { return position_city; }

    public String getPosition_province() { return position_province; }

    public String getPosition_province_code() { return position_province_code; }

    public String getPosition_area() { return position_area; }

    public String getPosition_area_code() { return position_area_code; }

    public String getPosition_longitude_latitude() { return position_longitude_latitude; }

    public String getStationId() { return stationId; }
}
