/*
 * Runs one background HEAD request against the ride-code server's base address and reads the HTTP
 * Date header as the server's clock. It hands that clock to ServerTimeSync against the midpoint of
 * the request's device times, so half the round trip is counted on each side.
 */
package com.melrerex.gzmetrolite.utils.time;

import android.content.Context;
import android.os.AsyncTask;

import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.utils.MLog;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the server's clock from the Date header of a HEAD request and records the offset.
 */
public class SyncTimeTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public SyncTimeTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        HttpURLConnection conn = null;
        try {
            long before = System.currentTimeMillis();
            conn = (HttpURLConnection) new URL(GzApi.url("")).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.getResponseCode();
            long serverDate = conn.getDate();
            // getDate gives 0 when the header is absent or unreadable; the earlier offset then
            // stays in place.
            if (serverDate > 0) {
                // Example: sent at device 1,000 ms and answered at 1,400 ms, the server time is
                // paired with 1,200 ms.
                ServerTimeSync.sync(serverDate, (before + System.currentTimeMillis()) / 2);
            }
        } catch (Exception e) {
            MLog.exception(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
