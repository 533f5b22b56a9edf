/*
 * Carries one apply id string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.invoice.queryInvoiceByApplyId.
 */
public class InvoiceQueryinvoicebyapplyidGetReq {

    public String applyId;

    public InvoiceQueryinvoicebyapplyidGetReq() {
    }

    public InvoiceQueryinvoicebyapplyidGetReq(String applyId) {
        this.applyId = applyId;
    }
}
