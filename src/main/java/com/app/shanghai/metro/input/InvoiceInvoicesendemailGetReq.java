/*
 * Pairs an apply id with an email address, set in that order by the two-argument constructor;
 * neither value is checked here.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.invoice.invoiceSendEmail.
 */
public class InvoiceInvoicesendemailGetReq {

    public String applyId;
    public String email;

    public InvoiceInvoicesendemailGetReq() {
    }

    public InvoiceInvoicesendemailGetReq(String applyId, String email) {
        this.applyId = applyId;
        this.email = email;
    }
}
