/*
 * Handles GATT server events for one BlePeripheral and applies them to it through its static
 * accessors. A connection stores the device and a disconnection clears the connected flag. A
 * successful service addition starts advertising retries unless the service turns out to be
 * duplicated. Read requests are answered from the notify characteristic's last value, and writes
 * from the gate are acknowledged and forwarded to the peripheral's IO listener.
 */
package com.quavevo.xmbrtlib.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.metro.tracking.util.LogStrings;
import com.quavevo.xmbrtlib.helpers.HexUtils;
import com.quavevo.xmbrtlib.helpers.Logger2;

public class GattServerCallback extends BluetoothGattServerCallback {
    public final BlePeripheral peripheral;

    public GattServerCallback(BlePeripheral blePeripheral) {
        peripheral = blePeripheral;
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        super.onConnectionStateChange(device, status, newState);
        // Only connected and disconnected are handled, and a disconnection clears just the flag
        // while connectedDevice keeps the last device.
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                Logger2.info(BlePeripheral.TAG, LogStrings.newBuilderFromString("Connected device:").append(device.getAddress()).append("|").append(device.getName()).append("|").append(device.getType()).toString());
                BlePeripheral.setConnectedDevice(peripheral, device);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                Logger2.info(BlePeripheral.TAG, LogStrings.newBuilderFromString("Disconnected device:").append(device.getAddress()).append("|").append(device.getName()).append("|").append(device.getType()).toString());
                BlePeripheral.setConnected(peripheral, false);
                break;
        }
    }

    @Override
    public void onServiceAdded(final int status, BluetoothGattService service) {
        super.onServiceAdded(status, service);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger2.info(BlePeripheral.TAG, LogStrings.newBuilderFromString("BroadcastServiceAddedSuccessfully ").append(service.getUuid().toString()).append(" status: ").append(status).append("service quantity： ").append(BlePeripheral.getGattServer(peripheral).getServices().size()).toString());

            // Counts services with the peripheral's service UUID; for example, two matching
            // services give i = 2.
            List<BluetoothGattService> servicesList = BlePeripheral.getGattServer(peripheral).getServices();
            int i = 0;
            for (BluetoothGattService bluetoothGattService : servicesList) {
                if (bluetoothGattService.getUuid().equals(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"))) {
                    i++;
                }
            }

            // A duplicated service closes the server and reruns the support check; a single one
            // begins retry scheduling, which leads to advertising.
            if (i > 1) {
                Logger2.debug("BlueToothService", "Weird question: existence" + i + "same service");
                BlePeripheral.stopGattServer(peripheral);

                peripheral.checkDeviceSupport();//检查设备支持情况
            } else {
                //开始定时重试广播
                BlePeripheral.beginRetryScheduling(peripheral);
            }
        } else {
            // A failed addition reports advertise state 7 and starts no advertising.
            Logger2.info(BlePeripheral.TAG, "BroadcastServiceAddedFailed");
            BlePeripheral.getAdvertiseStateListener(peripheral).onBlueToothAdvertiseStateChange(7);
        }
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
        // Returns the value last set by sendData, from the offset the client asked for to its end.
        byte[] readValue = characteristic.getValue();
        // Example: with a 10-byte value, offset 4 returns bytes 4 to 9, and offset 12 is clamped
        // by Math.min to 10, giving an empty array.
        BlePeripheral.getGattServer(peripheral).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                readValue == null ? null : Arrays.copyOfRange(readValue, Math.min(offset, readValue.length), readValue.length));
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
        Logger2.info(BlePeripheral.TAG, LogStrings.newBuilderFromString("OrderBean sent by the gate：").append(HexUtils.bytesToHex(value)).toString());
        // The success response goes out before the listener runs, so slow listener work does not
        // delay the gate's acknowledgement.
        BlePeripheral.getGattServer(peripheral).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null);
        BlePeripheral.getIoListener(peripheral).onPeripheralsRead(value);
    }

}
