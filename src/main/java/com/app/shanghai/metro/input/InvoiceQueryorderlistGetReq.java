package com.app.shanghai.metro.input;

/**
 * Request of 获取用户可开票订单列表; This uses the same request and response classes as
 * invoiceQueryorderlistGet and differs only in the dayTicInvoice operation namespace..
 */
public class InvoiceQueryorderlistGetReq {

    public int pageNo;
    public int pageSize;

    public InvoiceQueryorderlistGetReq() {
    }

    public InvoiceQueryorderlistGetReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
