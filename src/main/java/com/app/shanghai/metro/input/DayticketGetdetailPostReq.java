/*
 * Names one day ticket detail by its code and record id; both stay null with the empty
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.detail.
 */
public class DayticketGetdetailPostReq {

    public String code;
    public String recordId;

    public DayticketGetdetailPostReq() {
    }

    public DayticketGetdetailPostReq(String code, String recordId) {
        this.code = code;
        this.recordId = recordId;
    }
}
