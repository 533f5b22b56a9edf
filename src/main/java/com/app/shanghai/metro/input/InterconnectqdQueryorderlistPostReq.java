/*
 * Holds page number and page size as ints, taken in that order by the two-argument constructor;
 * the empty constructor leaves both at 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectQD.queryOrderList.
 */
public class InterconnectqdQueryorderlistPostReq {

    public int pageNo;
    public int pageSize;

    public InterconnectqdQueryorderlistPostReq() {
    }

    public InterconnectqdQueryorderlistPostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
