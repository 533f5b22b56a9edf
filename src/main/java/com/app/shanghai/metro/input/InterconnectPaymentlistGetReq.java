/*
 * Carries one merchant id string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnect.paymentList.
 */
public class InterconnectPaymentlistGetReq {

    public String merchantId;

    public InterconnectPaymentlistGetReq() {
    }

    public InterconnectPaymentlistGetReq(String merchantId) {
        this.merchantId = merchantId;
    }
}
