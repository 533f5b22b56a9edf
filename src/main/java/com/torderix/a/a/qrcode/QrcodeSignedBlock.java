/*
 * Builds a signed QR with version "4A01". buildSignatureField makes a header from qrcodeNo, the
 * creation seconds and two zero fields, and caches it. parseCertInfo takes two 128-character
 * slices from a certificate hex string and frames them with version and platformData in front and
 * that header behind. buildHexPayload joins version, platformData, userBusiDataForSign, the header
 * and the signature, so buildSignatureField must run before both.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.ToastUtil;

public class QrcodeSignedBlock extends NumberUtil {
    public String version;
    public Date createTime;
    public String qrcodeNo;
    public String qrcodeSignatureHeader;
    public String userBusiDataForSign;
    public String userSignature;
    public String platformData;

    public QrcodeSignedBlock() {
        this.version = "4A01";
    }

    public String buildLengthField() {
        // For a 256-character userBusiDataForSign, (256 + 16 + 4 + 128) / 2 gives 202.
        String length = toPaddedHex((this.userBusiDataForSign.length() + 16 + 4 + 128) / 2, 2);
        ToastUtil.log("-->getQrcodeLength " + length);
        return length;
    }

    public String parseCertInfo(String certInfo) {
        ToastUtil.log("-->certinfo " + certInfo);
        StringBuffer sb = new StringBuffer();
        sb.append(this.version);
        sb.append(this.platformData);
        String fieldLenHex = certInfo.substring(18, 20);
        // Parsed as base 16, so non-hex characters throw NumberFormatException.
        int fieldLen = Integer.parseInt(fieldLenHex, 16);
        // skips the field whose byte count is the hex pair at offset 18
        int fieldStart = fieldLen * 2 + 20 + 16;
        // If characters 18 and 19 are "10", the count is 16, the slice starts at 32 + 20 + 16 = 68
        // and ends at 196. The string must reach that far.
        int fieldEnd = fieldStart + 128;
        sb.append(certInfo.substring(fieldStart, fieldEnd));
        // The last 128 characters are taken, so a shorter string throws.
        sb.append(certInfo.substring(certInfo.length() - 128, certInfo.length()));
        ToastUtil.log("-->len1 " + fieldLenHex + " " + fieldLen);
        ToastUtil.log("-->12 " + certInfo.substring(fieldStart, fieldEnd));
        ToastUtil.log("-->20 " + certInfo.substring(certInfo.length() - 128, certInfo.length()));
        // If buildSignatureField has not run, this appends the text null.
        sb.append(this.qrcodeSignatureHeader);
        return sb.toString();
    }

    public String buildSignatureField() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.qrcodeNo);
        // Milliseconds are divided by 1000 directly, so 123456789 ms gives 123456 seconds. A null
        // createTime throws NullPointerException.
        sb.append(toPaddedHex(this.createTime.getTime() / 1000L, 4));
        Integer zero = Integer.valueOf(0);
        // Two zero-valued fields close the header.
        sb.append(toPaddedHex(zero, 1));
        sb.append(toPaddedHex(zero, 1));
        this.qrcodeSignatureHeader = sb.toString();
        return this.qrcodeSignatureHeader;
    }

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.version);
        sb.append(this.platformData);
        sb.append(this.userBusiDataForSign);
        sb.append(this.qrcodeSignatureHeader);
        sb.append(this.userSignature);
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("qrcodeVersion-->"), this.version, "qrcodeLength-->"), this.platformData, "platformData-->"), this.userBusiDataForSign, "userBusiDataForSign-->"), this.qrcodeSignatureHeader, "userSignature-->").append(this.userSignature).toString());
        return sb.toString();
    }
}
