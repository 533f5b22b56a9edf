/*
 * Carries one metro pay type string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.bindMetropayAccount.get.
 */
public class MetropayBindmetropayaccountGetReq {

    public String metroPayType;

    public MetropayBindmetropayaccountGetReq() {
    }

    public MetropayBindmetropayaccountGetReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }
}
