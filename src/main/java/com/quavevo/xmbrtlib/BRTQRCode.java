/*
 * Builds a Bluetooth-driven QR code session. The builder collects the caller's listeners, and the
 * constructor loads the station map and wires a BlePeripheral and a BleDataParser to private
 * listener objects. Bytes read from the peripheral go to the parser, which sends replies back
 * through onSend and reports gate entry, exit or errors to the caller. When the peripheral signals
 * that the code should be visible, the QR content is assembled from the stored code info and the
 * last saved transaction. setAuthorizeToken fetches code info over the network, saves it and then
 * calls startBRTQRCode, which starts the device and acts on the stored mode.
 */
package com.quavevo.xmbrtlib;

import com.quavevo.xmbrtlib.common.BleDataParser;
import com.quavevo.xmbrtlib.common.BlePeripheral;
import com.quavevo.xmbrtlib.common.QrCodeCreator;
import com.quavevo.xmbrtlib.database.DataBaseManager;
import com.quavevo.xmbrtlib.helpers.CodeInfoStore;
import com.quavevo.xmbrtlib.helpers.HexUtils;
import com.quavevo.xmbrtlib.helpers.Logger2;
import com.quavevo.xmbrtlib.helpers.NetUtils;
import com.quavevo.xmbrtlib.helpers.RequestParams;
import com.quavevo.xmbrtlib.helpers.StationStore;
import com.quavevo.xmbrtlib.bean.CodeInfoBean;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import com.quavevo.xmbrtlib.exception.XMBRTQRCodeException;
import com.quavevo.xmbrtlib.listener.OnBlueToothAdvertiseStateChangeListener;
import com.quavevo.xmbrtlib.listener.OnBlueToothStateChangeListener;
import com.quavevo.xmbrtlib.listener.OnDataProcessListener;
import com.quavevo.xmbrtlib.listener.OnDeviceIOListener;
import com.quavevo.xmbrtlib.listener.OnDeviceSupportCheckListener;
import com.quavevo.xmbrtlib.listener.OnGatePassesListener;
import com.quavevo.xmbrtlib.listener.OnGetAuthorizeTokenListener;
import com.quavevo.xmbrtlib.listener.OnNetListener;
import com.quavevo.xmbrtlib.listener.OnQrCodeShowListener;
import com.quavevo.xmbrtlib.listener.OnQrCodeVisibleChangeListener;

import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BRTQRCode {
    private static final String TAG = "BRTQRCode";

    private OnBlueToothAdvertiseStateChangeListener advertiseStateChangeListener;
    private OnBlueToothStateChangeListener stateChangeListener;
    private OnDeviceSupportCheckListener deviceSupportCheckListener;
    private OnGetAuthorizeTokenListener authorizeTokenListener;
    private OnQrCodeShowListener qrCodeShowListener;
    private OnGatePassesListener gatePassesListener;

    /**
     * Loaded once in the constructor; lookupStationName keys it by the first four characters of a
     * site code.
     */
    private HashMap<String, String> stationMap;

    private BleDataParser dataProcessor;
    private BlePeripheral bleDevice;

    private BRTQRCode(Builder builder) {
        advertiseStateChangeListener = builder.blueToothAdvertiseStateChangeListener;
        stateChangeListener = builder.blueToothStateChangeListener;
        deviceSupportCheckListener = builder.deviceSupportCheckListener;
        authorizeTokenListener = builder.getAuthorizeTokenListener;
        qrCodeShowListener = builder.qrCodeShowListener;
        gatePassesListener = builder.gatePassesListener;

        stationMap = StationStore.INSTANCE.getStations();
        Logger2.info(TAG, "station: " + stationMap);

        // The three private listener fields below are instance initializers, so they are already
        // assigned when initDevices hands them to the builders. The caller listeners must be
        // copied above first for the same reason.
        initDevices();

    }

    /**
     * This is the only way to get a Builder, since the Builder constructor is private.
     */
    public static Builder with() {
        return new Builder();
    }

    /**
     * The peripheral reports reads to deviceIoListener and visibility changes to
     * qrCodeVisibleListener; the caller's Bluetooth and support listeners are passed straight
     * through.
     */
    private BlePeripheral buildDevice() {
        return BlePeripheral.newBuilder()
                .setAdvertiseStateListener(advertiseStateChangeListener)
                .setStateChangeListener(stateChangeListener)
                .setIoListener(deviceIoListener)
                .setSupportCheckListener(deviceSupportCheckListener)
                .setQrCodeListener(qrCodeVisibleListener)
                .setMacAddress(XMBRTLib.getBleMac())
                .build();
    }

    private String buildQrCodeContent() {

        TransactionBean transactionBean = loadTransaction();
        CodeInfoBean infoBean = CodeInfoStore.getCodeInfo();

        // The expire value is the first eight factor characters parsed as a base-16 long, plus 60
        // times HexUtils.hexToInt of the characters from index 13 on. For example, a prefix
        // "0000000A" gives 10 and a hexToInt result of 2 adds 120, so 130 is written as "82". A
        // null factor throws NullPointerException and one shorter than 13 characters throws
        // StringIndexOutOfBoundsException; both propagate, since onQrCodeVisible only catches
        // XMBRTQRCodeException.
        long uuid = Long.valueOf(Objects.requireNonNull(infoBean.getFactor()).substring(0,8),16) + HexUtils.hexToInt(infoBean.getFactor().substring(13))*60;

        // The card count is written as lowercase hex followed by "000", so 12 becomes "c000".
        // Transaction fields come from loadTransaction, so with no saved row the zero-filled
        // defaults are encoded.
        return QrCodeCreator.builder()
                .setOsType("00")
                .setBleMac(XMBRTLib.getBleMac()) // bleMac
                .setUserId(infoBean.getToken()) // token
                .setUserAuth(infoBean.getUserAuth()) // userAuth
                .setBankMac(infoBean.getBankMac()) // bankMac
                .setCity(infoBean.getCityCode())
                .setIndustry(infoBean.getBusinessCode())
                .setMerchantNo(infoBean.getMerchantNo())
                .setMerchantId(infoBean.getMerchantAcc())
                .setCardType(infoBean.getCardType()) // cardType
                .setCardCnt(Integer.toHexString(infoBean.getCardCnt())+"000") //cardCnt
                .setTransFlag(transactionBean.getStrTransFlag()) // strTransFlag
                .setEnterStation(transactionBean.getStrEntSite()) // strEntSite
                .setEnterTime(transactionBean.getStrEntTime()) // strEntTime
                .setExportStation(transactionBean.getStrExtSite()) // strExtSite
                .setExportTime(transactionBean.getStrExtTime()) // strExtTime
                .setTransAmount(transactionBean.getStrTransMoney()) // strTransMoney
                .setMonthlyAmount(transactionBean.getStrThisSum())
                .setMonthlyCount(transactionBean.getStrThisCount()) // strThisCount
                .setReserved(infoBean.getRfu()) // RFU
                .setFactor(infoBean.getFactor()) // 计算因子
                .setExpire(Long.toHexString(uuid).toUpperCase())
                .setConKey(infoBean.getConProKey())
                .build();

    }

    // 通过站点码查找站点名称
    private String lookupStationName(String siteCode) {
        // The default name survives only when the lookup throws, as with a null site code or one
        // shorter than four characters. A code absent from the map returns null from HashMap.get.
        String stationName = "未知站点";
        try {
            stationName = stationMap.get(siteCode.substring(0, 4));
        } catch (Exception ignore){}
        return stationName;
    }

    public void setAuthorizeToken(String usertoken) {
        String params = RequestParams.Builder.newInstance().put("token",usertoken).build();

        // Failure goes to the caller's getQRFailed. On success the code info is stored before
        // startBRTQRCode runs, so later QR builds read the new values.
        NetUtils.getInstance().getFactor("api/v2/order/third-acc/getKeyFactor", usertoken, params,
                new OnNetListener<CodeInfoBean>() {
                    @Override
                    public void onRequestFailed(int code, @NotNull String msg) {
                        authorizeTokenListener.getQRFailed(code,msg);
                    }

                    @Override
                    public void onRequestSuccess(CodeInfoBean codeInfoBean) {
                        CodeInfoStore.INSTANCE.saveCodeInfo(codeInfoBean);
                        startBRTQRCode();
                    }
                });

    }

    /**
     * Starts the peripheral, then branches on the stored mode: 1001 only restarts advertising,
     * 1002 restarts advertising and asks the caller for a token, 1003 only asks for a token, and
     * any other value does nothing more.
     */
    public void startBRTQRCode() {
        bleDevice.start();
        switch (CodeInfoStore.INSTANCE.getMode()) {
            case 1001:
                BlePeripheral.restartAdvertising(bleDevice);
                break;
            case 1002:
                BlePeripheral.restartAdvertising(bleDevice);
                // falls through: also asks for a new token
            case 1003:
                authorizeTokenListener.getAuthorizeToken();
                break;
        }
    }

    /**
     * Stops the peripheral only; the stored code info and the saved transaction remain.
     */
    public void stopBRTQRCode() {
        bleDevice.stop();
    }

    /**
     * Called once from the constructor; both objects are kept for the life of this instance.
     */
    private void initDevices() {
                bleDevice = buildDevice();
                dataProcessor = createDataProcessor();
    }

    private BleDataParser createDataProcessor() {
        return BleDataParser.builder()
                .setListener(dataProcessListener)
                .build();
    }

    /**
     * Turns peripheral visibility events into caller callbacks, building fresh QR content on every
     * visible event.
     */
    private OnQrCodeVisibleChangeListener qrCodeVisibleListener = new OnQrCodeVisibleChangeListener() {
        @Override
        public void onQrCodeVisible() {
            try {
                String qrCode = buildQrCodeContent();
                Logger2.info(TAG, "qrCode length: " + qrCode.length());
                // An empty string is reported as an error instead of being shown. The second
                // argument comes from resolveTransFlag, which reads the transaction store a second
                // time.
                if (qrCode.isEmpty()) {
                    qrCodeShowListener.onShowQrCodeError();
                } else {
                    qrCodeShowListener.onShowQrCode(qrCode, resolveTransFlag());
                }
            } catch (XMBRTQRCodeException e) {
                Logger2.error(TAG,"XMBRTQRCodeException " + e.toString());
                qrCodeShowListener.onShowQrCodeError();
            }
        }

        @Override
        public void onQrCodeInvisible() {
            // Hiding the code is reported through the same error callback as a failed build.
            qrCodeShowListener.onShowQrCodeError();
        }

        @Override
        public void onQrCodeShowDefault() {
            qrCodeShowListener.onQrCodeShowDefault();
        }
    };

    /**
     * Forwards each raw read to the parser; write completions and IO errors are ignored here.
     */
    private OnDeviceIOListener deviceIoListener = new OnDeviceIOListener() {
        @Override
        public void onPeripheralsRead(@NotNull byte[] msgReadBytes) {
            dataProcessor.onDataReceived(msgReadBytes);
        }

        @Override
        public void onPeripheralsWrite() {

        }

        @Override
        public void onIOError(int declared) {

        }
    };

    /**
     * Opens a new DataBaseManager on each call. It never returns null, because the manager
     * substitutes a default transaction when no row matches.
     */
    private TransactionBean loadTransaction(){
        DataBaseManager manager = new DataBaseManager(XMBRTLib.getContext());
        return manager.loadTransaction();
    }

    /**
     * Parser output: onSend writes reply bytes back to the peripheral, entry and exit go to
     * onPassesSuccess with direction 1 or 2, and BOM events are ignored.
     */
    private OnDataProcessListener dataProcessListener = new OnDataProcessListener() {
        @Override
        public void onSend(byte[] bytes) {
            bleDevice.sendData(bytes);
        }

        @Override
        public void onEnter(TransactionBean enterBean) {
            // The arguments are the station name, the raw entry site code, AgmNum, direction 1,
            // and the transaction time parsed as base 16, so "0000001E" gives 30. A null site,
            // AgmNum or time throws NullPointerException, and a time above 7FFFFFFF throws
            // NumberFormatException.
            gatePassesListener.onPassesSuccess(lookupStationName(enterBean.getStrEntSite()),Objects.requireNonNull(enterBean.getStrEntSite()),Objects.requireNonNull(enterBean.getStrAgmNum()),1,Integer.parseInt(Objects.requireNonNull(enterBean.getStrTransTime()),16),enterBean);
        }

        @Override
        public void onExit(TransactionBean exitBean) {
            // Same as onEnter, but with the exit site and direction 2.
            gatePassesListener.onPassesSuccess(lookupStationName(exitBean.getStrExtSite()),Objects.requireNonNull(exitBean.getStrExtSite()),Objects.requireNonNull(exitBean.getStrAgmNum()),2,Integer.parseInt(Objects.requireNonNull(exitBean.getStrTransTime()),16),exitBean);
        }

        @Override
        public void onBom(TransactionBean exitEnterBean) {

        }

        @Override
        public void onProcessError(int code) {
            // Parser error codes are forwarded unchanged.
            gatePassesListener.onPassesFailed(code);
        }
    };

    /**
     * Maps the stored flag "81" to 1, "41" to 2 and anything else to 0; with no saved row, the
     * default flag "81" yields 1. The assert runs only when assertions are enabled; otherwise a
     * null flag throws NullPointerException at the switch.
     */
    private int resolveTransFlag() {
        TransactionBean transactionBean = loadTransaction();
        String flag = transactionBean.getStrTransFlag();
        assert flag != null;
        switch (flag) {
            case "81":
                return 1;
            case "41":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Collects caller listeners; any listener not set stays null and is passed on as null.
     */
    public static class Builder {

        private OnBlueToothAdvertiseStateChangeListener blueToothAdvertiseStateChangeListener;
        private OnBlueToothStateChangeListener blueToothStateChangeListener;
        private OnDeviceSupportCheckListener deviceSupportCheckListener;
        private OnGetAuthorizeTokenListener getAuthorizeTokenListener;
        private OnQrCodeShowListener qrCodeShowListener;
        private OnGatePassesListener gatePassesListener;

        private Builder() {
        }

        public BRTQRCode build() {
            return new BRTQRCode(this);
        }

        public Builder setOnBlueToothAdvertiseStateChangeListener(OnBlueToothAdvertiseStateChangeListener listener) {
            this.blueToothAdvertiseStateChangeListener = listener;
            return this;
        }

        public Builder setOnBlueToothStateChangeListener(OnBlueToothStateChangeListener listener) {
            this.blueToothStateChangeListener = listener;
            return this;
        }

        public Builder setOnDeviceSupportCheckListener(OnDeviceSupportCheckListener listener) {
            this.deviceSupportCheckListener = listener;
            return this;
        }

        public Builder setOnQrCodeShowListener(OnQrCodeShowListener listener) {
            this.qrCodeShowListener = listener;
            return this;
        }

        public Builder setOnGatePassesListener(OnGatePassesListener listener) {
            this.gatePassesListener = listener;
            return this;
        }

        public Builder setOnGetAuthorizeTokenListener(OnGetAuthorizeTokenListener listener) {
            this.getAuthorizeTokenListener = listener;
            return this;
        }
    }

}
