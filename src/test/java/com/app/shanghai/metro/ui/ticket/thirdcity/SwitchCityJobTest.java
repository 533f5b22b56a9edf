/*
 * Robolectric tests drive the ticket tab's city switching against a local MetroBackend that setUp
 * starts, signs a rider into and marks Hefei as opened for. Each test builds a MainActivity,
 * selects tab 2 and then acts through one of two paths. One path runs through CityTotalActivity or
 * SwitchDialog, the lists of cities. The other runs through the SwitchCityDialog offer, which is
 * raised by a device location faked with amap.location system properties. Results are read from
 * the shown fragment, the next started activity and the stored current city.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.Manifest;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.suzhou.SuZhouTicketFragment;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.citytotal.CityTotalActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.hefei.HeFeiTicketFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.MetroBackend;

/** Switching the ticket tab's city: from the list of every city, and from the dialog that offers the rider's city. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCityJobTest {

    /**
     * The rider signed in by setUp, and the rider whose opened cities the backend keys record.
     */
    private static final String MOBILE = "13800138000";
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // A test that ends right after a bound click leaves ButterKnife's clicks off: on again.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Port 0 lets the backend pick a free port, so the base URL has to be read back from it
        // afterwards.
        backend = MetroBackend.start(0);
        // The URL is set both as a property and directly on RpcService, so RPC calls reach this
        // test's backend.
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, MOBILE);
        // A key of "city.opened.<mobile>.<cityCode>" marks that city as opened for that rider.
        // Only Hefei is marked here, and some tests add Suzhou.
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeHf.getCityCode(), new JsonPrimitive(""));
    }

    @After
    public void tearDown() {
        // The stored token and the location properties would otherwise carry into the next test
        // and change which rider and city it sees.
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
        for (String key : new String[] {"latitude", "longitude", "city", "cityCode", "adCode"}) {
            System.clearProperty("amap.location." + key);
        }
    }

    /**
     * Takes the last added, non-hidden fragment in the manager's order. It returns null when none
     * is shown.
     */
    private static Fragment ticketFragment(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) shown = f;
        }
        return shown;
    }

    @Test
    public void theCityListSwitchesToAnOpenedCityAndOpensAnother() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(2);
        NavigateManager.startCicyTotalAct(main);
        // startCicyTotalAct only records an intent under Robolectric, so the list activity is
        // built from that intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        CityTotalActivity list = Robolectric.buildActivity(CityTotalActivity.class, intent).setup().get();
        // Waits for the city list to load. Fewer than eleven entries means it has not loaded yet.
        JobTests.settle(() -> list.cities.size() > 10);
        RecyclerView rows = list.findViewById(R.id.recyOtherCity);
        // Measuring and laying the list out tall gives the rows view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        // If a city is missing, its index stays -1 and the lookups below throw instead of passing.
        int hefei = -1, wuxi = -1;
        for (int i = 0; i < list.cities.size(); i++) {
            if (CityCode.CityCodeHf.getCityCode().equals(list.cities.get(i).merchantId)) hefei = i;
            if (CityCode.CityCodeWx.getCityCode().equals(list.cities.get(i).merchantId)) wuxi = i;
        }
        // Hefei is opened because setUp marked it on the backend.
        assertTrue(list.cities.get(hefei).state);

        // Wuxi is not opened for this rider, so tapping it starts the common open screen rather
        // than switching.
        rows.findViewHolderForAdapterPosition(wuxi).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ThirdCityCommonOpenActivity.class.getName(), open.getComponent().getClassName());

        // Tapping the opened Hefei switches the main screen's ticket fragment and closes the list.
        rows.findViewHolderForAdapterPosition(hefei).itemView.performClick();
        JobTests.settle(() -> ticketFragment(main) instanceof HeFeiTicketFragment);
        assertTrue(ticketFragment(main) instanceof HeFeiTicketFragment);
        assertTrue(list.isFinishing());
    }

    /** The rider, on Hefei's ticket, stands in Suzhou (the device's last fix): the ticket tab offers Suzhou. */
    private static SwitchCityDialog suzhouOffered(MainActivity[] main) throws Exception {
        // The stored current city is Hefei with state true, so the ticket tab starts on Hefei's
        // ticket.
        QrMarchant hefei = new QrMarchant();
        hefei.merchantId = CityCode.CityCodeHf.getCityCode();
        hefei.state = true;
        AppUserInfoUitl.getInstance().saveCurrentCity(hefei);
        // Without the fine location permission, no fix is taken and no offer would appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These coordinates and codes place the fix in Suzhou. tearDown clears the same five keys.
        System.setProperty("amap.location.longitude", "120.6");
        System.setProperty("amap.location.latitude", "31.3");
        System.setProperty("amap.location.city", "苏州市");
        System.setProperty("amap.location.cityCode", "0512");
        System.setProperty("amap.location.adCode", "320508");

        // The activity goes back through the array because the method returns the dialog.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        main[0].mNavigationView.setSelectTab(2);
        // The offer shows once the fix is compared with the current city, so the test waits for
        // it.
        JobTests.settle(() -> ShadowDialog.getLatestDialog() instanceof SwitchCityDialog);
        return (SwitchCityDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theDialogOfferingTheCityTheRiderStandsInSwitchesToIt() throws Exception {
        // Marks Suzhou as opened before the offer is accepted, so accepting switches the ticket
        // instead of opening the city.
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeSz.getCityCode(), new JsonPrimitive(""));
        MainActivity[] main = new MainActivity[1];
        suzhouOffered(main).findViewById(R.id.tvYes).performClick();
        // Runs the work that the click posts to the main looper before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        JobTests.settle(() -> ticketFragment(main[0]) instanceof SuZhouTicketFragment);
        assertTrue(ticketFragment(main[0]) instanceof SuZhouTicketFragment);
        // The switch is also saved as the current QR type, not only shown.
        assertEquals(CityCode.CityCodeSz.getCityCode(), AppUserInfoUitl.getInstance().getCurrentQrType());
    }

    /** A city the rider hasn't opened: the dialog leads to its open screen, the ticket stays. */
    @Test
    public void theDialogOfferingACityNotOpenedLeadsToItsOpening() throws Exception {
        // Suzhou is never marked opened in this test.
        MainActivity[] main = new MainActivity[1];
        suzhouOffered(main).findViewById(R.id.tvYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ThirdCityCommonOpenActivity.class.getName(), open.getComponent().getClassName());
        // The ticket stays on Hefei's fragment after the open screen starts.
        assertTrue(ticketFragment(main[0]) instanceof HeFeiTicketFragment);
    }

    /** Offered Suzhou and declined, the rider is later offered Wuxi: confirming leads to Wuxi's opening, not Suzhou's. */
    @Test
    public void aLaterOfferLeadsToTheCityThenOffered() throws Exception {
        MainActivity[] main = new MainActivity[1];
        // tvNo declines the Suzhou offer. The Wuxi offer is then raised directly on the Hefei
        // fragment.
        suzhouOffered(main).findViewById(R.id.tvNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QrMarchant wuxi = new QrMarchant();
        wuxi.merchantId = CityCode.CityCodeWx.getCityCode();
        wuxi.cityName = "Wuxi";
        ((HeFeiTicketFragment) ticketFragment(main[0])).showChangeDialog(wuxi);
        // The latest dialog is now the Wuxi offer, so confirming it should carry Wuxi.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        Intent open = shadowOf(main[0]).getNextStartedActivity();
        // The merchant travels as a serializable extra. Its id must be Wuxi's, not the earlier
        // Suzhou's.
        assertEquals(wuxi.merchantId, ((QrMarchant) open.getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).merchantId);
    }

    /** A rider who hasn't opened Hefei, on Hefei's ride code: Hefei's open button in the list of cities leads to its opening. */
    @Test
    public void hefeisOpenButtonInTheCityListLeadsToItsOpening() throws Exception {
        // A second rider, for whom setUp marked no city as opened.
        JobTests.signIn(backend, "13900139000");
        QrMarchant hefei = new QrMarchant();
        hefei.merchantId = CityCode.CityCodeHf.getCityCode();
        // The state is left unset, so Hefei is stored as not opened.
        AppUserInfoUitl.getInstance().saveCurrentCity(hefei);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(2);
        JobTests.settle(() -> ticketFragment(main) instanceof HeFeiTicketFragment);
        // This view opens the SwitchDialog of cities.
        main.findViewById(R.id.ll_select_qrcode).performClick();
        // The dialog is found among the shown dialogs rather than as the latest one, and the test
        // waits until it is showing.
        JobTests.settle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SwitchDialog && d.isShowing()));
        SwitchDialog cities = (SwitchDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SwitchDialog).findFirst().get();
        RecyclerView rows = cities.findViewById(R.id.recyQrList);
        // Rows come from a backend call, so the test waits until the adapter holds more than ten
        // cities.
        JobTests.settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 10);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        // If no row shows "Hefei Metro", open stays null and the check below fails.
        View open = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (JobTests.shows(rows.getChildAt(i), "Hefei Metro")) open = rows.getChildAt(i).findViewById(R.id.tvOpen);
        }
        assertTrue(JobTests.shows(open, "Go to open"));
        // Tapping "Go to open" starts the open screen for Hefei itself.
        open.performClick();
        Intent opening = shadowOf(main).getNextStartedActivity();
        assertEquals(ThirdCityCommonOpenActivity.class.getName(), opening.getComponent().getClassName());
        assertEquals(hefei.merchantId, ((QrMarchant) opening.getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).merchantId);
    }
}
