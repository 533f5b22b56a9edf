/*
 * Makes the phone a Bluetooth LE peripheral for a metro gate while it shows the rider's QR code,
 * with a log pane, checkboxes and simulate-entry/exit buttons. showQrCode reads three encrypted
 * files, renders the code on a worker thread, starts the advertise timer and schedules the next
 * refresh. When files are missing it asks the presenter, whose success callback writes them and
 * calls showQrCode again. Gate writes drive currentStatus: a 0x33 frame gets a notified reply,
 * then 60 QR bytes are gathered and rewritten, and ydToServer sends the result and updates the
 * files. UIHandler carries view changes made from other threads.
 */
package com.app.shanghai.metro.ui.bluetooth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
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
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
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

/*
* 闸机蓝牙代码
* */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PeripheralActivity extends BaseActivity implements TicketContract.View {

    private static final String TAG = "PeripheralActivity";

    /**
     * UI
     */
    //普通弹窗
    public static final int UI_NORMAL_DIALOG = 2;
    //打开蓝牙
    public static final int UI_OPEN_BLUE_TOOTH = 1;
    //NFC
    public static final int UI_NFC_DIALOG = 4;
    //二维码显示默认界面
    public static final int UI_QR_IMAGEVIEW_SHOW_DEFAULT = 5;
    //二维码显示二维码
    public static final int UI_QR_IMAGEVIEW_SHOW_QR = 6;
    //隐藏二维码
    public static final int UI_QR_IMAGEVIEW_SHOW_INVISIBLE = 12;
    //显示
    public static final int UI_QR_IMAGEVIEW_SHOW_VISIBLE = 13;
    //进站成功
    public static final int UI_SHOW_IN_STATION_DIALOG = 7;
    //出站成功
    public static final int UI_SHOW_OUT_STATION_DIALOG = 8;
    //震动
    public static final int UI_VIBRATOR = 16;
    //ble广播启动失败
    public static final int UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG = 14;
    //*********************************************************************************

    /**
     * request requestCode
     */
    //开启蓝牙
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    //*********************************************************************************

    //    记录手机当前状态
    private static final int STATUS_CONNECTED = 1; //连接成功
    /**
     * Gate session states held in currentStatus. reset and showQrCode set
     * STATUS_CENTRAL_RECEIVER_MAC, which waits for a 0x33 frame. A 0x33 reply that is queued moves
     * it to STATUS_CENTRAL_RECEIVER_METRO_QR_CODE, and the 60th collected byte moves it to
     * STATUS_RECEIVERED_METRO_QR_CODE, where further writes are ignored until the next reset.
     */
    private static final int STATUS_CENTRAL_RECEIVER_MAC = 2;  //中心机收到本机MAC
    private static final int STATUS_CENTRAL_RECEIVER_METRO_QR_CODE = 3;  //中心机收到二维码
    private static final int STATUS_RECEIVERED_METRO_QR_CODE = 4;  //手机收到完整地铁二维码





    /**
     * Fixed size of the gate's QR frame. Writes are appended until this many bytes are held, so a
     * gate sending 20-byte writes completes on the third write (20, 40, 60).
     */
    private static final int qr_code_sendLength = 60;     //BLE通道下 二维码传输截取的最大长度
    /**
     * Next free offset in qr_code_data. reset and the Bluetooth-off branch set it back to 0
     * together with a fresh buffer, so a half-received frame does not carry into the next session.
     */
    private int qr_code_achievedLength = 0;               //BLE通道下 二维码已发送的数组位移
    private byte[] qr_code_data = new byte[qr_code_sendLength];               //BLE通道下 二维码数组
    /**
     * Copy of the bytes received while testType is 1. The exit-simulation button reads it back and
     * requires byte 2 to be 0x31 before replaying it. Unlike qr_code_data, reset never replaces
     * it, so it survives between sessions.
     */
    private byte[] builders_test_qr_code_data = new byte[qr_code_sendLength];               //BLE通道下 二维码数组

    //蓝牙通道相关参数
    private BluetoothAdapter mBluetoothAdapter;  // 当手机不支持Ble蓝牙时该对象为null
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /**
     * Opened lazily by startAdvertising and closed and nulled both on Bluetooth off and in
     * onDestroy. Every read response, characteristic lookup and notify in the callbacks goes
     * through this field.
     */
    private BluetoothGattServer mBluetoothGattServer;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData advertiseData;
    /**
     * resetAdvertiseSettings builds the settings, payload and scan response on first use and keeps
     * them for every later restart.
     */
    private AdvertiseData scanResponse;    //手机广播设置参

    /**
     * Kept when the GATT server is closed, so startAdvertising can add the same service object to
     * a new server; its two characteristics are only added when missing.
     */
    private BluetoothGattService service;
    private String brandName;//手机品牌
    private String appVersion;//AppVersion
    private String deviceSystemVersion;//android 系统版本


    private boolean isRejectBlueTooth;    //是否拒绝开启蓝牙

    private boolean isBleConnected;     //是否已建立BLE连接
    /**
     * Written from the GATT write callback, from UI-thread runnables, from reset and from the
     * Bluetooth receiver; volatile, so each thread reads the latest state.
     */
    private volatile int currentStatus;           //当前闸机的状态
    /**
     * The central that sent the last accepted 0x33 frame. Together with isBleConnected it decides
     * whether a session is live, and it is the device that cancelBleConnection drops.
     */
    private BluetoothDevice mBluetoothDevice;
    private MessageDialog blueToothStatusTipDialog;

    //Timer变量
    private Timer TimerAdvertise;
    private MyTaskAdvertise TimerTaskAdvertise;
    /**
     * Recomputed on every startAdvertiseTimer call. On a release string starting with "8" the task
     * runs once. Otherwise it runs immediately and then every AdvertiseTimerInterval, which is 10
     * × 1000 = 10 000 ms.
     */
    private boolean isUseAdvertiseTimer = true;   //据sdk是否为8.0.0判断 广播停止后 是否使用Timer重启广播
    private long AdvertiseTimerInterval = 10 * 1000;

    //ImageView 更新二维码内容
    private Handler handlerUpdateQrImage = new Handler();
    /**
     * Periodic QR refresh. While a gate session is live it only reschedules itself after
     * QrInterval seconds, so the code on screen does not change mid-transaction. For example, 30
     * gives 30 000 ms. Otherwise showQrCode(false) rebuilds the code and posts the next run
     * itself.
     */
    private Runnable runnableUpdateQrImage = new Runnable() {
        @Override
        public void run() {
            LogUtil.e(TAG, "乘车二维码开始自动刷新");
            if (getBleConnectionState()) {
                LogUtil.e(TAG, "蓝牙连接未断开  不进行自动刷新二维码");
                handlerUpdateQrImage.postDelayed(this, MetroQrCodeOperator.QrInterval * 1000);
                return;
            }
            showQrCode(false);
        }
    };

    //BLE began 主动切断BLE连接
    private Handler handBleCloseConnection = new Handler();
    /**
     * Posted 3000 ms after each connect to drop the central. Removing any pending copy before
     * posting keeps only one cut-off scheduled.
     */
    private Runnable runnableBleCloseConnection = new Runnable() {
        @Override
        public void run() {
            cancelBleConnection();
        }
    };
    //BLE end 主动切断BLE连接

    //手机蓝牙状态监听函数
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        // Registered in initView for ACTION_STATE_CHANGED only and unregistered in onDestroy. It
        // follows the adapter switching on and off, so advertising and the GATT server are rebuilt
        // or torn down with it.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                /**
                 * 蓝牙BlueToothAdapter状态
                 */
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // EXTRA_STATE defaults to 0 here, which matches none of the cases below, so an
                    // intent without the extra falls through without effect.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtil.e("蓝牙手动打开");
                            // Back on: clear any half-finished session and fetch the advertiser
                            // again, since the off branch nulled it. For a logged-in user,
                            // showQrCode then rebuilds the code and restarts advertising.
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
                        case BluetoothAdapter.STATE_TURNING_OFF:

                            break;
                        case BluetoothAdapter.STATE_OFF:
                            LogUtil.e("蓝牙手动关闭");
                            // State is cleared directly here. stopAdvertiseTimer below still
                            // cancels the timer and task, but its stopAdvertising step returns
                            // early because the adapter is no longer on.
                            isBleConnected = false;
                            mBluetoothDevice = null;

                            // A later startAdvertising opens a new server, finds the service
                            // absent there and adds the kept service object again.
                            if (null != mBluetoothGattServer) {
                                mBluetoothGattServer.close();
                                mBluetoothGattServer = null;
                            }

                            stopAdvertiseTimer();
                            mBluetoothLeAdvertiser = null;

                            qr_code_achievedLength = 0;
                            qr_code_data = new byte[qr_code_sendLength];
                            currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                            // Only a logged-in user gets the notice and the placeholder image. The
                            // refresh runnable was removed just above, so the placeholder stays
                            // until Bluetooth returns.
                            if (AppUserInfoUitl.getInstance().isLogin()) {
                                blueToothStatusTipDialog = new MessageDialog(PeripheralActivity.this, getString(R.string.notice), getString(R.string.bluetooth_needopen), false, null);
                                blueToothStatusTipDialog.show();
                                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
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

    //判断是广播否打开成功
    private AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            // Records when advertising came up; the matching start time is set in
            // startAdvertising.
            super.onStartSuccess(settingsInEffect);
            trackBleAdvertiseEnd = new Date();
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Stop the restart timer while mBluetoothLeAdvertiser is still set, so stopAdvertising
            // can stop this advertiser. Then null it, so resetAdvertiseSettings fetches a fresh
            // one from the adapter.
            stopAdvertiseTimer();
            isBleConnected = false;

            mBluetoothLeAdvertiser = null;

            // Only the internal-error case also shows a dialog to the user. Every failure code,
            // listed below or not, leads to the retry at the end.
            if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {    //error_code=1
                showLog("广播开启错误,数据大于31个字节");
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) { //error_code=2
                showLog("广播开启错误,没有广播实例");
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {    //error_code=3
                showLog("广播开启错误,启动一个正在广播的广播");
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
                showLog("广播开启错误,由于内部错误失败");
                UIHandler.sendEmptyMessage(UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG);
            } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {    //error_code=5
                showLog("广播开启错误,在这个平台上不支持此功能");
            }
            // Retry after 1000 ms on the main looper through resetAdvertiseSettings. That restarts
            // only the advertising, because the service is still registered. The cancelled timer
            // is not started again here.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new AdvertiseRetryRunnable(), 1000L);
        }

    };

    /**
     * Casts each byte straight to a char with no charset decoding, so only ASCII bytes come out as
     * the same character. showQrCode uses it on the three stored files before AES decryption and
     * on the stored in/out status.
     */
    private String bytesToString(byte[] b) {
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < b.length; i++) {
            buffer.append((char) b[i]);
        }
        return buffer.toString();
    }

    //闸机手机广播模拟相关参数
    private BluetoothGattServerCallback bluetoothGattServerCallback = new BluetoothGattServerCallback() {
        // Each new connection arms the 3000 ms cut-off, so a central that stays connected is
        // dropped after three seconds unless cancelBleConnection skips it for a BOM session. A
        // disconnect clears the session through reset.
        @Override
        public void onConnectionStateChange(final BluetoothDevice device, int status, final int newState) {
            super.onConnectionStateChange(device, status, newState);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                showLog("有设备成功连接本机 设备信息:" + device.getAddress() + "," + device.getName() + "," +
                        device.getType());
                handBleCloseConnection.removeCallbacks(runnableBleCloseConnection);
                handBleCloseConnection.postDelayed(runnableBleCloseConnection, 3000L);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                showLog("与设备的连接已断开 设备信息:" + device.getAddress() + "," + device.getName() + "," +
                        device.getType());
                isBleConnected = false;
                reset();
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);

            // Answers with the characteristic value from the requested offset. Math.min keeps the
            // start inside the array, so an offset past the end returns an empty array instead of
            // throwing. For example, a 10-byte value read at offset 4 returns bytes 4 to 9.
            byte[] readValue = characteristic.getValue();
            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                    Arrays.copyOfRange(readValue, Math.min(offset, readValue.length), readValue.length));
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                 BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded,
                                                 int offset, final byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);

            showLog("闸机数据: " + Util.bytesToHexString(value));
            // The same write means different things by state: a 0x33 check frame while waiting, a
            // chunk of QR data after the reply, and nothing once the frame is complete.
            switch (currentStatus) {
                case STATUS_CENTRAL_RECEIVER_MAC:
                    //闸机发来33指令 双向认证后回复34
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long startTime = new Date().getTime();
                            // Frames under 3 bytes cannot hold the two length bytes plus the
                            // command byte, so they are dropped without changing state.
                            if (value.length < 3) {
                                return;
                            }
                            //获取对方发送数据总长度 加上首位两个长度的len
                            int allDataLength = Integer.parseInt(MetroQrUtils.bytesToHexString(new byte[]{
                                    value[0], value[1]
                            }), 16) + 2;
                            // The first two bytes are a big-endian length of what follows; adding
                            // 2 for the length bytes themselves must give the whole write. For
                            // example, 00 06 33 xx xx xx xx 01 reads 0x0006 = 6, plus 2 gives 8,
                            // which matches an 8-byte write. Any mismatch drops the frame.
                            if (allDataLength != value.length) {
                                return;
                            }
                            // Any command byte other than 0x33 keeps the phone in the waiting
                            // state and marks no session.
                            if (value[2] != 0x33) {
                                isBleConnected = false;  //当非校验指令时 不做处理
                                currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                return;
                            }
                            // isBom is recomputed for every 0x33 frame. Only an 8-byte frame whose
                            // last byte is 0x01 sets it, as in the example above, and
                            // cancelBleConnection then leaves that session connected.
                            isBom = false;
                            LogUtil.e(TAG, "闸机发过来的33:" + Util.bytesToHexString(value));

                            if (value.length == 8 && value[7] == 0x01) {
                                isBom = true;
                            }

                            // The code is hidden at once and shown again 1200 ms later through
                            // UI_QR_IMAGEVIEW_SHOW_VISIBLE, whatever the outcome of the exchange.
                            imgScanCode.setVisibility(View.INVISIBLE);
                            long endTime = new Date().getTime();
                            LogUtil.e(TAG, "收到33到隐藏二维码的耗时:" + (endTime - startTime) + "ms");
                            UIHandler.sendEmptyMessageDelayed(UI_QR_IMAGEVIEW_SHOW_VISIBLE, 1200L);
                            trackConsumingStart = new Date();
                            // Marking the session live makes both the refresh runnable and the
                            // advertise timer task skip their work until reset or disconnect
                            // clears it.
                            mBluetoothDevice = device;
                            isBleConnected = true;
                            try {
                                // The reply goes out by setting the read characteristic and
                                // notifying, with the cbx_34 checkbox passed to qrCodeValidate. A
                                // missing service or characteristic throws and ends in the catch
                                // below.
                                BluetoothGattCharacteristic mGattCharacteristic = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE))
                                        .getCharacteristic(UUID.fromString(Const.UUID_READ));
                                mGattCharacteristic.setValue(MetroQrCodeOperator.qrCodeValidate(isBom, value,
                                        cbx_34.isChecked()));

                                showLog("双向认证成功");
                                showLog("发送34命令:" + Util.bytesToHexString(mGattCharacteristic.getValue()));

                                // The state moves on before the notification is queued, so an
                                // immediate reply is taken as QR data. If it fails, the phone goes
                                // back to the MAC state and waits for another 0x33.
                                currentStatus = STATUS_CENTRAL_RECEIVER_METRO_QR_CODE;
                                if (mBluetoothGattServer.notifyCharacteristicChanged(device, mGattCharacteristic,
                                        false)) {
                                    showLog("发送34命令成功 " + Util.bytesToHexString(MetroQrCodeOperator
                                            .qrCodeValidate(isBom, value, cbx_34.isChecked())));
                                } else {
                                    isBleConnected = false;
                                    currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                    showLog("发送34命令失败");
                                }
                            } catch (Exception e) {
                                // Any exception ends the session. The state goes back to waiting,
                                // the code is shown again, the link is dropped (unless the session
                                // is BOM), and the code is rebuilt so the rider can scan again.
                                showLog("双向认证失败:" + e.getMessage());
                                currentStatus = STATUS_CENTRAL_RECEIVER_MAC;
                                UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_VISIBLE);
                                isBleConnected = false;
                                cancelBleConnection();//关闭连接
                                showQrCode(false);
                            }
                        }
                    });
                    break;
                case STATUS_CENTRAL_RECEIVER_METRO_QR_CODE:
                    // Copies at most the room left in the 60-byte buffer, and never a negative
                    // count. For example, with 40 bytes held, a 25-byte write copies 20 and the 5
                    // extra bytes are dropped; the offset then reaches 60 and the frame is
                    // complete.
                    int copyLength = Math.max(0, Math.min(value.length, qr_code_sendLength - qr_code_achievedLength));
                    System.arraycopy(value, 0, qr_code_data, qr_code_achievedLength, copyLength);

                    // In entry-simulation mode the same bytes are also kept at the same offset in
                    // builders_test_qr_code_data for the exit button.
                    if (testType == 1) {
                        System.arraycopy(value, 0, builders_test_qr_code_data, qr_code_achievedLength, copyLength);
                    }
                    qr_code_achievedLength += copyLength;
                    // The state moves on before any reply is built, so writes arriving while the
                    // frame below is processed fall into the ignored branch.
                    if (qr_code_sendLength <= qr_code_achievedLength) { //当收满二维码数据后开始校验二维码数据
                        currentStatus = STATUS_RECEIVERED_METRO_QR_CODE;
                        trackReWriteConsumingStart = new Date();
                        showLog("数据包已完整:" + Util.bytesToHexString(qr_code_data) + "," +
                                "长度:" + value.length);

                        // Diagnostic only, and skipped when QR_DATA is null. It compares two
                        // big-endian 16-bit values: bytes 57–58 of the local QR_DATA and bytes
                        // 45–46 of the received frame. It logs only when they differ. For example,
                        // 01 0A parses as 0x010A = 266.
                        if (MetroQrCodeOperator.QR_DATA != null) {
                            int QrRefreshCount = Integer.parseInt(MetroQrUtils.bytesToHexString(
                                    Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 57, 59)), 16);
                            int qr_code_dataRefreshCount = Integer.parseInt(MetroQrUtils.bytesToHexString(
                                    Arrays.copyOfRange(qr_code_data, 45, 47)), 16);
                            if(QrRefreshCount != qr_code_dataRefreshCount){
                                showLog("二维码中刷新次数:"+QrRefreshCount + ",31中刷新次数："+qr_code_dataRefreshCount);
                            }
                        }

                        byte[] sendFrame;
                        // Normal mode stores the received frame as hex in shared preferences, then
                        // lets rewriteQrCode build the reply from it and the cbx_32 and cbx_count
                        // checkboxes. The simulation modes instead build a fixed CE_CHECKERROR
                        // reply with control byte 50. They therefore take the error branch below,
                        // where testType picks the dialog.
                        if(testType == 0) {
                            SharedPrefUtils.getSpInstance().putProp(PeripheralActivity.this, "test_qr_code_data", Util.bytesToHexString(qr_code_data));
                            sendFrame = MetroQrCodeOperator.rewriteQrCode(qr_code_data, cbx_32.isChecked(),
                                    cbx_count.isChecked());
                        }else {
                            if(testType == 1){
                                showLog("可进站  模式");
                            }
                            if(testType == 2){
                                showLog("可出站  模式");
                            }
                            byte[] replyData = {50};
                            byte postError = MetroQrCodeConstants.CE_CHECKERROR; // 校验码有误
                            // An 11-byte body with the error code at index 0, handed to
                            // _createRespData together with the control byte.
                            byte[] array = new byte[11];
                            array[0] = postError;

                            /* Insert controle code */
                            byte[] respData = MetroQrCodeOperator._createRespData(array,replyData[0]);
                            sendFrame = respData;
                        }


                        // The reply frame read here has the error code at index 3 and the control
                        // code at index 4. The error code chooses between the two branches below,
                        // and the control code chooses the follow-up inside each.
                        byte postError = sendFrame[3];
                        byte controleCode = sendFrame[4];
                        // Check for error
                        if (postError == MetroQrCodeConstants.CE_CHECKERROR) {
                            showLog("应答码错误");
                            // Error replies are still notified to the gate through the read
                            // characteristic. In the simulation modes, a notify that is queued is
                            // what shows the entry or exit dialog.
                            BluetoothGattService mGattService = mBluetoothGattServer.getService(UUID.fromString(Const.UUID_SERVICE));
                            BluetoothGattCharacteristic mGattCharacteristic = mGattService.getCharacteristic(UUID.fromString(Const.UUID_READ));

                            mGattCharacteristic.setValue(sendFrame);

                            showLog("发送错误应答码给闸机 数据:" + Util.bytesToHexString(sendFrame));

                            boolean notifyResult = mBluetoothGattServer.notifyCharacteristicChanged(device
                                    , mGattCharacteristic, false);
                            if (notifyResult) {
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
                            //BOM机补写
                            if (controleCode == 0x6C) {
                                // For control 0x6C with an error reply, the branches below only
                                // log and read the in/out flag; they write no file and change no
                                // state.
                                if (MetroQrCodeOperator.QR_DATA == null || MetroQrCodeOperator.QR_DATA.length <= 0) {

                                } else {
                                    //本地二维码的最近一笔交易的订单号(31) TAC校验码
                                    //二维码中的数据 与本地二维码文件中的单号进行比对
                                    boolean isBom = MetroQrUtils.bytesToHexString(
                                            Arrays.copyOfRange(qr_code_data, 47, 54)).equals(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 59, 66)));
                                    // Local isBom, which shadows the field, is true when the 7
                                    // bytes at 47–53 of the received frame equal the 7 bytes at
                                    // 59–65 of QR_DATA, compared as hex strings. It selects
                                    // whether the in/out flag is read from byte 16 or from byte
                                    // 47.
                                    if (isBom) {
                                        showLog("地铁bom更新失败");
                                        String acrossStauts = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));
                                        if (acrossStauts.equals("01")) {
                                            //进站状态
                                        }
                                        if (acrossStauts.equals("10")) {
                                            //出站状态
                                        } else {
                                            //不用处理
                                        }
                                    } else {
                                        showLog("磁浮bom更新失败");
                                        String acrossStauts = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));
                                        if (acrossStauts.equals("01")) {
                                            //进站状态
                                        }
                                        if (acrossStauts.equals("10")) {
                                            //出站状态
                                        } else {
                                            //不用处理
                                        }
                                    }
                                }
                            }
                        } else {
                            // On a success reply, the control code picks what ydToServer reports:
                            // 0x6a as entry (1), 0x6b as exit (2) and 0x6c as a BOM update (3).
                            // Other codes send nothing.
                            showLog("应答码成功");
                            if (controleCode == 0x6a) {
                                ydToServer(device,sendFrame, 1, "");
                            }
                            if (controleCode == 0x6b) {
                                ydToServer(device,sendFrame, 2, "");
                            }
                            if (controleCode == 0x6c) {
                                // A 0x6c update needs QR_DATA loaded. Without it nothing is sent,
                                // and the phone stays in the completed state until a disconnect
                                // resets it.
                                if (MetroQrCodeOperator.QR_DATA == null) {

                                } else {
                                    //本地二维码的最近一笔交易的订单号(31) TAC校验码
                                    //二维码中的数据 与本地二维码文件中的单号进行比对
                                    boolean isBom = MetroQrUtils.bytesToHexString(
                                            Arrays.copyOfRange(qr_code_data, 47, 54)).equals(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 59, 66)));
                                    if (isBom) {

                                        // The flag from checkMaglevInOutFlag decides both the
                                        // stored status file and what ydToServer reports: "01"
                                        // saves "in" and "10" saves "out". Other values save
                                        // nothing.
                                        showLog("地铁bom更新");
                                        String acrossStauts = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 16, 17));
                                        if (acrossStauts.equals("01")) {
                                            //进站状态
                                            String saveStatusResult = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                            if (!saveStatusResult.equals("")) {
                                                showLog("地铁bom更新 进站状态本地保存失败" + saveStatusResult);
                                            }
                                        }
                                        // registerStationId starts as "out" and becomes "in"
                                        // unless the flag is "10" and saving "out" succeeds. For
                                        // example, flag "01" saves "in" and reports "in"; flag
                                        // "10" with a failed save reports "in".
                                        String registerStationId = "out";
                                        if (acrossStauts.equals("10")) {
                                            //出站状态

                                            String saveStatusResult = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                            if (!saveStatusResult.equals("")) {
                                                showLog("地铁bom更新 出站状态本地保存失败" + saveStatusResult);
                                                registerStationId =  "in";
                                            }
                                        } else {
                                            registerStationId =  "in";
                                        }
                                        ydToServer(device,sendFrame,3, registerStationId);

                                    } else {
                                        showLog("磁浮bom更新");
                                        String acrossStauts = MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(qr_code_data, 47, 48));
                                        if (acrossStauts.equals("01")) {
                                            //进站状态
                                            String saveStatusResult = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                            if (!saveStatusResult.equals("")) {
                                                showLog("磁浮bom更新 进站状态本地保存失败" + saveStatusResult);
                                            }
                                        }
                                        // Same rule as the branch above, with the flag read from
                                        // byte 47 instead of byte 16.
                                        String registerStationId = "out";
                                        if (acrossStauts.equals("10")) {
                                            //出站状态

                                            String saveStatusResult = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                                            if (!saveStatusResult.equals("")) {
                                                showLog("磁浮bom更新 出站状态本地保存失败" + saveStatusResult);
                                                registerStationId =  "in";
                                            }
                                        } else {
                                            registerStationId =  "in";
                                        }
                                        ydToServer(device,sendFrame,3, registerStationId);
                                    }
                                }
                            }
                        }
                    }
                    break;
                // The complete frame has been handled. Further writes are ignored until reset
                // returns the state to waiting.
                case STATUS_RECEIVERED_METRO_QR_CODE:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            super.onServiceAdded(status, service);
            showLog("广播服务添加成功 " + service.getUuid().toString() + " status:" + status);
            // Advertising starts only once the service is registered with the server. A failed add
            // is retried 200 ms later through the full startAdvertising set-up.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                resetAdvertiseSettings();
            } else {
                isBleConnected = false;
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ServiceRetryRunnable(), 200L);
            }
        }
    };

    /**
     * 发送32命令
     */
    private void ydToServer(BluetoothDevice device, byte[] sendFrame, int status, String acrossStauts) {

        // With cbx_dont_32 ticked nothing is sent. The local code is then not rewritten, no file
        // is saved, and the code is not re-shown.
        if (cbx_dont_32.isChecked()) {
            showLog("不回32");
            return;
        }

        // The frame goes out on the read characteristic. The transaction is committed locally only
        // when notifyCharacteristicChanged returns true: rewriteQrCodePush applies qr_code_data, a
        // vibration and a dialog are queued, a status is saved, and the encrypted current code is
        // written.
        final BluetoothGattService mGattService = mBluetoothGattServer.getService(UUID.fromString
                (Const.UUID_SERVICE));
        BluetoothGattCharacteristic mGattCharacteristic = mGattService.getCharacteristic
                (UUID.fromString
                        (Const.UUID_READ));
        mGattCharacteristic.setValue(sendFrame);
        showLog("发送32命令:" + Util.bytesToHexString(sendFrame));

        if (mBluetoothGattServer.notifyCharacteristicChanged(device, mGattCharacteristic, false)) {
            showLog("发送32命令成功 ");
            boolean isCount = cbx_count.isChecked();
            MetroQrCodeOperator.rewriteQrCodePush(qr_code_data, isCount);

            LogUtil.e(TAG, "明细:" + MetroQrCodeOperator.showPayDataInfo());
            //SHOW 扣款成功
            UIHandler.sendEmptyMessageDelayed(UI_VIBRATOR, 200);
            trackConsumingEnd = new Date();
            // Status 1 and 2 come from controls 0x6a and 0x6b and save "in" or "out" here. Status
            // 3 already saved any status in the caller, so here it only picks the dialog from
            // acrossStauts.
            if (status == 1) {
                showLog("进站成功  站点:" + MetroQrCodeOperator.getStationName(1));
                UIHandler.sendEmptyMessageDelayed(UI_SHOW_IN_STATION_DIALOG, 1000L);
                String saveStatusResult = SDCardHelper.saveFileToSDCardCustomDir("in".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                if (!saveStatusResult.equals("")) {
                    showLog("进站状态本地保存失败" + saveStatusResult);
                }
            }
            if (status == 2) {
                showLog("出站成功  站点:" + MetroQrCodeOperator.getStationName(2));
                UIHandler.sendEmptyMessageDelayed(UI_SHOW_OUT_STATION_DIALOG, 1000L);
                String saveStatusResult = SDCardHelper.saveFileToSDCardCustomDir("out".getBytes(), sdCardMetroDirTest, userMobileMD5 + sdCardMetroStatusFile);
                if (!saveStatusResult.equals("")) {
                    showLog("出站状态本地保存失败" + saveStatusResult);
                }
            }
            if (status == 3) {
                if (acrossStauts.equals("in")) {
                    showLog("BOM机补 进站 站点:" + MetroQrCodeOperator.getStationName(1));
                    UIHandler.sendEmptyMessageDelayed(UI_SHOW_IN_STATION_DIALOG, 1000L);
                }
                if (acrossStauts.equals("out")) {
                    showLog("BOM机补 出站 站点:" + MetroQrCodeOperator.getStationName(2));
                    UIHandler.sendEmptyMessageDelayed(UI_SHOW_OUT_STATION_DIALOG, 1000L);
                }
            }

            //更新本地二维码文件
            try {
                // The file name is the MD5 of the mobile number, then metropayType, then the
                // suffix. showQrCode reads the same path, so both must build it the same way. The
                // content is AES-encrypted with userMobile as key. Afterwards showQrCode(true)
                // re-renders without running initQrCode again.
                String saveResult = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                        MetroQrCodeOperator.getCurrentQrCode()).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if (saveResult.equals("")) {
                    LogUtil.e(TAG, "ydToServer 二维码数据写入本地文件成功:" + MetroQrCodeOperator
                            .getCurrentQrCode());

                } else {
                    LogUtil.e(TAG, "ydToServer 二维码数据写入sdCard文件失败" + saveResult);
                }
            } catch (Exception exception) {
                LogUtil.e(TAG, "ydToServer: 二维码数据写入sdCard文件失败" + exception.getMessage());
            }

            //发送本地二维码
            showQrCode(true);
        } else {
            // A rejected notify leaves the local code unchanged. showQrCode(false) then rebuilds
            // it, which also returns the state to waiting.
            LogUtil.e(TAG, "发送32命令失败");
            showQrCode(false);
        }
    }

    /**
     * Presenter
     */
    @Inject
    public TicketPresenter mPresenter;

    /**
     * View
     */
    @BindView(R.id.img_qr_code)
    public ImageView imgScanCode;
    @BindView(R.id.txt_yy)
    public TextView txt_yy;

    @BindView(R.id.txt_log)
    public TextView txt_log;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;
    @BindView(R.id.cbx_count)
    public CheckBox cbx_count;     //次数卡
    @BindView(R.id.btn_refresh)
    public Button btn_refresh;

    @BindView(R.id.btn_log_clear)
    public Button btn_log_clear;

    @BindView(R.id.cbx_32)
    public CheckBox cbx_32;    //是否发送分段扣款
    @BindView(R.id.cbx_dont_32)
    public CheckBox cbx_dont_32;

    @BindView(R.id.cbx_34)
    public CheckBox cbx_34;    //是否发送磁浮34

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
    private Vibrator mVibrator;


    /**
     * Static. showQrCode and getQrCodeInfoSuccess set both fields. userMobile is the AES key for
     * every stored file, and userMobileMD5 starts every file name.
     */
    public static String userMobile;   //当前手机用户手机号
    public static String userMobileMD5;   //当前手机用户md5手机号

    /**
     * Passed to initQrCode. The refresh and reset buttons set both to true before the code is
     * rebuilt.
     */
    public static boolean isNeedRefreshAppAuthCode = true;
    public static boolean isNeedUpdateQrPeriodTime = true;

    private Date trackQrcodeStart;
    private Date trackQrcodeEnd;
    private Date trackBleAdvertiseStart;
    private Date trackBleAdvertiseEnd;
    private Date trackConsumingStart;
    private Date trackConsumingEnd;
    private Date trackReWriteConsumingStart;

    /**
     * Set to 1 or 2 by the in and out buttons, and back to 0 only by the reset button, which also
     * finishes the page.
     */
    private int testType; //0 正常刷码  1 模拟进站刷码  2  模拟出站刷码

    /**
     * Set for each 0x33 frame and read by cancelBleConnection to decide whether to keep the link.
     */
    public boolean isBom;

    public static String sdCardMetroDirTest = "metro_test";
    /**
     * Built once when the class loads, from SDCardHelper's base directory. The reset and
     * entry-simulation buttons delete this whole directory.
     */
    public static String getSdCardMetroDirPathTest = SDCardHelper.getSDCardBaseDir() + File.separator + sdCardMetroDirTest;
    public static String sdCardMetroQrFile = "metro_qr.metro";
    public static String sdCardMetroStatusFile = "status.metro";
    public static String sdCardMetroreRefreshIntervalFile = "metro_refreshInterval.metro";
    public static String sdCardMetroProcesskeyFile = "metro_processkey.metro";


    @Override
    public int getContentLayout() {
        return R.layout.activity_peripheral;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Keeps the screen on and sets window brightness to 255 × (1/255) = 1.0, full brightness,
        // while the page is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                .LayoutParams
                .FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = 255f * (1 / 255f);
        getWindow().setAttributes(layoutParams);

        // Created once here and reused. showQrCode and getQrCodeInfoSuccess show it only for the
        // time-check exception message, and only when it is not already on screen.
        timeErrorDialog = new MessageDialog(PeripheralActivity.this, getString(R.string.notice),
                getString(R.string.time_error), false, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        //跳转系统时间设置
                        startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                    }
                });

        // Stays empty if the package lookup fails. The three device strings stored below are sent
        // with each getQrCodeInfo request.
        String appVersion = "";
        try {
            PackageManager manager = this.getApplicationContext()
                    .getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            appVersion = info.versionName; // 版本名
        } catch (PackageManager.NameNotFoundException e) {
        }

        LogUtil.e(TAG, "brandName: " + android.os.Build.MODEL);
        LogUtil.e(TAG, "appVersion: " + appVersion);
        LogUtil.e(TAG, "deviceSystemVersion: " + android.os.Build.VERSION.RELEASE);
        this.brandName = android.os.Build.MODEL;
        this.appVersion = appVersion;
        this.deviceSystemVersion = android.os.Build.VERSION.RELEASE;

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // getBluetoothLeAdvertiser returns null when the adapter is off or lacks LE advertising.
        // resetAdvertiseSettings fetches it again when the field is null.
        try {
            BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (null != mBluetoothAdapter) {
                mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
            }
        } catch (Exception e) {
            //部分机型不支持蓝牙从设备
            LogUtil.e(TAG, "手机不支持蓝牙从模式");
        }

        //手机蓝牙监听
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter
                .ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, intentFilter);

        // Forces a full rebuild: both flags are raised so initQrCode refreshes its codes, and
        // showQrCode restarts advertising and the refresh schedule.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedRefreshAppAuthCode = true;
                isNeedUpdateQrPeriodTime = true;
                showQrCode(false);

            }
        });


        btn_log_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_log.setText("");
            }
        });

        // Deletes every file in the test directory, so the next visit finds no local data and
        // fetches from the network.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDCardHelper.removeFilesFromSDCard(new File(getSdCardMetroDirPathTest));
                isNeedRefreshAppAuthCode = true;
                isNeedUpdateQrPeriodTime = true;
                testType = 0;
                PeripheralActivity.this.finish();
            }
        });

        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity.this,testQrCode84Activity.class));
            }
        });

        btn_test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeripheralActivity.this, testQrCode84_2Activity.class));
            }
        });



        //进站
        btn_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Entry simulation clears the stored files and the current session. showQrCode
                // then finds no files and fetches a new code. The next gate frame is copied for
                // the exit button and answered with an error reply.
                testType = 1;
                SDCardHelper.removeFilesFromSDCard(new File(getSdCardMetroDirPathTest));
                cancelBleConnection();
                showQrCode(false);

            }
        });
        //出站
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit simulation replays the frame recorded during entry simulation. Byte 2 must
                // be 0x31, otherwise the entry step has not run. The frame is pushed into the
                // local code, saved encrypted and re-shown without reinitialising.
                testType = 2;
                showLog("刷入31数据:" + Util.bytesToHexString(builders_test_qr_code_data) + ",长度:" + builders_test_qr_code_data.length);
                if(builders_test_qr_code_data[2] != 0x31){
                    showDialog("未做过 可进站刷码 操作");
                    return;
                }
                MetroQrCodeOperator.rewriteQrCodePush(builders_test_qr_code_data, false);
                try {
                    String saveResult = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                            MetroQrCodeOperator.getCurrentQrCode()).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                    if (saveResult.equals("")) {
                        showLog("二维码数据写入本地文件成功:" + MetroQrCodeOperator
                                .getCurrentQrCode());
                    } else {
                        showLog("二维码数据写入sdCard文件失败" + saveResult);
                    }
                } catch (Exception exception) {
                    showLog("二维码数据写入sdCard文件失败" + exception.getMessage());
                }

                showQrCode(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page rebuilds the code and restarts advertising. onPause stops both
        // the refresh and the advertising.
        showQrCode(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
        stopAdvertiseTimer();

    }

    /**
     * 判断手机蓝牙设备是否可用
     */
    private boolean isSupportBle() {
        // Checks in order: adapter present, adapter on (otherwise it asks the user through
        // UI_OPEN_BLUE_TOOTH), the LE feature, and a non-null advertiser. Each false result has
        // already shown its own dialog or request, so showQrCode just returns.
        BluetoothAdapter mBluetoothAdapter;
        BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (null == mBluetoothAdapter) {
            //手机蓝牙不可用
            showDialog(getString(R.string.not_support));
            return false;
        } else {
            /*蓝牙服务未开启*/
            if (!isBluetoothManagerOn()) {
                UIHandler.sendEmptyMessage(UI_OPEN_BLUE_TOOTH);
                return false;
            }

            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showDialog(getString(R.string.not_support));
                return false;
            }

            try {
                if (((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter()
                        .getBluetoothLeAdvertiser() == null) {
                    //不支持ble广播，但支持ble扫描等附属服务
                    showDialog(getString(R.string.not_support));
                    return false;
                }
            } catch (Exception e) {
                //部分机型不支持蓝牙从设备
                showDialog(getString(R.string.not_support));
                LogUtil.e(TAG, "手机不支持蓝牙从模式");
                return false;
            }

            return true;
        }
    }

    /**
     * 判断NFC是否开启
     *
     * @return true 已经开启,否则相反
     */
    private boolean isNFCEnabled() {
        // Returns true and shows the NFC dialog when NFC is on. showQrCode stops there, so no code
        // is shown while NFC stays enabled.
        NfcManager nfcManager = (NfcManager) getSystemService(Context.NFC_SERVICE);
        if (nfcManager.getDefaultAdapter() != null && nfcManager.getDefaultAdapter()
                .isEnabled()) {
            UIHandler.sendEmptyMessage(UI_NFC_DIALOG);
            return true;
        }
        return false;
    }

    /*蓝牙服务是否打开*/
    private boolean isBluetoothManagerOn() {
        // True only when the adapter reports STATE_ON, so STATE_TURNING_ON and STATE_TURNING_OFF
        // both count as off.
        BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (mBluetoothManager == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }
        BluetoothAdapter adapter = mBluetoothManager.getAdapter();
        if (adapter == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        }
        if (adapter.getState() == BluetoothAdapter.STATE_ON) {
            return true;
        } else {
            return false;
        }
    }

    private void showLog(final String message) {
        if (message == null) {
            return;
        }
        // Callable from any thread: a new Handler on the main looper appends a timestamped line to
        // txt_log and scrolls to the bottom. Null messages are dropped before any handler is made.
        Handler handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                txt_log.setText(txt_log.getText().toString() + "时间:" + DateUtils.getCurrentDate(" HH:mm:ss.SSS") + "\n" + message + "\n");
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        };
        handler.sendEmptyMessage(0);
    }

    @Override
    public void showDialog(String message) {
        // Goes through UIHandler, so callers on worker threads, such as the QR render thread, can
        // still show a dialog.
        Message msg = new Message();
        msg.what = UI_NORMAL_DIALOG;
        Bundle bundle = new Bundle();
        bundle.putString("info", message);
        msg.setData(bundle);
        UIHandler.sendMessage(msg);
    }

    @Override
    public void showError(String title, String msg, String button) {

        // Besides the dialog, an error stops advertising and the refresh, so the stale code is not
        // broadcast or refreshed.
        showDialog(title + "\n" + msg + "\n" + button);
        stopAdvertiseTimer();
        handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);

    }

    /**
     * 读取本地二维码数据并展示，本地无数据时联网获取
     */
    @Override
    public void showQrCode(boolean isReusage) {
        // Steps: device checks, gate state reset to waiting, read and decrypt the user's three
        // files, run initQrCode unless reusing, save the current code back, render on a worker
        // thread, start advertising, and schedule the next refresh. When isReusage is true, the
        // in-memory code from the last transaction is kept instead of calling initQrCode.
        LogUtil.e(TAG, "---------showQrCode被调用--------");

        /*校验其他配置*/
        if (isSupportBle()) {
            if (isNFCEnabled()) {
                return;
            }
        } else {
            return;
        }

        // Every rebuild returns the gate state to waiting; the receive buffer itself is only
        // cleared by reset.
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;  //当前是二维码信息变更情况为等待BLE连接状态

        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));

        userMobile = AppUserInfoUitl.getInstance().getMobile();
        LogUtil.e(TAG, "当前手机号:" + userMobile);

        // Without a mobile number there is no AES key and no file name, so the placeholder is
        // shown and no refresh is scheduled.
        if(TextUtils.isEmpty(userMobile)){
            LogUtil.e(TAG, "手机号异常，为空，生码流程中断" );
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
            return;
        }

        userMobileMD5 = MD5Util.encrypt(userMobile);

        //构建生码数据并初始化
        byte[] qrData = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
        byte[] processKeyData = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroProcesskeyFile);
        byte[] RefreshIntervalData = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroreRefreshIntervalFile);

        // All three files must exist and be non-empty. If any one is missing, the flow goes to the
        // network fetch at the end.
        boolean isLocalFileDataOk = true;

        if (qrData == null || qrData.length == 0) {
            isLocalFileDataOk = false;
        }

        if (processKeyData == null || processKeyData.length == 0) {
            isLocalFileDataOk = false;
        }

        if (RefreshIntervalData == null || RefreshIntervalData.length == 0) {
            isLocalFileDataOk = false;
        }

        if (isLocalFileDataOk) {
            try {
                //解密本地二维码文件
                String json = AESUtils.decrypt(userMobile, bytesToString(qrData));
                //解密本地processKey文件
                String processKeyLocal = AESUtils.decrypt(userMobile, bytesToString(processKeyData));
                //解密本地刷新周期文件
                String refresh = AESUtils.decrypt(userMobile, bytesToString(RefreshIntervalData));

                // QrInterval is shared with the refresh runnable's reschedule. refresh must be a
                // decimal number of seconds, or parseInt throws into the catch below, which then
                // fetches from the network.
                MetroQrCodeOperator.QrInterval = Integer.parseInt(refresh);   //刷新周期


                if (isReusage) {

                } else {
                    //init二维码
                    MetroQrCodeOperator.initQrCode(json, processKeyLocal, "", Data8018.json, isNeedRefreshAppAuthCode, isNeedUpdateQrPeriodTime);
                }


                // The current code is written back after every rebuild, so the file matches what
                // is shown. A failed write stops here with a toast, before any rendering or
                // advertising.
                String saveResult = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                        MetroQrCodeOperator.getCurrentQrCode()).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);
                if(!saveResult.equals("")){
                    showLog("showQrCode 写入本地二维码数据失败" + saveResult);
                    showMsg(getString(R.string.io_exception));
                    return;
                }
                String qrCodeTest = MetroQrCodeOperator.showPayDataInfo();

                showLog("刷新二维码 内容明细:" + qrCodeTest);

                // The status file name has no metropayType part, unlike the three code files, so
                // it is shared across pay types of one user.
                byte[] stationByte = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPathTest + File.separator + userMobileMD5 + sdCardMetroStatusFile);
                String stationStatus = "";
                if (stationByte != null) {
                    stationStatus = bytesToString(stationByte);
                }


                //          在子线程生成二维码
                new Thread() {
                    // Runs off the main thread. The bytes from createQRImage reach the ImageView
                    // through UI_QR_IMAGEVIEW_SHOW_QR, and an empty result shows a failure dialog
                    // instead.
                    public void run() {
                        trackQrcodeStart = new Date();
                        byte[] bitmap = EncodingUtils.createQRImage(MetroQrCodeOperator.getCurrentQrCode
                                (), 300, 300, null);
                        if (bitmap == null || bitmap.length == 0) {
                            showDialog(getString(R.string.qr_fail));
                            showLog("生成二维码失败");
                        } else {
                            Message msg = new Message();
                            Bundle b = new Bundle();// 存放数据
                            b.putByteArray("qrData", bitmap);
                            msg.what = UI_QR_IMAGEVIEW_SHOW_QR;
                            msg.setData(b);
                            UIHandler.sendMessage(msg);
                            trackQrcodeEnd = new Date();
                        }
                    }
                }.start();

                //开启蓝牙广播
                startAdvertiseTimer();


                //定时刷新二维码
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                // removeCallbacks before posting keeps a single pending refresh. For example,
                // refresh "60" posts the runnable after 60 × 1000 = 60 000 ms.
                showLog("二维码延迟" + refresh + "秒开始刷新");
                handlerUpdateQrImage.postDelayed(runnableUpdateQrImage, Integer.parseInt(refresh) * 1000);

            } catch (Exception e) {
                showLog("showQrCode 错误: " + e.getMessage());
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
                UIHandler
                        .sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                // Only the time-check message opens the time dialog. Any other error falls back to
                // a network fetch.
                if("系统时间小于获取二维码请求申请时间 请重新联机".equals(e.getMessage())) {
                    if (!timeErrorDialog.isShowing()) {
                        timeErrorDialog.show();
                        timeErrorDialog.setSureValue(getString(R.string.set_time));
                    }
                }else{
                    LogUtil.e(TAG, "---showQrCode 从网络获取数据---");
                    mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, "ZENVONO");
                }

            }
        } else {
            // Clearing QR_DATA makes the gate handler skip the refresh-count comparison and the
            // 0x6c paths until a code is loaded again.
            MetroQrCodeOperator.QR_DATA = null;
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            showLog("本地不存在该用户二维码数据" + "  联网获取数据");
            UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
            mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, "ZENVONO");
        }
    }

    private MessageDialog timeErrorDialog;


    /**
     * A session counts as live only when the 0x33 handler has recorded a device and isBleConnected
     * is still true.
     */
    private boolean getBleConnectionState() {
        if (this.mBluetoothDevice != null && isBleConnected) {
            return true;
        } else {
            return false;
        }
    }

    private void cancelBleConnection() {
        // A session marked BOM by its 0x33 frame is left connected and is not reset. Otherwise the
        // link to the recorded device is cancelled when both server and device exist, and the
        // session state is cleared.
        if (isBom) {

        } else {
            LogUtil.e(TAG, "开始主动断开闸机连接");
            if (mBluetoothGattServer != null && mBluetoothDevice != null) {
                mBluetoothGattServer.cancelConnection(mBluetoothDevice);
            }
            reset();
        }

    }

    /**
     * Replaces any previous Timer and task, so only one restart schedule exists. The first run is
     * immediate, and the task runs on the Timer's own thread rather than the main thread.
     */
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

        //Android 8 上只执行一次，其余版本定时重启广播
        if (android.os.Build.VERSION.RELEASE.startsWith("8")) {
            isUseAdvertiseTimer = false;
        } else {
            isUseAdvertiseTimer = true;
        }
        if (isUseAdvertiseTimer) {
            TimerAdvertise.schedule(TimerTaskAdvertise, 0, AdvertiseTimerInterval);
        } else {
            TimerAdvertise.schedule(TimerTaskAdvertise, 0);//只出发一次
        }
    }

    /**
     * Does nothing while Bluetooth is not on. Otherwise it clears the session and stops
     * advertising with the shared callback.
     */
    private void stopAdvertising() {
        LogUtil.e("关闭ble广播");
        /*蓝牙服务未开启*/
        if (!isBluetoothManagerOn()) {
            LogUtil.e("蓝牙不在打开状态，取消关闭ble广播");
            return;
        }
        reset();
        if (mBluetoothLeAdvertiser != null && mAdvertiseCallback != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }

    }

    /**
     * Callable from the timer thread because it only sets up the GATT side. The advertising itself
     * starts later on the UI thread through resetAdvertiseSettings: directly when the service is
     * already on this server, or from onServiceAdded after an add.
     */
    public final void startAdvertising() {
        trackBleAdvertiseStart = new Date();

        // If the server is still null after this, the block below is skipped, and nothing is
        // advertised on this pass until the next timer run.
        if (mBluetoothGattServer == null) {
            LogUtil.d(TAG, "mBluetoothGattServer 不存在  开始建立读写通道");
            mBluetoothGattServer = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE))
                    .openGattServer(this, bluetoothGattServerCallback);
        }

        try {
            // The read characteristic carries replies to the gate by read and notify. The write
            // characteristic receives the gate's frames as writes without response.
            BluetoothGattCharacteristic readCharacteristic = new BluetoothGattCharacteristic(UUID
                    .fromString(Const.UUID_READ), BluetoothGattCharacteristic.PROPERTY_READ |
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);

            readCharacteristic.setValue("");

            BluetoothGattCharacteristic writeCharacteristic = new BluetoothGattCharacteristic(
                    UUID.fromString(Const.UUID_WRITE), BluetoothGattCharacteristic
                    .PROPERTY_EXTENDED_PROPS
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);

            writeCharacteristic.setValue("");

            // Reusing the service object avoids adding a second copy of either characteristic when
            // this runs again on each timer tick.
            if (service == null) {
                service = new BluetoothGattService(UUID.fromString(Const.UUID_SERVICE),
                        BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(readCharacteristic);
                service.addCharacteristic(writeCharacteristic);
            } else {
                //增加对重复添加配置的判断
                if (service.getCharacteristic(UUID.fromString(Const.UUID_READ)) == null) {
                    service.addCharacteristic(readCharacteristic);
                }
                if (service.getCharacteristic(UUID.fromString(Const.UUID_WRITE)) == null) {
                    service.addCharacteristic(writeCharacteristic);
                }
            }


            if (mBluetoothGattServer != null) {
                // addService returns at once and reports its result to onServiceAdded. A false
                // return means the request itself failed, and it is retried in 200 ms.
                if (mBluetoothGattServer.getService(UUID.fromString(Const
                        .UUID_SERVICE)) == null) {
                    if (!mBluetoothGattServer.addService(service)) {
                        showLog("mBluetoothGattServer添加服务失败");
                        isBleConnected = false;
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startAdvertising();
                            }
                        }, 200L);
                    }
                } else {
                    resetAdvertiseSettings();
                }
            }
        } catch (Exception e) {
            //部分机型不支持蓝牙从设备
            showLog("创建广播服务失败" + e.getMessage());
            // Any exception during set-up is logged and the whole set-up is retried after 200 ms
            // on the main looper.
            isBleConnected = false;
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    startAdvertising();
                }
            }, 200L);
        }
    }

    /**
     * Retry after an advertising failure. It restarts only the advertising, since the service is
     * still registered.
     */
    private class AdvertiseRetryRunnable implements Runnable {
        @Override
        public void run() {
            resetAdvertiseSettings();
        }
    }

    /**
     * Retry after a failed service add. It runs the full set-up again.
     */
    private class ServiceRetryRunnable implements Runnable {

        @Override
        public void run() {
            startAdvertising();
        }
    }

    private void resetAdvertiseSettings() {
        // Posts to the UI thread, so calls from onServiceAdded, the retry runnables and
        // startAdvertising all reach the advertiser on one thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /*蓝牙服务未开启*/
                if (!isBluetoothManagerOn()) {
                    LogUtil.e("蓝牙不在打开状态，中止重置Advertise广播设置");
                    return;
                }

                if (mAdvertiseSettings == null) {
                    AdvertiseSettings.Builder settingsbuilder = new AdvertiseSettings.Builder();
                    //配置广播的可连接性
                    settingsbuilder.setConnectable(true);

                    // Fastest advertise mode, highest power level and timeout 0 (no time limit),
                    // while staying connectable for the gate.
                    settingsbuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);

                    settingsbuilder.setTimeout(0);
                    settingsbuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                    mAdvertiseSettings = settingsbuilder.build();

//                  AdvertiseData should not exceed 31 bytes
                }

                // The payload is read from getBroadcastData once and then cached. Nothing here
                // clears advertiseData, so later restarts send the first payload. As the note
                // above says, the built data must fit in 31 bytes, or onStartFailure gets
                // ADVERTISE_FAILED_DATA_TOO_LARGE.
                if (advertiseData == null) {
                    AdvertiseData.Builder databuilder = new AdvertiseData.Builder();//添加自己的数据
                    databuilder.addManufacturerData(76, MetroQrCodeOperator
                            .getBroadcastData());
                    advertiseData = databuilder.build();
                }

                // An empty scan response, built once and reused.
                if (scanResponse == null) {
                    AdvertiseData.Builder scanBuilder = new AdvertiseData.Builder();
                    scanResponse = scanBuilder.build();
                }

                // Re-fetched after a failure or a Bluetooth toggle has nulled the field.
                if (mBluetoothLeAdvertiser == null) {
                    mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
                }

                // Stopping first, with the same callback, means a timer restart does not start a
                // second advertisement on top of a running one.
                mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
                mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, advertiseData,
                        scanResponse, mAdvertiseCallback);
            }
        });
    }


    public class MyTaskAdvertise extends TimerTask {

        @Override
        public void run() {
            //重启广播
            LogUtil.e(TAG, "重启广播启动");
            // Skips the restart while a gate session is live, so the set-up does not run during a
            // transaction.
            if (getBleConnectionState()) {
                LogUtil.e(TAG, "蓝牙连接未断开  不重启广播");
                return;
            }
            startAdvertising();
        }
    }

    /**
     * Stops advertising first, which also resets the session when Bluetooth is on, then cancels
     * the timer and task. Called on pause, destroy, errors and advertising failure.
     */
    private void stopAdvertiseTimer() {
        LogUtil.e(TAG, "重启广播定时器停止");
        stopAdvertising(); //关闭蓝牙广播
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
     * Returns the gate session to waiting, with an empty 60-byte buffer at offset 0. It does not
     * touch mBluetoothDevice or isBom, so after it getBleConnectionState is false through
     * isBleConnected alone.
     */
    private void reset() {
        /*断开BLE连接后，重置BLE相关状态*/
        isBleConnected = false;
        qr_code_achievedLength = 0;
        qr_code_data = new byte[qr_code_sendLength];
        currentStatus = STATUS_CENTRAL_RECEIVER_MAC;

    }

    @Override
    public void setActionBar() {
        setActivityTitle("84字节二维码测试页面");
    }

    @Override
    public BasePresenter setPresenter() {
        // Uses mPresenter, so it relies on initInjector having injected it first.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showMsg(String mag) {
        showToast(mag);
    }

    @Override
    public void loginIn() {

    }

    @Override
    public void noCertBody() {

    }

    @Override
    public void showBoom() {

    }

    @Override
    public void showHelp() {

    }

    @Override
    public void showUnionPayBalance(String balance) {

    }

    @Override
    public void showMoreMenu(boolean show) {

    }

    /**
     * Builds MetroQrCodeInfo from the server reply and asks refreshQrCode for a code. Only for a
     * non-empty code does it save the interval, process key and code, in that order, then call
     * showQrCode(false) to load them back.
     */
    @Override
    public void getQrCodeInfoSuccess(UQrCodeRes qrCodeRes) {

        String qrCode = "";
        try {
            String bluetoothAddress = "";
            MetroQrCodeInfo metroQrCodeInfo = new MetroQrCodeInfo();
            // The bluetooth address is the reply's mobile with "0" appended, and the manu id is
            // its last four characters. For example, "12345678" gives "123456780" and manu id
            // "6780".
            bluetoothAddress = qrCodeRes.mobile+"0";

            LogUtil.e(TAG, "加密后的手机号: " + bluetoothAddress);

            metroQrCodeInfo.setBluetoothAddress(bluetoothAddress);  // 使用给出的手机号
            metroQrCodeInfo.setCardMac(qrCodeRes.channelMac);
            metroQrCodeInfo.setProcessDataMac(qrCodeRes.dataMac);
            metroQrCodeInfo.setCardType(qrCodeRes.cardType);
            metroQrCodeInfo.setCertCode(qrCodeRes.accountCertCode);
            // refreshInterval must parse as an int here. A bad value takes the catch below and
            // leaves qrCode empty.
            metroQrCodeInfo.setCodePeriod(Integer.parseInt(qrCodeRes.refreshInterval));
            metroQrCodeInfo.setFactor(qrCodeRes.factor);
            metroQrCodeInfo.setLocation("ffff");
            metroQrCodeInfo.setManuId(bluetoothAddress.substring(bluetoothAddress.length() - 4,
                    bluetoothAddress.length()));//手机型号标示
            metroQrCodeInfo.setOperatorOS((byte) 0x00);
            metroQrCodeInfo.setProcessKey(qrCodeRes.processKey);
            metroQrCodeInfo.setUserToken(qrCodeRes.accountToken);
            LogUtil.e(TAG, "getQrCodeInfoSuccess: 服务器端返回的数据 " + metroQrCodeInfo.toString());
            qrCode = MetroQrCodeOperator.refreshQrCode(metroQrCodeInfo, true, true);
            MetroQrCodeOperator.QrInterval = Integer.parseInt(qrCodeRes.refreshInterval);
            LogUtil.e(TAG, "getQrCodeInfoSuccess: 服务器端返回的数据格式校验OK"
            );
        } catch (Exception e) {
            if("系统时间小于获取二维码请求申请时间 请重新联机".equals(e.getMessage())) {
                if (!timeErrorDialog.isShowing()) {
                    timeErrorDialog.show();
                    timeErrorDialog.setSureValue(getString(R.string.set_time));
                }
            }
            showLog("getQrCodeInfoSuccess: " +
                    "服务器端返回的数据有错误:" + e.getMessage());
            qrCode = "";
        }

        // Each write must return an empty string. The first failure throws, later files are not
        // written, and advertising and refresh are stopped.
        if (!qrCode.equals("")) {

            try {
                userMobile = AppUserInfoUitl.getInstance().getMobile();
                LogUtil.e(TAG, "手机号:" + userMobile);
                userMobileMD5 = MD5Util.encrypt(userMobile);
                LogUtil.e(TAG, "md5手机号:" + userMobileMD5);
                LogUtil.e(TAG, "metropayType:" + AppUserInfoUitl.getInstance().getUserInfo().metropayType);
                String saveResult = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                        qrCodeRes.refreshInterval).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroreRefreshIntervalFile);

                if (!saveResult.equals("")) {
                    throw new Exception("getQrCodeInfoSuccess 二维码刷新时间 写入本地文件失败 " + saveResult);
                }
                saveResult = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                        qrCodeRes.processKey).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroProcesskeyFile);

                if (!saveResult.equals("")) {
                    throw new Exception("getQrCodeInfoSuccess 二维码过程密钥 写入本地文件失败 " + saveResult);
                }

                saveResult = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(userMobile,
                        qrCode).getBytes(), sdCardMetroDirTest, userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + sdCardMetroQrFile);

                if (!saveResult.equals("")) {
                    throw new Exception("getQrCodeInfoSuccess 二维码 写入本地文件失败 " + saveResult);
                }
                showQrCode(false);
            } catch (Exception e) {
                showLog("getQrCodeInfoSuccess 数据写入文件失败:" + e.getMessage());

                stopAdvertiseTimer();
                handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
            }

        } else {
            showLog("getQrCodeInfoSuccess: " + "服务器返回数据格式有错误");
            stopAdvertiseTimer();
            handlerUpdateQrImage.removeCallbacks(runnableUpdateQrImage);
        }
    }

    @Override
    public void showAdvert(BannerAd staticBannerAd, BannerAd dynamicBannerAd1, BannerAd dynamicBannerAd2, BannerAd dynamicBannerAd3, List<BannerAd> dynamicBannerAd, BannerAd dynamicBannerAd4) {

    }

    @Override
    public void showNewCityTips(String tip) {

    }

    @Override
    public void showSjOpenList(List<QrMarchant> marchantList) {

    }

    @Override
    public void onOtherErrorDialog(String eventName, boolean showCounsumeDetail) {

    }

    @Override
    public void showStationDetail(StationSimpleRsp rsp) {

    }

    @Override
    public void showChangeDialog(String info, boolean isNetChange) {

    }

    @Override
    public void openRide() {

    }

    @Override
    public void cancelRefresh() {

    }

    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answer to the enable-Bluetooth request from isSupportBle. OK only clears the refusal
        // flag, and the STATE_ON broadcast then rebuilds the code. Cancel shows a notice and the
        // placeholder.
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            switch (resultCode) {
                // 点击确认按钮
                case Activity.RESULT_OK:
                    isRejectBlueTooth = false;
                    break;
                // 点击取消按钮或点击返回键
                case Activity.RESULT_CANCELED:
                    blueToothStatusTipDialog = new MessageDialog(this, getString(R.string
                            .notice), getString(R.string.bluetooth_notice_open), false, null);
                    blueToothStatusTipDialog.show();
                    isRejectBlueTooth = true;
                    UIHandler.sendEmptyMessage(UI_QR_IMAGEVIEW_SHOW_DEFAULT);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tear-down order: vibration, then the receiver (guarded because unregistering a receiver
        // that is not registered throws), then advertising and timer, then refresh, then the GATT
        // server, and last all queued UI messages, so none runs against the finished page.
        super.onDestroy();
        LogUtil.e(TAG, "乘车界面 Destroy");

        if (this.mVibrator != null) {
            this.mVibrator.cancel();
        }
        try {
            if (this.bluetoothStateReceiver != null) {
                unregisterReceiver(bluetoothStateReceiver); //回收蓝牙接收广播器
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
        UIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created with no looper argument, so it runs on the thread that built the activity, the main
     * thread. It handles every UI_ message constant defined above.
     */
    public Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_QR_IMAGEVIEW_SHOW_DEFAULT: {
                    imgScanCode.setImageResource(R.drawable.scan_ray);
                    imgScanCode.setVisibility(View.VISIBLE);
                    break;
                }
                case UI_QR_IMAGEVIEW_SHOW_QR: {
                    imgScanCode.setVisibility(View.INVISIBLE);
                    // Loads the byte array with no disk or memory cache, so each refresh shows the
                    // new code. The view stays hidden until the resource is ready, and a load
                    // error restores the placeholder with a toast.
                    byte[] array = msg.getData().getByteArray("qrData");
                    Glide.with(PeripheralActivity.this).load(array)
                            .listener(new RequestListener<byte[], GlideDrawable>() {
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
                            })
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .placeholder(R.drawable.scan_ray)
                            .error(R.drawable.scan_ray)
                            .fitCenter()
                            .priority(Priority.HIGH)
                            .into(imgScanCode);
                    // Shows element 20 of the split code as the app authentication code, so
                    // spilitQrCode must return at least 21 parts.
                    List<String> stringList = MetroQrCodeOperator.spilitQrCode();
                    txt_yy.setText("应用认证码:" + stringList.get(20));
                    break;
                }
                case UI_QR_IMAGEVIEW_SHOW_INVISIBLE: {
                    if (imgScanCode != null)
                        imgScanCode.setVisibility(View.INVISIBLE);

                    break;
                }
                case UI_QR_IMAGEVIEW_SHOW_VISIBLE: {
                    if (imgScanCode != null)
                        imgScanCode.setVisibility(View.VISIBLE);
                    break;
                }
                case UI_NORMAL_DIALOG: {
                    Dialog normalDialog = new MessageDialog(PeripheralActivity.this, getString(R.string.notice), msg.getData().getString("info"), false, null);
                    normalDialog.show();
                    break;
                }
                case UI_OPEN_BLUE_TOOTH: {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                    break;
                }
                case UI_NFC_DIALOG: {
                    Dialog dialog = new MessageDialog(PeripheralActivity.this, getString(R.string
                            .notice), getString(R.string.nfc_notice), false, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            //跳转NFC设置
                            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                }
                case UI_SHOW_IN_STATION_DIALOG: {
                    break;
                }
                case UI_SHOW_OUT_STATION_DIALOG: {
                    break;
                }
                case UI_VIBRATOR: {
                    // Pattern: wait 100 ms, vibrate 400 ms, pause 100 ms, vibrate 400 ms. The -1
                    // means no repeat.
                    mVibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
                    break;
                }
                case UI_BLUE_TOOTH_LE_ADVERTISER_TIP_DAILOG: {
                    // Created once and reused, and shown only when it is not already on screen.
                    // Its button leads to the Bluetooth settings page.
                    if (bluetoothLeAdvertiserTipDialog == null) {
                        bluetoothLeAdvertiserTipDialog = new MessageDialog(PeripheralActivity.this,
                                getString(R.string.pleasenotethat),
                                getString(R.string.bluetooth_notice), false,
                                new MessageDialog.OnSelectListener() {
                                    @Override
                                    public void OnSureClick() {
                                        bluetoothLeAdvertiserTipDialog.dismiss();
                                        NavigateManager.startBluetAct(PeripheralActivity.this);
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
        }
    };

    private MessageDialog bluetoothLeAdvertiserTipDialog;

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // True only with a non-null context and an active network that reports itself available.
        // No active network gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean bluetoothSeviceError = false;

}
