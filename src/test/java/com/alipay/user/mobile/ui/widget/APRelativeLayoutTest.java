/*
 * Checks under Robolectric that APRelativeLayout lets a first click through and drops a second one
 * made straight after it.
 */
package com.alipay.user.mobile.ui.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Click listeners on the account SDK's layouts drop repeated taps. */
@RunWith(RobolectricTestRunner.class)
public class APRelativeLayoutTest {
    @Test
    public void secondTapWithinHalfASecondIsDropped() {
        APRelativeLayout layout = new APRelativeLayout(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        layout.setOnClickListener(v -> clicks.incrementAndGet());

        layout.performClick();
        // Both clicks happen at the same clock time, so only one of them reaches the listener.
        layout.performClick();
        assertEquals(1, clicks.get());

        // Advancing the main looper by 600 ms moves the clock past the half-second window, so the
        // third click counts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        layout.performClick();
        assertEquals(2, clicks.get());
    }
}
