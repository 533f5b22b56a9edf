/*
 * Checks the riding-record store's "still inside" answers as records are saved on the phone. The
 * test saves an entry and expects the last record to read as an entry at that station. It then
 * saves an exit and a new entry with isFuKa set to 2, and expects lastIsInAndCiFu to say yes while
 * checkLastNormalIsIn says no. Each saved record is expected to add one row to getNotUploaded,
 * counted from whatever earlier tests left behind.
 */
package com.app.shanghai.metro.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.shanghai.metro.output.TravelRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "Still inside the metro" as the ride screens ask it of the records kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class RidingRecordDaoTest {

    /**
     * serialNo joins the station and the mark, so each of the three rides saved below gets a
     * different serial.
     */
    private static TravelRecordModel ride(String mark, String station, int fuKa) {
        TravelRecordModel m = new TravelRecordModel();
        m.serialNo = station + mark;
        m.mark = mark;
        m.inStationName = station;
        m.isFuKa = fuKa;
        return m;
    }

    @Test
    public void theNewestEntryWithoutAnExitMeansStillInside() {
        Context context = RuntimeEnvironment.getApplication();
        // The test expects no last entry before it has saved anything of its own.
        assertNull(RidingRecordDao.getLastIn(context));
        // RidingDBHelper is one per process: rows of tests that ran before stay.
        int unsent = RidingRecordDao.getNotUploaded(context).size();

        // isFuKa 0 marks an ordinary entry.
        RidingRecordDao.saveRidingRecord(context, ride(RidingRecordDao.MARK_IN, "People's Square", 0));
        assertTrue(RidingRecordDao.checkLastIsIn(context));
        assertEquals("People's Square", RidingRecordDao.getLastIn(context).getStationName());

        RidingRecordDao.saveRidingRecord(context, ride(RidingRecordDao.MARK_OUT, "Xujiahui", 0));
        RidingRecordDao.saveRidingRecord(context, ride(RidingRecordDao.MARK_IN, "Jing'an Temple", 2));
        // The newest entry has isFuKa 2, so it counts for lastIsInAndCiFu but not for
        // checkLastNormalIsIn, although the exit before it closed the ordinary ride.
        assertTrue(RidingRecordDao.lastIsInAndCiFu(context));
        assertFalse(RidingRecordDao.checkLastNormalIsIn(context));
        // Three saves, and none of them uploaded, add three unsent rows.
        assertEquals(unsent + 3, RidingRecordDao.getNotUploaded(context).size());
    }
}
