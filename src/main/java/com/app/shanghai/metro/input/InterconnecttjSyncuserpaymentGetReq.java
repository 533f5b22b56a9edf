/*
 * Pairs a pay channel with an open id, which the two-argument constructor sets in that order; both
 * stay null with the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectTJ.syncUserPayment.
 */
public class InterconnecttjSyncuserpaymentGetReq {

    public String payChannel;
    public String openId;

    public InterconnecttjSyncuserpaymentGetReq() {
    }

    public InterconnecttjSyncuserpaymentGetReq(String payChannel, String openId) {
        this.payChannel = payChannel;
        this.openId = openId;
    }
}
