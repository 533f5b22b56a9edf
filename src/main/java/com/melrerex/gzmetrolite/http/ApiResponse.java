package com.melrerex.gzmetrolite.http;

/**
 * The server's answer: code ("OK" on success), msg and data (JSON text), with its signature.
 */
public class ApiResponse {
    private String code = "";
    private String msg = "";
    private String data;
    private String sign;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }
}
