/*
 * Checks a platform response signature by rebuilding the signed text from five fields and handing
 * it to SdkSignHelper.verifySignature.
 */
package com.torderix.go.go.verify.go;

import com.torderix.go.go.sign.SdkSignHelper;

/**
 * 平台响应验签：按 appid、message、nonce、sequence、timestamp 的次序拼出原文，再用公钥验签
 */
public class SignVerifier {
    public static String buildContent(String appId, String timestamp, String nonce, String sequence, String body) {
        // Keys are in alphabetical order and values are not encoded: appId "a", timestamp "1",
        // nonce "n", sequence "s" and body "{}" give
        // appid=a&message={}&nonce=n&sequence=s&timestamp=1, and a null value appears as "null".
        return "appid=" + appId + "&message=" + body + "&nonce=" + nonce + "&sequence=" + sequence + "&timestamp=" + timestamp;
    }

    /**
     * @param signType 签名算法，RSA 或 SM2（空为 SM2）
     */
    public static boolean verify(String appId, String timestamp, String nonce, String sequence, String signature,
                                 String body, String publicKey, String signType) {
        return SdkSignHelper.verifySignature(buildContent(appId, timestamp, nonce, sequence, body), signature, publicKey, signType);
    }
}
