package com.app.shanghai.metro.ui.home;

import com.app.shanghai.metro.JobTests;
import static com.app.shanghai.metro.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.input.PostCollectStation;
import com.app.shanghai.metro.ui.apologyletter.ApologyLetterActivity;
import com.app.shanghai.metro.ui.arrivalreminding.TrainJobsTest;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDetailNewActivity;
import com.app.shanghai.metro.ui.brarovex.BraroVexTotalActivity;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.lostfound.main.LostFindMainActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.messagetotal.MessageTotalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The home tab of the signed-in start, the rider by Central Square, which the rider collected: what it shows from the backend, its timers and its entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    private MetroBackend backend;
    /** The clock of the screens' timers (Rx's computation scheduler), once a test holds it. */
    private final TestScheduler clock = new TestScheduler();
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;
    private MainActivity main;
    private HomeFragmentNew home;

    @Before
    public void startOnTheHomeTab() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
        // What the station details screen sends when the rider collects the station.
        RpcService.getRpcProxy(MetroApiService.class).collectionCollectstationPost(
                new PostCollectStation("03", "01", "Central Square", "01,02", "121.48,31.23"));
        // The phone stands near Central Square.
        JobTests.standAt(31.2304, 121.4737);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        main.mNavigationView.setSelectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragmentNew) main.getSupportFragmentManager().findFragmentByTag(main.mTabArray[0]);
        await(() -> shows(home.layArrive, "North Park") && shows(home.tvNotice, "Line 2"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private CountdownViewNormal firstCountdown() {
        return home.layArrive.getChildAt(0).findViewById(R.id.cvStart);
    }

    @Test
    public void showsBannersNoticesFavouriteTrainsAndUnreadCount() {
        assertEquals(2, home.viewPager.getAdapter().getCount());
        assertEquals(1, home.viewPagerWaist.getAdapter().getCount());
        assertTrue(shows(home.mTypeOneLayout, "Line map"));
        assertTrue(shows(home.layArrive, "Central Square") && shows(home.layArrive, "Riverside"));
        assertEquals("2", home.tvMessageCount.getText().toString());
        assertEquals(View.VISIBLE, home.tvMessageCount.getVisibility());
        assertTrue(main.popBannerDialog.isShowing());
    }

    /** The top banner's picture comes from the backend's address that the banner names. */
    @Test
    public void theBannersShowTheirPictures() throws Exception {
        ImageView picture = home.viewPager.findViewById(R.id.ivBanner);
        await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }

    /** Each line's page of the station takes the station's congestion, per direction. */
    @Test
    public void congestionJoinsEachLinePageByStationAndDirection() throws Exception {
        ViewGroup pages = home.layArrive.getChildAt(0).findViewById(R.id.vp);
        await(() -> shows(pages, "35%"));
        View line1 = pages.getChildAt(0);
        View line2 = pages.getChildAt(1);
        assertEquals("35%", ((TextView) line1.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("80%", ((TextView) line1.findViewById(R.id.tvDesc2)).getText().toString());
        assertEquals("35%", ((TextView) line2.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("80%", ((TextView) line2.findViewById(R.id.tvDesc2)).getText().toString());
    }

    /** The stations near the phone, from the map's place search, with their next trains. */
    @Test
    public void nearbyStationsAreListed() throws Exception {
        await(() -> home.tvNear.getVisibility() == View.VISIBLE);
        home.tvNear.performClick();
        assertTrue(shows(home.layArrive, "Central Square") && shows(home.layArrive, "Old Market"));
    }

    /**
     * The countdown runs with the clock down to the arrived word, and the timer fetches the next trains again every 20 s: the first
     * countdown is a followed train's (Central Square towards Riverside), as much nearer as the backend's clock ran on.
     */
    @Test
    public void theTimerFetchesTheNextTrainsAgain() throws Exception {
        long due = firstCountdown().getRemainTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(firstCountdown().getRemainTime() < due - 30_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(firstCountdown().getRemainTime() + 1000));
        assertTrue(shows(home.layArrive.getChildAt(0).findViewById(R.id.tvStartArrive), "Arrived"));

        // The timer's clock held (Rx's computation scheduler): the mine tab and back start the timer again, which fetches at once.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        main.mNavigationView.setSelectTab(4);
        main.mNavigationView.setSelectTab(0);
        JobTests.settle(() -> {
            clock.triggerActions();
            return firstCountdown().getRemainTime() > due - 30_000;
        });
        long fetched = firstCountdown().getRemainTime();
        // The followed trains run half a minute on, and 20 s later the timer fetches that train half a minute nearer.
        backend.started -= 30_000;
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        JobTests.settle(() -> firstCountdown().getRemainTime() < fetched - 25_000);
        long nearer = fetched - firstCountdown().getRemainTime();
        assertTrue(nearer + " ms nearer", nearer > 25_000 && nearer < 35_000);
    }

    /**
     * The followed trains run on 60 s: train 010411, which left North Park at 30 s, is the home tab's next train at Central Square,
     * 2 minutes away (the train ahead of it has passed there), and the train's screen has it running there, as due.
     */
    @Test
    public void theHomeTabAndTheTrainScreenAgreeWhereAFollowedTrainIs() throws Exception {
        long before = firstCountdown().getRemainTime();
        backend.started -= 60_000;
        main.mNavigationView.setSelectTab(4);
        main.mNavigationView.setSelectTab(0);
        JobTests.settle(() -> firstCountdown().getRemainTime() < before - 50_000);
        long due = firstCountdown().getRemainTime();
        assertEquals(120, due / 1000.0, 5);
        // The train's screen over the home tab, as the line's strip opens it, its poll on a held clock (Rx's computation scheduler).
        screen.pause();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TrainDetailNewActivity train = Robolectric.buildActivity(TrainDetailNewActivity.class,
                TrainJobsTest.trainIntent(TrainDetailNewActivity.class, "010411")).setup().get();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        JobTests.settle(() -> train.tvStName.length() > 0 && (train.cvTime.getRemainTime() > 0 || train.tvArrived.getVisibility() == View.VISIBLE));
        assertEquals("Central Square", train.tvStName.getText().toString());
        assertEquals(View.VISIBLE, train.cvTime.getVisibility());
        assertEquals(due / 1000.0, train.cvTime.getRemainTime() / 1000.0, 3);
    }

    @Test
    public void entriesOpenTheirScreens() {
        home.tvMoreInfo.performClick();
        assertEquals(InfoListAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.mTypeOneLayout.getChildAt(2).performClick();
        assertEquals(BraroVexTotalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.mTypeTwoLayout.getChildAt(0).performClick();
        assertEquals(ApologyLetterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.mTypeTwoLayout.getChildAt(1).performClick();
        assertEquals(LostFindMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.getView().findViewById(R.id.flMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageTotalActivity.class.getName(), messages.getComponent().getClassName());
    }
}
