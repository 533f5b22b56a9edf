/*
 * Carries one name string, which stays null unless it is assigned or passed to the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询关联的发票抬头List (travel.invoice.queryInvoiceTitleList).
 */
public class InvoiceQueryinvoicetitlelistGetReq {

    public String name;

    public InvoiceQueryinvoicetitlelistGetReq() {
    }

    public InvoiceQueryinvoicetitlelistGetReq(String name) {
        this.name = name;
    }
}
