/*
 * Robolectric tests that drive the apology-letter screens against a MetroBackend started for each
 * test. setUp points RpcService at the backend's base URL and stores a login token in
 * AppUserInfoUitl. tearDown drains the main looper before stopping the backend, so queued
 * main-thread work still runs while it answers. Each test builds the next screen from the intent
 * its predecessor launched, taken with shadowOf(...).getNextStartedActivity(). After clicks the
 * test idles the main looper so posted work runs, and await covers conditions that depend on
 * backend answers.
 */
package com.app.shanghai.metro.ui.apologyletter;

import static com.app.shanghai.metro.JobTests.shows;
import static com.app.shanghai.metro.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.ui.apologyletter.detail.ApologyLetterDetailActivity;
import com.app.shanghai.metro.ui.apologyletter.detail.SendToEmailActivity;
import com.app.shanghai.metro.ui.apologyletter.emailsub.EmailSubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Letters of apology: the notice leads to the list once; a letter opens and goes to an email; email subscription. */
@RunWith(RobolectricTestRunner.class)
public class ApologyLetterJobsTest {

    /**
     * A new backend is started for every test, so state such as a stored subscription never
     * carries over between tests.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The same phone number keys the subscription the backend stores, which is checked later
        // under services/emailsub/13800138000.
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // The URL and token are reset so that tests run afterwards do not inherit this test's
        // server or session.
        RpcService.setBaseUrl(null);
        AppUserInfoUitl.getInstance().saveAuthToken("");
    }

    /**
     * Takes the class name of the next activity the given one started and removes it from the
     * shadow's queue, so repeated calls see successive launches; if nothing was started,
     * getComponent fails on null.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theNoticeLeadsToTheListOnlyTheFirstTime() {
        // A bare activity stands in as the launch point for NavigateManager.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startApologyLetterAct(home);
        Intent notice = shadowOf(home).getNextStartedActivity();
        assertEquals(ApologyLetterActivity.class.getName(), notice.getComponent().getClassName());

        ApologyLetterActivity letter = Robolectric.buildActivity(ApologyLetterActivity.class, notice).setup().get();
        // Confirming the notice must both start the list and finish the notice screen.
        letter.tvSure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApologyLetterListActivity.class.getName(), started(letter));
        assertTrue(letter.isFinishing());

        // The second launch from the same home skips the notice and opens the list directly, so
        // the first confirmation is remembered across calls.
        NavigateManager.startApologyLetterAct(home);
        assertEquals(ApologyLetterListActivity.class.getName(), started(home));
    }

    @Test
    public void aLetterOpensAndIsMailedToAValidAddress() throws Exception {
        ApologyLetterListActivity list = Robolectric.buildActivity(ApologyLetterListActivity.class, new Intent()).setup().get();
        // Rows appear only after the list loads from the backend, so the test waits for them
        // before clicking the first one.
        assertTrue(await(() -> list.recyApoloyLetter.getChildCount() > 0));
        list.recyApoloyLetter.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        ApologyLetterDetailActivity detail = Robolectric.buildActivity(ApologyLetterDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(detail.getWindow().getDecorView(), "trains on Line 2 ran up to 20 minutes late"));

        // The email button hands the next screen a file path under PARCELABLE_EXTRA_KEY, and that
        // file must already exist when the screen starts.
        detail.findViewById(R.id.btnEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertTrue(new File(mail.getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).isFile());

        SendToEmailActivity send = Robolectric.buildActivity(SendToEmailActivity.class, mail).setup().get();
        // Send is enabled only for a valid address, while the clear icon shows for any non-empty
        // text.
        send.editEmail.setText("not an address");
        assertFalse(send.tvSend.isEnabled());
        assertEquals(View.VISIBLE, send.imgClear.getVisibility());
        send.editEmail.setText("me@example.com");
        assertTrue(send.tvSend.isEnabled());
        // Clearing empties the field, hides the icon and disables send again.
        send.imgClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", send.editEmail.getText().toString());
        assertEquals(View.GONE, send.imgClear.getVisibility());
        assertFalse(send.tvSend.isEnabled());
    }

    @Test
    public void subscribingNeedsAnAddressAndIsKept() throws Exception {
        EmailSubscriptionActivity sub = Robolectric.buildActivity(EmailSubscriptionActivity.class, new Intent()).setup().get();
        // The initial tag "off" is set only after the subscription state is loaded, so the test
        // waits for it before interacting.
        assertTrue(await(() -> "off".equals(sub.tvSub.getTag())));
        sub.tvSub.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click without an address shows the invalid-email toast and leaves the state off.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals("off", sub.tvSub.getTag());

        sub.etEmial.setText("me@example.com");
        sub.tvSub.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("on", sub.tvSub.getTag());

        // A second screen opened after the backend has stored the subscription must load the saved
        // address, the "on" tag and the close label.
        assertTrue(await(() -> backend.get("services/emailsub/13800138000") != null));
        EmailSubscriptionActivity again = Robolectric.buildActivity(EmailSubscriptionActivity.class, new Intent()).setup().get();
        assertTrue(await(() -> "on".equals(again.tvSub.getTag())));
        assertEquals("me@example.com", again.etEmial.getText().toString());
        assertEquals(again.getString(R.string.closeEmailSubscriptions), again.tvSub.getText().toString());
    }

    @Test
    public void theToggleSubscribesAndUnsubscribes() throws Exception {
        EmailSubscriptionActivity sub = Robolectric.buildActivity(EmailSubscriptionActivity.class, new Intent()).setup().get();
        assertTrue(await(() -> "off".equals(sub.tvSub.getTag())));
        sub.etEmial.setText("me@example.com");
        // No looper idle is needed between the toggle clicks: the tag and label change at once,
        // and switching off restores the open label.
        sub.tgIsPush.performClick();
        assertEquals("on", sub.tvSub.getTag());
        // off again: closing the keyboard or picking a line afterwards must not subscribe anew
        sub.tgIsPush.performClick();
        assertEquals("off", sub.tvSub.getTag());
        assertEquals(sub.getString(R.string.openEmailSubscriptions), sub.tvSub.getText().toString());
    }
}
