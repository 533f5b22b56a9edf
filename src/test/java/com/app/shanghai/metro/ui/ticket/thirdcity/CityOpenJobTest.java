package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing.BeiJingOpenFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/**
 * Opening riding in Beijing from its open screen, as the city list starts it: the rider picks a
 * pay channel, confirms the agreement, and the channel the rider has signed opens the city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityOpenJobTest {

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
    public void aSignedChannelOpensBeijing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QrMarchant beijing = new QrMarchant();
        beijing.merchantId = CityCode.CityCodeBj.getCityCode();
        NavigateManager.startThridCityCommonRidingAct(host, beijing);
        FragmentActivity screen = (FragmentActivity) started(host);
        BeiJingOpenFragment open = (BeiJingOpenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        assertNotNull(open);
        await(() -> open.recyOpenList.getAdapter().getItemCount() == 3);
        open.recyOpenList.measure(0, 0);
        open.recyOpenList.layout(0, 0, 720, 1280);

        // The Alipay channel (signed already): the agreement confirmed, the backend keeps it.
        open.recyOpenList.getChildAt(0).performClick();
        Activity sure = started(screen);
        sure.findViewById(R.id.tvSure).performClick();
        await(() -> open.successLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, open.successLayout.getVisibility());
        assertEquals("\"31\"", String.valueOf(backend.get("bj.payment.13800138000")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
