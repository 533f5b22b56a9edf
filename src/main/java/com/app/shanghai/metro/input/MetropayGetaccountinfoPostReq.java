package com.app.shanghai.metro.input;

/**
 * Request of Its request class is also sent by the SZ getBindStatus, inform and qrCodeConsult
 * calls.; 查询绑定状态; 通知; This sends the account-info request class and reads QrCodeConsultRsp, while
 * the general qrCodeConsult call reads only commonRes..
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
