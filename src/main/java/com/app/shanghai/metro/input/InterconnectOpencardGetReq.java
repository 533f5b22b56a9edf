/*
 * Pairs a merchant id with an extInfo string. The two-argument constructor sets them in that
 * order, and the empty one leaves both null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 开卡 (travel.interconnect.openCard.post, travel.interconnect.qrCodeConsult.get).
 */
public class InterconnectOpencardGetReq {

    public String merchantId;
    public String extInfo;

    public InterconnectOpencardGetReq() {
    }

    public InterconnectOpencardGetReq(String merchantId, String extInfo) {
        this.merchantId = merchantId;
        this.extInfo = extInfo;
    }
}
