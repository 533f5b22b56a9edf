/*
 * Carries one contact string, which stays null unless it is assigned or passed to the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectCQ.setPayOrder.
 */
public class InterconnectcqSetpayorderGetReq {

    public String contact;

    public InterconnectcqSetpayorderGetReq() {
    }

    public InterconnectcqSetpayorderGetReq(String contact) {
        this.contact = contact;
    }
}
