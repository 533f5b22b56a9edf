/*
 * Carries one channel id and its sign status as plain strings. Nothing here checks the status
 * text, so callers compare it themselves and handle null.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The result of a payment-channel agreement.
 */
public class RPQuerySignResultResBean implements java.io.Serializable {
    private String payChannelID;
    private String signStatus;

    public String getPayChannelID() {
        return payChannelID;
    }

    public void setPayChannelID(String payChannelID) {
        this.payChannelID = payChannelID;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }
}
