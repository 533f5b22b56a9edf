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
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The Ningbo code session: auth, then the first unexpired code of the server's list. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
    private HttpServer server;
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    private final OnQRCodeListener listener = new OnQRCodeListener() {
        @Override public void onQRCodeRefresh(QRCodeContent content) { codes.add(content.getContent()); }
        @Override public void onAcrossStation(AcrossInfo acrossInfo) { }
        @Override public void onError(QRCodeError error) { errors.add(error.getCode()); }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ningbo/itps/api/app/line/0/list", ex -> answer(ex, "{\"Code\":200,\"Data\":[]}"));
        server.createContext("/ningbo/itps/api/app/07/user/auth", ex -> answer(ex, "{\"Code\":200,\"Data\":{\"Token\":\"T1\"}}"));
        server.createContext("/ningbo/itps/api/app/07/qrcode/list", ex -> answer(ex, "{\"Code\":200,\"Data\":{\"TimeBeginBuild\":\"" + at(0)
                + "\",\"ListQRCodeDetail\":[{\"Content\":\"OLD\",\"TimeInvalid\":\"" + at(-60) + "\"},"
                + "{\"Content\":\"NEW\",\"TimeInvalid\":\"" + at(120) + "\"}]}}"));
        server.start();
        System.setProperty("metro.backend.url", "http://localhost:" + server.getAddress().getPort());
        QRCode.qrCode = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("metro.backend.url");
    }

    private static void answer(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String at(long offsetSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetSeconds * 1000));
    }

    @Test
    public void afterAuthTheFirstUnexpiredCodeIsShown() throws Exception {
        QRCode qrCode = QRCode.getQRCode(new UserInfo("guid-1", "07"), RuntimeEnvironment.getApplication());
        assertEquals(0, qrCode.onAuth().getCode());
        qrCode.setOnQRCodeListener(listener);
        qrCode.refreshQRCode();
        for (int i = 0; i < 200 && codes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        qrCode.cancel();
        assertEquals("NEW", codes.get(0));
    }

    @Test
    public void refreshBeforeAuthIsRefused() {
        QRCode qrCode = QRCode.getQRCode(new UserInfo("guid-2", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        qrCode.refreshQRCode();
        qrCode.cancel();
        assertTrue(codes.isEmpty());
        assertEquals(Integer.valueOf(8418), errors.get(0));
    }
}
