/*
 * Opens "xmbrt.db" with one table of transaction rows. SQLiteOpenHelper calls onCreate on the
 * first open and onUpgrade when VERSION rises.
 */
package com.quavevo.xmbrtlib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's database: the last gate transaction per rider and business.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "xmbrt.db";
    /**
     * Raising this makes onUpgrade drop the table, which discards every stored transaction.
     */
    private static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is text, so hex values keep their leading zeros.
        db.execSQL("create table if not exists transaction_table(id integer primary key autoincrement, userId text, strCurSite text,"
                + " strTransFlag text, strEntSite text, strEntTime text, strExtSite text, strExtTime text, strTransMoney text,"
                + " strThisSum text, strThisCount text, businessCode text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists transaction_table");
        onCreate(db);
    }
}
