/*
 * Processes one gate write on the main thread. A 7- or 8-byte packet is treated as an auth
 * request: it is checked, the manager is marked connected, a delayed disconnect and a display
 * reset are scheduled, and the auth reply is notified, which opens the receiver. Any other packet
 * is appended to the manager's 60-byte buffer, and once exactly 60 bytes are present the
 * write-back reply is computed and handed on to DeliverRunnable. Nothing runs once the manager's
 * GATT server is null.
 */
package com.zenvono.library.qrcode;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import com.zenvono.library.log.LogUtil;
import com.zenvono.library.log.MpassMonitorUtil;
import com.zenvono.library.util.ConvertUtil;

import java.util.Date;
import java.util.UUID;

public class WriteRunnable implements Runnable {
    private static final String TAG = "SHBle128";

    private final GattServerCallback callback;
    private final byte[] packet;
    private final BluetoothDevice device;

    public WriteRunnable(GattServerCallback callback, byte[] packet, BluetoothDevice device) {
        this.callback = callback;
        this.packet = packet;
        this.device = device;
    }

    @Override
    public void run() {
        // GATT服务已释放时不处理
        if (callback.manager.getGattServer() == null) {
            return;
        }
        if (packet.length == 7 || packet.length == 8) {
            //闸机认证请求包 前两个字节为后续数据长度
            int length = Integer.parseInt(ConvertUtil.toHexString(new byte[]{packet[0], packet[1]}), 16) + 2;
            if (length != packet.length) {
                return;
            }
            if (packet[2] != (byte) 0x33) {
                return;
            }
            callback.manager.setBomLinked(false);
            // Only an 8-byte packet whose last byte is 1 marks the link as BOM, and the flag is
            // reset to false first so it does not carry over from an earlier gate.
            if (packet.length == 8 && packet[7] == (byte) 1) {
                callback.manager.setBomLinked(true);
            }
            callback.manager.setConnectedDevice(device);
            callback.manager.setDeviceConnected(true);
            //记录认证时间
            callback.manager.setAuthTime(new Date());
            MpassMonitorUtil.logTtBackItemSuccess(ConvertUtil.toHexString(packet));
            if (callback.manager.getHandler() != null&&callback.manager.getDisconnectRunnable()!=null) {
                // The disconnect fires 3000 ms later unless stop removes it; disconnectRunnable
                // itself leaves BOM links open.
                callback.manager.getHandler().postDelayed(callback.manager.getDisconnectRunnable(), 3000);
            }
            callback.manager.getQrCodeListener().OnBlueToothQrCodeInVisible();
            //发送完成后 恢复二维码显示
            new Handler(callback.manager.getActivity().getMainLooper()).postDelayed(new ResetRunnable(this), 1500);
            try {
                BluetoothGattCharacteristic characteristic = callback.manager.getGattServer().getService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB")).getCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB")); //将回写数据放入特征值
                // If building the reply throws, the gate is disconnected and the receiver stays
                // off.
                byte[] returnByte = MetroQrCodeOperator128.verifyAuthResponse(callback.manager.isBomLinked(),packet);
                characteristic.setValue(returnByte);
                LogUtil.i(TAG, "蓝牙双向认证成功");
                if (callback.manager.getGattServer().notifyCharacteristicChanged(device, characteristic, false)) {
                    MpassMonitorUtil.logCmd34Response(ConvertUtil.toHexString(returnByte));
                    //开启31数据包接收
                    callback.manager.setReceivedLength(0);//已经接收到的长度
                    callback.manager.setReceiving31Packet(true);//开始接收31数据包
                    LogUtil.i(TAG, "发送账户认证码给闸机成功 " + ConvertUtil.toHexString(returnByte));
                } else {
                    LogUtil.e(TAG, "发送账户认证码给闸机失败");
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "蓝牙双向认证失败:" + e.getMessage());
                callback.manager.disconnectDevice();
            }
        } else {
            if (callback.manager.isReceiving31Packet()) {
                // A fragment that would overflow is dropped, and the bytes already received are
                // kept. For example, with 40 bytes received, a 24-byte fragment exceeds the 20
                // free bytes and is ignored.
                if (packet.length > callback.manager.getReceiveBuffer().length - callback.manager.getReceivedLength()) {
                    LogUtil.e(TAG, "31数据包长度异常超过60字节  长度:" + (callback.manager.getReceivedLength() + packet.length));
                    return;
                }
                //拷贝到相应位置
                System.arraycopy(packet, 0, callback.manager.getReceiveBuffer(), callback.manager.getReceivedLength(), packet.length);
                //累计总的长度
                callback.manager.setReceivedLength(callback.manager.getReceivedLength()+packet.length);
                //验证数据是否接收完毕
                if (callback.manager.getReceivedLength() < 60) {
                    //数据未接收完毕，接着等待接收
                    return;
                } else if (callback.manager.getReceivedLength() > 60) {
                    LogUtil.e(TAG, "31数据包长度异常超过60字节  长度:" + callback.manager.getReceiveBuffer().length);
                    return;
                } else {
                    //数据接收完毕
                    LogUtil.i(TAG, "31数据包已完整:" + ConvertUtil.toHexString(callback.manager.getReceiveBuffer()) + ",长度:" + callback.manager.getReceiveBuffer().length);
                    MpassMonitorUtil.logRewriteReceived(ConvertUtil.toHexString(callback.manager.getReceiveBuffer()));
                }

                //答复闸机
                byte[] bytesSend = MetroQrCodeOperator128.verifyWriteBackCommand(callback.manager.getReceiveBuffer());
                // The fourth reply byte is passed on as the response code. The receiver is cleared
                // before the handoff, so the next transaction starts from offset 0.
                byte responseCode = bytesSend[3];
                callback.manager.setReceivedLength(0);
                callback.manager.setReceiving31Packet(false);
                new Handler(callback.manager.getActivity().getMainLooper()).post(new DeliverRunnable(this, responseCode, bytesSend));
            }
        }
    }

    GattServerCallback getCallback() {
        return callback;
    }

    BluetoothDevice getDevice() {
        return device;
    }
}
