/*
 * Handles the reply to a data upload started from a GZQRCode screen, and dismisses the loading
 * dialog on every outcome. A transport error shows a cancelable alert whose retry button gets a
 * RetryListener built with this callback. An "OK" reply sets the offline upload flag, drops any
 * queued MSG_REGENERATE and refreshes the QR code. Any other code shows a non-cancelable alert
 * quoting the server message.
 */
package com.melrerex.gzmetrolite;

import android.app.AlertDialog;

import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.LoadingDialogUtils;
import com.melrerex.gzmetrolite.utils.OfflineTripUtils;

import abc.text.StringBuilderHelper;

public class QrCodeRefreshCallback extends HttpCallback {
    public final AlertDialog loadingDialog;
    public final GZQRCode qrCode;

    public QrCodeRefreshCallback(GZQRCode qrCode, AlertDialog loadingDialog) {
        this.qrCode = qrCode;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        super.onError(errCode, errorMsg);
        loadingDialog.dismiss();
        new LoadingDialogUtils.AlertBuilder(qrCode.partnerActivity)
                .setMessage("网络错误,请重试")
                .setCancelable(true)
                .setConfirmText("重试")
                .setOnConfirmListener(new RetryListener(this))
                .show();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        loadingDialog.dismiss();
        String code = response.getCode();
        // Unlike the other callbacks, this check goes through CommonUtils.equalsIgnoreCaseNullSafe
        // rather than String.equals.
        if (CommonUtils.equalsIgnoreCaseNullSafe(code, "OK")) {
            OfflineTripUtils.setOfflineUpload(qrCode.partnerActivity, true);
            // The queued regenerate message is removed first, so an earlier scheduled regeneration
            // does not fire on top of this refresh.
            qrCode.qrcHandler.removeMessages(GZQRCode.MSG_REGENERATE);
            qrCode.refreshQRCode();
        } else {
            // The alert cannot be cancelled and has no retry, so on this path the QR code is not
            // refreshed.
            new LoadingDialogUtils.AlertBuilder(qrCode.partnerActivity)
                    .setMessage(StringBuilderHelper.newBuilderFromString("交易数据上传失败，原因：")
                            .append(response.getMsg())
                            .append("。请联系车站工作人员处理。")
                            .toString())
                    .setCancelable(false)
                    .show();
        }
    }
}
