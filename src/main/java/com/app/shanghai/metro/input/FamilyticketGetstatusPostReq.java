/*
 * Holds the order number whose family ticket status is asked for; null until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.getStatus.
 */
public class FamilyticketGetstatusPostReq {

    public String orderNo;

    public FamilyticketGetstatusPostReq() {
    }

    public FamilyticketGetstatusPostReq(String orderNo) {
        this.orderNo = orderNo;
    }
}
