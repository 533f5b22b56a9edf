/*
 * Exercises the lottery coupon screens under Robolectric, logged in through AppUserInfoUitl
 * against a MetroBackend. The first test lists the user's coupon, opens its help and then its
 * detail. The second test opens the no-coupon screen for a fare and follows it to the full rights
 * list. Each screen is built from the intent the previous one started.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import static com.app.shanghai.metro.JobTests.shows;
import static com.app.shanghai.metro.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** My lotteries: a coupon opens its detail and its help; a ride without a fitting coupon leads to all of them. */
@RunWith(RobolectricTestRunner.class)
public class LotteriesJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        AppUserInfoUitl.getInstance().saveAuthToken("");
    }

    @Test
    public void aCouponOpensItsDetailAndItsHelp() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startMyRightsInterestsTotalAct(home);
        Activity total = Robolectric.buildActivity(MyRightsInterestsTotalActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = total.findViewById(R.id.recyLotteries);
        // The backend's user has one coupon, so the list is ready once one row is laid out.
        assertTrue(await(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        // tv_detail's click starts the help screen before the row click starts the detail. Each
        // getNextStartedActivity call takes the next intent in that order.
        Activity help = Robolectric.buildActivity(MyLotteriesDetailsHelpActivity.class, shadowOf(total).getNextStartedActivity()).setup().get();
        assertTrue(shows(help.getWindow().getDecorView(), "Show the code at the ticket office"));

        list.getChildAt(0).performClick();
        MyLotteriesDetailsActivity detail = Robolectric.buildActivity(MyLotteriesDetailsActivity.class, shadowOf(total).getNextStartedActivity()).setup().get();
        assertEquals("2 yuan off a ride", detail.tv_title.getText().toString());
        assertEquals("2.00", detail.tv_price.getText().toString());
        // The code image is loaded off the main thread, so the test waits for the drawable instead
        // of checking it once.
        assertTrue(await(() -> detail.img_qr_code.getDrawable() != null)); // Glide decodes the code on its own thread
        assertEquals(View.VISIBLE, detail.rl_rule.getVisibility());
    }

    @Test
    public void aRideWithoutAFittingCouponLeadsToAllOfThem() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startMyRightsInterestsNoCouponsAct(home, 350);
        Activity none = Robolectric.buildActivity(MyRightsInterestsNoConpusActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("3.50", ((TextView) none.findViewById(R.id.tvTicketPrice)).getText().toString());
        none.findViewById(R.id.tvAllRights).performClick();
        // Only the target class is checked; the rights screen itself is not built.
        assertEquals(MyRightsInterestsActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }
}
