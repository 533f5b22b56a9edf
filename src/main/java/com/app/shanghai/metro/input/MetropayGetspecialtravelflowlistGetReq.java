/*
 * Holds page number and page size as ints. Both are 0 after the empty constructor, and the other
 * constructor sets them in that order.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.getSpecialTravelFlowList.get.
 */
public class MetropayGetspecialtravelflowlistGetReq {

    public int pageNo;
    public int pageSize;

    public MetropayGetspecialtravelflowlistGetReq() {
    }

    public MetropayGetspecialtravelflowlistGetReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
