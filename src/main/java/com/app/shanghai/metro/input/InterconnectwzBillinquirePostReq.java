/*
 * Holds a merchant id plus int page number and page size, in the constructor's order. The empty
 * constructor leaves the id null and both ints 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interConnectWZ.billInquire.
 */
public class InterconnectwzBillinquirePostReq {

    public String merchantId;
    public int pageNo;
    public int pageSize;

    public InterconnectwzBillinquirePostReq() {
    }

    public InterconnectwzBillinquirePostReq(String merchantId, int pageNo, int pageSize) {
        this.merchantId = merchantId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
