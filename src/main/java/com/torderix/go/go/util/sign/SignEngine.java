/*
 * Signs and verifies hex data with SM2 on one shared curve setup built at class load. signHex
 * picks the private key from two arguments and returns a fixed-length r||s signature; verifyHex
 * accepts a public key or derives one from a private key, and reports any failure as false. Each
 * signature draws fresh randomness, so the same input signs differently each time, yet each result
 * verifies.
 */
package com.torderix.go.go.util.sign;

import com.torderix.go.go.sign.HexCodec;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * SM2（sm2p256v1 + SM3）签名与验签。数据与密钥都是十六进制；签名为 r||s 共 64 字节的十六进制。
 * 公钥可带或不带 04 前缀；用户标识为空时用 SM2 缺省标识 1234567812345678。
 */
public class SignEngine {
    private static final SignEngine INSTANCE = new SignEngine();
    private static final String DEFAULT_ID = "1234567812345678";
    /**
     * Curve, base point, order and cofactor of sm2p256v1, shared by every call.
     */
    private final ECDomainParameters domain;

    private SignEngine() {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
    }

    public static SignEngine getInstance() {
        return INSTANCE;
    }

    private static byte[] id(String userId) {
        return (userId == null || userId.isEmpty() ? DEFAULT_ID : userId).getBytes(StandardCharsets.UTF_8);
    }

    private ECPublicKeyParameters publicKey(String publicKeyHex) {
        // A bare x||y key of 128 hex digits gets the uncompressed-point prefix 04; any other
        // length is decoded as given.
        String hex = publicKeyHex.length() == 128 ? "04" + publicKeyHex : publicKeyHex;
        return new ECPublicKeyParameters(domain.getCurve().decodePoint(HexCodec.fromHex(hex)), domain);
    }

    /** 私钥是 32 字节（64 位十六进制），公钥 64 或 65 字节 */
    static boolean isPrivateKey(String hex) {
        // Accepts 62 to 66 hex digits around the usual 64, so a 64-digit key counts as private
        // while 128- or 130-digit public keys do not.
        return hex != null && hex.length() <= 66 && hex.length() >= 62;
    }

    /**
     * 签名。两个密钥里私钥那个用来签名（调用方的两种参数次序都可以）。
     *
     * @param dataHex 待签名数据
     * @param userId  用户标识
     */
    public String signHex(String dataHex, String userId, String key1, String key2) {
        // If key1 is not private-length, key2 is used without a length check.
        String privateKeyHex = isPrivateKey(key1) ? key1 : key2;
        ECPrivateKeyParameters priv = new ECPrivateKeyParameters(new BigInteger(1, HexCodec.fromHex(privateKeyHex)), domain);
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        signer.init(true, new ParametersWithID(new ParametersWithRandom(priv, new SecureRandom()), id(userId)));
        byte[] data = HexCodec.fromHex(dataHex);
        signer.update(data, 0, data.length);
        // Only signature generation is wrapped; hex decoding errors above propagate as they are.
        try {
            return HexCodec.encode(signer.generateSignature());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 私钥对应的公钥（04||x||y 十六进制） */
    public String publicKeyOf(String privateKeyHex) {
        // Multiplies the base point by d and encodes the point uncompressed, giving 130 hex digits
        // that start with 04.
        return HexCodec.encode(domain.getG().multiply(new BigInteger(1, HexCodec.fromHex(privateKeyHex))).normalize().getEncoded(false));
    }

    /** 验签；密钥可给公钥，也可给私钥（由私钥算出公钥） */
    public boolean verifyHex(String dataHex, String userId, String publicKeyHex, String signatureHex) {
        // Hex decoding sits inside the try here, so malformed input returns false instead of
        // throwing.
        try {
            SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
            String pub = isPrivateKey(publicKeyHex) ? publicKeyOf(publicKeyHex) : publicKeyHex;
            signer.init(false, new ParametersWithID(publicKey(pub), id(userId)));
            byte[] data = HexCodec.fromHex(dataHex);
            signer.update(data, 0, data.length);
            return signer.verifySignature(HexCodec.fromHex(signatureHex));
        } catch (Exception e) {
            return false;
        }
    }
}
