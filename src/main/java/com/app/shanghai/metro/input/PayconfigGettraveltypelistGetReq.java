package com.app.shanghai.metro.input;

/**
 * Request of This call and the two after it share PayconfigGettraveltypelistGetReq and
 * TravelTypeRes. Only the operation string differs: per-user new, per-user, and the general
 * list..
 */
public class PayconfigGettraveltypelistGetReq {

    public String url;

    public PayconfigGettraveltypelistGetReq() {
    }

    public PayconfigGettraveltypelistGetReq(String url) {
        this.url = url;
    }
}
