package com.app.shanghai.metro.input;

import com.app.shanghai.metro.output.AppOrderModel;

import java.util.List;

/**
 * An electronic invoice application as the form fills it: where to send it, the payer (name and
 * tax number, and a company's bank, address and telephone), the orders it covers and their total, the invoice type ("person" or
 * "enterprise") and content, and whether an Alipay user id authorises it ("1") or not ("0").
 */
public class AppInvoiceApply {

    public String email;
    public String mobile;
    public String payerRegisterName;
    public String payerRegisterNo;
    public String payerBankAccount;
    public String payerBankName;
    public String payerRegisterAddress;
    public String payerTel;
    public List<AppOrderModel> invoiceOrderModelList;
    public String totalAmount;
    public String invoiceType;
    public String invoiceContent;
    public String aliUserId;
    public String isAuthorize;
}
