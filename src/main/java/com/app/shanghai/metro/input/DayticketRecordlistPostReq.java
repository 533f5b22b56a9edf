/*
 * Asks for one page of day ticket records by code, with a flag for effective ones.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.recordList.
 */
public class DayticketRecordlistPostReq {

    public String code;
    public int pageNo;
    /**
     * False unless set.
     */
    public boolean effective;

    public DayticketRecordlistPostReq() {
    }

    public DayticketRecordlistPostReq(String code, int pageNo, boolean effective) {
        this.code = code;
        this.pageNo = pageNo;
        this.effective = effective;
    }
}
