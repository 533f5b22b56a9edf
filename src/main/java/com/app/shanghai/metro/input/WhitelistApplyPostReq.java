/*
 * Holds the whitelist request, whose only field is a mobile string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 白名单切换 (travel.metropay.whitelist.apply.post).
 */
public class WhitelistApplyPostReq {

    public String mobile;

    public WhitelistApplyPostReq() {
    }

    public WhitelistApplyPostReq(String mobile) {
        this.mobile = mobile;
    }
}
