/*
 * Holds the record id checked for an invoice; the empty constructor leaves it null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicketInvoice.checkForInvoice.
 */
public class DayticketinvoiceCheckforinvoicePostReq {

    public String recordId;

    public DayticketinvoiceCheckforinvoicePostReq() {
    }

    public DayticketinvoiceCheckforinvoicePostReq(String recordId) {
        this.recordId = recordId;
    }
}
