/*
 * Runs MainActivity against one backend shared by the whole class, started in @BeforeClass and
 * stopped in @AfterClass. The base URL is given both as the RpcService.BASE_URL_PROPERTY system
 * property and through setBaseUrl. The first test selects each of the five tabs in turn and needs
 * a visible, added fragment for each. The second pushes a message and follows the notification's
 * content intent to the page it opens.
 */
package com.app.shanghai.metro.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.bean.PushMsgBean;
import com.app.shanghai.metro.ui.rightsandinterests.MyRightsInterestsTotalActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MetroBackend;

import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher opens on a tab, and each of the five tabs shows its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static MetroBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void everyTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 0; tab < 5; tab++) {
            activity.mNavigationView.setSelectTab(tab);
            // Idling after each selection lets the tab's fragment transaction run before the
            // fragments are scanned.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The last fragment in the list that is added and not hidden counts as shown, so
                // fragments of earlier, now hidden tabs are passed over.
                if (!f.isHidden() && f.isAdded()) shown = f;
            }
            assertNotNull("tab " + tab, shown);
            // isShown also needs every ancestor to be visible, so a fragment added inside a hidden
            // container fails here.
            assertTrue("tab " + tab, shown.getView() != null && shown.getView().isShown());
        }
    }

    /** A pushed message shows as a notification that opens its page when tapped. */
    @Test
    public void aPushShowsANotificationThatOpensItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test expects this message, with target messageTarget_7, to post a notification that
        // opens MyRightsInterestsTotalActivity; the first notification posted is the one read
        // back.
        activity.pushMsg(new PushMsgBean("messageTarget_7", "Rights", "New rights for you", "0026"));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent is unwrapped through its shadow to the saved Intent,
        // whose component names the page a tap would open.
        assertEquals(MyRightsInterestsTotalActivity.class.getName(), shadowOf(shadowOf(manager).getAllNotifications().get(0)
                .contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
