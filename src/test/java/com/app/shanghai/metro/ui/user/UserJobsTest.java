/*
 * Password login and registration are driven through their screens under Robolectric against a
 * local MetroBackend, with the app's RPC base URL pointed at it for each test. Clicks start
 * network calls whose replies are handled on the main looper, so the await helper polls a
 * condition while idling the looper. Outcomes are checked on the screen (toast, finishing), in the
 * app's stored user info, and in the backend's own store.
 */
package com.app.shanghai.metro.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Signing in with the test account, and registering a new one, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // This is a new backend for each test, so the account registered below does not exist at
        // the start of another test.
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the base URL keeps later tests from reaching this stopped backend.
        RpcService.setBaseUrl(null);
    }

    /**
     * At up to 500 rounds of 20 ms this waits about ten seconds, twice SignInJobsTest's limit. It
     * returns silently on timeout, and the assertions that follow report the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSignsNobodyIn() throws Exception {
        // Signing out first ensures the isLogin check below reflects this attempt and not a
        // session left by another test.
        AppUserInfoUitl.getInstance().loginOut();
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        screen.mEtUserName.setText("13800138000");
        screen.mEtPassWord.setText("wrongpass1");
        screen.findViewById(R.id.tvLogin).performClick();
        // The waited-for text is the server's message shown as a toast, so the test passes only if
        // the screen displays what the backend sent.
        await(() -> "wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The rejected attempt must leave the app signed out.
        assertFalse(AppUserInfoUitl.getInstance().isLogin());
    }

    @Test
    public void loginWithTheTestAccountSignsInAndCloses() throws Exception {
        // No sign-out happens first, so the assertions below hold only because this click
        // succeeded.
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        screen.mEtUserName.setText("13800138000");
        screen.mEtPassWord.setText("metro1234");
        screen.findViewById(R.id.tvLogin).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Both the login flag and the stored mobile are checked, since finishing alone could come
        // from a different path.
        assertTrue(AppUserInfoUitl.getInstance().isLogin());
        assertEquals("13800138000", AppUserInfoUitl.getInstance().getMobile());
    }

    @Test
    public void registeringWithTheTextedCodeMakesTheAccount() throws Exception {
        UserRegisterActivity screen = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        screen.mEtPhone.setText("13500135000");
        screen.findViewById(R.id.tvGetCode).performClick();
        // The click's debounce is lifted on the main looper; the code may be stored before await idles it.
        shadowOf(Looper.getMainLooper()).idle();
        // The texted code appears in the backend under "code/<mobile>" once the get-code request
        // has been handled.
        await(() -> backend.get("code/13500135000") != null);
        JsonElement code = backend.get("code/13500135000");
        assertNotNull(code);
        screen.mEtCode.setText(code.getAsString());
        screen.mEtPassword.setText("newpass123");
        screen.findViewById(R.id.tvRegister).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The success toast is checked by its exact text.
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // The new account must exist in the backend's store under "user/<mobile>", not only be
        // reported by the screen.
        assertNotNull(backend.get("user/13500135000"));
    }
}
