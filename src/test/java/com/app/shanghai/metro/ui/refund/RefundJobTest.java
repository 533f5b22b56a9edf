/*
 * Runs the balance refund flow under Robolectric against a MetroBackend, logged in by saving the
 * backend's token for a phone number through AppUserInfoUitl. The balance page starts the refund
 * screen, submitting opens the refund detail with its two pages, and a second submission from the
 * same intent is answered with a toast.
 */
package com.app.shanghai.metro.ui.refund;

import static com.app.shanghai.metro.JobTests.shows;
import static com.app.shanghai.metro.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.mine.wallet.balance.BalanceActivity;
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

/** Balance refund: the balance page's balance is shown, applying shows the refunds in progress; a second application is refused while one runs. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobTest {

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
        // Resets the token to an empty string so that the next test starts without this login.
        AppUserInfoUitl.getInstance().saveAuthToken("");
    }

    @Test
    public void applyingShowsTheRefundsAndASecondIsRefused() throws Exception {
        // The balance page (25.50 yuan) hands its account to the refund screen, which shows the same balance.
        Activity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(await(() -> shows(balance.getWindow().getDecorView(), "25.50")));
        balance.findViewById(R.id.layRefund).performClick();
        Intent refundIntent = shadowOf(balance).getNextStartedActivity();
        ReFundActivity refund = Robolectric.buildActivity(ReFundActivity.class, refundIntent).setup().get();
        assertEquals("25.50", ((TextView) refund.findViewById(R.id.tvRefundBalance)).getText().toString());
        refund.findViewById(R.id.tvRefundSubmit).performClick();
        // Submitting closes the refund screen. The detail screen is then built from the next
        // intent the refund screen started.
        assertTrue(await(refund::isFinishing));

        com.app.shanghai.metro.ui.refund.detail.ReFundDetailActivity detail = Robolectric.buildActivity(
                com.app.shanghai.metro.ui.refund.detail.ReFundDetailActivity.class, shadowOf(refund).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> detail.viewPager.getAdapter() != null));
        assertEquals(2, detail.viewPager.getAdapter().getCount());
        // The second page holds the refunds in progress. The wait lasts until both the status and
        // the amount show on it.
        detail.viewPager.setCurrentItem(1);
        assertTrue(await(() -> shows(detail.getWindow().getDecorView(), "processing") && shows(detail.getWindow().getDecorView(), "25.50")));

        ReFundActivity again = Robolectric.buildActivity(ReFundActivity.class, refundIntent).setup().get();
        again.findViewById(R.id.tvRefundSubmit).performClick();
        // The second submission is refused because the first one is still processing.
        assertTrue(await(() -> "a balance refund is already in progress".equals(ShadowToast.getTextOfLatestToast())));
    }
}
