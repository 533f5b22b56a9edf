/*
 * One invoice application: its id, amount, content, type and status text, contact email and
 * mobile, payer registration name and number, order type, an authorize marker and a long create
 * time.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class InvoiceApplyModel implements Serializable {
    public String amount;
    public String applyId;
    public long createTime;
    public String email;
    public String invoiceContent;
    public String invoiceStatusInfo;
    public String invoiceType;
    public String isAuthorize;
    public String mobile;
    public String orderType;
    public String payerregistername;
    public String payerregisterno;
}
