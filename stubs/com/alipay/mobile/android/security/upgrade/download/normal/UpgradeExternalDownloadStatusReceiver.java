// Stands in for mPaaS upgrade's ...upgrade.download.normal.UpgradeExternalDownloadStatusReceiver: takes the
// download service's result broadcasts and hands each to the callback registered for its URL.
package com.alipay.mobile.android.security.upgrade.download.normal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UpgradeExternalDownloadStatusReceiver extends BroadcastReceiver {
    private static final Map<String, UpgradeDownloadCallback> callbacks = new HashMap<>();
    private static final Set<String> running = new HashSet<>();

    public static synchronized void registerCallback(String downloadUrl, UpgradeDownloadCallback callback) {
        callbacks.put(downloadUrl, callback);
    }

    public static synchronized boolean isDownloadTaskExists(String downloadUrl) {
        return running.contains(downloadUrl);
    }

    static synchronized void noteStarted(String downloadUrl) {
        running.add(downloadUrl);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UpgradeDownloadRequest request = intent.getParcelableExtra("request");
        if (request == null) {
            return;
        }
        UpgradeDownloadCallback callback;
        synchronized (UpgradeExternalDownloadStatusReceiver.class) {
            running.remove(request.getDownloadUrl());
            callback = callbacks.remove(request.getDownloadUrl());
        }
        if (callback == null) {
            return;
        }
        String path = intent.getStringExtra("path");
        if (path != null) {
            callback.onFinish(request, path);
        } else {
            callback.onFailed(request, intent.getIntExtra("errorCode", 9999), intent.getStringExtra("errorMsg"));
        }
    }
}
