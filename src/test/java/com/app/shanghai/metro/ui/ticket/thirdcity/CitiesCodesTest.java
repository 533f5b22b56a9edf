/*
 * Calls the Hefei and Beijing open presenters directly, with no screen, against a local
 * MetroBackend. The rider's token is kept in ACache under AUTHTOKEN. Each presenter is given a
 * view from the Recorder family, which turns the callbacks a test cares about into strings in the
 * shared events list. await runs the main looper until enough events have arrived and returns the
 * list as text, so each test makes one plain comparison. Each test attaches its view before it
 * asks the presenter for anything.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.hefei.HeFeiTickPresenter;
import com.app.shanghai.metro.ui.ticket.thirdcity.hefei.HeFeiTicketContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing.BeiJingOpenContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing.BeiJingOpenPresenter;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** The other cities' ride-code jobs through their presenters against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CitiesCodesTest {

    private MetroBackend backend;
    private Context context;
    private DataService dataService;
    /**
     * Filled on the main thread by the view callbacks, in call order. JUnit builds a new test
     * instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Supplies the view methods that both contracts share. Only messages and errors are recorded,
     * as "msg ..." and "error ...", so loading calls never count towards await's target.
     */
    class Recorder {
        public Context context() { return context; }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMsg(String msg) { events.add("msg " + msg); }
        public void onError(String msg) { events.add("error " + msg); }
        public ACache getACache() { return ACache.get(context); }
    }

    class HeFei extends Recorder implements HeFeiTicketContract.View {
        @Override public void showAdvert(BannerAd a, BannerAd b, BannerAd c, BannerAd d, List<BannerAd> e, BannerAd f) { }
        @Override public void showChangeDialog(QrMarchant qrMarchant) { }
        /**
         * Records only whether the code starts with "HF", so the expected text "[code true]" needs
         * no exact code.
         */
        @Override public void showHeFeiQrcode(String qrInfo) { events.add("code " + qrInfo.startsWith("HF")); }
        @Override public void showNewCityTips(String tips) { }
        @Override public void showSjOpenList(List<QrMarchant> qrMarchants) { }
    }

    class BeiJingOpen extends Recorder implements BeiJingOpenContract.View {
        @Override public void openSuccess() { events.add("opened"); }
        @Override public void showPayChannelList(ArrayList<RPPayChannelBean> mList) { }
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The token the backend issues for this rider is placed in ACache before the DataService
        // exists, so the presenters' calls go out signed in.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
        dataService = new DataService(context);
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    /**
     * Up to 200 rounds, each a 20 ms sleep followed by a main-looper idle, which is about 4
     * seconds. The list's text, for example "[opened]", is returned on a timeout too, so a failed
     * assertion shows what did arrive.
     */
    private String await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events.toString();
    }

    @Test
    public void hefeiShowsTheCodeTheBackendIssues() throws Exception {
        // The rider registered with Hefei and signed a pay channel there.
        backend.put("city.registered.13800138000.340100", new JsonPrimitive(""));
        backend.put("city.signed.13800138000.340100.1", new JsonPrimitive(true));
        HeFeiTickPresenter presenter = new HeFeiTickPresenter(dataService);
        presenter.attachView(new HeFei());
        presenter.getHeFeiQrCode();
        assertEquals("[code true]", await(1));
        presenter.detachView();
    }

    @Test
    public void beijingOpeningEndsWhenTheChannelIsSynced() throws Exception {
        BeiJingOpenPresenter presenter = new BeiJingOpenPresenter(dataService);
        presenter.attachView(new BeiJingOpen());
        presenter.syncUserPayment("41");
        assertEquals("[opened]", await(1));
        // A second sync with an empty channel must end in a message rather than another "opened".
        // The await(2) text serves as the failure message.
        presenter.syncUserPayment("");
        assertTrue(await(2), events.get(1).startsWith("msg "));
    }
}
