/*
 * Mutable holder for one call's outcome: an int code, a message and data text. The shorter
 * constructors fill any part they lack with an empty string, never null.
 */
package com.melrerex.gzmetrolite.http;

import com.melrerex.gzmetrolite.ResponseCode;

/**
 * What the SDK hands the app for a call: a ResponseCode, a message and data (JSON text).
 */
public class APIResult {
    private int code;
    private String message;
    private String data;

    public APIResult() {
        // A result built with no arguments is a success with empty message and data.
        this(ResponseCode.SUCCESS, "", "");
    }

    public APIResult(int code) {
        this(code, "", "");
    }

    public APIResult(int code, String message) {
        this(code, message, "");
    }

    public APIResult(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
