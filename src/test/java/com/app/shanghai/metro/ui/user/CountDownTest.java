/*
 * This test checks CountDown.start with RxJava's computation scheduler replaced by a TestScheduler
 * and the main thread replaced by a trampoline, so ticks fire only when the test advances the
 * clock and run synchronously on the test thread.
 */
package com.app.shanghai.metro.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;

public class CountDownTest {

    @After
    public void reset() {
        // Restoring the plugin hooks stops the test clock and trampoline from leaking into other
        // test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void ticksEachSecondDownToOneThenEnds() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Both the initial and the current main-thread handlers are set, so the main-thread
        // scheduler is replaced however it is first obtained.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        List<String> ticks = new ArrayList<>();
        boolean[] done = {false};
        CountDown.start(3, ticks::add, () -> done[0] = true);
        // Ten seconds is well past the three-second count; the list still holds exactly three
        // labels, so no "0s" tick is emitted.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(java.util.Arrays.asList("3s", "2s", "1s"), ticks);
        assertTrue(done[0]);
    }
}
