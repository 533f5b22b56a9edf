/*
 * Saves the line and station data returned by the server. On an "OK" code the data is read as a
 * JSON object, and its version and data fields are stored through LineStationCache. There is no
 * listener, and other codes and transport errors produce no cache writes.
 */
package com.melrerex.gzmetrolite;

import android.content.Context;

import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.module.station.LineStationCache;
import com.melrerex.gzmetrolite.utils.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class StationVersionCallback extends HttpCallback {

    public final Context context;

    public StationVersionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        try {
            if ("OK".equals(response.getCode())) {
                // Malformed JSON throws here and is only logged, so neither the version nor the
                // data is saved.
                JSONObject object = new JSONObject(response.getData());
                String version = object.optString("version");
                String data = object.optString("data");
                // An absent field is saved as an empty string, because optString returns one for
                // missing keys.
                LineStationCache.saveVersion(context, version);
                LineStationCache.saveLineStations(context, data);
            }
        } catch (JSONException e) {
            MLog.exception(e);
        }
    }
}
