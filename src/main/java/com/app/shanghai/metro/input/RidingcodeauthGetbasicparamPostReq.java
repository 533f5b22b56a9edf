package com.app.shanghai.metro.input;

/**
 * Request of The Hz and NJ basic-param calls share both request and response classes. Only the
 * operation namespace selects the city..
 */
public class RidingcodeauthGetbasicparamPostReq {

    public String authCode;

    public RidingcodeauthGetbasicparamPostReq() {
    }

    public RidingcodeauthGetbasicparamPostReq(String authCode) {
        this.authCode = authCode;
    }
}
