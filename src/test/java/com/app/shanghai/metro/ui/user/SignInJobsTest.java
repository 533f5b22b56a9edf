/*
 * Sign-in flows are driven end to end under Robolectric against a local MetroBackend: code login,
 * password reset, country code choice, and Alipay sign-in with phone binding. Screens are reached
 * the way a user reaches them, by clicking an entry on UserLoginActivity and building the activity
 * from the intent it started. Texted codes are read from the backend's store under
 * "code/<mobile>". The polling await helper advances the main looper while network replies arrive,
 * and its timeout is silent, so every wait is followed by its own assertion.
 */
package com.app.shanghai.metro.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;
import com.app.shanghai.metro.ui.user.country.ChooseCountryActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;


/** Signing in with a texted code and resetting a forgotten password, each opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, and the app's RPC calls are pointed at its reported base
        // URL.
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Idling first lets main-thread work still queued from the test run while the backend is
        // up, before it stops.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // The base URL is cleared so no later test reaches a stopped server.
        RpcService.setBaseUrl(null);
    }

    /**
     * This waits at most 250 rounds of 20 ms, about five seconds, idling the main looper each
     * round. It returns silently on timeout, so a supplier that is never true, such as () ->
     * false, becomes a fixed wait of the full length.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the login screen opens when the entry is clicked, started with that very intent. */
    private static <T extends Activity> T openFromLogin(int entry, Class<T> screen) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // The click is followed by an idle, so a launch the login screen posts rather than makes
        // at once is still recorded.
        login.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        // The screen's class is checked first, so a wrong entry fails here with both class names
        // instead of with a cast error.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private String textedCode(String mobile) throws InterruptedException {
        // The backend stores the latest code it texted under "code/<mobile>", which appears once
        // the request from the get-code click has been handled.
        await(() -> backend.get("code/" + mobile) != null);
        // The assert turns a timed-out wait into a clear failure instead of a NullPointerException
        // on the next line.
        assertNotNull(backend.get("code/" + mobile));
        return backend.get("code/" + mobile).getAsString();
    }

    @Test
    public void signingInWithATextedCode() throws Exception {
        VerificationLoginActivity screen = openFromLogin(R.id.tvCodeLogin, VerificationLoginActivity.class);
        screen.mEtPhone.setText("13800138000");
        screen.findViewById(R.id.tvGetCode).performClick();
        String code = textedCode("13800138000");

        // The test picks a code guaranteed to differ from the real one: "111111" if the texted
        // code happens to be "000000", otherwise "000000".
        screen.mEtCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tvLogin).performClick();
        // No state change marks a rejected login, so the full wait gives the reply time to arrive
        // before checking that the screen is still open.
        await(() -> false);
        assertFalse(screen.isFinishing());

        screen.mEtCode.setText(code);
        screen.findViewById(R.id.tvLogin).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The signed-in mobile is read from the app's stored user info, so the screen closing
        // alone is not taken as success.
        assertEquals("13800138000", AppUserInfoUitl.getInstance().getMobile());
    }

    @Test
    public void resettingAForgottenPassword() throws Exception {
        ForgotPwdActivity screen = openFromLogin(R.id.tvForgetPwd, ForgotPwdActivity.class);
        screen.mEtPhone.setText("13800138000");
        screen.findViewById(R.id.tvGetCode).performClick();
        screen.mEtCode.setText(textedCode("13800138000"));
        // The test expects "short1" to be rejected and the screen to stay open.
        screen.mEtPassword.setText("short1");
        screen.findViewById(R.id.tvSubmit).performClick();
        await(() -> false);
        assertFalse(screen.isFinishing());

        screen.mEtPassword.setText("renewed123");
        screen.findViewById(R.id.tvSubmit).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The backend keeps each account under "user/<mobile>", and the password saved there must
        // be the new one.
        assertEquals("renewed123", backend.get("user/13800138000").getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void choosingTheCountryCodeOfTheNumber() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tvCountry).performClick();
        // The country picker is started for a result, so the intent comes from the for-result
        // record and is reused below to route the reply.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        ChooseCountryActivity chooser = Robolectric.buildActivity(ChooseCountryActivity.class, next).setup().get();
        chooser.findViewById(R.id.ivSearch).performClick();
        // Typing "44" into the search box after opening search narrows the list; the idle applies
        // the filter.
        chooser.etSearch.setText("44");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.recyCountry;
        // A RecyclerView creates child rows only after measure and layout, and nothing lays it out
        // here, so a fixed 720 by 1200 pass is made by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        View row = null;
        // The visible rows are scanned for the one whose tvCode reads "+44"; the loop stops at the
        // first match.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.tvCode);
            if (code != null && "+44".contentEquals(code.getText())) row = list.getChildAt(i);
        }
        assertNotNull(row);
        row.performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver the result on its own, so the chooser's result code and
        // intent are passed back to the login screen against the original request intent.
        shadowOf(login).receiveResult(next, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(login.tvCountry.getText().toString().endsWith("(+44)"));
    }

    @Test
    public void bindingAPhoneToAnAlipaySignIn() throws Exception {
        // Alipay's app hands back an auth code (its stand-in refuses unless a test answers for it).
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=true&result_code=200&auth_code=A42");
        // This makes AuthTask return the map above as its answer, so the login screen receives an
        // auth code without the Alipay app.
        AuthTask.setResultForTest(authorised);
        try {
            // No phone is bound to that Alipay account yet: the login screen opens the binding.
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
            login.findViewById(R.id.tvAliPayLogin).performClick();
            // The wait ends as soon as the login screen has started any activity; peek leaves it
            // in place for the next line to consume.
            await(() -> shadowOf(login).peekNextStartedActivity() != null);
            BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            bind.mEtPhone.setText("13600136000");
            bind.findViewById(R.id.tvGetCode).performClick();
            bind.mEtCode.setText(textedCode("13600136000"));
            // Idling before submit lets the code text take effect before the button is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            bind.findViewById(R.id.tvSubmit).performClick();
            await(bind::isFinishing);
            assertTrue(bind.isFinishing());
            assertEquals("13600136000", AppUserInfoUitl.getInstance().getMobile());

            // Signed out, the same Alipay account signs in at once.
            AppUserInfoUitl.getInstance().loginOut();
            UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
            again.findViewById(R.id.tvAliPayLogin).performClick();
            await(() -> "13600136000".equals(AppUserInfoUitl.getInstance().getMobile()));
            assertEquals("13600136000", AppUserInfoUitl.getInstance().getMobile());
            // The second Alipay sign-in must not open the binding screen or any other.
            assertEquals(null, shadowOf(again).getNextStartedActivity());
        } finally {
            // The test answer is cleared even if an assertion failed, so other tests see
            // AuthTask's normal behaviour.
            AuthTask.setResultForTest(null);
        }
    }
}
