/*
 * Drives the wallet presenters directly with a DataService, with no activity. The views are small
 * recorders that append a string to the shared events list for each callback the test cares about,
 * and each test compares events.toString() with the expected order. setUp saves a login token in
 * ACache under AUTHTOKEN before creating the DataService, and tearDown removes it. await polls the
 * main looper until enough events have arrived.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.SystemConfigModel;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayContact;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayPresenter;
import com.app.shanghai.metro.ui.mine.wallet.debitmode.DebitModeContact;
import com.app.shanghai.metro.ui.mine.wallet.debitmode.DebitModePrenenter;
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

/** The wallet's jobs through their presenters and DataService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletPresentersTest {

    private MetroBackend backend;
    private Context context;
    private DataService dataService;
    /**
     * Shared by all recorder instances of one test; JUnit makes a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /** What every view does: records messages. */
    class Recorder implements BaseView {
        @Override public Context context() { return context; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        /**
         * Messages and errors are recorded too, so an unexpected one shows up in the compared list
         * and fails the assertion.
         */
        @Override public void showMsg(String msg) { events.add("msg " + msg); }
        @Override public void onError(String msg) { events.add("error " + msg); }
        @Override public ACache getACache() { return ACache.get(context); }
    }

    /**
     * Records only the balance and the pledge flag; the other callbacks do nothing, so they never
     * show up in the list.
     */
    class Wallet extends Recorder implements MyWalletContact.View {
        @Override public void showNetWorkError() { }
        @Override public void showMyWalletData(MetroPayAccountInfo data) { events.add("balance " + data.accountBalance); }
        @Override public void showIvAdvert(List<BannerAd> datas) { }
        @Override public void showLogo(String path) { }
        @Override public void showCardCenterAndTravelService(SystemConfigModel a, SystemConfigModel b, SystemConfigModel c, SystemConfigModel d,
                                                             SystemConfigModel e, SystemConfigModel f, SystemConfigModel g, SystemConfigModel h, String userId) { }
        @Override public void showPledgeAmount(boolean isShowNum) { events.add("pledge " + isShowNum); }
        @Override public void showUnionOpen() { }
        @Override public void showWechatOpen() { }
        @Override public void showAlipayOpen() { }
        @Override public void showUnionpay(String path) { }
    }

    class Pledge extends Recorder implements CashPledgePayContact.View {
        @Override public void showDepositValue(MetroPayAccountInfo data) { events.add("deposit " + data.pledgeAmount); }
        @Override public void reFundDepositSuccess() { events.add("refunded"); }
    }

    /**
     * Records each decision the debit presenter reaches, so the order of checks can be compared.
     */
    class Debit extends Recorder implements DebitModeContact.View {
        @Override public void arrearageToRecharge() { events.add("arrears"); }
        @Override public void closeAlipayFirst() { events.add("confirm close"); }
        @Override public void doCetrify(String signParams) { events.add("sign " + signParams); }
        @Override public void isCerdity(boolean isCerdity) { }
        @Override public void showMyWalletData(MetroPayAccountInfo data) { }
        @Override public void showSelectDialog() { events.add("close menu"); }
        @Override public void showTravelTypeList(TravelTypeRes data) { }
        @Override public void travelIsNotComplete() { events.add("trip open"); }
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The token must be in ACache before the DataService and presenters make calls.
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
     * Waits up to about four seconds for count events and returns the list either way, so a failed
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
    public void walletShowsTheAccountAndItsPledgeRow() throws Exception {
        MyWalletPresenter presenter = new MyWalletPresenter(dataService);
        presenter.attachView(new Wallet());
        presenter.initMyWalletData(null);
        // The balance and pledge flag come from what the backend holds for this account.
        assertEquals("[balance 25.50, pledge true]", await(2));
    }

    @Test
    public void pledgeRefundEmptiesThePledge() throws Exception {
        CashPledgePayPresenter presenter = new CashPledgePayPresenter(dataService);
        presenter.attachView(new Pledge());
        presenter.reFundDeposit();
        // Waiting for refunded first keeps the deposit read after the refund, so the two events
        // keep their order.
        await(1);
        presenter.getDeposit();
        assertEquals("[refunded, deposit 0.00]", await(2));
    }

    @Test
    public void creditRowSignsOrOffersClosingAndClosingNeedsNoDebtAndNoOpenTrip() throws Exception {
        DebitModePrenenter presenter = new DebitModePrenenter(dataService);
        presenter.attachView(new Debit());
        TravelTypeModel credit = new TravelTypeModel();
        credit.code = "CREDIT";
        credit.creditAuthLink = "link";
        // CREDIT with an auth link and no status records "sign link"; the same item with status
        // NORMAL records "close menu".
        presenter.checkAlypayStatus(credit);
        credit.statusCode = "NORMAL";
        presenter.checkAlypayStatus(credit);
        // A balance of -2.00 records "arrears"; 3.00 with no open trip records "confirm close".
        presenter.checkCloseAlypayStatus(context, "-2.00");
        presenter.checkCloseAlypayStatus(context, "3.00");
        // Waiting for these four events keeps the open-trip record from reaching the backend
        // before the earlier check has finished.
        await(4);
        backend.put("trip/13800138000", new JsonPrimitive(true));
        // With trip/13800138000 set to true, the same 3.00 balance now records "trip open".
        presenter.checkCloseAlypayStatus(context, "3.00");
        assertEquals("[sign link, close menu, arrears, confirm close, trip open]", await(5));
    }
}
