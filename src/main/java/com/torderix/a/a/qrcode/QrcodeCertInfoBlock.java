/*
 * Builds a cert-info payload from the cert info, a 4-digit index (default "0000"), 12 characters
 * of business data (default all zero) and the creation time as hex seconds. buildUserBusiData
 * returns that prefix and caches it. buildHexPayload produces the same prefix followed by "15" and
 * userSignature. The prefix can therefore be built first and the full payload once the signature
 * is set, and both must use the same createTime.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;
import java.util.Locale;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.ToastUtil;
import com.torderix.sdk.core.util.time.format.DateFormatter;

public class QrcodeCertInfoBlock extends NumberUtil {
    public String qrcodeCertInfo;
    public String qrcodeIndex = "0000";
    public String qrcodeBizData = "000000000000";
    public Date qrcodeCreateTime;
    public String userSignature;

    public String qrcodeUserBusiData;
    public QrcodeCertInfoBlock() {
    }


    /**
     * Zero-pads a decimal number to four digits, so 7 gives "0007". Values above 9999 give more
     * digits and -7 gives "-007". The result is only returned, so the caller must assign
     * qrcodeIndex itself.
     */
    public String formatIndex(int index) {
        String formatted = String.format(Locale.CHINA, "%04d", index);
        ToastUtil.log("自增序号-->" + formatted);
        return formatted;
    }

    @Override
    public String buildHexPayload() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.qrcodeCertInfo);
        buf.append(this.qrcodeIndex);
        buf.append(this.qrcodeBizData);
        // The same seconds conversion as in buildUserBusiData keeps the signed prefix and the
        // payload prefix identical.
        buf.append(toPaddedHex(toEpochSecondsAlt(this.qrcodeCreateTime), 4));
        buf.append("15");
        buf.append(this.userSignature);
        // These logs only record values and do not change the returned string.
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("qrcodeCertInfo-->"), this.qrcodeCertInfo, "qrcodeIndex-->"), this.qrcodeIndex, "qrcodeBizData-->"), this.qrcodeBizData, "qrcodeCreateTime-->").append(DateFormatter.format(this.qrcodeCreateTime)).toString());
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("userSignature-->15 "), this.userSignature, "sb.toString() length-->").append(buf.toString().length()).toString());
        return buf.toString();
    }

    public String buildUserBusiData() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.qrcodeCertInfo);
        buf.append(this.qrcodeIndex);
        buf.append(this.qrcodeBizData);
        buf.append(toPaddedHex(toEpochSecondsAlt(this.qrcodeCreateTime), 4));
        // The cached prefix is overwritten on each call.
        this.qrcodeUserBusiData = buf.toString();
        return this.qrcodeUserBusiData;
    }
}
