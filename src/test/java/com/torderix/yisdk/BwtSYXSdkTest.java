/*
 * Exercises the BwtSYXSdk singleton against a per-test MetroBackend, clearing its cache in setUp
 * so one test's authorisation does not carry into the next. The first test registers an app-auth
 * callback that records who was asked and answers with a fixed auth string and signature, then
 * waits through TJMetroSdkTest.await for the image callback. The second test checks the immediate
 * refusal of an empty user id.
 */
package com.torderix.yisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torderix.yisdk.yientity.IQrCodeResult;
import com.torderix.yisdk.yisdkinterface.OnGetQrCodeImageCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.MetroBackend;
import com.torderix.draneria.TJMetroSdkTest;

/** The interconnect ride code: the app signs the SDK's auth request, then the code is drawn. */
@RunWith(RobolectricTestRunner.class)
public class BwtSYXSdkTest {
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty("metro.backend.url", backend.baseUrl());
        BwtSYXSdk.getInstance().clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("metro.backend.url");
    }

    private static OnGetQrCodeImageCallBack into(AtomicReference<Object> out) {
        return new OnGetQrCodeImageCallBack() {
            public void onSuccess(IQrCodeResult r) { out.set(r); }
            public void onFail(String code, String msg) { out.set(code); }
        };
    }

    @Test
    public void signsTheAuthRequestThenDrawsTheCode() throws Exception {
        BwtSYXSdk sdk = BwtSYXSdk.getInstance();
        sdk.initRideSdk(RuntimeEnvironment.getApplication(), "app-sz", "key", "pk");
        AtomicReference<String> asked = new AtomicReference<>();
        // The SDK hands the user, app id, timestamp and nonce to the app, which answers through
        // apply.needAuthCallBack before the code is fetched.
        sdk.registerYXOnAppAuthCallBack((userId, appId, ts, nonce, apply) -> {
            asked.set(userId + "/" + appId);
            apply.needAuthCallBack("auth", "sig", "RSA");
        });
        AtomicReference<Object> result = new AtomicReference<>();
        sdk.getQRCodeImageWithUserId("u9", "card1", "01", "", "", into(result));
        TJMetroSdkTest.await(result);

        assertEquals("u9/app-sz", asked.get());
        IQrCodeResult code = (IQrCodeResult) result.get();
        // The code text starts with "YX" and the card number, carries the backend's 60-second
        // expiry and comes with a drawn bitmap.
        assertTrue(code.getQrCode().startsWith("YXcard1"));
        assertEquals(60, code.getExpiresIn());
        assertNotNull(code.getBitmap());
    }

    @Test
    public void refusesARequestWithoutUser() {
        AtomicReference<Object> result = new AtomicReference<>();
        BwtSYXSdk.getInstance().initRideSdk(RuntimeEnvironment.getApplication(), "app-sz", "key", "pk");
        BwtSYXSdk.getInstance().getQRCodeImageWithUserId("", "card1", "01", "", "", into(result));
        // There is no await here: the empty user id must already have been refused with "1002"
        // when the call returns.
        assertEquals("1002", result.get());
    }
}
