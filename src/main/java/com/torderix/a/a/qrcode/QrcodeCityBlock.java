/*
 * Holds one QR layout: version, a length field, generate type, city code, user business data,
 * signed data and the user signature, with defaults "01", "12" and "360100". The calls must run in
 * this order. First set qrcodeNo, createTime and userData, then buildSignedData, and then
 * buildLengthField once userBusiData is set. Finally store platformData and userSignature before
 * buildHexPayload. Each builder reads fields filled by the step before it, and a missing one gives
 * NullPointerException or the text null.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.ToastUtil;
import com.torderix.sdk.core.util.time.format.DateFormatter;

public class QrcodeCityBlock extends NumberUtil {
    public String version;
    public String generateType;
    public String qrcodeNo;
    public Date createTime;
    public String cityCode;
    public String userBusiData;
    public String userSignature;
    public String platformData;
    public String userData;
    public String signedData;

    public QrcodeCityBlock() {
        this.version = "01";
        this.generateType = "12";
        this.cityCode = "360100";
    }

    public String buildLengthField() {
        int len1 = this.generateType.length();
        int len2 = this.cityCode.length();
        int len_1 = len1 + len2;
        int len_2 = len_1 + this.userBusiData.length();
        int len_3 = len_2 + this.signedData.length();
        // The length adds the hex lengths of the type, city code, business data and signed data,
        // plus 128, then halves to bytes. Version and the length field itself are not counted. For
        // example, 2 + 6 + 16 + 60 = 84, plus 128 is 212, and halved gives 106.
        int len_4 = (128 + len_3) / 2;

        String length = toPaddedHex(len_4, 2);
        ToastUtil.log("-->length " + length);
        return length;
    }

    /**
     * 18 zero hex digits, which is 9 bytes.
     */
    public String emptySignature() {
        return "000000000000000000";
    }

    public String buildSignedData() {

        StringBuffer sb = new StringBuffer();
        sb.append(this.qrcodeNo);
        sb.append(toPaddedHex(toEpochSeconds(this.createTime), 4));
        // Halving the hex length gives the byte count, so 18 digits give 9, and an odd length
        // rounds down.
        sb.append(toPaddedHex(this.userData.length() / 2, 1));
        sb.append(this.userData);
        // The constant 64 is written as a one-width field after the user data.
        sb.append(toPaddedHex(64, 1));

        this.signedData = sb.toString();
        return this.signedData;
    }

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.version);
        sb.append(this.platformData);
        sb.append(this.generateType);
        sb.append(this.cityCode);
        sb.append(this.userBusiData);
        sb.append(this.signedData);
        // The signature goes last, after the signed data it covers.
        sb.append(this.userSignature);
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("qrcodeVersion-->"), this.version, "qrcodeLength-->"), this.platformData, "qrcodeCreateTime-->").append(DateFormatter.format(this.createTime)).toString());
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("qrcodeGenerateType-->"), this.generateType, "qrcodeCityCode-->"), this.cityCode, "platformData-->"), this.userBusiData, "userBusiDataForSign-->"), this.signedData, "userSignature-->"), this.userSignature, "sb.toString() length-->").append(sb.toString().length()).toString());
        return sb.toString();
    }
}
