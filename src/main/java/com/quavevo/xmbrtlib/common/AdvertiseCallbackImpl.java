package com.quavevo.xmbrtlib.common;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.quavevo.xmbrtlib.helpers.Logger2;

/**
 * Reports the advertising result: 0 when started (then the device check shows the code), else
 * the platform's error code.
 */
public class AdvertiseCallbackImpl extends AdvertiseCallback {
    private final BlePeripheral peripheral;

    public AdvertiseCallbackImpl(BlePeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
        BlePeripheral.getAdvertiseStateListener(peripheral).onBlueToothAdvertiseStateChange(0);
        // The gate can reach the phone now: check the device and show the code.
        peripheral.checkDeviceSupport();
    }

    @Override
    public void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
        Logger2.info(BlePeripheral.TAG, "advertise failed: " + errorCode);
        BlePeripheral.getAdvertiseStateListener(peripheral).onBlueToothAdvertiseStateChange(errorCode);
    }
}
