package com.app.shanghai.library.bluetoothlib.device.beacon;

import com.app.shanghai.library.bluetoothlib.device.BluetoothLeDevice;

public class BeaconUtils {
    /**
     * IBEACON when the manufacturer data is Apple's (0x004C) iBeacon frame (0x02 0x15 and 21 bytes
     * of UUID, major, minor and power).
     */
    public static BeaconType getBeaconType(BluetoothLeDevice device) {
        byte[] data = device.getManufacturerData();
        if (data != null && data.length >= 25 && (data[0] & 0xff) == 0x4C && data[1] == 0x00
                && data[2] == 0x02 && data[3] == 0x15) {
            return BeaconType.IBEACON;
        }
        return BeaconType.NOT_A_BEACON;
    }
}
