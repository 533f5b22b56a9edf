/*
 * Holds a merchant id and an optional pay channel. The one-argument constructor sets only the
 * merchant id and leaves the pay channel null, while the two-argument constructor sets both.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 根据ID查询商户状态 (interconnect.getMerchantStateById, travel.interConnect.unBindPay).
 */
public class InterconnectUnbindpayPostReq {

    public String merchantId;
    public String payChannel;

    public InterconnectUnbindpayPostReq() {
    }

    public InterconnectUnbindpayPostReq(String merchantId) {
        this.merchantId = merchantId;
    }

    public InterconnectUnbindpayPostReq(String merchantId, String payChannel) {
        this.merchantId = merchantId;
        this.payChannel = payChannel;
    }
}
