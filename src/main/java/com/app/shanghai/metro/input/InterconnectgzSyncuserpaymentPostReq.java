/*
 * The class holds only a metro pay type string, which the empty constructor leaves null; the other
 * constructor sets it.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectCQ.syncUserPayment, travel.interconnectGZ.syncUserPayment.
 */
public class InterconnectgzSyncuserpaymentPostReq {

    public String metroPayType;

    public InterconnectgzSyncuserpaymentPostReq() {
    }

    public InterconnectgzSyncuserpaymentPostReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }
}
