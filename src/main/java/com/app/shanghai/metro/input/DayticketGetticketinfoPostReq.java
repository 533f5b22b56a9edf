/*
 * Carries one isUnionPay flag for the ticket info call; the empty constructor leaves it false.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.specialTicket.getTicketInfo.
 */
public class DayticketGetticketinfoPostReq {

    public boolean isUnionPay;

    public DayticketGetticketinfoPostReq() {
    }

    public DayticketGetticketinfoPostReq(boolean isUnionPay) {
        this.isUnionPay = isUnionPay;
    }
}
