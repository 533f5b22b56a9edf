/*
 * Pairs channelPay with channelType, which the two-argument constructor sets in that order; both
 * stay null after the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectCQ.payTermination.
 */
public class InterconnectcqPayterminationGetReq {

    public String channelPay;
    public String channelType;

    public InterconnectcqPayterminationGetReq() {
    }

    public InterconnectcqPayterminationGetReq(String channelPay, String channelType) {
        this.channelPay = channelPay;
        this.channelType = channelType;
    }
}
