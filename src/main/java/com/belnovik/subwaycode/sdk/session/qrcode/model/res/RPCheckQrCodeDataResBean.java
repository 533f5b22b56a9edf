package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

import com.belnovik.subwaycode.sdk.common.model.RPBaseResponse;

/**
 * The rider's code data: card number, offline code count, and the exit to settle when an
 * earlier trip is open. Cached whole, with the answer's codes.
 */
public class RPCheckQrCodeDataResBean extends RPBaseResponse {
    private String cardNum;
    private String qrCodeNub;
    private String exitHashValue;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getQrCodeNub() {
        return qrCodeNub;
    }

    public void setQrCodeNub(String qrCodeNub) {
        this.qrCodeNub = qrCodeNub;
    }

    public String getExitHashValue() {
        return exitHashValue;
    }

    public void setExitHashValue(String exitHashValue) {
        this.exitHashValue = exitHashValue;
    }
}
