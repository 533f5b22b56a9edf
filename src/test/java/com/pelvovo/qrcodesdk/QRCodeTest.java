/*
 * Tests the Ningbo code session against a local MetroBackend. Instances come from the static
 * QRCode.getQRCode, which setUp resets to null so each test gets a fresh instance for its own
 * user. onAuth returns its result code directly, and refreshQRCode delivers codes through the
 * listener once the main looper is pumped. A refresh before auth reports error 8418 without any
 * pumping. A refresh after a failed auth (4001), with no listener set, must not throw.
 */
package com.pelvovo.qrcodesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.QRCodeContent;
import com.pelvovo.qrcodesdk.data.QRCodeError;
import com.pelvovo.qrcodesdk.data.UserInfo;
import com.pelvovo.qrcodesdk.listener.OnQRCodeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** The Ningbo code session against the backend: auth, then the first unexpired code. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
    private MetroBackend backend;
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    private final OnQRCodeListener listener = new OnQRCodeListener() {
        @Override public void onQRCodeRefresh(QRCodeContent content) { codes.add(content.getContent()); }
        @Override public void onAcrossStation(AcrossInfo acrossInfo) { }
        @Override public void onError(QRCodeError error) { errors.add(error.getCode()); }
    };

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty("metro.backend.url", backend.baseUrl());
        // Clears the shared instance so a previous test's user and auth state do not carry over.
        QRCode.qrCode = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("metro.backend.url");
    }

    @Test
    public void afterAuthTheFirstUnexpiredCodeIsShown() throws Exception {
        QRCode qrCode = QRCode.getQRCode(new UserInfo("guid-1", "07"), RuntimeEnvironment.getApplication());
        // Auth runs synchronously and returns code 0 on success.
        assertEquals(0, qrCode.onAuth().getCode());
        qrCode.setOnQRCodeListener(listener);
        qrCode.refreshQRCode();
        // Pumps the main looper in 20 ms steps for up to about 4 s, until a code arrives.
        for (int i = 0; i < 200 && codes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        qrCode.cancel();
        assertTrue(codes.get(0).startsWith("NINGBO|guid-1|"));
    }

    @Test
    public void refreshBeforeAuthIsRefused() {
        QRCode qrCode = QRCode.getQRCode(new UserInfo("guid-2", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        // No looper pumping happens here, so the 8418 error must reach the listener before
        // refreshQRCode returns.
        qrCode.refreshQRCode();
        qrCode.cancel();
        assertTrue(codes.isEmpty());
        assertEquals(Integer.valueOf(8418), errors.get(0));
    }

    @Test
    public void refreshAfterAFailedAuthWithNoListenerYetDoesNotCrash() {
        // An empty guid makes auth fail with code 4001.
        QRCode qrCode = QRCode.getQRCode(new UserInfo("", "07"), RuntimeEnvironment.getApplication());
        assertEquals(4001, qrCode.onAuth().getCode());
        // No listener was ever set; the test passes as long as this call does not throw.
        qrCode.refreshQRCode();
    }
}
