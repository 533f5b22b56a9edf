/*
 * One invoice flow record: its id and name, detail text, status, and long create and modify times.
 * Each getter returns its public field directly, so a value written to the field is the value the
 * getter returns.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTicketInvoiceFlows implements Serializable {
    public long createTime;
    public String detail;
    public String invoiceId;
    public String invoiceName;
    public long modifyTime;
    public String status;

    public long getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getStatus() {
        return status;
    }
}
