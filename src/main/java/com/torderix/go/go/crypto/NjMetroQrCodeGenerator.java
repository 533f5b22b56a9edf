/*
 * Builds the offline payload for the NjQrcodeInfo layout. The certificate data from CertInfo
 * becomes the user id, and the date read by CertEncoder becomes the creation time. The session id
 * is hex-encoded by buildFromAscii into user data, which is signed through signWithCertificate.
 * User data, the signature's byte length and the signature then form qrcodeNo. A checksum over
 * userId plus qrcodeNo becomes the platform data, and encodePayload renders the result in the
 * certificate's QR format. A missing request, certificate, date, certificate data or signature
 * returns null.
 */
package com.torderix.go.go.crypto;

import android.text.TextUtils;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.model.CertData;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.go.CertEncoder;
import com.torderix.go.go.report.ErrorReporter;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.util.ChecksumUtils;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.util.SignLog;

import java.util.Date;

public class NjMetroQrCodeGenerator extends SignUtil {

    /**
     * Key selector for signWithCertificate: it returns the parsed certificate's value, which is
     * used as the sign helper for the non-RSA path.
     */
    private static String extractValue(CertData certData) {
        return certData.getValue();
    }

    @Override
    public String buildQrCodeData(RequestInfo req, CertInfo info) {
        if (CheckUtils.isEmpty(req) || CheckUtils.isEmpty(info)) {
            return null;
        }
        // 解析证书数据
        CertEncoder decoder = new CertEncoder(info);
        info.refresh();
        String generatetype = info.getCertData();
        String signatureMethod = info.getKeyIndex();
        String signHelper = info.getPublicKey();
        info.validate();
        String qrcodeFormat = info.getQrcodeFormat();
        Date expireDate = decoder.getDate();
        SdkSignHelper.formatDate(expireDate, "");
        // A null date stops here because it becomes qrcodeCreateTime, and buildFromAscii formats
        // that time.
        if (CheckUtils.isEmpty(expireDate)) {
            return null;
        }
        CheckUtils.isNotEmpty(info.getSerial());
        NjQrcodeInfo generator = new NjQrcodeInfo();
        String bizData = generatetype;
        // Empty certificate data is reported against this request and ends with null, so no
        // payload is built without a user id.
        if (!TextUtils.isEmpty(bizData)) {
            generator.userId = bizData;
        } else {
            ErrorReporter.forRequest(req).report("", "QrCodeGenerator", "generateOfflineQrCodeNJMetro", "certInfo为空");
            return null;
        }
        generator.qrcodeCreateTime = expireDate;
        // 计算用户签名
        String filePath = req.getSessionId();
        // buildFromAscii also stores its result in generator.userData, and qrcodeNo is built from
        // that field below.
        String waitSignStr = generator.buildFromAscii(filePath);
        // The key index is passed as the bank code, so a value of "RSA" takes the RSA branch of
        // signWithAlgorithm.
        String userSignature = signWithCertificate(signatureMethod, signHelper, waitSignStr, NjMetroQrCodeGenerator::extractValue);
        generator.userSignature = userSignature;
        // 二维码编号
        String qrcodeNo = generator.userData;
        // buildLength reads userSignature, so it must run after the signature is assigned above. A
        // null signature would throw here.
        generator.qrcodeNo = qrcodeNo + generator.buildLength() + userSignature;
        // 平台数据区：对用户 ID 与二维码编号计算校验值
        String tmpSign = generator.checkData = generator.buildSignedData();
        byte[] bigNumber = HexCodec.fromHex(tmpSign);
        Long surplus = ChecksumUtils.checksum(bigNumber);
        // Width 4 pads to 8 hex chars, e.g. a checksum of 419 (0x1A3) gives "000001A3". Longer
        // values are not truncated.
        String hexRemainder = toPaddedHex(surplus, 4);
        generator.platformData = hexRemainder;
        SignLog.log(LogStrings.newBuilderFromString("").append(tmpSign).append("").append(hexRemainder).toString());
        // An empty or null signature ends with null instead of a payload.
        if (TextUtils.isEmpty(userSignature)) {
            return null;
        }
        return generator.encodePayload(qrcodeFormat);
    }
}
