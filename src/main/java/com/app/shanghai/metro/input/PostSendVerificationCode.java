/*
 * Holds a request to send a code: countryCode, verifType and mobile, all strings stored without
 * checks.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 发送验证码 (travel.verification.mobileVerifCode.post).
 */
public class PostSendVerificationCode {

    public String countryCode;
    public String verifType;
    public String mobile;

    public PostSendVerificationCode() {
    }

    public PostSendVerificationCode(String countryCode, String verifType, String mobile) {
        this.countryCode = countryCode;
        this.verifType = verifType;
        this.mobile = mobile;
    }
}
