package com.app.shanghai.metro.ui.mine.collect;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** The collections screen as the user opens it, signed in: the stations they collected are listed. */
@RunWith(RobolectricTestRunner.class)
public class CollectionScreenTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    @Test
    public void showsTheCollectedStations() throws Exception {
        backend.put("collections/13800138000", JsonParser.parseString("{\"stationCollectList\":[{\"stationCollectId\":\"S1\","
                + "\"collectFlag\":\"00\",\"collectName\":\"Lujiazui\",\"collectDesc\":\"2\"}],\"lineCollectList\":[]}"));
        Activity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = has(activity.getWindow().getDecorView(), "Lujiazui");
        }
        assertTrue(shown);
    }

    @Test
    public void aDeletedStationLeavesTheList() throws Exception {
        backend.put("collections/13800138000", JsonParser.parseString("{\"stationCollectList\":[{\"stationCollectId\":\"S1\","
                + "\"collectFlag\":\"00\",\"collectName\":\"Lujiazui\",\"collectDesc\":\"2\"},{\"stationCollectId\":\"S2\","
                + "\"collectFlag\":\"00\",\"collectName\":\"Xujiahui\",\"collectDesc\":\"1\"}],\"lineCollectList\":[]}"));
        Activity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        await(() -> has(decor, "Lujiazui"));
        View row = find(decor, "Lujiazui");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tvDelete).performClick();
        await(() -> !has(decor, "Lujiazui"));
        assertFalse(has(decor, "Lujiazui"));
        assertTrue(has(decor, "Xujiahui"));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean has(View view, String text) {
        return find(view, text) != null;
    }
}
