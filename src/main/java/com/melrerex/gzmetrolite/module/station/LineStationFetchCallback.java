/*
 * Handles the reply to the line-station request started by NewStationChooseActivity. On an OK code
 * it reads version and data from the payload JSON, stores both through LineStationCache, binds the
 * parsed lines into the activity and recreates it. The activity's loading dialog is dismissed on
 * error and after every success path, including a JSON parse failure.
 */
package com.melrerex.gzmetrolite.module.station;

import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;
import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.melrerex.gzmetrolite.utils.MLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LineStationFetchCallback extends HttpCallback {

    public final NewStationChooseActivity activity;

    public LineStationFetchCallback(NewStationChooseActivity newStationChooseActivity) {
        this.activity = newStationChooseActivity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);

        if (NewStationChooseActivity.getLoadingDialog(activity) != null && NewStationChooseActivity.getLoadingDialog(activity).isShowing()) {
            NewStationChooseActivity.getLoadingDialog(activity).dismiss();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);

        try {
            // Any other code skips saving and goes straight to dismissing the dialog.
            if ("OK".equals(response.getCode())) {
                JSONObject jsonObject = new JSONObject(response.getData());
                // optString does not throw when a field is absent, so a missing field still leads
                // to a save.
                String version = jsonObject.optString("version");
                String stationsJson = jsonObject.optString("data");

                // Both values are stored before the list is parsed, so the cache is updated even
                // when GsonUtils.toList returns null.
                LineStationCache.saveVersion(activity, version);
                LineStationCache.saveLineStations(activity, stationsJson);


                List<LineStationBean> lines = GsonUtils.toList(stationsJson, LineStationBean.class);
                if (lines != null) {
                    NewStationChooseActivity.setLineStations(activity, lines);
                    // recreate() builds a fresh activity, whose onCreate finds the cached JSON and
                    // binds from it without fetching again.
                    activity.recreate();
                }
            }
        } catch (JSONException e) {
            MLog.exception(e);
        }

        if (NewStationChooseActivity.getLoadingDialog(activity) != null && NewStationChooseActivity.getLoadingDialog(activity).isShowing()) {
            NewStationChooseActivity.getLoadingDialog(activity).dismiss();
        }
    }
}
