/*
 * Handles GATT server events for a BleQrCodeManager. A disconnect clears the manager's connected
 * and receiving flags. Read requests return the characteristic value from the requested offset.
 * Writes are wrapped in a WriteRunnable and posted to the main looper. A successfully added
 * service starts the advertise timer, unless duplicate services are found, in which case the
 * server is reset and the device checks run again.
 */
package com.zenvono.library.qrcode;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import com.zenvono.library.SHQRCode128;
import com.zenvono.library.log.LogUtil;
import com.zenvono.library.log.MpassMonitorUtil;
import com.zenvono.library.util.ConvertUtil;

import java.util.Arrays;
import java.util.UUID;

public class GattServerCallback extends BluetoothGattServerCallback {
    private static final String TAG = "SHBle128";

    /**
     * WriteRunnable reaches the manager through this field.
     */
    final BleQrCodeManager manager;

    public GattServerCallback(BleQrCodeManager bleQrCode) {
        this.manager = bleQrCode;
    }

    /*
     这里就是与设备建立连接后的状态监控
     */
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        super.onConnectionStateChange(device, status, newState);
        // A new connection is only logged; deviceConnected is set later, when WriteRunnable
        // accepts an auth packet.
        if (newState == BluetoothProfile.STATE_CONNECTED) {//被连接
            LogUtil.i(TAG, "有设备成功连接本机 设备信息:" + device.getAddress() + "," + device.getName() + "," + device.getType());
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            LogUtil.i(TAG, "与设备的连接已断开 设备信息:" + device.getAddress() + "," + device.getName() + "," + device.getType());
            //     服务器gattServer与设备断开连接了
            manager.setDeviceConnected(false);
            manager.setReceiving31Packet(false);
        }
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
        //闸机发过来的读请求 及实现 回写
        byte[] readValue = characteristic.getValue();
        // Returns the value from offset onward; for example, a 10-byte value read at offset 4
        // returns bytes 4 to 9, and an offset past the end returns an empty array.
        manager.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                readValue == null ? null : Arrays.copyOfRange(readValue, Math.min(offset, readValue.length), readValue.length));
    }

    @Override
    public void onCharacteristicWriteRequest(final BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, final byte[] value) {
        super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
        LogUtil.e(TAG, "闸机发过来的数据: " + ConvertUtil.toHexString(value));
        //闸机数据回调
        new Handler(manager.getActivity().getMainLooper()).post(new WriteRunnable(this, value, device));
    }

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        super.onServiceAdded(status, service);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.i(TAG, "广播服务添加成功 " + service.getUuid().toString() + " status: success" + " service个数:" + manager.getGattServer().getServices().size());
            int uuidCount = 0;
            for (BluetoothGattService mService : manager.getGattServer().getServices()) {
                if (mService.getUuid().equals(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"))) {
                    uuidCount++;
                }
            }
            // More than one service with the same UUID makes the server close and become null, so
            // checkDeviceSupport, through loadLocalQrCode and showQrCode, creates a new server
            // with a single service.
            if (uuidCount > 1) {
                //理论上只允许添加一个 同样的UUID
                LogUtil.e(TAG, "诡异的问题：存在" + uuidCount + "个相同的服务");
                MpassMonitorUtil.logBleTimeoutCode(MpassMonitorUtil.ErrorCode.Error21002.getErrorCode());
                manager.getGattServer().clearServices();//清除所有服务
                manager.getGattServer().close();
                manager.setGattServer(null);
                manager.checkDeviceSupport();
            } else {
                manager.startAdvertiseTimer();
            }
        } else {
            LogUtil.i(TAG, "广播服务添加失败");
            manager.getBluetoothListener().OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_FEATURE_OTHER);
        }
    }
}
