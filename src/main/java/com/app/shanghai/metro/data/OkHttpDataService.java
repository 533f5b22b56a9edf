package com.app.shanghai.metro.data;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Ad monitoring: tells the ad's monitor that the ad was shown (impression) or tapped (click) by
 * requesting the monitoring URL the ad came with. Fire and forget: the answer is not read.
 */
public class OkHttpDataService {

    private final OkHttpClient mClient;

    @Inject
    public OkHttpDataService() {
        this.mClient = new OkHttpClient();
    }

    public void adMonitor(String url) {
        hit(url);
    }

    public void adClickMonitor(String url) {
        hit(url);
    }

    private void hit(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            return; // not an http(s) URL: nothing to tell
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
