/*
 * Listens for Bluetooth adapter state broadcasts and drives a BlePeripheral through its static
 * accessors.
 */
package com.quavevo.xmbrtlib.common;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the Bluetooth switch: on (1) reruns the device check, off (3) hides the code, stops
 * the GATT server and the retry timer; an error state reports 2.
 */
public class StateChangeReceiver extends BroadcastReceiver {
    private final BlePeripheral peripheral;

    public StateChangeReceiver(BlePeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts return at once.
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as 0, which matches no case; the turning-on and turning-off states
        // also fall through to default.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
            case BluetoothAdapter.STATE_ON:
                BlePeripheral.getStateChangeListener(peripheral).onBlueToothStateChange(1);
                peripheral.checkDeviceSupport();
                break;
            case BluetoothAdapter.STATE_OFF:
                // The code is hidden before anything is stopped, so it is not left on screen while
                // the radio is off.
                BlePeripheral.getQrCodeListener(peripheral).onQrCodeShowDefault();
                BlePeripheral.stopRetryTimer(peripheral);
                // The GATT server may never have been started, hence the null check.
                if (BlePeripheral.getGattServer(peripheral) != null) {
                    BlePeripheral.stopGattServer(peripheral);
                }
                BlePeripheral.getStateChangeListener(peripheral).onBlueToothStateChange(3);
                break;
            case BluetoothAdapter.ERROR:
                BlePeripheral.getQrCodeListener(peripheral).onQrCodeShowDefault();
                BlePeripheral.getStateChangeListener(peripheral).onBlueToothStateChange(2);
                break;
            default:
                break;
        }
    }
}
