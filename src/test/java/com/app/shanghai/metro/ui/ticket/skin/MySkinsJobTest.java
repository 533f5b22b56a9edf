/*
 * Drives the skin screen end to end against a local MetroBackend. setUp points RpcService at the
 * backend and signs a rider in, and tearDown signs out, stops the backend and clears the URL. The
 * test asks NavigateManager to open the screen and builds it from the intent that call records. It
 * waits until the list holds two skins, switches to the second skin through the confirm dialog,
 * and then checks both the shown name and the skin the backend stored under the rider's key.
 */
package com.app.shanghai.metro.ui.ticket.skin;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Ride-code skins: the rider's skins listed, another one put to use. */
@RunWith(RobolectricTestRunner.class)
public class MySkinsJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13900139000");
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Polls up to 250 times, each round sleeping 20 ms of real time and then running 20 ms of
     * queued main-looper work, so it gives up after about 5 seconds. It returns silently either
     * way, so a timeout surfaces only in the assertion that follows.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void anotherSkinIsPutToUse() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startChangeSkinAct(host);
        // In Robolectric, startChangeSkinAct only records the intent; building the screen from
        // that intent starts it exactly as the app would launch it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MySkinsActivity screen = Robolectric.buildActivity(MySkinsActivity.class, intent).setup().get();
        await(() -> screen.skinRv.getAdapter() != null && screen.skinRv.getAdapter().getItemCount() == 2);
        assertEquals("官方默认皮肤", screen.defaultSkinNameTv.getText().toString());

        // Until it is measured and laid out, the RecyclerView has created no view holders, and
        // findViewHolderForAdapterPosition(1) would return null.
        screen.skinRv.measure(0, 0);
        screen.skinRv.layout(0, 0, 720, 1280);
        screen.skinRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemChangeSkinBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // Runs the work the confirm tap queued before polling for the new name.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "Night".equals(screen.defaultSkinNameTv.getText().toString()));
        assertEquals("Night", screen.defaultSkinNameTv.getText().toString());
        assertEquals("skin_night", backend.get("skin/13900139000").getAsString());
    }
}
