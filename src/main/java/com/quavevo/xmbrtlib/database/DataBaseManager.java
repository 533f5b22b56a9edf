/*
 * Stores and reads the last transaction per user in transaction_table, through a writable SQLite
 * database opened at construction. saveTransaction deletes the rows for the current user and
 * business code "6102221" before inserting the new one. loadTransaction returns the last matching
 * row or a zero-filled default, so callers never get null. queryServerTime returns the current
 * local time in seconds as computed by SQLite.
 */
package com.quavevo.xmbrtlib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.helpers.Logger2;
import com.quavevo.xmbrtlib.bean.TransactionBean;

public class DataBaseManager {
    private static final String TAG = "DataBaseManager";

    private SQLiteDatabase database;

    /**
     * Each instance opens the database through DatabaseHelper and keeps that handle for all later
     * calls.
     */
    public DataBaseManager(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Returns the first column of the first row as an int, or 0 when the query yields no rows or
     * throws.
     */
    private int queryCount(String sql){
        int serverDate = 0;
        try (Cursor cursor = database.rawQuery(sql, null)) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
            }
            if (cursor.getCount() > 0) {
                serverDate = cursor.getInt(0);
            }
        } catch (Exception ignore) {}
        return serverDate;
    }

    /**
     * SQLite's strftime('%s') treats the local datetime as UTC, so the result is epoch seconds
     * shifted by the local offset.
     */
    public int queryServerTime() {
        return queryCount("SELECT strftime('%s',datetime('now','localtime'));");
    }

    /**
     * The delete filters on "6102221", while the insert writes the bean's own businessCode.
     * loadTransaction therefore finds the new row only when those two match.
     */
    public void saveTransaction(TransactionBean transactionBean) {
        deleteTransactions();
        insertTransaction(transactionBean);
    }

    private void insertTransaction(TransactionBean transactionBean) {
        Logger2.info(TAG, "saveTransaction : " + transactionBean.toString());
        String sql = "insert into transaction_table(userId,strCurSite,strTransFlag,strEntSite,strEntTime,strExtSite,strExtTime,strTransMoney,strThisSum,strThisCount,businessCode)" +
                " values(?,?,?,?,?,?,?,?,?,?,?)";
        // userId comes from XMBRTLib rather than the bean, and the order must match the eleven
        // column names above.
        Object[] values = {
                XMBRTLib.getUserId(),
                transactionBean.getStrCurSite(),
                transactionBean.getStrTransFlag(),
                transactionBean.getStrEntSite(),
                transactionBean.getStrEntTime(),
                transactionBean.getStrExtSite(),
                transactionBean.getStrExtTime(),
                transactionBean.getStrTransMoney(),
                transactionBean.getStrThisSum(),
                transactionBean.getStrThisCount(),
                transactionBean.getBusinessCode()
        };
        database.execSQL(sql, values);
    }

    public TransactionBean loadTransaction() {
        String userId = XMBRTLib.getUserId();
        String sql = "select * from transaction_table where userId=? and businessCode=?";
        // When several rows match, the loop overwrites the bean each time, so the last row wins.
        String[] selection = {userId, "6102221"};
        Cursor cursor = database.rawQuery(sql, selection);
        TransactionBean transactionBean = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                transactionBean = new TransactionBean();
                transactionBean.setUserId(XMBRTLib.getUserId());
                transactionBean.setStrCurSite(cursor.getString(cursor.getColumnIndex("strCurSite")));
                transactionBean.setStrTransFlag(cursor.getString(cursor.getColumnIndex("strTransFlag")));
                transactionBean.setStrEntSite(cursor.getString(cursor.getColumnIndex("strEntSite")));
                transactionBean.setStrEntTime(cursor.getString(cursor.getColumnIndex("strEntTime")));
                transactionBean.setStrExtSite(cursor.getString(cursor.getColumnIndex("strExtSite")));
                transactionBean.setStrExtTime(cursor.getString(cursor.getColumnIndex("strExtTime")));
                transactionBean.setStrTransMoney(cursor.getString(cursor.getColumnIndex("strTransMoney")));
                transactionBean.setStrThisSum(cursor.getString(cursor.getColumnIndex("strThisSum")));
                transactionBean.setStrThisCount(cursor.getString(cursor.getColumnIndex("strThisCount")));
                transactionBean.setBusinessCode("6102221");
            }
        }
        cursor.close();
        // With no row, the default bean has flag "81" and zero-filled strings of eight or four
        // characters; userId and businessCode stay unset.
        if (transactionBean == null) {
            transactionBean = new TransactionBean();
            transactionBean.setStrTransFlag("81");
            transactionBean.setStrEntSite("00000000");
            transactionBean.setStrEntTime("00000000");
            transactionBean.setStrExtSite("00000000");
            transactionBean.setStrExtTime("00000000");
            transactionBean.setStrTransMoney("0000");
            transactionBean.setStrThisSum("00000000");
            transactionBean.setStrThisCount("0000");
        }

        return transactionBean;
    }

    private void deleteTransactions() {
        // The count check skips the delete when nothing matches.
        if (countTransactions() > 0) {
            String sql = "delete from transaction_table where userId=? and businessCode=?";
            String[] selection = {XMBRTLib.getUserId(), "6102221"};
            database.execSQL(sql, selection);
        }
    }

    /**
     * Selects all matching rows only to read the cursor count.
     */
    private int countTransactions() {
        String sql = "select * from transaction_table where userId=? and businessCode=?";
        String[] selection = {XMBRTLib.getUserId(), "6102221"};
        Cursor cursor = database.rawQuery(sql, selection);
        int size = cursor.getCount();
        cursor.close();
        return size;
    }
}
