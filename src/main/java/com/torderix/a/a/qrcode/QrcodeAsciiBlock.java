/*
 * Builds a QR payload framed by the fixed header "4E4A" and footer "4454", with version and
 * generate type both "01". parseAscii turns createTime and an ASCII text into a length-prefixed
 * hex user-data string and caches it in asciiPayload. buildHexPayload joins the header, version,
 * type, qrcodeNo, userSignature, userBusiData and footer, and it does not include asciiPayload.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.HexUtil;
import com.torderix.sdk.core.util.ToastUtil;

public class QrcodeAsciiBlock extends NumberUtil {
    public String header;
    public String version;
    public String generateType;
    public String qrcodeNo;
    public String userSignature;
    public String userData;
    public String footer;
    public String userBusiData;
    public Date createTime;

    public String asciiPayload;

    public QrcodeAsciiBlock() {
        this.header = "4E4A";
        this.version = "01";
        this.generateType = "01";
        this.footer = "4454";
    }

    public String parseAscii(String asciiText) {
        // createTime must be set before this call, because the time string length feeds the length
        // computation.
        String timeStr = this.formatTime(this.createTime);
        String asciiFieldHex = HexUtil.asciiToHex(asciiText);
        ToastUtil.log("parseAscii-->" + asciiText + " >> " + asciiFieldHex);
        // The time string has 12 characters (yyMMddHHmmss), plus 2 for "00" and 4 for "0000",
        // giving 18 hex characters. For the text "AB", the hex is "4142" (4 characters), so
        // totalLen is 22 and the prefix encodes 11 bytes.
        int headerLen = timeStr.length() + 2 + 4;
        int totalLen = asciiFieldHex.length() + headerLen;
        String userdataLenHex = toPaddedHex(totalLen / 2, 1);

        ToastUtil.log("-->len: " + totalLen + " " + userdataLenHex);

        StringBuilder sb = new StringBuilder();
        // The length byte goes first, followed by "00", the time, "0000" and the ASCII hex.
        sb.append(userdataLenHex);
        LogStrings.appendFourParts(sb, "00", timeStr, "0000", asciiFieldHex);

        this.asciiPayload = LogStrings.appendPairAndBuild(sb, "00", "");
        return this.asciiPayload;
    }

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();
        // Fields are written in a fixed order between the header and footer, and any unset field
        // is written as the text null.
        sb.append(this.header);
        sb.append(this.version);
        sb.append(this.generateType);
        sb.append(this.qrcodeNo);
        sb.append(this.userSignature);
        sb.append(this.userBusiData);
        sb.append(this.footer);
        ToastUtil.log("-->toQrcodeHex:" + sb.toString());
        return sb.toString();
    }

    private String formatTime(Date time) {
        return LogStrings.formatDate("yyMMddHHmmss", time);
    }
}
