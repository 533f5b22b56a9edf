/*
 * Drives the TJMetroSdk singleton end to end against a MetroBackend that each test starts and
 * whose base URL it publishes in the "metro.backend.url" system property before init. Callbacks
 * write into AtomicReferences, and the shared await helper polls them while idling the Robolectric
 * main looper, so results posted to the main thread get delivered. One test chains opening the
 * code, signing a channel and listing channels. One checks that unsigning is refused. One checks
 * that building a request throws when RSA encryption of the payload cannot succeed.
 */
package com.torderix.draneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torderix.draneria.bwtinterface.OnGetPayChannelListCallBack;
import com.torderix.draneria.bwtinterface.OnOpenQrCodeBusinessCallBack;
import com.torderix.draneria.bwtinterface.OnQrCodeStatusCallBack;
import com.torderix.draneria.bwtinterface.OnSignPayChannelResultCallBack;
import com.torderix.draneria.bwtinterface.OnUnSignPayChannelResultCallBack;
import com.torderix.draneria.entity.PayChannelEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.MetroBackend;
import draneria.a.SdkConfig;
import draneria.util.SdkUtils;

/** The Tianjin ride code: opening it and signing a pay channel, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TJMetroSdkTest {
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh backend, so what one test writes (an opened code, a signed
        // channel) is not seen by the next.
        backend = MetroBackend.start(0);
        // The URL is published before init and cleared in tearDown, so each test's SDK calls point
        // at that test's backend.
        System.setProperty("metro.backend.url", backend.baseUrl());
        TJMetroSdk.getInstance().init(RuntimeEnvironment.getApplication());
        TJMetroSdk.getInstance().setUserId("tj-user");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("metro.backend.url");
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds at most, draining queued
     * main-looper tasks each round. It returns silently on timeout with the reference still null,
     * so the caller's assertion fails. It is public static so BwtSYXSdkTest can reuse it.
     */
    public static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void opensTheCodeThenSignsAChannelThatTheListShows() throws Exception {
        AtomicReference<Boolean> opened = new AtomicReference<>();
        OnQrCodeStatusCallBack status = new OnQrCodeStatusCallBack() {
            public void success(boolean b, String s) { opened.set(b); }
            // An error sets null, which keeps await polling until it times out, and then the false
            // check fails.
            public void error(String c, String m) { opened.set(null); }
        };
        TJMetroSdk.getInstance().queryQrCodeStatus(status);
        await(opened);
        // A fresh backend reports the code as not yet opened.
        assertEquals(false, opened.get());

        AtomicReference<String> steps = new AtomicReference<>();
        TJMetroSdk.getInstance().openQrCodeBusiness(new OnOpenQrCodeBusinessCallBack() {
            public void success() {
                // Signing starts only inside the open success, so it runs only after opening
                // succeeded. An error from either step records its code instead of "signed".
                TJMetroSdk.getInstance().signPayChannel("102", "tjc2hhbmdoywk://", new OnSignPayChannelResultCallBack() {
                    public void success() { steps.set("signed"); }
                    public void error(String c, String m) { steps.set(c); }
                });
            }
            public void error(String c, String m) { steps.set(c); }
        });
        await(steps);
        assertEquals("signed", steps.get());

        AtomicReference<List<PayChannelEntity>> signed = new AtomicReference<>();
        // The list callback is used as a functional interface, so the list goes straight into the
        // reference.
        TJMetroSdk.getInstance().getPayChannelList((OnGetPayChannelListCallBack) signed::set);
        await(signed);
        // Exactly the one channel signed above must come back, with payWay "102" and pwState 1.
        assertEquals(1, signed.get().size());
        assertEquals("102", signed.get().get(0).payWay);
        assertEquals(Integer.valueOf(1), signed.get().get(0).pwState);
    }

    @Test
    public void unsigningAChannelThatWasNeverSignedIsRefused() throws Exception {
        AtomicReference<String> code = new AtomicReference<>();
        TJMetroSdk.getInstance().unSignPayChannel("103", "pw103", new OnUnSignPayChannelResultCallBack() {
            public void success() { code.set("ok"); }
            public void error(String c, String m) { code.set(c); }
        });
        await(code);
        // A channel never signed on this fresh backend must fail with code "0004" rather than
        // succeed.
        assertEquals("0004", code.get());
    }

    /** A request whose payload is too long for the server's RSA key is not built with an empty signature. */
    @Test
    public void aPayloadTooLongToEncryptIsNotSentUnsigned() throws Exception {
        // A 1024-bit modulus limits a single RSA block to 128 bytes, so the four-field map below,
        // once serialised, cannot be encrypted in one block.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        SdkConfig.Holder.INSTANCE.setPublicKey(android.util.Base64.encodeToString(
                generator.generateKeyPair().getPublic().getEncoded(), android.util.Base64.NO_WRAP));
        Map<String, Object> request = new HashMap<>();
        request.put("userId", "tj-user");
        request.put("cardNo", "1000200030004000");
        request.put("payWay", "102");
        request.put("returnUrl", "tjc2hhbmdoywk://");
        try {
            assertThrows(IllegalStateException.class, () -> SdkUtils.buildRequestParams(request));
        } finally {
            // The key sits in a shared singleton, so it is reset even when the assertion fails,
            // keeping later tests from encrypting with it.
            SdkConfig.Holder.INSTANCE.setPublicKey(null);
        }
    }
}
