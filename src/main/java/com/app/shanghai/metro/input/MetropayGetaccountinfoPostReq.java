/*
 * Holds an account code and an optional merchant id, and one class is shared by several services.
 * The one-argument constructor leaves the merchant id null, while the two-argument one sets both
 * values in order.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询绑定状态; 通知 (travel.metropay.getAccountInfo.post,
 * travel.interconnectSZ.getBindStatus, travel.interConnectSZ.inform,
 * travel.interConnectSZ.qrCodeConsult).
 */
public class MetropayGetaccountinfoPostReq {

    public String accountCode;
    public String merchantId;

    public MetropayGetaccountinfoPostReq() {
    }

    public MetropayGetaccountinfoPostReq(String accountCode) {
        this.accountCode = accountCode;
    }

    public MetropayGetaccountinfoPostReq(String accountCode, String merchantId) {
        this.accountCode = accountCode;
        this.merchantId = merchantId;
    }
}
