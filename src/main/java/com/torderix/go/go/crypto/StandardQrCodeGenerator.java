/*
 * Builds the standard city payload with QrcodeCityInfo. Certificate data becomes platformData, and
 * the serial joined with "00" becomes the city code. A generated number becomes userId, and the
 * certificate date becomes the creation time. User data defaults to zeros. buildPlatformBlock then
 * yields the data to sign, buildLength fixes the total length, and the signature completes the
 * payload. encodePayload formats the result. A missing request, certificate, date or signature
 * returns null.
 */
package com.torderix.go.go.crypto;

import android.text.TextUtils;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.go.CertEncoder;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.SdkSignHelper;

import java.util.Date;

public class StandardQrCodeGenerator extends SignUtil {

    @Override
    public String buildQrCodeData(RequestInfo req, CertInfo info) {
        if (CheckUtils.isEmpty(req) || CheckUtils.isEmpty(info)) {
            return null;
        }
        // 解析证书数据
        CertEncoder decoder = new CertEncoder(info);
        info.refresh();
        String generateType = info.getCertData();
        String signatureMethod = info.getKeyIndex();
        String signHelper = info.getPublicKey();
        info.validate();
        String qrcodeFormat = info.getQrcodeFormat();
        Date expireDate = decoder.getDate();
        SdkSignHelper.formatDate(expireDate, "");
        if (CheckUtils.isEmpty(expireDate)) {
            return null;
        }
        QrcodeCityInfo generator = new QrcodeCityInfo();
        String cityCode = info.getSerial();
        if (!CheckUtils.isNotEmpty(cityCode)) {
            // An empty serial falls back to "0000" before "00" is joined to it.
            cityCode = "0000";
        }
        generator.platformData = generateType;
        generator.qrcodeCityCode = LogStrings.concatPairPlain(cityCode, "00");
        // Size 16 has no case of its own, so the number is the formatted time plus 6 random
        // digits.
        generator.userId = generateQrcodeNo(16);
        generator.qrcodeCreateTime = expireDate;
        // 用户数据默认全零
        generator.userData = generator.zeroSignature();
        // 计算待签名数据
        String waitSignStr = generator.buildPlatformBlock();
        // 二维码长度
        generator.qrcodeLength = generator.buildLength();
        // A null selector leaves the sign helper empty for the non-RSA path.
        String signResult = signWithCertificate(signatureMethod, signHelper, waitSignStr, null);
        // 生成的签名数据
        if (TextUtils.isEmpty(generator.userSignature = signResult)) {
            return null;
        }
        return generator.encodePayload(qrcodeFormat);
    }
}
