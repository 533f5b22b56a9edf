/*
 * Stores an entry time and an entry station name as text in a serializable bean; the time is not
 * parsed, so callers convert it and handle null or malformed values themselves.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The entry of a verified trip.
 */
public class RPVerificationTripRecordDetailsResBean implements java.io.Serializable {
    private String entryMillis;
    private String entryStationName;

    public String getEntryMillis() {
        return entryMillis;
    }

    public void setEntryMillis(String entryMillis) {
        this.entryMillis = entryMillis;
    }

    public String getEntryStationName() {
        return entryStationName;
    }

    public void setEntryStationName(String entryStationName) {
        this.entryStationName = entryStationName;
    }
}
