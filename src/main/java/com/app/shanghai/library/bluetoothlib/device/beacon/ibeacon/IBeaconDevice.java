/*
 * Copies a scanned device's fields into the superclass and rejects the device unless BeaconUtils
 * classifies it as an iBeacon. It then decodes the fixed-offset fields of the manufacturer data
 * once, in the constructor, and the getters return the stored values.
 */
package com.app.shanghai.library.bluetoothlib.device.beacon.ibeacon;

import com.app.shanghai.library.bluetoothlib.device.BluetoothLeDevice;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconType;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconUtils;

/**
 * The iBeacon fields of a device's advertisement.
 */
public class IBeaconDevice extends BluetoothLeDevice {
    private final String uuid;
    private final int major;
    private final int minor;
    private final int txPower;

    public IBeaconDevice(BluetoothLeDevice device) {
        super(device.getDevice(), device.getRssi(), device.getScanRecord(), device.getTimestamp());
        // Java requires the super call first, so the check comes after it; a non-iBeacon throws
        // IllegalArgumentException.
        if (BeaconUtils.getBeaconType(device) != BeaconType.IBEACON) {
            throw new IllegalArgumentException("Device is not an iBeacon");
        }
        byte[] d = device.getManufacturerData();
        StringBuilder hex = new StringBuilder();
        // Bytes 4 to 19 hold the 16-byte UUID, two hex digits each; dashes after bytes 7, 9, 11
        // and 13 give the 8-4-4-4-12 grouping.
        for (int i = 4; i < 20; i++) {
            hex.append(String.format("%02x", d[i] & 0xff));
            if (i == 7 || i == 9 || i == 11 || i == 13) hex.append('-');
        }
        uuid = hex.toString();
        // Major and minor are big-endian unsigned 16-bit values: bytes 0x01 and 0x02 give 258.
        major = ((d[20] & 0xff) << 8) | (d[21] & 0xff);
        minor = ((d[22] & 0xff) << 8) | (d[23] & 0xff);
        // Power is read as a signed byte, so 0xC5 gives -59.
        txPower = d[24];
    }

    /** Lower-case, with dashes, e.g. "fda50693-a4e2-4fb1-afcf-c6eb07647825". */
    public String getUUID() { return uuid; }

    public int getMajor() { return major; }

    public int getMinor() { return minor; }

    public int getCalibratedTxPower() { return txPower; }
}
