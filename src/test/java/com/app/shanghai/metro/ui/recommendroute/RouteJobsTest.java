package com.app.shanghai.metro.ui.recommendroute;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.input.RoutePlaningReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** Planning a route between two stations and seeing its detail, as the trip tab starts them. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /** A screen to start others from, as the trip tab's activity does. */
    public static Activity starter() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent the starter's NavigateManager call built. */
    public static Intent started(Activity starter) {
        return shadowOf(starter).getNextStartedActivity();
    }

    /** The visible texts of the screen once text appears (or after 5 s). */
    public static List<String> textsOnceShown(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 250 && !texts.toString().contains(text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (view instanceof androidx.recyclerview.widget.RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 720, 2560);
            }
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    @Test
    public void planningBetweenTwoStationsListsTheLinesRidden() throws Exception {
        Activity starter = starter();
        NavigateManager.startRecommendRouteAct(starter,
                new RoutePlaningReq("Riverside", "121.4700,31.2100", "University", "121.5000,31.2300"));
        RecommendRouteAct screen = Robolectric.buildActivity(RecommendRouteAct.class, started(starter)).setup().get();
        List<String> texts = textsOnceShown(screen, "Line 2");
        System.out.println("TEXTS " + texts);
        assertTrue(texts.toString(), texts.toString().contains("Line 1"));
    }

    @Test
    public void aRouteOpensItsDetail() throws Exception {
        Activity starter = starter();
        NavigateManager.startRecommendRouteAct(starter,
                new RoutePlaningReq("Riverside", "121.4700,31.2100", "University", "121.5000,31.2300"));
        RecommendRouteAct list = Robolectric.buildActivity(RecommendRouteAct.class, started(starter)).setup().get();
        textsOnceShown(list, "Line 2");
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecommendRouteDetailAct detail = Robolectric.buildActivity(RecommendRouteDetailAct.class, started(list)).setup().get();
        List<String> texts = textsOnceShown(detail, "University");
        System.out.println("DETAIL " + texts);
        assertTrue(texts.toString(), texts.toString().contains("Central Square"));
    }
}
