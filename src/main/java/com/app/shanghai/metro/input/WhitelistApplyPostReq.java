package com.app.shanghai.metro.input;

/**
 * Request of 白名单切换.
 */
public class WhitelistApplyPostReq {

    public String mobile;

    public WhitelistApplyPostReq() {
    }

    public WhitelistApplyPostReq(String mobile) {
        this.mobile = mobile;
    }
}
