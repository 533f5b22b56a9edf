/*
 * Carries one merchant code string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 根据渠道ID，获取第三方用户ID (travel.interconnect.getThirdUserId).
 */
public class InterconnectGetthirduseridPostReq {

    public String merchantCode;

    public InterconnectGetthirduseridPostReq() {
    }

    public InterconnectGetthirduseridPostReq(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
