package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.utils.LoadingDialogUtils;

/**
 * "Retry" of the failed trip upload: uploads the offline trip again.
 */
public class RetryListener implements LoadingDialogUtils.OnConfirmListener {
    private final QrCodeRefreshCallback callback;

    public RetryListener(QrCodeRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.qrCode.uploadOfflineTrip();
    }
}
