package com.app.shanghai.metro.input;

/**
 * Request of travel.metroApology.emailSubscription.
 */
public class MetroapologyEmailsubscriptionPostReq {

    public String email;

    public MetroapologyEmailsubscriptionPostReq() {
    }

    public MetroapologyEmailsubscriptionPostReq(String email) {
        this.email = email;
    }
}
