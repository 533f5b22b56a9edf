/*
 * Carries one metro pay type string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 开通账户 (travel.metropay.setUpAccount.post).
 */
public class MetropaySetupaccountPostReq {

    public String metroPayType;

    public MetropaySetupaccountPostReq() {
    }

    public MetropaySetupaccountPostReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }
}
