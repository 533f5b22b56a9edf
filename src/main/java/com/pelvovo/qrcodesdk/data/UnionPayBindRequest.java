/*
 * Plain holder for what the card holder enters to bind a card: name, mobile number, certifiTp,
 * certifiId and account number. Every field is a String, stored as set with no checks or
 * formatting, and null until set.
 */
package com.pelvovo.qrcodesdk.data;

/**
 * The holder's data for binding a UnionPay card.
 */
public class UnionPayBindRequest {
    private String customerName;
    private String mobilephone;
    private String certifiTp;
    private String certifiId;
    /**
     * The account number is kept in full as given; nothing here masks or trims it.
     */
    private String accountNumber;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getCertifiTp() {
        return certifiTp;
    }

    public void setCertifiTp(String certifiTp) {
        this.certifiTp = certifiTp;
    }

    public String getCertifiId() {
        return certifiId;
    }

    public void setCertifiId(String certifiId) {
        this.certifiId = certifiId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
