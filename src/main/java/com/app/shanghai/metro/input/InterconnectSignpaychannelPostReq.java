/*
 * Holds a merchant id, a pay channel and a return address, set in that order by the three-argument
 * constructor; with the empty constructor all three stay null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnect.signPayChannel.
 */
public class InterconnectSignpaychannelPostReq {

    public String merchantId;
    public String payChannel;
    public String returnUrl;

    public InterconnectSignpaychannelPostReq() {
    }

    public InterconnectSignpaychannelPostReq(String merchantId, String payChannel, String returnUrl) {
        this.merchantId = merchantId;
        this.payChannel = payChannel;
        this.returnUrl = returnUrl;
    }
}
