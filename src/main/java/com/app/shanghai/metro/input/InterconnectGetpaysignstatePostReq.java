/*
 * Pairs a merchant id with a pay channel, taken in that order by the two-argument constructor;
 * both start null when the empty constructor is used.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询支付签约状态 (travel.interConnect.getPaySignState).
 */
public class InterconnectGetpaysignstatePostReq {

    public String merchantId;
    public String payChannel;

    public InterconnectGetpaysignstatePostReq() {
    }

    public InterconnectGetpaysignstatePostReq(String merchantId, String payChannel) {
        this.merchantId = merchantId;
        this.payChannel = payChannel;
    }
}
