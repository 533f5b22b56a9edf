/*
 * Checks RidingRecordPresenter.withDayHeaders, which inserts a header row before the first record
 * of each day. The presenter is built with a null view, since this method needs none. It keeps the
 * last day between calls, so the order of calls matters.
 */
package com.app.shanghai.metro.ui.ridingrecord;

import static org.junit.Assert.assertEquals;

import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.TravelRecordModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Records go under a header of their day; a next page goes on under the last day's header. */
public class RidingRecordPresenterTest {

    private static TravelRecordModel ride(int inOrOut, String time) {
        TravelRecordModel m = new TravelRecordModel();
        m.inOrOut = inOrOut;
        // A record with inOrOut 1 carries its time in inTime, and any other value uses outTime.
        if (inOrOut == 1) m.inTime = time; else m.outTime = time;
        return m;
    }

    @Test
    public void recordsAreGroupedUnderTheirDay() {
        RidingRecordPresenter presenter = new RidingRecordPresenter(null);
        List<PinnedHeaderEntity<TravelRecordModel>> rows = presenter.withDayHeaders(Arrays.asList(
                ride(2, "2026-12-16 09:00:00"), ride(1, "2026-12-16 08:30:00"), ride(2, "2026-12-15 19:00:00")));
        // Two days give two headers plus three records, so five rows.
        assertEquals(5, rows.size());
        assertEquals("2026-12-16", rows.get(0).getPinnedHeaderName());
        assertEquals(2, rows.get(1).getItemType());
        assertEquals("2026-12-15", rows.get(3).getPinnedHeaderName());
        // Run on the same presenter after the first list, whose last day was 2026-12-15. The
        // record is therefore added under that existing header, with no new header, giving one
        // row.
        assertEquals(1, presenter.withDayHeaders(Collections.singletonList(ride(1, "2026-12-15 08:00:00"))).size());
    }
}
