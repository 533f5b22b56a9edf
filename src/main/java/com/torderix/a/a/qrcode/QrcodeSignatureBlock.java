/*
 * buildUserBusiData joins version "81", platformData, qrcodeNo and the creation time in hex
 * seconds, then stores the result in userBusiDataForSign. buildHexPayload appends "15" and
 * userSignature to that stored value, so it must run after buildUserBusiData. buildLengthField
 * depends only on the qrcodeNo length.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.ToastUtil;

public class QrcodeSignatureBlock extends NumberUtil {
    public String version;
    public String qrcodeNo;
    public Date createTime;
    public String userBusiDataForSign;
    public String userSignature;
    public String platformData;

    public QrcodeSignatureBlock() {
        this.version = "81";
    }

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.userBusiDataForSign);
        // The "15" marker separates the business data from the signature, as in the other blocks.
        sb.append("15");

        sb.append(this.userSignature);
        ToastUtil.log("-->toQrcodeHex:" + sb.toString());

        return sb.toString();
    }

    public String buildLengthField() {
        // For a 16-character qrcodeNo, (16 + 8 + 130) / 2 gives 77, so the field encodes 77. A
        // null qrcodeNo throws NullPointerException.
        String length = toPaddedHex((this.qrcodeNo.length() + 8 + 130) / 2, 2);
        ToastUtil.log("-->length " + length);
        return length;
    }

    public String buildUserBusiData() {

        StringBuffer sb = new StringBuffer();
        sb.append(this.version);
        sb.append(this.platformData);
        sb.append(this.qrcodeNo);
        // This step stores the seconds hex from toEpochSecondsAlt.
        sb.append(toPaddedHex(toEpochSecondsAlt(this.createTime), 4));
        this.userBusiDataForSign = sb.toString();
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.newBuilderFromString("-->qrcodeVersion "), this.version, "-->qrcodeLength "), this.platformData, "-->platformData "), this.qrcodeNo, "-->qrcodeCreateTime ").append(toPaddedHex(toEpochSeconds(this.createTime), 4)).toString());
        ToastUtil.log("-->userBusiDataForSign " + this.userBusiDataForSign);
        return this.userBusiDataForSign;
    }
}
