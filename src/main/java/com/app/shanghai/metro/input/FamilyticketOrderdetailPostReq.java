/*
 * Holds the order number whose family ticket order detail is fetched; null until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.orderDetail.
 */
public class FamilyticketOrderdetailPostReq {

    public String orderNo;

    public FamilyticketOrderdetailPostReq() {
    }

    public FamilyticketOrderdetailPostReq(String orderNo) {
        this.orderNo = orderNo;
    }
}
