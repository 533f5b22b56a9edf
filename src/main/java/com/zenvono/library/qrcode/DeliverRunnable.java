package com.zenvono.library.qrcode;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.zenvono.library.log.LogUtil;
import com.zenvono.library.util.ConvertUtil;

import java.util.UUID;

/**
 * Delivers the 0x32 reply to a complete write-back on the main thread. A verified packet (status
 * 0) goes through BleQrCodeManager.sendAuthResponse, which notifies the gate and applies the
 * write-back; a failed one only notifies the gate of the failure status.
 */
public class DeliverRunnable implements Runnable {
    private static final String TAG = "SHBle128";

    private final WriteRunnable writeRunnable;
    private final byte responseCode;
    private final byte[] bytesSend;

    public DeliverRunnable(WriteRunnable writeRunnable, byte responseCode, byte[] bytesSend) {
        this.writeRunnable = writeRunnable;
        this.responseCode = responseCode;
        this.bytesSend = bytesSend;
    }

    @Override
    public void run() {
        BleQrCodeManager manager = writeRunnable.getCallback().manager;
        if (responseCode == 0x00) {
            manager.sendAuthResponse(writeRunnable.getDevice(), manager.getReceiveBuffer().clone(), bytesSend);
            return;
        }
        LogUtil.e(TAG, "31数据校验失败 应答:" + ConvertUtil.toHexString(bytesSend));
        if (manager.getGattServer() == null || writeRunnable.getDevice() == null) {
            return;
        }
        BluetoothGattService service = manager.getGattServer().getService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"));
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"));
        characteristic.setValue(bytesSend);
        if (!manager.getGattServer().notifyCharacteristicChanged(writeRunnable.getDevice(), characteristic, false)) {
            LogUtil.e(TAG, "发送32命令失败");
        }
    }
}
