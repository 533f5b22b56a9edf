/*
 * Runs the other cities' pay settings screens with Robolectric against a MetroBackend, signed in
 * as one rider. setUp turns ButterKnife's debounced clicks back on, starts the backend, points
 * RpcService at it and signs in. tearDown clears the token and stops the backend. Each test seeds
 * backend state with put or register and starts screens through NavigateManager or a hand-built
 * intent. It then follows each started activity with started. Lists are awaited with
 * JobTests.settle and given a fixed layout before their rows are clicked or searched with the
 * exact-text shows.
 */
package com.app.shanghai.metro.ui.payset;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.payset.other.PaySetOpenListActivity;
import com.app.shanghai.metro.ui.payset.other.PaySetOtherCityActivity;
import com.app.shanghai.metro.ui.payset.other.chongqing.ChargeBackChongQingAct;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenSureActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** The other cities' pay settings as the settings screen starts them, signed in, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class CityPaySettingsJobTest {

    /**
     * Backend keys built from this phone seed state for this rider only.
     */
    private static final String MOBILE = "13800138000";
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // A test that ends right after a bound click leaves ButterKnife's clicks off: on again.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets the reflective write reach the field, and setBoolean accepts a null
        // target because the field is static.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        backend = MetroBackend.start(0);
        // The backend's URL is set both as the system property named by RpcService and directly on
        // RpcService.
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        // Signing in comes last, after RpcService already points at this backend.
        JobTests.signIn(backend, MOBILE);
    }

    @After
    public void tearDown() {
        // The saved token is overwritten so that the next test does not start signed in as this
        // rider.
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    private static Activity started(Activity from) throws Exception {
        // If no activity was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean shows(View view, String text) {
        // Matches the whole text exactly, searching depth first through view groups; a text that
        // merely contains the target does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void layout(RecyclerView list) {
        // RecyclerView adds its row views only on layout, so measuring and then laying out at a
        // fixed 720 by 1280 px is what lets getChildAt return rows to click and search.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
    }

    @Test
    public void anOpenedCityListsItsDefaultChannelAndOpensItsChannels() throws Exception {
        // Seeds one opened city and one signed channel for this rider, keyed by the city code.
        backend.put("city.opened." + MOBILE + ".340100", new JsonPrimitive(""));
        backend.put("city.signed." + MOBILE + ".340100.1", new JsonPrimitive(true));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startPaySetOther(host);
        PaySetOtherCityActivity cities = (PaySetOtherCityActivity) started(host);
        // The city list loads asynchronously, so this waits until exactly one city is present and
        // its default channel reads Alipay.
        JobTests.settle(() -> cities.cities.size() == 1 && "Alipay".equals(cities.cities.get(0).defaultPayChannel));
        RecyclerView list = cities.findViewById(R.id.recyOtherCity);
        layout(list);
        assertTrue(shows(list, "Hefei"));
        assertTrue(shows(list, "Alipay"));

        list.getChildAt(0).performClick();
        Activity channels = started(cities);
        assertTrue(channels instanceof PaySetOpenListActivity);
        JobTests.settle(() -> shows(channels.getWindow().getDecorView(), "Opened"));
        assertTrue(shows(channels.getWindow().getDecorView(), "Opened"));
    }

    /** Beijing's pay list as the other cities' settings start it, its three channels listed. */
    private static RecyclerView beijingChannels() throws Exception {
        QrMarchant beijing = new QrMarchant();
        // Only the merchant id is set, and the pay list is expected to show three channels for it.
        beijing.merchantId = CityCode.CityCodeBj.getCityCode();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startPaySetListOther(host, beijing);
        RecyclerView pays = started(host).findViewById(R.id.recyPaySet);
        // Waiting for three items before layout matters, because laying out earlier would create
        // fewer row views.
        JobTests.settle(() -> pays.getAdapter().getItemCount() == 3);
        layout(pays);
        return pays;
    }

    /** A rider signs out after seeing Beijing's Alipay signed; the next rider's Beijing list shows that rider's channels, none signed. */
    @Test
    public void theNextRidersBeijingListShowsOnlyTheirChannels() throws Exception {
        // The signed map is stored under the first rider's phone only, so the second rider's list
        // has nothing signed to read.
        JsonObject signed = new JsonObject();
        signed.addProperty("31", "1");
        backend.put("subwaycode/paychannel/bj-" + MOBILE, signed);
        assertTrue(shows(beijingChannels(), "Signed"));
        // Signing out and back in as another phone checks that the next list is built from that
        // rider's data and not left over from the first.
        AppUserInfoUitl.getInstance().loginOut();
        JobTests.signIn(backend, "13900139000");
        RecyclerView next = beijingChannels();
        assertTrue(shows(next, "Go to open"));
        assertFalse(shows(next, "Signed"));
    }

    @Test
    public void tianjinsPaySettingsOpenAChannel() throws Exception {
        backend.put("city.opened." + MOBILE + ".120000", new JsonPrimitive(""));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startPaySetOther(host);
        PaySetOtherCityActivity cities = (PaySetOtherCityActivity) started(host);
        JobTests.settle(() -> cities.cities.size() == 1);
        RecyclerView list = cities.findViewById(R.id.recyOtherCity);
        layout(list);
        list.getChildAt(0).performClick();
        Activity channels = started(cities);
        RecyclerView pays = channels.findViewById(R.id.recyPaySet);
        JobTests.settle(() -> pays.getAdapter().getItemCount() == 3);
        layout(pays);

        // Alipay: the rider confirms the agreement, the Tianjin platform signs it.
        pays.getChildAt(0).performClick();
        // The confirmation screen is built by hand from the started intent, so the test can tick
        // its checkbox and read its result.
        Intent intent = shadowOf(channels).getNextStartedActivity();
        ThirdCityCommonOpenSureActivity sure = Robolectric.buildActivity(ThirdCityCommonOpenSureActivity.class, intent).setup().get();
        sure.mCbContract.setChecked(true);
        sure.findViewById(R.id.tvSure).performClick();
        // Handing the result back with receiveResult plays the confirmation's return to the
        // channel screen, which is what lets signing carry on.
        shadowOf(channels).receiveResult(intent, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
        // Waits until the backend holds the signed record and the list also shows the opened
        // status text.
        JobTests.settle(() -> backend.get("tj.signed.tj-" + MOBILE + ".102") != null && shows(pays, "已开通"));
        assertTrue(shows(pays, "已开通"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chongqingChargeBackOrderIsKept() throws Exception {
        // From the other cities' pay settings: the opened Chongqing leads to its charge-back order.
        backend.put("city.opened." + MOBILE + ".500000", new JsonPrimitive(""));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startPaySetOther(host);
        PaySetOtherCityActivity cities = (PaySetOtherCityActivity) started(host);
        JobTests.settle(() -> cities.cities.size() == 1);
        RecyclerView list = cities.findViewById(R.id.recyOtherCity);
        layout(list);
        list.getChildAt(0).performClick();
        // The city row starts one screen, and that screen in turn starts the charge-back screen,
        // hence the two steps.
        ChargeBackChongQingAct screen = (ChargeBackChongQingAct) started(started(cities));
        JobTests.settle(() -> screen.payList.size() == 3);
        layout(screen.findViewById(R.id.recyChargeBack));
        ((RecyclerView) screen.findViewById(R.id.recyChargeBack)).getChildAt(2).performClick();
        // A refused save shows the refusal, not "saved".
        String setOrder = "com.bangdao.metro.travel.interconnectCQ.setPayOrder";
        // The accepting operation is kept so it can be registered again after the refusal.
        MetroBackend.Operation accepts = backend.operation(setOrder);
        // Until the kept operation is put back, every setPayOrder call is refused with this code
        // and message.
        backend.register(setOrder, call -> { throw new MetroBackend.Refusal("5001", "order not kept"); });
        screen.findViewById(R.id.tvChargeBackSave).performClick();
        JobTests.settle(() -> ShadowToast.showedToast("order not kept"));
        // A refused save must not also show the saved toast.
        assertFalse(ShadowToast.showedToast("Charge-back order saved"));
        backend.register(setOrder, accepts);
        screen.findViewById(R.id.tvChargeBackSave).performClick();
        JobTests.settle(() -> backend.get("cq.payOrder." + MOBILE) != null);
        // A trailing comma is stripped before comparing, so a stored "01,02,03," and "01,02,03"
        // both pass.
        assertEquals("01,02,03", backend.get("cq.payOrder." + MOBILE).getAsString().replaceAll(",$", ""));
        JobTests.settle(() -> ShadowToast.showedToast("Charge-back order saved"));
        assertTrue(ShadowToast.showedToast("Charge-back order saved"));

        // A new instance has to read the order back from the backend, so the saved order and not
        // the earlier screen decides which channel comes first.
        ChargeBackChongQingAct again = Robolectric.buildActivity(ChargeBackChongQingAct.class).setup().get();
        JobTests.settle(() -> again.payList.size() == 3);
        assertEquals("UnionPay", again.payList.get(0).ChannelName);
    }

    /** The system recreates a city's pay list (the phone turned): Xuzhou's, Lanzhou's and an interconnected city's come back as they were. */
    @Test
    public void aPayListKeepsItsCityWhenRecreated() throws Exception {
        // Each pair is a merchant id and an org id, and every one of them is marked interconnected
        // below.
        String[][] cities = {{"320300", "XZ0001"}, {"620100", "LZ0001"}, {"999998", "WZ0001"}};
        for (String[] city : cities) {
            QrMarchant merchant = new QrMarchant();
            merchant.merchantId = city[0];
            merchant.orgID = city[1];
            merchant.isInterconnection = true;
            // The intent is built by hand with the merchant as a parcelable extra, the way the
            // screen receives its city.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySetOpenListActivity.class)
                    .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, merchant);
            ActivityController<PaySetOpenListActivity> screen = Robolectric.buildActivity(PaySetOpenListActivity.class, intent).setup();
            // the city's announcement shown
            JobTests.settle(() -> shadowOf((WebView) screen.get().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
            List<String> after = new ArrayList<>();
            // The org id and the after list form the failure message, so whatever the helper
            // leaves in after is shown when a city fails.
            assertTrue(city[1] + " " + after, JobTests.keepsItsTextsWhenRecreated(screen, after));
        }
    }
}
