/*
 * Holds one abnormal trip as plain String fields, each with a getter and setter. Nothing is
 * parsed, checked or derived, and every field stays null until its setter runs. All fields are
 * Strings, so a record can go whole through Java serialization.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * An abnormal trip (a passage without its pair) and how it can be supplied.
 */
public class RPAbnormalTripRecordResBean implements java.io.Serializable {
    private String checkResultCode;
    /**
     * Times are kept as Strings, so a caller that needs a number must parse them and handle null
     * or non-numeric text itself.
     */
    private String cutOffTimeMillis;
    private String endStation;
    private String entryMillis;
    private String exitMillis;
    private String startStation;
    private String status;
    private String supplyUrl;

    public String getCheckResultCode() {
        return checkResultCode;
    }

    public void setCheckResultCode(String checkResultCode) {
        this.checkResultCode = checkResultCode;
    }

    public String getCutOffTimeMillis() {
        return cutOffTimeMillis;
    }

    public void setCutOffTimeMillis(String cutOffTimeMillis) {
        this.cutOffTimeMillis = cutOffTimeMillis;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getEntryMillis() {
        return entryMillis;
    }

    public void setEntryMillis(String entryMillis) {
        this.entryMillis = entryMillis;
    }

    public String getExitMillis() {
        return exitMillis;
    }

    public void setExitMillis(String exitMillis) {
        this.exitMillis = exitMillis;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored text unchanged, passing empty or null values through as they are.
     */
    public String getSupplyUrl() {
        return supplyUrl;
    }

    public void setSupplyUrl(String supplyUrl) {
        this.supplyUrl = supplyUrl;
    }
}
