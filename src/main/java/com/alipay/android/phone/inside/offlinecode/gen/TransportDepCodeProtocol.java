/*
 * Builds a transit code by appending a hex timestamp to inst and SM2-signing that text, using the
 * barcode argument as the hex private key. The result joins the signed text, the separator 15 and
 * the signature.
 */
package com.alipay.android.phone.inside.offlinecode.gen;

import app.metro.tracking.util.LogStrings;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

/**
 * 使用SM2签名的乘车码协议
 */
public class TransportDepCodeProtocol extends ICodeProtocol {
    /**
     * This sign mode goes unchanged into every CryptoJNI.sm2Sign call.
     */
    public static final int SIGNMODE = 1;  // 固定是1

    private String sm2Sign(String hex, String hexPrivateKey) {
        return getCryptoJNIResult(CryptoJNI.sm2Sign(hex, hexPrivateKey, SIGNMODE));
    }

    @Override
    public String generateCode(String inst, String barcode) {

        // step1: 构造待签名报文,拿inst && 时间戳
        StringBuilder hexStringBuilder = LogStrings.newBuilderFromString(inst);
        // The timestamp is appended before signing, so the signature also covers the generation
        // time.
        String currentHexTimeString = getHexTime();
        hexStringBuilder.append(currentHexTimeString);
        String preSignData = hexStringBuilder.toString();

        //step2: 签名
        String signedTrunkString = sm2Sign(preSignData, barcode);

        //step3: 拼装: 待签名报文 + "15" + 签名
        String hexCodeString = LogStrings.concatThreeParts(preSignData, "15", signedTrunkString);
        return hexCodeString;
    }


}
