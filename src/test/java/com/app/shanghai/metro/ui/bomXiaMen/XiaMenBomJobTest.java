/*
 * Drives Xiamen's ticket-update screens from the main activity's Xiamen ride tab against a local
 * backend. The tab's menu starts the update page, which starts the exit screen and then the entry
 * screen; each makes up a record at a picked station. A second test starts the Ningbo ride screen
 * and checks that its fragment is on screen. Each started screen is built from the intent its
 * parent queued, so every step depends on the one before it starting something.
 */
package com.app.shanghai.metro.ui.bomXiaMen;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ningbo.NingBoActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ningbo.NingBoTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.xiamen.XiaMenTicketFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;
import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.helpers.CodeInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.MetroBackend;

/**
 * Xiamen's self-service ticket update from its ride menu (outside the station an entry is made up,
 * inside an exit), and the Ningbo ride screen.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaMenBomJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // The base URL is set both as a system property and on RpcService.
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    private static Activity started(Activity from) throws Exception {
        // Takes the next intent that from queued and builds the activity named in it; from must
        // have started one, or the intent is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The loop condition tests for ViewGroup, so a leaf that is not a ListView gives null at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the first station of the first line, commits, and waits for the screen to close. */
    private static void makeUp(Activity screen, int stationView) throws Exception {
        screen.findViewById(stationView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        list(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        list(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        screen.findViewById(R.id.tvCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The commit's result comes back asynchronously, so the test waits for the screen to
        // finish before checking the toast.
        JobTests.settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("补票成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theXiamenRideMenuLeadsToTheEntryAndExitUpdates() throws Exception {
        // The rider registered with Xiamen and signed a pay channel there.
        backend.put("city.registered.13800138000.350200", new JsonPrimitive(""));
        backend.put("city.signed.13800138000.350200.1", new JsonPrimitive(true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QrMarchant xiamen = new QrMarchant();
        // A merchant carrying Xiamen's city code with state true switches the main screen to
        // Xiamen's ticket fragment.
        xiamen.merchantId = CityCode.CityCodeXm.getCityCode();
        xiamen.state = true;
        main.onChangeTicketFragment(xiamen);
        // The rider's key factor from Xiamen's server, which the make-up orders are signed with.
        JobTests.settle(() -> XMBRTLib.getContext() != null && CodeInfoStore.getCodeInfo() != null);
        // The Xiamen fragment is found among the main activity's fragments; its vMore opens the
        // ride menu, whose vBom starts the update page.
        XiaMenTicketFragment ticket = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof XiaMenTicketFragment) ticket = (XiaMenTicketFragment) f;
        }
        ticket.getView().findViewById(R.id.vMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.vBom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity bom = started(main);
        assertTrue(bom instanceof BomXiaMenActivity);

        // vOut leads to the exit screen, where the exit station is picked.
        bom.findViewById(R.id.vOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity out = started(bom);
        assertTrue(out instanceof BomOutXiaMenActivity);
        makeUp(out, R.id.tvOutStation);

        // Back on the update page, which is still open, vIn leads to the entry screen, so the
        // page's next started intent is the entry screen's.
        bom.findViewById(R.id.vIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity in = started(bom);
        assertTrue(in instanceof BomInXiaMenActivity);
        makeUp(in, R.id.tvInStation);
    }

    @Test
    public void ningboShowsItsTicketFragment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // startNingboAct queues NingBoActivity from main; idling after building it lets the
        // fragment transaction run before the container is read.
        NavigateManager.startNingboAct(main);
        NingBoActivity ningbo = (NingBoActivity) started(main);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = ningbo.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        assertTrue(shown instanceof NingBoTicketFragment);
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window.
        assertEquals(true, shown.getView().isShown());
    }
}
