/*
 * Holds the fields of an offline payload built from version, generate type, certificate index,
 * platform code, a body, a fixed "15" marker and the user signature. buildLength assembles the
 * body and stores it in payload, and buildHexPayload calls it each time. encodePayload returns
 * that hex either as-is or Base64-encoded. The remaining key, scope and expiry fields are only
 * listed by toString.
 */
package com.torderix.go.go.crypto;

import android.util.Base64;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.HexCodec;

import java.util.Date;

public class OfflineQrcodeInfo extends HexFormatter {

    public String qrcodeVersion = "01";
    public String qrcodeGenerateType = "12";
    public String certIndex;
    public String appId;
    public String orgId;
    public Integer validTime;
    public String serviceScope;
    public String batchId;
    public String platformPublicKeyFormat;
    public String platformPublicKey;
    public Date platformExpireTime;
    public String platformSignature;
    public String platformCode;
    public String qrcodeNo;
    public Date qrcodeCreateTime;
    public String userId;
    public String userData;
    public String userSignature;
    public String payload;

    @Override
    public String buildHexPayload() {
        // The body must be set up before this call: buildLength reads qrcodeNo, qrcodeCreateTime,
        // userId and userData, and userData must be valid hex.
        return new StringBuffer().append(qrcodeVersion).append(qrcodeGenerateType).append(certIndex).append(platformCode).append(buildLength()).append("15").append(userSignature).toString();
    }

    @Override
    public String encodePayload(String codecType) {
        String hex = buildHexPayload();
        if (CheckUtils.isEqual("03", codecType)) {
            return hex;
        } else {
            byte[] byteArray = HexCodec.fromHex(hex);
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        }
    }

    public String buildLength() {
        // Body order: qrcodeNo, then the creation time as relative seconds at width 4, then
        // userId, then userData's decoded byte count at width 1, then userData. The result is also
        // stored in payload.
        payload = new StringBuffer().append(this.qrcodeNo).append(padHex(toRelativeSeconds(this.qrcodeCreateTime), 4)).append(this.userId).append(padHex(HexCodec.fromHex(this.userData).length, 1)).append(this.userData).toString();
        return this.payload;
    }

    public String zeroSignature() {
        return "000000000000000000000000000000000000000000000000";
    }

    /**
     * Debug text for the fields. platformCode and payload are not included.
     */
    @Override
    public String toString() {
        final StringBuilder sb = LogStrings.newBuilderFromString("OfflineQrcodeInfo{");
        sb.append("qrcodeVersion='").append(qrcodeVersion).append('\'');
        sb.append(", qrcdoeGenerateType='").append(qrcodeGenerateType).append('\'');
        sb.append(", certIndex='").append(certIndex).append('\'');
        sb.append(", appId='").append(appId).append('\'');
        sb.append(", orgId='").append(orgId).append('\'');
        sb.append(", validTime=").append(validTime);
        sb.append(", serviceScope='").append(serviceScope).append('\'');
        sb.append(", batchId='").append(batchId).append('\'');
        sb.append(", platformPublicKeyFormat='").append(platformPublicKeyFormat).append('\'');
        sb.append(", platformPublicKey='").append(platformPublicKey).append('\'');
        sb.append(", platformExpireTime=").append(platformExpireTime);
        sb.append(", platformSignature='").append(platformSignature).append('\'');
        sb.append(", qrcodeNo='").append(qrcodeNo).append('\'');
        sb.append(", qrcodeCreateTime=").append(qrcodeCreateTime);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", userData='").append(userData).append('\'');
        sb.append(", userSignature='").append(userSignature).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
