/*
 * Carries the outcome a GZQRLib listener receives through onResult. The code field defaults to 0,
 * which matches neither the success value nor the error values, so a result left unset can be told
 * apart from a real one; the strings default to null.
 */
package com.melrerex.gzmetrolite.bean;

/**
 * Result of a GZQRLib call: 10000 success, 2000x errors, with the app user id or data.
 */
public class GZQRLibResult {
    private int code;
    private String message;
    private String appUserId;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
