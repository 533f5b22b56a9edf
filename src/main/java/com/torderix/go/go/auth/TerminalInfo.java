/*
 * Bean describing the device and app making a request: identifiers, OS and app versions, network
 * address, time and location. Every field, including time and coordinates, is a string, and
 * accessors store values unchanged with no validation.
 */
package com.torderix.go.go.auth;

/**
 * 终端信息
 */
public class TerminalInfo {
    private String terminalNo;
    private String terminalType;
    private String mac;
    private String os;
    private String ip;
    private String packageName;
    private String osVersion;
    private String deviceModel;
    private String appVersion;
    private String buildVersion;
    /**
     * The time is stored as text, not a number, so its format is set by whoever fills it.
     */
    private String time;
    /**
     * Coordinates stay strings, so formatting and precision are whatever the caller supplies.
     */
    private String longitude;
    private String latitude;

    public String getTerminalNo() { return terminalNo; }
    /**
     * Setters take a single v and overwrite the field, null included.
     */
    public void setTerminalNo(String v) { terminalNo = v; }
    public String getTerminalType() { return terminalType; }
    public void setTerminalType(String v) { terminalType = v; }
    public String getMac() { return mac; }
    public void setMac(String v) { mac = v; }
    public String getOs() { return os; }
    public void setOs(String v) { os = v; }
    public String getIp() { return ip; }
    public void setIp(String v) { ip = v; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String v) { packageName = v; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String v) { osVersion = v; }
    public String getDeviceModel() { return deviceModel; }
    public void setDeviceModel(String v) { deviceModel = v; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String v) { appVersion = v; }
    public String getBuildVersion() { return buildVersion; }
    public void setBuildVersion(String v) { buildVersion = v; }
    public String getTime() { return time; }
    public void setTime(String v) { time = v; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String v) { longitude = v; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String v) { latitude = v; }
}
