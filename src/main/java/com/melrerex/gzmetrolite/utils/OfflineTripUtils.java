/*
 * Keeps one offline trip record per app user in CacheUtils, stored as JSON under the user id
 * joined to a fixed suffix, along with a flag for whether it has been uploaded.
 * saveOfflineDataFromMap writes a fresh record marked not uploaded. setOfflineUpload and
 * isOfflineUpload read the record back through loadOfflineData. recordSelfHelpCount appends a
 * dated entry to a separate list kept under one key shared by all users.
 */
package com.melrerex.gzmetrolite.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.bean.OfflineData;
import com.melrerex.gzmetrolite.bean.SelfUpdateCountBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class OfflineTripUtils {

    /**
     * Appended to the app user id so that each user has a separate entry; each save replaces that
     * user's previous record.
     */
    private static String offlineFinishTripKey = "key_offline_finish_trip_json";

    public static OfflineData loadOfflineData(Context context) {
        String query = CacheUtils.with(context).get(GZQRLib.getAppUserId(context)+offlineFinishTripKey);
        if (TextUtils.isEmpty(query)) {
            // A missing record yields an empty OfflineData rather than null, so callers can call
            // its getters directly.
            return new OfflineData();
        }

        OfflineData data = GsonUtils.toBean(query, OfflineData.class);

        return  data;
    }

    public static void saveOfflineDataFromMap(Context context, Map<String, Object> fields) {
        // A null map makes toBean return null, and the next line then throws NullPointerException.
        OfflineData data  = GsonUtils.toBean(fields, OfflineData.class);
        data.setUpload(false);
        // Every saved record is forced to not-uploaded with deal type "03", whatever the map
        // contained.
        data.setDealType("03");


        CacheUtils.with(context).put(
                GZQRLib.getAppUserId(context) + offlineFinishTripKey,
                GsonUtils.toString(data));
    }

    public static void setOfflineUpload(Context context, boolean upload) {
        OfflineData data = loadOfflineData(context);
        // A record with no user id, including the empty default, is left as it is and not written.
        if (TextUtils.isEmpty(data.getUserid()))
            return;

        data.setUpload(upload);

        CacheUtils.with(context).put(
                GZQRLib.getAppUserId(context) + offlineFinishTripKey,
                GsonUtils.toString(data));

    }

    public static boolean isOfflineUpload(Context context) {
        OfflineData data = loadOfflineData(context);
        if (data == null || data.getUserid() == null) {
            // A missing record or a missing user id counts as already uploaded, meaning nothing is
            // pending.
            return true;
        }

        return data.isUpload();
    }

    public static void recordSelfHelpCount (Context context) {
        try {


            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String json = CacheUtils.with(context).get("key_self_help_count");

            Type type = new SelfUpdateCountListType().getType();
            // Gson returns null for null or empty cached text, and that case is handled just
            // below.
            List<SelfUpdateCountBean> list = new Gson().fromJson(json, type);
            if (list == null) {
                list = new ArrayList<>();
            }

            // Entries are appended with no limit, so the list grows by one on every call.
            list.add(new SelfUpdateCountBean(month,day, calendar.getTimeInMillis()));

            CacheUtils.with(context).put("key_self_help_count", GsonUtils.toString(list));

        } catch (Exception e) {
            // Any failure is logged and discarded, so that use is simply not counted.
            MLog.exception(e);
        }
    }
}
