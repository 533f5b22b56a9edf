/*
 * Checks both ride-code generators, the JS bridge's CRC and time helpers, the local verifier of
 * answer signatures and the SDK session signature, all with one fixed key pair whose public half
 * SignEngine derives from PRIVATE_KEY. cert() builds a CertInfo whose publicKey field holds the
 * JSON user certificate from userCert(), which carries both key halves and an id; request() builds
 * the matching RequestInfo. Generated codes are hex strings that the tests cut at fixed offsets
 * and verify with SignEngine.verifyHex.
 */
package com.torderix.go.go.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.auth.go.AuthInfoStore;
import com.torderix.go.go.jsbridge.JsBridgeHandler;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.LocalVerifier;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.storage.BwtDataHelper;
import com.torderix.go.go.util.ChecksumUtils;
import com.torderix.go.go.util.sign.SignEngine;
import com.torderix.go.go.verify.go.SignVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The ride-code generators of the go module, and the local verifier of platform answers. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorsTest {
    private static final String PRIVATE_KEY = "394F380959E96C0C2D86A7078FA8D6316655D7D4CD3EA1BD5526BDF14B9C8446";
    /**
     * Derived once at class load from PRIVATE_KEY, so signatures made with the private key inside
     * userCert verify against it.
     */
    private static final String PUBLIC_KEY = SignEngine.getInstance().publicKeyOf(PRIVATE_KEY);

    private static CertInfo cert(String userCert) {
        CertInfo cert = new CertInfo();
        cert.setChannelId("c1");
        cert.setCertData("A1B2C3D4");
        cert.setKeyIndex("SM2");
        cert.setPublicKey(userCert);
        cert.setQrcodeFormat("03");
        cert.setSerial("3201");
        cert.setExpiresIn(60);
        return cert;
    }

    private static String userCert(String id) {
        // The id goes in as "value". An empty id signs with no user id, while the Nanjing test
        // passes "rider-id", which verifyHex then needs.
        return "{\"certData\":{\"privateKey\":\"" + PRIVATE_KEY + "\",\"publicKey\":\"" + PUBLIC_KEY + "\",\"value\":\"" + id + "\"}}";
    }

    private static RequestInfo request() {
        RequestInfo req = new RequestInfo();
        req.setAppId("app");
        req.setUserId("u1");
        req.setSessionId("rider");
        return req;
    }

    @Test
    public void standardGeneratorSignsTheUserBlockOfTheCityCode() {
        ResultBean2 result = new StandardQrCodeGenerator().generateQrCode(request(), cert(userCert("")));

        String hex = result.getQrcodeData();
        assertEquals("03", result.getQrcodeFormat());
        // The offsets trace this layout: 2 hex chars of header "01", 4 chars of length, from char
        // 6 the 8-char prefix "12320100" followed by certData "A1B2C3D4", then the signed user
        // block, then a 128-char (64-byte) signature.
        assertEquals("01", hex.substring(0, 2));
        assertEquals("12320100A1B2C3D4", hex.substring(6, 22));
        String signed = hex.substring(22, hex.length() - 128);
        // The signed block ends with fixed fields and then "40", which is 64, the byte length of
        // the signature that follows.
        assertTrue(signed.endsWith("09000000000000000000" + "40"));
        // The length field counts the bytes from char 6 on: 16 chars of prefix and cert data, 128
        // chars of signature and the signed block, halved. For example, a 100-char block gives
        // (16+128+100)/2 = 122, written 007A.
        assertEquals((16 + 128 + signed.length()) / 2, Integer.parseInt(hex.substring(2, 6), 16));
        // The user id passed here is empty, matching the empty id in userCert("").
        assertTrue(SignEngine.getInstance().verifyHex(signed, "", PUBLIC_KEY, hex.substring(hex.length() - 128)));
    }

    @Test
    public void nanjingGeneratorEndsWithTheChecksumOfUserAndCodeNumber() {
        ResultBean2 result = new NjMetroQrCodeGenerator().generateQrCode(request(), cert(userCert("rider-id")));

        String hex = result.getQrcodeData();
        // "0101" and certData "A1B2C3D4" open the code and the fixed "4454" closes it. The 8 hex
        // chars before "4454" are the checksum.
        assertTrue(hex.startsWith("0101A1B2C3D4"));
        assertTrue(hex.endsWith("4454"));
        // The body runs from char 12 up to the checksum, so it excludes the header, the 8-char
        // checksum and the 4-char trailer.
        String body = hex.substring(12, hex.length() - 4 - 8);
        String checksum = hex.substring(hex.length() - 12, hex.length() - 4);
        // The checksum is computed over certData plus body and must equal the 8 hex chars cut
        // above.
        assertEquals(SignUtil.toPaddedHex(ChecksumUtils.checksum(HexCodec.fromHex("A1B2C3D4" + body)), 4), checksum);
        // user data: length, 00, (empty time), 0000, the rider name in hex, 00, then signature length and signature
        String userData = "08" + "00" + "0000" + HexCodec.toHex("rider") + "00";
        assertTrue(body.startsWith(userData + "40"));
        // The signature comes after its one-byte length "40" and verifies under the user id
        // "rider-id", not the empty id the standard code uses.
        assertTrue(SignEngine.getInstance().verifyHex(userData, "rider-id", PUBLIC_KEY, body.substring(userData.length() + 2)));
    }

    @Test
    public void generatorsRefuseMissingRequestCertOrKeys() {
        // Each generator returns null rather than throwing when the cert, the request, the keys
        // inside the user certificate or the cert data is missing.
        assertNull(new StandardQrCodeGenerator().generateQrCode(request(), null));
        assertNull(new StandardQrCodeGenerator().generateQrCode(null, cert(userCert(""))));
        assertNull(new StandardQrCodeGenerator().generateQrCode(request(), cert("{\"certData\":{}}")));
        CertInfo noUser = cert(userCert(""));
        noUser.setCertData("");
        assertNull(new NjMetroQrCodeGenerator().generateQrCode(request(), noUser));
    }

    @Test
    public void bridgeCrcAndTimeFieldsUseTheirStandardValues() {
        JsBridgeHandler bridge = new JsBridgeHandler();
        // CRC-16/CCITT-FALSE check value
        assertEquals("29B1", bridge.CRC16("123456789"));
        // one minute after 2017-01-01 00:00:00 UTC+8
        assertEquals(60L, bridge.timestampFrom2017(new java.util.Date(1483200060000L)));
        // 60 seconds written as a 4-byte big-endian hex string of 8 chars.
        assertEquals("0000003C", bridge.hexStringWithBytes(60L, 4));
        // Empty input gives null, not the CRC's initial value for zero bytes.
        assertNull(bridge.CRC16(""));
    }

    @Test
    public void localVerifierAcceptsOnlyTheSignedBody() {
        RequestInfo req = request();
        // The verifier checks against the platform public key carried by the request, here the
        // public half of the same pair.
        req.setPlatformPublicKey(PUBLIC_KEY);
        String body = "{\"code\":\"0000\"}";
        // The signed content is built from the same four header values and the body. A changed
        // body or missing headers therefore fail verification, as the last two assertions show.
        String content = SignVerifier.buildContent("app", "20260101120000", "n1", "s1", body);
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", "app");
        headers.put("timestamp", "20260101120000");
        headers.put("nonce", "n1");
        headers.put("sequence", "s1");
        headers.put("signature", SdkSignHelper.signData(content, PRIVATE_KEY, "SM2"));

        assertTrue(LocalVerifier.verifyLocal(headers, body.getBytes(StandardCharsets.UTF_8), req));
        assertFalse(LocalVerifier.verifyLocal(headers, "{\"code\":\"0001\"}".getBytes(StandardCharsets.UTF_8), req));
        assertFalse(LocalVerifier.verifyLocal(new HashMap<>(), body.getBytes(StandardCharsets.UTF_8), req));
    }

    @Test
    public void sessionSignatureSignsWithTheStoredAccessSecret() {
        // Storage needs the application context and the data helper's mode before the access key
        // can be saved.
        AppContext.getInstance().setContext(RuntimeEnvironment.getApplication());
        BwtDataHelper.initMode();
        RequestInfo req = request();
        AccessKeyInfo keys = new AccessKeyInfo();
        keys.setAccessId("AKu1");
        keys.setAccessKey("key1");
        keys.setAccessSecret(PRIVATE_KEY);
        keys.setValidity(7200);
        keys.setCreateTime(System.currentTimeMillis());
        // The key is stored under the request's own access key id, and getSdkSignature looks it up
        // there to find the secret.
        AuthInfoStore.instance().saveAccessKeyInfo(req.getAccessKeyId(), keys);

        // The random argument is empty, and the verified string below shows it as "random=".
        String signature = SdkSignHelper.getSdkSignature(req, "m1", "20260101120000", "n1", "1.0", "s1", "SM2", "");

        // The parameters are sorted by name and joined as key=value with &. The appid is the
        // stored access key "key1", not the app id, and the signature verifies with the public
        // half of the access secret.
        assertTrue(SdkSignHelper.verifySignature("appid=key1&message=m1&nonce=n1&random=&sequence=s1&timestamp=20260101120000&version=1.0",
                signature, PUBLIC_KEY, "SM2"));
    }
}
