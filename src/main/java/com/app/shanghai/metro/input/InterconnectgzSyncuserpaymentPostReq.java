package com.app.shanghai.metro.input;

/**
 * Request of The CQ sync sends InterconnectgzSyncuserpaymentPostReq, the same request class as
 * the GZ sync below it..
 */
public class InterconnectgzSyncuserpaymentPostReq {

    public String metroPayType;

    public InterconnectgzSyncuserpaymentPostReq() {
    }

    public InterconnectgzSyncuserpaymentPostReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }
}
