/*
 * Mutable holder of device attributes and two tokens, with one getter and one setter per field.
 * Nothing here fills, validates or normalizes the values: every field stays null until its setter
 * is called, and setters store null or empty strings exactly as given. The class defines no
 * equality, hashing or serialization logic of its own, so any comparison is by reference unless a
 * caller maps the fields itself.
 */
package com.torderix.session.model;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * deviceIdentifier is independent of serial, androidId and imei; nothing here derives one
     * value from another.
     */
    private String deviceIdentifier;
    private String serial;
    private String androidId;
    private String macAddress;
    private String imei;
    private String networkType;
    private String osVersion;
    private String brand;
    private String screenSize;
    private String language;
    private String timeZone;
    private String primaryToken;
    private String secondaryToken;

    public String getDeviceIdentifier() { return deviceIdentifier; }
    public void setDeviceIdentifier(String v) { deviceIdentifier = v; }
    public String getSerial() { return serial; }
    public void setSerial(String v) { serial = v; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String v) { androidId = v; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String v) { macAddress = v; }
    public String getImei() { return imei; }
    public void setImei(String v) { imei = v; }
    public String getNetworkType() { return networkType; }
    public void setNetworkType(String v) { networkType = v; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String v) { osVersion = v; }
    public String getBrand() { return brand; }
    public void setBrand(String v) { brand = v; }
    public String getScreenSize() { return screenSize; }
    public void setScreenSize(String v) { screenSize = v; }
    public String getLanguage() { return language; }
    public void setLanguage(String v) { language = v; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String v) { timeZone = v; }
    public String getPrimaryToken() { return primaryToken; }
    public void setPrimaryToken(String v) { primaryToken = v; }
    public String getSecondaryToken() { return secondaryToken; }
    public void setSecondaryToken(String v) { secondaryToken = v; }
}
