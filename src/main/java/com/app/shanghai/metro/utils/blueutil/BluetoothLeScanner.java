/*
 * The scanning flag records whether a scan is running, and a main-looper Handler holds at most one
 * pending auto-stop. Any call that gets past the already-scanning check clears that pending stop
 * first.
 */
package com.app.shanghai.metro.utils.blueutil;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts and stops BLE scans that report to the callback; a scan with a positive duration stops
 * itself after that many milliseconds.
 */
public class BluetoothLeScanner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter.LeScanCallback callback;
    private final BluetoothUtils bluetoothUtils;
    private boolean scanning;

    public BluetoothLeScanner(BluetoothAdapter.LeScanCallback callback, BluetoothUtils bluetoothUtils) {
        this.callback = callback;
        this.bluetoothUtils = bluetoothUtils;
    }

    public boolean isScanning() {
        return scanning;
    }

    @SuppressWarnings("deprecation")
    public void scanLeDevice(int duration, boolean enable) {
        BluetoothAdapter adapter = bluetoothUtils.getBluetoothAdapter();
        // A second start while scanning is ignored, duration included, and the earlier auto-stop
        // stays in place.
        if (enable && scanning) return;
        // Drops a pending auto-stop, so a manual stop or a new scan is not cut short by an older
        // timer.
        handler.removeCallbacksAndMessages(null);
        if (enable) {
            if (adapter == null) return;
            if (duration > 0) {
                // The timer calls back with enable false, so its -1 duration is never read.
                handler.postDelayed(() -> scanLeDevice(-1, false), duration);
            }
            // scanning follows startLeScan's result, so a refused start leaves it false and a
            // later start can try again.
            scanning = adapter.startLeScan(callback);
        } else {
            scanning = false;
            // With no adapter, only the flag is reset.
            if (adapter != null) adapter.stopLeScan(callback);
        }
    }
}
