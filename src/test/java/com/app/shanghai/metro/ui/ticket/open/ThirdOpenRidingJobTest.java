/*
 * Opens riding for third-party cities through ThridOpenRidingActivity, which NavigateManager
 * starts with a CityCode's code, against a per-test backend with the rider signed in. Whether the
 * rider is signed for credit is set by storing credit/<mobile> in the backend, either before the
 * screen opens or followed by a pause and resume. Where the app turns to Alipay, the tests take
 * either the dialog carrying load_alipay_app or the toast reporting Alipay sign-in unavailable as
 * the outcome.
 */
package com.app.shanghai.metro.ui.ticket.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MetroBackend;

/** Opening riding in a third-party city: the credit sign asked of Alipay, then the city's card. */
@RunWith(RobolectricTestRunner.class)
public class ThirdOpenRidingJobTest {

    /**
     * One mobile is shared by sign-in and the credit key, so both refer to the same rider.
     */
    private static final String MOBILE = "13900139000";
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, MOBILE);
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Builds the screen from the intent NavigateManager makes for the city, so the city code
     * arrives exactly as the app passes it.
     */
    private ActivityController<ThridOpenRidingActivity> open(CityCode city) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startThridOpenRidingAct(host, city.getCityCode());
        return Robolectric.buildActivity(ThridOpenRidingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /**
     * True once the latest dialog's window shows the load_alipay_app text; JobTests.await's result
     * is returned so the caller can assert it.
     */
    private static boolean asksForAlipay(Activity screen) throws InterruptedException {
        String text = screen.getString(R.string.load_alipay_app);
        return JobTests.await(() -> ShadowDialog.getLatestDialog() != null
                && JobTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    @Test
    public void nanjingAsksAlipayForTheCreditSignThenForTheCard() throws Exception {
        ActivityController<ThridOpenRidingActivity> controller = open(CityCode.CityCodeNj);
        ThridOpenRidingActivity screen = controller.get();
        // Nanjing's tips must be the opennjqr text.
        assertEquals(screen.getString(R.string.opennjqr), screen.tvOpenTips.getText().toString());
        // A condition that never holds makes await run its full wait, giving the screen's startup
        // requests time to finish.
        JobTests.await(() -> false);
        // not signed for credit: the terms, then Alipay (not installed here) is asked for
        screen.tvOpenRiding.performClick();
        // Without credit, the open button leads to OpenSureActivity, whose confirmed terms then
        // lead to the Alipay dialog.
        OpenSureActivity terms = Robolectric.buildActivity(OpenSureActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        terms.mCbContract.setChecked(true);
        terms.tvSure.performClick();
        assertTrue(asksForAlipay(screen));

        // signed: the card is asked of Alipay, whose sign-in is refused here
        backend.put("credit/" + MOBILE, new JsonPrimitive(true));
        // Pausing and resuming makes the screen read the newly stored credit state; the full wait
        // after it lets that reply arrive.
        controller.pause().resume();
        JobTests.await(() -> false);
        screen.tvOpenRiding.performClick();
        assertTrue(JobTests.await(() -> "Alipay sign-in is not available".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hangzhouOffersTheChannelsAndConfirmsTheCityTerms() throws Exception {
        backend.put("credit/" + MOBILE, new JsonPrimitive(true));
        ThridOpenRidingActivity screen = open(CityCode.CityCodeHz).get();
        // The channel fragment is added straight into the content view with the Hangzhou code;
        // commitNow attaches it at once so its list can be polled.
        ThirdPayTypeFragment channels = ThirdPayTypeFragment.newInstance(CityCode.CityCodeHz.getCityCode());
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channels).commitNow();
        // Hangzhou must offer exactly three channels, with Alipay among them; the first row is
        // then clicked.
        assertTrue(JobTests.await(() -> channels.mRecyclerView.getAdapter() != null && channels.mRecyclerView.getAdapter().getItemCount() == 3));
        channels.mRecyclerView.measure(0, 0);
        channels.mRecyclerView.layout(0, 0, 720, 1280);
        assertTrue(JobTests.shows(channels.mRecyclerView, "Alipay"));
        channels.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(asksForAlipay(screen));

        screen.tvOpenRiding.performClick();
        Intent sure = shadowOf(screen).getNextStartedActivity();
        // The terms screen receives the city code under PARCELABLE_EXTRA_KEY.
        assertEquals(CityCode.CityCodeHz.getCityCode(), sure.getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY));
        OpenThirdSureActivity terms = Robolectric.buildActivity(OpenThirdSureActivity.class, sure).setup().get();
        // Sure clicked before the contract is checked must leave the terms open; only after
        // checking does the second click finish it.
        terms.tvSure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.isFinishing());
        terms.mCbContract.setChecked(true);
        terms.tvSure.performClick();
        assertTrue(terms.isFinishing());
        // confirmed: the Hangzhou card is asked of Alipay, whose sign-in is refused here
        assertTrue(JobTests.await(() -> "Alipay sign-in is not available".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
