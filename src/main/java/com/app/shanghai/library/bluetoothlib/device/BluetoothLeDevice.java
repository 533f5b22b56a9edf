package com.app.shanghai.library.bluetoothlib.device;

import android.bluetooth.BluetoothDevice;

/**
 * One advertisement seen from a BLE device: the device, its signal strength, the raw scan record
 * and when it was seen.
 */
public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord == null ? new byte[0] : scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() { return device; }

    public String getAddress() { return device == null ? null : device.getAddress(); }

    public int getRssi() { return rssi; }

    public byte[] getScanRecord() { return scanRecord; }

    public long getTimestamp() { return timestamp; }

    /**
     * The manufacturer-specific data (AD type 0xFF) of the scan record, company id first, or null.
     */
    public byte[] getManufacturerData() {
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xff;
            if (len == 0 || i + len >= scanRecord.length) break;
            int type = scanRecord[i + 1] & 0xff;
            if (type == 0xFF) {
                byte[] data = new byte[len - 1];
                System.arraycopy(scanRecord, i + 2, data, 0, len - 1);
                return data;
            }
            i += len + 1;
        }
        return null;
    }
}
