/*
 * Carries the order numbers as a single string, which stays null unless it is assigned or passed
 * to the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.invoice.selectTicketResult.
 */
public class InvoiceSelectticketresultPostReq {

    public String orderNos;

    public InvoiceSelectticketresultPostReq() {
    }

    public InvoiceSelectticketresultPostReq(String orderNos) {
        this.orderNos = orderNos;
    }
}
