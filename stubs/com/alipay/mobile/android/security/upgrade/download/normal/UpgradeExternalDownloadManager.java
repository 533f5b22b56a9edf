// Stands in for mPaaS upgrade's ...upgrade.download.normal.UpgradeExternalDownloadManager: the download manager
// service contract.
package com.alipay.mobile.android.security.upgrade.download.normal;

import android.os.Bundle;

public abstract class UpgradeExternalDownloadManager {
    public abstract void addDownload(UpgradeDownloadRequest request, UpgradeDownloadCallback callback);

    public abstract void cancel(String downloadUrl);

    public abstract boolean isDownloading(String downloadUrl);

    public abstract void onCreate(Bundle params);

    public abstract void onDestroy(Bundle params);
}
