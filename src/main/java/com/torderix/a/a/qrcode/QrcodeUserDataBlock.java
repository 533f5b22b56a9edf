/*
 * buildUserBusiData joins version "81", platformData, qrcodeNo and the creation time in hex
 * seconds, then caches the result in userBusiDataForSign. buildHexPayload then appends "15" and
 * userSignature to that cached value, so it must be called after buildUserBusiData.
 * buildLengthField computes a byte length from the qrcodeNo length alone.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;

import com.torderix.sdk.core.util.ToastUtil;
import app.metro.tracking.util.LogStrings;

public class QrcodeUserDataBlock extends NumberUtil {
    public String version;
    public String qrcodeNo;
    public Date createTime;
    public String userBusiDataForSign;
    public String userSignature;
    public String platformData;

    public QrcodeUserDataBlock() {
        this.version = "81";
    }

    @Override
    public String buildHexPayload() {
        StringBuffer payloadBuf = new StringBuffer();
        payloadBuf.append(this.userBusiDataForSign);
        payloadBuf.append("15");
        // An unset signature is written as the text null.
        payloadBuf.append(this.userSignature);
        ToastUtil.log("-->toQrcodeHex:" + payloadBuf.toString());
        return payloadBuf.toString();
    }

    public String buildLengthField() {
        // For a 16-character qrcodeNo, (16 + 8 + 130) / 2 gives 77. An odd sum rounds down.
        String length = toPaddedHex((this.qrcodeNo.length() + 8 + 130) / 2, 2);
        ToastUtil.log("-->length " + length);
        return length;
    }

    public String buildUserBusiData() {

        StringBuffer userBufSb = new StringBuffer();
        userBufSb.append(this.version);
        userBufSb.append(this.platformData);
        userBufSb.append(this.qrcodeNo);
        // The creation time must be set, and the same conversion is repeated in the log line below
        // for display only.
        userBufSb.append(toPaddedHex(toEpochSecondsAlt(this.createTime), 4));
        this.userBusiDataForSign = userBufSb.toString();

        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.newBuilderFromString("-->qrcodeVersion "), this.version, "-->qrcodeLength "), this.platformData, "-->platformData "), this.qrcodeNo, "-->qrcodeCreateTime ").append(toEpochSecondsAlt(this.createTime)).append(" ").append(toPaddedHex(toEpochSecondsAlt(this.createTime), 4)).toString());
        ToastUtil.log("-->userBusiDataForSign " + this.userBusiDataForSign);

        return this.userBusiDataForSign;
    }
}
