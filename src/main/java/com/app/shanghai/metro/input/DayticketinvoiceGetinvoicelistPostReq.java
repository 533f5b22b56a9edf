package com.app.shanghai.metro.input;

/**
 * Request of The active-ticket list and the invoice list (below) take the same request class.;
 * The BJ sync sends DayticketinvoiceGetinvoicelistPostReq, the class the two dayTicketInvoice
 * list calls also take..
 */
public class DayticketinvoiceGetinvoicelistPostReq {

    public String metroPayType;
    public int pageNo;
    public int pageSize;

    public DayticketinvoiceGetinvoicelistPostReq() {
    }

    public DayticketinvoiceGetinvoicelistPostReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }

    public DayticketinvoiceGetinvoicelistPostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
