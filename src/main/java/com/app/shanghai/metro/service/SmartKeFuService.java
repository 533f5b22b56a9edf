package com.app.shanghai.metro.service;

import android.content.Context;

import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.getUrlRes;

/**
 * The smart customer-service page: its address comes from the backend's configuration.
 */
public class SmartKeFuService {

    public interface UrlListener {
        void urlResult(String url);
    }

    /** Hands the page's address to listener once the backend gives it (nothing on a failure). */
    public static void getKeFuUrl(Context context, UrlListener listener) {
        new DataService(context).systemconfigkefuGeturlGet(new BaseObserverNoView<getUrlRes>() {
            @Override
            public void next(getUrlRes res) {
                if ("9999".equals(res.errCode) && res.url != null && !res.url.isEmpty()) {
                    listener.urlResult(res.url);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
}
