/*
 * Shows the station picker on a bare activity and drives its list. A click on a line row calls
 * getStationsWithLineNo, overridden here to record the line number instead of fetching. initData
 * then puts that line's stations in the same list, and a click on a station row calls the listener
 * and closes the dialog.
 */
package com.app.shanghai.metro.ui.bom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;

import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.bean.MLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The station picker: a line picked asks for its stations; a station picked goes to the listener with its line. */
@RunWith(RobolectricTestRunner.class)
public class LossSelectDialogTest {
    @Test
    public void pickingALineThenAStation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> asked = new ArrayList<>();
        String[] picked = new String[2];
        LossSelectDialog dialog = new LossSelectDialog(activity, Arrays.asList(new MLine("01", "Line 1"), new MLine("02", "Line 2")),
                (line, station) -> {
                    picked[0] = line.lineNo;
                    picked[1] = station.stNo;
                }) {
            @Override
            public void getStationsWithLineNo(String lineNo) {
                asked.add(lineNo);
            }
        };
        dialog.show();
        ListView list = findList(dialog.getWindow().getDecorView());
        // Position 1 is the second line, so 02 is asked for.
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("02"), asked);

        Station station = new Station();
        station.stNo = "0215";
        station.stName = "Station 15";
        // The stations replace the lines in the list the test already holds, so row 0 is now
        // station 0215.
        dialog.initData("02", new ArrayList<>(Arrays.asList(station)));
        list.performItemClick(null, 0, 0);
        assertEquals("02", picked[0]);
        assertEquals("0215", picked[1]);
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search for the first ListView under the dialog's decor view, or null if there is
     * none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
