/*
 * Tests the offline transport-code path and two backend queries of the subway SDK. Before each
 * test, setUp initialises the platform SDK and then SubwayCodeSdk; each test then stores rider
 * data, counts and a server sign, asks for a code, and reads what the shared callback recorded.
 * The first test decodes the QR image with ZXing and walks its byte layout up to an ECDSA
 * signature, which it checks against the SDK's public key. The backend tests start a local
 * HttpServer, point the metro.backend.url property at it, and restore the property afterwards,
 * polling with JobTests.settle until the callback fires.
 */
package com.belnovik.subwaycode.sdk.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.app.shanghai.metro.JobTests;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.CryptoUtils;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.SignCodec;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GenerateTransportCodeImageCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QuerySignResultCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPCheckQrCodeDataResBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** The subway code: made offline from the cached card data, the server's signature and the rider key. */
@RunWith(RobolectricTestRunner.class)
public class SubwayCodeSdkTest {
    /**
     * Set only by the callback's onSuccess. It stays null when no code is made, which the no-init
     * test relies on.
     */
    private Bitmap image;
    /**
     * Stays 0 until onFailure runs. The refresh test polls for a non-zero value to know the SDK
     * has answered.
     */
    private int failure;

    /**
     * JUnit 4 builds a new test instance for each test method, so image and failure start empty in
     * every test.
     */
    private final GenerateTransportCodeImageCallBack callBack = new GenerateTransportCodeImageCallBack() {
        @Override
        public void onFailure(int code, String message, Map<String, String> canComeInCode) {
            failure = code;
        }

        @Override
        public void onSuccess(Bitmap qrCode, long expireTime) {
            image = qrCode;
        }
    };

    @Before
    public void setUp() {
        // The platform SDK gets the application context first, and SubwayCodeSdk is then
        // initialised with app id, secret, a code and a token. The no-init test re-runs that init
        // with an empty app id.
        RPSDK.init(RuntimeEnvironment.getApplication());
        SubwayCodeSdk.init("app-1", "secret", "1100", "token");
    }

    /**
     * Builds a 7-byte sign: a 0x01 byte, four big-endian bytes counting seconds from a fixed base
     * plus the requested validity, then 0x55 0x66. If now is base+1000 s and seconds is 3600, the
     * offset is 4600 = 0x11F8, giving 01 00 00 11 F8 55 66. Each byte cast keeps only the low 8
     * bits of its shift.
     */
    private static String signValidFor(long seconds) {
        long offset = System.currentTimeMillis() / 1000L - 1483200000L + seconds;
        byte[] sign = new byte[]{0x01, (byte) (offset >>> 24), (byte) (offset >>> 16), (byte) (offset >>> 8), (byte) offset, 0x55, 0x66};
        return SignCodec.encode(sign);
    }

    @Test
    public void offlineCodeIsSignedWithTheRiderKey() throws Exception {
        SubwayCodeSdk.setUserInfo("open-1", "user-token");
        RPCheckQrCodeDataResBean data = new RPCheckQrCodeDataResBean();
        data.setCardNum("1000200030004000");
        SubwayCodeSdk.cacheQrCodeData(data);
        // Both counts are non-zero so the SDK can make a code offline. The refresh test sets the
        // count to 0 to force a server round trip instead.
        SubwayCodeSdk.updateQrCodeCount(5);
        SubwayCodeSdk.updateQrCodeCountAll(5);
        String sign = signValidFor(3600);
        SubwayCodeSdk.setQrCodeSignData(sign);

        // image is asserted right after this call returns, so this test depends on the offline
        // code being delivered before the call returns.
        SubwayCodeSdk.generateTransportCodeImage(callBack);

        assertNotNull(image);
        byte[] code = decode(image);
        assertEquals(CryptoUtils.VERSION, code[0]);
        // Bytes 1 and 2 hold the sign length, big-endian. Masking with 0xFF stops a byte above
        // 0x7F from sign-extending into a negative int.
        int signLength = ((code[1] & 0xFF) << 8) | (code[2] & 0xFF);
        // The decoded sign must appear byte for byte right after the 3-byte header.
        assertTrue(Arrays.equals(SignCodec.decode(sign), Arrays.copyOfRange(code, 3, 3 + signLength)));
        // Skips the 3 header bytes, the sign and five more bytes to reach the card field. That
        // field is a length byte followed by the ASCII digits, so code[cardAt] is 16 here.
        int cardAt = 3 + signLength + 5;
        assertEquals("1000200030004000", new String(code, cardAt + 1, code[cardAt], StandardCharsets.US_ASCII));
        int sigAt = code.length;
        // Steps over five length-prefixed fields, starting with the card field; each step moves
        // past the length byte plus its content. After the fifth step, at points at the
        // signature's length byte. The loop always runs five times, so the initial code.length is
        // always replaced.
        for (int at = cardAt, i = 0; i < 5; i++) {
            at += 1 + code[at];
            sigAt = at;
        }
        // The public key is hex-encoded X.509 SubjectPublicKeyInfo. Everything before the
        // signature length byte is what was signed.
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(CryptoUtils.hexToBytes(SubwayCodeSdk.getQrCodeSignPublicKey()))));
        verifier.update(code, 0, sigAt);
        // The DER signature follows its one-byte length.
        assertTrue(verifier.verify(Arrays.copyOfRange(code, sigAt + 1, sigAt + 1 + code[sigAt])));
    }

    @Test
    public void withoutInitNoCodeIsMade() {
        // Re-initialising with an empty app id must make generation refuse: no image and failure
        // code 2007.
        SubwayCodeSdk.init("", "secret", "1100", "token");
        SubwayCodeSdk.generateTransportCodeImage(callBack);
        assertTrue(image == null);
        assertEquals(2007, failure);
    }

    /** The server's refresh leaves no offline codes: the rider is told so once, not asked for again and again. */
    @Test
    public void aRefreshWithNoCodesLeftFails() throws Exception {
        // Counts requests to the data endpoint, so the test can show the refresh is made exactly
        // once.
        AtomicInteger asked = new AtomicInteger();
        // Port 0 picks a free ephemeral port, and backlog 0 lets the system choose the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/subwaycode/qrcode/data", ex -> {
            asked.incrementAndGet();
            // A successful reply whose qrCodeNub of "0" grants no codes.
            byte[] answer = "{\"resCode\":\"0000\",\"subCode\":\"0000\",\"resData\":{\"cardNum\":\"1000200030004000\",\"qrCodeNub\":\"0\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        String url = serveAsBackend(server);
        try {
            SubwayCodeSdk.setUserInfo("open-2", "user-token");
            RPCheckQrCodeDataResBean data = new RPCheckQrCodeDataResBean();
            data.setCardNum("1000200030004000");
            SubwayCodeSdk.cacheQrCodeData(data);
            // With the count at 0, the SDK has to ask the server before it can make a code.
            SubwayCodeSdk.updateQrCodeCount(0);

            SubwayCodeSdk.generateTransportCodeImage(callBack);

            // Waits until the callback has reported. The failure must be 2001, reached after a
            // single request rather than repeated queries.
            assertTrue(JobTests.settle(() -> failure != 0));
            assertEquals(2001, failure);
            assertEquals(1, asked.get());
        } finally {
            stopServing(server, url);
        }
    }

    /** The pay app completes the signing a moment after the rider starts it: the SDK waits between its queries and reports it signed. */
    @Test
    public void aSigningStillPendingAtFirstIsReportedSignedOnceDone() throws Exception {
        // Holds the time of the first query. compareAndSet writes it only while it is still 0, so
        // later queries cannot move it.
        AtomicLong firstAsked = new AtomicLong();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/subwaycode/paychannel/sign/result", ex -> {
            firstAsked.compareAndSet(0, System.currentTimeMillis());
            // Answers "01" for the first 1.5 s after the first query and "00" afterwards, so
            // success requires the SDK to query again past that window.
            String status = System.currentTimeMillis() - firstAsked.get() < 1500 ? "01" : "00";
            byte[] answer = ("{\"resCode\":\"0000\",\"subCode\":\"0000\",\"resData\":{\"payChannelID\":\"31\",\"signStatus\":\"" + status + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        String url = serveAsBackend(server);
        // Holds the pay channel id on success or the failure code as text, so a single comparison
        // with "31" rules out both failure and silence.
        AtomicReference<String> result = new AtomicReference<>();
        try {
            SubwayCodeSdk.setUserInfo("open-3", "user-token");

            SubwayCodeSdk.querySignResult(5, "order-1", new QuerySignResultCallBack() {
                @Override
                public void onFailure(int code, String message) {
                    result.set(String.valueOf(code));
                }

                @Override
                public void onSuccess(String payChannelId) {
                    result.set(payChannelId);
                }
            });

            assertTrue(JobTests.settle(() -> result.get() != null));
            assertEquals("31", result.get());
        } finally {
            stopServing(server, url);
        }
    }

    /** Starts the server and points the SDK's backend at it; returns the address it pointed at before. */
    private static String serveAsBackend(HttpServer server) {
        server.start();
        // Saved so stopServing can put the property back exactly as it was.
        String url = System.getProperty("metro.backend.url");
        System.setProperty("metro.backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return url;
    }

    /**
     * stop(0) stops the server without waiting for open exchanges. The property is then restored,
     * or cleared if it was unset, so later tests see the earlier backend.
     */
    private static void stopServing(HttpServer server, String url) {
        server.stop(0);
        if (url == null) {
            System.clearProperty("metro.backend.url");
        } else {
            System.setProperty("metro.backend.url", url);
        }
    }

    private static byte[] decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
