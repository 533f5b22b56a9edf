package com.zenvono.library.listener;

/**
 * Told when the SDK fetches the code data itself.
 */
public interface OnInSideGetQrCodeListener {
    void onGetQrCodeLoaingShow();

    void onGetQrCodeLoaingDismiss();

    void OnBlueToothQrGetCodeError(String errCode, String errMsg);
}
