package com.app.shanghai.metro.output;

import java.io.Serializable;

/**
 * Public fields, each with a getter that returns the field unchanged, so both ways of reading
 * agree. isBind is a primitive int, so a value that is never set reads as 0, and the remaining
 * fields are strings that start null.
 */
public class PayBean implements Serializable {
    public String cardType;
    public int isBind;
    public String payChannel;
    public String payInfoID;
    public String payType;

    public String getCardType() {
        return cardType;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayInfoID() {
        return payInfoID;
    }

    public String getPayType() {
        return payType;
    }
}
