package com.app.shanghai.metro.input;

/**
 * Request of The special flow-list calls here and below have separate request classes and share
 * TravelFlowListRes..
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
