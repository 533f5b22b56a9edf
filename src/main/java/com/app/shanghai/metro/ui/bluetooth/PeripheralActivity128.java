/*
 * Runs a test screen that makes the phone a Bluetooth LE peripheral for a gate: it builds a QR
 * code from stored or freshly fetched data, shows it as an image, advertises a GATT service and
 * answers the gate's writes through that service. showQrCode is the hub: it reads three files
 * encrypted with AESUtils from external storage, calls the presenter when any is missing or
 * unreadable, renders the image on a worker thread, starts the advertise timer and schedules the
 * next refresh. The GATT callback steps currentStatus from a handshake write to collecting a
 * 60-byte frame, then replies through ydToServer and refreshes the code. Bluetooth state
 * broadcasts, onPause and onDestroy stop timers and advertising so a restart begins from reset().
 */
package com.app.shanghai.metro.ui.bluetooth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.ui.ticket.TicketContract;
import com.app.shanghai.metro.ui.ticket.TicketPresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MD5Util;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.SDCardHelper;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@TargetApi(21)
public class PeripheralActivity128 extends BaseActivity implements TicketContract.View {

    public static boolean bluetoothSeviceError = false;
    /**
     * Filled in initView from Build.MODEL and sent, with appVersion and deviceSystemVersion, on
     * every getQrCodeInfo request made by showQrCode.
     */
    private String brandName; // 手机型号  品牌
    private String appVersion; // app版本号
    private String deviceSystemVersion; // 设备系统版本号

    private static final String TAG = "PeripheralActivity128";
    /**
     * Matched in onActivityResult to pick out the answer to the enable-Bluetooth prompt that
     * UI_OPEN_BLUE_TOOTH launches.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;

    /**
     * Message codes for UIHandler; posting one lets GATT callbacks, the timer thread and the
     * render thread change views on the main thread instead of touching them directly.
     */
    public static final int UI_OPEN_BLUE_TOOTH = 1;
    public static final int UI_NORMAL_DIALOG = 2;
    public static final int UI_NFC_DIALOG = 4;
    public static final int UI_QR_IMAGEVIEW_SHOW_DEFAULT = 5;
    public static final int UI_QR_IMAGEVIEW_SHOW_QR = 6;
    public static final int UI_SHOW_IN_STATION_DIALOG = 7;
    public static final int UI_SHOW_OUT_STATION_DIALOG = 8;
    public static final int UI_QR_IMAGEVIEW_SHOW_INVISIBLE = 12;
    public static final int UI_QR_IMAGEVIEW_SHOW_VISIBLE = 13;
    public static final int UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG = 14;
    public static final int UI_VIBRATOR = 16;

    /**
     * Stored file names under the test directory; each is prefixed with userMobileMD5, and all but
     * the status file also carry the user's metropayType, so users and pay types get separate
     * files.
     */
    public static String sdCardMetroDirTest = "metro_test_128";
    public static String sdCardMetroProcesskeyFile = "metro_processkey_128.metro";
    public static String sdCardMetroQrFile = "metro_qr_128.metro";
    public static String sdCardMetroStatusFile = "status_128.metro";
    public static String sdCardMetroreRefreshIntervalFile = "metro_refreshInterval_128.metro";
    /**
     * Also the key handed to AESUtils for every stored file, so files written under one number are
     * decrypted with that same number in showQrCode.
     */
    public static String userMobile;
    public static String userMobileMD5;
    /**
     * Computed once when the class loads, from the storage base directory plus the test directory
     * name; the reset and entry buttons delete everything under it.
     */
    public static String getSdCardMetroDirPathTest = SDCardHelper.getSDCardBaseDir() + File.separator
            + PeripheralActivity128.sdCardMetroDirTest;
    /**
     * Static, so the values outlive this activity; the refresh and reset buttons set both to true,
     * and showQrCode passes them to initQrCode on a full rebuild.
     */
    public static boolean isNeedRefreshAppAuthCode = true;
    public static boolean isNeedUpdateQrPeriodTime = true;

    /**
     * States kept in currentStatus: STATUS_CENTRAL_RECEIVER_MAC waits for the handshake write,
     * STATUS_CENTRAL_RECEIVER_METRO_QR_CODE collects frame chunks, and
     * STATUS_RECEIVERED_METRO_QR_CODE makes later writes fall to the default branch until reset()
     * runs.
     */
    private static final int STATUS_CONNECTED = 1; //  与闸机建立蓝牙连接
    private static final int STATUS_CENTRAL_RECEIVER_MAC = 2;  //  等待接收闸机广播
    private static final int STATUS_CENTRAL_RECEIVER_METRO_QR_CODE = 3;  //  监听地铁二维码
    private static final int STATUS_RECEIVERED_METRO_QR_CODE = 4; //  已经收到   二维码
    /**
     * Running count of frame bytes received; it adds each chunk's full length, so it can pass 60
     * even though at most 60 bytes are stored.
     */
    private int qr_code_achievedLength = 0;
    /**
     * Buffer for the frame the gate writes in chunks; reset() and the Bluetooth-off path replace
     * it with a fresh zeroed array for the next exchange.
     */
    private byte[] qr_code_data = new byte[60];
    /**
     * Second copy of the frame filled only while testType is 1; reset() does not touch it, so the
     * exit button can replay the last captured frame later.
     */
    private byte[] builders_test_qr_code_data = new byte[60];
    /**
     * Frame size at which collection is complete; the write handler compares
     * qr_code_achievedLength against it with a greater-or-equal test.
     */
    private static final int qr_code_sendLength = 60;
    /**
     * Volatile because the GATT callback thread, the UI thread and the timer thread all read or
     * write it.
     */
    private volatile int currentStatus; //  当前流程状态


    private MessageDialog blueToothStatusTipDialog; // 蓝牙开启提示
    private BluetoothAdapter mBluetoothAdapter;
    private AdvertiseData advertiseData;  //  数据广播包
    private AdvertiseData scanResponse; //  扫描广播包（可选）
    private AdvertiseSettings mAdvertiseSettings; //广播参数集合
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser; //广播对象
    private BluetoothGattServer mBluetoothGattServer;
    private BluetoothGattService service;
    private boolean isBleConnected;
    private boolean isRejectBlueTooth; // 是否拒绝过开启蓝牙

    /**
     * Timer and task for advertising; startAdvertiseTimer replaces both, stopAdvertiseTimer
     * cancels both, so at most one pair is live at a time.
     */
    private Timer TimerAdvertise;
    private MyTaskAdvertise TimerTaskAdvertise;
    private boolean isUseAdvertiseTimer = true;
    /**
     * Repeat period in milliseconds, used only below Android O; from O on the task runs once.
     */
    private long AdvertiseTimerInterval = 10000;


    /**
     * Built in a field initializer, so it binds to the thread that creates the activity, the main
     * thread, and every case runs there.
     */
    public Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_OPEN_BLUE_TOOTH:
                    // The result comes back to onActivityResult under REQUEST_CODE_BLUETOOTH_ON.
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                    break;
                case UI_NFC_DIALOG:
                    // Not cancelable, so the user must take the sure action, which calls
                    // NavigateManager.startSystemAct; showQrCode stops after posting this while
                    // NFC is enabled.
                    MessageDialog dialog = new MessageDialog(PeripheralActivity128.this, getString(R.string.notice)
                            , getString(R.string.nfc_notice), false,
                            () -> NavigateManager.startSystemAct(PeripheralActivity128.this, true));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                case UI_NORMAL_DIALOG:
                    MessageDialog normalDialog = new MessageDialog(PeripheralActivity128.this,
                            getString(R.string.notice), msg.getData().getString("info"), false, null);
                    normalDialog.show();
                    break;
                case UI_QR_IMAGEVIEW_SHOW_DEFAULT:
                    // Falls back to the scan_ray drawable whenever there is no code to show, such
                    // as a missing mobile number, Bluetooth off or a failed rebuild.
                    imgScanCode.setImageResource(R.drawable.scan_ray);
                    imgScanCode.setVisibility(View.VISIBLE);
                    break;
                case UI_QR_IMAGEVIEW_SHOW_VISIBLE:
                    // Null checks guard the delayed visibility messages, one of which is posted
                    // 1200 ms after the handshake.
                    if (imgScanCode != null) {
                        imgScanCode.setVisibility(View.VISIBLE);
                    }
                    break;
                case UI_QR_IMAGEVIEW_SHOW_INVISIBLE:
                    if (imgScanCode != null) {
                        imgScanCode.setVisibility(View.INVISIBLE);
                    }
                    break;
                case UI_QR_IMAGEVIEW_SHOW_QR:
                    // Hidden until Glide finishes; onResourceReady shows the image and onException
                    // restores scan_ray and shows it.
                    imgScanCode.setVisibility(View.INVISIBLE);
                    byte[] qrData = msg.getData().getByteArray("qrData");
                    // Caching is turned off in memory and on disk because each load is a new byte
                    // array for a changed code.
                    Glide.with(PeripheralActivity128.this).load(qrData)
                            .listener(new RequestListener<byte[], GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, byte[] bytes, Target<GlideDrawable> target, boolean isFirstResource) {
                                    imgScanCode.setImageResource(R.drawable.scan_ray);
                                    imgScanCode.setVisibility(View.VISIBLE);
                                    showMsg(getString(R.string.io_exception));
                                    // Returning false lets Glide still apply the error drawable
                                    // set below.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable glideDrawable, byte[] bytes, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    imgScanCode.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .placeholder(R.drawable.scan_ray)
                            .error(R.drawable.scan_ray)
                            .fitCenter()
                            .priority(Priority.HIGH)
                            .into(imgScanCode);
                    // Labels the view with element 32 of the list from
                    // MetroQrCodeOperator128.spilitQrCode(); the label text reads app
                    // authentication code.
                    txt_yy.setText("应用认证码:" + MetroQrCodeOperator128.spilitQrCode().get(32));
                    break;
                case UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG:
                    // Built once and reused; the isShowing check below keeps repeated advertising
                    // failures from stacking dialogs.
                    if (bluetoothLeAdvertiserTipDialog == null) {
                        bluetoothLeAdvertiserTipDialog = new MessageDialog(PeripheralActivity128.this, getString(R.string.pleasenotethat), getString(R.string.bluetooth_notice), false, new MessageDialog.OnSelectListener() {
                            @Override
                            public void OnSureClick() {
                                bluetoothLeAdvertiserTipDialog.dismiss();
                                NavigateManager.startBluetAct(PeripheralActivity128.this);
                            }
                        });
                    }
                    if (!bluetoothLeAdvertiserTipDialog.isShowing()) {
                        bluetoothLeAdvertiserTipDialog.show();
                        // The sure label is changed after show(), on the same dialog each time.
                        bluetoothLeAdvertiserTipDialog.setSureValue(getString(R.string.to_set));
                    }
                    break;
                case UI_VIBRATOR:
                    // With Android's pattern form this waits 100 ms, vibrates 400 ms, pauses 100
                    // ms, vibrates 400 ms; -1 means no repeat. ydToServer posts it 200 ms after a
                    // successful reply.
                    mVibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
                    break;
            }
        }
    };
    private int testType;
    public boolean isBom;
    //**************************时间统计日志**************************
    private Date trackBleAdvertiseEnd;
    private Date trackBleAdvertiseStart;
    private Date trackConsumingEnd;
    private Date trackConsumingStart;
    private Date trackQrcodeEnd;
    private Date trackQrcodeStart;
    private Date trackReWriteConsumingStart;
    //************************************************************

    // 设置二维码显示间隔时间
    private Handler handlerUpdateQrImage = new Handler();
    /**
     * Fires QrInterval seconds after showQrCode schedules it; while a gate is connected it only
     * reschedules itself, so the code is never rebuilt mid-exchange. With QrInterval 30 the next
     * check is 30000 ms later.
     */
    private Runnable runnableUpdateQrImage = new Runnable() {
        @Override
        public void run() {
            LogUtil.e(TAG, "乘车二维码开始自动刷新");
            if (!getBleConnectionState()) {
                // showQrCode(false) does a full rebuild and schedules this runnable again itself.
                showQrCode(false);
            } else {
                LogUtil.e(TAG, "蓝牙连接未断开  不进行自动刷新二维码");
                handlerUpdateQrImage.postDelayed(this, MetroQrCodeOperator128.QrInterval * 1000);
            }
        }
    };


    // 设置主动断开连接
    private Handler handBleCloseConnection = new Handler();
    /**
     * Posted 3000 ms after each connection so a gate that stays connected is dropped;
     * cancelBleConnection does nothing while isBom is true.
     */
    private Runnable runnableBleCloseConnection = new Runnable() {
        @Override
        public void run() {
            cancelBleConnection();
        }
    };


    /**
     * Registered in initView and removed in onDestroy; it reacts to the adapter switching on, off
     * or reporting an error.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra gives 0, which matches none of the cases below.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.ERROR:
                            showDialog(getString(R.string.bluetooth_openfail));
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtil.e("蓝牙手动打开");
                            // Clears exchange state and fetches a new advertiser, since the off
                            // branch sets it to null, then rebuilds the code only for a logged-in
                            // user.
                            reset();
                            isRejectBlueTooth = false;
                            mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
                            if (blueToothStatusTipDialog != null) {
                                blueToothStatusTipDialog.dismiss();
                            }
                            if (AppUserInfoUitl.getInstance().isLogin()) {
                                showQrCode(false);
                            }
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            LogUtil.e("蓝牙手动关闭");
                            // Closing the GATT server makes the next startAdvertising open a new
                            // one; the service field is kept and added to that new server.
                            isBleConnected = false;
                            mBluetoothDevice = null;
                            if (mBluetoothGattServer != null) {
                                mBluetoothGattServer.close();
                                mBluetoothGattServer = null;

                            }
                            // stopAdvertiseTimer also calls stopAdvertising, which returns early
                            // here because the adapter is no longer on.
                            stopAdvertiseTimer();
                            mBluetoothLeAdvertiser = null;
                            qr_code_achievedLength = 0;
                            qr_code_data = new byte[60];
                            currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                            // Stops the refresh loop; showQrCode schedules it again once Bluetooth
                            // is back on.
                            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                            if (AppUserInfoUitl.getInstance().isLogin()) {
                                blueToothStatusTipDialog = new MessageDialog(PeripheralActivity128.this, getString(R.string.notice), getString(R.string.bluetooth_needopen), false, null);
                                blueToothStatusTipDialog.show();
                                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                            }
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Callback passed both to startAdvertising and stopAdvertising; the same instance must be used
     * for a stop to match the start.
     */
    private AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Stops the timer and drops the advertiser so resetAdvertiseSettings fetches a new one
            // on the next attempt.
            stopAdvertiseTimer();
            isBleConnected = false;
            mBluetoothLeAdvertiser = null;
            if (errorCode == ADVERTISE_FAILED_DATA_TOO_LARGE) {
                showLog("广播开启错误,数据大于31个字节");
            } else if (errorCode == ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                showLog("广播开启错误,没有广播实例");
            } else if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) {
                showLog("广播开启错误,启动一个正在广播的广播");
            } else if (errorCode == ADVERTISE_FAILED_INTERNAL_ERROR) {
                showLog("广播开启错误,由于内部错误失败");
                // Only an internal error shows the tip dialog, whose sure action opens
                // NavigateManager.startBluetAct; other codes are only logged.
                UIHandler.sendEmptyMessage(UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG);
            } else if (errorCode == ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                showLog("广播开启错误,在这个平台上不支持此功能");
            }
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            // Timing mark for the log section; it is written here and not read in this class.
            trackBleAdvertiseEnd = new Date();
        }
    };

    /**
     * Runs on a Bluetooth binder thread, which is why view work inside is sent through
     * runOnUiThread or UIHandler.
     */
    private BluetoothGattServerCallback bluetoothGattServerCallback = new BluetoothGattServerCallback() {

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
            byte[] readValue = characteristic.getValue();
            // Math.min clamps the start so an offset past the end gives an empty reply instead of
            // an exception: a 20-byte value read at offset 25 sends copyOfRange(20, 20), an empty
            // array.
            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, Arrays.copyOfRange(readValue, Math.min(offset, readValue.length), readValue.length));
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, final int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, final byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
            // 打印闸机返回数据
            showLog("闸机数据: " + Util.bytesToHexString(value));
            // Only the two states below act; writes in any other state are logged and ignored.
            switch (currentStatus) {
                case STATUS_CENTRAL_RECEIVER_MAC:
                    // Handled on the UI thread because it touches imgScanCode and reads cbx_34.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final long startTime = new Date().getTime();
                            // The first two bytes, as hex, give the length of what follows: for an
                            // 8-byte write starting 0x00 0x06, "0006" is 6 and 6 + 2 = 8 passes.
                            // Short or mismatched writes return with the state unchanged.
                            if (value.length < 3) return;
                            String dateLength = MetroQrUtils.bytesToHexString(new byte[]{value[0], value[1]});
                            if (Integer.parseInt(dateLength, 16) + 2 != value.length) return;
                            // Any third byte other than 0x33 puts the exchange back into waiting
                            // for a handshake.
                            if (value[2] != 0x33) {
                                isBleConnected = false;
                                currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                return;
                            }
                            isBom = false;
                            LogUtil.e(TAG, "闸机发过来的33:" + Util.bytesToHexString(value));
                            // Only an 8-byte handshake ending in 0x01 sets isBom, which later
                            // stops cancelBleConnection from dropping the link.
                            if (value.length == 8 && value[7] == 0x01) {
                                isBom = true;
                            }
                            // Hidden at once while the exchange runs and shown again 1200 ms later
                            // by the delayed message.
                            imgScanCode.setVisibility(View.INVISIBLE);
                            long endTime = new Date().getTime();
                            LogUtil.e(TAG, "收到33到隐藏二维码的耗时:" + (endTime - startTime) + "ms");
                            UIHandler.sendEmptyMessageDelayed(UI_QR_IMAGEVIEW_SHOW_VISIBLE, 1200);
                            trackConsumingStart = new Date();
                            mBluetoothDevice = device;
                            // From here getBleConnectionState is true, so the refresh runnable and
                            // the advertise task hold off until reset() clears it.
                            isBleConnected = true;
                            try {
                                //**************验签****************

                                BluetoothGattCharacteristic characteristic = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                                // The reply comes from qrCodeValidate using the handshake bytes,
                                // isBom and the cbx_34 state.
                                characteristic.setValue(MetroQrCodeOperator128.qrCodeValidate(isBom, value, cbx_34.isChecked()));
                                showLog("双向认证成功");
                                showLog("发送34命令:" + Util.bytesToHexString(characteristic.getValue()));
                                // Set before the notification so a data write that arrives right
                                // after is already routed to the collecting branch; it is rolled
                                // back if notifying fails.
                                currentStatus = STATUS_CENTRAL_RECEIVER_METRO_QR_CODE;
                                if (mBluetoothGattServer.notifyCharacteristicChanged(device, characteristic, false)) {
                                    // qrCodeValidate is called a second time only to log the bytes
                                    // sent.
                                    showLog("发送34命令成功 " + Util.bytesToHexString(MetroQrCodeOperator128.qrCodeValidate(isBom, value, cbx_34.isChecked())));
                                } else {
                                    isBleConnected = false;
                                    currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                    showLog("发送34命令失败");
                                }
                            } catch (Exception e) {
                                // On any failure the link is dropped and the code fully rebuilt,
                                // so the gate meets a fresh advertisement.
                                showLog("双向认证失败:" + e.getMessage());
                                currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_VISIBLE);
                                isBleConnected = false;
                                // 认证错误 直接主动断开闸机连接
                                cancelBleConnection();
                                showQrCode(false);
                            }
                        }
                    });
                    break;
                case STATUS_CENTRAL_RECEIVER_METRO_QR_CODE:
                    // Copies only what still fits: after 40 bytes, a 30-byte chunk copies 20,
                    // reaching 60.
                    int copyLength = Math.min(value.length, qr_code_data.length - qr_code_achievedLength);
                    if (copyLength > 0) {
                        System.arraycopy(value, 0, qr_code_data, qr_code_achievedLength, copyLength);
                        if (testType == 1) {
                            System.arraycopy(value, 0, builders_test_qr_code_data, qr_code_achievedLength, Math.min(copyLength, builders_test_qr_code_data.length - qr_code_achievedLength));
                        }
                    }
                    // Adds the whole chunk length, so the 40 + 30 case above counts 70 and still
                    // passes the completion test below.
                    qr_code_achievedLength = qr_code_achievedLength + value.length;
                    if (qr_code_sendLength <= qr_code_achievedLength) {
                        // Moving out of the collecting state means chunks that come after
                        // completion are ignored.
                        currentStatus = STATUS_RECEIVERED_METRO_QR_CODE;
                        trackReWriteConsumingStart = new Date();
                        showLog("数据包已完整:" + Util.bytesToHexString(qr_code_data) + ",长度:" + value.length);
                        // Compares refresh counters: bytes 57–58 of the stored QR_DATA and bytes
                        // 45–46 of the frame, each read as hex, so bytes 0x00 0x0A give 10. A
                        // mismatch is only logged.
                        int qrCodeCount = MetroQrCodeOperator128.QR_DATA == null ? 0 : Integer.parseInt(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator128.QR_DATA, 57, 59)), 16);
                        int qr_code_dataCount = Integer.parseInt(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 45, 47)), 16);
                        if (MetroQrCodeOperator128.QR_DATA != null && qrCodeCount != qr_code_dataCount) {
                            showLog("二维码中刷新次数:" + qrCodeCount + ",31中刷新次数：" + qr_code_dataCount);
                        }
                        byte[] dataTest = null;
                        // In normal mode the frame is saved as hex in shared preferences and
                        // answered through rewriteQrCode with the cbx_32 and cbx_count states; the
                        // test modes build a fixed reply with CE_CHECKERROR and 0x32 instead.
                        if (testType == 0) {
                            SharedPrefUtils.getSpInstance().putProp(PeripheralActivity128.this, "test_qr_code_data128", Util.bytesToHexString(qr_code_data));
                            dataTest = MetroQrCodeOperator128.rewriteQrCode(qr_code_data, cbx_32.isChecked(), cbx_count.isChecked());
                        } else {
                            if (testType == 1) {
                                showLog("可进站  模式");
                            }
                            if (testType == 2) {
                                showLog("可出站  模式");
                            }
                            dataTest = MetroQrCodeOperator128._createRespData(new byte[]{MetroQrCodeConstants.CE_CHECKERROR, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00}, (byte) 0x32);
                        }
                        // Bytes 3 and 4 of the reply pick the branch below, so the reply must be
                        // at least five bytes long.
                        byte type = dataTest[3];
                        byte function = dataTest[4];
                        // Error branch: the reply still goes to the gate, and in the test modes a
                        // successful notification shows the entry or exit dialog.
                        if (type == MetroQrCodeConstants.CE_CHECKERROR) {
                            showLog("应答码错误");
                            BluetoothGattCharacteristic readCharacteristic = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                            readCharacteristic.setValue(dataTest);
                            showLog("发送错误应答码给闸机 数据:" + Util.bytesToHexString(dataTest));
                            if (mBluetoothGattServer.notifyCharacteristicChanged(device, readCharacteristic, false)) {
                                showLog("发送应答码错误成功");
                                if (testType == 1) {
                                    showDialog("进站成功");
                                }
                                if (testType == 2) {
                                    showDialog("出站成功");
                                }
                            } else {
                                showLog("发送应答码错误失败");
                            }
                            // For function 0x6C it compares bytes 47–53 of the frame with bytes
                            // 59–65 of QR_DATA, seven bytes each since copyOfRange excludes the
                            // end; a match reads the flag from byte 16, otherwise from byte 47.
                            // This branch only logs.
                            if (function == 0x6C && MetroQrCodeOperator128.QR_DATA != null && MetroQrCodeOperator128.QR_DATA.length > 0) {
                                String eqNum = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 47, 54));
                                if (eqNum.equals(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator128.QR_DATA, 59, 66)))) {
                                    // 进出站更新
                                    showLog("地铁bom更新失败");
                                    String inOutFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));
                                    if (inOutFlag.equals("01")) {
                                    }
                                    if (inOutFlag.equals("10")) {
                                    }
                                } else {
                                    showLog("磁浮bom更新失败");
                                    String inOutFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));
                                    if (inOutFlag.equals("01")) {
                                    }
                                    if (inOutFlag.equals("10")) {
                                    }
                                }
                            }
                        } else {
                            showLog("应答码成功");
                            // 乘车码应答给闸机
                            if (function == 0x6A) {
                                ydToServer(device, dataTest, 1, "");
                            }
                            if (function == 0x6B) {
                                ydToServer(device, dataTest, 2, "");
                            }
                            if (function == 0x6C && MetroQrCodeOperator128.QR_DATA != null) {
                                String eqNum = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 47, 54));
                                // car starts as "out": flag "10" with a successful save keeps it;
                                // flag "10" with a failed save, or any other flag such as "01",
                                // sets "in". So "01" writes "in" to the status file and also
                                // reports "in".
                                String car = "out";
                                if (eqNum.equals(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator128.QR_DATA, 59, 66)))) {
                                    // 进出站更新
                                    showLog("地铁bom更新");
                                    String inOutFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));
                                    if (inOutFlag.equals("01")) {
                                        // An empty return string means the save worked; anything
                                        // else is the error text, which is logged.
                                        String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                        if (!rtnMsg.equals("")) {
                                            showLog("地铁bom更新 进站状态本地保存失败" + rtnMsg);
                                        }
                                    }
                                    if (inOutFlag.equals("10")) {
                                        String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                        if (!rtnMsg.equals("")) {
                                            showLog("地铁bom更新 出站状态本地保存失败" + rtnMsg);
                                            car = "in";
                                        }
                                    } else {
                                        car = "in";
                                    }
                                    // Status 3 with car tells ydToServer which station dialog and
                                    // log line to use.
                                    ydToServer(device, dataTest, 3, car);
                                } else {
                                    // Same as the branch above, except the flag is read from byte
                                    // 47 of the frame instead of byte 16.
                                    showLog("磁浮bom更新");
                                    String inOutFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));
                                    if (inOutFlag.equals("01")) {
                                        String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                        if (!rtnMsg.equals("")) {
                                            showLog("磁浮bom更新 进站状态本地保存失败" + rtnMsg);
                                        }
                                    }
                                    if (inOutFlag.equals("10")) {
                                        String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                        if (!rtnMsg.equals("")) {
                                            showLog("磁浮bom更新 出站状态本地保存失败" + rtnMsg);
                                            car = "in";
                                        }
                                    } else {
                                        car = "in";
                                    }
                                    ydToServer(device, dataTest, 3, car);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            super.onConnectionStateChange(device, status, newState);
            // Each new connection removes any pending forced disconnect before scheduling a new
            // one 3000 ms ahead, so only the latest connection's timer runs.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                showLog("有设备成功连接本机 设备信息:" + device.getAddress() + "," + device.getName() + "," + device.getType());
                handBleCloseConnection.removeCallbacks(runnableBleCloseConnection);
                handBleCloseConnection.postDelayed(runnableBleCloseConnection, 3000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                showLog("与设备的连接已断开 设备信息:" + device.getAddress() + "," + device.getName() + "," + device.getType());
                isBleConnected = false;
                // 断开连接 闸机不会再重新连接 每次重新广播  中心设备就会连接本机 此处需进行状态重置
                reset();
            }
        }

        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            super.onServiceAdded(status, service);
            showLog("广播服务添加成功 " + service.getUuid().toString() + " status:" + status);
            // addService reports back here asynchronously; advertising starts only once status 0,
            // GATT_SUCCESS, confirms the service is registered.
            if (status == 0) {
                resetAdvertiseSettings();
            } else {
                isBleConnected = false;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 200);
            }
        }
    };

    /**
     * Turns stored bytes back into text by casting each byte to the char of the same value, which
     * matches what getBytes wrote as long as the stored text is ASCII.
     */
    private String bytesToString(byte[] bytes) {
        StringBuffer sb = new StringBuffer("");
        for (byte b : bytes) {
            sb.append((char) b);
        }
        return sb.toString();
    }

    /**
     * Injected by initInjector; setPresenter attaches this view, and showQrCode calls
     * getQrCodeInfo on it when local data is missing or bad.
     */
    @Inject
    public TicketPresenter mPresenter;
    private BluetoothDevice mBluetoothDevice;
    private MessageDialog bluetoothLeAdvertiserTipDialog;
    private Vibrator mVibrator;
    private MessageDialog timeErrorDialog;

    @BindView(R.id.img_qr_code)
    public ImageView imgScanCode;
    @BindView(R.id.btn_reset)
    public Button btn_reset;
    @BindView(R.id.btn_test)
    public Button btn_test;
    @BindView(R.id.btn_test2)
    public Button btn_test2;
    @BindView(R.id.btn_in)
    public Button btn_in;
    @BindView(R.id.btn_out)
    public Button btn_out;
    @BindView(R.id.txt_yy)
    public TextView txt_yy;
    /**
     * Test switches: cbx_32 and cbx_count go into rewriteQrCode, cbx_count into rewriteQrCodePush,
     * cbx_34 into qrCodeValidate, and cbx_dont_32 makes ydToServer skip sending the reply.
     */
    @BindView(R.id.cbx_32)
    public CheckBox cbx_32;
    @BindView(R.id.cbx_34)
    public CheckBox cbx_34;
    @BindView(R.id.cbx_count)
    public CheckBox cbx_count;
    @BindView(R.id.cbx_dont_32)
    public CheckBox cbx_dont_32;

    // ************************* 日志 *****************************
    @BindView(R.id.txt_log)
    public TextView txt_log;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;
    @BindView(R.id.btn_log_clear)
    public Button btn_log_clear;
    @BindView(R.id.btn_refresh)
    public Button btn_refresh;

    // 显示日志信息
    private void showLog(String str) {
        // Null text is dropped so nothing is appended to the log view.
        if (str == null) return;
        // A new handler on the main looper per call lets this be used from binder and timer
        // threads; each line gets the current time with milliseconds and the view scrolls to the
        // bottom.
        android.os.Handler handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                String dateString = txt_log.getText().toString() + "时间:" + DateUtils.getCurrentDate(" HH:mm:ss.SSS") + "\n" + str + "\n";
                txt_log.setText(dateString);
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        };
        handler.sendEmptyMessage(0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_peripheral128;
    }

    @Override
    public void loginIn() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // Keeps the screen on; the brightness is 255 × (1/255f) = 1.0, the full value for the
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = Float.valueOf(255) * (1 / 255f);
        getWindow().setAttributes(attributes);
        // 当前时间小于请求二维码接口时间 提示
        timeErrorDialog = new MessageDialog(this, getString(R.string.notice), getString(R.string.time_error), false, new MessageDialog.OnSelectListener() {
            @Override
            public void OnSureClick() {
                NavigateManager.startSystemAct(PeripheralActivity128.this, true);
            }
        });


        // 手机型号
        String brandName = Build.MODEL;
        // Stays empty if the package lookup fails; the request is still sent with it.
        String appVersion = "";
        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 手机型号
        LogUtil.e(TAG, "brandName: " + brandName);
        LogUtil.e(TAG, "appVersion: " + appVersion);
        // 系统版本号
        String deviceSystemVersion = Build.VERSION.RELEASE;
        LogUtil.e(TAG, "deviceSystemVersion: " + deviceSystemVersion);
        // Locals shadow the fields above, so these assignments are what store the values.
        this.brandName = brandName;
        this.appVersion = appVersion;
        this.deviceSystemVersion = deviceSystemVersion;
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // 初始化蓝牙
        try {
            // Wrapped in try so a device without an adapter or advertiser only logs; isSupportBle
            // checks again before each show.
            mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (mBluetoothAdapter != null) {
                mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "手机不支持蓝牙从模式");
        }

        // Only adapter state changes are listened for; see bluetoothStateReceiver.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces a full rebuild with both flags set, the same path a scheduled refresh
                // takes.
                PeripheralActivity128.isNeedRefreshAppAuthCode = true;
                PeripheralActivity128.isNeedUpdateQrPeriodTime = true;
                showQrCode(false);
            }
        });
        btn_log_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_log.setText("");
            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the per-mobile preference entry, deletes every stored file and resets the
                // test mode before closing the screen, so the next visit fetches new data.
                SharedPrefUtils.getSpInstance().putProp(PeripheralActivity128.this, AppUserInfoUitl.getInstance().getMobile() + "128dataMacKey", "");
                // 删除本地缓存
                SDCardHelper.removeFilesFromSDCard(new File(getSdCardMetroDirPathTest));
                PeripheralActivity128.isNeedRefreshAppAuthCode = true;
                PeripheralActivity128.isNeedUpdateQrPeriodTime = true;
                testType = 0;
                finish();
            }
        });
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity128.this, testQrCode128Activity.class));
            }
        });
        btn_test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity128.this, testQrCode128_2Activity.class));
            }
        });
        // 入闸
        btn_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry test mode: stored files are removed so the next show fetches fresh data,
                // and any gate link is dropped first.
                testType = 1;
                SDCardHelper.removeFilesFromSDCard(new File(PeripheralActivity128.getSdCardMetroDirPathTest));
                cancelBleConnection();
                showQrCode(false);
            }
        });
        // 出闸
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit test mode replays the frame captured during entry; its third byte must be
                // 0x31, otherwise the dialog asks to run the entry test first.
                testType = 2;
                showLog("刷入31数据:" + Util.bytesToHexString(builders_test_qr_code_data) + ",长度:" + builders_test_qr_code_data.length);
                if (builders_test_qr_code_data[2] != 0x31) {
                    showDialog("未做过 可进站刷码 操作");
                    return;
                }
                // The frame is pushed back into the code, saved, and shown with showQrCode(true),
                // which skips initQrCode so the pushed state is kept.
                MetroQrCodeOperator128.rewriteQrCodePush(builders_test_qr_code_data, false);
                try {
                    String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, MetroQrCodeOperator128.getCurrentQrCode()).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                    if (rtnMsg.equals("")) {
                        showLog("二维码数据写入本地文件成功:" + MetroQrCodeOperator128.getCurrentQrCode());
                    } else {
                        showLog("二维码数据写入sdCard文件失败" + rtnMsg);
                    }
                } catch (Exception e) {
                    showLog("二维码数据写入sdCard文件失败" + e.getMessage());
                }
                showQrCode(true);
            }

        });
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog(String msg) {
        // Goes through UIHandler so it can be called from any thread; the text rides in the "info"
        // bundle key.
        Message message = new Message();
        message.what = UI_NORMAL_DIALOG;
        Bundle data = new Bundle();
        data.putString("info", msg);
        message.setData(data);
        UIHandler.sendMessage(message);
    }

    @Override
    public void showUnionPayBalance(String balance) {

    }

    @Override
    public void showNewCityTips(String sub) {

    }

    /**
     * 获取二维码信息请求成功
     */
    @Override
    public void getQrCodeInfoSuccess(UQrCodeRes bean) {
        String qrCode = "";
        MetroQrCodeInfo qrCodeInfo = new MetroQrCodeInfo();
        try {
            // A "0" is appended to the returned mobile, so manuId takes the last three digits plus
            // that zero: "…1234" becomes "…12340" and manuId "2340".
            String mobile = bean.mobile + "0";
            LogUtil.e(TAG, "加密后的手机号: " + mobile);
            qrCodeInfo.setBluetoothAddress(mobile);
            qrCodeInfo.setCardMac(bean.channelMac);  //MAC
            qrCodeInfo.setProcessDataMac(bean.dataMac); // 过程数据加密后的MAC
            qrCodeInfo.setCardType(bean.cardType);
            qrCodeInfo.setCertCode(bean.accountCertCode);
            // A non-numeric refreshInterval throws here, lands in the catch, and leaves qrCode
            // empty.
            qrCodeInfo.setCodePeriod(Integer.parseInt(bean.refreshInterval));
            qrCodeInfo.setFactor(bean.factor);
            qrCodeInfo.setLocation("ffff");
            qrCodeInfo.setManuId(mobile.substring(mobile.length() - 4, mobile.length()));
            qrCodeInfo.setOperatorOS((byte) 0x00);
            qrCodeInfo.setProcessKey(bean.processKey);
            qrCodeInfo.setUserToken(bean.accountToken);
            LogUtil.e(TAG, "getQrCodeInfoSuccess: 服务器端返回的数据 " + qrCodeInfo.toString());
            // 设置刷新,设置刷码间隔时间
            qrCode = MetroQrCodeOperator128.refreshQrCode(qrCodeInfo, true, true);
            MetroQrCodeOperator128.QrInterval = Integer.parseInt(bean.refreshInterval);
            LogUtil.e(TAG, "getQrCodeInfoSuccess: 服务器端返回的数据格式校验OK");
        } catch (Exception e) {
            // Only the exact system-time message opens timeErrorDialog, and only if it is not
            // already showing.
            if ("系统时间小于获取二维码请求申请时间 请重新联机".equals(e.getMessage()) && !timeErrorDialog.isShowing()) {
                timeErrorDialog.show();
                timeErrorDialog.setSureValue(getString(R.string.set_time));
            }
            showLog("getQrCodeInfoSuccess: 服务器端返回的数据有错误:" + e.getMessage());
            qrCode = "";
        }
        // Writes the interval, process key and code in that order; each write runs only if the one
        // before returned empty, and the first failure throws to stop timers. On success
        // showQrCode re-reads these files, so storage is the single source for display.
        if (!qrCode.equals("")) {
            try {
                // 存放手机信息（加密）
                userMobile = AppUserInfoUitl.getInstance().getMobile();
                LogUtil.e(TAG, "手机号:" + userMobile);
                userMobileMD5 = MD5Util.encrypt(userMobile);
                LogUtil.e(TAG, "md5手机号:" + userMobileMD5);
                LogUtil.e(TAG, "metropayType:" + AppUserInfoUitl.getInstance().getUserInfo().metropayType);

                String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, bean.refreshInterval).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroreRefreshIntervalFile);
                if (rtnMsg.equals("")) {
                    rtnMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, bean.processKey).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroProcesskeyFile);
                    if (rtnMsg.equals("")) {
                        rtnMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, qrCode).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                        if (rtnMsg.equals("")) {
                            showQrCode(false);
                        } else {
                            throw new Exception("getQrCodeInfoSuccess 二维码 写入本地文件失败 " + rtnMsg);
                        }
                    } else {
                        throw new Exception("getQrCodeInfoSuccess 二维码过程密钥 写入本地文件失败 " + rtnMsg);
                    }
                } else {
                    throw new Exception("getQrCodeInfoSuccess 二维码刷新时间 写入本地文件失败 " + rtnMsg);
                }
            } catch (Exception e) {
                showLog("getQrCodeInfoSuccess 数据写入文件失败:" + e.getMessage());
                // Without stored data nothing valid can be advertised, so advertising and refresh
                // both stop.
                stopAdvertiseTimer();
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            }
        } else {
            showLog("getQrCodeInfoSuccess: 服务器返回数据格式有错误");
            stopAdvertiseTimer();
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
        }
    }

    @Override
    public void showError(String title, String msg, String button) {
        // Title, message and button text are joined on separate lines into one dialog; advertising
        // and refresh are stopped like in the data-error paths.
        showDialog(title + "\n" + msg + "\n" + button);
        stopAdvertiseTimer();
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchantList) {

    }

    @Override
    public void showMoreMenu(boolean cbcaipEnable) {

    }

    @Override
    public void showAdvert(BannerAd ad, BannerAd stationAd, BannerAd drawable, BannerAd banner, List<BannerAd> cardUpload, BannerAd cardShare) {

    }

    @Override
    public void showChangeDialog(String msg, boolean isChoujiang) {

    }

    @Override
    public void openRide() {

    }

    @Override
    public void showHelp() {

    }

    @Override
    public void onOtherErrorDialog(String title, boolean isSusses) {

    }

    @Override
    public void showBoom(){

    }

    @Override
    public void noCertBody(){

    }

    @Override
    public void showStationDetail(StationSimpleRsp content){

    }

    @Override
    public void cancelRefresh() {

    }


    @Override
    public void setActionBar() {
        setActivityTitle("128字节二维码测试页面");
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this activity before returning the presenter, so presenter callbacks land here.
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen rebuilds the code, restarting advertising and the refresh
        // timer that onPause stopped.
        showQrCode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止 应答码刷新  与  地铁二维码刷新
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
        stopAdvertiseTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "乘车界面 Destroy");
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        // Unregistering a receiver that is not registered throws, so the call is wrapped and the
        // error printed.
        try {
            if (bluetoothStateReceiver != null)
                unregisterReceiver(bluetoothStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopAdvertiseTimer();
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
        // Closes the GATT server so the gate cannot keep talking to a destroyed screen.
        if (mBluetoothGattServer != null) {
            mBluetoothGattServer.close();
            mBluetoothGattServer = null;
        }
        // Drops pending UI messages, such as the delayed visibility and vibration ones, so none
        // run after destruction.
        UIHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            switch (resultCode) {

                // On success the receiver's STATE_ON branch rebuilds the code, so nothing more is
                // needed here.
                case Activity.RESULT_OK:
                    isRejectBlueTooth = false;
                    break;

                case Activity.RESULT_CANCELED:
                    // On refusal a notice is shown and the image reverts to scan_ray;
                    // isRejectBlueTooth records the refusal.
                    blueToothStatusTipDialog = new MessageDialog(PeripheralActivity128.this, getString(R.string.notice), getString(R.string.bluetooth_notice_open), false, null);
                    blueToothStatusTipDialog.show();
                    isRejectBlueTooth = true;
                    UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean isNFCEnabled() {
        // Returns true and posts the NFC dialog when NFC is on, which makes showQrCode stop; a
        // device without NFC gives false.
        NfcAdapter nfcAdapter = ((NfcManager) getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
        if (nfcAdapter != null && ((NfcManager) getSystemService(Context.NFC_SERVICE)).getDefaultAdapter().isEnabled()) {
            UIHandler.sendEmptyMessage(UI_NFC_DIALOG);
            return true;
        }
        return false;
    }

    /**
     * Null context or no active network gives false; otherwise it returns the network's
     * isAvailable().
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * True only when an adapter exists, is on, the LE feature is present and an advertiser can be
     * obtained. An adapter that is off triggers the enable request; an exception while getting the
     * advertiser shows the dialog and falls through to false at the end.
     */
    private boolean isSupportBle() {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter != null) {
            if (isBluetoothManagerOn()) {
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    showDialog(getString(R.string.not_support));
                    return false;
                }
                try {
                    BluetoothLeAdvertiser bluetoothLeAdvertiser = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser();
                    if (bluetoothLeAdvertiser != null) {
                        return true;
                    } else {
                        showDialog(getString(R.string.not_support));
                        return false;
                    }
                } catch (Exception e) {
                    showDialog(getString(R.string.not_support));
                    LogUtil.e(TAG, "手机不支持蓝牙从模式");
                }
            } else {
                UIHandler.sendEmptyMessage(UI_OPEN_BLUE_TOOTH);
                return false;
            }
        } else {
            showDialog(getString(R.string.not_support));
            return false;
        }
        return false;
    }

    private boolean isBluetoothManagerOn() {
        // True only when the manager and adapter exist and the adapter state is exactly STATE_ON;
        // turning-on and turning-off states count as off.
        BluetoothManager mBluetoothmanager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothmanager == null) {
            LogUtil.e("BluetoothManager is null");
        } else {
            BluetoothAdapter mBluetoothAdapter = mBluetoothmanager.getAdapter();
            if (mBluetoothAdapter == null) {
                LogUtil.e("BluetoothAdapter is null");
            } else {
                if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void showQrCode(boolean isQrcodeOnly) {
        // isQrcodeOnly true skips initQrCode and keeps the current code, as after a reply or an
        // exit-test replay; false rebuilds it from the stored data.
        LogUtil.e(TAG, "---------showQrCode被调用--------");
        // 判断是否支持蓝牙，未开启蓝牙提示开启
        if (!isSupportBle()) {
            return;
        }
        if (isNFCEnabled())
            return;
        // Any fresh show puts the exchange back into waiting for the handshake.
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        userMobile = AppUserInfoUitl.getInstance().getMobile();
        LogUtil.e(TAG, "当前手机号:" + userMobile);
        // An empty mobile means no file key and no AESUtils key, so the refresh loop stops and the
        // default image shows.
        if (TextUtils.isEmpty(userMobile)) {
            LogUtil.e(TAG, "手机号异常，为空，生码流程中断");
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
            return;
        }
        userMobileMD5 = MD5Util.encrypt(userMobile);
        // Each path is directory, mobile MD5, pay type and file name; a missing or empty file of
        // the three sends the flow to the network.
        byte[] qrCodeBytes = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
        byte[] processKeyBytes = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroProcesskeyFile);
        byte[] qrCodeRefreshFileBytes = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroreRefreshIntervalFile);
        boolean isNeedRequestQrCode = false;
        if (qrCodeBytes == null || qrCodeBytes.length == 0 || processKeyBytes == null || processKeyBytes.length == 0 ||
                qrCodeRefreshFileBytes == null || qrCodeRefreshFileBytes.length == 0) {
            isNeedRequestQrCode = true;
        }
        if (!isNeedRequestQrCode) {
            try {
                // 二维码
                String qrCode = AESUtils.decrypt(userMobile, bytesToString(qrCodeBytes));
                // 过程密钥
                String processKey = AESUtils.decrypt(userMobile, bytesToString(processKeyBytes));
                // 二维码刷新时间
                String qrRefreshInterval = AESUtils.decrypt(userMobile, bytesToString(qrCodeRefreshFileBytes));
                // A bad interval, a decrypt failure or an initQrCode exception all land in the
                // catch below, which fetches from the network unless it is the system-time error.
                MetroQrCodeOperator128.QrInterval = Integer.parseInt(qrRefreshInterval);
                if (!isQrcodeOnly) {
                    MetroQrCodeOperator128.initQrCode(qrCode, processKey, "", Data8018.json, PeripheralActivity128.isNeedRefreshAppAuthCode, PeripheralActivity128.isNeedUpdateQrPeriodTime);
                }
                // The current code is written back after every show so a later read, such as from
                // ydToServer or the next resume, starts from it.
                String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, MetroQrCodeOperator128.getCurrentQrCode()).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if (!rtnMsg.equals("")) {
                    showLog("showQrCode 写入本地二维码数据失败" + rtnMsg);
                    showMsg(getString(R.string.io_exception));
                    return;
                }
                showLog("刷新二维码 内容明细:" + MetroQrCodeOperator128.showPayDataInfo());
                // Reads the entry or exit status file; the text is converted but the result is not
                // kept.
                byte[] qrCodetest = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + sdCardMetroStatusFile);
                if (qrCodetest != null) {
                    bytesToString(qrCodetest);
                }
                // Image encoding runs off the UI thread; the 450 × 450 result goes to UIHandler as
                // a byte array, and an empty result shows the failure dialog.
                new Thread() {
                    @Override
                    public void run() {
                        trackQrcodeStart = new Date();
                        byte[] bytes = EncodingUtils.createQRImage(MetroQrCodeOperator128.getCurrentQrCode(), 450, 450, null);
                        if (bytes == null || bytes.length == 0) {
                            showDialog(getString(R.string.qr_fail));
                            showLog("生成二维码失败");
                        } else {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putByteArray("qrData", bytes);
                            message.what = UI_QR_IMAGEVIEW_SHOW_QR;
                            message.setData(bundle);
                            UIHandler.sendMessage(message);
                            trackQrcodeEnd = new Date();
                        }
                    }
                }.start();
                // 启动二维码广播定时器
                startAdvertiseTimer();
                // 重置二维码刷新定时器
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                showLog("二维码延迟" + qrRefreshInterval + "秒开始刷新");
                // The refresh is scheduled interval × 1000 ms ahead, so "30" gives 30000 ms;
                // earlier pending runs were removed just before, keeping a single one.
                handlerUpdateQrImage.postDelayed(runnableUpdateQrImage, Integer.parseInt(qrRefreshInterval) * 1000);
            } catch (Exception e) {
                showLog("showQrCode 错误: " + e.getMessage());
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                if ("系统时间小于获取二维码请求申请时间 请重新联机".equals(e.getMessage())) {
                    // 当前时间小于请求二维码接口时间 提示

                    if (!timeErrorDialog.isShowing()) {
                        timeErrorDialog.show();
                        timeErrorDialog.setSureValue(getString(R.string.set_time));
                    }
                } else {
                    LogUtil.e(TAG, "---showQrCode 从网络获取数据---");
                    // Any other failure means the stored data is unusable, so new data is
                    // requested; getQrCodeInfoSuccess then writes it and calls back into this
                    // method.
                    mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, "ZENVONO");
                }
            }
        } else {
            // 二维码重置 为null
            MetroQrCodeOperator128.QR_DATA = null;
            // QR_DATA was set to null just above so the refresh-counter comparison in the write
            // handler is skipped until new data arrives.
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            showLog("本地不存在该用户二维码数据  联网获取数据");
            UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
            mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, "ZENVONO");
        }
    }


    // 开启广播
    public final void startAdvertising() {
        // Opens the GATT server once and keeps it until Bluetooth goes off or the activity is
        // destroyed. If the service is not yet on the server it is added and onServiceAdded starts
        // advertising; if it is already there, advertising restarts straight away.
        trackBleAdvertiseStart = new Date();
        if (mBluetoothGattServer == null) {
            LogUtil.d(TAG, "mBluetoothGattServer 不存在  开始建立读写通道");
            mBluetoothGattServer = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).openGattServer(this, bluetoothGattServerCallback);
        }
        try {
            // The gate reads and receives notifications on UUID_READ and writes without response
            // on UUID_WRITE; both start empty and get their values during the exchange.
            BluetoothGattCharacteristic characteristicRead = new BluetoothGattCharacteristic(UUID.fromString(Const.UUID_READ), BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            characteristicRead.setValue("");
            BluetoothGattCharacteristic characteristicWrite = new BluetoothGattCharacteristic(UUID.fromString(Const.UUID_WRITE), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS, BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristicWrite.setValue("");
            // The service is kept across server reopenings, and only missing characteristics are
            // added, so adding twice never happens.
            if (service == null) {
                service = new BluetoothGattService(UUID.fromString(Const.UUID_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(characteristicRead);
                service.addCharacteristic(characteristicWrite);
            } else {
                if (service.getCharacteristic(UUID.fromString(Const.UUID_READ)) == null) {
                    service.addCharacteristic(characteristicRead);
                }
                if (service.getCharacteristic(UUID.fromString(Const.UUID_WRITE)) == null) {
                    service.addCharacteristic(characteristicWrite);
                }
            }
            if (mBluetoothGattServer != null) {
                if (mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)) == null) {
                    // A refused addService, like any exception below, retries the whole method 200
                    // ms later on the main looper and keeps retrying until it succeeds.
                    if (!mBluetoothGattServer.addService(service)) {
                        showLog("mBluetoothGattServer添加服务失败");
                        isBleConnected = false;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            startAdvertising();
                        }, 200);
                    }
                } else {
                    resetAdvertiseSettings();
                }
            }
        } catch (Exception e) {
            showLog("创建广播服务失败" + e.getMessage());
            isBleConnected = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                startAdvertising();
            }, 200);
        }
    }


    /**
     * 停止广播
     */
    private void stopAdvertising() {
        LogUtil.e("关闭ble广播");
        // With the adapter off there is nothing to stop, and reset() is skipped too.
        if (!isBluetoothManagerOn()) {
            LogUtil.e("蓝牙不在打开状态，取消关闭ble广播");
            return;
        }
        reset();

        if (mBluetoothLeAdvertiser != null && mAdvertiseCallback != null)
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
    }


    /**
     * 重置AdvertiseData和AdvertiseSettings  不经过stopAdvertising 更新Advertise数据
     */
    private void resetAdvertiseSettings() {
        // Runs on the UI thread because callers include the GATT callback thread. Settings,
        // payload and scan response are each built only while their field is null, so the payload
        // read from getBroadcastData on the first call is reused afterward.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isBluetoothManagerOn()) {
                    LogUtil.e("蓝牙不在打开状态，中止重置Advertise广播设置");
                    return;
                }
                if (mAdvertiseSettings == null) {
                    // 初始化广播参数
                    AdvertiseSettings.Builder mSettingsBuilder = new AdvertiseSettings.Builder();
                    mSettingsBuilder.setConnectable(true);
                    mSettingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                    // Advertising is connectable, low latency, high power and, with a timeout of
                    // 0, has no time limit.
                    mSettingsBuilder.setTimeout(0);
                    mSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                    mAdvertiseSettings = mSettingsBuilder.build();
                }
                if (advertiseData == null) {
                    AdvertiseData.Builder mDataBuilder = new AdvertiseData.Builder();
                    byte[] broadcastData = MetroQrCodeOperator128.getBroadcastData();
                    mDataBuilder.addManufacturerData(0x4c, broadcastData);
                    advertiseData = mDataBuilder.build();
                }
                if (scanResponse == null) {
                    AdvertiseData.Builder mScanResponseBuilder = new AdvertiseData.Builder();
                    // The device name goes into the scan response only when the adapter name is
                    // shorter than five characters.
                    if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null && ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getName() != null && ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getName().length() < 5) {
                        mScanResponseBuilder.setIncludeDeviceName(true);
                    }
                    scanResponse = mScanResponseBuilder.build();
                }
                if (mBluetoothLeAdvertiser == null) {
                    // Fetched again here because several paths set the advertiser to null.
                    mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
                }
                // Stopping with the same callback first means the start below does not fail with
                // ADVERTISE_FAILED_ALREADY_STARTED when called repeatedly.
                mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
                mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, advertiseData, scanResponse, mAdvertiseCallback);
            }
        });
    }

    private boolean getBleConnectionState() {
        // Both a known device and the connected flag are needed; reset() clears the flag but
        // leaves the device set.
        if (mBluetoothDevice != null && isBleConnected) {
            return true;
        } else {
            return false;
        }
    }

    // 主动断开与闸机的连接
    private void cancelBleConnection() {
        // While isBom is true nothing happens: no disconnect and no reset.
        if (!isBom) {
            LogUtil.e(TAG, "开始主动断开闸机连接");
            if (mBluetoothGattServer != null && mBluetoothDevice != null)
                mBluetoothGattServer.cancelConnection(mBluetoothDevice);
            reset();
        }
    }

    private void reset() {
        // Returns the exchange to waiting for the handshake with an empty frame buffer; the test
        // copy and the device field stay as they are.
        isBleConnected = false;
        qr_code_achievedLength = 0;
        qr_code_data = new byte[60];
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
    }

    /**
     * 开启广播定时器
     */
    public final void startAdvertiseTimer() {
        // Replaces any running timer and task, then from Android O on runs the task once at once;
        // below O it repeats every AdvertiseTimerInterval, 10000 ms.
        LogUtil.e(TAG, "startAdvertiseTimer");
        if (null != TimerAdvertise) {
            TimerAdvertise.cancel();
            TimerAdvertise = null;
        }
        TimerAdvertise = new Timer();

        if (null != TimerTaskAdvertise) {
            TimerTaskAdvertise.cancel();
            TimerTaskAdvertise = null;
        }
        TimerTaskAdvertise = new MyTaskAdvertise();

        // 设置广播执行时间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isUseAdvertiseTimer = false;
        } else {
            isUseAdvertiseTimer = true;
        }
        if (isUseAdvertiseTimer) {
            TimerAdvertise.schedule(TimerTaskAdvertise, 0, AdvertiseTimerInterval);
        } else {
            TimerAdvertise.schedule(TimerTaskAdvertise, 0);
        }
    }

    // 重启广播定时器
    public class MyTaskAdvertise extends TimerTask {
        @Override
        public void run() {
            LogUtil.e(TAG, "重启广播启动");
            if (getBleConnectionState()) {
                LogUtil.e(TAG, "蓝牙连接未断开  不重启广播");
            } else {
                startAdvertising();
            }
        }
    }


    private void stopAdvertiseTimer() {
        LogUtil.e(TAG, "重启广播定时器停止");
        // Called before cancelling the timer so advertising stops even when no timer is running.
        stopAdvertising();
        if (null != TimerAdvertise) {
            TimerAdvertise.cancel();
            TimerAdvertise = null;
        }
        if (null != TimerTaskAdvertise) {
            TimerTaskAdvertise.cancel();
            TimerTaskAdvertise = null;
        }
    }

    private void ydToServer(BluetoothDevice device, byte[] dataTest, int status, String car) {
        // With cbx_dont_32 checked no reply is sent and the code is not rewritten or refreshed.
        if (cbx_dont_32.isChecked()) {
            showLog("不回32");
            return;
        }
        BluetoothGattCharacteristic readCharacteristic = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
        readCharacteristic.setValue(dataTest);
        showLog("发送32命令:" + Util.bytesToHexString(dataTest));
        // On a successful notify the frame is pushed into the code, the phone vibrates 200 ms
        // later, and status 1 or 2 writes "in" or "out" to the status file; status 3 only picks
        // the log line and dialog from car.
        if (mBluetoothGattServer.notifyCharacteristicChanged(device, readCharacteristic, false)) {
            showLog("发送32命令成功 ");
            // 重新刷新31数据
            MetroQrCodeOperator128.rewriteQrCodePush(qr_code_data, cbx_count.isChecked());
            LogUtil.e(TAG, "明细:" + MetroQrCodeOperator128.showPayDataInfo());
            UIHandler.sendEmptyMessageDelayed(UI_VIBRATOR, 200);
            trackConsumingEnd = new Date();
            if (status == 1) {
                showLog("进站成功" + "  站点:" + MetroQrCodeOperator128.getStationName(1));
                UIHandler.sendEmptyMessageDelayed(UI_SHOW_IN_STATION_DIALOG, 1000);
                String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                if (!rtnMsg.equals("")) {
                    showLog("进站状态本地保存失败" + rtnMsg);
                }
            }
            if (status == 2) {
                showLog("出站成功" + "  站点:" + MetroQrCodeOperator128.getStationName(2));
                UIHandler.sendEmptyMessageDelayed(UI_SHOW_OUT_STATION_DIALOG, 1000);
                String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                if (!rtnMsg.equals("")) {
                    showLog("出站状态本地保存失败" + rtnMsg);
                }
            }
            if (status == 3) {
                if (car.equals("in")) {
                    showLog("BOM机补 进站 站点:" + MetroQrCodeOperator128.getStationName(1));
                    UIHandler.sendEmptyMessageDelayed(UI_SHOW_IN_STATION_DIALOG, 1000);
                }
                if (car.equals("out")) {
                    showLog("BOM机补 出站 站点:" + MetroQrCodeOperator128.getStationName(2));
                    UIHandler.sendEmptyMessageDelayed(UI_SHOW_OUT_STATION_DIALOG, 1000);
                }
            }
            try {
                // The updated code is saved before the redisplay so the next showQrCode reads the
                // pushed state back.
                String rtnMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile, MetroQrCodeOperator128.getCurrentQrCode()).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if (rtnMsg.equals("")) {
                    LogUtil.e(TAG, "ydToServer 二维码数据写入本地文件成功:" + MetroQrCodeOperator128.getCurrentQrCode());
                } else {
                    LogUtil.e(TAG, "ydToServer 二维码数据写入sdCard文件失败" + rtnMsg);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "ydToServer: 二维码数据写入sdCard文件失败" + e.getMessage());
            }

            // showQrCode(true) redraws without initQrCode so the pushed state stays; a failed
            // notify instead rebuilds fully with showQrCode(false).
            showQrCode(true);
        } else {
            LogUtil.e(TAG, "发送32命令失败");
            showQrCode(false);
        }
    }
}
