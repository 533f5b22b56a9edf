/*
 * Tests ArrivalTimeView without a backend by feeding it a hand-built StationRunTime and
 * instantiating its pager pages directly. Countdowns are taken against the model's currentTime
 * rather than the device clock, which keeps the expected texts fixed. The text helper returns null
 * for a hidden view, so a null assertion means the widget is not visible.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageViewNew;
import com.app.shanghai.metro.ui.arrivalreminding.view.ArrivalTimeView;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The next trains of a station, counted from the server's current time: a countdown while the
 * train is on its way, "arrived" once its time has passed, a dash when no time is known; the
 * trains of the line and direction shown are the ones counted.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownRulesTest {

    /**
     * Only arriveTime and endStation are set; every other field of the train stays at its default.
     */
    private static DetailModel train(String arriveTime, String endStation) {
        DetailModel train = new DetailModel();
        train.arriveTime = arriveTime;
        train.endStation = endStation;
        return train;
    }

    /**
     * The varargs are copied into a mutable ArrayList, so the view may change the list.
     */
    private static DetailModelList trains(DetailModel... trains) {
        DetailModelList list = new DetailModelList();
        list.detailModelList = new ArrayList<>(Arrays.asList(trains));
        return list;
    }

    /**
     * Returns null unless the view is VISIBLE; the view must be a TextView when it is visible.
     */
    private static String text(View page, int id) {
        View view = page.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void theNextTrainsCountDownShowArrivedOrADash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrivalTimeView view = new ArrivalTimeView(activity);
        view.setCarriageViewNew(new CarriageViewNew(activity));
        StationRunTime line1 = new StationRunTime();
        line1.lineNo = "01";
        // Reference time for all countdowns: 08:02:30 minus 08:00:00 gives "02:30", and 07:59:00
        // is already past, so that train shows as arrived.
        line1.currentTime = "2026-12-16 08:00:00";
        line1.upStationDetail = trains(train("2026-12-16 08:02:30", "Riverside"), train("2026-12-16 07:59:00", "Riverside"));
        line1.downStationDetail = trains(train("2026-12-16 08:00:40", "North Park"));
        StationRunTimeModelList station = new StationRunTimeModelList();
        station.stationRunTimes = Collections.singletonList(line1);

        // The argument 2 selects the upStationDetail trains, as the first page showing Riverside
        // confirms.
        view.setValue(Collections.singletonList(station), "01", 2, "0103", "Central Square", new ArrayList<>());
        PagerAdapter pages = ((UltraViewPager) view.findViewById(R.id.viewPager)).getAdapter();
        FrameLayout box = new FrameLayout(activity);
        // Pages are instantiated into a throwaway FrameLayout because only their child views are
        // inspected.
        View first = (View) pages.instantiateItem(box, 0);
        assertEquals("02:30", text(first, R.id.cv));
        assertEquals("Riverside", text(first, R.id.tvDirection));
        View second = (View) pages.instantiateItem(box, 1);
        assertEquals(null, text(second, R.id.cv));
        assertEquals(activity.getString(R.string.arrived), text(second, R.id.tvArrive));
        // A third train the server did not send: no time, not dispatched.
        View third = (View) pages.instantiateItem(box, 2);
        assertEquals("--", text(third, R.id.tvArrive));
        assertEquals(activity.getString(R.string.noSend), text(third, R.id.tvDirection));

        // With 1 the down trains are shown instead: 08:00:40 minus 08:00:00 gives "00:40" toward
        // North Park.
        view.setValue(Collections.singletonList(station), "01", 1, "0103", "Central Square", new ArrayList<>());
        pages = ((UltraViewPager) view.findViewById(R.id.viewPager)).getAdapter();
        // Pages from the previous adapter are removed so that only the new adapter's views sit in
        // the container.
        box.removeAllViews();
        first = (View) pages.instantiateItem(box, 0);
        assertEquals("00:40", text(first, R.id.cv));
        assertEquals("North Park", text(first, R.id.tvDirection));
    }
}
