package com.zenvono.library.listener;

/**
 * Bluetooth state and BLE advertising results of the ride code (codes in SHQRCode128).
 */
public interface OnBlueToothListener {
    void OnBlueToothStateChange(int resultCode);

    void OnBlueToothAdvertiseStateChange(int resultCode);
}
