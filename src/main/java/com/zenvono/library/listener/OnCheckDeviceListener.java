package com.zenvono.library.listener;

/**
 * Result of the device check: SHQRCode128.DEVICE_SUPPORT or one of the NOT_SUPPORT codes.
 */
public interface OnCheckDeviceListener {
    void OnCheckDevice(int resultCode);
}
