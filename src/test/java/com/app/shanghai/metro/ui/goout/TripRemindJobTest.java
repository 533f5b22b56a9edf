/*
 * Plays a signed-in rider's trip jobs end to end under Robolectric against a local backend:
 * reminders set from a route's details, changed or cancelled from the reminder screen, routes
 * planned from home or company shortcuts, and a train opened from a heard beacon. setUp starts the
 * backend, signs in and pauses frame callbacks. tearDown idles the looper, stops the backend,
 * signs out and clears the location properties, so no state carries over between tests. Tests seed
 * the backend's per-user collections store directly, or post through the app's own RPC proxy.
 * Results are read back from that store, from the texts on screen, or from the intents each screen
 * starts.
 */
package com.app.shanghai.metro.ui.goout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;
import com.app.shanghai.metro.ui.recommendroute.RouteJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.MetroBackend;

/** Trips of a signed-in user: a reminder set on a planned route, a trip home from the trip screen, to the company and home from the trip tab. */
@RunWith(RobolectricTestRunner.class)
public class TripRemindJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The token saved here makes every RPC call act for this user, whose number also keys the
        // "collections/…" entry read throughout.
        com.app.shanghai.metro.utils.AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
        ShadowChoreographer.setPaused(true);
        RouteJobsTest.clicksEnabled();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        // Signs out so the token saved in setUp does not reach another test class.
        com.app.shanghai.metro.utils.AppUserInfoUitl.getInstance().loginOut();
        // Clears the location properties that some tests set, so a position set in one test does
        // not move the rider in the next.
        for (String key : new String[] {"latitude", "longitude", "address", "poiName"}) {
            System.clearProperty("amap.location." + key);
        }
    }

    @Test
    public void aReminderSetOnARouteIsListedWithItsRoute() throws Exception {
        Activity starter = RouteJobsTest.starter();
        NavigateManager.startRecommendRouteAct(starter,
                new RoutePlaningReq("Riverside", "121.4700,31.2100", "University", "121.5000,31.2300"));
        RecommendRouteAct list = Robolectric.buildActivity(RecommendRouteAct.class, RouteJobsTest.started(starter)).setup().get();
        // Waiting for the change text means the routes have arrived, so row 0 below is a route
        // row.
        RouteJobsTest.textsOnceShown(list, "Line 1 \u2192 Line 2");
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecommendRouteDetailAct detail = Robolectric.buildActivity(RecommendRouteDetailAct.class, RouteJobsTest.started(list)).setup().get();
        RouteJobsTest.textsOnceShown(detail, "University");
        // Opens the reminder picker, then confirms it unchanged with btnSure.
        detail.mTvSetWarn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnSure).performClick();
        // Polls for up to 250 × 20 ms, about 5 s, until the backend has stored a collection for
        // the user. If none appears, the loop just ends and the reminder list check in firstRemind
        // fails.
        for (int i = 0; i < 250 && backend.get("collections/13800138000") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        TripRemindDetailActivity remind = firstRemind(starter);
        List<String> texts = RouteJobsTest.textsOnceShown(remind, "Central Square");
        System.out.println("REMIND " + texts);
        assertTrue(texts.toString(), texts.contains("Central Square"));
    }

    @Test
    public void aReminderTimeChangedIsStored() throws Exception {
        // The reminder screen shows the departure with seconds appended, so "…17:05" is looked for
        // as "…17:05:00".
        String departure = collectedLeavingInThreeHours();
        Activity starter = RouteJobsTest.starter();
        TripRemindDetailActivity remind = firstRemind(starter);
        RouteJobsTest.textsOnceShown(remind, departure + ":00");

        // The picker starts two hours before the departure, three hours away.
        remind.findViewById(R.id.tvChangeRemindTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        // Reads the reminder time of the first collected line straight from the backend's store,
        // so the check covers what was sent, not what is shown.
        java.util.function.Supplier<String> stored = () -> backend.get("collections/13800138000").getAsJsonObject()
                .getAsJsonArray("lineCollectList").get(0).getAsJsonObject().get("reminderTime").getAsString();
        // The collection was posted with "3600". Confirming the picker unchanged must store 2 h ×
        // 3600 s = "7200", since it starts two hours before departure.
        assertTrue(stored.get(), com.app.shanghai.metro.JobTests.await(() -> "7200".equals(stored.get())));
    }

    @Test
    public void aCancelledReminderLeavesTheList() throws Exception {
        String departure = collectedLeavingInThreeHours();
        // As a server that keeps each collection type apart: a delete removes only an entry of the type sent.
        String delete = "com.bangdao.metro.travel.collection.delCollection.post";
        // The stock handler is captured before it is replaced, so the wrapper can hand on every
        // delete it does not refuse.
        MetroBackend.Operation del = backend.operation(delete);
        backend.register(delete, call -> {
            for (com.google.gson.JsonElement line : backend.get("collections/13800138000").getAsJsonObject().getAsJsonArray("lineCollectList")) {
                // The same id with a different type is answered with success without deleting
                // anything. So an emptied list below proves the app sent the entry's own type.
                if (call.field("collectId").equals(line.getAsJsonObject().get("lineCollectId").getAsString())
                        && !call.field("collectType").equals(line.getAsJsonObject().get("collectType").getAsString())) {
                    return MetroBackend.success(null);
                }
            }
            return del.answer(call);
        });
        Activity starter = RouteJobsTest.starter();
        TripRemindDetailActivity remind = firstRemind(starter);
        RouteJobsTest.textsOnceShown(remind, departure + ":00");

        remind.findViewById(R.id.tvCancelRemind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RouteJobsTest.clicksEnabled();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // The detail screen finishing signals that the cancel went through. The store is checked
        // only after that.
        assertTrue(JobTests.await(remind::isFinishing));
        // Zero lines remain, which means the real delete ran with the collected type.
        assertEquals(0, backend.get("collections/13800138000").getAsJsonObject().getAsJsonArray("lineCollectList").size());
    }

    @Test
    public void theHomeAddressPlansATripHome() throws Exception {
        // Seeds exactly one collected station and no lines, so the planned route must end at
        // "Airport East".
        backend.put("collections/13800138000", com.google.gson.JsonParser.parseString("{\"lineCollectList\":[],"
                + "\"stationCollectList\":[{\"stationCollectId\":\"S1\",\"collectFlag\":\"01\",\"collectName\":\"Airport East\",\"location\":\"121.5200,31.2300\"}]}"));
        Activity starter = RouteJobsTest.starter();
        // The empty end name and location leave the route's end to the tapped home shortcut.
        NavigateManager.startTripActivity(starter, new RoutePlaningReq("Riverside", "121.4700,31.2100", "", ""));
        com.app.shanghai.metro.ui.recommendroute.TripActivity trip = Robolectric.buildActivity(
                com.app.shanghai.metro.ui.recommendroute.TripActivity.class, RouteJobsTest.started(starter)).setup().get();
        // planned retaps the shortcut until an activity has been started, because the collections
        // and location may not have arrived by the first tap.
        RecommendRouteAct route = planned(trip, trip.findViewById(R.id.tvHomeAddr));
        List<String> texts = RouteJobsTest.textsOnceShown(route, "Line 1 \u2192 Line 2");
        assertTrue(texts.toString(), texts.contains("Airport East"));
        assertTrue(texts.toString(), texts.toString().contains("Line 1 \u2192 Line 2"));
    }

    @Test
    public void theTripTabPlansARouteToTheCompanyAddress() throws Exception {
        backend.put("collections/13800138000", com.google.gson.JsonParser.parseString("{\"lineCollectList\":[],"
                + "\"stationCollectList\":[{\"stationCollectId\":\"S2\",\"collectFlag\":\"02\",\"collectName\":\"University\",\"location\":\"121.5000,31.2300\"}]}"));
        // MainActivity is set up with frames running. tripTab pauses them again once the tab is
        // shown.
        ShadowChoreographer.setPaused(false);
        com.app.shanghai.metro.ui.main.MainActivity main = Robolectric.buildActivity(com.app.shanghai.metro.ui.main.MainActivity.class).setup().get();
        android.view.View tab = tripTab(main);
        // The start is picked in the station search.
        tab.findViewById(R.id.tvStartPos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.app.shanghai.metro.ui.search.SearchStationActivity search = Robolectric.buildActivity(
                com.app.shanghai.metro.ui.search.SearchStationActivity.class, RouteJobsTest.started(main)).setup().get();
        // Typing starts the search through the screen's own text watcher, as a rider would.
        search.mEtSearch.setText("Riverside");
        // The typed text shows at once; the matching stations once the search has answered.
        assertTrue(com.app.shanghai.metro.JobTests.await(() -> {
            try {
                RouteJobsTest.textsOnceShown(search, "Riverside");
            } catch (InterruptedException e) {
                // BooleanSupplier cannot throw checked exceptions, so an interrupt is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            // Position 0 exists as soon as text is typed, so a holder at position 1 shows that
            // matching stations have come back.
            return search.mTipsRecyclerView.findViewHolderForAdapterPosition(1) != null;
        }));
        // Picking the first match sets the start. The company shortcut then plans from it to
        // "University", the only collected station.
        search.mTipsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecommendRouteAct route = planned(main, tab.findViewById(R.id.tvCompanyAddr));
        List<String> texts = RouteJobsTest.textsOnceShown(route, "Line 1 \u2192 Line 2");
        assertTrue(texts.toString(), texts.contains("University") && texts.contains("Line 1 \u2192 Line 2"));
    }

    /** "My location" is named after the place the location client reports, and a route home from it is planned. */
    @Test
    public void theTripTabPlansARouteHomeFromWhereTheRiderIs() throws Exception {
        backend.put("collections/13800138000", com.google.gson.JsonParser.parseString("{\"lineCollectList\":[],"
                + "\"stationCollectList\":[{\"stationCollectId\":\"S1\",\"collectFlag\":\"01\",\"collectName\":\"University\",\"location\":\"121.5000,31.2300\"}]}"));
        // The device stands by Square Mall, beside Central Square.
        JobTests.standAt(31.2313, 121.4784);
        ShadowChoreographer.setPaused(false);
        com.app.shanghai.metro.ui.main.MainActivity main = Robolectric.buildActivity(com.app.shanghai.metro.ui.main.MainActivity.class).setup().get();
        android.view.View tab = tripTab(main);
        RecommendRouteAct route = planned(main, tab.findViewById(R.id.tvHomeAddr));
        // the line notices name "Line 2" too: the routes are waited for by the change they offer
        List<String> texts = RouteJobsTest.textsOnceShown(route, "Line 1 \u2192 Line 2");
        assertTrue(texts.toString(), texts.contains("Square Mall") && texts.contains("Line 2"));
    }

    /** Find my train: the phone hears the beacon of the second carriage of train 010203, whose screen opens on that carriage. */
    @Test
    public void findMyTrainOpensTheTrainOfABeaconHeard() throws Exception {
        JobTests.rideReady();
        // LE scanning on Android needs a location permission, so it is granted before the tab's
        // entry is tapped.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowChoreographer.setPaused(false);
        com.app.shanghai.metro.ui.main.MainActivity main = Robolectric.buildActivity(com.app.shanghai.metro.ui.main.MainActivity.class).setup().get();
        tripTab(main).findViewById(R.id.tvNearRecommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An iBeacon frame (as BeaconScanRulesTest's): UUID FDA50693-A4E2-4FB1-AFCF-C6EB07647825, major 10203, minor 2.
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        // The same frame is fed to every registered scan callback. If none were registered,
        // nothing is delivered and the await below fails.
        for (android.bluetooth.BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, com.app.shanghai.metro.utils.MetroQrUtils.hexStringToByte(
                    "0201061AFF4C000215FDA50693A4E24FB1AFCFC6EB0764782527DB0002C5"));
        }
        // The beacon is handled off the test thread, so the test waits until the main screen has
        // started something.
        assertTrue(JobTests.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        android.content.Intent open = RouteJobsTest.started(main);
        // The carriage id is the train 010203 followed by carriage 02, which gives "01020302".
        assertEquals("01020302", open.getBundleExtra(NavigateManager.PARCELABLE_EXTRA_KEY).getString("trainCarriageId"));
        Activity train = Robolectric.buildActivity(com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDetailNewActivity.class, open).setup().get();
        assertTrue(JobTests.waitFor(train, "Train 010203"));
    }

    /** The trip tab of the launcher's screen, selected as a tap on it does. */
    private static android.view.View tripTab(com.app.shanghai.metro.ui.main.MainActivity main) {
        // Index 1 of the navigation view is the trip tab. Idling lets its fragment be created and
        // attached.
        main.mNavigationView.setSelectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowChoreographer.setPaused(true);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of that type is returned. With none, the result is null and the
            // caller's findViewById throws.
            if (f instanceof TripFragmentNewSDK) return f.getView();
        }
        return null;
    }

    /** The trip reminders opened from the starter, listing the route collected, and the first one's details opened from its row. */
    /** A route collected with a reminder, as the route screen sends it (type "02"): leaving in three hours, to the minute. */
    private static String collectedLeavingInThreeHours() {
        // Departs exactly three hours from now, cut to the minute by the pattern. For example, a
        // call at 14:05:40 gives "…17:05".
        String departure = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 3 * 3600_000L));
        // Posted through the app's RPC proxy, so the backend stores it exactly as a real collect
        // call would.
        RpcService.getRpcProxy(com.app.shanghai.metro.data.MetroApiService.class).collectionCollectlinePost(
                new com.app.shanghai.metro.input.PostCollectionLine("Riverside \u2192 University", "Line 1 \u2192 Line 2",
                        new com.app.shanghai.metro.output.lineCollectDetailRes(), "1", "3600", departure, "02"));
        return departure;
    }

    private static TripRemindDetailActivity firstRemind(Activity starter) throws InterruptedException {
        // Opens the reminder list through the navigator, then builds the list screen from the
        // intent it started.
        NavigateManager.startTripRemindAct(starter);
        TripRemindActivity reminds = Robolectric.buildActivity(TripRemindActivity.class, RouteJobsTest.started(starter)).setup().get();
        List<String> texts = RouteJobsTest.textsOnceShown(reminds, "Riverside");
        assertTrue(texts.toString(), texts.toString().contains("Riverside \u2192 University"));
        ListView rows = reminds.findViewById(R.id.rows_list);
        // Row 0 exists only after the wait above has let the list load and lay out. Its click
        // opens that reminder's details.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(TripRemindDetailActivity.class, RouteJobsTest.started(reminds)).setup().get();
    }

    /** Taps the shortcut until the screen has planned a route (the location and the backend answer on their own threads), and opens the routes. */
    private static RecommendRouteAct planned(Activity from, android.view.View shortcut) throws InterruptedException {
        // A one-element array lets the lambda keep the started intent, since captured locals must
        // be effectively final.
        android.content.Intent[] planned = new android.content.Intent[1];
        assertTrue(com.app.shanghai.metro.JobTests.await(() -> {
            // Clicks only while nothing has started, so a later pass of the await never opens a
            // second screen.
            if (planned[0] == null) {
                shortcut.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                planned[0] = RouteJobsTest.started(from);
            }
            return planned[0] != null;
        }));
        // The routes screen is built from the intent the shortcut produced, which carries the
        // planned start and end.
        return Robolectric.buildActivity(RecommendRouteAct.class, planned[0]).setup().get();
    }
}
