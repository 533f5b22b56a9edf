package com.neusoft.wzqr.wzqrsdk.listener;

import com.neusoft.wzqr.wzqrsdk.data.AcrossInfo;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeError;

import java.util.List;

/**
 * Answer to QRCode.getAcrossList: one page of gate passages, or the error.
 */
public interface OnAcrossListListener {
    void onResponse(List<AcrossInfo> list);

    void onError(QRCodeError qrCodeError);
}
