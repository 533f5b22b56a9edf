package com.quavevo.xmbrtlib.listener;

/**
 * Device check: 0 supported, 1 no Bluetooth, 2 Bluetooth off, 3 no BLE, 4 no BLE peripheral mode, 5 NFC on.
 */
public interface OnDeviceSupportCheckListener {
    void onDeviceSupportCheck(int flag);
}
