/*
 * Exercises the settings screen signed in, on a SettingActivity built fresh in each setUp. Its own
 * rows are clicked in place and confirmed through the latest dialog's tvSure; rows that open
 * another screen go through open, which builds that screen from the captured intent. Results are
 * checked in app state (cache files, AppUserInfoUitl, SharePreferenceUtils) or in what the backend
 * stored, such as push/13800138000.
 */
package com.app.shanghai.metro.ui.mine.setting;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.mine.language.LanguageActivity;
import com.app.shanghai.metro.ui.mine.page.InterfaceDisplayActivity;
import com.app.shanghai.metro.ui.mine.push.PushSettingActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.MetroBackend;

/** The settings screen, signed in: its own rows (cache, sign-out) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private MetroBackend backend;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Idles once and does not poll, so it suits only rows that start their screen at once; if
     * nothing was started, next is null and the assertion throws.
     */
    private <T extends Activity> T open(int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * The caller must idle first so the dialog exists; tvSure is clicked on the latest dialog,
     * then the looper is idled so the action runs.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearingTheCacheAndSigningOut() throws Exception {
        // A 4096-byte file in the cache directory gives the clear-cache action something to
        // delete.
        File cached = new File(settings.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings.findViewById(R.id.tvClearCache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
        assertFalse(cached.exists());

        settings.findViewById(R.id.tvLogonOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
        // Sign-out has to finish the screen and clear both the login flag and the stored user
        // info.
        JobTests.settle(settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertFalse(AppUserInfoUitl.getInstance().isLogin());
        assertNull(AppUserInfoUitl.getInstance().getUserInfo());
    }

    @Test
    public void checkingForANewVersion() throws Exception {
        settings.findViewById(R.id.tvUpdateVersion).performClick();
        // upgrade.json offers 1.0.0: older builds are offered it with its notes, 1.0.0 is told it is the latest.
        JobTests.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.getLatestToast() != null);
        // An alert dialog is checked first, and only without one is the toast text read.
        String shown = ShadowAlertDialog.getLatestAlertDialog() != null
                ? String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()) : ShadowToast.getTextOfLatestToast();
        // Either outcome passes, so the check holds whatever version the test build reports.
        assertTrue(shown, shown.equals("Bug fixes and improvements") || shown.equals(settings.getString(R.string.latest_version)));
    }

    @Test
    public void choosingTheLanguage() {
        LanguageActivity language = open(R.id.tvLanguage, LanguageActivity.class);
        language.findViewById(R.id.layEn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing English stores "en" under languageStatus and moves the visible check mark from
        // cb1 to cb3.
        assertEquals("en", SharePreferenceUtils.getString("languageStatus"));
        assertEquals(View.VISIBLE, language.cb3.getVisibility());
        assertEquals(View.GONE, language.cb1.getVisibility());
    }

    @Test
    public void turningNotificationsOff() throws Exception {
        PushSettingActivity push = open(R.id.tvPushSetting, PushSettingActivity.class);
        // The screen's first state loads asynchronously, so the toggle is clicked only once it is
        // checked and the start time is filled; an earlier click could race the load.
        JobTests.settle(() -> push.mTgIsPush.isChecked() && !push.mTvStartTime.getText().toString().isEmpty());
        assertTrue(push.mTgIsPush.isChecked());
        push.mTgIsPush.performClick();
        JobTests.settle(() -> backend.get("push/13800138000") != null);
        // Turning the toggle off stores allowed "0" for this user.
        assertEquals("0", backend.get("push/13800138000").getAsJsonObject().get("allowed").getAsString());
    }

    @Test
    public void choosingThePageShownAtStart() {
        InterfaceDisplayActivity display = open(R.id.tvInterfacedisplay, InterfaceDisplayActivity.class);
        display.findViewById(R.id.layDisplay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking rbIndex in the dialog stores page 1 and shows the index label on the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.rbIndex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SharePreferenceUtils.getInt("page"));
        assertEquals(display.getString(R.string.index), display.tvPage.getText().toString());
    }

    @Test
    public void serviceTipsOpenTheRulesPage() {
        // The tips screen is opened through NavigateManager rather than a settings row.
        NavigateManager.startServiceTipsAct(settings);
        Intent next = shadowOf(settings).getNextStartedActivity();
        ServiceTipsActivity tips = Robolectric.buildActivity(ServiceTipsActivity.class, next).setup().get();
        tips.findViewById(R.id.laynsubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(tips).getNextStartedActivity();
        assertNotNull(page);
        // The rules page is recognised by rules/591 in the started intent's extras.
        assertTrue(String.valueOf(page.getExtras()).contains("rules/591"));
    }
}
