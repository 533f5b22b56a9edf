package com.app.shanghai.metro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.shanghai.metro.input.TravelFlowUploadModel;
import com.app.shanghai.metro.output.TravelRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ride records kept on the phone (RidingDBHelper's tables): each gate passage is a row, an
 * entry marked {@link #MARK_IN}, an exit {@link #MARK_OUT}; isFuKa is the index of the family
 * (secondary) card used, 0 for the holder's own. "The last ride is in" means the newest row is an
 * entry, i.e. the rider has not come out yet.
 */
public class RidingRecordDao {

    public static final String MARK_IN = "01000000";
    public static final String MARK_OUT = "10000000";

    private static final String COLUMNS = "Id integer primary key autoincrement,  mobile text, "
            + "recordId text, serialNo text, inNumber text, inTime text, inStationName text, "
            + "outNumber text, outTime text, outStationName text, isUpload integer, "
            + "isDelete integer, isDeleteUpload integer, mark text, cardType text, accountToken text,"
            + " isFuKa integer, isComplete integer";

    private RidingRecordDao() {
    }

    public static void saveRidingRecord(Context context, TravelRecordModel model) {
        insert(context, RidingDBHelper.TABLE_NAME, model);
    }

    /** Xiamen's rides go to their own table, made on first use. */
    public static void saveRidingRecordXiaMen(Context context, TravelRecordModel model) {
        SQLiteDatabase db = RidingDBHelper.getInstance(context).getWritableDatabase();
        db.execSQL("create table if not exists " + RidingDBHelper.TABLE_NAME2 + " (" + COLUMNS + ")");
        insert(context, RidingDBHelper.TABLE_NAME2, model);
    }

    /** The newest ride is an entry. */
    public static boolean checkLastIsIn(Context context) {
        TravelRecordModel last = latest(context, null, null);
        return last != null && MARK_IN.equals(last.mark);
    }

    /** The newest ride with the holder's own card (not a family card) is an entry. */
    public static boolean checkLastNormalIsIn(Context context) {
        TravelRecordModel last = latest(context, "isFuKa = ?", new String[]{"0"});
        return last != null && MARK_IN.equals(last.mark);
    }

    /** The newest ride is an entry made with a family (secondary) card. */
    public static boolean lastIsInAndCiFu(Context context) {
        TravelRecordModel last = latest(context, null, null);
        return last != null && MARK_IN.equals(last.mark) && last.isFuKa != 0;
    }

    /** The newest entry, or null. */
    public static TravelRecordModel getNearestInName(Context context) {
        return latest(context, "mark = ?", new String[]{MARK_IN});
    }

    /** The newest exit, or null. */
    public static TravelRecordModel getNearestOutName(Context context) {
        return latest(context, "mark = ?", new String[]{MARK_OUT});
    }

    /** The entry the rider is still inside from (the newest ride, when it is an entry), as a gate record; else null. */
    public static TravelFlowUploadModel getLastIn(Context context) {
        TravelRecordModel last = latest(context, null, null);
        if (last == null || !MARK_IN.equals(last.mark)) {
            return null;
        }
        TravelFlowUploadModel flow = new TravelFlowUploadModel();
        flow.setSerialNo(last.serialNo);
        flow.setMark(last.mark);
        flow.setGateNumber(last.inNumber);
        flow.setDealTime(last.inTime);
        flow.setMobile(last.mobile);
        flow.setStationName(last.inStationName);
        flow.setCardType(last.cardType);
        return flow;
    }

    /** The rides not yet sent to the backend, oldest first. */
    public static List<TravelRecordModel> getNotUploaded(Context context) {
        return query(context, "isUpload = ?", new String[]{"0"}, "Id ASC", null);
    }

    /** Marks the given rides as sent. */
    public static void markUploaded(Context context, List<TravelRecordModel> records) {
        SQLiteDatabase db = RidingDBHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isUpload", 1);
        for (TravelRecordModel record : records) {
            db.update(RidingDBHelper.TABLE_NAME, values, "serialNo = ?", new String[]{record.serialNo});
        }
    }

    private static void insert(Context context, String table, TravelRecordModel model) {
        ContentValues values = new ContentValues();
        values.put("mobile", model.mobile);
        values.put("recordId", model.recordId);
        values.put("serialNo", model.serialNo);
        values.put("inNumber", model.inNumber);
        values.put("inTime", model.inTime);
        values.put("inStationName", model.inStationName);
        values.put("outNumber", model.outNumber);
        values.put("outTime", model.outTime);
        values.put("outStationName", model.outStationName);
        values.put("isUpload", model.isUpload);
        values.put("isDelete", model.isDelete);
        values.put("isDeleteUpload", model.isDeleteUpload);
        values.put("mark", model.mark);
        values.put("cardType", model.cardType);
        values.put("accountToken", model.accountToken);
        values.put("isFuKa", model.isFuKa);
        values.put("isComplete", model.isComplete);
        RidingDBHelper.getInstance(context).getWritableDatabase().insert(table, null, values);
    }

    private static TravelRecordModel latest(Context context, String where, String[] args) {
        List<TravelRecordModel> rows = query(context, where, args, "Id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<TravelRecordModel> query(Context context, String where, String[] args, String order, String limit) {
        SQLiteDatabase db = RidingDBHelper.getInstance(context).getReadableDatabase();
        List<TravelRecordModel> rows = new ArrayList<>();
        try (Cursor c = db.query(RidingDBHelper.TABLE_NAME, null, where, args, null, null, order, limit)) {
            while (c.moveToNext()) {
                TravelRecordModel m = new TravelRecordModel();
                m.mobile = c.getString(c.getColumnIndexOrThrow("mobile"));
                m.recordId = c.getString(c.getColumnIndexOrThrow("recordId"));
                m.serialNo = c.getString(c.getColumnIndexOrThrow("serialNo"));
                m.inNumber = c.getString(c.getColumnIndexOrThrow("inNumber"));
                m.inTime = c.getString(c.getColumnIndexOrThrow("inTime"));
                m.inStationName = c.getString(c.getColumnIndexOrThrow("inStationName"));
                m.outNumber = c.getString(c.getColumnIndexOrThrow("outNumber"));
                m.outTime = c.getString(c.getColumnIndexOrThrow("outTime"));
                m.outStationName = c.getString(c.getColumnIndexOrThrow("outStationName"));
                m.mark = c.getString(c.getColumnIndexOrThrow("mark"));
                m.cardType = c.getString(c.getColumnIndexOrThrow("cardType"));
                m.accountToken = c.getString(c.getColumnIndexOrThrow("accountToken"));
                m.isFuKa = c.getInt(c.getColumnIndexOrThrow("isFuKa"));
                m.isComplete = c.getInt(c.getColumnIndexOrThrow("isComplete"));
                rows.add(m);
            }
        }
        return rows;
    }
}
