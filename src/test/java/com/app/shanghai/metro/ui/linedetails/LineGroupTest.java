/*
 * Checks LineDetailsPresenter.group on five stations made by the station helper, with isForked set
 * to "0", null or "1".
 */
package com.app.shanghai.metro.ui.linedetails;

import static org.junit.Assert.assertEquals;

import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Station;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** A line's rows: forked stations go to the branch of the main station before them. */
public class LineGroupTest {

    private static Station station(String name, String forked) {
        Station s = new Station();
        s.stName = name;
        s.isForked = forked;
        return s;
    }

    @Test
    public void forkedStationsJoinTheBranch() {
        ArrayList<LineStationBean> rows = LineDetailsPresenter.group(Arrays.asList(
                station("A", "0"), station("B", null), station("B1", "1"), station("B2", "1"), station("C", "0")));
        // Trace: A starts row 0, B starts row 1, B1 and B2 (flag "1") join B's branch list, C
        // starts row 2, giving three rows with two branches under B and none under C; B's null
        // flag still counts as a main station.
        assertEquals(3, rows.size());
        assertEquals("B", rows.get(1).mainStation.stName);
        assertEquals(2, rows.get(1).branchStations.size());
        assertEquals(0, rows.get(2).branchStations.size());
    }
}
