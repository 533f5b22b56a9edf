package com.app.shanghai.metro.input;

/**
 * Request of The method name ends in Get and the request class in PostReq. Only the operation
 * string, which has no suffix, is sent..
 */
public class MetroapologyEmailsubscriptionPostReq {

    public String email;

    public MetroapologyEmailsubscriptionPostReq() {
    }

    public MetroapologyEmailsubscriptionPostReq(String email) {
        this.email = email;
    }
}
