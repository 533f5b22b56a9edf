/*
 * Holds int paging values. The empty constructor leaves page number and page size at 0, and the
 * other constructor sets them in that order.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectHz.billInquire.post.
 */
public class InterconnecthzBillinquirePostReq {

    public int pageNo;
    public int pageSize;

    public InterconnecthzBillinquirePostReq() {
    }

    public InterconnecthzBillinquirePostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
