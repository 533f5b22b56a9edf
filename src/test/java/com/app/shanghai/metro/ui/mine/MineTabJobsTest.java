/*
 * Drives the mine tab, tab 4 of MainActivity, against a local backend started before each test.
 * openTab builds the activity, selects the tab, takes the MineFragmentNew view and waits until it
 * shows a given name. The no-argument form signs in first and waits for the nickname "Metro
 * Rider". open clicks an entry on that view and builds the screen its intent names, so each test
 * calls openTab before open. Results are read both from screens and from what the backend holds
 * under "user/13800138000".
 */
package com.app.shanghai.metro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.aboutinfo.AboutInfoAct;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.mine.achievement.MyAchievenemtActivity;
import com.app.shanghai.metro.ui.mine.achievement.MyAchievenemtDetailActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import backend.MetroBackend;

/** The mine tab as the user opens it, signed in (or out): its entries open their screens, which show the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // The base URL is given both ways, as the RpcService.BASE_URL_PROPERTY system property and
        // through setBaseUrl.
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }


    /**
     * main and tab are set by openTab and read by open, so open works only after openTab in the
     * same test.
     */
    private MainActivity main;
    private View tab;

    private <T extends Activity> T open(int entry, Class<T> screen) {
        // Drains every intent already started, during setup or by an earlier open, so the one read
        // after the click belongs to this click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the activity started before the click
        }
        tab.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next started intent must exist and name the expected screen; the built activity is
        // returned so the test can go on inside it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private void openTab() throws InterruptedException {
        JobTests.signIn(backend, "13800138000");
        // The signed-in tab is ready once the nickname "Metro Rider" shows.
        openTab("Metro Rider");
    }

    private void openTab(String name) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The view of the MineFragmentNew found among the fragments becomes the view that open
            // clicks in.
            if (f instanceof MineFragmentNew) tab = f.getView();
        }
        // settle is followed by its own assert, so a wait that ends without the name fails the
        // test here.
        JobTests.settle(() -> JobTests.shows(tab, name));
        assertTrue(JobTests.shows(tab, name));
    }

    @Test
    public void theEntriesOpenTheirScreens() throws Exception {
        openTab();
        open(R.id.ivSet, SettingActivity.class);
        open(R.id.tvAboutInfo, AboutInfoAct.class);
        open(R.id.tvCollection, CollectionActivity.class);
        // The extension entry is switched off in systemConfig.json: a notice instead of the screen.
        tab.findViewById(R.id.tvExenFunction).performClick();
        // The notice is matched against the extendFunctionTips string resource rather than fixed
        // wording.
        String tips = main.getString(R.string.extendFunctionTips);
        JobTests.settle(() -> ShadowDialog.getLatestDialog() != null && JobTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tips));
        assertTrue(JobTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tips));
    }

    @Test
    public void signedOutTheProfileEntryOpensSignIn() throws Exception {
        // The session is cleared before the tab is built, so the tab is expected to show the
        // login_or_register text in place of a name.
        AppUserInfoUitl.getInstance().loginOut();
        openTab(RuntimeEnvironment.getApplication().getString(R.string.login_or_register));
        // The login page opens once the phone-state permission request resolves: granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        open(R.id.layUserInfo, UserLoginActivity.class);
    }

    @Test
    public void achievementsAndTheirDetail() throws Exception {
        openTab();
        MyAchievenemtActivity achievements = open(R.id.tvMenber, MyAchievenemtActivity.class);
        View screen = achievements.getWindow().getDecorView();
        JobTests.settle(() -> JobTests.shows(screen, "First ride"));
        assertTrue(JobTests.shows(screen, "First ride"));
        // Tapping tvRightTitle starts the detail screen, which is built from that intent and must
        // show the same achievement.
        achievements.tvRightTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(achievements).getNextStartedActivity();
        MyAchievenemtDetailActivity detail = Robolectric.buildActivity(MyAchievenemtDetailActivity.class, next).setup().get();
        assertTrue(JobTests.shows(detail.getWindow().getDecorView(), "First ride"));
    }

    /** The rider picks a head picture from the gallery and crops it: the profile, opened again, shows it from the backend. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenProfilePictureShows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTab();
        UserInfoActivity info = open(R.id.layUserInfo, UserInfoActivity.class);
        // The masked phone "138*****000", first three and last three digits kept, shows once the
        // profile has loaded.
        JobTests.settle(() -> JobTests.shows(info.getWindow().getDecorView(), "138*****000"));
        info.findViewById(R.id.layUserHead).performClick();
        // pickAndCrop returns the files it left on the phone; the settle then waits until the
        // backend holds the user's record.
        List<File> copies = JobTests.pickAndCrop(info);
        JobTests.settle(() -> backend.get("user/13800138000") != null);

        // The phone's copies gone (as on another phone), the picture still comes from the backend.
        for (File copy : copies) assertTrue(copy.delete());
        // The profile is opened afresh; with the local copies deleted, a picture can only come
        // from the backend.
        UserInfoActivity again = open(R.id.layUserInfo, UserInfoActivity.class);
        ImageView head = again.findViewById(R.id.imgUserHead);
        assertTrue(JobTests.await(() -> JobTests.picture(head) != null));
        Bitmap shown = JobTests.picture(head);
        // The centre pixel is read as ARGB; red above 200 and green below 60 means strongly red,
        // e.g. 0xFFF01010 has red 240 and green 16.
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 60);
    }

    @Test
    public void changingTheNickname() throws Exception {
        openTab();
        UserInfoActivity info = open(R.id.layUserInfo, UserInfoActivity.class);
        JobTests.settle(() -> JobTests.shows(info.getWindow().getDecorView(), "138*****000"));
        assertTrue(JobTests.shows(info.getWindow().getDecorView(), "Metro Rider"));
        // The three field labels must all show on the profile screen.
        for (String label : new String[] {"Nickname", "Phone number", "Gender"}) {
            assertTrue(label, JobTests.shows(info.getWindow().getDecorView(), label));
        }
        // Tapping tvNickName opens a dialog; after idling it is the latest dialog, holding
        // etNickName and tvSure.
        info.findViewById(R.id.tvNickName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etNickName)).setText("Night Owl");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // The new nickname is checked on screen and in the backend's stored user record, covering
        // both the view update and the saved value.
        JobTests.settle(() -> JobTests.shows(info.getWindow().getDecorView(), "Night Owl"));
        assertEquals("Night Owl", backend.get("user/13800138000").getAsJsonObject().get("nickname").getAsString());
        assertTrue(JobTests.shows(info.getWindow().getDecorView(), "Night Owl"));
    }
}
