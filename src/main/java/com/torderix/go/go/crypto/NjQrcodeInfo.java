/*
 * Field holder for the payload that NjMetroQrCodeGenerator fills. buildFromAscii builds userData
 * from the creation time and an account name. buildLength and buildSignedData read fields that the
 * generator must assign first. buildHexPayload appends all parts in a fixed order.
 */
package com.torderix.go.go.crypto;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.util.SignLog;

import java.util.Date;

public class NjQrcodeInfo extends HexFormatter {

    public String qrcodeVersion = "";
    public String qrcodeGenerateType = "01";
    public String qrcodeLength;
    public String platformCode = "4454";
    public String platformData;
    public Date qrcodeCreateTime;
    public String userBusiDataForSign = "01";
    public String userSignature;
    public String userId;
    public String userData;
    public String qrcodeNo;
    public String checkData;

    private String formatDate(Date date) {
        return LogStrings.formatDate("", date);
    }

    /**
     * The order here defines the payload layout: version, generate type, sign flag, userId,
     * qrcodeNo, platformData, platformCode. A null field is appended as the text "null".
     */
    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.qrcodeVersion);
        sb.append(this.qrcodeGenerateType);
        sb.append(this.userBusiDataForSign);
        sb.append(this.userId);
        sb.append(this.qrcodeNo);
        sb.append(this.platformData);
        sb.append(this.platformCode);

        SignLog.log("-->toQrcodeHex:" + sb.toString());

        return sb.toString();
    }

    /**
     * The signature's hex length is halved to a byte count, e.g. 128 hex chars give 64. The result
     * is also kept in qrcodeLength. userSignature must be set first.
     */
    public String buildLength() {
        this.qrcodeLength = padHex(this.userSignature.length() / 2, 1);
        return this.qrcodeLength;
    }

    public String buildFromAscii(String accountName) {
        String datetime = formatDate(this.qrcodeCreateTime);
        String encryptName = HexCodec.toHex(accountName);
        SignLog.log("parseAscii-->" + accountName + " >> " + encryptName);

        // The extra 6 chars account for the "00" and "0000" separators around datetime. For
        // example, a 14-char datetime and a name that hex-encodes to 4 chars give len 24, so the
        // length field encodes 12.
        int templen = datetime.length() + (2 + 4);
        int len = encryptName.length() + templen;
        String lenHex = padHex(len / 2, 1);
        SignLog.log("-->len: " + len + " " + lenHex);
        StringBuilder sb = new StringBuilder();
        sb.append(lenHex).append("00").append(datetime).append("0000").append(encryptName).append("00").append("");
        this.userData = sb.toString();
        return this.userData;
    }

    public String buildSignedData() {

        return this.userId + this.qrcodeNo;
    }
}
