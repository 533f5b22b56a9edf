/*
 * Carries one reason string, which stays null unless it is assigned or passed to the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metroAccount.logoutApply.post.
 */
public class MetroaccountLogoutapplyPostReq {

    public String reason;

    public MetroaccountLogoutapplyPostReq() {
    }

    public MetroaccountLogoutapplyPostReq(String reason) {
        this.reason = reason;
    }
}
