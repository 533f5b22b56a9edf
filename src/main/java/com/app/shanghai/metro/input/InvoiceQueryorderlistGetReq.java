/*
 * Holds page number and page size as ints. The empty constructor leaves both at 0, and the other
 * constructor sets them in that order.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取用户可开票订单列表 (travel.invoice.queryOrderList, travel.dayTicInvoice.queryOrderList).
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
