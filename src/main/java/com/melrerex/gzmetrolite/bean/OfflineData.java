/*
 * Holds one trip that GZQRCode.uploadOfflineTrip loads from storage, turns into a request map
 * through GsonUtils and posts. The rider parameters are put into that map afterwards, so their
 * userid entry replaces the userid taken from this object.
 */
package com.melrerex.gzmetrolite.bean;

/**
 * A trip finished offline, kept until it is uploaded: the rider, the station and the deal type.
 */
public class OfflineData {
    private String userid;
    private String stationCode;
    private String dealType;
    private String dealTime;
    private String cardData;
    /**
     * A boolean that is false on a new object until setUpload changes it.
     */
    private boolean upload;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
