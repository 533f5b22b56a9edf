/*
 * Carries one auth code string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 发票支付宝授权 (travel.connect.invoice.alipayAuth).
 */
public class InvoiceAlipayauthGetReq {

    public String authCode;

    public InvoiceAlipayauthGetReq() {
    }

    public InvoiceAlipayauthGetReq(String authCode) {
        this.authCode = authCode;
    }
}
