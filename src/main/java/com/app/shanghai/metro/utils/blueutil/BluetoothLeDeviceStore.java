/*
 * Keeps scanned BLE devices keyed by address, in first-seen order; every method locks the store,
 * so callers on different threads can share it.
 */
package com.app.shanghai.metro.utils.blueutil;

import com.app.shanghai.library.bluetoothlib.device.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The devices seen in a scan, one per address; a newer sighting replaces the older one.
 */
public class BluetoothLeDeviceStore {
    /**
     * Replacing the value under an existing key keeps that entry's place in the order.
     */
    private final Map<String, BluetoothLeDevice> devices = new LinkedHashMap<>();

    public synchronized void addDevice(BluetoothLeDevice device) {
        if (device == null) return;
        // A device without an address is keyed by its identity hash, so it is kept on its own and
        // not merged with other address-less devices.
        String key = device.getAddress() == null ? String.valueOf(System.identityHashCode(device)) : device.getAddress();
        devices.put(key, device);
    }

    public synchronized List<BluetoothLeDevice> getDeviceList() {
        // Returns a copy, so callers can iterate it while the store changes.
        return new ArrayList<>(devices.values());
    }

    public synchronized void clear() {
        devices.clear();
    }
}
