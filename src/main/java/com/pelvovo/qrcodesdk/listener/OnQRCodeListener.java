package com.pelvovo.qrcodesdk.listener;

import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.QRCodeContent;
import com.pelvovo.qrcodesdk.data.QRCodeError;

/**
 * Receives the polled ride codes, new gate passages and errors.
 */
public interface OnQRCodeListener {
    void onQRCodeRefresh(QRCodeContent content);

    void onAcrossStation(AcrossInfo acrossInfo);

    void onError(QRCodeError error);
}
