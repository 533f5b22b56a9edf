/*
 * Holds one card-status answer as three strings. Checked with GZQRCode.isStatus, which accepts
 * only "01" to "04", any other cardStatus, null included, returns false; the station name and
 * update time pass on as text.
 */
package com.melrerex.gzmetrolite.bean;

/**
 * The card's status at the gate (01 outside .. 04), its station and update time.
 */
public class TicketStatus {
    private String cardStatus;
    private String stationName;
    private String ticketupdatetime;

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTicketupdatetime() {
        return ticketupdatetime;
    }

    public void setTicketupdatetime(String ticketupdatetime) {
        this.ticketupdatetime = ticketupdatetime;
    }
}
