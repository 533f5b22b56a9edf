package com.zenvono.library.listener;

/**
 * Implemented by the app when it fetches the code data and hands it back through
 * SHQRCode128.setMetroQrCodeInfo.
 */
public interface OnOutSideGetQrCodeListener {
    void getQrCode(int type, boolean isNeedFailShowQrCode);
}
