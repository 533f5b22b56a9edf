package com.app.shanghai.metro.ui.bomXiaMen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ningbo.NingBoActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ningbo.NingBoTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.xiamen.XiaMenTicketFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.quavevo.xmbrtlib.XMBRTLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Xiamen's self-service ticket update from its ride menu, and the Ningbo ride screen. */
@RunWith(RobolectricTestRunner.class)
public class XiaMenBomJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
        AppUserInfoUitl.getInstance().saveUserInfo(RpcService.getRpcProxy(MetroApiService.class).userGetuserinfoGet());
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void theXiamenRideMenuLeadsToTheEntryAndExitUpdates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QrMarchant xiamen = new QrMarchant();
        xiamen.merchantId = CityCode.CityCodeXm.getCityCode();
        xiamen.state = true;
        main.onChangeTicketFragment(xiamen);
        await(() -> XMBRTLib.getContext() != null);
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

        bom.findViewById(R.id.vIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started(bom) instanceof BomInXiaMenActivity);
        bom.findViewById(R.id.vOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started(bom) instanceof BomOutXiaMenActivity);
    }

    @Test
    public void ningboShowsItsTicketFragment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigateManager.startNingboAct(main);
        NingBoActivity ningbo = (NingBoActivity) started(main);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = ningbo.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        assertTrue(shown instanceof NingBoTicketFragment);
        assertEquals(true, shown.getView().isShown());
    }
}
