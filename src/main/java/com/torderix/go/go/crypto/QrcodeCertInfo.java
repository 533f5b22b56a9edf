/*
 * Holds the fields of a certificate-based payload: cert info, index, business data and creation
 * time, followed by a "15" marker and the user signature. buildHeader builds the same prefix
 * without the marker and signature and caches it in header, which gives a caller the part to sign
 * before userSignature exists. Unlike several sibling layouts, times here are encoded with
 * toEpochSeconds.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.util.SignLog;
import com.torderix.go.go.qd.time.TimeUtils;

import java.util.Date;
import java.util.Locale;

public class QrcodeCertInfo extends HexFormatter {

    public String qrcodeCertInfo;
    public String qrcodeIndex = "0000";
    public String qrcodeBizData = "000000000000";
    public String header;
    public Date qrcodeCreateTime;
    public String userSignature;

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.qrcodeCertInfo);
        sb.append(this.qrcodeIndex);
        sb.append(this.qrcodeBizData);
        // The creation time is encoded as epoch seconds at width 4. A null qrcodeCreateTime fails
        // here.
        sb.append(padHex(toEpochSeconds(this.qrcodeCreateTime), 4));
        sb.append("15");
        sb.append(this.userSignature);

        SignLog.log("qrcodeCertInfo-->" + this.qrcodeCertInfo + "qrcodeIndex-->" + this.qrcodeIndex + "qrcodeBizData-->" + this.qrcodeBizData + "qrcodeCreateTime-->" + TimeUtils.formatDate(this.qrcodeCreateTime));
        SignLog.log("userSignature-->15 " + this.userSignature + "sb.toString() length-->" + sb.toString().length());

        return sb.toString();
    }

    public String formatIndex(int qrcodeIndex) {
        String tmpStr = String.format(Locale.CHINA, "", qrcodeIndex);
        SignLog.log("" + tmpStr);
        return tmpStr;
    }

    /**
     * Must produce the same bytes as the start of buildHexPayload, so any change to one prefix
     * needs the same change in the other.
     */
    public String buildHeader() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.qrcodeCertInfo);
        sb.append(this.qrcodeIndex);
        sb.append(this.qrcodeBizData);
        sb.append(padHex(toEpochSeconds(this.qrcodeCreateTime), 4));

        this.header = sb.toString();
        return this.header;
    }
}
