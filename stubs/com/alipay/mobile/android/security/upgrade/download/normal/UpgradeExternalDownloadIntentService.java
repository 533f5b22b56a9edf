// Stands in for mPaaS upgrade's ...upgrade.download.normal.UpgradeExternalDownloadIntentService: downloads each
// requested URL into the app's cache and reports the result to UpgradeExternalDownloadStatusReceiver
// ("add" with one "request" or a list; "cancel" with "downloadUrl" drops a queued download).
package com.alipay.mobile.android.security.upgrade.download.normal;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UpgradeExternalDownloadIntentService extends IntentService {
    private static final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

    public UpgradeExternalDownloadIntentService() {
        super("UpgradeExternalDownloadIntentService");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null && "cancel".equals(intent.getStringExtra("command"))) {
            cancelled.add(intent.getStringExtra("downloadUrl"));
        } else if (intent != null) {
            for (UpgradeDownloadRequest request : requests(intent)) {
                UpgradeExternalDownloadStatusReceiver.noteStarted(request.getDownloadUrl());
            }
        }
        super.onStart(intent, startId);
    }

    private static List<UpgradeDownloadRequest> requests(Intent intent) {
        List<UpgradeDownloadRequest> list = new ArrayList<>();
        if (intent.getBooleanExtra("isUsedInAppCenter", false)) {
            ArrayList<UpgradeDownloadRequest> many = intent.getParcelableArrayListExtra("request");
            if (many != null) {
                list.addAll(many);
            }
        } else {
            UpgradeDownloadRequest one = intent.getParcelableExtra("request");
            if (one != null) {
                list.add(one);
            }
        }
        return list;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !"add".equals(intent.getStringExtra("command"))) {
            return;
        }
        for (UpgradeDownloadRequest request : requests(intent)) {
            Intent result = new Intent(this, UpgradeExternalDownloadStatusReceiver.class);
            result.putExtra("request", request);
            if (cancelled.remove(request.getDownloadUrl())) {
                result.putExtra("errorCode", 9998);
                result.putExtra("errorMsg", "cancelled");
            } else {
                try {
                    result.putExtra("path", download(request.getDownloadUrl()).getAbsolutePath());
                } catch (Exception e) {
                    result.putExtra("errorCode", 9999);
                    result.putExtra("errorMsg", String.valueOf(e.getMessage()));
                }
            }
            sendBroadcast(result);
        }
    }

    private File download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            File file = new File(getCacheDir(), "upgrade_" + Integer.toHexString(url.hashCode()) + ".apk");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
