package com.app.shanghai.metro.utils.blueutil;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The phone's Bluetooth: whether it does BLE, whether it is on, and asking the user to turn it on.
 */
public class BluetoothUtils {
    public static final int REQUEST_ENABLE_BT = 2001;
    private final Activity activity;
    private final BluetoothAdapter adapter;

    public BluetoothUtils(Activity activity) {
        this.activity = activity;
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager == null ? null : manager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    public boolean isBluetoothLeSupported() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBluetoothOn() {
        return adapter != null && adapter.isEnabled();
    }

    /** Opens the system's "turn on Bluetooth" request when it is off. */
    public void askUserToEnableBluetoothIfNeeded() {
        if (isBluetoothLeSupported() && adapter != null && !adapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }
}
