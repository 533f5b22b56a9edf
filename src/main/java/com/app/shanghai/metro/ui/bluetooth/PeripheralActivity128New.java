/*
 * Turns the phone into a Bluetooth LE GATT peripheral that shows a refreshing ride QR code and
 * trades fixed byte frames with a gate over one read/notify characteristic and one write
 * characteristic. showQrCode decrypts the QR data, process key and refresh interval from files
 * keyed by the user's mobile. If any of them is missing or fails, it asks the presenter for new
 * data, and getQrCodeInfoSuccess stores the reply and calls showQrCode again. With data in hand it
 * renders the code on a worker thread, starts advertising and schedules the next refresh. The GATT
 * callback then moves currentStatus from waiting for a 0x33 write, to collecting 60 bytes, to
 * notifying a reply; after that the QR data is rewritten, saved and redrawn, and reset puts the
 * state back at the start.
 */
package com.app.shanghai.metro.ui.bluetooth;

import abc.peripheral.AdvertiseRetryTask;
import abc.peripheral.NfcDialogListener;
import abc.peripheral.ServiceRetryTask;
import abc.peripheral.TimeErrorListener;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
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
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

/**
 * BluetoothLeAdvertiser, AdvertiseSettings and AdvertiseData exist from API level 21. The
 * annotation only tells lint about this; it adds no runtime version check.
 */
@TargetApi(21)
public class PeripheralActivity128New extends BaseActivity implements TicketContract.View {

    public static boolean bluetoothSeviceError = false;
    //打开蓝牙功能
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    /**
     * Values for Message.what handled by UIHandler. UI_NORMAL_DIALOG expects an "info" string in
     * the message data, and UI_QR_IMAGEVIEW_SHOW_QR expects a "qrData" byte array.
     */
    public static final int UI_OPEN_BLUE_TOOTH = 1;
    public static final int UI_NORMAL_DIALOG = 2;
    public static final int UI_NFC_DIALOG = 4;
    public static final int UI_QR_IMAGEVIEW_SHOW_DEFAULT = 5;
    public static final int UI_QR_IMAGEVIEW_SHOW_QR = 6;
    public static final int UI_SHOW_IN_STATION_DIALOG = 7;
    public static final int UI_SHOW_OUT_STATION_DIALOG = 8;
    public static final int UI_QR_IMAGEVIEW_SHOW_VISIBLE = 13;
    public static final int UI_QR_IMAGEVIEW_SHOW_INVISIBLE = 12;
    public static final int UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG = 14;
    public static final int UI_VIBRATOR = 16;

    private static final String TAG = "PeripheralActivity128";
    /**
     * currentStatus values. RECEIVER_MAC waits for the gate's framed 0x33 write.
     * RECEIVER_METRO_QR_CODE appends write chunks to qr_code_data. RECEIVERED is set once 60 bytes
     * are in; the write handler has no case for it, so later writes are dropped until reset()
     * rewinds the state.
     */
    private static final int STATUS_CONNECTED = 1;
    private static final int STATUS_CENTRAL_RECEIVER_MAC = 2;
    private static final int STATUS_CENTRAL_RECEIVER_METRO_QR_CODE = 3;
    private static final int STATUS_RECEIVERED_METRO_QR_CODE = 4;
    /**
     * Set true only when a 0x33 frame is accepted. Together with mBluetoothDevice it forms
     * getBleConnectionState(), which holds off both the QR auto-refresh and the advertising
     * restart.
     */
    private boolean isBleConnected;
    /**
     * Written from the GATT server callbacks (binder threads) and from the main thread (UI
     * runnables, button handlers), so it is volatile to keep each thread's reads current.
     */
    private volatile int currentStatus;
    /**
     * Opened lazily by startAdvertising. It is closed and nulled when Bluetooth turns off and in
     * onDestroy, so the next startAdvertising opens a fresh server.
     */
    private BluetoothGattServer mBluetoothGattServer;
    private BluetoothDevice mBluetoothDevice;
    private AdvertiseData scanResponse;
    /**
     * Built once in resetAdvertiseSettings and reused on every restart. The manufacturer payload
     * is therefore whatever getBroadcastData returned at the first build.
     */
    private AdvertiseData advertiseData;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private MessageDialog bluetoothLeAdvertiserTipDialog;
    private MessageDialog blueToothStatusTipDialog;
    private boolean isRejectBlueTooth;
    /**
     * 是否为BOM机具
     */
    public boolean isBom;
    /**
     * Device model, app version name and OS release captured in initView. They are sent with every
     * getQrCodeInfo request.
     */
    private String brandName;
    private String appVersion;
    private String deviceSystemVersion;

    public static String sdCardMetroDirTest = "systemsubw";
    public static String sdCardMetroQrFile = "metro_qr.metro";
    /**
     * Computed once when the class loads. Every file below lives in this directory and is named
     * userMobileMD5 + metropayType + suffix, except the status file, which leaves out
     * metropayType.
     */
    public static String getSdCardMetroDirPathTest = SDCardHelper.getSDCardBaseDir() + File.separator +
            sdCardMetroDirTest;

    // 状态文件
    public static String sdCardMetroStatusFile = "status.metro";
    public static String sdCardMetroProcesskeyFile = "metro_processkey.metro";
    public static String sdCardMetroreRefreshIntervalFile = "metro_refreshInterval.metro";
    /**
     * userMobile is the mobile number followed by the current QR code index. It is the AES key for
     * every file written here, and its MD5 is the file-name prefix. Both are static and are
     * recomputed in showQrCode and getQrCodeInfoSuccess.
     */
    public static String userMobileMD5;
    public static String userMobile;

    /**
     * Passed to initQrCode on each non-manual refresh. The refresh and reset buttons set both back
     * to true.
     */
    public static boolean isNeedRefreshAppAuthCode = true;
    public static boolean isNeedUpdateQrPeriodTime = true;

    // 重启广播定时器
    private Timer TimerAdvertise;
    /**
     * Timer and task that restart advertising; startAdvertiseTimer replaces both and
     * stopAdvertiseTimer cancels both.
     */
    private MyTaskAdvertise TimerTaskAdvertise;
    /**
     * Total bytes the gate writes during the collection phase; qr_code_achievedLength counts how
     * many have arrived. For example, three 20-byte writes take the count to 20, 40 and then 60,
     * and the third write completes the packet.
     */
    private static final int qr_code_sendLength = 60;
    private int qr_code_achievedLength = 0;

    /**
     * reset() swaps in a new zeroed array instead of clearing this one.
     */
    private byte[] qr_code_data = new byte[qr_code_sendLength];
    /**
     * Mirrors the collected bytes only while testType is 1, and is not touched by reset(). The
     * "out" test button replays it and accepts it only when byte 2 is 0x31.
     */
    private byte[] builders_test_qr_code_data = new byte[qr_code_sendLength];

    // android26系统及其以上只执行一次
    private boolean isUseAdvertiseTimer = true;
    //重启广播定时器时间
    private long AdvertiseTimerInterval = 10 * 1000;
    private Vibrator mVibrator;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity (the main
     * thread). Worker threads, the Timer and GATT callbacks post here so that every view change
     * runs on the UI thread.
     */
    public Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_OPEN_BLUE_TOOTH:
                    // The user's answer comes back in onActivityResult under
                    // REQUEST_CODE_BLUETOOTH_ON.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON);
                    break;
                case UI_NFC_DIALOG:
                    // Back press and outside touches are disabled, so the user must answer through
                    // the dialog's own button.
                    final Dialog dialog = new MessageDialog(PeripheralActivity128New.this, getString(R.string.notice),
                            getString(R.string.nfc_notice), false, new NfcDialogListener(PeripheralActivity128New.this));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                case UI_NORMAL_DIALOG:
                    new MessageDialog(PeripheralActivity128New.this, getString(R.string.notice), msg.getData().getString("info"), false, null).show();
                    break;
                case UI_QR_IMAGEVIEW_SHOW_DEFAULT:
                    // Shows the placeholder image; used whenever no valid code can be displayed.
                    imgScanCode.setImageResource(R.drawable.scan_ray);
                    imgScanCode.setVisibility(View.VISIBLE);
                    break;
                case UI_QR_IMAGEVIEW_SHOW_VISIBLE:
                    // Delayed messages such as the one sent 1200 ms after a 0x33 frame arrive here
                    // later, so the view is null-checked first.
                    if (imgScanCode != null) {
                        imgScanCode.setVisibility(View.VISIBLE);
                    }
                    break;
                case UI_QR_IMAGEVIEW_SHOW_INVISIBLE:
                    if (imgScanCode != null) {
                        imgScanCode.setVisibility(View.INVISIBLE);
                    }
                    break;
                case UI_VIBRATOR:
                    // Pattern timing: wait 100 ms, vibrate 400 ms, wait 100 ms, vibrate 400 ms. A
                    // repeat index of -1 plays it once.
                    long[] pattern = {100, 400, 100, 400}; // 停止 开启 停止 开启
                    mVibrator.vibrate(pattern, -1);
                    break;
                case UI_QR_IMAGEVIEW_SHOW_QR:
                    // The view stays hidden until Glide finishes. onResourceReady shows it, and
                    // onException restores the placeholder and shows a toast. Both return false,
                    // so Glide still applies its own error drawable or result.
                    imgScanCode.setVisibility(View.INVISIBLE);
                    byte[] data = msg.getData().getByteArray("qrData");
                    RequestListener<byte[], GlideDrawable> requestListener = new RequestListener<byte[], GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, byte[] model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imgScanCode.setImageResource(R.drawable.scan_ray);
                            imgScanCode.setVisibility(View.VISIBLE);
                            showMsg(getString(R.string.io_exception));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, byte[] model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            imgScanCode.setVisibility(View.VISIBLE);
                            return false;
                        }
                    };
                    // Each refresh produces different bytes, so disk and memory caching are turned
                    // off and the image is always decoded from the new array.
                    Glide.with(PeripheralActivity128New.this)
                            .load(data)
                            .listener(requestListener)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .placeholder(R.drawable.scan_ray)           /*设置该ImageView的默认图片*/
                            .error(R.drawable.scan_ray)
                            .fitCenter()
                            .priority(Priority.HIGH)
                            .into(imgScanCode);
                    // Shows element 32 of spilitQrCode() as the label text; this needs that list
                    // to have at least 33 entries.
                    txt_yy.setText("应用认证码:" + MetroQrCodeOperator128.spilitQrCode().get(32));
                    break;
                // ydToServer posts these one second after a successful reply; they have no
                // handling here.
                case UI_SHOW_IN_STATION_DIALOG:
                    break;
                case UI_SHOW_OUT_STATION_DIALOG:
                    break;
                case UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG:
                    // The tip dialog is built once and reused. Its sure button dismisses it and
                    // calls NavigateManager.startBluetAct. setSureValue runs after show().
                    if (bluetoothLeAdvertiserTipDialog == null) {
                        bluetoothLeAdvertiserTipDialog = new MessageDialog(PeripheralActivity128New.this, getString(R.string.pleasenotethat), getString(R.string.bluetooth_notice),
                                false, new MessageDialog.OnSelectListener() {
                            @Override
                            public void OnSureClick() {
                                bluetoothLeAdvertiserTipDialog.dismiss();
                                NavigateManager.startBluetAct(PeripheralActivity128New.this);
                            }
                        });
                    }
                    if (!bluetoothLeAdvertiserTipDialog.isShowing()) {
                        bluetoothLeAdvertiserTipDialog.show();
                        bluetoothLeAdvertiserTipDialog.setSureValue(getString(R.string.to_set));
                    }
                    break;
            }
        }
    };

    /**
     * Auto-refresh loop. While a gate is connected, the runnable re-posts itself after QrInterval
     * seconds (for example 30 gives 30000 ms). Otherwise it calls showQrCode(false), which
     * schedules the next run itself.
     */
    private Handler handlerUpdateQrImage = new Handler();
    private Runnable runnableUpdateQrImage = new Runnable() {
        @Override
        public void run() {
            LogUtil.e(TAG, "乘车二维码开始自动刷新");
            if (getBleConnectionState()) {
                LogUtil.e(TAG, "蓝牙连接未断开  不进行自动刷新二维码");
                handlerUpdateQrImage.postDelayed(this, MetroQrCodeOperator128.QrInterval * 1000);
            } else {
                showQrCode(false);
            }
        }
    };

    private Handler handBleCloseConnection = new Handler();
    /**
     * Posted 3 s after each incoming connection. cancelBleConnection does nothing when isBom is
     * set.
     */
    private Runnable runnableBleCloseConnection = new Runnable() {
        @Override
        public void run() {
            cancelBleConnection();
        }
    };

    /**
     * Registered in initView and unregistered in onDestroy. It follows adapter on/off changes so
     * the peripheral can tear down and rebuild.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as 0, which matches none of the cases below.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        // Bluetooth went off. This clears the connection state and buffers the
                        // same way reset() does. It also closes the server so startAdvertising
                        // later opens a new one, drops the advertiser so resetAdvertiseSettings
                        // fetches it again, and stops the refresh loop.
                        case BluetoothAdapter.STATE_OFF:
                            LogUtil.e("蓝牙手动关闭");
                            isBleConnected = false;
                            mBluetoothDevice = null;
                            if (mBluetoothGattServer != null) {
                                mBluetoothGattServer.close();
                                mBluetoothGattServer = null;
                            }
                            stopAdvertiseTimer();
                            mBluetoothLeAdvertiser = null;
                            qr_code_achievedLength = 0;
                            qr_code_data = new byte[qr_code_sendLength];
                            currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                            // The off-warning and the placeholder are shown only to logged-in
                            // users.
                            if (AppUserInfoUitl.getInstance().isLogin()) {
                                blueToothStatusTipDialog = new MessageDialog(PeripheralActivity128New.this,
                                        getString(R.string.notice), getString(R.string.bluetooth_needopen), false, null);
                                blueToothStatusTipDialog.show();
                                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                            }
                            break;
                        // Bluetooth came back on. After resetting the exchange and re-fetching the
                        // advertiser, showQrCode rebuilds the code and restarts advertising, but
                        // only for logged-in users.
                        case BluetoothAdapter.STATE_ON:
                            LogUtil.e("蓝牙手动打开");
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
                        case BluetoothAdapter.ERROR:
                            showDialog(getString(R.string.bluetooth_openfail));
                            break;
                    }
                    break;
            }
        }
    };

    //启动广播定时器
    public final void startAdvertiseTimer() {
        LogUtil.e(TAG, "startAdvertiseTimer");
        if (TimerAdvertise != null) {
            TimerAdvertise.cancel();
            TimerAdvertise = null;
        }
        TimerAdvertise = new Timer();
        if (TimerTaskAdvertise != null) {
            TimerTaskAdvertise.cancel();
            TimerTaskAdvertise = null;
        }
        TimerTaskAdvertise = new MyTaskAdvertise();
        if (Build.VERSION.SDK_INT >= 26) {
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

    //重启广播定时器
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

    //重启广播定时器停止
    private void stopAdvertiseTimer() {
        LogUtil.e(TAG, "重启广播定时器停止");
        stopAdvertising();
        if (TimerAdvertise != null) {
            TimerAdvertise.cancel();
            TimerAdvertise = null;
        }
        if (TimerTaskAdvertise != null) {
            TimerTaskAdvertise.cancel();
            TimerTaskAdvertise = null;
        }
    }

    /**
     * Connected means a device was stored from an accepted 0x33 frame and the flag has not been
     * cleared since. reset() clears only the flag.
     */
    private boolean getBleConnectionState() {
        return mBluetoothDevice != null && isBleConnected;
    }

    /**
     * Returns true only when there is an adapter, it is on, the LE feature is present and an
     * advertiser can be obtained. Every false path either shows the not_support dialog or, when
     * Bluetooth is off, asks the user to enable it.
     */
    private boolean isSupportBle() {
        if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null) {
            if (isBluetoothManagerOn()) {
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    showDialog(getString(R.string.not_support));
                    return false;
                } else {
                    try {
                        if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() == null) {
                            showDialog(getString(R.string.not_support));
                            return false;
                        }
                        return true;
                    } catch (Exception e) {
                        showDialog(getString(R.string.not_support));
                        LogUtil.e(TAG, "手机不支持蓝牙从模式");
                        return false;
                    }
                }
            } else {
                // Bluetooth is off, so enabling is requested and false is returned. The later
                // STATE_ON broadcast calls showQrCode again for logged-in users.
                UIHandler.sendEmptyMessage(UI_OPEN_BLUE_TOOTH);
                return false;
            }
        } else {
            showDialog(getString(R.string.not_support));
            return false;
        }
    }

    /**
     * True only for STATE_ON; a missing manager or adapter counts as off.
     */
    private boolean isBluetoothManagerOn() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (adapter == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        } else
            return adapter.getState() == BluetoothAdapter.STATE_ON;
    }

    /**
     * Returns true, and posts the NFC dialog, only when an NFC adapter exists and is enabled;
     * showQrCode stops on true.
     */
    private boolean isNFCEnabled() {
        if (((NfcManager) getSystemService(android.content.Context.NFC_SERVICE)).getDefaultAdapter() == null ||
                !((NfcManager) getSystemService(android.content.Context.NFC_SERVICE)).getDefaultAdapter().isEnabled()) {
            return false;
        }
        UIHandler.sendEmptyMessage(UI_NFC_DIALOG);
        return true;
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns the
     * network's availability.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Built on the first startAdvertising call and kept, so later calls add only the
     * characteristics it lacks.
     */
    private BluetoothGattService service;

    /**
     * 开始广播
     */
    public final void startAdvertising() {
        // Start of the advertising timing; onStartSuccess records the matching end.
        trackBleAdvertiseStart = new Date();
        if (mBluetoothGattServer == null) {
            LogUtil.d(TAG, "mBluetoothGattServer 不存在  开始建立读写通道");
            mBluetoothGattServer = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE))
                    .openGattServer(this, bluetoothGattServerCallback);
        }
        try {
            // A fresh pair of characteristics is built on every call, but each is added only when
            // the service lacks its UUID. The read one notifies the gate; the write one receives
            // gate frames without a response.
            BluetoothGattCharacteristic readCh = new BluetoothGattCharacteristic(UUID.fromString(Const.UUID_READ),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            // Both start with an empty value, so an early read returns zero bytes.
            readCh.setValue("");
            BluetoothGattCharacteristic writeCh = new BluetoothGattCharacteristic(UUID.fromString(Const.UUID_WRITE),
                    BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            writeCh.setValue("");
            if (service == null) {
                service = new BluetoothGattService(UUID.fromString(Const.UUID_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(readCh);
                service.addCharacteristic(writeCh);
            } else {
                if (service.getCharacteristic(UUID.fromString(Const.UUID_READ)) == null) {
                    service.addCharacteristic(readCh);
                }
                if (service.getCharacteristic(UUID.fromString(Const.UUID_WRITE)) == null) {
                    service.addCharacteristic(writeCh);
                }
            }
            // When the service is not yet on the server, addService is asynchronous and
            // onServiceAdded continues to resetAdvertiseSettings. When it is already there,
            // advertising is reset directly.
            if (mBluetoothGattServer != null) {
                if (mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)) == null) {
                    if (!mBluetoothGattServer.addService(service)) {
                        showLog("mBluetoothGattServer添加服务失败");
                        isBleConnected = false;
                        // A false return from addService retries the whole method 200 ms later on
                        // the main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> startAdvertising(), 200);
                    }
                } else {
                    resetAdvertiseSettings();
                }
            }
        } catch (Exception e) {
            showLog("创建广播服务失败" + e.getMessage());
            isBleConnected = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> startAdvertising(), 200);
        }
    }

    /**
     * Casts each byte to a char. Bytes below 0x80 come back as the same ASCII characters, so text
     * written with getBytes() from ASCII round-trips. A negative byte sign-extends into U+FF80 to
     * U+FFFF.
     */
    private String bytesToString(byte[] bytes) {
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < bytes.length; i++) {
            sb.append((char) bytes[i]);
        }
        return sb.toString();
    }

    private BluetoothGattServerCallback bluetoothGattServerCallback = new BluetoothGattServerCallback() {

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
            byte[] readValue = characteristic.getValue();
            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                    Arrays.copyOfRange(readValue, Math.min(offset, readValue.length), readValue.length));
        }

        // The write characteristic is declared write-without-response, and this handler never
        // calls sendResponse.
        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                 BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean
                                                         responseNeeded, int offset, byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite,
                    responseNeeded, offset, value);
            showLog("闸机数据: " + Util.bytesToHexString(value));
            switch (currentStatus) {
                case STATUS_CENTRAL_RECEIVER_MAC:
                    // Handled on the UI thread because it changes imgScanCode and reads checkbox
                    // state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long start = new Date().getTime();
                            // Writes shorter than 3 bytes are ignored and the state stays at
                            // RECEIVER_MAC.
                            if (value.length >= 3) {
                                // The first two bytes are a big-endian count of the bytes that
                                // follow. For example, 00 06 gives the hex "0006", which is 6,
                                // plus 2 = 8, so only an 8-byte write passes. Any mismatch returns
                                // without changing state.
                                int len = 2 + Integer.parseInt(MetroQrUtils.bytesToHexString(new byte[]{value[0], value[1]}), 16);
                                if (len != value.length) {
                                    return;
                                }
                                // A framed 0x33 starts a session. isBom is cleared and set only
                                // when the frame is exactly 8 bytes long and its last byte is
                                // 0x01.
                                if (value[2] == 0x33) {
                                    isBom = false;
                                    LogUtil.e(TAG, "闸机发过来的33:" + Util.bytesToHexString(value));
                                    if (value.length == 8) {
                                        if (value[7] == 0x01) {
                                            isBom = true;
                                        }
                                    }
                                    // The code is hidden at once and shown again 1200 ms later,
                                    // whatever the outcome.
                                    imgScanCode.setVisibility(View.INVISIBLE);
                                    long now = new Date().getTime();
                                    LogUtil.e(TAG, "收到33到隐藏二维码的耗时:" + (now - start) + "ms");
                                    UIHandler.sendEmptyMessageDelayed(UI_QR_IMAGEVIEW_SHOW_VISIBLE, 1200);
                                    trackConsumingStart = new Date();
                                    // Recording the device and setting the flag pauses the
                                    // auto-refresh and the advertising restart for this session.
                                    mBluetoothDevice = device;
                                    isBleConnected = true;
                                    try {
                                        // The reply from qrCodeValidate is placed on the read
                                        // characteristic. The state moves on before the notify so
                                        // the next writes are treated as data. A false notify
                                        // rewinds the state to RECEIVER_MAC.
                                        BluetoothGattCharacteristic cha = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                                        cha.setValue(MetroQrCodeOperator128.qrCodeValidate(isBom, value, cbx_34.isChecked())); // 发34命令
                                        showLog("双向认证成功");
                                        showLog("发送34命令:" + Util.bytesToHexString(cha.getValue()));
                                        currentStatus = STATUS_CENTRAL_RECEIVER_METRO_QR_CODE;
                                        boolean result = mBluetoothGattServer.notifyCharacteristicChanged(device, cha, false);
                                        if (result) {
                                            // qrCodeValidate is called again here only to build
                                            // the log text.
                                            showLog("发送34命令成功 " + Util.bytesToHexString(MetroQrCodeOperator128.qrCodeValidate(isBom, value, cbx_34.isChecked())));
                                        } else {
                                            isBleConnected = false;
                                            currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                            showLog("发送34命令失败");
                                        }
                                    } catch (Exception e) {
                                        showLog("双向认证失败:" + e.getMessage());
                                        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                        UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_VISIBLE);
                                        isBleConnected = false;
                                        cancelBleConnection();
                                        showQrCode(false);
                                    }
                                } else {
                                    isBleConnected = false;
                                    currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                }
                            }
                        }
                    });
                    break;
                case STATUS_CENTRAL_RECEIVER_METRO_QR_CODE:

                    // Rejects a chunk that would overrun the 60-byte buffer, and a null one. For
                    // example, with 40 bytes already in, a 25-byte chunk exceeds the remaining 20,
                    // so reset() discards everything.
                    if (value == null || value.length > qr_code_sendLength - qr_code_achievedLength) {
                        showLog("闸机数据长度异常:" + (value == null ? 0 : value.length) + ",已接收长度:" + qr_code_achievedLength);
                        reset();
                        break;
                    }

                    System.arraycopy(value, 0, qr_code_data, qr_code_achievedLength, value.length);

                    // In the "can enter" test mode, every chunk is also copied into the buffer
                    // that the "out" button later replays.
                    if (testType == 1) {
                        System.arraycopy(value, 0, builders_test_qr_code_data, qr_code_achievedLength, value.length);
                    }
                    qr_code_achievedLength += value.length;

                    // The packet is complete. The state moves to RECEIVERED, so further writes in
                    // this session are ignored.
                    if (qr_code_sendLength <= qr_code_achievedLength) {
                        currentStatus = STATUS_RECEIVERED_METRO_QR_CODE;
                        trackReWriteConsumingStart = new Date();
                        showLog("数据包已完整:" + Util.bytesToHexString(qr_code_data) + ",长度:" + value.length);

                        // Compares a 2-byte counter, bytes 57 to 58 of QR_DATA against bytes 45 to
                        // 46 of the received data, both read as hex. A mismatch is only logged;
                        // when QR_DATA is null the comparison is skipped.
                        int countFromQR = MetroQrCodeOperator128.QR_DATA == null ? 0 : Integer.parseInt(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator128.QR_DATA, 57, 59)), 16);
                        int countFromData = Integer.parseInt(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 45, 47)), 16);
                        if (MetroQrCodeOperator128.QR_DATA != null && countFromQR != countFromData) {
                            showLog("二维码中刷新次数:" + countFromQR + ",31中刷新次数：" + countFromData);
                        }
                        byte[] payBytes;
                        // In normal mode the received bytes are saved as hex under
                        // "test_qr_code_data128", and rewriteQrCode builds the reply using the two
                        // checkbox flags. Both test modes instead build an 11-byte error body that
                        // starts with CE_CHECKERROR.
                        if (testType == 0) {
                            SharedPrefUtils.getSpInstance().putProp(PeripheralActivity128New.this, "test_qr_code_data128", Util.bytesToHexString(qr_code_data));
                            payBytes = MetroQrCodeOperator128.rewriteQrCode(qr_code_data, cbx_32.isChecked(), cbx_count.isChecked());
                        } else {
                            if (testType == 1) {
                                showLog("可进站  模式");
                            }
                            if (testType == 2) {
                                showLog("可出站  模式");
                            }
                            byte[] errData = new byte[11];
                            errData[0] = MetroQrCodeConstants.CE_CHECKERROR;
                            payBytes = MetroQrCodeOperator128._createRespData(errData, (byte) 0x32);                        // 刷码数据组装成交易上送数据包 + 应答码 (验证码错误)
                        }
                        // payBytes[3] is the answer code and payBytes[4] selects the branch: 0x6a
                        // goes to entry, 0x6b to exit, and 0x6c to the BOM update path.
                        byte answerCode = payBytes[3];
                        byte starts = payBytes[4];
                        // Error replies are still notified to the gate. In the two test modes a
                        // successful notify also shows the entry or exit success dialog.
                        if (answerCode == MetroQrCodeConstants.CE_CHECKERROR) {
                            showLog("应答码错误");
                            BluetoothGattCharacteristic cha = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
                            cha.setValue(payBytes);
                            showLog("发送错误应答码给闸机 数据:" + Util.bytesToHexString(payBytes));
                            if (mBluetoothGattServer.notifyCharacteristicChanged(device, cha, false)) {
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

                            /*****************************************   BOM   校验没通过的情况下有可能要补    ********************************************/
                            if (starts == 0x6c) {
                                if (MetroQrCodeOperator128.QR_DATA != null && MetroQrCodeOperator128.QR_DATA.length > 0) {
                                    String strFor6 = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 47, 54));
                                    String strFor6Limit = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator128.QR_DATA, 59, 66));
                                    if (strFor6.equals(strFor6Limit)) {                                                                       // 地铁BOM

                                        showLog("地铁bom更新失败");
                                        String gateFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));        // 闸机进出标识

                                        if (gateFlag.equals("01")) {
                                        }
                                        if (gateFlag.equals("10")) {
                                        }
                                    } else {
                                        showLog("磁浮bom更新失败");
                                        String gateFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));        // 闸机进出标识

                                        if (gateFlag.equals("01")) {
                                        }
                                        if (gateFlag.equals("10")) {
                                        }
                                    }
                                }
                            }
                        } else {
                            showLog("应答码成功");
                            if (starts == 0x6a) {  // 刷码成功，进站
                                ydToServer(device, payBytes, 1, "");
                            }
                            if (starts == 0x6b) { // 刷码成功，出站
                                ydToServer(device, payBytes, 2, "");
                            }
                            // Successful BOM update. A gate flag of "01" writes "in" to the status
                            // file, and "10" writes "out". inOutFlag starts as "out" and becomes
                            // "in" when the flag is not "10" or when saving "out" fails. For
                            // example, "01" saves "in" and ends with "in"; "10" saved successfully
                            // ends with "out".
                            if (starts == 0x6c) {
                                if (MetroQrCodeOperator128.QR_DATA != null) {
                                    String strFor6 = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(qr_code_data, 47, 54));
                                    String strFor6Limit = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator128.QR_DATA, 59, 66));
                                    String inOutFlag = "out";
                                    if (strFor6.equals(strFor6Limit)) {                                                                       // 地铁BOM
                                        showLog("地铁bom更新");
                                        String gateFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));      // 闸机进出标识
                                        if (gateFlag.equals("01")) {
                                            String errMsg = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest,
                                                    userMobileMD5 + sdCardMetroStatusFile);
                                            if (!errMsg.equals("")) {
                                                showLog("地铁bom更新 进站状态本地保存失败" + errMsg);
                                            }
                                        }
                                        if (gateFlag.equals("10")) {
                                            String errMsg = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest,
                                                    userMobileMD5 + sdCardMetroStatusFile);
                                            if (!errMsg.equals("")) {
                                                showLog("地铁bom更新 出站状态本地保存失败" + errMsg);
                                                inOutFlag = "in";
                                            }
                                        } else {
                                            inOutFlag = "in";
                                        }
                                        // Type 3 only picks the dialog; the status file was
                                        // already written above.
                                        ydToServer(device, payBytes, 3, inOutFlag);
                                    } else {
                                        showLog("磁浮bom更新");
                                        String gateFlag = MetroQrCodeOperator128.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));        // 闸机进出标识
                                        if (gateFlag.equals("01")) {
                                            String errMsg = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest,
                                                    userMobileMD5 + sdCardMetroStatusFile);
                                            if (!errMsg.equals("")) {
                                                showLog("磁浮bom更新 进站状态本地保存失败" + errMsg);
                                            }
                                        }
                                        if (gateFlag.equals("10")) {
                                            String errMsg = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest,
                                                    userMobileMD5 + sdCardMetroStatusFile);
                                            if (!errMsg.equals("")) {
                                                showLog("磁浮bom更新 出站状态本地保存失败" + errMsg);
                                                inOutFlag = "in";
                                            }
                                        } else {
                                            inOutFlag = "in";
                                        }
                                        ydToServer(device, payBytes, 3, inOutFlag);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            super.onConnectionStateChange(device, status, newState);
            // Each new connection restarts the 3 s disconnect timer. Nothing else cancels it, so a
            // non-BOM exchange has about 3 s from connecting before cancelBleConnection runs.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                showLog("有设备成功连接本机 设备信息:" + device.getAddress() + "," + device.getName() + "," + device.getType());
                handBleCloseConnection.removeCallbacks(runnableBleCloseConnection);
                // 3s
                handBleCloseConnection.postDelayed(runnableBleCloseConnection, 3000);
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // On disconnect the exchange is reset so the next gate starts from a 0x33 frame.
                showLog("与设备的连接已断开 设备信息:" + device.getAddress() + "," + device.getName() + "," + device.getType());
                isBleConnected = false;
                reset();
            }
        }

        @Override
        public void onServiceAdded(int status, final BluetoothGattService service) {
            super.onServiceAdded(status, service);
            showLog("广播服务添加成功 " + service.getUuid().toString() + " status:" + status);
            // A successful add goes on to advertising. Otherwise ServiceRetryTask runs 200 ms
            // later on the main looper.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                resetAdvertiseSettings();
            } else {
                isBleConnected = false;
                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRetryTask(PeripheralActivity128New.this), 200);
            }
        }
    };

    /**
     * onStartFailure calls stopAdvertiseTimer, which also resets the exchange, and drops the
     * advertiser so it is fetched again. Only ADVERTISE_FAILED_INTERNAL_ERROR shows the settings
     * tip. Every failure then schedules AdvertiseRetryTask one second later.
     */
    private AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            stopAdvertiseTimer();
            isBleConnected = false;
            mBluetoothLeAdvertiser = null;
            if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
                showLog("广播开启错误,数据大于31个字节");
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                showLog("广播开启错误,没有广播实例");
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
                showLog("广播开启错误,启动一个正在广播的广播");
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
                showLog("广播开启错误,由于内部错误失败");
                UIHandler.sendEmptyMessage(UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG);
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                showLog("广播开启错误,在这个平台上不支持此功能");
            }

            new Handler(Looper.getMainLooper()).postDelayed(new AdvertiseRetryTask(PeripheralActivity128New.this), 1000L);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            // End of the advertising timing started in startAdvertising.
            trackBleAdvertiseEnd = new Date();
        }

    };

    /**
     * Runs on the UI thread. It builds the settings, the advertise payload and the scan response
     * once each, then stops and restarts advertising with the same callback.
     */
    private void resetAdvertiseSettings() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isBluetoothManagerOn()) {
                    LogUtil.e("蓝牙不在打开状态，中止重置Advertise广播设置");
                    return;
                }
                if (mAdvertiseSettings == null) {
                    AdvertiseSettings.Builder mSettingsbuilder = new AdvertiseSettings.Builder();
                    // Connectable, low latency and high transmit power. A timeout of 0 means
                    // advertising runs until it is stopped.
                    mSettingsbuilder.setConnectable(true);
                    mSettingsbuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                    mSettingsbuilder.setTimeout(0);
                    mSettingsbuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                    mAdvertiseSettings = mSettingsbuilder.build();
                }

                if (advertiseData == null) {
                    AdvertiseData.Builder mAdvertiseDatabuilder = new AdvertiseData.Builder();
                    mAdvertiseDatabuilder.addManufacturerData(0x004c, MetroQrCodeOperator128.getBroadcastData());
                    advertiseData = mAdvertiseDatabuilder.build();
                }

                if (scanResponse == null) {
                    AdvertiseData.Builder mScanResponsebuilder = new AdvertiseData.Builder();
                    // The device name goes into the scan response only when it is shorter than 5
                    // characters. For example, "ABCD" is included and "ABCDE" is not, which keeps
                    // the response within the 31-byte limit noted beside it.
                    if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null
                            && ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getName() != null
                            && ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getName().length() < 5) {//设置为广播设备的name,最多不能超过31 个字节
                        mScanResponsebuilder.setIncludeDeviceName(true);
                    }
                    scanResponse = mScanResponsebuilder.build();
                }

                // Re-fetched here after Bluetooth was turned off or a start failure nulled it.
                if (mBluetoothLeAdvertiser == null) {
                    mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
                }

                // Stopping first lets the same callback be started again instead of failing with
                // ADVERTISE_FAILED_ALREADY_STARTED.
                mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback); // 先关闭广播
                mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, advertiseData, scanResponse, mAdvertiseCallback);
            }
        });
    }

    /**
     * 停止ble广播
     */
    private void stopAdvertising() {
        LogUtil.e("关闭ble广播");
        if (!isBluetoothManagerOn()) {
            LogUtil.e("蓝牙不在打开状态，取消关闭ble广播");
            return;
        }
        reset();
        if (mBluetoothLeAdvertiser != null && mAdvertiseCallback != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "乘车界面 Destroy");
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        try {
            if (null != bluetoothStateReceiver) {
                unregisterReceiver(bluetoothStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        stopAdvertiseTimer();
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);

        if (mBluetoothGattServer != null) {
            mBluetoothGattServer.close();
            mBluetoothGattServer = null;
        }

        // 界面及消息推送取消
        UIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * isBom keeps its value from the last 0x33 frame, so a BOM session is never cut by the 3 s
     * timer or the test buttons.
     */
    private void cancelBleConnection() {
        // BOM机具时不主动断开
        if (!isBom) {
            LogUtil.e(TAG, "开始主动断开闸机连接");
            if (null != mBluetoothGattServer && null != mBluetoothDevice)
                mBluetoothGattServer.cancelConnection(mBluetoothDevice);
            reset();
        }
    }

    /**
     * 32 应答：
     */
    private void ydToServer(BluetoothDevice mBluetoothDevice, byte[] bs, int type, String gateFlag) {
        if (cbx_dont_32.isChecked()) {
            showLog("不回32");
            return;
        }
        BluetoothGattCharacteristic tempCha = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE))
                .getCharacteristic(UUID.fromString(Const.UUID_READ));
        tempCha.setValue(bs);
        showLog("发送32命令:" + Util.bytesToHexString(bs));
        boolean result = mBluetoothGattServer.notifyCharacteristicChanged(mBluetoothDevice, tempCha, false);
        if (result) {
            showLog("发送32命令成功 ");
            // 更新二维码中的数据
            MetroQrCodeOperator128.rewriteQrCodePush(qr_code_data, cbx_count.isChecked());
            LogUtil.e(TAG, "明细:" + MetroQrCodeOperator128.showPayDataInfo());
            // Vibrates 200 ms after the reply is sent.
            UIHandler.sendEmptyMessageDelayed(UI_VIBRATOR, 200);
            trackConsumingEnd = new Date();
            // Types 1 and 2 write "in" or "out" to the status file; type 3 only picks the dialog
            // from gateFlag.
            if (type == 1) {
                showLog("进站成功  站点:" + MetroQrCodeOperator128.getStationName(1));
                UIHandler.sendEmptyMessageDelayed(UI_SHOW_IN_STATION_DIALOG, 1000);
                String errMsg = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest,
                        userMobileMD5 + sdCardMetroStatusFile);
                if (!errMsg.equals("")) {
                    showLog("进站状态本地保存失败" + errMsg);
                }
            }
            if (type == 2) {
                showLog("出站成功  站点:" + MetroQrCodeOperator128.getStationName(2));
                UIHandler.sendEmptyMessageDelayed(UI_SHOW_OUT_STATION_DIALOG, 1000);
                String errMsg = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest,
                        userMobileMD5 + sdCardMetroStatusFile);
                if (!errMsg.equals("")) {
                    showLog("出站状态本地保存失败" + errMsg);
                }
            }
            if (type == 3) {
                if (gateFlag.equals("in")) {
                    showLog("BOM机补 进站 站点:" + MetroQrCodeOperator128.getStationName(1));
                    UIHandler.sendEmptyMessageDelayed(UI_SHOW_IN_STATION_DIALOG, 1000);
                }
                if (gateFlag.equals("out")) {
                    showLog("BOM机补 出站 站点:" + MetroQrCodeOperator128.getStationName(2));
                    UIHandler.sendEmptyMessageDelayed(UI_SHOW_OUT_STATION_DIALOG, 1000);
                }
            }

            //将二维码最新的数据保存到本地
            try {
                String errMsg = SDCardHelper.saveFileToSDCardCustomDir(
                        AESUtils.encrypt(userMobile, MetroQrCodeOperator128.getCurrentQrCode()).getBytes(),
                        sdCardMetroDirTest,
                        userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if (errMsg.equals("")) {
                    LogUtil.e(TAG, "ydToServer 二维码数据写入本地文件成功:" + MetroQrCodeOperator128.getCurrentQrCode());
                } else {
                    LogUtil.e(TAG, "ydToServer 二维码数据写入sdCard文件失败" + errMsg);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "ydToServer: 二维码数据写入sdCard文件失败" + e.getMessage());
            }

            // true skips initQrCode, so the image is redrawn from the code that rewriteQrCodePush
            // just updated.
            showQrCode(true);
        } else {
            LogUtil.e(TAG, "发送32命令失败");
            showQrCode(false);
        }
    }

    /**
     * Rewinds the exchange to wait for a 0x33 frame. mBluetoothDevice is kept, but clearing
     * isBleConnected already makes getBleConnectionState() false.
     */
    private void reset() {
        isBleConnected = false;
        qr_code_achievedLength = 0;
        qr_code_data = new byte[qr_code_sendLength];
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
    }

    @BindView(R.id.btn_refresh)
    public Button btn_refresh;
    @BindView(R.id.btn_in)
    public Button btn_in;
    @BindView(R.id.btn_out)
    public Button btn_out;
    @BindView(R.id.btn_log_clear)
    public Button btn_log_clear;
    @BindView(R.id.txt_log)
    public TextView txt_log;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;
    @BindView(R.id.btn_reset)
    public Button btn_reset;
    @BindView(R.id.btn_test)
    public Button btn_test;
    @BindView(R.id.btn_test2)
    public Button btn_test2;
    /**
     * Test checkboxes: cbx_32 and cbx_count go to rewriteQrCode, cbx_count also goes to
     * rewriteQrCodePush, cbx_34 goes to qrCodeValidate, and cbx_dont_32 stops ydToServer from
     * replying.
     */
    @BindView(R.id.cbx_32)
    public CheckBox cbx_32;
    @BindView(R.id.cbx_count)
    public CheckBox cbx_count;
    @BindView(R.id.cbx_34)
    public CheckBox cbx_34;
    @BindView(R.id.cbx_dont_32)
    public CheckBox cbx_dont_32;
    @BindView(R.id.txt_yy)
    public TextView txt_yy;

    /**
     * 正常0  可进站1  可出站2
     */
    private int testType;

    /**
     * Callable from any thread. Each call creates a main-looper Handler that appends a timestamped
     * line to txt_log and scrolls to the bottom. Null messages are ignored.
     */
    private void showLog(String msg) {
        if (msg != null) {
            new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    txt_log.setText(txt_log.getText().toString() + "时间:" + DateUtils.getCurrentDate(" HH:mm:ss.SSS") + "\n" + msg + "\n");
                    scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }.sendEmptyMessage(0);
        }
    }

    @BindView(R.id.img_qr_code)
    public ImageView imgScanCode;
    @Inject
    public TicketPresenter mPresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_peripheral128;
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
        //设置当前屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // 255 * (1/255f) = 1.0f, which is full window brightness.
        wl.screenBrightness = 255 * (1f / 255f);
        getWindow().setAttributes(wl);

        // Shown when initQrCode or refreshQrCode throws the specific time-error message;
        // TimeErrorListener handles its button.
        timeErrorDialog = new MessageDialog(PeripheralActivity128New.this, getString(R.string.notice),
                getString(R.string.time_error), false, new TimeErrorListener(this));

        String versionName = "";
        try {
            // The version name stays empty if the package lookup fails.
            versionName = PeripheralActivity128New.this.getApplicationContext().getPackageManager().
                    getPackageInfo(PeripheralActivity128New.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        LogUtil.e(TAG, "brandName: " + Build.MODEL);
        LogUtil.e(TAG, "appVersion: " + versionName);
        LogUtil.e(TAG, "deviceSystemVersion: " + Build.VERSION.RELEASE);
        brandName = Build.MODEL;
        appVersion = versionName;
        deviceSystemVersion = Build.VERSION.RELEASE;

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        try {
            // Wrapped in try so a device without an adapter or advertiser only logs; both fields
            // then stay null.
            mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (mBluetoothAdapter != null) {
                mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "手机不支持蓝牙从模式");
        }

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);


        // 刷新按钮
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            // Forces initQrCode to refresh both values and rebuilds the code from the stored
            // files.
            @Override
            public void onClick(View v) {
                isNeedRefreshAppAuthCode = true;
                isNeedUpdateQrPeriodTime = true;
                showQrCode(false);
            }
        });

        // 清除log
        btn_log_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_log.setText("");
            }
        });

        // 重置按钮
        btn_reset.setOnClickListener(new View.OnClickListener() {
            // Clears the stored MAC key preference and deletes every file in the QR directory,
            // then closes the screen. The next showQrCode will fetch from the server.
            @Override
            public void onClick(View v) {
                SharedPrefUtils.getSpInstance().putProp(PeripheralActivity128New.this,
                        AppUserInfoUitl.getInstance().getMobile() + "128dataMacKey", "");
                // 清除本地所有乘车状态、二维码数据、动态密码
                SDCardHelper.removeFilesFromSDCard(new File(getSdCardMetroDirPathTest));
                // 清除标记
                isNeedRefreshAppAuthCode = true;
                isNeedUpdateQrPeriodTime = true;
                // 刷卡模式
                testType = 0;
                finish();
            }
        });

        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity128New.this, testQrCode128Activity.class));
            }
        });
        btn_test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity128New.this, testQrCode128_2Activity.class));
            }
        });
        // 可进站  模式
        btn_in.setOnClickListener(new View.OnClickListener() {
            // Deletes the local files so showQrCode fetches new data from the server. It also
            // drops any gate connection first, except for BOM sessions.
            @Override
            public void onClick(View v) {
                testType = 1;
                SDCardHelper.removeFilesFromSDCard(new File(PeripheralActivity128New.getSdCardMetroDirPathTest));
                cancelBleConnection();
                showQrCode(false);
            }
        });
        // 可出站  模式
        btn_out.setOnClickListener(new View.OnClickListener() {
            // Replays the data captured during a "can enter" session into the QR code. Byte 2 must
            // be 0x31, which the zeroed buffer fails until a session has filled it.
            @Override
            public void onClick(View v) {
                testType = 2;
                showLog("刷入31数据:" + Util.bytesToHexString(builders_test_qr_code_data) + ",长度:" + builders_test_qr_code_data.length);
                if (builders_test_qr_code_data[2] != 0x31) {
                    showDialog("未做过 可进站刷码 操作");
                    return;
                }
                // false is passed as the counter flag; the result is saved and then shown without
                // re-running initQrCode.
                MetroQrCodeOperator128.rewriteQrCodePush(builders_test_qr_code_data, false);

                // 获取最新的二维码  保存本地
                try {
                    String errMsg = SDCardHelper.saveFileToSDCardCustomDir(
                            AESUtils.encrypt(userMobile, MetroQrCodeOperator128.getCurrentQrCode()).getBytes(),
                            sdCardMetroDirTest,
                            userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                    if (errMsg.equals("")) {
                        showLog("二维码数据写入本地文件成功:" + MetroQrCodeOperator128.getCurrentQrCode());
                    } else {
                        showLog("二维码数据写入sdCard文件失败" + errMsg);
                    }
                } catch (Exception e) {
                    showLog("二维码数据写入sdCard文件失败" + e.getMessage());
                }
                showQrCode(true);
            }
        });
    }

    private MessageDialog timeErrorDialog;

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {

    }

    @Override
    public void showStationDetail(StationSimpleRsp stationSimpleRsp) {

    }

    /**
     * Stops the refresh loop and advertising. The advertising stop also resets any exchange in
     * progress; onResume's showQrCode(false) starts both again.
     */
    @Override
    public void onPause() {
        super.onPause();
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
        stopAdvertiseTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        showQrCode(false);
    }

    @Override
    public void setActionBar() {
        setActivityTitle("128字节二维码测试页面");
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * Goes through UIHandler, so it is safe to call from the QR worker thread or GATT callbacks.
     */
    @Override
    public void showDialog(String msg) {
        Message message = new Message();
        message.what = UI_NORMAL_DIALOG;
        Bundle bundle = new Bundle();
        bundle.putString("info", msg);
        message.setData(bundle);
        UIHandler.sendMessage(message);
    }

    @Override
    public void showError(String title, String msg, String button) {
        // Shows the title, message and button text as one dialog, then stops advertising and the
        // refresh loop.
        showDialog(title + "\n" + msg + "\n" + button);
        stopAdvertiseTimer();
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
    }

    @Override
    public void openRide() {

    }

    /**
     * 云平台二维码返回
     */
    @Override
    public void getQrCodeInfoSuccess(UQrCodeRes UQrCodeRes) {
        String sYardQrResponse = "";
        try {
            MetroQrCodeInfo uQrCodeResForMetroQrCode = new MetroQrCodeInfo();
            // "0" is appended to the mobile. manuId is the last four characters of the result: for
            // a mobile ending "1234", the value ends "12340" and manuId is "2340".
            String mobile = UQrCodeRes.mobile + "0";
            LogUtil.e(TAG, "加密后的手机号: " + mobile);
            uQrCodeResForMetroQrCode.setBluetoothAddress(mobile);
            uQrCodeResForMetroQrCode.setCardMac(UQrCodeRes.channelMac);
            uQrCodeResForMetroQrCode.setProcessDataMac(UQrCodeRes.dataMac);
            uQrCodeResForMetroQrCode.setCardType(UQrCodeRes.cardType);
            uQrCodeResForMetroQrCode.setCertCode(UQrCodeRes.accountCertCode);
            // A non-numeric refreshInterval throws NumberFormatException here and lands in the
            // catch.
            uQrCodeResForMetroQrCode.setCodePeriod(Integer.parseInt(UQrCodeRes.refreshInterval));
            uQrCodeResForMetroQrCode.setFactor(UQrCodeRes.factor);
            uQrCodeResForMetroQrCode.setLocation("ffff");
            uQrCodeResForMetroQrCode.setManuId(mobile.substring(
                    mobile.length() - 4, mobile.length())); // manuId + mobile 后四位
            uQrCodeResForMetroQrCode.setOperatorOS((byte) 0x0);
            uQrCodeResForMetroQrCode.setProcessKey(UQrCodeRes.processKey);
            uQrCodeResForMetroQrCode.setUserToken(UQrCodeRes.accountToken);
            LogUtil.e(TAG, "getQrCodeInfoSuccess: 服务器端返回的数据 " + uQrCodeResForMetroQrCode.toString());
            sYardQrResponse = MetroQrCodeOperator128.refreshQrCode(uQrCodeResForMetroQrCode, true, true);
            MetroQrCodeOperator128.QrInterval = Integer.parseInt(UQrCodeRes.refreshInterval);
            LogUtil.e(TAG, "getQrCodeInfoSuccess: 服务器端返回的数据格式校验OK");
        } catch (Exception e) {
            // The time error is recognised only by this exact message text.
            if ("系统时间小于获取二维码请求申请时间 请重新联机".equals(e.getMessage())) {
                if (!timeErrorDialog.isShowing()) {
                    timeErrorDialog.show();
                    timeErrorDialog.setSureValue(getString(R.string.set_time));
                }
            }
            showLog("getQrCodeInfoSuccess: 服务器端返回的数据有错误:" + e.getMessage());
            sYardQrResponse = "";
        }
        if (!sYardQrResponse.equals("")) {
            try {
                // Recomputed so the AES key and file prefix match what showQrCode uses to read the
                // files back.
                userMobile = AppUserInfoUitl.getInstance().getMobile() + AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
                LogUtil.e(TAG, "手机号:" + userMobile);
                userMobileMD5 = MD5Util.encrypt(userMobile);     // 本地文件名
                LogUtil.e(TAG, "md5手机号:" + userMobileMD5);
                LogUtil.e(TAG, "metropayType:" + AppUserInfoUitl.getInstance().getUserInfo().metropayType);

                // 存储对应二维码更新时间
                String errMsg = SDCardHelper.saveFileToSDCardCustomDir(
                        AESUtils.encrypt(userMobile, UQrCodeRes.refreshInterval).getBytes(),
                        sdCardMetroDirTest,
                        userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroreRefreshIntervalFile);
                if (!errMsg.equals("")) {
                    throw new Exception("getQrCodeInfoSuccess 二维码刷新时间 写入本地文件失败 " + errMsg);
                }

                // 存储过程密钥
                errMsg = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                        UQrCodeRes.processKey).getBytes(),
                        sdCardMetroDirTest,
                        userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroProcesskeyFile);
                if (!errMsg.equals("")) {
                    throw new Exception("getQrCodeInfoSuccess 二维码过程密钥 写入本地文件失败 " + errMsg);
                }

                // 存储二维码数据
                errMsg = SDCardHelper.saveFileToSDCardCustomDir(
                        AESUtils.encrypt(userMobile, sYardQrResponse).getBytes(),
                        sdCardMetroDirTest,
                        userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if (!errMsg.equals("")) {
                    throw new Exception("getQrCodeInfoSuccess 二维码 写入本地文件失败 " + errMsg);
                }
                // All three files now exist, so this call loads them instead of asking the server
                // again.
                showQrCode(false);
            } catch (Exception e) {
                showLog("getQrCodeInfoSuccess 数据写入文件失败:" + e.getMessage());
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
    public void noCertBody() {

    }

    @Override
    public void showChangeDialog(String message, boolean isOpen) {

    }

    @Override
    public void onOtherErrorDialog(String message, boolean isOpen) {

    }

    @Override
    public void loginIn() {
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * 显示二维码
     */
    @Override
    public void showQrCode(boolean isManualRefresh) {
        LogUtil.e(TAG, "---------showQrCode被调用--------");


        if (!isSupportBle()) {
            return;
        }
        //NFC 打开时退出
        if (isNFCEnabled()) {
            return;
        }


        // Rewinds the gate exchange so a new session must begin with 0x33.
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));//设置Window窗口背景屏幕亮度

        userMobile = AppUserInfoUitl.getInstance().getMobile() + AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
        LogUtil.e(TAG, "当前手机号:"+userMobile);

        // With no key available the loop stops and the placeholder is shown.
        if (TextUtils.isEmpty(userMobile)){
            LogUtil.e(TAG, "手机号异常，为空，生码流程中断");
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
            return;
        }

        userMobileMD5 = MD5Util.encrypt(userMobile);     // 本地文件名
        byte[] sYardQrQos = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator +   // 上次数据
                userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
        byte[] processKey = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator +
                userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroProcesskeyFile);
        byte[] refreshInterval = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator +
                userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroreRefreshIntervalFile);

        boolean fromServer = true;

        // All three files must be present and non-empty; if any is missing, the code is fetched
        // from the server.
        if (sYardQrQos == null || sYardQrQos.length == 0
                || processKey == null || processKey.length == 0
                || refreshInterval == null || refreshInterval.length == 0) {
            fromServer = true;
        } else {
            fromServer = false;
        }
        if (fromServer) {
            // Nulling QR_DATA makes the counter comparison in the write handler skip.
            MetroQrCodeOperator128.QR_DATA = null;  // 本地存储无二维码数据，需要更新
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            showLog("本地不存在该用户二维码数据  联网获取数据");
            UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
            // The reply arrives in getQrCodeInfoSuccess, which stores the files and calls
            // showQrCode(false) again.
            mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, "ZENVONO");
        } else {
            try {
                // Decrypted with the same userMobile key used by every save in this class.
                String sYardQrQ = AESUtils.decrypt(userMobile, bytesToString(sYardQrQos));
                String mYardProcessKey = AESUtils.decrypt(userMobile, bytesToString(processKey));
                String mYardRefreshInterval = AESUtils.decrypt(userMobile, bytesToString(refreshInterval));

                // For example, "30" sets QrInterval to 30 and schedules the refresh below 30000 ms
                // later.
                MetroQrCodeOperator128.QrInterval = Integer.parseInt(mYardRefreshInterval);
                if (!isManualRefresh) {
                    MetroQrCodeOperator128.initQrCode(sYardQrQ, mYardProcessKey, "", Data8018.json, isNeedRefreshAppAuthCode, isNeedUpdateQrPeriodTime);
                }

                // The current code is written back after initQrCode so the file always holds what
                // is on screen. A write failure stops here, before advertising starts.
                String errMsg = SDCardHelper.saveFileToSDCardCustomDir(
                        AESUtils.encrypt(userMobile, MetroQrCodeOperator128.getCurrentQrCode()).getBytes(),
                        sdCardMetroDirTest,
                        userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if (!errMsg.equals("")) {
                    showLog("showQrCode 写入本地二维码数据失败" + errMsg);
                    showMsg(getString(R.string.io_exception));
                    return;
                }
                showLog("刷新二维码 内容明细:" + MetroQrCodeOperator128.showPayDataInfo());

                byte[] status = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + sdCardMetroStatusFile);      // 乘车记录
                if (status != null) {
                    bytesToString(status);
                }

                // QR rendering at 450x450 runs off the main thread; the PNG bytes reach the view
                // through UIHandler.
                new Thread() {
                    public void run() {
                        trackQrcodeStart = new Date();
                        // 生成二维码图像
                        final byte[] data = EncodingUtils.createQRImage(MetroQrCodeOperator128.getCurrentQrCode(),
                                450, 450, null);
                        if (data == null || data.length == 0) {
                            showDialog(getString(R.string.qr_fail));
                            showLog("生成二维码失败");
                        } else {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putByteArray("qrData", data);
                            message.what = UI_QR_IMAGEVIEW_SHOW_QR;
                            message.setData(bundle);
                            UIHandler.sendMessage(message);
                            trackQrcodeEnd = new Date();
                        }
                    }
                }.start();

                //开始广播
                startAdvertiseTimer();
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                showLog("二维码延迟" + mYardRefreshInterval + "秒开始刷新");
                handlerUpdateQrImage.postDelayed(runnableUpdateQrImage, 1000 * Integer.parseInt(mYardRefreshInterval));
            } catch (Exception e) {
                showLog("showQrCode 错误: " + e.getMessage());
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                if ("系统时间小于获取二维码请求申请时间 请重新联机".equals(e.getMessage())) {
                    if (!timeErrorDialog.isShowing()) {
                        timeErrorDialog.show();
                        timeErrorDialog.setSureValue(getString(R.string.set_time));
                    }
                } else {
                    LogUtil.e(TAG, "---showQrCode 从网络获取数据---");
                    mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, "ZENVONO");
                }
            }
        }
    }

    /**
     * Timestamps marking QR rendering start and end, advertising start and success, the gate
     * session start and reply, and the moment the full 60 bytes arrived.
     */
    private Date trackQrcodeStart;
    private Date trackQrcodeEnd;
    private Date trackBleAdvertiseStart;
    private Date trackBleAdvertiseEnd;
    private Date trackConsumingStart;
    private Date trackConsumingEnd;
    private Date trackReWriteConsumingStart;

    @Override
    public void showUnionPayBalance(String balance) {

    }

    @Override
    public void showHelp() {

    }

    @Override
    public void showBoom() {

    }

    @Override
    public void showMoreMenu(boolean show) {

    }

    @Override
    public void cancelRefresh() {

    }

    @Override
    public void showAdvert(BannerAd deptop, BannerAd discount, BannerAd footer, BannerAd footerLink, List<BannerAd> scrolls, BannerAd scrollLink) {

    }

    @Override
    public void showNewCityTips(String newRegion) {

    }

    /**
     * Only RESULT_CANCELED shows the notice and the placeholder. When Bluetooth really turns on,
     * the STATE_ON broadcast rebuilds the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            switch (resultCode) {
                case RESULT_OK:
                    isRejectBlueTooth = false;
                    break;
                case RESULT_CANCELED:
                    blueToothStatusTipDialog = new MessageDialog(PeripheralActivity128New.this,
                            getString(R.string.notice), getString(R.string.bluetooth_notice_open), false, null);
                    blueToothStatusTipDialog.show();
                    isRejectBlueTooth = true;
                    UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                    break;
                default:
                    break;
            }
        }
    }
}
