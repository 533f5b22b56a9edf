package com.quavevo.xmbrtlib.common;

/**
 * Starts advertising with the peripheral's settings, data and callback (posted after the stop
 * of the previous advertising).
 */
public class AdvertiseStartTask implements Runnable {
    private final BlePeripheral peripheral;

    public AdvertiseStartTask(BlePeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void run() {
        if (BlePeripheral.getAdvertiser(peripheral) != null) {
            BlePeripheral.getAdvertiser(peripheral).startAdvertising(BlePeripheral.getAdvertiseSettings(peripheral),
                    BlePeripheral.getAdvertiseData(peripheral), BlePeripheral.getAdvertiseCallback(peripheral));
        }
    }
}
