/*
 * Carries one auth code string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取授权信息 (travel.interconnectTJ.getAuthorizeInfo).
 */
public class InterconnecttjGetauthorizeinfoGetReq {

    public String authCode;

    public InterconnecttjGetauthorizeinfoGetReq() {
    }

    public InterconnecttjGetauthorizeinfoGetReq(String authCode) {
        this.authCode = authCode;
    }
}
