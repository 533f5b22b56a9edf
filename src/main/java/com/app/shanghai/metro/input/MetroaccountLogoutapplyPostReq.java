package com.app.shanghai.metro.input;

/**
 * Request of logoutApply.
 */
public class MetroaccountLogoutapplyPostReq {

    public String reason;

    public MetroaccountLogoutapplyPostReq() {
    }

    public MetroaccountLogoutapplyPostReq(String reason) {
        this.reason = reason;
    }
}
