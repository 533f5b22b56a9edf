/*
 * Holds two strings that GZQRLib.getUserInfo copies into the login parameters as authcode and
 * authtype; when the whole object is null, neither parameter is sent.
 */
package com.melrerex.gzmetrolite.bean;

/**
 * The partner's authorization handed on at login.
 */
public class AuthInfo {
    private String authCode;
    private String authType;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
