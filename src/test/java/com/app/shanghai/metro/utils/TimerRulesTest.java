/*
 * These tests check TimeCountUtil's shared timers with RxJava's computation scheduler swapped for
 * a per-instance TestScheduler, so time moves only when the test advances it. The main thread is a
 * trampoline, so callbacks run at once on the test thread. TimeCountUtil holds its state
 * statically, so tearDown cancels it before resetting the hooks.
 */
package com.app.shanghai.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The shared polling timers: ticks come every period, cancel stops them, a count completes. */
@RunWith(RobolectricTestRunner.class)
public class TimerRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own clock starting at zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Cancelling before the reset stops a timer left running from staying subscribed when the
        // next test installs its own clock.
        TimeCountUtil.cancel();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void intervalTicksAtOnceThenEveryPeriodUntilCancelled() {
        List<Long> ticks = new ArrayList<>();
        TimeCountUtil.interval(3, ticks::add);
        // With a three-second period and a tick at time zero, seven seconds covers ticks at 0, 3
        // and 6 seconds, which deliver the counts 0, 1 and 2.
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(0L, 1L, 2L), ticks);
        TimeCountUtil.cancel();
        // After cancel, a further ten seconds adds no ticks.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(3, ticks.size());
    }

    @Test
    public void timeCountCompletesAfterItsSeconds() {
        List<String> done = new ArrayList<>();
        TimeCountUtil.timeCount(6, () -> done.add("done"));
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // inComplete is static and read directly; three seconds into a six-second count it is
        // still false.
        assertFalse(TimeCountUtil.inComplete);
        assertTrue(done.isEmpty());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("done"), done);
        // At six seconds the callback has run once and inComplete has turned true.
        assertTrue(TimeCountUtil.inComplete);
    }
}
