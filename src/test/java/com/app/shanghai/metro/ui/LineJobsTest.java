/*
 * Drives the station, line, running-information, notice, indoor, Bluetooth-exit and riding-record
 * screens under Robolectric against a MetroBackend that each test starts. RpcService is pointed at
 * that backend, and the choreographer is paused, so frames pass only when a helper advances the
 * main looper. A test builds a screen directly, or builds the one that an earlier screen started
 * from the Intent it recorded, then polls its visible texts with textsOnceShown until an expected
 * text appears. The helpers textsOnceShown, start and clickOpens are public static, and setUp and
 * tearDown pair each test with a fresh backend.
 */
package com.app.shanghai.metro.ui;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.goout.BlueOutImageActivity;
import com.app.shanghai.metro.ui.indoor.InDoorActivity;
import com.app.shanghai.metro.ui.line.LineListActivity;
import com.app.shanghai.metro.ui.nearline.NearLineActivity;
import com.app.shanghai.metro.ui.ridingrecord.RidingRecordActivity;
import com.app.shanghai.metro.ui.running.RunInfoActivity;
import com.app.shanghai.metro.ui.runtimelist.LineListRunActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationmask.StationMaskActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** The station's own screens, the line lists and line details, running notices and riding records, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class LineJobsTest {

    /**
     * Replaced in every setUp and stopped in every tearDown.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // Set before any screen is built, so the screens' requests reach this test's backend.
        RpcService.setBaseUrl(backend.baseUrl());
        // Frames run only as textsOnceShown and clickOpens let the clock pass.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the base URL keeps later tests from reaching a backend that is already stopped.
        RpcService.setBaseUrl(null);
    }

    /** The visible texts of the screen once a text starting with text appears (or after 5 s). */
    public static List<String> textsOnceShown(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // At most 250 rounds of 20 ms, about 5 s. Matching is by prefix, so the caller may pass
        // only the start of a text. If the text never appears, the last snapshot is returned, and
        // the caller's assertion then prints what was on screen.
        for (int i = 0; i < 250 && texts.stream().noneMatch(t -> t.startsWith(text)); i++) {
            // The real sleep gives the backend time to answer off the main thread. Advancing the
            // looper then delivers that answer and the frames that draw it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Each round collects the texts afresh, so the list always shows the current screen.
            texts.clear();
            JobTests.collect(screen.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * The intent must name its component explicitly; the screen class is loaded by that name and
     * taken through the full setup lifecycle.
     */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that a click on view id of from opens. */
    public static Activity clickOpens(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        // A frame passes, so that ButterKnife's click debouncing is reset.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Takes the most recently started intent, so each call gets the screen that this click
        // opened. If the click started nothing, the intent is null and start fails.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * An explicit intent on the application context, as start needs.
     */
    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void stationDetailsOpenTheStationsFloorsFacilitiesToiletsAndRunningHours() throws Exception {
        // Only the name is set; the details screen loads everything else for that station from the
        // backend.
        Station station = new Station();
        station.stName = "Central Square";
        Activity details = Robolectric.buildActivity(StationDetailsActivity.class,
                to(StationDetailsActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, station)).setup().get();
        // North Park, the next station, shows that the details have loaded before any button is
        // clicked.
        textsOnceShown(details, "North Park");

        // Every click is made on the same details screen, and each opens a new screen that is
        // polled for its own text.
        List<String> floors = textsOnceShown(clickOpens(details, R.id.tvStationLayer), "Central Square");
        assertTrue(floors.toString(), floors.contains("Central Square"));
        List<String> facilities = textsOnceShown(clickOpens(details, R.id.tvStationFacility), "Exits2and5");
        assertTrue(facilities.toString(), facilities.contains("Exits2and5"));
        List<String> toilets = textsOnceShown(clickOpens(details, R.id.tvToilet), "Transfer hall");
        assertTrue(toilets.toString(), toilets.contains("Transfer hall"));
        List<String> hours = textsOnceShown(clickOpens(details, R.id.tvRunningTime), "23:00");
        // Waits on the closing time, then checks the opening time and the line's name on the same
        // screen.
        assertTrue(hours.toString(), hours.contains("05:30") && hours.contains("Line 1"));
        // Drains the work still posted before tearDown stops the backend.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void maskScreenOfAChosenStationShowsItsSalePoint() throws Exception {
        // The station picker hands over the station as the backend listed it.
        Station station = new Station();
        station.stName = "Old Market";
        station.stNo = "0102";
        Activity mask = Robolectric.buildActivity(StationMaskActivity.class,
                to(StationMaskActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, station)).setup().get();
        // The sale-point text is expected for this station's stNo and name.
        List<String> texts = textsOnceShown(mask, "Platform level, north end");
        assertTrue(texts.toString(), texts.contains("Platform level, north end"));
    }

    @Test
    public void lineListOpensALinesDetailsWithItsStations() throws Exception {
        Activity list = Robolectric.buildActivity(LineListActivity.class, to(LineListActivity.class)).setup().get();
        // The rows are filled only after the backend answers, so the test waits for them before
        // clicking.
        assertTrue(textsOnceShown(list, "Line 2").contains("Line 2"));
        ((ListView) list.findViewById(R.id.rows_list)).performItemClick(null, 1, 1);
        // The click on position 1, the second row, started the line's screen; it is built here
        // from that intent.
        Activity line = start(shadowOf(list).getNextStartedActivity());
        List<String> texts = textsOnceShown(line, "Airport East");
        // Riverside's absence shows that only the chosen line's stations are listed.
        assertTrue(texts.toString(), texts.contains("Harbour") && texts.contains("Airport East") && !texts.contains("Riverside"));
    }

    @Test
    public void nearLinesRunningInformationAndRunningTimesList() throws Exception {
        Activity near = Robolectric.buildActivity(NearLineActivity.class, to(NearLineActivity.class)).setup().get();
        assertTrue(textsOnceShown(near, "Line 1").contains("Line 1"));

        // The running-times list is loaded before a row of it is clicked.
        Activity run = Robolectric.buildActivity(LineListRunActivity.class, to(LineListRunActivity.class)).setup().get();
        textsOnceShown(run, "Line 2");
        ((ListView) run.findViewById(R.id.rows_list)).performItemClick(null, 1, 1);
        // The notice is shown with its time stamp in front, and the whole line must match exactly.
        String notice = "20261216070000  Line 2: running normally.";
        List<String> notices = textsOnceShown(run, notice);
        assertTrue(notices.toString(), notices.contains(notice));

        // This screen takes a station name as a plain String extra.
        Activity times = Robolectric.buildActivity(RunInfoActivity.class,
                to(RunInfoActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, "Central Square")).setup().get();
        // Each row starts with the line number and the station, and the rest varies, so both the
        // wait and the check use a prefix.
        List<String> texts = textsOnceShown(times, "01  Central Square  ");
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("01  Central Square  ")));
    }

    @Test
    public void operationInfoOfALineShowsItsNoticesWithTheirTime() throws Exception {
        // What the arrival screen's "operation info" opens: NavigateManager.startRunDetailsAct(this, lineNo).
        Activity from = Robolectric.buildActivity(InDoorActivity.class, to(InDoorActivity.class)).setup().get();
        // Builds the intent on the indoor screen; the started notices screen is then built from
        // it.
        NavigateManager.startRunDetailsAct(from, "01");
        Activity notices = start(shadowOf(from).getNextStartedActivity());
        String text = "Line 1: trains every 4 minutes this weekend for track work.";
        List<String> texts = textsOnceShown(notices, text);
        // The notice's time is shown in a formatted year, month, day, hour and minute text.
        assertTrue(texts.toString(), texts.contains(text) && texts.contains("2026年12月16日 08点30分"));
    }

    @Test
    public void inDoorAndBluetoothExitScreensTellHowToUseThem() throws Exception {
        Activity inDoor = Robolectric.buildActivity(InDoorActivity.class, to(InDoorActivity.class)).setup().get();
        // Compares with the string resource, so the check follows the app's own text for the
        // indoor screen.
        assertTrue(textsOnceShown(inDoor, inDoor.getString(R.string.in_door_text)).contains(inDoor.getString(R.string.in_door_text)));
        Activity blue = Robolectric.buildActivity(BlueOutImageActivity.class, to(BlueOutImageActivity.class)).setup().get();
        assertTrue(textsOnceShown(blue, "Exit by Bluetooth").contains("Exit by Bluetooth"));
    }

    @Test
    public void ridingRecordsListTheSignedInUsersRides() throws Exception {
        // The token from the backend's login makes this phone number the signed-in user.
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
        // Two rides are stored under the phone's key: entry r1 and exit r2, from Riverside to
        // Harbour.
        backend.put("rides/13800138000", JsonParser.parseString("[{\"recordId\":\"r1\",\"inOrOut\":1,\"inTime\":\"2026-12-15 08:30:00\",\"inStationName\":\"Riverside\"},"
                + "{\"recordId\":\"r2\",\"inOrOut\":2,\"outTime\":\"2026-12-15 08:50:00\",\"inStationName\":\"Riverside\",\"outStationName\":\"Harbour\"}]"));
        Activity records = Robolectric.buildActivity(RidingRecordActivity.class,
                to(RidingRecordActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, "4401")).setup().get();
        List<String> texts = textsOnceShown(records, "Harbour");
        // The exit's station and its time must both be listed.
        assertTrue(texts.toString(), texts.contains("Harbour") && texts.contains("2026-12-15 08:50:00"));
        // AppUserInfoUitl is a single instance, so the token is cleared to keep later tests from
        // starting signed in.
        AppUserInfoUitl.getInstance().saveAuthToken("");
    }
}
