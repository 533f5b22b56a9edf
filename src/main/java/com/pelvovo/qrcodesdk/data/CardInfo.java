/*
 * Plain holder for one bound card as listed for the account. It holds the bind id, the name and
 * card name, the end card code and card length, the card type, the bank's code and name, and a
 * master flag. Values are stored as set, with no checks.
 */
package com.pelvovo.qrcodesdk.data;

/**
 * A bank card bound to the ride account.
 */
public class CardInfo {
    private String guidBind;
    private String name;
    private String cardName;
    private String endCardCode;
    /**
     * Ints default to 0 when never set, so 0 here can also mean the value was never given.
     */
    private int cardLength;
    private int cardType;
    private String bankCode;
    private String bankName;
    /**
     * False until setIsMaster is called, so a card reads as not master by default.
     */
    private boolean isMaster;

    public String getGuidBind() {
        return guidBind;
    }

    public void setGuidBind(String guidBind) {
        this.guidBind = guidBind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getEndCardCode() {
        return endCardCode;
    }

    public void setEndCardCode(String endCardCode) {
        this.endCardCode = endCardCode;
    }

    public int getCardLength() {
        return cardLength;
    }

    public void setCardLength(int cardLength) {
        this.cardLength = cardLength;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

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

    public boolean isMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }
}
