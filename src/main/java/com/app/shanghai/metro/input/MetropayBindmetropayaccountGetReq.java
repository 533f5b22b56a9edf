package com.app.shanghai.metro.input;

/**
 * Request of bindMetropayAccount.
 */
public class MetropayBindmetropayaccountGetReq {

    public String metroPayType;

    public MetropayBindmetropayaccountGetReq() {
    }

    public MetropayBindmetropayaccountGetReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }
}
