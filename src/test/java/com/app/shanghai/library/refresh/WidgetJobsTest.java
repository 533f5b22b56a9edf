/*
 * Builds the shared widgets inside a Robolectric activity and drives their timers by advancing the
 * main looper's clock. It covers a countdown ticking to its end, a pull-to-refresh layout calling
 * its listener, a numeric wheel picking items, and preference helpers storing objects and lists.
 */
package com.app.shanghai.library.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.countdownview.DynamicConfig;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The shared widgets' jobs: a countdown ticks and ends, a refresh calls its listener, a wheel picks. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * One started activity per test instance gives every widget a context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void countdownTicksEverySecondAndReportsTheEnd() {
        CountdownViewNormal cv = new CountdownViewNormal(activity);
        // Only minutes and seconds are shown, so 65,000 ms reads as 1min05s.
        cv.dynamicShow(new DynamicConfig.Builder().setShowMinute(true).setShowSecond(true).build());
        List<String> ends = new ArrayList<>();
        cv.setOnCountdownEndListener(v -> ends.add("end"));
        cv.start(65_000);
        assertEquals("1min05s", cv.getText().toString());
        // Six seconds later, 65 s has dropped to 59 s, shown as 0min59s, and no end has been
        // reported yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("0min59s", cv.getText().toString());
        assertTrue(ends.isEmpty());
        // Sixty more seconds pass the end: the end listener fires exactly once and the remaining
        // time is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(Arrays.asList("end"), ends);
        assertEquals(0, cv.getRemainTime());
    }

    @Test
    public void autoRefreshCallsTheListenerUntilFinished() {
        PullToRefreshLayout layout = new PullToRefreshLayout(activity);
        layout.addView(new TextView(activity));
        // Called by hand because the layout is built in code, not inflated.
        layout.onFinishInflate();
        List<String> calls = new ArrayList<>();
        layout.setRefreshListener(new BaseRefreshListener() {
            @Override public void refresh() { calls.add("refresh"); }
            @Override public void loadMore() { calls.add("more"); }
        });
        layout.autoRefresh();
        // The second autoRefresh, made while one is running, adds no call, so the listener sees
        // refresh exactly once.
        layout.autoRefresh();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("refresh"), calls);
        assertTrue(layout.isRefreshing());
        layout.finishRefresh();
        assertFalse(layout.isRefreshing());
        // The empty state hides child 0, the TextView added above.
        layout.showView(PullToRefreshLayout.STATE_EMPTY);
        assertEquals(android.view.View.GONE, layout.getView(0).getVisibility());
    }

    @Test
    public void wheelPicksWrapsWhenCyclicAndReportsChanges() {
        MyWheelView wheel = new MyWheelView(activity);
        wheel.setViewAdapter(new NumericWheelAdapter(1, 12));
        List<Integer> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(newValue));
        // Outside cyclic mode, 20 is clamped to the last index, 11, which shows item "12".
        wheel.setCurrentItem(20);
        assertEquals("12", wheel.getViewAdapter().getItem(wheel.getCurrentItem()));
        wheel.setCyclic(true);
        // In cyclic mode, 13 wraps to index 1 of the 12 items, shown as "02", so the listener
        // received 11 and then 1.
        wheel.setCurrentItem(13);
        assertEquals("02", wheel.getViewAdapter().getItem(wheel.getCurrentItem()));
        assertEquals(Arrays.asList(11, 1), changes);
    }

    @Test
    public void preferencesStoreAndReadObjectsAndLists() {
        // A list of builders stored under "tags" reads back as one element, a missing key reads as
        // empty text, and the secret variant returns the same strings it stored.
        SharePreferenceUtils.saveSharePerfence("tags", Arrays.asList(new DynamicConfig.Builder().setShowMinute(false)));
        assertEquals(1, SharePreferenceUtils.getList("tags", DynamicConfig.Builder.class).size());
        assertEquals("", SharePreferenceUtils.getString("missing"));
        SharePreferenceUtils.saveSharePerfenceSecret("user", Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), SharePreferenceUtils.getSharePerfenceSecret("user", List.class));
    }
}
