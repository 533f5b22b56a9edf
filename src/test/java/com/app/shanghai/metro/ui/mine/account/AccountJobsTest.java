/*
 * Drives the signed-in account screens end to end under Robolectric, against a MetroBackend
 * started for each test and set as RpcService's base URL. Each step goes through follow, which
 * clicks a view, waits for the screen to start its next activity, and builds that activity from
 * the captured intent, so every screen gets the extras the app really sent. After the UI steps,
 * the tests read the JSON the backend stored under keys such as user/, code/ and logoutApply/ to
 * check what was submitted.
 */
package com.app.shanghai.metro.ui.mine.account;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.mine.account.tieup.IdentityCardActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.TieUpNewPhoneActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.TieUpPhoneNumActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.TieUpSuccessActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeEnsureActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeReasonActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeSuccessActivity;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MetroBackend;

/** The account jobs of the settings screen, signed in: changing the phone, closing the account, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // Signing in before any activity is built lets every screen start in the signed-in state.
        JobTests.signIn(backend, "13800138000");
    }

    @After
    public void tearDown() {
        // Idling first runs callbacks still queued on the main looper while the backend still
        // answers, before it is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // Clearing the base URL means only the next setUp decides where RPC calls go.
        RpcService.setBaseUrl(null);
    }

    /** Clicks the view and starts, with the very intent, the screen that the click (or its answer from the backend) opens. */
    static <T extends Activity> T follow(Activity from, int view, Class<T> next) throws InterruptedException {
        from.findViewById(view).performClick();
        Intent intent = null;
        // Up to 250 passes with 20 ms sleeps allow about five seconds for a backend answer, and
        // the looper is idled on each pass so a posted callback that starts the screen can run.
        for (int i = 0; i < 250 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) Thread.sleep(20);
        }
        assertNotNull("nothing opened for " + next.getSimpleName(), intent);
        // Comparing the component class makes a click that opened some other screen fail here, not
        // later.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen's views are ready for
        // clicks.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Reaches account management from SettingActivity, the way a user does.
     */
    private static Activity accountManagement() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        return follow(settings, R.id.layAccountManagement, AccountManagementNewActivity.class);
    }

    /**
     * Runs a fixed 50 passes of about one second in all, with no exit test, for the steps where
     * nothing is expected to happen.
     */
    private static void waitIdle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void changingTheBoundPhoneAfterTheIdCheck() throws Exception {
        TieUpPhoneNumActivity bound = follow(accountManagement(), R.id.layChangethephonenumber, TieUpPhoneNumActivity.class);
        assertTrue(bound.tvContent.getText().toString().contains("13800138000"));
        IdentityCardActivity id = follow(bound, R.id.message_screen_btnAction, IdentityCardActivity.class);
        // This first ID number is refused: after waitIdle no screen may have been started.
        id.editId.setText("310101199001019999");
        id.findViewById(R.id.btnNext).performClick();
        waitIdle();
        assertNull(shadowOf(id).getNextStartedActivity());

        // With the second ID number the same button leads on to the new-phone screen.
        id.editId.setText("310101199001011234");
        TieUpNewPhoneActivity phone = follow(id, R.id.btnNext, TieUpNewPhoneActivity.class);
        phone.editPhone.setText("13700137000");
        phone.findViewById(R.id.tvGetCode).performClick();
        // The code request is asynchronous, so this polls up to about five seconds for the code
        // the backend stored under code/13700137000 and then types it in.
        for (int i = 0; i < 250 && backend.get("code/13700137000") == null; i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        phone.editCode.setText(backend.get("code/13700137000").getAsString());
        TieUpSuccessActivity done = follow(phone, R.id.btnNext, TieUpSuccessActivity.class);
        assertTrue(done.tvContent.getText().toString().contains("13700137000"));
        // The backend now holds the user under the new number, with userMobile set to it.
        assertEquals("13700137000", backend.get("user/13700137000").getAsJsonObject().get("userMobile").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closingTheAccountWithAReason() throws Exception {
        UnSubscribeActivity notice = follow(accountManagement(), R.id.laynsubscribe, UnSubscribeActivity.class);
        IdentityCardActivity id = follow(notice, R.id.message_screen_btnAction, IdentityCardActivity.class);
        id.editId.setText("310101199001011234");
        UnSubscribeReasonActivity reason = follow(id, R.id.btnNext, UnSubscribeReasonActivity.class);
        reason.editReason.setText("Moving abroad");
        UnSubscribeEnsureActivity ensure = follow(reason, R.id.btnCommit, UnSubscribeEnsureActivity.class);
        follow(ensure, R.id.message_screen_btnAction, UnSubscribeSuccessActivity.class);
        // The closing request is stored under the old number with the typed reason.
        assertEquals("Moving abroad", backend.get("logoutApply/13800138000").getAsJsonObject().get("reason").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changingThePassword() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ModifyPwdActivity modify = follow(settings, R.id.tvModifyPwd, ModifyPwdActivity.class);
        modify.mEtOldPwd.setText("metro1234");
        modify.mEtNewPwd.setText("changed123");
        // The confirmation differs from the new password (changed124 vs changed123), so nothing
        // may reach the backend and the password stays metro1234.
        modify.mEtCheckPwd.setText("changed124");
        modify.mTvSubmit.performClick();
        waitIdle();
        assertEquals("metro1234", password());

        // A wrong old password: the server's refusal shows and the screen stays.
        modify.mEtOldPwd.setText("notmine123");
        // Confirmation now matches, but the old password is wrong.
        modify.mEtCheckPwd.setText("changed123");
        modify.mTvSubmit.performClick();
        JobTests.settle(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertEquals("metro1234", password());

        modify.mEtOldPwd.setText("metro1234");
        modify.mTvSubmit.performClick();
        // Polls up to about five seconds for the screen to close after the successful change.
        for (int i = 0; i < 250 && !modify.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(modify.isFinishing());
        assertEquals("changed123", password());
    }

    /**
     * With no user/13800138000 record in the backend this returns metro1234, the password the
     * tests start from; otherwise it returns the stored password field.
     */
    private String password() {
        return backend.get("user/13800138000") == null ? "metro1234"
                : backend.get("user/13800138000").getAsJsonObject().get("password").getAsString();
    }
}
