package com.zenvono.library.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Binder;
import android.os.IBinder;

import com.zenvono.library.SHQRCode128;
import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.log.LogUtil;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;

/**
 * Bound service of the Bluetooth ride code: checks that the phone can act as a BLE peripheral for
 * the gates and assembles the code from the server's answer. The bind extras say for whom:
 * isRefreshFromServer, city, qrcode_path, user_mobile, pay_type.
 */
public class BlueToothService extends Service {
    private static final String TAG = "BlueToothService";
    public static boolean isBind = false;

    private String city;
    private String userMobile;
    private String payType;
    private String qrcodePath;
    private boolean refreshFromServer;

    @Override
    public IBinder onBind(Intent intent) {
        refreshFromServer = intent.getBooleanExtra("isRefreshFromServer", false);
        city = intent.getStringExtra("city");
        qrcodePath = intent.getStringExtra("qrcode_path");
        userMobile = intent.getStringExtra("user_mobile");
        payType = intent.getStringExtra("pay_type");
        isBind = true;
        LogUtil.i(TAG, "bind city:" + city + " payType:" + payType + " refresh:" + refreshFromServer);
        return new MyBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isBind = false;
        return super.onUnbind(intent);
    }

    public class MyBinder extends Binder {
        /** SHQRCode128.DEVICE_SUPPORT, or the NOT_SUPPORT code of the first thing missing. */
        public int deviceCheck() {
            int deviceState;
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
            if (adapter == null) {
                deviceState = SHQRCode128.NOT_SUPPORT_NO_BLUETOOTH;
            } else if (adapter.getState() != BluetoothAdapter.STATE_ON) {
                deviceState = SHQRCode128.NOT_SUPPORT_BLUETOOTH_NOT_OPEN;
            } else if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                deviceState = SHQRCode128.NOT_SUPPORT_NO_BLE;
            } else if (adapter.getBluetoothLeAdvertiser() == null) {
                deviceState = SHQRCode128.NOT_SUPPORT_NO_BLE_ADVERTISER;
            } else {
                NfcAdapter nfc = NfcAdapter.getDefaultAdapter(BlueToothService.this);
                deviceState = nfc != null && nfc.isEnabled() ? SHQRCode128.NOT_SUPPORT_NFC_IS_ON : SHQRCode128.DEVICE_SUPPORT;
            }
            LogUtil.i(TAG, "deviceCheck:" + deviceState);
            return deviceState;
        }

        /** The server's code data fills the ride code; null (no data) leaves it as it is. */
        public void setMetroQrCodeInfo(MetroQrCodeInfo info) {
            if (info == null) {
                LogUtil.e(TAG, "no code data for " + userMobile);
                return;
            }
            MetroQrCodeOperator128.refreshQrCode(info);
        }
    }
}
