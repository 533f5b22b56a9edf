package com.neusoft.wzqr.wzqrsdk.listener;

import com.neusoft.wzqr.wzqrsdk.data.AcrossInfo;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeContent;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeError;

/**
 * Receives the session start, the polled ride codes, new gate passages and errors.
 */
public interface OnQRCodeListener {
    void onInitSuccess();

    void onQRCodeRefresh(QRCodeContent qrCodeContent);

    void onAcrossStation(AcrossInfo acrossInfo);

    void onError(QRCodeError qrCodeError);
}
