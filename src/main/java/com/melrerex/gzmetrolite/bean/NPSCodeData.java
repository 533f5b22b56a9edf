package com.melrerex.gzmetrolite.bean;

/**
 * The rider's code data from the server: head and industry data (hex), the card number and the rider's code key (both hex), and the card status.
 */
public class NPSCodeData {
    private String cardData;
    private String cardNo;
    private String key;
    private String cardStatus;

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }
}
