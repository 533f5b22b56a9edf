/*
 * Checks the ticket tab's two pickers and the prompt before opening another city, against a
 * backend started fresh for each test: the city list switching the tab to an opened city's
 * fragment, city codes that are shown and refreshed, a family ticket chosen to pay, and the
 * confirmation that leads to opening a city. Each test builds MainActivity signed in as MOBILE and
 * reads the shown fragment, the latest dialog and the app singleton. City codes are checked by
 * decoding the drawn image, and cityPicked holds the steps shared by the city tests.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.ui.ticket.open.ThridOpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity.AliPayInsdeTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.hefei.HeFeiTicketFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import backend.MetroBackend;

/** The ticket tab's switches: the city whose code is shown, and the family ticket that pays. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDialogsJobTest {

    /**
     * Every backend key in these tests is built from this number.
     */
    private static final String MOBILE = "13900139000";
    private MetroBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.rideReady();
        JobTests.signIn(backend, MOBILE);
    }

    @After
    public void tearDown() {
        // the family page is remembered by the app's singleton: later tests start on the ride code
        AppUserInfoUitl.getInstance().isCurrentFamilyPage = false;
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Gives the last added fragment that is not hidden, or null when there is none.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) shown = f;
        }
        return shown;
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        // A 4000-pixel-high layout gives every row a view holder, so
        // findViewHolderForAdapterPosition does not return null for the rows used here.
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCityListSwitchesTheTabToAnOpenedCity() throws Exception {
        // Marks Hefei as opened for the rider, so the list offers it as an opened city.
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeHf.getCityCode(), new JsonPrimitive(""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the ride tab, whose ll_select_qrcode view opens the city list.
        main.mNavigationView.setSelectTab(2);
        TicketFragmentNew tab = (TicketFragmentNew) shown(main);
        tab.getView().findViewById(R.id.ll_select_qrcode).performClick();
        assertTrue(JobTests.await(() -> ShadowDialog.getLatestDialog() instanceof SwitchDialog));
        SwitchDialog dialog = (SwitchDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyQrList);
        assertTrue(JobTests.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        // Every city is listed with its state: the rider picks Hefei, the opened one.
        List<?> cities = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int hefei = 0;
        // The row is found by its merchantId. If no row matches, get throws
        // IndexOutOfBoundsException and the test fails.
        while (!CityCode.CityCodeHf.getCityCode().equals(((QrMarchant) cities.get(hefei)).merchantId)) {
            hefei++;
        }
        clickRow(rows, hefei);
        assertTrue(JobTests.await(() -> shown(main) instanceof HeFeiTicketFragment));
        // Picking a city also saves its code as the current QR type.
        assertEquals(CityCode.CityCodeHf.getCityCode(), AppUserInfoUitl.getInstance().getCurrentQrType());
    }

    /** The rider, registered with the city through its own opening and signed, picks its row on the ride tab's switch: its code shows. */
    private AliPayInsdeTicketFragment cityPicked(String merchantId) throws Exception {
        // Puts both the registered key and a signed key ending in ".1" with true, so the city's
        // row leads to its code.
        backend.put("city.registered." + MOBILE + "." + merchantId, new JsonPrimitive(""));
        backend.put("city.signed." + MOBILE + "." + merchantId + ".1", new JsonPrimitive(true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(2);
        shown(main).getView().findViewById(R.id.ll_select_qrcode).performClick();
        assertTrue(JobTests.await(() -> ShadowDialog.getLatestDialog() instanceof SwitchDialog));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyQrList);
        assertTrue(JobTests.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        List<?> cities = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int row = 0;
        while (!merchantId.equals(((QrMarchant) cities.get(row)).merchantId)) {
            row++;
        }
        clickRow(rows, row);
        // The wait also requires a BitmapDrawable in the image, so read can take the bitmap from
        // it.
        assertTrue(JobTests.await(() -> shown(main) instanceof AliPayInsdeTicketFragment
                && ((AliPayInsdeTicketFragment) shown(main)).imgScanCode.getDrawable() instanceof BitmapDrawable));
        return (AliPayInsdeTicketFragment) shown(main);
    }

    /** Wenzhou, opened through its own opening, is picked on the switch: its own code shows, not Shanghai's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wenzhousRowShowsWenzhousCode() throws Exception {
        String wenzhou = CityCode.CityCodeWz.getCityCode();
        String read = read(cityPicked(wenzhou).imgScanCode.getDrawable());
        // The decoded text is the failure message, and it must begin with Wenzhou's city code.
        assertTrue(read, read.startsWith(wenzhou));
    }

    /**
     * The text of the code that the picture shows. The app scales the code smoothly, which greys the pixels where modules meet:
     * one threshold for the whole picture reads them all alike (a threshold per block, HybridBinarizer, splits them by what is
     * around them, and a few codes in a hundred then fail to read).
     */
    private static String read(Drawable shown) throws Exception {
        // The cast expects a BitmapDrawable, which cityPicked waits for before returning.
        Bitmap code = ((BitmapDrawable) shown).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(new RGBLuminanceSource(code.getWidth(),
                code.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** Qingdao's code, picked on the switch, is asked for again by itself, untapped (its code refreshes itself). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qingdaosCodeIsAskedForAgainWithoutATap() throws Exception {
        AliPayInsdeTicketFragment qingdao = cityPicked(CityCode.CityCodeQd.getCityCode());
        Drawable first = qingdao.imgScanCode.getDrawable();
        // Advancing the main looper clock 30 s brings the city's refresh due without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // A new drawable object shows that the image was set again.
        assertTrue(JobTests.await(() -> qingdao.imgScanCode.getDrawable() != first));
        // the server issues each code once: a Qingdao code other than the first is a new one asked for
        String again = read(qingdao.imgScanCode.getDrawable());
        // The text must still begin with Qingdao's code and differ from the first code's text.
        assertTrue(again, again.startsWith(CityCode.CityCodeQd.getCityCode()) && !again.equals(read(first)));
    }

    @Test
    public void aChosenFamilyTicketPaysAndShowsItsCode() throws Exception {
        // Two family tickets are marked OPEN for the rider, so the payer sheet lists two rows.
        backend.put("family/" + MOBILE + "/1", new JsonPrimitive("OPEN"));
        backend.put("family/" + MOBILE + "/2", new JsonPrimitive("OPEN"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(2);
        TicketFragmentNew tab = (TicketFragmentNew) shown(main);
        // Page 1 of the tab's pager is the family page, and showing it asks the backend for ticket
        // 1's code.
        tab.viewPager.setCurrentItem(1);
        assertTrue(JobTests.await(() -> backend.get("familycode/" + MOBILE + "/1") != null));
        assertTrue(JobTests.await(() -> tab.flSwitch.getVisibility() == android.view.View.VISIBLE));
        tab.flSwitch.performClick();
        assertTrue(JobTests.await(() -> ShadowDialog.getLatestDialog() instanceof SwitchPayTypeFamilyDialog));
        SwitchPayTypeFamilyDialog dialog = (SwitchPayTypeFamilyDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyView);
        assertTrue(JobTests.await(() -> rows.getAdapter().getItemCount() == 2));
        // Rows are counted from 0, so row 1 is ticket 2. Its code is then asked for and 2 becomes
        // the current index.
        clickRow(rows, 1);
        assertTrue(JobTests.await(() -> backend.get("familycode/" + MOBILE + "/2") != null));
        assertEquals(2, AppUserInfoUitl.getInstance().getCurrentQrCodeIndex());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void openingAnotherCityIsAskedFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is given Hangzhou's city code, and its second tip names Hangzhou.
        SwitchOpenDialog dialog = new SwitchOpenDialog(main, CityCode.CityCodeHz.getCityCode());
        dialog.show();
        assertTrue(dialog.tvTips2.getText().toString().contains(context.getString(R.string.hangzhou)));
        // Confirming starts the third-city opening screen with the city code as its extra and
        // closes the dialog.
        dialog.findViewById(R.id.tvYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThridOpenRidingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CityCode.CityCodeHz.getCityCode(), next.getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY));
        assertTrue(!dialog.isShowing());
    }
}
