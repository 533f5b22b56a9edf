package com.quavevo.xmbrtlib.listener;

/**
 * Raw traffic with the gate over the GATT server.
 */
public interface OnDeviceIOListener {
    void onPeripheralsRead(byte[] msgReadBytes);

    void onPeripheralsWrite();

    void onIOError(int declared);
}
