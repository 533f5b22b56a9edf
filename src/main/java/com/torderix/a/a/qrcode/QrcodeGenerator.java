/*
 * Base for offline QR-code generators. Subclasses implement generate from an app id, a service
 * scope and a certificate, and they can use the helpers here for a random hex nonce, a
 * time-stamped code number and signing delegated to SignUtil. Every helper shares one
 * SecureRandom.
 */
package com.torderix.a.a.qrcode;

import com.torderix.go.go.crypto.SignUtil;
import com.torderix.sdk.core.cert.CertInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 城市离线码生成器基类：编号与签名
 */
public abstract class QrcodeGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public abstract String generate(String appId, String serviceScope, CertInfo certInfo);

    /** n 个字节的随机数，大写十六进制 */
    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            // Each byte becomes exactly two digits, so n bytes give 2n characters.
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    /** 二维码编号：yyMMddHHmmss 加随机数字，共 size 位 */
    public static String generateCodeNo(int size) {
        // The 12-digit timestamp uses the device's default time zone. A size of 16 appends 4
        // random digits, while a size below 12 keeps only the leading timestamp characters.
        StringBuilder sb = new StringBuilder(new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
        while (sb.length() < size) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.substring(0, size);
    }

    /**
     * 签名（同 SignUtil.signWithAlgorithm）：SM2 时两个密钥里的私钥签名，RSA 时按密钥加密
     *
     * @param signType 算法
     * @param userId   SM2 用户标识，空为缺省
     * @param dataHex  待签名数据（十六进制）
     */
    public static String sign(String signType, String userId, String dataHex, String key1, String key2) {
        return SignUtil.signWithAlgorithm(signType, userId, dataHex, key1, key2);
    }

    /**
     * Instance form of sign, so subclasses can call it without the class name.
     */
    public String signData(String signType, String userId, String dataHex, String key1, String key2) {
        return sign(signType, userId, dataHex, key1, key2);
    }
}
