/*
 * Builds a platform QR payload from version, platformData, qrcodeNo, creation and expiry times in
 * hex seconds, userId, priceLimit, userDataVersion "0001", a 60-digit zero userData and the
 * signature. buildSignedPayload writes the same body from qrcodeNo through userData, without the
 * signature. In place of version and platformData it begins with the last 128 characters of a
 * certificate string, and it caches the result in signedPayload.
 */
package com.torderix.a.a.qrcode;

import java.util.Date;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.util.ToastUtil;

public class QrcodePlatformBlock extends NumberUtil {
    public String qrcodeNo;
    public String userData;
    public String signedPayload;
    public String version;
    public String userDataVersion;
    public Date createTime;
    public Date expireTime;
    public String userId;
    public String userSignature;
    public String platformData;
    /**
     * An int field, so an unset limit is written as 0.
     */
    public int priceLimit;

    public QrcodePlatformBlock() {
        this.version = "01";
        this.userDataVersion = "0001";
        // 60 zero hex digits, which is 30 bytes.
        this.userData = "000000000000000000000000000000000000000000000000000000000000";
    }

    @Override
    public String buildHexPayload() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.version);
        sb.append(this.platformData);
        sb.append(this.qrcodeNo);
        sb.append(toPaddedHex(toEpochSeconds(this.createTime), 4));
        // Expiry uses the same seconds conversion and width as creation, and expireTime must be
        // set or the conversion gets null.
        sb.append(toPaddedHex(toEpochSeconds(this.expireTime), 4));
        sb.append(this.userId);
        // The limit is written with width 2.
        sb.append(toPaddedHex(this.priceLimit, 2));
        sb.append(this.userDataVersion);
        sb.append(this.userData);
        sb.append(this.userSignature);
        // These logs recompute the time hex for display only.
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("-->qrcodeVersion "), this.version, "-->platformData "), this.platformData, "-->qrcodeNo "), this.qrcodeNo, "-->qrcodeCreateTime ").append(toPaddedHex(toEpochSeconds(this.createTime), 4)).toString());
        ToastUtil.log("-->qrcodeOverDueTime " + toPaddedHex(toEpochSeconds(this.expireTime), 4));
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("-->userId "), this.userId, "-->priceLimit ").append(toPaddedHex(this.priceLimit, 2)).toString());
        ToastUtil.log(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(LogStrings.appendLogAndRestartAlt(new StringBuilder().append("-->userDataVersion "), this.userDataVersion, "-->userData "), this.userData, "-->userSignature "), this.userSignature, "-->len ").append(sb.toString().length()).toString());
        return sb.toString();
    }

    public String buildSignedPayload(String certInfo) {
        // The certificate string must have at least 128 characters, otherwise substring throws.
        // For a 200-character string, characters 72 to 199 are kept.
        String certTail = certInfo.substring(certInfo.length() - 128, certInfo.length());

        StringBuffer sb = new StringBuffer();
        sb.append(certTail);
        sb.append(this.qrcodeNo);
        sb.append(toPaddedHex(toEpochSeconds(this.createTime), 4));
        sb.append(toPaddedHex(toEpochSeconds(this.expireTime), 4));
        sb.append(this.userId);
        sb.append(toPaddedHex(this.priceLimit, 2));
        sb.append(this.userDataVersion);
        sb.append(this.userData);

        this.signedPayload = sb.toString();
        return sb.toString();
    }
}
