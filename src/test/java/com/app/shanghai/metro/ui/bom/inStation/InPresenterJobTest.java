/*
 * Tests the entry-fix presenter directly, with a stub view that records what the presenter hands
 * back and a local backend for the network. One test clears the cached lines so they must be
 * fetched. The other loads a code whose flag byte is 80 and then 40, and sends the same fix each
 * time. It expects a fixed code the first time and a refusal dialog the second.
 */
package com.app.shanghai.metro.ui.bom.inStation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bluetooth.Data8018;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.bom.bean.MLine;
import com.zenvono.library.SHQRCode128;
import com.zenvono.library.util.ConvertUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** The cloud BOM entry fix: the lines to pick from, the fix sent, and a code already inside refused. */
@RunWith(RobolectricTestRunner.class)
public class InPresenterJobTest {
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";
    private MetroBackend backend;
    private Context context;

    /**
     * Stub view: initDialog(lines), the update success and the message dialog store their
     * arguments in fields the tests poll, and the rest do nothing; as an inner class, context()
     * returns the test's context.
     */
    class Screen implements InContract.View {
        List<MLine> lines;
        CloudBomInfoRes fixed;
        String dialog;

        @Override public void initDialog(List<MLine> lines) { this.lines = lines; }
        @Override public void initDialog(String lineNo, ArrayList<Station> stations) { }
        @Override public void cloudbomCloudbomupdatePostSucess(CloudBomInfoRes res) { fixed = res; }
        @Override public void showMessageDialog(String message) { dialog = message; }
        @Override public Context context() { return context; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMsg(String msg) { }
        @Override public void onError(String msg) { }
        @Override public ACache getACache() { return ACache.get(context); }
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The presenter's requests carry the token the backend issues at login, stored under
        // AUTHTOKEN.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
        // Removing the cached lines makes getLineAndStation go to the network.
        ACache.get(context).remove(InPresenter.LINES);
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep plus a main-looper idle, about five seconds; on
        // timeout it returns without failing, and the checks after it fail instead.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A valid code (server time 10 s ago, 60 minutes) whose flag byte is the given one. */
    private static void loadCode(String flag) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 116; i++) {
            // All 116 bytes are zero except byte 28, the flag: 40 there marks a code already
            // entered, as the second fix shows, and 80 one that is not.
            code.append(i == 28 ? flag : "00");
        }
        // Then the time, 0000003C (60) minutes and a zero word, in the layout the 128-byte test
        // uses.
        code.append(ConvertUtil.intToHex(ConvertUtil.getUnixTimestamp() - 10)).append("0000003C").append("00000000");
        MetroQrCodeOperator.initQrCode(code.toString(), KEY, "", Data8018.json, true, true);
    }

    private static CloudBomInfoReq entryFix() {
        CloudBomInfoReq req = new CloudBomInfoReq();
        req.stationCode = "0123";
        // The code string of the code just loaded, so each fix carries the flag set by loadCode.
        req.qrcodeStr = SHQRCode128.getQrCodeStr();
        req.updateTime = "20261216120000";
        // Type 1 is the entry fix.
        req.updateType = "1";
        return req;
    }

    @Test
    public void linesComeFromTheNetworkWhenNoneAreCached() throws Exception {
        InPresenter presenter = new InPresenter(new DataService(context));
        Screen screen = new Screen();
        presenter.attachView(screen);
        presenter.getLineAndStation();
        await(() -> screen.lines != null);
        assertFalse(screen.lines.isEmpty());
        assertFalse(screen.lines.get(0).lineNo.isEmpty());
    }

    @Test
    public void entryFixIsSentAndACodeInsideIsRefused() throws Exception {
        InPresenter presenter = new InPresenter(new DataService(context));
        Screen screen = new Screen();
        presenter.attachView(screen);

        loadCode("80");
        presenter.cloudbomCloudbomupdatePost(entryFix());
        await(() -> screen.fixed != null);
        // The fixed code starts with flag 40 and the requested station 0123.
        assertTrue(screen.fixed.qrcodeData.startsWith("400123"));

        // Flag 40 means the code is already inside, so the same request is refused with a dialog
        // and no fix.
        loadCode("40");
        presenter.cloudbomCloudbomupdatePost(entryFix());
        await(() -> screen.dialog != null);
        assertEquals("The entry is recorded already.", screen.dialog);
    }
}
