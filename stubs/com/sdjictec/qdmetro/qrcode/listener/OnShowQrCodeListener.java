// Stand-in for the Qingdao metro ride-code SDK (com.sdjictec.qdmetro), not served by Maven Central:
// told the ride code to show, or why there is none.
package com.sdjictec.qdmetro.qrcode.listener;

public interface OnShowQrCodeListener {
    void onShowQrCodeSuccess(String qrCode, int refreshSeconds);

    void onShowQrCodeError(int code, String msg);
}
