package com.app.shanghai.metro.input;

/**
 * Request of selectTicketResult.
 */
public class InvoiceSelectticketresultPostReq {

    public String orderNos;

    public InvoiceSelectticketresultPostReq() {
    }

    public InvoiceSelectticketresultPostReq(String orderNos) {
        this.orderNos = orderNos;
    }
}
