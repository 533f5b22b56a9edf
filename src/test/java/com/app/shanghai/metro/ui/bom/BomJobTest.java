/*
 * Runs the cloud BOM fix end to end against a local backend. The ride tab's menu opens the BOM
 * page, and each of its two buttons starts a fix screen after a confirm dialog. Each fix screen
 * picks a station and submits. The entry fix runs before the exit fix, and each is checked in the
 * backend's stored request for the rider and in the nearest riding record.
 */
package com.app.shanghai.metro.ui.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.ui.bom.inStation.InActivity;
import com.app.shanghai.metro.ui.bom.outStation.OutActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.widget.RideMenuDialog;
import com.zenvono.library.SHQRCode128;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MetroBackend;

/** The cloud BOM as the ride tab's menu opens it: the missing entry, then the missing exit, fixed at a station picked. */
@RunWith(RobolectricTestRunner.class)
public class BomJobTest {
    private static final String RIDER = "13900139000";
    private MetroBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.rideReady();
        JobTests.signIn(backend, RIDER);
    }

    @After
    public void tearDown() {
        // Runs what the screens left queued on the main thread before signing out and stopping the
        // backend.
        shadowOf(Looper.getMainLooper()).idle();
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /** The attention dialog's confirm, then the screen the BOM page starts. */
    private static Intent confirmed(BomActivity bom, View button) {
        button.performClick();
        // the dialog's window is laid out and drawn before the rider reads it and confirms
        shadowOf(Looper.getMainLooper()).idle();
        // tvSure is the dialog's confirm; its click starts the fix screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call consumes the next started intent, so the two calls in the test get the screens
        // started by vIn and vOut in turn.
        return shadowOf(bom).getNextStartedActivity();
    }

    private static ListView list(View view) {
        // Depth-first search returning the first ListView met, or null when the tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the first line's first station and sends the fix; the screen closes once the fixed code is loaded. */
    private String fix(InActivity screen) throws Exception {
        // The station dialog is not there right away, so it is polled for before tvStation opens
        // it.
        assertTrue(JobTests.await(() -> screen.stationDialog != null));
        screen.tvStation.performClick();
        ListView stations = list(screen.stationDialog.getWindow().getDecorView());
        Object line = stations.getAdapter().getItem(0);
        stations.performItemClick(null, 0, 0);
        assertTrue(JobTests.await(() -> !line.equals(stations.getAdapter().getItem(0))));
        stations.performItemClick(null, 0, 0);
        screen.findViewById(R.id.tvBomSubmit).performClick();
        // The submit round trip is asynchronous; finishing and the success toast mark its end.
        assertTrue(JobTests.await(screen::isFinishing));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.submitSuccess)));
        // The code of the station picked, which the caller checks against the first four
        // characters of the riding record.
        return screen.stationCode;
    }

    @Test
    public void aMissingEntryThenAMissingExitAreFixedFromTheRideMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketFragmentNew) tab = (TicketFragmentNew) f;
        }
        // Waits for the ride code to be loaded before the menu is used.
        assertTrue(JobTests.await(() -> SHQRCode128.getQrCodeStr() != null));
        // vMore opens the ride menu dialog; its vBom starts BomActivity, whose intent is taken
        // from the main activity.
        tab.vMore.performClick();
        ((RideMenuDialog) ShadowDialog.getLatestDialog()).vBom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BomActivity bom = Robolectric.buildActivity(BomActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // no entry on the phone: "can't enter" leads to the exit fix, "can't exit" to the entry fix
        Intent exitFix = confirmed(bom, bom.vIn);
        assertEquals(OutActivity.class.getName(), exitFix.getComponent().getClassName());
        Intent entryFix = confirmed(bom, bom.vOut);
        assertEquals(InActivity.class.getName(), entryFix.getComponent().getClassName());

        // The backend stores the last request under cloudbom/ plus the rider's mobile; updateType
        // 1 marks the entry fix and 2 the exit fix.
        String entered = fix(Robolectric.buildActivity(InActivity.class, entryFix).setup().get());
        assertEquals("1", backend.get("cloudbom/" + RIDER).getAsJsonObject().get("updateType").getAsString());
        // The nearest entry record now starts with the picked station's four-character code.
        assertEquals(entered, RidingRecordDao.getNearestInName(context).inNumber.substring(0, 4));

        String left = fix(Robolectric.buildActivity(OutActivity.class, exitFix).setup().get());
        assertEquals("2", backend.get("cloudbom/" + RIDER).getAsJsonObject().get("updateType").getAsString());
        assertEquals(left, RidingRecordDao.getNearestOutName(context).outNumber.substring(0, 4));
    }
}
