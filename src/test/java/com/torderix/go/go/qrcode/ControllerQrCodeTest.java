/*
 * Runs ControllerQrCode.getQrCode against a MetroBackend started for each test, with its base URL
 * published in "metro.backend.url" and the Robolectric application given to AppContext. The get
 * helper turns the asynchronous callback into a return value: a ResultBean2 on success, the
 * failure code string on failure, or null after about 10 seconds. Each test calls get twice on the
 * same request, because only the second call runs init, session auth and QR auth through to a
 * result.
 */
package com.torderix.go.go.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.callback.ResultCallback;
import com.torderix.go.go.model.go.AuthInfo;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.go.go.util.sign.SignEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.MetroBackend;

/** getQrCode: init, session auth and QR auth against the backend stand-in, then the offline code. */
@RunWith(RobolectricTestRunner.class)
public class ControllerQrCodeTest {
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty("metro.backend.url", backend.baseUrl());
        AppContext.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("metro.backend.url");
    }

    private static RequestInfo request(String user) {
        RequestInfo req = new RequestInfo();
        req.setAppId("sh-app");
        req.setUserId(user);
        req.setUnionId("union-" + user);
        // The session names its user as JSON, and the controller compares it with the request's
        // user id, as aSessionOfAnotherUserIsRefused shows.
        req.setSessionId("{\"userId\":\"" + user + "\"}");
        req.setChannelId("ch1");
        return req;
    }

    private static Object get(RequestInfo req) throws InterruptedException {
        AtomicReference<Object> out = new AtomicReference<>();
        ControllerQrCode.getInstance().getQrCode(req, new ResultCallback() {
            public void onSuccess(ResultBean2 result) { out.set(result); }
            public void onFail(String code, String msg) { out.set(code); }
        });
        // The wait only sleeps and never idles the looper: up to 1000 rounds of 10 ms.
        for (int i = 0; i < 1000 && out.get() == null; i++) {
            Thread.sleep(10);
        }
        return out.get();
    }

    @Test
    public void authorizesThenMakesASignedOfflineCode() throws Exception {
        RequestInfo req = request("rider1");
        // the first call starts the SDK and is refused; the next one runs the whole chain
        get(req);
        Object result = get(req);

        ResultBean2 code = (ResultBean2) result;
        // The code arrives as Base64 without line wraps and is decoded to hex for the offset
        // checks.
        String hex = HexCodec.encode(Base64.decode(code.getQrcodeData(), Base64.NO_WRAP));
        assertEquals("01", hex.substring(0, 2));
        // After the 2-char header and 4-char length, the code carries "12310000" and then the
        // channel's certData.
        assertEquals("12310000", hex.substring(6, 14));
        CertInfo cert = SdkSignHelper.findChannelByKey(req);
        // The verifying key is the public key inside the user certificate JSON that CertInfo keeps
        // in its publicKey field.
        String publicKey = AuthInfo.parse(cert.getPublicKey()).getCertData().getPublicKey();
        // The signed block starts right after the cert data, whose length depends on what the
        // backend issued, so it is read from the stored channel. The last 128 hex chars are the
        // signature.
        String signed = hex.substring(14 + cert.getCertData().length(), hex.length() - 128);
        assertTrue(SignEngine.getInstance().verifyHex(signed, "", publicKey, hex.substring(hex.length() - 128)));
    }

    @Test
    public void aSessionOfAnotherUserIsRefused() throws Exception {
        RequestInfo req = request("rider2");
        req.setSessionId("{\"userId\":\"someone-else\"}");
        get(req);
        // The second call reaches session auth and fails with USERID_INCONFORMITY, because the
        // session names a user other than rider2.
        assertEquals(ErrorCode.USERID_INCONFORMITY.getCode(), get(req));
    }
}
