/*
 * Holds the fields of a city payload that StandardQrCodeGenerator fills. buildPlatformBlock builds
 * the data to sign from userId, time and userData, and buildLength derives the total length from
 * it. The caller then signs that data, and buildHexPayload appends version, length, type, city
 * code, platform data, signed data and signature. buildPlatformBlock must run before buildLength.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.util.SignLog;
import com.torderix.go.go.qd.time.TimeUtils;

import java.util.Date;

public class QrcodeCityInfo extends HexFormatter {

    public String qrcodeVersion = "01";
    public String qrcodeLength;
    public String qrcodeGenerateType = "12";
    public String qrcodeCityCode = "";
    public String platformData;
    public Date qrcodeCreateTime;
    public String userBusiDataForSign;
    public String userSignature;
    public String userId;
    public String userData;

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.qrcodeVersion);
        sb.append(this.qrcodeLength);
        sb.append(this.qrcodeGenerateType);
        sb.append(this.qrcodeCityCode);
        sb.append(this.platformData);
        sb.append(this.userBusiDataForSign);
        sb.append(this.userSignature);

        SignLog.log("qrcodeVersion-->" + this.qrcodeVersion + "qrcodeLength-->" + this.qrcodeLength + "qrcodeCreateTime-->" + TimeUtils.formatDate(this.qrcodeCreateTime));
        SignLog.log("qrcodeGenerateType-->" + this.qrcodeGenerateType + "qrcodeCityCode-->" + this.qrcodeCityCode + "platformData-->" + this.platformData + "userBusiDataForSign-->" + this.userBusiDataForSign + "userSignature-->" + this.userSignature + "sb.toString() length-->" + sb.toString().length());

        return sb.toString();
    }

    public String buildLength() {
        // Sums the hex lengths of type, city code, platform data and signed data, plus 128 chars
        // for the signature, which is assigned only later, then halves to bytes. Example: 2 + 6 +
        // 40 + 30 + 128 = 206, giving 103.
        int len = (((this.qrcodeGenerateType.length() + this.qrcodeCityCode.length()) + this.platformData.length() + this.userBusiDataForSign.length()) + 128) / 2;
        String qrcodeLengthHex = padHex(len, 2);
        SignLog.log("-->length " + qrcodeLengthHex);

        return qrcodeLengthHex;
    }

    /**
     * 全零的默认数据
     */
    public String zeroSignature() {
        return "000000000000000000";
    }

    /**
     * 待签名的用户业务数据
     */
    public String buildPlatformBlock() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.userId);
        sb.append(padHex(toRelativeSeconds(this.qrcodeCreateTime), 4));
        // Length prefix is userData's byte count, e.g. 18 zero hex chars give 9. The block ends
        // with the fixed byte 0x40.
        sb.append(padHex(this.userData.length() / 2, 1));
        sb.append(this.userData);
        sb.append(padHex(0x40, 1));
        this.userBusiDataForSign = sb.toString();

        return this.userBusiDataForSign;
    }
}
