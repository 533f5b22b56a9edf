/*
 * Tests the city offline code generator. cert() builds a CertInfo with a card number, algorithm,
 * secret JSON, encode type, sequence, 60 offline seconds, and a server time of now formatted in
 * the JVM's time zone. generate returns the code as hex, or null when it refuses. The first test
 * derives the public key from the private key, parses the code by position, checks the length and
 * time fields, and verifies the SM2 signature, which must fail after tampering. The second test
 * lists the inputs that give null.
 */
package com.torderix.a.a.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torderix.cert.auth.CertAuthHelper;
import com.torderix.go.go.util.sign.SignEngine;
import com.torderix.sdk.core.cert.CertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The city offline code: its block layout, its time field and its SM2 signature. */
@RunWith(RobolectricTestRunner.class)
public class OfflineQrcodeGeneratorTest {
    /**
     * A 32-byte private key written as hex.
     */
    private static final String PRIVATE_KEY = "394F380959E96C0C2D86A7078FA8D6316655D7D4CD3EA1BD5526BDF14B9C8446";

    private static CertInfo cert(String algorithm, String secretJson) {
        CertInfo cert = new CertInfo();
        cert.setCardNo("0102030405060708");
        cert.setAlgorithm(algorithm);
        cert.setSecretJson(secretJson);
        cert.setEncodeType("03");
        cert.setSequence("3101");
        cert.setOfflineSeconds(60);
        cert.setServerTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        return cert;
    }

    @Test
    public void makesASignedCityCodeThatItsLayoutAndKeyVerify() {
        String publicKey = SignEngine.getInstance().publicKeyOf(PRIVATE_KEY);
        CertInfo cert = cert("SM2", "{\"private_secret\":\"" + PRIVATE_KEY + "\",\"public_secret\":\"" + publicKey + "\"}");

        String code = new OfflineQrcodeGenerator().generate("app", "01", cert);

        // version, length, type, city code + "00", busi data, then the signed data and a 64-byte signature
        assertEquals("01", code.substring(0, 2));
        assertEquals("12", code.substring(6, 8));
        // The sequence 3101 followed by 00.
        assertEquals("310100", code.substring(8, 14));
        assertEquals("0102030405060708", code.substring(14, 30));
        // Everything after the 30-digit header up to the 128 hex digits of the 64-byte signature.
        String signedData = code.substring(30, code.length() - 128);
        String signature = code.substring(code.length() - 128);
        // qrcodeNo (16 bytes), 4-byte time, userData length 9, nine zero bytes, signature length 64
        assertEquals(32 + 8 + 2 + 18 + 2, signedData.length());
        assertEquals("09000000000000000000" + "40", signedData.substring(40));
        // The 2-byte length counts the bytes after the version and length fields. Here that is
        // (128 + 24 + 62) / 2 = 107.
        int length = Integer.parseInt(code.substring(2, 6), 16);
        assertEquals((128 + 2 + 6 + 16 + signedData.length()) / 2, length);
        // the time field is the cert's last refresh date in seconds since 2017-01-01 UTC+8
        long seconds = Long.parseLong(signedData.substring(32, 40), 16);
        // Allows one second of rounding between the generator and this check.
        long expected = new CertAuthHelper(cert).getLastRefreshDate().getTime() / 1000L - NumberUtil.BASE_2017;
        assertTrue(Math.abs(seconds - expected) <= 1);
        assertTrue(SignEngine.getInstance().verifyHex(signedData, "", publicKey, signature));
        // Replacing every "40" also changes the signature-length byte at the end, so verification
        // must fail.
        assertTrue(!SignEngine.getInstance().verifyHex(signedData.replace("40", "41"), "", publicKey, signature));
    }

    @Test
    public void refusesMissingCertBadSecretsAndNonSm2() {
        OfflineQrcodeGenerator generator = new OfflineQrcodeGenerator();
        // null is expected for a missing cert, unparseable secret JSON, an empty private secret,
        // and a non-SM2 algorithm.
        assertNull(generator.generate("app", "01", null));
        assertNull(generator.generate("app", "01", cert("SM2", "not json")));
        assertNull(generator.generate("app", "01", cert("SM2", "{\"private_secret\":\"\",\"public_secret\":\"04AB\"}")));
        assertNull(generator.generate("app", "01", cert("RSA", "{\"private_secret\":\"" + PRIVATE_KEY + "\"}")));
    }
}
