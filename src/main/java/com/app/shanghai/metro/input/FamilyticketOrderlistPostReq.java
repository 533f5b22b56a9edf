package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.orderList.
 */
public class FamilyticketOrderlistPostReq {

    public int pageNo;
    public int pageSize;

    public FamilyticketOrderlistPostReq() {
    }

    public FamilyticketOrderlistPostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
