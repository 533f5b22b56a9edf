/*
 * Runs the phone as a BLE peripheral that a gate connects to, with Builder supplying the listeners
 * and the MAC string. Callers run checkDeviceSupport and then start, which registers a state
 * receiver, opens a GATT server and adds one service with a notify characteristic for outgoing
 * data and a write characteristic for incoming data. When the service is added, GattServerCallback
 * begins retry scheduling, whose timer task restarts advertising of the MAC bytes while the
 * connected flag is false. sendData pushes bytes as a notification, and the static accessors let
 * the callback classes read and set this instance's private state.
 */
package com.quavevo.xmbrtlib.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Handler;

import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.listener.OnBlueToothAdvertiseStateChangeListener;
import com.quavevo.xmbrtlib.listener.OnBlueToothStateChangeListener;
import com.quavevo.xmbrtlib.listener.OnDeviceIOListener;
import com.quavevo.xmbrtlib.listener.OnDeviceSupportCheckListener;
import com.quavevo.xmbrtlib.listener.OnQrCodeVisibleChangeListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import app.metro.tracking.util.LogStrings;
import com.quavevo.xmbrtlib.helpers.Logger2;

/**
 * BLE外设：广播并通过GattServer与闸机收发数据
 */
public class BlePeripheral {
    public static final String TAG = "BleOperational";

    /**
     * Fetched again on every startAdvertising; stopAdvertising does nothing while it is still
     * null, that is, before the first start.
     */
    private BluetoothLeAdvertiser advertiser;
    /**
     * Settings and payload are built once, on the first startAdvertising, and reused by every
     * later restart.
     */
    private AdvertiseSettings advertiseSettings;
    private AdvertiseData advertiseData;

    /**
     * Non-null only between a successful open in start and releaseGattServer; sendData and stop
     * check it before use.
     */
    private BluetoothGattServer gattServer;
    /**
     * Set by the GATT callback when a device connects; sendData notifies only this device.
     */
    private BluetoothDevice connectedDevice;
    private BluetoothGattCharacteristic notifyCharacteristic; // 数据发送

    /**
     * The timer and its task are replaced together by scheduleRetryTimer and cleared together by
     * cancelTimer.
     */
    private Timer timer; //计时器，未连接时重新广播
    private AdvertiseRetryTask retryTask;

    /**
     * Keeps start from registering the receiver or opening a second GATT server until stop resets
     * it.
     */
    private boolean receiverRegistered = false;
    /**
     * Read by AdvertiseRetryTask to decide whether to skip re-advertising.
     */
    private boolean connected = false;// 蓝牙连接状态

    /**
     * Read by getMacBytes two characters per byte, so it needs at least 12 hex digits with no
     * separators.
     */
    private String macAddress;             // 广播用的MAC地址
    /**
     * The receiver and both callbacks are each given this instance so they can reach its state
     * through the static accessors.
     */
    private BroadcastReceiver stateReceiver = new StateChangeReceiver(BlePeripheral.this);
    private BluetoothGattServerCallback gattServerCallback = new GattServerCallback(BlePeripheral.this);
    private AdvertiseCallback advertiseCallback = new AdvertiseCallbackImpl(BlePeripheral.this);
    private OnDeviceSupportCheckListener supportCheckListener;
    private OnBlueToothStateChangeListener stateChangeListener;
    private OnBlueToothAdvertiseStateChangeListener advertiseStateListener;
    private OnDeviceIOListener ioListener;
    private OnQrCodeVisibleChangeListener qrCodeListener;

    /**
     * Unset builder values stay null, and the listeners are called without null checks, so each
     * listener used by the calls made must be supplied.
     */
    private BlePeripheral(Builder builder) {
        this.supportCheckListener = Builder.getSupportCheckListener(builder);
        this.stateChangeListener = Builder.getStateListener(builder);
        this.advertiseStateListener = Builder.getAdvertiseListener(builder);
        this.ioListener = Builder.getIoListenerOf(builder);
        this.qrCodeListener = Builder.getQrListener(builder);
        this.macAddress = Builder.getMacAddressOf(builder);
    }

    /**
     * Returns the value just stored, as do the other setters here.
     */
    public static BluetoothDevice setConnectedDevice(BlePeripheral blePeripheral, BluetoothDevice bluetoothDevice) {
        blePeripheral.connectedDevice = bluetoothDevice;
        return blePeripheral.connectedDevice;
    }

    public static OnBlueToothStateChangeListener getStateChangeListener(BlePeripheral blePeripheral) {
        return blePeripheral.stateChangeListener;
    }

    public static boolean setConnected(BlePeripheral blePeripheral, boolean connected) {
        blePeripheral.connected = connected;
        return blePeripheral.connected;
    }

    public static BluetoothGattServer getGattServer(BlePeripheral blePeripheral) {
        return blePeripheral.gattServer;
    }

    public static AdvertiseSettings getAdvertiseSettings(BlePeripheral blePeripheral) {
        return blePeripheral.advertiseSettings;
    }

    public static AdvertiseData getAdvertiseData(BlePeripheral blePeripheral) {
        return blePeripheral.advertiseData;
    }

    public static Builder newBuilder() {
        return new BlePeripheral.Builder();
    }

    public static AdvertiseCallback getAdvertiseCallback(BlePeripheral blePeripheral) {
        return blePeripheral.advertiseCallback;
    }
    /**
     * 判断设备是否支持蓝牙及开启蓝牙
     */
    private boolean isBluetoothEnabled() {
        // Returns false both when the device has no adapter and when the adapter is in any state
        // but STATE_ON, such as turning on; only the latter case logs the state number.
        BluetoothManager manager = (BluetoothManager) XMBRTLib.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        assert manager != null;
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null) {
            return false;
        }
        if (adapter.getState() == BluetoothAdapter.STATE_ON) {
            return true;
        }
        Logger2.info(TAG, LogStrings.newBuilderFromString("Bluetooth is not turned on,state: ").append(adapter.getState()).toString());
        return false;
    }

    public static BluetoothLeAdvertiser getAdvertiser(BlePeripheral blePeripheral) {
        return blePeripheral.advertiser;
    }

    /**
     * Services are cleared before close, and nulling the field makes sendData and stop treat the
     * server as gone; it is reached from stop after a null check and from the callback through
     * stopGattServer.
     */
    private void releaseGattServer() {
        gattServer.clearServices();
        gattServer.close();
        gattServer = null;
    }

    public static void stopGattServer(BlePeripheral blePeripheral) {
        blePeripheral.releaseGattServer();
    }

    /**
     * 将十六进制MAC地址字符串转成byte[]
     */
    private byte[] getMacBytes() {
        // Example: "A1B2C3D4E5F6" parses "A1", "B2" and onward in base 16, and "F6" = 246 becomes
        // the byte -10 through byteValue.
        byte[] macBytes = new byte[6];
        for (int i = 0; i < macBytes.length; i++) {
            macBytes[i] = (Integer.valueOf(macAddress.substring(i * 2, i * 2 + 2), 16)).byteValue();
        }
        return macBytes;
    }

    /**
     * 开启定时器，未连接时重新广播
     */
    private void scheduleRetryTimer() {
        // Cancels any earlier timer first, so at most one retry timer runs; with Bluetooth off
        // nothing is scheduled.
        if (isBluetoothEnabled()) {
            cancelTimer();
            timer = new Timer();
            retryTask = new AdvertiseRetryTask();
            // From SDK 26 the task runs once, immediately; below that it repeats every 10 000 ms
            // until the timer is cancelled.
            if (Build.VERSION.SDK_INT >= 26) {
                timer.schedule(retryTask, 0);
            } else {
                timer.schedule(retryTask, 0, 10 * 1000);
            }
        }
    }

    public static void restartAdvertising(BlePeripheral blePeripheral) {
        blePeripheral.startAdvertising();
    }

    /**
     * 检查设备是否支持广播 蓝牙是否开启 蓝牙硬件是否支持
     */
    public void checkDeviceSupport() {
        //判断是否开启了NFC，如果是则发通知不支持
        NfcAdapter mNfcAdapter = ((NfcManager) XMBRTLib.getContext().getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
        // Reports code 5 but does not return, so the checks below still run and the listener can
        // receive 5 followed by another code.
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            Logger2.info(TAG, "NOT_SUPPORT_NFC_IS_OPEN");
            supportCheckListener.onDeviceSupportCheck(5);
        }
        qrCodeListener.onQrCodeShowDefault(); // 先显示二维码，再逐一排除，

        BluetoothAdapter adapter = ((BluetoothManager) XMBRTLib.getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // From here each failed check reports its code (1 no adapter, 2 not on, 3 no BLE feature,
        // 4 no advertiser) and returns at the first failure.
        if (adapter == null) {
            Logger2.info(TAG, "NOT_SUPPORT_NO_BLUETOOTH");
            supportCheckListener.onDeviceSupportCheck(1);
            return;
        }
        if (adapter.getState() != BluetoothAdapter.STATE_ON) {
            Logger2.info(TAG, "NOT_SUPPORT_BLUETOOTH_NOT_OPEN");
            supportCheckListener.onDeviceSupportCheck(2);
            return;
        }
        //检查系统是否具备ble功能
        if (!XMBRTLib.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger2.info(TAG, "NOT_SUPPORT_NO_BLE");
            supportCheckListener.onDeviceSupportCheck(3);
            return;
        }
        // The adapter can be on with BLE present and still give no advertiser, which is the case
        // reported as 4.
        if (adapter.getBluetoothLeAdvertiser() == null) {
            Logger2.info(TAG, "NOT_SUPPORT_NO_BLE_PERIPHERAL");
            supportCheckListener.onDeviceSupportCheck(4);
            return;
        }
        // Only a device that passes every check gets code 0 and the visible QR code.
        Logger2.info(TAG, "DEVICE_SUPPORT");
        supportCheckListener.onDeviceSupportCheck(0);
        qrCodeListener.onQrCodeVisible();
    }

    /**
     * 注册蓝牙状态广播接收器并启动GattServer
     */
    public void start() {
        // A second call does nothing while the receiver is registered.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            XMBRTLib.getContext().registerReceiver(stateReceiver, filter);
            receiverRegistered = true;
            // An exception from openGattServer is handled like a null result: code 6 is reported
            // and receiverRegistered stays true, so later start calls do nothing until stop.
            try {
                BluetoothManager bluetoothManager = (BluetoothManager) XMBRTLib.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                assert bluetoothManager != null;
                gattServer = bluetoothManager.openGattServer(XMBRTLib.getContext(), gattServerCallback);
            } catch (RuntimeException e) {
                gattServer = null;
            }
            if (gattServer == null) {
                advertiseStateListener.onBlueToothAdvertiseStateChange(6);
                return;
            }
            // The add completes asynchronously, and its result arrives in
            // GattServerCallback.onServiceAdded, which starts the retry scheduling.
            addGattServices();
        }
    }

    /**
     * 添加Gatt Services
     */
    private void addGattServices() {
        // The notify characteristic is kept in a field so sendData can set its value; the write
        // characteristic stays local because incoming writes arrive through the callback.
        BluetoothGattService gattService = new BluetoothGattService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"), BluetoothGattService.SERVICE_TYPE_PRIMARY);

        // 向闸机发送数据
        notifyCharacteristic = new BluetoothGattCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"), BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 接收闸机发来的信息来响应广播
        BluetoothGattCharacteristic writeCharacteristic = new BluetoothGattCharacteristic(UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB"), BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);

        gattService.addCharacteristic(notifyCharacteristic);
        gattService.addCharacteristic(writeCharacteristic);

        // Asynchronous: the service is usable only after onServiceAdded reports success.
        gattServer.addService(gattService);
    }

    public static void stopRetryTimer(BlePeripheral blePeripheral) {
        blePeripheral.cancelTimer();
    }

    /**
     * 开始广播
     */
    private void startAdvertising() {
        // Returns silently with Bluetooth off; below SDK 26 the repeating timer tries again 10 s
        // later.
        if (!isBluetoothEnabled()) {
            return;
        }
        // Low latency, connectable, timeout 0 (no time limit) and high transmit power.
        if (advertiseSettings == null) {
            AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
            builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
            builder.setConnectable(true);
            builder.setTimeout(0);
            builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
            advertiseSettings = builder.build();
        }

        // The payload carries only the six MAC bytes under manufacturer id 59, with no device
        // name.
        if (advertiseData == null) {
            AdvertiseData.Builder builder = new AdvertiseData.Builder();
            builder.addManufacturerData(59, getMacBytes());
            builder.setIncludeDeviceName(false);
            advertiseData = builder.build();
        }

        BluetoothManager bluetoothManager = (BluetoothManager) XMBRTLib.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        assert bluetoothManager != null;
        advertiser = bluetoothManager.getAdapter().getBluetoothLeAdvertiser();

        // 先停止当前的广播，再进行广播
        stopAdvertising();
        // Posting to the main looper runs the start on the main thread even when called from the
        // timer thread, 100 ms after the stop call above.
        Handler handler = new Handler(XMBRTLib.getContext().getMainLooper());
        handler.postDelayed(new AdvertiseStartTask(this), 100);
    }

    public static void beginRetryScheduling(BlePeripheral blePeripheral) {
        blePeripheral.scheduleRetryTimer();
    }


    /**
     * 停止广播
     */
    private void stopAdvertising() {
        if (advertiser != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
    }

    /**
     * Timer.cancel drops every task scheduled on that timer; nulling both fields lets
     * scheduleRetryTimer create fresh ones.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
    }

    /**
     * 返回蓝牙连接状态
     *
     * @return boolean
     */
    public static boolean isConnected(BlePeripheral blePeripheral) {
        return blePeripheral.connected;
    }

    public static OnBlueToothAdvertiseStateChangeListener getAdvertiseStateListener(BlePeripheral blePeripheral) {
        return blePeripheral.advertiseStateListener;
    }

    public static OnDeviceIOListener getIoListener(BlePeripheral blePeripheral) {
        return blePeripheral.ioListener;
    }

    public static OnQrCodeVisibleChangeListener getQrCodeListener(BlePeripheral blePeripheral) {
        return blePeripheral.qrCodeListener;
    }

    public void sendData(byte[] data) {
        // Error codes: 1001 when no device is connected or the server is closed, 1002 when the
        // characteristic was never created, 1003 when the notify call returns false.
        if (connectedDevice == null || gattServer == null) {
            Logger2.debug(BlePeripheral.TAG, "sendData IO_BLUETOOTH_DEVICE_IS_NULL");
            ioListener.onIOError(1001);
            return;
        }
        if (notifyCharacteristic != null) {
            // The stored value is also what GattServerCallback returns to read requests.
            notifyCharacteristic.setValue(data);
            // Passing false sends a notification, which the gate does not confirm.
            boolean writeResult = gattServer.notifyCharacteristicChanged(connectedDevice, notifyCharacteristic, false);
            if (writeResult) {
                Logger2.debug(BlePeripheral.TAG, "sendData SUCCESS");
                ioListener.onPeripheralsWrite();
            } else {
                Logger2.debug(BlePeripheral.TAG, "sendData IO_WRITE_FAILED");
                ioListener.onIOError(1003);
            }
        } else {
            Logger2.debug(BlePeripheral.TAG, "sendData IO_BLUETOOTH_GATT_CHARACTERISTIC_IS_NULL");
            ioListener.onIOError(1002);
        }
    }

    /**
     * Each step is guarded, so a repeated stop only calls stopAdvertising again.
     */
    public void stop() {
        if (receiverRegistered) {
            XMBRTLib.getContext().unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
        if (gattServer != null) {
            releaseGattServer();
        }
        stopAdvertising();
    }

    /**
     * 未连接时重新开始广播
     */
    public class AdvertiseRetryTask extends TimerTask {
        private AdvertiseRetryTask() {
        }

        @Override
        public void run() {
            if (isConnected(BlePeripheral.this)) {
                Logger2.info(BlePeripheral.TAG, "蓝牙已链接");
            } else {
                BlePeripheral.restartAdvertising(BlePeripheral.this);
            }
        }
    }

    /**
     * Reached through newBuilder; each setter returns the builder for chaining, and build performs
     * no validation.
     */
    public static class Builder {

        private OnDeviceSupportCheckListener supportCheckListener;
        private OnBlueToothStateChangeListener stateChangeListener;
        private OnBlueToothAdvertiseStateChangeListener advertiseStateListener;
        private OnDeviceIOListener ioListener;
        private OnQrCodeVisibleChangeListener qrCodeListener;
        private String macAddress;

        private Builder() {
        }

        /**
         * These static getters exist for the private BlePeripheral constructor to copy the
         * builder's fields.
         */
        public static OnDeviceSupportCheckListener getSupportCheckListener(Builder builder) {
            return builder.supportCheckListener;
        }

        public static OnBlueToothStateChangeListener getStateListener(Builder builder) {
            return builder.stateChangeListener;
        }

        public static OnBlueToothAdvertiseStateChangeListener getAdvertiseListener(Builder builder) {
            return builder.advertiseStateListener;
        }

        public static OnDeviceIOListener getIoListenerOf(Builder builder) {
            return builder.ioListener;
        }

        public static OnQrCodeVisibleChangeListener getQrListener(Builder builder) {
            return builder.qrCodeListener;
        }

        public static String getMacAddressOf(Builder builder) {
            return builder.macAddress;
        }

        public Builder setAdvertiseStateListener(OnBlueToothAdvertiseStateChangeListener listener) {
            this.advertiseStateListener = listener;
            return this;
        }

        public Builder setStateChangeListener(OnBlueToothStateChangeListener listener) {
            stateChangeListener = listener;
            return this;
        }

        public Builder setIoListener(OnDeviceIOListener listener) {
            ioListener = listener;
            return this;
        }

        public Builder setSupportCheckListener(OnDeviceSupportCheckListener listener) {
            this.supportCheckListener = listener;
            return this;
        }

        public Builder setQrCodeListener(OnQrCodeVisibleChangeListener listener) {
            qrCodeListener = listener;
            return this;
        }

        public Builder setMacAddress(String address) {
            macAddress = address;
            return this;
        }

        public BlePeripheral build() {
            return new BlePeripheral(this);
        }
    }
}
