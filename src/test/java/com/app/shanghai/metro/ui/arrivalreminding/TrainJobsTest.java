package com.app.shanghai.metro.ui.arrivalreminding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.ui.LineJobsTest;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDdetailsActivity;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDetailNewActivity;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.MetroBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * A train of the line (as the arrival screen hands it on): where it runs to and in how long, its
 * stations, the stop to be reminded of, and the reminder when the train is next at that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {

    /** Lets a frame pass, so that ButterKnife's click debouncing is reset. */
    private static final java.time.Duration FRAME = java.time.Duration.ofMillis(100);

    private MetroBackend backend;
    /** The clock of the screens' polling (Rx's computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ShadowChoreographer.setPaused(true);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        NavigateManager.stopTrainRemindService(RuntimeEnvironment.getApplication());
        RxJavaPlugins.reset();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /** The bundle the arrival screen builds when a train on the line is tapped. */
    public static Intent trainIntent(Class<?> screen, String trainGroupId) {
        TrainDetail train = new TrainDetail();
        train.trainGroupId = trainGroupId;
        Bundle bundle = new Bundle();
        bundle.putSerializable("trainDetail", train);
        bundle.putString("lineNo", "01");
        bundle.putInt("upOrDown", 2);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, bundle);
    }

    /** The screen after its first poll of the line's trains (every 10 s). */
    private <T extends Activity> T polled(Class<T> screen, String trainGroupId, String text) throws Exception {
        T activity = Robolectric.buildActivity(screen, trainIntent(screen, trainGroupId)).setup().get();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        LineJobsTest.textsOnceShown(activity, text);
        return activity;
    }

    /** 60 s on, train 010411 runs from North Park to Central Square. */
    @Test
    public void trainDetailsCountDownToTheStationTheTrainRunsTo() throws Exception {
        backend.started -= 60_000;
        TrainDetailNewActivity screen = polled(TrainDetailNewActivity.class, "010411", "Central Square");
        assertEquals("Central Square", screen.tvStName.getText().toString());
        assertEquals(View.VISIBLE, screen.cvTime.getVisibility());

        List<String> all = LineJobsTest.textsOnceShown(LineJobsTest.clickOpens(screen, R.id.tvAll), "North Park");
        assertTrue(all.toString(), all.contains("Riverside") && all.contains("North Park"));
        // The way through the station where the train stops: the exits at either end of the platform.
        List<String> inStation = LineJobsTest.textsOnceShown(LineJobsTest.clickOpens(screen, R.id.ivIndoor), "Exit 2");
        assertTrue(inStation.toString(), inStation.contains("Central Square") && inStation.contains("Exit 2") && inStation.contains("Exit 5"));
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    @Test
    public void driverViewShowsTheStationTheTrainRunsTo() throws Exception {
        TrainDdetailsActivity screen = polled(TrainDdetailsActivity.class, "010203", "Old Market");
        assertTrue(LineJobsTest.textsOnceShown(screen, "Old Market").contains("Old Market"));
    }

    @Test
    public void aStopChosenForTheTrainRemindsWhenTheTrainIsNextThere() throws Exception {
        TrainDetailNewActivity screen = polled(TrainDetailNewActivity.class, "010203", "Old Market");
        screen.findViewById(R.id.tvSetRemind).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvToSet).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);

        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectDownStationActivity stops = (SelectDownStationActivity) LineJobsTest.start(pick);
        LineJobsTest.textsOnceShown(stops, "Old Market");
        int row = 2;   // up the line, towards its first station: North Park, Central Square, Old Market, Riverside
        assertEquals("Old Market", ((android.widget.TextView) stops.recyStation.getChildAt(row).findViewById(R.id.tvStation)).getText().toString());
        // The train came from Central Square: stations ahead of it can be chosen, the one it passed can't.
        assertTrue(stops.recyStation.getChildAt(3).findViewById(R.id.tvStation).isEnabled());
        assertTrue(!stops.recyStation.getChildAt(1).findViewById(R.id.tvStation).isEnabled());
        // Central Square, before the train's station in the list, can't be chosen.
        stops.recyStation.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        assertTrue(!stops.isFinishing());
        stops.recyStation.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        shadowOf(screen).receiveResult(pick, shadowOf(stops).getResultCode(), shadowOf(stops).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);

        assertEquals("Old Market", SharePreferenceUtils.getObject("trainRemindModel",
                com.app.shanghai.metro.spmodel.TrainRemindModel.class).getArriveStname());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        clock.triggerActions();
        for (int i = 0; i < 250 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void theStationReminderTellsTheStationWhereTheTrainStands() throws Exception {
        TrainDetailNewActivity screen = polled(TrainDetailNewActivity.class, "010411", "North Park");
        assertTrue(com.app.shanghai.metro.JobTests.waitFor(screen, "Arrived"));
        screen.findViewById(R.id.tvSetRemind).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        ((android.widget.CheckBox) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.checkBox)).setChecked(true);
        clock.triggerActions();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(com.app.shanghai.metro.JobTests.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        NavigateManager.stopStationRemindService(screen);
        assertEquals("Your train is arriving at North Park",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }

    /** The arrival screen of Central Square on line 1, towards the end of the line, as the line screen opens it. */
    private static ArrivalRemindingActivity centralSquareTowardsTheEnd() {
        Bundle bundle = new Bundle();
        bundle.putString("lineNo", "01");
        bundle.putString("stName", "Central Square");
        bundle.putInt("upOrDown", 2);
        bundle.putString("stNo", "0103");
        ArrivalRemindingActivity screen = Robolectric.buildActivity(ArrivalRemindingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArrivalRemindingActivity.class)
                        .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, bundle)).setup().get();
        return screen;
    }

    @Test
    public void arrivalRemindingShowsTheNextTrainsAndItsLinesNoticeInADialog() throws Exception {
        ArrivalRemindingActivity screen = centralSquareTowardsTheEnd();
        // The next train at the station, towards the end of the line, counts down.
        List<String> texts = LineJobsTest.textsOnceShown(screen, "1st train");
        assertTrue(texts.toString(), texts.contains("1st train") && texts.stream().anyMatch(t -> t.matches("0[23]:[0-5][0-9]")));
        // The first and last trains from the station towards that end (上行, the line's first station), then the other way:
        // a second answer of the backend's.
        texts = LineJobsTest.textsOnceShown(screen, "05:30");
        assertTrue(texts.toString(), texts.contains("05:30") && texts.contains("23:00") && texts.contains("(往R..."));
        screen.findViewById(R.id.layChangeDirection).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        texts = LineJobsTest.textsOnceShown(screen, "(往N...");
        assertTrue(texts.toString(), texts.contains("05:30") && texts.contains("(往N...") && !texts.contains("(往R..."));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.app.shanghai.metro.ui.arrivalreminding.dialog.RunInfoDialog && dialog.isShowing());
        assertEquals("Line 1: trains every 4 minutes this weekend for track work.",
                ((com.app.shanghai.metro.ui.arrivalreminding.dialog.RunInfoDialog) dialog).tvContent.getText().toString());
    }

    @Test
    public void aFourthTrainDueAtTheStationGetsAPage() throws Exception {
        // four trains due each way at the station, not just the next one
        MetroBackend.Operation next = backend.operation("com.bangdao.metro.travel.runTime.stationRunTime.get");
        backend.register("com.bangdao.metro.travel.runTime.stationRunTime.get", call -> {
            com.google.gson.JsonElement answer = next.answer(call);
            for (com.google.gson.JsonElement station : answer.getAsJsonObject().getAsJsonArray("myStationRunTimeModelList")) {
                for (com.google.gson.JsonElement line : station.getAsJsonObject().getAsJsonArray("stationRunTimes")) {
                    for (String way : new String[]{"upStationDetail", "downStationDetail"}) {
                        com.google.gson.JsonArray trains = line.getAsJsonObject().getAsJsonObject(way).getAsJsonArray("detailModelList");
                        for (int i = 0; trains.size() > 0 && i < 3; i++) trains.add(trains.get(0).deepCopy());
                    }
                }
            }
            return answer;
        });
        ArrivalRemindingActivity screen = centralSquareTowardsTheEnd();
        LineJobsTest.textsOnceShown(screen, "1st train");
        com.tmall.ultraviewpager.UltraViewPager pager = screen.arrivalView.findViewById(R.id.viewPager);
        assertEquals(4, pager.getViewPager().getAdapter().getCount());
        // swiped on to the third train, the pager lays out the fourth beside it
        pager.setCurrentItem(2, false);
        assertTrue(LineJobsTest.textsOnceShown(screen, "3rd train").contains("3rd train"));
        assertEquals(3, pager.getViewPager().getChildCount());
    }

    /** The first visible view under root that holds a train (text null) or shows text, or its nearest ancestor listening to clicks. */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (text == null ? root.getTag() instanceof TrainDetail
                : root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aStationsDirectionOpensItsArrivalsWhereATrainStandingOnTheLineShowsItHasArrived() throws Exception {
        com.app.shanghai.metro.output.Station station = new com.app.shanghai.metro.output.Station();
        station.stName = "Central Square";
        Activity details = Robolectric.buildActivity(com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity.class)
                        .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, station)).setup().get();
        // The direction towards Riverside (up), whose next station is Old Market.
        LineJobsTest.textsOnceShown(details, "North Park");
        find(details.getWindow().getDecorView(), "Old Market").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        Activity arrivals = LineJobsTest.start(shadowOf(details).getNextStartedActivity());
        assertTrue(arrivals instanceof ArrivalRemindingActivity);

        // The strip of the line's stations is swiped along until a train is on it.
        androidx.recyclerview.widget.RecyclerView strip = ((ArrivalRemindingActivity) arrivals).recyLine;
        View[] train = new View[1];
        assertTrue(com.app.shanghai.metro.JobTests.await(() -> {
            for (int i = 0; i < strip.getAdapter().getItemCount() && train[0] == null; i++) {
                strip.scrollToPosition(i);
                train[0] = find(strip, null);
            }
            return train[0] != null;
        }));
        train[0].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        Intent open = shadowOf(arrivals).getNextStartedActivity();
        assertEquals(TrainDetailNewActivity.class.getName(), open.getComponent().getClassName());
        TrainDetailNewActivity screen = Robolectric.buildActivity(TrainDetailNewActivity.class, open).setup().get();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // Train 010411 stands at North Park (the station it left is the one it runs to): it has arrived.
        assertTrue(com.app.shanghai.metro.JobTests.waitFor(screen, "Arrived"));
        List<String> texts = LineJobsTest.textsOnceShown(screen, "North Park");
        assertTrue(texts.toString(), texts.contains("Train 010411") && texts.contains("North Park"));
        assertEquals(View.GONE, screen.cvTime.getVisibility());
        // All the train's stations, the one where it stands marked.
        List<String> all = LineJobsTest.textsOnceShown(LineJobsTest.clickOpens(screen, R.id.tvAll), "North Park  Arrived");
        assertTrue(all.toString(), all.contains("North Park  Arrived") && all.contains("Riverside"));
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }
}
