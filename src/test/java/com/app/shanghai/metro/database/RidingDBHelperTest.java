/*
 * The first test opens the database through the shared helper, writes a row into each table and
 * reads it back. The second test creates a file with only an old three-column ridingRecord table
 * and stamps it as version 3. It then opens that file with a new helper and inserts columns the
 * old table lacked, plus a message. Those inserts succeed only if opening the file brings the
 * schema forward.
 */
package com.app.shanghai.metro.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The riding records and messages that the app keeps on the device. */
@RunWith(RobolectricTestRunner.class)
public class RidingDBHelperTest {

    @Test
    public void createsRecordAndMessageTablesThatStoreRows() {
        // getInstance is the shared helper; the rows are read back through the same database
        // handle.
        SQLiteDatabase db = RidingDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues record = new ContentValues();
        record.put("mobile", "13800000000");
        record.put("inStationName", "People's Square");
        record.put("isUpload", 0);
        db.insert(RidingDBHelper.TABLE_NAME, null, record);
        ContentValues message = new ContentValues();
        message.put("message_title", "Line 2 delay");
        db.insert(RidingDBHelper.TABLE_NAME1, null, message);
        // The record is found by its mobile column and checked for the station name written above.
        try (Cursor c = db.query(RidingDBHelper.TABLE_NAME, null, "mobile = ?", new String[]{"13800000000"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("People's Square", c.getString(c.getColumnIndexOrThrow("inStationName")));
        }
        try (Cursor c = db.query(RidingDBHelper.TABLE_NAME1, new String[]{"message_title"}, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void opensTheRecordsOfAnInstallOfVersion3() {
        Application app = RuntimeEnvironment.getApplication();
        // The test relies on the helper opening this file under the app's files directory.
        File file = new File(app.getFilesDir(), "systemsubw/riding.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table ridingRecord (Id integer primary key autoincrement, mobile text, inStationName text)");
        // Version 3 together with this old table is the state the helper must upgrade from.
        old.setVersion(3);
        old.close();

        SQLiteDatabase db = new RidingDBHelper(app).getWritableDatabase();
        ContentValues record = new ContentValues();
        record.put("inStationName", "People's Square");
        record.put("cardType", "1");
        record.put("isFuKa", 0);
        record.put("accountToken", "t1");
        // insert returns -1 on failure; cardType, isFuKa and accountToken are missing from the old
        // table, so "> 0" proves the upgrade added them.
        assertTrue(db.insert(RidingDBHelper.TABLE_NAME, null, record) > 0);
        ContentValues message = new ContentValues();
        message.put("message_title", "Line 2 delay");
        // The message table did not exist in the old file either.
        assertTrue(db.insert(RidingDBHelper.TABLE_NAME1, null, message) > 0);
        db.close();
    }
}
