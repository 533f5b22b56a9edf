package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.orderList.
 */
public class FamilyticketOrderlistPostReq {

    /** The flow id of the last row shown: the page starts after it ("" for the first page). */
    public String flowId;
    public int pageNo;
    public int pageSize;

    public FamilyticketOrderlistPostReq() {
    }

    public FamilyticketOrderlistPostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
