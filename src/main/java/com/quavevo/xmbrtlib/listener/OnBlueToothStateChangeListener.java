package com.quavevo.xmbrtlib.listener;

/**
 * Bluetooth switched: 1 on, 2 error, 3 off.
 */
public interface OnBlueToothStateChangeListener {
    void onBlueToothStateChange(int bleStatus);
}
