/*
 * Builds BluetoothLeDevice sightings from fixed advertising bytes. It checks how BeaconUtils
 * classifies them, what IBeaconDevice reads from an iBeacon frame, and how BluetoothLeDeviceStore
 * keeps sightings per device.
 */
package com.app.shanghai.library.bluetoothlib;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.app.shanghai.library.bluetoothlib.device.BluetoothLeDevice;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconType;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconUtils;
import com.app.shanghai.library.bluetoothlib.device.beacon.ibeacon.IBeaconDevice;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeDeviceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The arrival reminder finds stations by the iBeacons a scan sees. */
@RunWith(RobolectricTestRunner.class)
public class BeaconScanRulesTest {
    // Flags, then Apple's iBeacon frame: UUID FDA50693-A4E2-4FB1-AFCF-C6EB07647825, major 10001, minor 26049, power -59.
    private static final byte[] IBEACON = MetroQrUtils.hexStringToByte(
            "0201061AFF4C000215FDA50693A4E24FB1AFCFC6EB07647825271165C1C5");

    /**
     * Every sighting shares one remote address, so the store test sees repeated sightings of the
     * same device.
     */
    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

    @Test
    public void iBeaconFrameGivesUuidMajorAndMinor() {
        // The second argument is the RSSI that getRssi later returns.
        BluetoothLeDevice seen = new BluetoothLeDevice(device, -70, IBEACON, 1L);
        assertEquals(BeaconType.IBEACON, BeaconUtils.getBeaconType(seen));
        IBeaconDevice beacon = new IBeaconDevice(seen);
        // The UUID is compared in upper case, so the letter case IBeaconDevice returns does not
        // matter.
        assertEquals("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", beacon.getUUID().toUpperCase());
        assertEquals(10001, beacon.getMajor());
        assertEquals(26049, beacon.getMinor());
    }

    @Test
    public void otherAdvertisementsAreNotBeacons() {
        byte[] nameOnly = MetroQrUtils.hexStringToByte("020106050953484D54");
        // Neither of the other payloads is classed as a beacon; the second is only two bytes long.
        assertEquals(BeaconType.NOT_A_BEACON, BeaconUtils.getBeaconType(new BluetoothLeDevice(device, -70, nameOnly, 1L)));
        assertEquals(BeaconType.NOT_A_BEACON, BeaconUtils.getBeaconType(new BluetoothLeDevice(device, -70, new byte[]{0x1F, 0x01}, 1L)));
    }

    @Test
    public void storeKeepsTheLatestSightingOfEachDevice() {
        BluetoothLeDeviceStore store = new BluetoothLeDeviceStore();
        // Two sightings of the same address, -80 then -60, leave one entry with the later RSSI,
        // and clear then empties the store.
        store.addDevice(new BluetoothLeDevice(device, -80, IBEACON, 1L));
        store.addDevice(new BluetoothLeDevice(device, -60, IBEACON, 2L));
        assertEquals(1, store.getDeviceList().size());
        assertEquals(-60, store.getDeviceList().get(0).getRssi());
        store.clear();
        assertEquals(0, store.getDeviceList().size());
    }
}
