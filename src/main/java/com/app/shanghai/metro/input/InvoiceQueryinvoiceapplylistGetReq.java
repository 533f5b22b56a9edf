/*
 * Holds page number and page size as ints. Both are 0 after the empty constructor, and the other
 * constructor sets them in that order.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.invoice.queryInvoiceApplyList.
 */
public class InvoiceQueryinvoiceapplylistGetReq {

    public int pageNo;
    public int pageSize;

    public InvoiceQueryinvoiceapplylistGetReq() {
    }

    public InvoiceQueryinvoiceapplylistGetReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
