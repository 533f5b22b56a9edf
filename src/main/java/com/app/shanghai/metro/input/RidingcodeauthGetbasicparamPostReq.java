/*
 * Holds a basic-parameter request whose only content is authCode, a string set through the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectHz.basicParam.post, travel.interconnectNJ.basicParam.post.
 */
public class RidingcodeauthGetbasicparamPostReq {

    public String authCode;

    public RidingcodeauthGetbasicparamPostReq() {
    }

    public RidingcodeauthGetbasicparamPostReq(String authCode) {
        this.authCode = authCode;
    }
}
