/*
 * Carries one merchant id string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取支付渠道列表 (travel.interConnect.getPayList).
 */
public class InterconnectGetpaylistPostReq {

    public String merchantId;

    public InterconnectGetpaylistPostReq() {
    }

    public InterconnectGetpaylistPostReq(String merchantId) {
        this.merchantId = merchantId;
    }
}
