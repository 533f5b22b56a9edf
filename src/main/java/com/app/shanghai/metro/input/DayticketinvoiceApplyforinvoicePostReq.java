/*
 * Pairs a day ticket record id with the email sent when applying for its invoice.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicketInvoice.applyForInvoice.
 */
public class DayticketinvoiceApplyforinvoicePostReq {

    public String recordId;
    public String email;

    public DayticketinvoiceApplyforinvoicePostReq() {
    }

    public DayticketinvoiceApplyforinvoicePostReq(String recordId, String email) {
        this.recordId = recordId;
        this.email = email;
    }
}
