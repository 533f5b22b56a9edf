package com.neusoft.wzqr.wzqrsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.neusoft.wzqr.wzqrsdk.data.AcrossInfo;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeContent;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeError;
import com.neusoft.wzqr.wzqrsdk.data.UserInfo;
import com.neusoft.wzqr.wzqrsdk.listener.OnQRCodeListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The Wenzhou code session: login, then the first unexpired code of the server's list. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
    private HttpServer server;
    private volatile String buildAnswer;
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    private final OnQRCodeListener listener = new OnQRCodeListener() {
        @Override public void onInitSuccess() { }
        @Override public void onQRCodeRefresh(QRCodeContent content) { codes.add(content.getContent()); }
        @Override public void onAcrossStation(AcrossInfo acrossInfo) { }
        @Override public void onError(QRCodeError error) { errors.add(error.getCode()); }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/wenzhou/itps/api/sdk/user/tp/", ex -> answer(ex, "{\"Code\":200,\"Data\":{\"Token\":\"T1\"}}"));
        server.createContext("/wenzhou/itps/api/sdk/qr/build", ex -> answer(ex, buildAnswer));
        server.createContext("/wenzhou/itps/api/sdk/qr/across/list", ex -> answer(ex, "{\"Code\":200,\"Data\":{\"Items\":[]}}"));
        server.start();
        System.setProperty("metro.backend.url", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("metro.backend.url");
    }

    private static void answer(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String at(long offsetSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetSeconds * 1000));
    }

    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheFirstCodeNotYetExpired() throws Exception {
        buildAnswer = "{\"Code\":200,\"Data\":{\"TimeBeginBuild\":\"" + at(0) + "\",\"ListQRCodeDetail\":["
                + "{\"Content\":\"OLD\",\"TimeInvalid\":\"" + at(-60) + "\"},"
                + "{\"Content\":\"NEW\",\"TimeInvalid\":\"" + at(120) + "\"}]}}";
        QRCode qrCode = new QRCode(new UserInfo("guid-1", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        runUntil(() -> !codes.isEmpty());
        qrCode.cancel();
        assertEquals("NEW", codes.get(0));
    }

    @Test
    public void serverRefusalIsReportedWithItsCode() throws Exception {
        buildAnswer = "{\"Code\":4206,\"Message\":\"token expired\"}";
        QRCode qrCode = new QRCode(new UserInfo("guid-2", "07"), RuntimeEnvironment.getApplication());
        qrCode.setOnQRCodeListener(listener);
        runUntil(() -> !errors.isEmpty());
        qrCode.cancel();
        assertTrue(codes.isEmpty());
        assertEquals(Integer.valueOf(4206), errors.get(0));
    }
}
