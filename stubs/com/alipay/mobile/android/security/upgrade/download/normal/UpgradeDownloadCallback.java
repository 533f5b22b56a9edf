// Stands in for mPaaS upgrade's ...upgrade.download.normal.UpgradeDownloadCallback: the end of a download.
package com.alipay.mobile.android.security.upgrade.download.normal;

public interface UpgradeDownloadCallback {
    void onFinish(UpgradeDownloadRequest request, String path);

    void onFailed(UpgradeDownloadRequest request, int errorCode, String errorMsg);
}
