/*
 * Holds one trip still waiting for a match as seven String fields, each with a getter and setter.
 * Values start null and are stored and returned unchanged.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * A trip still being matched.
 */
public class RPGetMatchingRecordResBean implements java.io.Serializable {
    private String endStation;
    private String entryMillis;
    /**
     * Kept as opaque text; the class neither computes nor checks this value.
     */
    private String exitAdditionHashValue;
    private String exitMillis;
    private String startStation;
    private String ticketType;
    private String travelStatus;

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    /**
     * Times are Strings, so a caller must parse them and allow for null or text that does not
     * parse.
     */
    public String getEntryMillis() {
        return entryMillis;
    }

    public void setEntryMillis(String entryMillis) {
        this.entryMillis = entryMillis;
    }

    public String getExitAdditionHashValue() {
        return exitAdditionHashValue;
    }

    public void setExitAdditionHashValue(String exitAdditionHashValue) {
        this.exitAdditionHashValue = exitAdditionHashValue;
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

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTravelStatus() {
        return travelStatus;
    }

    /**
     * Stores the status text as given; nothing here limits it to a set of allowed values.
     */
    public void setTravelStatus(String travelStatus) {
        this.travelStatus = travelStatus;
    }
}
