/*
 * Describes one nearby device and its signal reading. The constructor parses that reading once
 * into rssint, so sorting a list of DeviceDesc puts the largest reading first.
 */
package com.app.shanghai.metro.input;

import app.metro.tracking.util.LogStrings;

import androidx.annotation.NonNull;

public class DeviceDesc implements Comparable<DeviceDesc> {

    public String deviceType;
    public String deviceMac;
    public String deviceCode;
    public String RSS;                //  临近度

    public int rssint;

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("DeviceDesc{deviceType='");
        LogStrings.appendThreeParts(sb, deviceType, '\'', ", deviceMac='");
        LogStrings.appendThreeParts(sb, deviceMac, '\'', ", deviceCode='");
        LogStrings.appendThreeParts(sb, deviceCode, '\'', ", RSS='");
        return LogStrings.appendStringTwoChars(sb, RSS, '\'', '}');
    }

    public DeviceDesc(String deviceType, String deviceMac, String deviceCode, String RSS) {
        this.deviceType = deviceType;
        this.deviceMac = deviceMac;
        this.deviceCode = deviceCode;
        this.RSS = RSS;

        // Integer.valueOf throws NumberFormatException when RSS is null or not a whole number, so
        // construction fails on such input.
        rssint = Integer.valueOf(RSS);
    }

    @Override
    public int compareTo(@NonNull DeviceDesc o) {
        // The reversed subtraction gives descending order: with this at -60 and o at -80, the
        // result is -80 - (-60) = -20, so this sorts ahead of o.
        return o.rssint - this.rssint;
    }
}
