/*
 * Holds a merchant id with int paging, taken by the three-argument constructor as id, page number
 * and page size. The empty constructor leaves the id null and both page values 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interConnectSZ.billInquire.
 */
public class InterconnectszBillinquirePostReq {

    public String merchantId;
    public int pageNo;
    public int pageSize;

    public InterconnectszBillinquirePostReq() {
    }

    public InterconnectszBillinquirePostReq(String merchantId, int pageNo, int pageSize) {
        this.merchantId = merchantId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
