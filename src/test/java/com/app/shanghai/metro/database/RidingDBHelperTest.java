package com.app.shanghai.metro.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The riding records and messages that the app keeps on the device. */
@RunWith(RobolectricTestRunner.class)
public class RidingDBHelperTest {

    @Test
    public void createsRecordAndMessageTablesThatStoreRows() {
        SQLiteDatabase db = RidingDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues record = new ContentValues();
        record.put("mobile", "13800000000");
        record.put("inStationName", "People's Square");
        record.put("isUpload", 0);
        db.insert(RidingDBHelper.TABLE_NAME, null, record);
        ContentValues message = new ContentValues();
        message.put("message_title", "Line 2 delay");
        db.insert(RidingDBHelper.TABLE_NAME1, null, message);
        try (Cursor c = db.query(RidingDBHelper.TABLE_NAME, null, "mobile = ?", new String[]{"13800000000"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("People's Square", c.getString(c.getColumnIndexOrThrow("inStationName")));
        }
        try (Cursor c = db.query(RidingDBHelper.TABLE_NAME1, new String[]{"message_title"}, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
