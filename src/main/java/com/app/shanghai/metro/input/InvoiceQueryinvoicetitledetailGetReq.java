/*
 * Looks up a title by a single name string, which is null unless it is set directly or through the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询发票抬头详情 (travel.invoice.queryInvoiceTitleDetail).
 */
public class InvoiceQueryinvoicetitledetailGetReq {

    public String name;

    public InvoiceQueryinvoicetitledetailGetReq() {
    }

    public InvoiceQueryinvoicetitledetailGetReq(String name) {
        this.name = name;
    }
}
