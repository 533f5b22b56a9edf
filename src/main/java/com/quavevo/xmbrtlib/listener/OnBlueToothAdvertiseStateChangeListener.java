package com.quavevo.xmbrtlib.listener;

/**
 * BLE advertising result: 0 started, else the platform's failure code; 6 no GATT server, 7 service not added.
 */
public interface OnBlueToothAdvertiseStateChangeListener {
    void onBlueToothAdvertiseStateChange(int advertiseState);
}
