/*
 * Holds the fields of a version "81" payload. buildLength derives the length from platformData.
 * buildUserBusiData concatenates version, length, platform data and the epoch-second creation time
 * as the data to sign. buildHexPayload appends a "15" marker and the signature after that signed
 * block. Callers must therefore set qrcodeLength, then build the signed data, then set
 * userSignature.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.util.SignLog;

import java.util.Date;

/**
 * 版本号为 81 的二维码数据区
 */
public class QrcodeInfoV81 extends HexFormatter {

    public String qrcodeVersion = "81";
    public String qrcodeLength;
    public String platformData;
    public Date qrcodeCreateTime;
    public String userBusiDataForSign;
    public String userSignature;

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();

        // The payload starts with the signed block itself, so version, length and time reach the
        // output only through buildUserBusiData.
        sb.append(this.userBusiDataForSign);
        sb.append("15");
        sb.append(this.userSignature);

        SignLog.log("-->toQrcodeHex:" + sb.toString());
        return sb.toString();
    }

    public String buildLength() {
        // Counts platformData plus a fixed 8 and 130 hex chars, then halves to bytes. For example,
        // a 40-char platformData gives (40 + 8 + 130) / 2 = 89.
        int len = (this.platformData.length() + 8 + 130) / 2;
        String hex = padHex(len, 2);
        SignLog.log("-->length " + hex);
        return hex;
    }

    public String buildUserBusiData() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.qrcodeVersion);
        // qrcodeLength must already hold buildLength's result. A null field is appended as the
        // text "null" and would be signed that way.
        sb.append(this.qrcodeLength);
        sb.append(this.platformData);
        sb.append(padHex(toEpochSeconds(this.qrcodeCreateTime), 4));

        String preback = sb.toString();

        this.userBusiDataForSign = preback;
        SignLog.log("-->qrcodeVersion " + this.qrcodeVersion + "-->qrcodeLength " + this.qrcodeLength + "-->platformData " + this.platformData + "-->qrcodeCreateTime " + toEpochSeconds(this.qrcodeCreateTime) + " " + padHex(toEpochSeconds(this.qrcodeCreateTime), 4));

        SignLog.log("-->userBusiDataForSign " + this.userBusiDataForSign);

        return this.userBusiDataForSign;
    }
}
