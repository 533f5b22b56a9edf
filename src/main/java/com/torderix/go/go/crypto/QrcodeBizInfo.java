/*
 * Holds the fields of a payload made of version, platform data, qrcodeNo, creation and expiry
 * times, userId, price limit, user data version, user data and signature. buildHexPayload appends
 * them in that order. buildSignedPayload builds a second string: it starts with the tail of a
 * given signature, is followed by the same fields from qrcodeNo to userData, and is cached in
 * signedPayload.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.util.SignLog;

import java.util.Date;

public class QrcodeBizInfo extends HexFormatter {

    public String qrcodeVersion = "01";
    public String platformData;
    public String qrcodeNo;
    public Date qrcodeCreateTime;
    public Date qrcodeOverDueTime;
    public String userId;
    public int priceLimit;
    public String userDataVersion = "0001";
    /**
     * Default user data is all zero hex digits, sent with userDataVersion "0001" unless a caller
     * replaces them.
     */
    public String userData = "000000000000000000000000000000000000000000000000000000000000";
    public String userSignature;
    public String signedPayload;

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.qrcodeVersion);
        sb.append(this.platformData);
        sb.append(this.qrcodeNo);
        // Both times are encoded as relative seconds at width 4 through HexFormatter, so they
        // share one reference point.
        sb.append(padHex(toRelativeSeconds(this.qrcodeCreateTime), 4));
        sb.append(padHex(toRelativeSeconds(this.qrcodeOverDueTime), 4));
        sb.append(this.userId);
        sb.append(padHex(this.priceLimit, 2));
        sb.append(this.userDataVersion);
        sb.append(this.userData);
        sb.append(this.userSignature);

        // The time fields are encoded again for logging only. The returned string is built above.
        SignLog.log("-->qrcodeVersion " + this.qrcodeVersion + "-->platformData " + this.platformData + "-->qrcodeNo " + this.qrcodeNo + "-->qrcodeCreateTime " + padHex(toRelativeSeconds(this.qrcodeCreateTime), 4));
        SignLog.log("-->qrcodeOverDueTime " + padHex(toRelativeSeconds(this.qrcodeOverDueTime), 4));
        SignLog.log("-->userId " + this.userId + "-->priceLimit " + padHex(this.priceLimit, 2));
        SignLog.log("-->userDataVersion " + this.userDataVersion + "-->userData " + this.userData + "-->userSignature " + this.userSignature + "-->len " + sb.toString().length());

        return sb.toString();
    }

    public String buildSignedPayload(String signature) {
        StringBuffer sb = new StringBuffer();

        // Keeps only the last 128 hex chars (64 bytes) of the signature. A signature shorter than
        // 128 chars throws StringIndexOutOfBoundsException.
        sb.append(signature.substring(signature.length() - 64 * 2, signature.length()));
        sb.append(this.qrcodeNo);
        sb.append(padHex(toRelativeSeconds(this.qrcodeCreateTime), 4));
        sb.append(padHex(toRelativeSeconds(this.qrcodeOverDueTime), 4));
        sb.append(this.userId);
        sb.append(padHex(this.priceLimit, 2));
        sb.append(this.userDataVersion);
        sb.append(this.userData);

        this.signedPayload = sb.toString();
        return this.signedPayload;
    }
}
