/*
 * Builds an offline QR code string from a certificate and returns null at the first check that
 * fails. The certificate is refreshed and read for its card number, algorithm, secret JSON and
 * encode type, and the helper's last refresh date becomes the creation time. A QrcodeCityBlock is
 * then filled and its signed data is built before its length field, because the length field reads
 * that signed data. Key material comes from the secret JSON and is passed through Logger2.signer
 * to signData, and the block is encoded only after the signature is non-empty.
 */
package com.torderix.a.a.qrcode;

import android.text.TextUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.cert.auth.CertAuthHelper;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.result.ResultPair;

public class OfflineQrcodeGenerator extends QrcodeGenerator {
    public OfflineQrcodeGenerator() {
    }

    @Override
    public String generate(String appId, String serviceScope, CertInfo certInfo) {
        // An invalid certificate returns null before the helper is built or refresh() is called.
        if (CallbackUtils.isInvalid(certInfo)) {
            return null;
        }
        // The helper is built before refresh() and markUsed(), but its last refresh date is only
        // read after both calls.
        CertAuthHelper certAuthHelper = new CertAuthHelper(certInfo);
        certInfo.refresh();
        String keyId = certInfo.getCardNo();
        String signType = certInfo.getAlgorithm();
        String secretJson = certInfo.getSecretJson();
        certInfo.markUsed();
        String infoEncodeType = certInfo.getEncodeType();
        Date lastRefreshDate = certAuthHelper.getLastRefreshDate();
        Logger2.logDate(lastRefreshDate, "yyyyMMddHHmmss");
        // The date is logged before it is checked, and an invalid date returns null, so createTime
        // is never set from it.
        if (CallbackUtils.isInvalid(lastRefreshDate)) {
            return null;
        }

        QrcodeCityBlock cityBlock = new QrcodeCityBlock();
        String cityCode = certInfo.getSequence();
        // A sequence with no text falls back to "0000", which concatPairPlain then joins with
        // "00".
        if (!CallbackUtils.hasText(cityCode)) {
            cityCode = "0000";
        }

        String certOrderNum = LogStrings.concatPairPlain(cityCode, "00");
        cityBlock.userBusiData = keyId;
        // This replaces the constructor's default city code "360100".
        cityBlock.cityCode = certOrderNum;
        cityBlock.qrcodeNo = randomHex(16);
        cityBlock.createTime = lastRefreshDate;
        // userData must hold the all-zero placeholder before buildSignedData, which reads its
        // length and content.
        cityBlock.userData = cityBlock.emptySignature();
        // buildSignedData stores signedData and buildLengthField reads it, so these two calls must
        // stay in this order.
        String signedData = cityBlock.buildSignedData();
        cityBlock.platformData = cityBlock.buildLengthField();

        String privateSecret;
        String publicKey;
        // SM2 needs both private_secret and public_secret, and getString throws JSONException when
        // either key is missing, which returns null.
        if ("SM2".equals(signType)) {
            try {
                JSONObject jsonObject = new JSONObject(secretJson);
                privateSecret = jsonObject.getString("private_secret");
                publicKey = jsonObject.getString("public_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(privateSecret)) {
                return null;
            }
        } else {
            try {
                // Other algorithms read only private_secret from the JSON.
                privateSecret = new JSONObject(secretJson).getString("private_secret");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            // the public key is empty here, so this branch always returns null
            if (TextUtils.isEmpty("") || TextUtils.isEmpty(privateSecret)) {
                return null;
            }
            publicKey = "";
        }

        // The signer's pair supplies the first and second key values that signData receives.
        ResultPair pair = Logger2.signer.apply(signType, publicKey, privateSecret);
        String signature = signData(signType, "", signedData, (String) pair.first, (String) pair.second);
        // The signature is stored on the block before the check, and an empty result returns null
        // without encoding.
        cityBlock.userSignature = signature;
        if (TextUtils.isEmpty(signature)) {
            return null;
        }
        // The certificate's encode type is passed on to pick the output form.
        return cityBlock.encodeForQrcode(infoEncodeType);
    }
}
