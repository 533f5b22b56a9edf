/*
 * Holds the fields of a user payload. zeroSignature fills the data to sign from platform code,
 * epoch-second time and two zero bytes. parseCertInfo slices two 128-char segments out of a
 * certificate hex string and places them between the header and that data. buildLength counts
 * platform data plus fixed sizes. buildHexPayload appends version, length, platform data, signed
 * data and signature.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.util.SignLog;

import java.util.Date;

public class QrcodeUserInfo extends HexFormatter {

    public String qrcodeVersion = "";
    public String qrcodeLength;
    public String platformCode;
    public String platformData;
    public Date qrcodeCreateTime;
    public String userBusiDataForSign;
    public String userSignature;

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.qrcodeVersion);
        sb.append(this.qrcodeLength);
        sb.append(this.platformData);
        sb.append(this.userBusiDataForSign);
        sb.append(this.userSignature);

        SignLog.log("qrcodeVersion-->" + this.qrcodeVersion + "qrcodeLength-->" + this.qrcodeLength + "platformData-->" + this.platformData + "userBusiDataForSign-->" + this.userBusiDataForSign + "userSignature-->" + this.userSignature);

        return sb.toString();
    }

    public String buildLength() {
        // Counts platformData plus fixed 16, 4 and 128 hex chars, then halves to bytes. For
        // example, 40 chars of platformData give (40 + 148) / 2 = 94.
        int len = (this.platformData.length() + 16 + 4 + 128) / 2;
        String qrcodeLengthHex = padHex(len, 2);
        SignLog.log("-->getQrcodeLength " + qrcodeLengthHex);
        return qrcodeLengthHex;
    }

    public String parseCertInfo(String certinfo) {
        SignLog.log("-->certinfo " + certinfo);

        StringBuffer sb = new StringBuffer();
        // 版本
        sb.append(this.qrcodeVersion);
        // 长度
        sb.append(this.qrcodeLength);
        // Hex chars 18 to 19 hold a byte count that shifts the first slice. For example, "02"
        // gives 2, so index = 20 + 16 + 4 = 40 and chars 40 to 167 are taken. A shorter string
        // throws StringIndexOutOfBoundsException.
        String priceLimitHex = certinfo.substring(18, 20);
        int priceLimit = Integer.parseInt(priceLimitHex, 16);
        int index = 20 + 16 + priceLimit * 2;
        sb.append(certinfo.substring(index, index + 64 * 2));
        // The second slice is always the final 128 hex chars of certinfo.
        sb.append(certinfo.substring(certinfo.length() - 64 * 2, certinfo.length()));

        SignLog.log("-->len1 " + priceLimitHex + " " + priceLimit);
        SignLog.log("-->12 " + certinfo.substring(index, index + 64 * 2));
        SignLog.log("-->20 " + certinfo.substring(certinfo.length() - 64 * 2, certinfo.length()));

        sb.append(this.userBusiDataForSign);

        return sb.toString();
    }

    public String zeroSignature() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.platformCode);
        // Seconds since the epoch at width 4, then two zero bytes. The result replaces
        // userBusiDataForSign, so calling it discards earlier signed data.
        sb.append(padHex(this.qrcodeCreateTime.getTime() / 1000L, 4));
        sb.append(padHex(0, 1));
        sb.append(padHex(0, 1));

        this.userBusiDataForSign = sb.toString();
        return this.userBusiDataForSign;
    }
}
