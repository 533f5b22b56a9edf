/*
 * Page-side actions: show the metro code info, or reopen Bluetooth for the given parameters.
 */
package com.torderix.yisdk.qrcode;

/** 蓝牙乘车码服务回调给页面的动作 */
public interface BlueToothQrView {
    void setMetroQrCodeInfo(DdhResponse entity);

    void reopenBlueTooth(QrCodeParams params);
}
