package com.app.shanghai.metro.input;

/**
 * Request of 用户实名认证 (travel.verified.userVerified.get).
 */
public class VerifiedUserverifiedGetReq {

    public String certName;
    public String certNo;

    public VerifiedUserverifiedGetReq() {
    }

    public VerifiedUserverifiedGetReq(String certName, String certNo) {
        this.certName = certName;
        this.certNo = certNo;
    }
}
