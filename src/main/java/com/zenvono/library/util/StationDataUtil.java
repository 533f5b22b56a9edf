/*
 * Keeps a station list as JSON in a private file named "line". initStationData seeds that file
 * from DefaultData.STATION_JSON on a background thread if it is absent, then requests
 * ApiConstants.STATION_LIST through ApiClient. The reply reaches a Handler that compares the
 * "version" fields and overwrites the file only when the server copy is newer, recording the fetch
 * time in PrefUtil under "getStationDate". readStationData returns the stored text only when it
 * parses with a version and a non-empty stationList.
 */
package com.zenvono.library.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenvono.library.net.ApiClient;
import com.zenvono.library.log.LogUtil;
import com.zenvono.library.log.MpassMonitorUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.metro.tracking.util.LogStrings;

/**
 * Station list
 */
public class StationDataUtil {

    public static void initStationData(final Context context) {
        if (context == null) {
            return;
        }
        // Resolves to <filesDir>/line, the same file openFileOutput("line") writes, so reads by
        // path and writes through the Context refer to one file.
        final String filePath = LogStrings.appendPairToString(
                new StringBuilder().append(context.getFilesDir().getPath()), File.separator, "line");
        // The no-argument Handler constructor binds to the calling thread's Looper, so
        // initStationData must be called on a thread that has one, such as the main thread;
        // handleMessage runs there.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // msg.obj is cast to JSONObject; a null object leaves the local file and the saved
                // time untouched.
                JSONObject json = (JSONObject) msg.obj;
                if (json == null) {
                    return;
                }
                OutputStream bos = null;
                try {
                    // version arrives as a string; a non-numeric value throws
                    // NumberFormatException, which the generic catch below logs.
                    int newVersion = Integer.parseInt(json.getString("version"));
                    byte[] oldFileData = FileUtil2.readFileBytes(filePath);
                    // When the local file cannot be read, nothing is written and the fetch time is
                    // not saved.
                    if (oldFileData != null) {
                        int oldVersion = Integer.parseInt(new JSONObject(new String(
                                oldFileData)).getString("version"));
                        LogUtil.i("StationDataUtils", "\u7ad9\u70b9\u66f4\u65b0 \u670d\u52a1\u7aef\u7248\u672c:"
                                + newVersion + " \u672c\u5730\u7248\u672c\uff1a" + oldVersion);
                        // Only a strictly newer server version overwrites: server 5 against local
                        // 3 writes, 3 against 3 keeps the file.
                        if (newVersion > oldVersion) {//本地更新
                            LogUtil.i("StationDataUtils", "\u8fdb\u884c\u7ad9\u70b9\u66f4\u65b0");
                            try {
                                // Replaces the whole file with the server JSON.
                                bos = context.openFileOutput("line", Context.MODE_PRIVATE);
                                bos.write(json.toString().getBytes());
                                bos.flush();
                                LogUtil.i("StationDataUtils", "\u7ad9\u70b9\u66f4\u65b0\u6210\u529f");
                            } catch (Exception e) {
                                LogUtil.e("StationDataUtils", "\u670d\u52a1\u5668\u7ad9\u70b9\u6570\u636e\u5199\u5165\u79c1\u6709\u76ee\u5f55\u5931\u8d25"
                                        + (e.getMessage() == null ? "" : e.getMessage()));
                                MpassMonitorUtil.logCopyToSdcardFailure(e.getMessage());
                            } finally {
                                try {
                                    if (bos != null) {
                                        bos.close();
                                    }
                                } catch (IOException e) {
                                    LogUtil.e("StationDataUtils", "\u670d\u52a1\u5668\u6570\u636e\u5199\u5165\u79c1\u6709\u76ee\u5f55 \u91ca\u653e\u8d44\u6e90\u5931\u8d25"
                                            + (e.getMessage() != null ? e.getMessage() : ""));
                                    MpassMonitorUtil.logCopyToSdcardFailure(e.getMessage());
                                }
                            }
                        }
                        // Saved whenever both versions parsed, including when they match or the
                        // write failed, because write errors are caught inside.
                        PrefUtil.saveLong(context, "getStationDate", new Date().getTime());
                    }
                } catch (JSONException e) {
                    LogUtil.e("StationDataUtils", LogStrings.newBuilderFromString("\u8054\u7f51\u83b7\u53d6\u7ad9\u70b9\u4fe1\u606f\u540e\u7684json\u89e3\u6790\u5f02\u5e38:")
                            .append(e.getMessage()).toString());
                } catch (Exception e) {
                    LogUtil.e("StationDataUtils", LogStrings.newBuilderFromString("\u8054\u7f51\u83b7\u53d6\u7ad9\u70b9\u4fe1\u606f\u540e\u7684\u5176\u4ed6\u5f02\u5e38:")
                            .append(e.getMessage()).toString());
                }
            }
        };
        // Seeding the file and issuing the request run off the calling thread.
        new Thread() {
            @Override
            public void run() {
                File lineFileData = new File(filePath);
                // Seeds the file only when it is missing, so the handler later has a local version
                // to compare against.
                if (!lineFileData.exists()) {
                    OutputStream bos = null;
                    try {
                        lineFileData.createNewFile();
                        bos = context.openFileOutput("line", Context.MODE_PRIVATE);
                        bos.write(DefaultData.STATION_JSON.getBytes());
                        bos.flush();
                    } catch (Exception e) {
                        LogUtil.e("StationDataUtils", "\u672c\u5730\u7ad9\u70b9\u5199\u5165\u79c1\u6709\u76ee\u5f55\u5931\u8d25"
                                + (e.getMessage() == null ? "" : e.getMessage()));
                        MpassMonitorUtil.logCopyToSdcardFailure(e.getMessage());
                    } finally {
                        try {
                            if (bos != null) {
                                bos.close();
                            }
                        } catch (IOException e) {
                            LogUtil.e("StationDataUtils", LogStrings.newBuilderFromString("\u672c\u5730\u7ad9\u70b9\u5199\u5165\u79c1\u6709\u76ee\u5f55 \u91ca\u653e\u8d44\u6e90\u5931\u8d25")
                                    .append(e.getMessage() != null ? e.getMessage() : "").toString());
                            MpassMonitorUtil.logCopyToSdcardFailure(e.getMessage());
                        }
                    }
                }
                // The request is issued whether or not seeding succeeded; its result is delivered
                // to the handler above.
                ApiClient.getInstance().request(context, ApiConstants.STATION_LIST, handler);
            }
        }.start();
    }

    /**
     * Returns null for a null context, a missing or unreadable file, or content that fails
     * validation; otherwise the raw file text.
     */
    public static String readStationData(Context context) {
        if (context == null) {
            return null;
        }
        final String filePath = LogStrings.appendPairToString(
                new StringBuilder().append(context.getFilesDir().getPath()), File.separator, "line");
        if (!LogStrings.fileExists(filePath)) {
            return null;
        }
        try {
            byte[] fileData = FileUtil2.readFileBytes(filePath);
            if (fileData == null) {
                return null;
            }
            String lineData = new String(fileData);
            JSONObject json = new JSONObject(lineData);
            // With org.json, getString and getJSONArray throw on a missing key, so a file lacking
            // either key reaches the catch and yields null; {"version":"2","stationList":[]}
            // returns null through the length check.
            if (json.getString("version") == null || json.getJSONArray("stationList").length() <= 0) {
                return null;
            }
            return lineData;
        } catch (Exception e) {
            // Any parse or read failure is logged and falls through to the null return below.
            e.printStackTrace();
            LogUtil.e("StationDataUtils", "\u8bfb\u53d6\u79c1\u6709\u76ee\u5f55\u6587\u4ef6\u6570\u636e\u5931\u8d25\u6216\u6587\u4ef6\u683c\u5f0f\u4e0d\u5bf9"
                    + e.getMessage());
        }
        return null;
    }

}
