package com.app.shanghai.metro.input;

/**
 * Request of Through an InvoiceQuerytravelflowlistbyinvoiceidGetReq, this day-ticket invoice
 * operation's reply is read as AppOrderModelResp. That is the same class pair as
 * invoiceQuerytravelflowlistbyinvoiceidGet in the plain invoice namespace..
 */
public class InvoiceQuerytravelflowlistbyinvoiceidGetReq {

    public String applyId;

    public InvoiceQuerytravelflowlistbyinvoiceidGetReq() {
    }

    public InvoiceQuerytravelflowlistbyinvoiceidGetReq(String applyId) {
        this.applyId = applyId;
    }
}
