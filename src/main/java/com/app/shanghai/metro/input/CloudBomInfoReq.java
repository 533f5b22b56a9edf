package com.app.shanghai.metro.input;

/**
 * The cloud station-office update that the gate screen sends: station code (first four characters
 * of the gate number), the QR code, the time (yyyyMMddHHmmss) and the update type.
 */
public class CloudBomInfoReq {

    public String stationCode;
    public String qrcodeStr;
    public String updateTime;
    public String updateType;
}
