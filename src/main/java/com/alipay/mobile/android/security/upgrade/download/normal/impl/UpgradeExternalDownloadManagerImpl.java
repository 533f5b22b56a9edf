/*
 * Turns download requests into commands for UpgradeExternalDownloadIntentService, and registers
 * callbacks with UpgradeExternalDownloadStatusReceiver keyed by download URL; that receiver also
 * answers isDownloading. Requests that are not auto-install are batched in a shared static list:
 * the first one schedules a 500 ms timer task, later ones just join the list, and the task sends
 * the whole list in one intent and then empties it. Auto-install requests and cancels go straight
 * to the service.
 */
package com.alipay.mobile.android.security.upgrade.download.normal.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.android.security.upgrade.R;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadIntentService;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadManager;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadStatusReceiver;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载管理类实现
 */
public class UpgradeExternalDownloadManagerImpl extends UpgradeExternalDownloadManager {

    private static final String LOG_TAG = "ExternalDownloadManagerImpl";

    private Timer timer;

    /**
     * Static, so every instance shares one batch; all access locks on the list itself, and a
     * non-empty list means a flush task is already scheduled.
     */
    private static ArrayList<UpgradeDownloadRequest> downloadRequestList = new ArrayList<UpgradeDownloadRequest>();

    /**
     * 注册callback，供onReceive处理结果之用
     *
     * @param downloadUrl
     * @param callback
     */
    private void registerCallback(String downloadUrl, UpgradeDownloadCallback callback) {
        UpgradeExternalDownloadStatusReceiver.registerCallback(downloadUrl, callback);
    }

    @Override
    public void addDownload(UpgradeDownloadRequest downloadRequest, UpgradeDownloadCallback callback) {
        if (downloadRequest == null)
            return;

        // A null, empty or whitespace-only URL fails at once with code 9999 and a message from the
        // openplatform bundle's resources, and no callback is registered for it.
        if (downloadRequest.getDownloadUrl() == null || "".equalsIgnoreCase(downloadRequest.getDownloadUrl().trim())) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "下载地址为空！");
            if (callback != null) {
                callback.onFailed(downloadRequest, 9999,
                        LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-openplatform").getString(R.string.openplatform_exdownloadservice_fail));
            }
            return;
        }

        LoggerFactory.getTraceLogger().debug(LOG_TAG, "downloadRequest.getDownloadUrl()：" + downloadRequest.getDownloadUrl() + " ; downloadRequest.isAutoInstall(): " + downloadRequest.isAutoInstall());

        if (callback != null) {
            // Registered before the service is started so that results reported for this URL can
            // reach the callback.
            registerCallback(downloadRequest.getDownloadUrl(), callback);
        }

        // 非自动安装的请求先收集起来，延迟500ms后一并提交给下载服务
        if (!downloadRequest.isAutoInstall()) {
            synchronized (downloadRequestList) {
            // A non-empty list means a pending timer task will also carry this request, so no
            // second task is scheduled.
            if (downloadRequestList != null && downloadRequestList.size() > 0) {
                LoggerFactory.getTraceLogger().debug(LOG_TAG, "downloadRequestList.size()=>" + downloadRequestList.size());
                downloadRequestList.add(downloadRequest);
                return;
            } else {
                downloadRequestList.add(downloadRequest);
                if (timer == null) {
                    timer = new Timer();
                }
                // For example, request A at 0 ms and request B at 200 ms are both sent in a single
                // intent about 500 ms after A arrives, on the Timer's own thread.
                timer.schedule(new TimerTask() {
                    public void run() {
                        LoggerFactory.getTraceLogger().debug(LOG_TAG, "start-ExternalDownloadIntentService");
                        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
                        Intent intent = new Intent(context, UpgradeExternalDownloadIntentService.class);
                        intent.putExtra("command", "add");
                        intent.putExtra("isUsedInAppCenter", true);
                        // Holding the same lock while sending and clearing means a concurrent
                        // addDownload either joins this batch or, once the list is empty,
                        // schedules a new one.
                        synchronized (downloadRequestList) {
                        intent.putParcelableArrayListExtra("request", downloadRequestList);
                        context.startService(intent);
                        downloadRequestList.clear();
                        }
                    }
                }, 500);
            }
            }
        } else {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            Intent intent = new Intent(context, UpgradeExternalDownloadIntentService.class);
            intent.putExtra("command", "add");
            intent.putExtra("isUsedInAppCenter", false);
            // Sent as one parcelable under the same "request" key that the batch path uses for a
            // list, with isUsedInAppCenter set to false to tell the two apart.
            intent.putExtra("request", downloadRequest);
            context.startService(intent);
        }
    }

    @Override
    public void cancel(String downloadUrl) {
        if (downloadUrl == null)
            return;

        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, UpgradeExternalDownloadIntentService.class);
        intent.putExtra("command", "cancel");
        intent.putExtra("downloadUrl", downloadUrl);
        context.startService(intent);
    }

    @Override
    public boolean isDownloading(String downloadUrl) {
        // Download state is tracked by the receiver, not by this class.
        return UpgradeExternalDownloadStatusReceiver.isDownloadTaskExists(downloadUrl);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
    }

    @Override
    public void onDestroy(Bundle paramBundle) {
        // Requests still waiting in the batch are dropped without being sent, and cancelling the
        // timer discards their scheduled task.
        downloadRequestList.clear();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
