/*
 * Result of classifying a scanned BLE device; BeaconUtils returns one of these two values.
 */
package com.app.shanghai.library.bluetoothlib.device.beacon;

public enum BeaconType {
    NOT_A_BEACON,
    IBEACON
}
