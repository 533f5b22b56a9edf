/*
 * One record id, plus an optional code, shared by the activate, clear and refund day ticket calls.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.active, travel.dayTicket.clear, travel.dayTicket.refund.
 */
public class DayticketActivePostReq {

    public String recordId;
    public String code;

    public DayticketActivePostReq() {
    }

    /**
     * This form leaves code null.
     */
    public DayticketActivePostReq(String recordId) {
        this.recordId = recordId;
    }

    public DayticketActivePostReq(String recordId, String code) {
        this.recordId = recordId;
        this.code = code;
    }
}
