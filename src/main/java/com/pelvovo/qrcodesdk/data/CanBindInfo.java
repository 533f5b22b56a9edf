/*
 * Plain holder for the answer to a card check: the bank's code and name, the card type number, a
 * can-bind flag and an extension number, all set and read through accessors.
 */
package com.pelvovo.qrcodesdk.data;

/**
 * Whether a bank card can be bound, and its bank.
 */
public class CanBindInfo {
    private String bankCode;
    private String bankName;
    private int cardType;
    /**
     * Defaults to false, so an answer that never sets it reads as not bindable.
     */
    private boolean canBind;
    private int extension;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isCanBind() {
        return canBind;
    }

    public void setCanBind(boolean canBind) {
        this.canBind = canBind;
    }

    public int getExtension() {
        return extension;
    }

    public void setExtension(int extension) {
        this.extension = extension;
    }
}
