/*
 * Drives the bill presenters with a real DataService against the backend and checks what they hand
 * their views. Each view is a dynamic proxy that records every view method called with its first
 * argument; await() runs the main looper until a call with a given name appears, then removes and
 * returns it. The tests cover the paging of wallet bills under month headers, a city bill list
 * before and after sign-in, and a refused trip payment. tearDown removes the stored token, so each
 * test starts signed out.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SzBillDetail;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.ui.mine.wallet.detail.suzhou.SuZhouBillContract;
import com.app.shanghai.metro.ui.mine.wallet.detail.suzhou.SuZhouBillPresenter;
import com.app.shanghai.metro.ui.mine.wallet.detail.tianjin.TianJinBillContract;
import com.app.shanghai.metro.ui.mine.wallet.detail.tianjin.TianJinBillPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** The bill lists through their presenters, DataService and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillsPresenterTest {

    private MetroBackend backend;
    private Context context;
    /** What the view was told: method name and first argument. */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The backend URL goes both to RpcService and to a system property, since both are set
        // here.
        System.setProperty("metro.backend.url", backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty("metro.backend.url");
        // The token is removed so that the next test starts signed out, which the city bill test's
        // first check needs.
        ACache.get(context).remove("AUTHTOKEN");
    }

    private void signIn() {
        // Saves the token the backend issues for this mobile under AUTHTOKEN in ACache.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    /** A view that records what it is told. */
    private <V> V view(Class<V> type) {
        // context() returns the application and Object's own methods are answered in place
        // (identity equals, hashCode 0), so they are never recorded; every other call is recorded
        // and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("context")) {
                return context;
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            return null;
        }));
    }

    /** The first argument of the next call named name. */
    private Object await(String name) throws InterruptedException {
        // Up to 500 rounds of running the main looper and sleeping 10 ms; only the first matching
        // call is taken, so a second await with the same name waits for a new call.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    calls.remove(call);
                    return call[1];
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + name + " in " + calls.size() + " calls");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void walletBillsComeUnderMonthHeadersAndLoadMoreAppendsAfterTheLastRow() throws Exception {
        signIn();
        MyWalletDetailPresenter presenter = new MyWalletDetailPresenter(new DataService(context));
        presenter.attachView(view(MyWalletDetailContact.View.class));

        presenter.initWalletDetailInfo("", 2, null, true);
        List<PinnedHeaderEntity<UserAssetsFlowModel>> rows = (List<PinnedHeaderEntity<UserAssetsFlowModel>>) await("showWalletDetailData");
        // A header row has type 1 and shows its month; each data row has type 2 and shows its flow
        // id, so the first page is one month header and then two bills.
        assertEquals("[1 2026-12, 2 F1005, 2 F1004]", describe(rows));

        // Passing the last shown id, F1004, with false loads the next page; F1003 falls in an
        // earlier month, so a new header comes before it, after the rows already shown.
        presenter.initWalletDetailInfo("F1004", 2, null, false);
        rows = (List<PinnedHeaderEntity<UserAssetsFlowModel>>) await("showWalletDetailData");
        assertEquals("[1 2026-12, 2 F1005, 2 F1004, 1 2026-11, 2 F1003]", describe(rows));
    }

    private static String describe(List<PinnedHeaderEntity<UserAssetsFlowModel>> rows) {
        List<String> out = new ArrayList<>();
        for (PinnedHeaderEntity<UserAssetsFlowModel> row : rows) {
            // Shows the header name for type-1 rows and the bill's flow id for every other type.
            out.add(row.getItemType() + " " + (row.getItemType() == 1 ? row.getPinnedHeaderName() : row.getData().assetsFlowId));
        }
        return out.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cityBillsAreTheMerchantsAndNoneWithoutSignIn() throws Exception {
        SuZhouBillPresenter presenter = new SuZhouBillPresenter(new DataService(context));
        presenter.attachView(view(SuZhouBillContract.View.class));

        presenter.getSuZhouBillList("");
        // Before sign-in the presenter still calls showBillList, with an empty list.
        assertEquals(0, ((List<SzBillDetail>) await("showBillList")).size());

        signIn();
        presenter.getSuZhouBillList("");
        List<SzBillDetail> bills = (List<SzBillDetail>) await("showBillList");
        assertEquals("Suzhou Railway Station", bills.get(0).startStrationName);
    }

    @Test
    public void aTianjinTripIsNotPaidHere() throws Exception {
        signIn();
        TianJinBillPresenter presenter = new TianJinBillPresenter(new DataService(context));
        presenter.attachView(view(TianJinBillContract.View.class));

        presenter.tianJinOpen();
        // Opening the Tianjin bills lists the two trips on the backend.
        assertEquals(2, ((List<?>) await("showBillList")).size());

        presenter.tripPay("TJ2");
        // Paying a trip is refused, and the backend's message reaches the view through
        // tripPayFail.
        assertEquals("payment not completed", await("tripPayFail"));
    }
}
