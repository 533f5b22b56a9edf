package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The rider's ride-code business: the card number once opened.
 */
public class RPQueryQrCodeBusinessResBean implements java.io.Serializable {
    private String cardNum;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
