/*
 * Wraps the 128-byte metro QR code feature behind one entry point: a Builder collects up to five
 * callback listeners, and the constructor hands them to a BleQrCodeManager that carries out start,
 * stop, destroy and server or local QR display for that instance. The static helpers forward to
 * CloudBomUtils128, MetroQrCodeOperator128 and MultipleCardsUtils128, which all read the QR bytes
 * held in MetroQrCodeOperator128.data, so a refresh or card update changes what later getters
 * return. Pay types 1, 2 and 3 map to the channel strings used in local file names, and
 * getFileQRCodePath rebuilds those same paths.
 */
package com.zenvono.library;

import android.content.Context;

import com.zenvono.library.log.LogUtil;
import com.zenvono.library.qrcode.BleQrCodeManager;
import com.zenvono.library.qrcode.CloudBomUtils128;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;
import com.zenvono.library.qrcode.MultipleCardsUtils128;
import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.listener.OnBlueToothListener;
import com.zenvono.library.listener.OnCheckDeviceListener;
import com.zenvono.library.listener.OnInSideGetQrCodeListener;
import com.zenvono.library.listener.OnOutSideGetQrCodeListener;
import com.zenvono.library.listener.OnQrCodeListener;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.FileUtil2;
import com.zenvono.library.util.MobileKeyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 128字节二维码入口类
 */
public class SHQRCode128 {

    /**
     * Station status values: 0 none, 1 in station, 2 out of station; IN_STATION and OUT_STATION
     * below repeat 1 and 2.
     */
    public static final int DEFAULT_STATUS_STATION = 0;// 无0 在站1  出站2

    public static final int GET_QRCODE_TYPE_METRO = 1;//内部二维码
    public static final int GET_QRCODE_TYPE_SMT = 2;//外部二维码

    /**
     * Device check results: 0 means supported, and each of 1 to 6 names one reason it is not; the
     * numbers do not follow declaration order, since 1 is the Lollipop check.
     */
    public static final int DEVICE_SUPPORT = 0;//设备支持非接码功能
    public static final int NOT_SUPPORT_NO_BLUETOOTH = 2;//蓝牙模块不存在
    public static final int NOT_SUPPORT_BLUETOOTH_NOT_OPEN = 3;//蓝牙模块未打开
    public static final int NOT_SUPPORT_NO_BLE = 4;//该设备不支持BLE
    public static final int NOT_SUPPORT_NO_BLE_ADVERTISER = 5;//设备不支持蓝牙BLE广播
    public static final int NOT_SUPPORT_BELOW_LOLLIPOP = 1;//该设备系统版本小于LOLLIPOP
    public static final int NOT_SUPPORT_NFC_IS_ON = 6;//NFC已开启

    /**
     * Bluetooth state codes 1 to 3 form their own group, separate from the device-check and
     * advertise codes even where the numbers coincide.
     */
    public static final int BLUE_TOOTH_TURN_ON = 1;//蓝牙打开成功
    public static final int BLUE_TOOTH_TURN_ON_ERROR = 2;//蓝牙打开失败
    public static final int BLUE_TOOTH_TURN_OFF = 3;//蓝牙关闭

    //开始广播时的回调
    public static final int ADVERTISE_SUCCESS = 1;     //广播成功
    public static final int ADVERTISE_FAILED_DATA_TOO_LARGE = 2;      //广播数据超过 31bytes
    public static final int ADVERTISE_FAILED_TOO_MANY_ADVERTISERS = 3;    //超过最大广播次数
    public static final int ADVERTISE_FAILED_ALREADY_STARTED = 4;   //已经开始广播
    public static final int ADVERTISE_FAILED_INTERNAL_ERROR = 5;    //内部错误
    public static final int ADVERTISE_FAILED_FEATURE_UNSUPPORTED = 6;   //不支持该功能
    public static final int ADVERTISE_FAILED_FEATURE_OTHER = 7;   //其他错误

    /**
     * Values for the inOutFlag passed to cloudBomRefresh: buildCardInfoMap treats 1 as in and
     * every other value, 2 included, as out.
     */
    public static final int IN_STATION = 1;
    public static final int OUT_STATION = 2;

    // 微信支付渠道
    public static final int WECHAT_METROPAY_PAY = 2;
    // 支付宝支付渠道
    public static final int ALI_METRO_PAY = 1;
    // 银联支付渠道
    public static final int UNIO_METRO_PAY = 3;

    /**
     * Listeners must be copied before createController runs, because it reads these fields; any
     * listener never set on the Builder stays null and reaches the manager as null.
     */
    private SHQRCode128(Builder builder) {
        blueToothListener = builder.getBlueToothListener(builder);
        checkDeviceListener = builder.getCheckDeviceListener(builder);
        inSideListener = builder.getInSideListener(builder);
        outSideListener = builder.getOutSideListener(builder);
        qrCodeListener = builder.getQrCodeListener(builder);

        controller = createController();
    }

    /**
     * Chain the setters on the returned Builder, then call build(); each build() call makes a new
     * instance with its own manager.
     */
    public static Builder with() {
        return new Builder();
    }

    /**
     * 创建SDK管理类
     */
    private BleQrCodeManager createController() {
        // Called only from the constructor, so each SHQRCode128 owns exactly one manager until
        // destroyQRCode drops it.
        return new BleQrCodeManager(blueToothListener, checkDeviceListener, inSideListener, outSideListener, qrCodeListener);
    }

    /**
     * Each setter overwrites the previous listener of its kind and returns the same Builder for
     * chaining.
     */
    public static class Builder {

        private OnBlueToothListener blueToothListener;
        private OnCheckDeviceListener checkDeviceListener;
        private OnInSideGetQrCodeListener inSideListener;
        private OnOutSideGetQrCodeListener outSideListener;
        private OnQrCodeListener qrCodeListener;

        public Builder setOnBlueToothListener(OnBlueToothListener listener) {
            this.blueToothListener = listener;
            return this;
        }

        public Builder setOnCheckDeviceListener(OnCheckDeviceListener listener) {
            this.checkDeviceListener = listener;
            return this;
        }

        public Builder setOnInSideGetQrCodeListener(OnInSideGetQrCodeListener listener) {
            this.inSideListener = listener;
            return this;
        }

        public Builder setOnOutSideGetQrCodeListener(OnOutSideGetQrCodeListener listener) {
            this.outSideListener = listener;
            return this;
        }

        public Builder setOnQrCodeListener(OnQrCodeListener listener) {
            this.qrCodeListener = listener;
            return this;
        }

        /**
         * These static accessors read a given builder's fields; the constructor uses them to pull
         * the listeners out.
         */
        public static OnBlueToothListener getBlueToothListener(Builder builder) {
            return builder.blueToothListener;
        }

        public static OnCheckDeviceListener getCheckDeviceListener(Builder builder) {
            return builder.checkDeviceListener;
        }

        public static OnInSideGetQrCodeListener getInSideListener(Builder builder) {
            return builder.inSideListener;
        }

        public static OnOutSideGetQrCodeListener getOutSideListener(Builder builder) {
            return builder.outSideListener;
        }

        public static OnQrCodeListener getQrCodeListener(Builder builder) {
            return builder.qrCodeListener;
        }

        public SHQRCode128 build() {
            return new SHQRCode128(this);
        }
    }

    /**
     * Decodes bomData from hex and passes it to CloudBomUtils128.buildCardInfoMap, which stores
     * the bytes, saves the encrypted code and the in or out status, and returns the station, gate,
     * card type and time map; the result is null when no QR data is loaded yet.
     */
    public static HashMap cloudBomRefresh(Context context, String bomData, int inOutFlag, String mobileNo, int payType, String cityCode) {
        return CloudBomUtils128.buildCardInfoMap(context, ConvertUtil.hexToBytes(bomData), inOutFlag, mobileNo, payType, cityCode);
    }

    /**
     * Returns null until MetroQrCodeOperator128.data holds bytes, otherwise their hex form.
     */
    public static String getQrCodeStr() {
        return CloudBomUtils128.getQrCodeString();
    }

    /**
     * Returns the shared data array itself, not a copy made here, so writes into it change the
     * live QR data.
     */
    public static byte[] getQrCodeByte() {
        return CloudBomUtils128.getQrCodeBytes();
    }

    public static String getQrCodeDetailInfo() {
        return MetroQrCodeOperator128.getAccountInfoText();
    }

    /**
     * Expiry in milliseconds, or -1 unless exactly 128 bytes are loaded;
     * CloudBomUtils128.getQrCodeExpireTime shows the byte layout.
     */
    public static long getQrCodeExpireTime() {
        return CloudBomUtils128.getQrCodeExpireTime();
    }

    public static byte[] hexStringToByte(String hexString) {

        return ConvertUtil.hexToBytes(hexString);
    }

    public static String bytesToHexString(byte[] bytes) {
        return ConvertUtil.toHexString(bytes);
    }


    /**
     * Same as startQRCode(false); like stopQRCode it does nothing once destroyQRCode has cleared
     * the manager.
     */
    public void startQRCode() {
        if (controller != null) {
            controller.start(false);
        }
    }


    /**
     * Forwards isFromDukou unchanged to the manager's start.
     */
    public void startQRCode(boolean isFromDukou) {
        if (controller != null) {
            controller.start(isFromDukou);
        }
    }

    public void stopQRCode() {
        if (controller != null) {
            controller.stop();
        }
    }

    /**
     * Destroys the manager and drops it; a second call, or start and stop calls afterwards, do
     * nothing.
     */
    public void destroyQRCode() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }

    /**
     * 设置新的二维码信息
     */
    public void setMetroQrCodeInfo(MetroQrCodeInfo info) {
        controller.onServerQrCode(info);
    }

    public void showLocalQrCode() {
        controller.showQrCode();
    }

    /**
     * Static form: takes mobile number, city code and pay type explicitly, rebuilds the QR data
     * from the strings, then saves it encrypted under the same file name getFileQRCodePath gives
     * as its first entry.
     */
    public static void updateMultipleCard(String mobileNo, String cityCode, int payType, String ts, String licPlate, String cardInfo,
                                          String issuer, String detailInfo, String appendingZone2, String appendingZone3, String accountInfo) {
        MultipleCardsUtils128.saveMultipleCards(mobileNo, cityCode, payType, ts, licPlate, cardInfo,
                issuer, detailInfo, appendingZone2, appendingZone3, accountInfo);
    }

    /**
     * Instance form: the mobile number, city and pay type come from SHQRLib's stored values
     * instead of arguments.
     */
    public void updateMultipleCard(String ts, String licPlate, String cardInfo,
                                   String issuer, String detailInfo, String appendingZone2, String appendingZone3, String accountInfo) {
        MultipleCardsUtils128.saveCardInfo(ts, licPlate, cardInfo,
                issuer, detailInfo, appendingZone2, appendingZone3, accountInfo);
    }

    /**
     * Returns 1 when the saved day ticket is still valid, 0 when expired, and -1 when the file is
     * missing or cannot be read or parsed.
     */
    public int vaildTimeOnlyDayTicket(String qrCodePath, int payType, String mobileNo) {
        return MultipleCardsUtils128.checkDayTicketValid(qrCodePath, payType, mobileNo);
    }

    /**
     * Returns 1 for in station, 0 for out or for a missing or unrecognised status file, and -1
     * when no saved QR file exists for this city, pay type and mobile number.
     */
    public static int getCardStatus(String cityCode, int payType, String mobileNo) {
        return MultipleCardsUtils128.readCardStatus(cityCode, payType, mobileNo);
    }

    /**
     * Builds four paths in fixed order: QR data, process key, status, refresh interval. Each is
     * the sdcard path, the city code, then the mobile key followed by a channel and file name,
     * except status, which has no channel and so is shared by every pay type of one mobile number.
     * For example payType 3 gives the channel unionmetropay, so the first entry ends in the key
     * followed by unionmetropaymetro_qr.metro.
     */
    public static List getFileQRCodePath(String cityCode, String mobileNo, int payType) {
        String key = MobileKeyUtil.getMobileKey(mobileNo);
        String channels = "";
        switch (payType) {
            case WECHAT_METROPAY_PAY:
                channels = "wechatmetropay";
                break;
            case ALI_METRO_PAY:
                channels = "metropay";
                break;
            case UNIO_METRO_PAY:
                channels = "unionmetropay";
                break;
            // An unknown pay type only logs; the channel stays empty and all four paths are still
            // built without it.
            default:
                LogUtil.e("错误 未定义的支付渠道");
                break;
        }

        String qrCodePath = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(key).append(channels).append("metro_qr.metro").toString();
        String processKeyPath = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(key).append(channels).append("metro_processkey.metro").toString();
        String statusPath = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(key).append("status.metro").toString();
        String refreshIntervalPath = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(key).append(channels).append("metro_refreshInterval.metro").toString();

        List paths = new ArrayList();
        paths.add(qrCodePath);
        paths.add(processKeyPath);
        paths.add(statusPath);
        paths.add(refreshIntervalPath);
        return paths;
    }

    /**
     * Listeners copied from the Builder; used only by createController.
     */
    private OnBlueToothListener blueToothListener;
    private OnCheckDeviceListener checkDeviceListener;
    private OnInSideGetQrCodeListener inSideListener;
    private OnOutSideGetQrCodeListener outSideListener;
    private OnQrCodeListener qrCodeListener;

    /**
     * Null after destroyQRCode; start, stop and destroy check for that.
     */
    private BleQrCodeManager controller;

}
