package com.app.shanghai.metro.input;

/**
 * Request of Clear, refund and active all take DayticketActivePostReq, so one request object
 * works for any of the three..
 */
public class DayticketActivePostReq {

    public String recordId;
    public String code;

    public DayticketActivePostReq() {
    }

    public DayticketActivePostReq(String recordId) {
        this.recordId = recordId;
    }

    public DayticketActivePostReq(String recordId, String code) {
        this.recordId = recordId;
        this.code = code;
    }
}
