/*
 * Exercises DayTicketPresenter without any activity: a stub view records what the presenter hands
 * it, while the presenter calls a MetroBackend through RpcService. setUp must point RpcService at
 * the backend and store an auth token in ACache before the presenter makes any call. tearDown
 * undoes both and stops the backend. Every asynchronous call is followed by polling until the stub
 * has recorded an answer.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MetroBackend;

/** The user's day tickets: one is activated, and a second one is refused while it is active. */
@RunWith(RobolectricTestRunner.class)
public class DayTicketJobTest {

    private MetroBackend backend;
    private Context context;

    /**
     * Records only the last list shown and whether a second activation was refused, and every
     * other callback does nothing. context() and getACache() read the test's field, so the stub
     * works only after setUp has set it.
     */
    class Tickets implements DayTicketContract.View {
        DayTicketRecordListRsp shown;
        boolean refusedSecond;

        @Override public void showTickRecordList(DayTicketRecordListRsp data) { shown = data; }
        @Override public void refresh() { }
        @Override public void showActiveMoreOne() { refusedSecond = true; }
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
        // The token goes under the cache key the presenter's requests are expected to read;
        // without it the calls would run signed out.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 seconds, and idles the main
        // looper each round so callbacks posted there run. On a timeout it returns without
        // failing, leaving the assertions after it to report.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anActivatedTicketMovesToTheUsableListAndASecondIsRefused() throws Exception {
        DayTicketPresenter presenter = new DayTicketPresenter(new DataService(context));
        Tickets tickets = new Tickets();
        presenter.attachView(tickets);
        presenter.getTicketRecordList("SPE_TICKET_01", 1, true);
        await(() -> tickets.shown != null);
        assertEquals(1, tickets.shown.suspending.size());

        DayTicketRecordModel oneDay = tickets.shown.suspending.get(0);
        // Cleared before each call so the wait below stops on the answer to this call and not on
        // the list already shown.
        tickets.shown = null;
        presenter.active(oneDay, "SPE_TICKET_01", 1, true);
        await(() -> tickets.shown != null);
        assertEquals(0, tickets.shown.suspending.size());
        assertEquals("R5001", tickets.shown.acticed.get(0).recordId);

        tickets.shown = null;
        presenter.getTicketRecordList("SPE_TICKET_03", 1, true);
        await(() -> tickets.shown != null);
        // The first ticket is still active, so activating this one must end in showActiveMoreOne
        // instead of a new list.
        presenter.active(tickets.shown.suspending.get(0), "SPE_TICKET_03", 1, true);
        await(() -> tickets.refusedSecond);
        assertTrue(tickets.refusedSecond);
    }
}
