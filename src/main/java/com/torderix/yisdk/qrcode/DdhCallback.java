package com.torderix.yisdk.qrcode;

/** 蓝牙/NFC 状态变化（1 开，2 开启失败，3 关，6 NFC 开） */
public interface DdhCallback {
    void onBluetoothStateChanged(int state);

    default void onStateChange(int state) {
        onBluetoothStateChanged(state);
    }
}
