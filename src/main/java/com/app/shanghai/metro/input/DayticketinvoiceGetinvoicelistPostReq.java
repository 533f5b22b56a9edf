/*
 * Shared by three calls, each filling only part of it: either the pay type or the paging pair.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicketInvoice.getActiveDayTicketList,
 * travel.dayTicketInvoice.getInvoiceList, travel.interconnectBJ.syncUserPayment.
 */
public class DayticketinvoiceGetinvoicelistPostReq {

    public String metroPayType;
    public int pageNo;
    public int pageSize;

    public DayticketinvoiceGetinvoicelistPostReq() {
    }

    /**
     * Paging stays 0 here.
     */
    public DayticketinvoiceGetinvoicelistPostReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }

    /**
     * metroPayType stays null here.
     */
    public DayticketinvoiceGetinvoicelistPostReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
