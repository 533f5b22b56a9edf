/*
 * Holds the fields of an offline QR record and serialises part of them into one hex string. The
 * order is version, generate type, cert index, city code, the user data field, the marker "15" and
 * the user signature. The user data field is rebuilt and cached on each call. encodeForQrcode
 * returns that hex unchanged for encode type "03", and for any other type it decodes the hex to
 * bytes and returns them as Base64. Most of the other fields, such as appId, orgId and the
 * platform key values, only appear in toString.
 */
package com.torderix.a.a.qrcode;

import android.util.Base64;

import java.util.Date;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.HexUtil;

public class OfflineQrcodeInfo extends NumberUtil {

    public OfflineQrcodeInfo() {
    }

    /**
     * The "01" version and "12" generate type defaults are the first four hex digits of every
     * payload.
     */
    public String version = "01";
    public String generateType = "12";
    public String certIndex;
    public String appId;
    public String orgId;
    public String platformPublicKeyFormat;
    public String platformPublicKey;
    public String platformSignature;
    public String qrcodeNo;
    public String userId;
    public String userData;
    public String userSignature;

    public String userDataField;
    public Integer validTime;
    public Date platformExpireTime;
    public Date qrcodeCreateTime;
    public String serviceScope;
    public String batchId;
    public String cityCode;

    @Override
    public String encodeForQrcode(String encodeType) {
        String qrcodeInfox = buildHexPayload();
        // Only "03" keeps the hex text, and any other value goes through Base64. For example, hex
        // "0A0B" becomes bytes 0x0A 0x0B and then "Cgs=", with NO_WRAP keeping line breaks out of
        // the result.
        if (!CallbackUtils.isSame("03", encodeType)) {
            byte[] data = HexUtil.hexToBytes(qrcodeInfox);
            qrcodeInfox = Base64.encodeToString(data, Base64.NO_WRAP);
        }

        return qrcodeInfox;
    }

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.version);
        sb.append(this.generateType);
        // Every field here must be set first, because StringBuffer writes a null String as the
        // text null, which is not valid hex.
        sb.append(this.certIndex);
        sb.append(this.cityCode);
        // Each call recomputes userDataField and overwrites the cached value.
        sb.append(this.buildUserDataField());
        sb.append("15");
        sb.append(this.userSignature);
        return sb.toString();
    }

    public String buildUserDataField() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.qrcodeNo);
        // The creation time is turned into seconds and written as a fixed-width hex field of width
        // 4.
        sb.append(toPaddedHex(toEpochSeconds(this.qrcodeCreateTime), 4));
        sb.append(this.userId);
        // The length prefix counts decoded bytes, not hex digits. The 48 zero digits from
        // emptySignature decode to 24 bytes, so the prefix encodes 24.
        sb.append(toPaddedHex(HexUtil.hexToBytes(this.userData).length, 1));
        sb.append(this.userData);
        this.userDataField = sb.toString();
        return this.userDataField;
    }

    /**
     * 48 hex digits, which decode to 24 zero bytes.
     */
    public String emptySignature() {
        return "000000000000000000000000000000000000000000000000";
    }

    @Override
    public String toString() {
        // Lists every field, including those left out of the payload, with string values in single
        // quotes.
        StringBuilder sb = LogStrings.newBuilderFromString("OfflineQrcodeInfo{qrcodeVersion='");
        LogStrings.appendThreeParts(sb, this.version, '\'', ", qrcdoeGenerateType='");
        LogStrings.appendThreeParts(sb, this.generateType, '\'', ", certIndex='");
        LogStrings.appendThreeParts(sb, this.certIndex, '\'', ", appId='");
        LogStrings.appendThreeParts(sb, this.appId, '\'', ", orgId='");
        LogStrings.appendThreeParts(sb, this.orgId, '\'', ", validTime=");
        sb.append(this.validTime);
        sb.append(", serviceScope='");
        LogStrings.appendThreeParts(sb, this.serviceScope, '\'', ", batchId='");
        LogStrings.appendThreeParts(sb, this.batchId, '\'', ", platformPublicKeyFormat='");
        LogStrings.appendThreeParts(sb, this.platformPublicKeyFormat, '\'', ", platformPublicKey='");
        LogStrings.appendThreeParts(sb, this.platformPublicKey, '\'', ", platformExpireTime=");
        sb.append(this.platformExpireTime);
        sb.append(", platformSignature='");
        LogStrings.appendThreeParts(sb, this.platformSignature, '\'', ", qrcodeNo='");
        LogStrings.appendThreeParts(sb, this.qrcodeNo, '\'', ", qrcodeCreateTime=");
        sb.append(this.qrcodeCreateTime);
        sb.append(", userId='");
        LogStrings.appendThreeParts(sb, this.userId, '\'', ", userData='");
        LogStrings.appendThreeParts(sb, this.userData, '\'', ", userSignature='");
        return LogStrings.appendStringTwoChars(sb, this.userSignature, '\'', '}');
    }
}
