/*
 * Drives a phone-side BLE ticket code for metro gates. start registers a Bluetooth state receiver
 * and calls checkDeviceSupport, which requires Bluetooth on, BLE, an advertiser and NFC off, then
 * loads encrypted code files from external storage and either shows the code offline or requests a
 * new one through the outside listener or ApiClient. Server results go through onServerQrCode into
 * MetroQrCodeOperator128. showQrCode renders the image, opens the GATT server and restarts the
 * refresh timer, and GattServerCallback starts the advertise timer once the service exists. Gate
 * packets come back through GattServerCallback and WriteRunnable, which share this object's
 * connection flags, receive buffer and disconnect runnable; sendAuthResponse writes trip data
 * back, saves it and notifies the UI.
 */
package com.zenvono.library.qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.zenvono.library.R;
import com.zenvono.library.SHQRCode128;
import com.zenvono.library.SHQRLib;
import com.zenvono.library.net.ApiClient;
import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.exception.MetroQrCodeException;
import com.zenvono.library.exception.MetroQrCodeExcetpionType;
import com.zenvono.library.listener.OnBlueToothListener;
import com.zenvono.library.listener.OnCheckDeviceListener;
import com.zenvono.library.listener.OnInSideGetQrCodeListener;
import com.zenvono.library.listener.OnOutSideGetQrCodeListener;
import com.zenvono.library.listener.OnQrCodeListener;
import com.zenvono.library.log.LogUtil;
import com.zenvono.library.log.MpassMonitorUtil;
import com.zenvono.library.util.ApiConstants;
import com.zenvono.library.util.CipherUtil;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.DefaultData;
import com.zenvono.library.util.FileUtil2;
import com.zenvono.library.util.MobileKeyUtil;
import com.zenvono.library.util.NetworkUtil;
import com.zenvono.library.util.PrefUtil;
import com.zenvono.library.util.QrImageRenderer;
import com.zenvono.library.util.StationDataUtil;
import com.zenvono.library.util.WakeLockUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleQrCodeManager {
    private static final String TAG = "SHBle128";
    /**
     * File name suffixes under the city folder. initialize puts mobileKey plus payChannel in front
     * of the QR, process key and interval names, but only mobileKey in front of the status name,
     * so one status file serves every pay channel of the same user.
     */
    private static final String FILE_NAME_METRO_QRCODE = "metro_qr.metro";
    private static final String FILE_NAME_METRO_PROCESSKEY = "metro_processkey.metro";
    private static final String FILE_NAME_METRO_STATUS = "status.metro";
    private static final String FILE_NAME_METRO_INTERVAL = "metro_refreshInterval.metro";

    /**
     * When true, loading, refreshing, checking and write-back also call
     * MetroQrCodeOperator128.getAccountInfoText.
     */
    private boolean cacheEnabled = false;

    private AdvertiseSettings advertiseSettings;
    private AdvertiseData advertiseData;
    private AdvertiseData scanResponseData;
    private AdvertiseCallback advertiseCallback;
    private Timer advertiseTimer;
    private AdvertiseTask advertiseTask;
    private Timer refreshTimer;
    private RefreshTask refreshTask;
    private BluetoothGattServer gattServer;
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattService gattService;
    /**
     * Holds a back-reference to this manager, so GATT events can reach the shared state through
     * the package-private accessors at the end of the class.
     */
    private BluetoothGattServerCallback gattServerCallback = new GattServerCallback(this);

    /**
     * Together with qrRequesting, this throttles requestQrCode: a request in progress blocks new
     * ones until more than 2000 ms have passed since this time.
     */
    private long lastRequestTime = new Date().getTime();
    private boolean qrRequesting = false;
    /**
     * Set by WriteRunnable after a valid auth packet and cleared by disconnectDevice, stop or a
     * GATT disconnect; while true, RefreshTask and AdvertiseTask skip their work, and start does
     * not rerun the device checks.
     */
    private boolean deviceConnected;  //表示闸机是否连接
    private String metroUid;
    private String merchantCode;
    /**
     * qrRequestTime and responseTime give the request latency logged in onServerQrCode. authTime
     * is set by WriteRunnable and completeTime by sendAuthResponse, and their difference is logged
     * per gate pass.
     */
    private Date qrRequestTime;
    private Date responseTime;
    private Date authTime;
    private Date completeTime;
    /**
     * WriteRunnable turns this on after the auth reply is notified. Fragments are appended into
     * receiveBuffer at receivedLength until exactly 60 bytes arrive, and the same array is reused
     * for every transaction.
     */
    private boolean receiving31Packet;//是否在接收继续入出站的31数据包
    private int receivedLength = 0;//已经接收到的长度
    private byte[] receiveBuffer = new byte[60]; // 接收缓冲区  60
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Placeholder that sendAuthResponse overwrites only when the station list has a matching
     * number.
     */
    private String entryStationName = "未知站点";
    private String entryStationNo;
    private String entryGateNo;
    private String entryTimeText;
    private String exitStationName = "未知站点";
    private String exitStationNo;
    private String exitGateNo;
    private String exitTimeText;
    /**
     * Restored from the status file by loadLocalQrCode ("in" gives 1; "out" or empty gives 0) and
     * passed to the listener with each rendered code.
     */
    private int gateDirection;//闸机进出状态 1 进站 其余为出站
    private BluetoothDevice connectedDevice;//已连接的闸机设备
    /**
     * Set from the auth packet by WriteRunnable; while true, disconnectRunnable leaves the gate
     * link open.
     */
    private boolean bomLinked;//是否为BOM
    private boolean destroyed;
    /**
     * WriteRunnable posts disconnectRunnable on this handler 3000 ms after authentication. stop
     * removes the pending run and then sets the handler to null, and WriteRunnable checks for null
     * before posting.
     */
    private Handler handler = new Handler();//用于延迟断开连接
    private Runnable disconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isBomLinked()) {
                //断开连接
                disconnectDevice();
            } else {
                LogUtil.i(TAG, "BOM 不主动断开与闸机连接");
            }
        }
    };
    //蓝牙状态改变时广播
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // If the extra is missing, the default of 0 matches no case and the event is
                    // ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            //蓝牙开启中
                            break;
                        case BluetoothAdapter.STATE_ON:
                            //蓝牙已经开启
                            LogUtil.i(TAG, "蓝牙打开成功");
                            bluetoothListener.OnBlueToothStateChange(SHQRCode128.BLUE_TOOTH_TURN_ON);
                            checkDeviceSupport();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            //蓝牙关闭中
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            //蓝牙已关闭
                            LogUtil.i(TAG, "蓝牙关闭成功");
                            qrCodeListener.OnBlueToothQrCodeShowDefault();
                            //关闭服务
                            if (gattService != null) {
                                gattService = null;
                            }
                            if (gattServer != null) {
                                gattServer.clearServices();
                                gattServer.close();
                                gattServer = null;
                            }
                            cancelRefreshTimer();
                            stopAdvertising();
                            bluetoothListener.OnBlueToothStateChange(SHQRCode128.BLUE_TOOTH_TURN_OFF);
                            break;
                        case BluetoothAdapter.ERROR:
                            //蓝牙异常
                            LogUtil.i(TAG, "蓝牙打开失败");
                            MpassMonitorUtil.logBleTimeoutCode(MpassMonitorUtil.ErrorCode.Error20006.getErrorCode());
                            bluetoothListener.OnBlueToothStateChange(SHQRCode128.BLUE_TOOTH_TURN_ON_ERROR);
                            qrCodeListener.OnBlueToothQrCodeShowDefault();
                            break;
                        default:
                            //其他状态
                            break;
                    }
                    break;
                default:
                    //其他
                    break;
            }
        }
    };
    /* 手机所在的城市 */
    private String cityName;
    /* 手机号 */
    private String userMobile;
    /* 手机密钥 */
    private String mobileKey;
    /**
     * payType picks payChannel in initialize, and payChannel becomes part of the QR, process key
     * and interval file names.
     */
    private int payType;
    private String payChannel;
    private Activity activity;
    private Vibrator vibrator;
    private boolean showQrCodeIcon;
    /* 是否强制联网生码 */
    private boolean forceRefresh = false;

    private String qrFilePath;
    private String processKeyFilePath;
    private String statusFilePath;
    private String refreshIntervalFilePath;

    //监听
    private OnBlueToothListener bluetoothListener;//蓝牙状态监听
    private OnCheckDeviceListener checkDeviceListener;//监测手机是否支持
    private OnInSideGetQrCodeListener insideQrListener;//内部获取二维码监听 供应商实现
    private OnOutSideGetQrCodeListener outsideQrListener;//外部获取二维码监听 为客户端实现
    private OnQrCodeListener qrCodeListener;//组装二维码监听

    /**
     * 创建蓝牙二维码管理器
     *
     * @param onBlueToothListener 蓝牙 监听
     * @param onCheckDeviceListener 检测 监听
     * @param insideQrListener 获取二维码 监听 供应商sdk 获取二维码
     * @param outsideQrListener 获取二维码 监听 客户端 获取
     * @param onQrCodeListener 二维码组装完成 监听
     */
    public BleQrCodeManager(OnBlueToothListener onBlueToothListener, OnCheckDeviceListener onCheckDeviceListener, OnInSideGetQrCodeListener insideQrListener, OnOutSideGetQrCodeListener outsideQrListener, OnQrCodeListener onQrCodeListener) {
        bluetoothListener = onBlueToothListener;
        checkDeviceListener = onCheckDeviceListener;
        this.insideQrListener = insideQrListener;
        this.outsideQrListener = outsideQrListener;
        qrCodeListener = onQrCodeListener;
        initialize();
    }

    /**
     * 升级老版本84位的二维码文件
     * 检查是否是老版本二维码文件 进行升级
     */
    private void upgradeLegacyQrCode() {
        byte[] qrCodeBytes = FileUtil2.readFileBytes(qrFilePath);
        if (qrCodeBytes != null) {
            //检测老版本的二维码文件
            //读Ascii String
            String qrCodeHexStr;
            try {
                qrCodeHexStr = CipherUtil.decrypt(userMobile, ConvertUtil.toAsciiString(qrCodeBytes));
                byte[] qrCodeData = ConvertUtil.hexToBytes(qrCodeHexStr);//脱机码84位
                if (qrCodeData != null && qrCodeData.length == 84) {
                    //老版本的二维码
                    //这里进行升级
                    LogUtil.i(TAG, "老版本84字节，进行升级");
                    try {
                        //读过程密钥
                        byte[] processKeyFileBytes = FileUtil2.readFileBytes(processKeyFilePath);
                        String processKeyHexStr = CipherUtil.decrypt(userMobile, ConvertUtil.toAsciiString(processKeyFileBytes));
                        byte[] processKeyBytes = ConvertUtil.hexToBytes(processKeyHexStr);//过程密钥 byte 数组
                        if (processKeyBytes != null) {
                            /* 恢复数据 */
                            MetroQrCodeOperator128.restoreFromBytes(qrCodeData, processKeyBytes);
                            //升级完成保存本地
                            if (!saveQrCodeData(MetroQrCodeOperator128.getDataHex(), null, null, null)) {
                                LogUtil.i(TAG, "升级后的二维码保存到本地失败");
                            }
                        } else {
                            LogUtil.i(TAG, "过程秘钥缺失");
                        }
                    } catch (Exception e) {
                        LogUtil.i(TAG, "文件解密失败，被篡改");
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "检测二维码新老版本失败：" + e.getMessage());
            }
        }
    }

    /**
     * 检测Timer是否存在并清理
     */
    private void cancelAdvertiseTimer() {
        if (advertiseTimer != null) {
            advertiseTimer.cancel();
            advertiseTimer = null;
        }
        if (advertiseTask != null) {
            advertiseTask.cancel();
            advertiseTask = null;
        }
    }

    /**
     * 检测Timer是否存在并清理
     */
    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * 检测手机的蓝牙、ble、蓝牙广播、nfc支持情况
     */
    void checkDeviceSupport() {
        // The placeholder is shown first, so the UI falls back to it on every early return.
        qrCodeListener.OnBlueToothQrCodeShowDefault();
        //动态获取蓝牙adapter
        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        if (mBluetoothAdapter == null) {
            //不支持蓝牙
            LogUtil.i(TAG, "NOT_SUPPORT_NO_BLUETOOTH");
            checkDeviceListener.OnCheckDevice(SHQRCode128.NOT_SUPPORT_NO_BLUETOOTH);
            return;
        }
        if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            //未打开蓝牙
            LogUtil.i(TAG, "NOT_SUPPORT_BLUETOOTH_NOT_OPEN");
            checkDeviceListener.OnCheckDevice(SHQRCode128.NOT_SUPPORT_BLUETOOTH_NOT_OPEN);
            return;
        }
        boolean isSupport = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!isSupport) {
            //不支持BLE
            LogUtil.i(TAG, "NOT_SUPPORT_NO_BLE");
            MpassMonitorUtil.logBleTimeoutCode(MpassMonitorUtil.ErrorCode.Error20003.getErrorCode());
            checkDeviceListener.OnCheckDevice(SHQRCode128.NOT_SUPPORT_NO_BLE);
            return;
        }
        // 判断是否支持 蓝牙广播
        BluetoothLeAdvertiser mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser == null) {
            // 没有发广播的功能
            LogUtil.i(TAG, "NOT_SUPPORT_NO_BLE_ADVERTISER");
            MpassMonitorUtil.logBleTimeoutCode(MpassMonitorUtil.ErrorCode.Error20004.getErrorCode());
            checkDeviceListener.OnCheckDevice(SHQRCode128.NOT_SUPPORT_NO_BLE_ADVERTISER);
            return;
        }
        //NFC
        NfcManager mNfcManager = (NfcManager) activity.getSystemService(Context.NFC_SERVICE);
        NfcAdapter mNfcAdapter = mNfcManager.getDefaultAdapter();
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            //NFC已打开
            LogUtil.i(TAG, "NOT_SUPPORT_NFC_IS_ON");
            checkDeviceListener.OnCheckDevice(SHQRCode128.NOT_SUPPORT_NFC_IS_ON);
            return;
        }
        //设备支持
        LogUtil.i(TAG, "DEVICE_SUPPORT");
        checkDeviceListener.OnCheckDevice(SHQRCode128.DEVICE_SUPPORT);
        long lastTime = PrefUtil.getLong(activity, "getStationDate", 0L);
        long currentTime = new Date().getTime();
        // Station data is refetched when the stored time is at least 3,600,000 ms old. A missing
        // preference reads as 0, so the first run always refetches.
        if (currentTime - lastTime >= 60 * 60 * 1000) {
            StationDataUtil.initStationData(activity);
        }
        loadLocalQrCode();
    }

    /**
     * 初始化 参数
     */
    private void initialize() {
        activity = SHQRLib.getActivity();
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        showQrCodeIcon = SHQRLib.isIsShowQrCodeIcon();
        cityName = SHQRLib.getCityName();
        userMobile = SHQRLib.getUserMobile();
        payType = SHQRLib.getPayType();
        metroUid = SHQRLib.getMetroUid();
        merchantCode = SHQRLib.getMerchantCode();
        mobileKey = MobileKeyUtil.deriveMobileKey(userMobile);
        payChannel = "";
        switch (payType) {
            case 1:
                payChannel = "metropay";
                break;
            case 2:
                payChannel = "wechatmetropay";
                break;
            case 3:
                payChannel = "unionmetropay";
                break;
            default:
                LogUtil.e(TAG, "错误 未定义的支付渠道");
                break;
        }
        // Example: city "sh" and payType 1 give <sdcard>/sh/<mobileKey>metropaymetro_qr.metro.
        qrFilePath = FileUtil2.getSdcardPath() + File.separator + cityName + File.separator + mobileKey + payChannel + FILE_NAME_METRO_QRCODE;
        processKeyFilePath = FileUtil2.getSdcardPath() + File.separator + cityName + File.separator + mobileKey + payChannel + FILE_NAME_METRO_PROCESSKEY;
        statusFilePath = FileUtil2.getSdcardPath() + File.separator + cityName + File.separator + mobileKey + FILE_NAME_METRO_STATUS;
        refreshIntervalFilePath = FileUtil2.getSdcardPath() + File.separator + cityName + File.separator + mobileKey + payChannel + FILE_NAME_METRO_INTERVAL;
        // On failure the error code is reported to the Bluetooth listener. Only data-too-large,
        // internal error and unsupported-feature stop there; too-many-advertisers, already-started
        // and any other code rerun checkDeviceSupport after 3000 ms unless destroy has been
        // called. The rerun repeats the whole chain, including reloading the local code.
        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);
                bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_SUCCESS);
                LogUtil.i(TAG, "BLE广播启动成功:" + MetroQrCodeOperator128.getBluetoothAddressHex());
            }

            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);
                MpassMonitorUtil.logBleTimeout(MpassMonitorUtil.ErrorCode.Error20007.getErrorCode(), errorCode + "");
                if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
                    LogUtil.e(TAG, "广播开启错误,数据大于31个字节");
                    bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_DATA_TOO_LARGE);
                } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                    LogUtil.e(TAG, "广播开启错误,没有广播实例");
                    bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS);
                } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
                    LogUtil.e(TAG, "广播开启错误,启动一个正在广播的广播");
                    bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_ALREADY_STARTED);
                } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
                    LogUtil.e(TAG, "广播开启错误,由于内部错误失败");
                    bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_INTERNAL_ERROR);
                } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                    LogUtil.e(TAG, "广播开启错误,在这个平台上不支持此功能");
                    bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_FEATURE_UNSUPPORTED);
                }
                LogUtil.e(TAG, "启动广播失败 错误码:" + errorCode);
                if (errorCode != AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE && errorCode != AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR
                        && errorCode != AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                    LogUtil.e(TAG, "延迟3000ms重启");
                    //启动失败 间隔3秒重试
                    new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //已销毁时 不再重新检测
                            if (!destroyed) {
                                checkDeviceSupport();
                            }
                        }
                    }, 3 * 1000);
                }
            }
        };
    }

    /**
     * 开启GATT Server
     */
    private void startGattServer() {
        try {
            //开启GATT Server
            if (gattServer == null) {
                BluetoothManager mBluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                gattServer = mBluetoothManager.openGattServer(activity, gattServerCallback);
            }
            //创建Characteristic
            if (readCharacteristic == null) {
                //闸机读取手机
                readCharacteristic = new BluetoothGattCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"), BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
                // Starts empty. WriteRunnable and sendAuthResponse later store reply bytes here
                // and notify the gate, and read requests are served from this value.
                readCharacteristic.setValue("");
            }
            if (writeCharacteristic == null) {
                //手机读取闸机
                writeCharacteristic = new BluetoothGattCharacteristic(UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB"), BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
                writeCharacteristic.setValue("");
            }
            //创建Service
            if (gattService == null) {
                gattService = new BluetoothGattService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
                if (!gattService.addCharacteristic(readCharacteristic)) {
                    LogUtil.e(TAG, "添加CharacteristicRead失败");
                    throw new Exception("添加CharacteristicRead失败");
                }
                if (!gattService.addCharacteristic(writeCharacteristic)) {
                    LogUtil.e(TAG, "添加CharacteristicWrite失败");
                    throw new Exception("添加CharacteristicWrite失败");
                }
            }

            if (gattServer != null) {
                // The lookup by UUID keeps a second copy of the service from being added when
                // showQrCode runs again on a live server.
                BluetoothGattService mBluetoothGattService = gattServer.getService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"));
                if (mBluetoothGattService == null) {
                    //不存在 ，添加
                    LogUtil.i(TAG, "不存在ble服务，创建");
                    if (!gattServer.addService(gattService)) {
                        LogUtil.e(TAG, "mBluetoothGattServer添加服务失败");
                        throw new Exception("mBluetoothGattServer添加服务失败");
                    }
                } else {
                    LogUtil.i(TAG, "已存在ble服务，不创建");
                    startAdvertiseTimer();
                }
            } else {
                LogUtil.i(TAG, "BluetoothGattServer对象获取不到 为null");
                qrCodeListener.OnBlueToothQrCodeShowDefault();
                checkDeviceListener.OnCheckDevice(SHQRCode128.NOT_SUPPORT_NO_BLE_ADVERTISER);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "startBleAdvertiser错误:" + e.getMessage());
            MpassMonitorUtil.logBleTimeoutCode(MpassMonitorUtil.ErrorCode.Error21001.getErrorCode());
            bluetoothListener.OnBlueToothAdvertiseStateChange(SHQRCode128.ADVERTISE_FAILED_FEATURE_OTHER);
        }
    }

    /**
     * 关闭广播
     */
    private void stopAdvertising() {
        if (activity == null) {
            return;
        }
        receiving31Packet = false;
        cancelAdvertiseTimer();
        if (isBluetoothOn()) {
            if (advertiseCallback != null && ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null && ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() != null) {
                ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser().stopAdvertising(advertiseCallback);
            }
        }
    }

    /**
     * 判断蓝牙是否处于打开状态
     * @return true为打开，false为关闭状态
     */
    private boolean isBluetoothOn() {
        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mBluetoothAdapter == null) {
            // 设备不支持蓝牙
            return false;
        }
        if (((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getState() != BluetoothAdapter.STATE_ON) {
            //蓝牙未打开
            LogUtil.i(TAG, "蓝牙未打开");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 加载本地缓存的二维码 解密 生成二维码图片
     */
    private void loadLocalQrCode() {
        //加载本地二维码数据
        byte[] qrCodeBytes = FileUtil2.readFileBytes(qrFilePath);
        byte[] processKeyBytes = FileUtil2.readFileBytes(processKeyFilePath);
        byte[] refreshIntervalBytes = FileUtil2.readFileBytes(refreshIntervalFilePath);
        if (qrCodeBytes != null && processKeyBytes != null && refreshIntervalBytes != null) {
            LogUtil.i(TAG, "本地存在二维码数据文件" + userMobile);
            try {
                String qrCodeHexStr = CipherUtil.decrypt(userMobile, ConvertUtil.toAsciiString(qrCodeBytes));
                String processKeyHexStr = CipherUtil.decrypt(userMobile, ConvertUtil.toAsciiString(processKeyBytes));
                String refreshIntervalStr = CipherUtil.decrypt(userMobile, ConvertUtil.toAsciiString(refreshIntervalBytes));
                LogUtil.i(TAG, "解密成功");
                byte[] gateDirectionBytes = FileUtil2.readFileBytes(statusFilePath);
                String gateDirectionStr = gateDirectionBytes != null ? ConvertUtil.toAsciiString(gateDirectionBytes) : "";
                // Any status text other than empty, "in" or "out" leaves gateDirection at its
                // previous value.
                if (gateDirectionStr.equals("")) {
                    gateDirection = 0;
                }
                if (gateDirectionStr.equals("in")) {
                    gateDirection = 1;
                }
                if (gateDirectionStr.equals("out")) {
                    gateDirection = 0;
                }
                /* 根据二维码，刷新码，过程密钥初始化密码SDK */
                MetroQrCodeOperator128.initialize(qrCodeHexStr, processKeyHexStr, Integer.parseInt(refreshIntervalStr));
                if (cacheEnabled) {
                    //加载账户的有效信息
                   MetroQrCodeOperator128.getAccountInfoText();
                }

                LogUtil.i(TAG, "是否需要强制联网生码请求 isRefreshFromServer:" + forceRefresh);
                if (forceRefresh) {
                    throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "二维码需要强制联网刷新");
                } else {
                    if (NetworkUtil.isNetworkAvailable(activity)) {
                        LogUtil.i(TAG, "有网络 精细化发码逻辑");
                        throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH_SHOW_QRCODE, "二维码需要联网刷新,精细化发码逻辑");
                    } else {
                        LogUtil.i(TAG, "无网络 显示二维码");
                        showQrCode();
                    }
                }
            } catch (MetroQrCodeException e) {
                if (e.getType().getCode() == MetroQrCodeExcetpionType.QRCODE_PHONE_TIME_ERROR.getCode()) {
                    /* 手机时间和服务器时间相差过大 无法生码 */
                    LogUtil.e(TAG, "手机时间与服务器时间误差过大");
                    qrCodeListener.phoneTimeValidateError();
                } else if (e.getType().getCode() == MetroQrCodeExcetpionType.QRCODE_REFERSH_SHOW_QRCODE.getCode()) {
                    LogUtil.e(TAG, "二维码需要联网刷新,超时显示二维码");
                    requestQrCode(1, true);
                } else {
                    LogUtil.e(TAG, "二维码数据错误 或 已过期:" + e.getMessage());
                    showErrorQrCode(1);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "解密二维码数据失败 一般由于用户篡改了数据:" + e.getMessage());
                showErrorQrCode(1);
            }
        } else {
            //加载数据失败 设置成空
            LogUtil.i(TAG, "本地不存在二维码数据文件");
            MetroQrCodeOperator128.data = null;
            showErrorQrCode(1);
        }
    }

    /**
     * 显示二维码 生成bitmap 二维码 并保存
     */
    public void showQrCode() {
        //二维码时间校验
        if (MetroQrCodeOperator128.isWithinValidity(1)) {
            qrCodeListener.QRCodeTimeComeError();
        }
        Bitmap bitmap = null;
        if (showQrCodeIcon) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.qrcode_logo);
        }
        byte[] imageByte = QrImageRenderer.renderQrCode(activity, MetroQrCodeOperator128.getDataHex(), 450, 450, bitmap);
        if (imageByte != null) {
            qrCodeListener.showQrCode(MetroQrCodeOperator128.getDataHex(), imageByte,gateDirection);
            LogUtil.i(TAG, "开始发广播");
            this.startGattServer();
            LogUtil.i(TAG, "每隔" + MetroQrCodeOperator128.qrInterval + "s 定时检测二维码数据");
            cancelRefreshTimer();
            refreshTimer = new Timer();
            refreshTask = new RefreshTask();
            // The period is qrInterval seconds; for example, 30 runs the first check after 30000
            // ms and then every 30000 ms. qrInterval must be positive, because Timer.schedule
            // rejects a period of zero or less.
            refreshTimer.schedule(refreshTask, MetroQrCodeOperator128.qrInterval * 1000, MetroQrCodeOperator128.qrInterval * 1000);
            MpassMonitorUtil.logQrCode("success","",MetroQrCodeOperator128.getDataHex());
        } else {
            qrCodeListener.createQrCodeError();
            MpassMonitorUtil.logQrCode("fail","",null);
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (activity == null) {
            return;
        }
        destroyed = true;
        LogUtil.i(TAG, "128sdk destroy");
        try {
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * 刷新二维码
     */
    public void refreshQrCode() {
        try {
            MetroQrCodeOperator128.refreshQrCode(null); // 刷新我们的生码逻辑
            showQrCode();
        } catch (MetroQrCodeException e) {
            if (e.getType().getCode() == MetroQrCodeExcetpionType.QRCODE_PHONE_TIME_ERROR.getCode()) {
                /* 手机时间和服务器时间相差过大 无法生码 */
                qrCodeListener.phoneTimeValidateError();
            } else {
                LogUtil.e(TAG, "二维码数据有误:" + e.getMessage());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "二维码组装其他错误:" + e.getMessage());
        }
    }

    /**
     * 停止sdk
     */
    public void stop() {
        if (activity == null) {
            return;
        }
        LogUtil.i(TAG, "128sdk stop");
        try {
            WakeLockUtil.setWakeLock(activity, false);
            cancelRefreshTimer();
            stopAdvertising();
            if (gattService != null) {
                gattService = null;
            }
            if (gattServer != null) {
                gattServer.clearServices();
                gattServer.close();
                gattServer = null;
            }
            if(handler!=null) {
                if (disconnectRunnable != null) {
                    handler.removeCallbacks(disconnectRunnable);
                }
            }
            if (bluetoothStateReceiver != null) {
                activity.unregisterReceiver(bluetoothStateReceiver);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "" + e.getMessage());
        }
        handler = null;
        deviceConnected = false;
    }

    /**
     * 开启Timer定时更新广告数据
     */
    void startAdvertiseTimer() {
        if (isBluetoothOn()) {
            cancelAdvertiseTimer();
            advertiseTimer = new Timer();
            advertiseTask = new AdvertiseTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                advertiseTimer.schedule(advertiseTask, 0);
            } else {
                advertiseTimer.schedule(advertiseTask, 0, 10 * 1000);
            }
        }
    }

    /**
     * 刷新二维码的Task
     */
    public class RefreshTask extends TimerTask {

        @Override
        public void run() {
            LogUtil.i(TAG, "[ 开始自动刷新  检测二维码 ]");
            if (!deviceConnected) {
                checkQrCode();
            } else {
                LogUtil.i(TAG, "与闸机连接未断开 不进行刷新二维码");
            }
        }
    }

    /**
     * 更新广告的Task
     */
    public class AdvertiseTask extends TimerTask {

        @Override
        public void run() {
            if (deviceConnected) {
                LogUtil.i(TAG, "设备已建立连接，不重启广播");
            } else {
                startAdvertising();
            }
        }
    }

    /**
     * The order matters: legacy files are upgraded before anything reads them, forceRefresh is
     * stored before loadLocalQrCode reads it, and the receiver is registered before the checks so
     * Bluetooth changes during the checks are caught. It returns early if there is no activity.
     */
    public void start(boolean forceRefresh) {
        if (activity == null) {
            return;
        }
        LogUtil.i(TAG, "128sdk start");
        upgradeLegacyQrCode();//升级老版本的二维码文件
        this.forceRefresh = forceRefresh;
        WakeLockUtil.setWakeLock(activity, true);
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(bluetoothStateReceiver, bluetoothFilter);
        if (!deviceConnected) {
            checkDeviceSupport();
        }else{
            LogUtil.i(TAG,"闸机连接未断开");
        }
    }

    /**
     * 断开与闸机的连接
     */
    void disconnectDevice() {
        receiving31Packet = false;
        //关闭连接
        deviceConnected = false;
        if (gattServer != null && connectedDevice != null) {
            LogUtil.i(TAG, "开始主动断开与闸机连接");
            gattServer.cancelConnection(connectedDevice);
        }
    }

    /**
     * Logs the latency when a request time exists; for example, a response 350 ms after the
     * request logs "350". Non-null info clears forceRefresh, rebuilds the code, shows it and then
     * saves the QR, process key and interval files, leaving the status file alone. Null info shows
     * the placeholder and stops advertising.
     */
    public void onServerQrCode(MetroQrCodeInfo metroQrCodeInfo) {
        responseTime = new Date();
        if(qrRequestTime!=null) {
           MpassMonitorUtil.logNetRequest("success", (responseTime.getTime() - qrRequestTime.getTime()) + "");
        }
        if (metroQrCodeInfo != null) {
            //联网组装二维码
            forceRefresh = false;
            try {
                LogUtil.i(TAG, "联网组装二维码");
                MetroQrCodeOperator128.refreshQrCode(metroQrCodeInfo);
                LogUtil.i(TAG, "服务器端返回的数据格式校验OK");
                if (cacheEnabled) {
                    MetroQrCodeOperator128.getAccountInfoText();
                }
                //显示二维码
                showQrCode();
                saveQrCodeData(MetroQrCodeOperator128.getDataHex(), metroQrCodeInfo.getProcessKey(), null, metroQrCodeInfo.getQrInterval() + "");
            } catch (MetroQrCodeException e) {
                if (e.getType().getCode() == MetroQrCodeExcetpionType.QRCODE_PHONE_TIME_ERROR.getCode()) {
                    /* 手机时间和服务器时间相差过大 无法生码 */
                    qrCodeListener.phoneTimeValidateError();
                } else {
                    LogUtil.e(TAG, "二维码数据有误:" + e.getMessage());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "二维码组装其他错误:" + e.getMessage());
            }
        } else {
            qrCodeListener.OnBlueToothQrCodeShowDefault();
            LogUtil.i(TAG, "联网返回数据metroQrCodeInfo为null 无生码能力");
            stopAdvertising();//中断ble发射
        }
    }

    /**
     * Sends the gate's reply bytes on the notify characteristic, then derives the trip from the
     * gate packet and the stored data, writes the packet back into the code, saves it, rerenders,
     * logs timing, vibrates and fires OpenDoorSuccess. The write-back only runs if the
     * notification succeeds.
     */
    void sendAuthResponse(BluetoothDevice device, byte[] receivedPacket, byte[] bytesSend) {
        if (SHQRLib.getIsDayTicket()) {
            LogUtil.i(TAG, "日票");
        } else {
            LogUtil.i(TAG, "非日票");
        }
        //判断日期类型，如果为日票，直接进行站点判断
        if (SHQRLib.getIsDayTicket()) {
            // A fifth reply byte of 108 skips the day-ticket station check. For other replies, a
            // day ticket on a changed-station packet fires OnDayTicketWithMaglev and returns
            // before any reply is sent.
            if (bytesSend[4] != 108) {
                boolean isMaglev = MetroQrCodeOperator128.isStationChanged(receivedPacket);
                if (isMaglev) {//说明当前为磁浮站点
                    LogUtil.i(TAG, "当前为磁浮站点，日票不支持磁浮，流程终止。");
                    //当前进站站点为磁浮,不允许日票进站
                    qrCodeListener.OnDayTicketWithMaglev();
                    return;
                }
            }
        }
        LogUtil.i(TAG, "发送正确32应答码数据:" + ConvertUtil.toHexString(bytesSend));
        if (gattServer != null && gattServer.getService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB")) != null) {
            BluetoothGattCharacteristic characteristic = gattServer.getService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB")).getCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"));
            // The value is stored before the device null check, so with no device it is left only
            // for later read requests.
            characteristic.setValue(bytesSend); //将回写数据放入特征值
            if (device == null) {
                return;
            }
            if (gattServer.notifyCharacteristicChanged(device, characteristic, false)) {
                LogUtil.i(TAG, "发送正确32成功 ");
                MpassMonitorUtil.logSuccessResponse(ConvertUtil.toHexString(bytesSend));
                boolean bomLinked = false;
                // The same 108 marker decides the bomLinked value used for reporting and for the
                // network check below.
                if (bytesSend[4] != 108) {
                    bomLinked = false;
                } else {
                    bomLinked = true;
                }
                String consumeCardType = MetroQrCodeOperator128.getCardType();//消费二维码权限
                //进出站判断 1 进站 2 出站
                int gateDirection;
                int traficType;
                if (MetroQrCodeOperator128.isStationChanged(receivedPacket)) {
                    // For changed-station packets, direction comes from isRefreshFlagSet, the
                    // gate's station is bytes 48 and 49 of the packet, and the other station and
                    // time come from the stored data at bytes 60 to 61 and 62 to 65.
                    gateDirection = MetroQrCodeOperator128.isRefreshFlagSet(receivedPacket) ? 1 : 2;
                    if (gateDirection == 1) {
                        //进站
                        entryStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 48, 50));
                        entryGateNo = "";
                        exitStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 60, 62));
                        exitGateNo = "";
                        entryTimeText = dateFormat.format(Calendar.getInstance(Locale.CHINA).getTime());  //当前时间 (进站时间)
                        // The four bytes are read as big-endian hex seconds, then 28,800,000 ms is
                        // added. For example, 00 00 0E 10 gives 3600 s, which is 3,600,000 ms,
                        // plus 28,800,000 ms for 32,400,000 ms since the epoch.
                        exitTimeText = dateFormat.format(new Date(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 62, 66)), 16) * 1000L + 28800000L)); //数据中的(出站时间)
                    } else {
                        //出站
                        entryStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 60, 62));
                        entryGateNo = "";
                        exitStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 48, 50));
                        exitGateNo = "";
                        entryTimeText = dateFormat.format(new Date(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 62, 66)), 16) * 1000L + 28800000L)); //数据中的(进站时间)
                        exitTimeText = dateFormat.format(Calendar.getInstance(Locale.CHINA).getTime());  //当前时间   (出站时间)
                    }
                    traficType = 2;//磁浮
                } else {
                    // For other packets, isFlagSet gives the direction. The current station and
                    // gate are bytes 4 to 7, the exit record is bytes 25 to 32 on entry, and the
                    // entry record is bytes 17 to 24 on exit, each laid out as station, gate, then
                    // four time bytes.
                    gateDirection = MetroQrCodeOperator128.isFlagSet(receivedPacket) ? 1 : 2;
                    if (gateDirection == 1) {
                        //进站
                        entryStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 4, 6));
                        entryGateNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 6, 8));
                        exitStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 25, 27));
                        exitGateNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 27, 29));
                        entryTimeText = dateFormat.format(Calendar.getInstance(Locale.CHINA).getTime());  //当前时间 (进站时间)
                        exitTimeText = dateFormat.format(new Date(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 29, 33)), 16) * 1000L + 28800000L)); //数据中的(出站时间)
                    } else {
                        //出站
                        entryStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 17, 19));
                        entryGateNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 19, 21));
                        exitStationNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 4, 6));
                        exitGateNo = ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 6, 8));
                        entryTimeText = dateFormat.format(new Date(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(receivedPacket, 21, 25)), 16) * 1000L + 28800000L)); //数据中的(进站时间)
                        exitTimeText = dateFormat.format(Calendar.getInstance(Locale.CHINA).getTime());  //当前时间   (出站时间)
                    }
                    traficType = 1;//地铁
                }
                //匹配站点名字
                try {
                    // Uses the stored station list when present and the built-in default
                    // otherwise. Numbers are compared after trimming, and the first match wins. A
                    // JSON error is logged, and the names keep their earlier values.
                    String stationDataJson = StationDataUtil.readStationData(activity);
                    JSONObject jsonObject;
                    if (stationDataJson == null) {
                        jsonObject = new JSONObject(DefaultData.DEFAULT_STATION_LIST);
                    } else {
                        jsonObject = new JSONObject(stationDataJson);
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("stationList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).getString("stationNo").trim().equals(entryStationNo)) {
                            entryStationName = jsonArray.getJSONObject(i).getString("stationName").trim();
                            break;
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).getString("stationNo").trim().equals(exitStationNo)) {
                            exitStationName = jsonArray.getJSONObject(i).getString("stationName").trim();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "站点匹配解析失败  ");
                }
                //磁浮进站判断 站点网络查询
                if (!bomLinked && MetroQrCodeOperator128.isStationChanged(receivedPacket)) {
                    if (gateDirection == 1) { //磁浮进站
                        LogUtil.i(TAG, "磁浮进站，触发检测票价");
                        if (NetworkUtil.isNetworkAvailable(activity)) {
                            //有网络 校验是否有磁浮生码能力
                            LogUtil.i(TAG, "有网络，校验是否有磁浮生码能力");
                            showErrorQrCode(2);
                        } else {
                            LogUtil.i(TAG, "无网络，不校验是否有磁浮生码能力");
                        }
                    }
                }
                /* 回写数据，并刷新二维码 */
                LogUtil.i(TAG, "回写数据到内存 ");
                // Write-back happens before saving, so the file holds the updated data, along with
                // "in" or "out" for the next loadLocalQrCode. The process key and interval files
                // are not touched.
                MetroQrCodeOperator128.writeBackPayload(receivedPacket);
                if (cacheEnabled) {
                    //加载账户的有效信息
                    MetroQrCodeOperator128.getAccountInfoText();
                }
                LogUtil.i(TAG, "回写数据到本地文件 ");
                saveQrCodeData(MetroQrCodeOperator128.getDataHex(), null, gateDirection == 1 ? "in" : "out", null);
                LogUtil.i(TAG, "开始重新渲染二维码 ");
                //刷新二维码
                //显示二维码
                Bitmap bitmap = null;
                if (showQrCodeIcon) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.qrcode_logo);
                }
                byte[] imageByte = QrImageRenderer.renderQrCode(activity, MetroQrCodeOperator128.getDataHex(), 450, 450, bitmap);
                if (imageByte != null) {
                    // The field is updated only when rendering succeeds, so a failed render keeps
                    // the old direction for later displays.
                    this.gateDirection = gateDirection;
                    qrCodeListener.showQrCode(MetroQrCodeOperator128.getDataHex(), imageByte,this.gateDirection);
                } else {
                    qrCodeListener.createQrCodeError();
                }
                //恢复二维码显示
                qrCodeListener.OnBlueToothQrCodeVisible();
                LogUtil.i(TAG, "卡类型:" + consumeCardType + ",坐车类型:" + (traficType == 1 ? "地铁" : "磁浮") + ",进站站点名字：" + entryStationName + ",进站站点编号：" + entryStationNo + ",进站闸机编号：" + entryGateNo + ",进站时间：" + entryTimeText +
                        ",出站站点名字：" + exitStationName + ",出站站点编号：" + exitStationNo + ",出站闸机编号：" + exitGateNo + ",出站时间：" + exitTimeText + ",进出站：" + (gateDirection == 1 ? "进站" : "出站") + ",是否BOM:" + (bomLinked ? "是" : "不是"));
                LogUtil.i(TAG,"回写后的二维码数据:"+MetroQrCodeOperator128.getDataHex());
                completeTime = new Date();
                if (gateDirection == 1) {
                    // The duration is completion minus the authTime that WriteRunnable stored; for
                    // example, auth at 1000 ms and completion at 1800 ms logs "800".
                    MpassMonitorUtil.logInStation(bomLinked, entryStationNo + entryGateNo, entryStationName, (completeTime.getTime() - authTime.getTime()) + "", MetroQrCodeOperator128.getDataHex());
                } else {
                    MpassMonitorUtil.logOutStation(bomLinked, exitStationNo + exitGateNo, exitStationName, (completeTime.getTime() - authTime.getTime()) + "", MetroQrCodeOperator128.getDataHex());
                }
                //震动反馈
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The pattern waits 100 ms, vibrates 400 ms, waits 100 ms and vibrates 400
                        // ms; -1 means it does not repeat.
                        VibrationEffect vibrationEffect = VibrationEffect.createWaveform(new long[]{100, 400, 100, 400}, -1);
                        vibrator.vibrate(vibrationEffect);
                    } else {
                        vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
                    }
                }
                //刷闸成功
                qrCodeListener.OpenDoorSuccess(consumeCardType, traficType, entryStationName, entryStationNo, entryGateNo, entryTimeText, exitStationName, exitStationNo, exitGateNo, exitTimeText, gateDirection, bomLinked);
            } else {
                LogUtil.e(TAG, "发送正确32失败");
            }
        }
    }

    /**
     * 保存二维码数据到本地
     * @param qrCodeHexStr  二维码数据
     * @param processKeyHexStr 二维码过程密钥
     * @param gateDirection 进出状态（in、out）
     * @param refrlsh 刷新时间（单位：秒）
     * @return true 保存成功 false 保存失败
     */
    private boolean saveQrCodeData(String qrCodeHexStr, String processKeyHexStr, String gateDirection, String refrlsh) {
        try {
            if (!TextUtils.isEmpty(qrCodeHexStr)) {
                if (!FileUtil2.saveStringToFile(CipherUtil.encrypt(userMobile, qrCodeHexStr), cityName, mobileKey + payChannel + FILE_NAME_METRO_QRCODE)) {
                    throw new Exception("保存文件 FILE_NAME_METRO_QRCODE_128  失败");
                }
            }
            if (!TextUtils.isEmpty(processKeyHexStr)) {
                if (!FileUtil2.saveStringToFile(CipherUtil.encrypt(userMobile, processKeyHexStr.toUpperCase()), cityName, mobileKey + payChannel + FILE_NAME_METRO_PROCESSKEY)) {
                    throw new Exception("保存文件 FILE_NAME_METRO_PROCESSKEY_128  失败");
                }
            }
            if (!TextUtils.isEmpty(gateDirection)) {
                if (!FileUtil2.saveStringToFile(gateDirection, cityName, mobileKey + FILE_NAME_METRO_STATUS)) {
                    throw new Exception("保存文件 FILE_NAME_METRO_STATUS_128  失败");
                }
            }
            if (!TextUtils.isEmpty(refrlsh)) {
                if (!FileUtil2.saveStringToFile(CipherUtil.encrypt(userMobile, refrlsh), cityName, mobileKey + payChannel + FILE_NAME_METRO_INTERVAL)) {
                    throw new Exception("保存文件 FILE_NAME_METRO_INTERVAL_128  失败");
                }
            }
            return true;
        } catch (Exception e) {
            MpassMonitorUtil.logQrCode("fail",MpassMonitorUtil.ErrorCode.Error20011.getErrorCode(),"saveQrCodeData error:"+e.getMessage());
            LogUtil.e(TAG, "保存二维码 失败:" + e.getMessage());
            return false;
        }
    }

    /**
     * 联网请求二维码
     */
    private void showErrorQrCode(int what) {
        requestQrCode(what,false);
    }

    /**
     * 请求获取二维码
     * @param requestType 请求的原因
     * @param retry 是否需要重新请求二维码
     */
    @SuppressLint("HandlerLeak")
    private void requestQrCode(final int requestType, boolean retry) {
        if (new Date().getTime() - lastRequestTime > 2000) {
            //最后一次请求时间超过2秒 认为最后一次请求已经结束
            qrRequesting = false;
            lastRequestTime = new Date().getTime();
        }
        if (!qrRequesting) {// 执行完毕才继续执行
            qrRequesting = true;
            qrRequestTime = new Date();
            qrCodeListener.OnBlueToothQrCodeShowDefault();
            if (outsideQrListener != null) {//外部获取二维码
                outsideQrListener.getQrCode(requestType,retry);
            } else {//供应商内部获取二维码
                insideQrListener.onGetQrCodeLoaingShow();//正在加载二维码布局显示加载中 或者 gif动画
                HashMap<String, String> map = new HashMap<>();
                map.put("metroUid", metroUid);
                map.put("merchantCode", merchantCode);
                ApiClient.getInstance().postRequest(activity, ApiConstants.QR_CODE_URL, map, new Handler(activity.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        insideQrListener.onGetQrCodeLoaingDismiss();//关闭loading
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if (jsonObject != null) {
                            try {
                                // Only errCode "9999" is treated as success. Any other code goes
                                // to the error callback and then to onServerQrCode(null), and so
                                // do a null reply and a JSON parse error.
                                if (jsonObject.getString("errCode").equals("9999")) {
                                    MetroQrCodeInfo metroQrCodeInfo = new MetroQrCodeInfo();
                                    metroQrCodeInfo.setQrInterval(Integer.parseInt(jsonObject.getString("refreshInterval")));
                                    metroQrCodeInfo.setProcessKey(jsonObject.getString("processKey"));
                                    metroQrCodeInfo.setOperatorOS((byte) 0);
                                    metroQrCodeInfo.setBluetoothAddress(jsonObject.getString("mobile") + "0");
                                    metroQrCodeInfo.setUserToken(jsonObject.getString("accountToken"));
                                    metroQrCodeInfo.setCertCode(jsonObject.getString("accountCertCode"));
                                    metroQrCodeInfo.setCardMac(jsonObject.getString("channelMac"));
                                    metroQrCodeInfo.setLocation("ffff");
                                    metroQrCodeInfo.setCardType(jsonObject.getString("cardType"));
                                    metroQrCodeInfo.setProcessDataMac(jsonObject.getString("dataMac"));
                                    metroQrCodeInfo.setFactor(jsonObject.getString("factor"));
                                    onServerQrCode(metroQrCodeInfo);
                                } else {
                                    insideQrListener.OnBlueToothQrGetCodeError(jsonObject.getString("errCode"), jsonObject.getString("errMsg"));
                                    onServerQrCode(null);
                                }
                            } catch (JSONException e) {
                                e.getMessage();
                                onServerQrCode(null);
                            }
                        } else {
                            onServerQrCode(null);
                        }
                    }
                });
            }
        }
    }

    /**
     * 广播数据内容
     */
    private void startAdvertising() {
        if (isBluetoothOn()) {

            if (advertiseSettings == null) {
                AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();//AdvertiseSettings设置广告模式
                settingsBuilder.setConnectable(true);//是否可连接
                settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);//广播模式 低延迟模式
                settingsBuilder.setTimeout(0);//超时时间 0:表示没有超时时间限制，需要调用停止
                settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);//广播强度ADVERTISE_TX_POWER_HIGH最强
                advertiseSettings = settingsBuilder.build();
            }
            if (advertiseData == null) {
                AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
                // The payload is MetroQrCodeOperator128.getBluetoothAddress, placed under
                // manufacturer ID 0x4c.
                dataBuilder.addManufacturerData(0x4c, MetroQrCodeOperator128.getBluetoothAddress());
                advertiseData = dataBuilder.build();
            }
            if (scanResponseData == null) {
                AdvertiseData.Builder scanResponseBuilder = new AdvertiseData.Builder();
                // The device name is included only when it has fewer than 5 characters; longer
                // names are left out of the scan response.
                if(((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()!=null&&((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getName()!=null&&((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getName().length() < 5) {//返回设备本地蓝牙名称。
                    scanResponseBuilder.setIncludeDeviceName(true);//是否带设备名称
                }
                scanResponseData = scanResponseBuilder.build();
            }

            /**发送BLE广播 先停止  再100毫秒后发送**/
            if (((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null && ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() != null) {
                ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser().stopAdvertising(advertiseCallback);
            }

            new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null && ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() != null) {
                        ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser().startAdvertising(advertiseSettings, advertiseData, scanResponseData, advertiseCallback);
                    }
                }
            }, 100);
        }
    }

    /**
     * Runs on the RefreshTask thread and only while Bluetooth is on and code data exists. It
     * regenerates the data without server input. A phone-time error goes to the listener; any
     * other code error shows the placeholder and requests a new code; other exceptions are only
     * logged.
     */
    private void checkQrCode() {
        LogUtil.i(TAG, "开始自动检测二维码");
        if (isBluetoothOn()) {
            if (MetroQrCodeOperator128.data != null && MetroQrCodeOperator128.data.length > 0) {
                if (cacheEnabled) {
                    //加载账户的有效信息
                    MetroQrCodeOperator128.getAccountInfoText();
                }
                try {
                    MetroQrCodeOperator128.refreshQrCode(null);
                } catch (MetroQrCodeException e) {
                    if (e.getType().getCode() == MetroQrCodeExcetpionType.QRCODE_PHONE_TIME_ERROR.getCode()) {
                        /* 手机时间和服务器时间相差过大 无法生码 */
                        qrCodeListener.phoneTimeValidateError();
                    } else {
                        qrCodeListener.OnBlueToothQrCodeShowDefault();
                        showErrorQrCode(1);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "[校验] 二维码数据其他有误:" + e.getMessage());
                }
            }
        }
    }

    /**
     * These package-private accessors let GattServerCallback and WriteRunnable share the server,
     * listeners, flags, handler, disconnect runnable and the 60-byte receive buffer with this
     * manager.
     */
    Activity getActivity() {
        return activity;
    }

    BluetoothGattServer getGattServer() {
        return gattServer;
    }

    void setGattServer(BluetoothGattServer gattServer) {
        this.gattServer = gattServer;
    }

    OnBlueToothListener getBluetoothListener() {
        return bluetoothListener;
    }

    OnQrCodeListener getQrCodeListener() {
        return qrCodeListener;
    }

    boolean isBomLinked() {
        return bomLinked;
    }

    void setBomLinked(boolean bomLinked) {
        this.bomLinked = bomLinked;
    }

    void setConnectedDevice(BluetoothDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    void setDeviceConnected(boolean deviceConnected) {
        this.deviceConnected = deviceConnected;
    }

    void setAuthTime(Date authTime) {
        this.authTime = authTime;
    }

    Handler getHandler() {
        return handler;
    }

    Runnable getDisconnectRunnable() {
        return disconnectRunnable;
    }

    boolean isReceiving31Packet() {
        return receiving31Packet;
    }

    void setReceiving31Packet(boolean receiving31Packet) {
        this.receiving31Packet = receiving31Packet;
    }

    int getReceivedLength() {
        return receivedLength;
    }

    void setReceivedLength(int receivedLength) {
        this.receivedLength = receivedLength;
    }

    byte[] getReceiveBuffer() {
        return receiveBuffer;
    }
}
