/*
 * Holds page number and page size as ints, taken in that order by the two-argument constructor;
 * both are 0 after the empty one.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.connect.nj.queryBillInquire.
 */
public class InterconnectnjQuerybillinquirePostReq {

    public int pageNo;
    public int pageSize;

    public InterconnectnjQuerybillinquirePostReq() {
    }

    public InterconnectnjQuerybillinquirePostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
