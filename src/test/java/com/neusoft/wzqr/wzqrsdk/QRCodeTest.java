/*
 * Tests the Wenzhou code session against a local MetroBackend that metro.backend.url points at.
 * Building a QRCode with user info and the app context is enough to start the session. The
 * listener appends code text and error codes to two lists, and runUntil pumps the main looper
 * until the wanted list fills. The tests cover the "WENZHOU|guid|expiry" content, a stored stale
 * token answered with server error 4206, and a new code after the cache is cleared.
 */
package com.neusoft.wzqr.wzqrsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.neusoft.wzqr.wzqrsdk.data.AcrossInfo;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeContent;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeError;
import com.neusoft.wzqr.wzqrsdk.data.UserInfo;
import com.neusoft.wzqr.wzqrsdk.listener.OnQRCodeListener;
import com.neusoft.wzqr.wzqrsdk.util.file.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** The Wenzhou code session against the backend: login, then the first unexpired code. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
    private MetroBackend backend;
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    /**
     * Only refreshed codes and errors are recorded; init success and station crossing are ignored.
     */
    private final OnQRCodeListener listener = new OnQRCodeListener() {
        @Override public void onInitSuccess() { }
        @Override public void onQRCodeRefresh(QRCodeContent content) { codes.add(content.getContent()); }
        @Override public void onAcrossStation(AcrossInfo acrossInfo) { }
        @Override public void onError(QRCodeError error) { errors.add(error.getCode()); }
    };

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty("metro.backend.url", backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("metro.backend.url");
    }

    /**
     * Runs what has been posted to the main looper, then sleeps 20 ms, for at most 200 rounds,
     * about 4 s. It returns quietly on timeout, so a timeout shows up as a get(0) on an empty
     * list.
     */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheRidersFirstUnexpiredCode() throws Exception {
        QRCode qrCode = new QRCode(new UserInfo("guid-1", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        runUntil(() -> !codes.isEmpty());
        // Cancelling after the first code stops the session before the assertions run.
        qrCode.cancel();
        assertTrue(codes.get(0).startsWith("WENZHOU|guid-1|"));
        // The third pipe-separated field is an expiry in seconds, which must still lie in the
        // future.
        long expiry = Long.parseLong(codes.get(0).split("\\|")[2]);
        assertTrue(expiry > System.currentTimeMillis() / 1000L);
    }

    @Test
    public void staleTokenIsRefusedWithTheServersCode() throws Exception {
        // Stores "stale" under the cache key made of the prefix plus the rider's guid before the
        // QRCode is built, so the session starts with that token.
        FileUtil.builder(RuntimeEnvironment.getApplication()).write("wzitpstokenguid-2", "stale", 600);
        QRCode qrCode = new QRCode(new UserInfo("guid-2", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        runUntil(() -> !errors.isEmpty());
        qrCode.cancel();
        assertTrue(codes.isEmpty());
        // The first error must carry the server's code 4206, and no code may have been shown.
        assertEquals(Integer.valueOf(4206), errors.get(0));
    }

    /** The rider's cached codes are dropped: the next refresh shows a code built anew, not the one shown before. */
    @Test
    public void aClearedCacheShowsANewCode() throws Exception {
        QRCode qrCode = new QRCode(new UserInfo("guid-3", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        runUntil(() -> !codes.isEmpty());
        // The second code comes from an explicit refreshQRCode after cancel, which this test shows
        // still delivers.
        qrCode.cancel();
        String shown = codes.get(0);
        qrCode.clearQRCodeCache();
        // Emptied so runUntil waits for the new refresh rather than seeing the old code.
        codes.clear();
        qrCode.refreshQRCode();
        runUntil(() -> !codes.isEmpty());
        assertNotEquals(shown, codes.get(0));
    }
}
