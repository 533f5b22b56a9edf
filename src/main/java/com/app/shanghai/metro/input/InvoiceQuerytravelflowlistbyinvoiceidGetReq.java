/*
 * Carries one apply id string for both lookups; it stays null unless it is assigned or passed to
 * the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.invoice.queryTravelFlowListByInvoiceId,
 * travel.dayTicInvoice.queryTicListByInvoiceId.
 */
public class InvoiceQuerytravelflowlistbyinvoiceidGetReq {

    public String applyId;

    public InvoiceQuerytravelflowlistbyinvoiceidGetReq() {
    }

    public InvoiceQuerytravelflowlistbyinvoiceidGetReq(String applyId) {
        this.applyId = applyId;
    }
}
