/*
 * Pairs a rider id with a token as plain text in a serializable bean; both stay null until their
 * setters run, and nothing here checks them.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The signed-in rider: open id and token.
 */
public class RPUserInfoBean implements java.io.Serializable {
    private String openId;
    private String token;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
