/*
 * Runs a Bluetooth transit QR code flow for an Activity. openBlueTooth checks the params and asks
 * for storage permission. It then turns the screen brightness up and either binds
 * BlueToothService, passing the params as intent extras, or runs deviceCheck on a binder it
 * already has. The remaining public methods take Bluetooth, device-check and gate events as
 * integer codes or data. They log them, show alert dialogs, pass errors to the request listener
 * and forward state codes to the state listener. setMetroQrCodeInfo turns a DdhResponse into
 * MetroQrCodeInfo for the binder, and showQrCode decodes the received bytes into a Bitmap for the
 * bitmap listener.
 */
package com.torderix.yisdk.qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torderix.go.go.storage.ErrorCode;
import com.torderix.sdk.core.util.CallbackUtils;
import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.service.BlueToothService;

import app.metro.tracking.util.LogStrings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BlueToothQrHelper implements BlueToothQrView {

    private static final String logTag = BlueToothQrHelper.class.getSimpleName();
    /**
     * Checked for null before each use in openBlueTooth and setMetroQrCodeInfo, so calls made
     * before it is set are skipped without error.
     */
    private BlueToothService.MyBinder binder;
    private Activity activity;

    private ServiceConnection serviceConnection;

    /**
     * While this is true, openBlueTooth returns at once and does nothing.
     */
    private boolean busy;

    private BitmapListener bitmapListener;
    private boolean infoPending;
    private DdhCallback stateListener;
    private DdhLocationListener qrCodeLoader;
    /**
     * Makes OnCheckDevice launch the system enable-Bluetooth prompt at most once per helper
     * instance, because nothing in this class resets it.
     */
    private boolean enableRequested;
    private DdhRequestListener callback;

    /**
     * With no request listener set, the error is dropped without any trace.
     */
    private void notifyCallback(String errorcode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorcode, errorMsg);
        }
    }

    private void notifyBitmap(Bitmap qrcodeBitmap) {
        if (bitmapListener != null) {
            bitmapListener.onQrCodeBitmap(qrcodeBitmap);
        }
    }

    private static final void logInfo(String info) {
        LogStrings.logInfoPair("{DaDuHuiActivityHelper}  ", info);
    }

    /**
     * Each arg is joined with CallbackUtils.concat(arg, " | ") and appended after the method tag.
     * logMethodCall builds the same format and differs only in the tag text.
     */
    private void logCareCall(String method, String... args) {
        String argStr = "";
        if (CallbackUtils.isNotEmpty(args)) {
            for (String arg : args) {
                argStr = argStr + CallbackUtils.concat(arg, " | ");
            }
        }
        logInfo(
                String.format("<\u2606Care\u2606>  method[%s] called!!  ", method) + argStr);
    }

    private void logMethodCall(String method, String... args) {
        String argStr = "";
        if (CallbackUtils.isNotEmpty(args)) {
            for (String arg : args) {
                argStr = argStr + CallbackUtils.concat(arg, " | ");
            }
        }
        logInfo(
                String.format("<Not to mind>  method[%s] called!!  ", method) + argStr);
    }

    /**
     * 1.0F forces full brightness on this activity's window only, while -1.0F (no override)
     * returns the window to the system brightness setting.
     */
    private void setScreenBrightness(boolean bright) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = bright ? 1.0F : -1.0F;
        activity.getWindow().setAttributes(attributes);
        logMethodCall("setScreenBrightness");
    }

    /**
     * Both city and user mobile must be non-empty. Because city has a default in QrCodeParams,
     * user mobile is usually the field that decides the result.
     */
    private boolean isParamsValid(QrCodeParams params) {
        return CallbackUtils.isNotEmpty(params)
                && CallbackUtils.isAllNotEmpty(new String[]{params.getCity(), params.getUserMobile()});
    }

    /**
     * Unknown codes log the bare number set just above. Codes 5 and 7 also pop a dialog asking the
     * user to toggle Bluetooth. No code here reaches the request callback; every code is only
     * logged.
     */
    public void OnBlueToothAdvertiseStateChange(int state) {
        String result = LogStrings.concatStringInt("", state);
        switch (state) { //1:advertise  success  2:dara over 3:异常，没有广播实例  4 异常：启动一个正在蓝牙广播 5异常，蓝牙由于内部错误失败
            case 5:
                AlertDialog errDialog = new AlertDialog.Builder(activity).setMessage("蓝牙好像没有反应哦，请您关闭再打开蓝牙试试吧!").create();
                errDialog.show();
                result = "广播开启错误,由于内部错误失败";
                break;
            case 4:
                result = "广播开启错误,启动一个正在广播的广播";
                break;
            case 3:
                result = "广播开启错误,没有广播实例";
                break;
            case 2:
                result = "广播开启错误，数据大于31个字节";
                break;
            case 6:
                result = "广播开启错误,在这个平台上不支持此功能";
                break;
            case 1:
                result = "广播启动成功";
                break;
            case 7:
                AlertDialog eDialog = new AlertDialog.Builder(activity).setMessage("蓝牙好像没有反应哦，请您关闭再打开蓝牙试试吧").create();
                eDialog.show();
                result = "广播开启错误，特征值相关添加失败，或者服务添加失败";
                break;
            default:
                break;
        }
        logCareCall("OnBlueToothAdvertiseStateChange", result);
    }

    public void OnBlueToothQrCodeInVisible() {
        logMethodCall("OnBlueToothQrCodeInVisible");
    }

    public void OnBlueToothQrCodeShowDefault() {
        logMethodCall("OnBlueToothQrCodeShowDefault");
    }

    public void OnBlueToothQrCodeVisible() {
        logMethodCall("OnBlueToothQrCodeVisible");
    }

    public void OnBlueToothQrGetCodeError(String errorCode) {
        logCareCall("OnBlueToothQrGetCodeError", errorCode);
    }

    /**
     * States 1 and 3 dereference the public dialog field, so it must be assigned before those
     * states arrive. State 2 reports failure through notifyCallback and returns early, so
     * stateListener is not told and nothing is logged. All other states go to stateListener and
     * are then logged.
     */
    public void OnBlueToothStateChange(int state) {
        String result;
        switch (state) {
            case 1:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                result = "蓝牙打开成功";
                break;
            case 3:
                dialog.isShowing();
                result = "蓝牙关闭成功";
                break;
            case 2:
                notifyCallback(
                        ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                        "蓝牙打开失败，请重启蓝牙再试!");
                return;
            default:
                result = LogStrings.concatStringInt("", state);
                break;
        }

        if (CallbackUtils.isNotEmpty(stateListener)) {
            stateListener.onStateChange(state);
        }

        logCareCall("OnBlueToothAdvertiseStateChange", result);
    }

    /**
     * Steps 1 to 4 collapse into one validation-failure tag, and any other step is logged as its
     * number. Nothing is sent to the callback.
     */
    public void OnBlueToothTaskFail(int step) {
        String errMsg = LogStrings.concatStringInt("", step);
        // 校验相关步骤
        if (step == 1
                || step == 2
                || step == 3
                || step == 4) {
            errMsg = "BLUE_TOOTH_TASK_CMD_33_VALIDATE_FAIL";
        }
        logCareCall("OnBlueToothTaskFail", errMsg);
    }

    /**
     * Results 1, 2, 4 and 5 are unsupported-device cases reported with CREATE_OFFLINECODE_FAIL,
     * and 0 only logs. Result 6 is passed to stateListener as the raw code.
     */
    public void OnCheckDevice(int result) {
        String resultDescription = LogStrings.concatStringInt("", result);
        switch (result) {
            case 1:
                notifyCallback(
                        ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                        "Android5.0以下版本无法体验乘车功能\n请您升级系统版本后再试。");
                resultDescription = "版本不支持  必须5.0及以上";
                break;
            case 5:
                notifyCallback(
                        ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                        "非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                resultDescription = "设备不支持低功耗蓝牙从模式";
                break;
            case 2:
                notifyCallback(
                        ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                        "非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                resultDescription = "设备没有蓝牙模块";
                break;
            case 3:
                if (!enableRequested) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE); //提示打开蓝牙的请求
                    // The enable result goes to the activity's onActivityResult with request code
                    // 1, not to this helper, so the device check is not rerun from here.
                    activity.startActivityForResult(enableIntent, 1);
                    enableRequested = true;
                }
                resultDescription = "蓝牙没有打开";
                break;
            case 4:
                notifyCallback(
                        ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(),
                        "非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                resultDescription = "设备不支持低功耗蓝牙";
                break;
            case 0:
                resultDescription = "设备支持";
                break;
            case 6:
                if (CallbackUtils.isNotEmpty(stateListener)) {
                    stateListener.onStateChange(result);
                }
                resultDescription = "NFC必须关闭";
                break;
            default:
                break;
        }
        logCareCall("OnCheckDevice", resultDescription);
    }

    @SuppressLint("MissingPermission")
    public void OpenDoorSuccess(String stationName, String cardType, int stationType,
                                String stationNo, String gateNo, int inOrOut,
                                boolean isBom, Date time) {
        logCareCall("OpenDoorSuccess",
                "stationName",
                stationName,
                ", cardType",
                cardType,
                ", stationType",
                LogStrings.concatIntString(stationType, ""),
                ", stationNo",
                LogStrings.concatPairPlain(stationNo, ""),
                ", gateNo",
                LogStrings.concatPairPlain(gateNo, ""),
                ", inOrOut",
                LogStrings.concatIntString(inOrOut, ""),
                ", isBom",
                isBom + "");

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // inOrOut 1 gives the entry title, and every other value gives the exit title.
        builder.setTitle(inOrOut == 1 ? "成功进站" : "成功出站");
        StringBuilder sb = LogStrings.newBuilderPair("站点:", stationName);
        LogStrings.appendFourStrings(sb,
                isBom ? "(BOM补)" : "",
                "\n站点编号:",
                stationNo,
                " 闸机编号:");
        sb.append(gateNo);
        sb.append("\n" + formatter.format(time));
        sb.append("\n卡类型:" + cardType);
        builder.setMessage(sb.toString()).show();
        // vibrator is assigned only in openBlueTooth, so that call must happen before this one.
        // The pattern waits 100 ms and vibrates 400 ms, twice, and -1 means it does not repeat.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);   //震动提示
        }
    }

    private Vibrator vibrator;
    /**
     * Public so the caller can supply it; OnBlueToothStateChange dismisses it when Bluetooth turns
     * on.
     */
    public AlertDialog dialog;

    public void openBlueTooth(QrCodeParams params) {
        // This lookup runs before the busy check, so the null check below only retries when this
        // lookup returned null.
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (busy) {
            return;
        }

        if (!isParamsValid(params)) {
            ErrorCode errorCode = ErrorCode.PARAMETER_ERROR;
            notifyCallback(errorCode.getCode(), errorCode.getMessage());
            return;
        }

        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }

        // 0 equals PackageManager.PERMISSION_GRANTED. When permission is missing, the request is
        // sent and nothing is bound, so openBlueTooth or reopenBlueTooth must be called again
        // after the user grants it.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        } else {
            busy = false;
            setScreenBrightness(true);

            // isBind is a static flag on the service. On the first call, BIND_AUTO_CREATE creates
            // the service with these extras. Later calls send no new params and only run
            // deviceCheck on the existing binder.
            if (!BlueToothService.isBind) {
                Intent bindIntent = new Intent(activity, BlueToothService.class);
                bindIntent.putExtra("isRefreshFromServer", params.isRefreshFromServer());
                bindIntent.putExtra("city", params.getCity());
                bindIntent.putExtra("qrcode_path", params.getQrcodePath());
                bindIntent.putExtra("user_mobile", params.getUserMobile());
                bindIntent.putExtra("pay_type", params.getPayType());

                activity.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                if (binder != null) {
                    binder.deviceCheck();
                }
            }
        }
    }

    @Override
    public void setMetroQrCodeInfo(DdhResponse entity) {
        MetroQrCodeInfo metroQrCodeInfo = null;
        if (CallbackUtils.isNotEmpty(entity)) {
            metroQrCodeInfo = new MetroQrCodeInfo();
            metroQrCodeInfo.setBluetoothAddress(entity.bluetoothAddress + "0");
            metroQrCodeInfo.setCardMac(entity.cardMac);
            metroQrCodeInfo.setProcessDataMac(entity.processDataMac);
            metroQrCodeInfo.setCardType(entity.cardType);

            metroQrCodeInfo.setCertCode(entity.certCode);
            // parseInt throws NumberFormatException when qrInterval is null or not a decimal
            // integer, before infoPending is cleared or the binder is reached.
            metroQrCodeInfo.setQrInterval(Integer.parseInt(entity.qrInterval));
            metroQrCodeInfo.setFactor(entity.factor);
            metroQrCodeInfo.setLocation("ffff");
            metroQrCodeInfo.setOperatorOS((byte) 0);
            metroQrCodeInfo.setProcessKey(entity.processKey);
            metroQrCodeInfo.setUserToken(entity.userToken);

        }

        // Cleared whether or not a binder exists to take the info.
        infoPending = false;
        if (binder != null) {
            binder.setMetroQrCodeInfo(metroQrCodeInfo);
        }
    }

    @Override
    public void reopenBlueTooth(QrCodeParams params) {
        // Goes through the same busy, validation and permission gates as a first open.
        openBlueTooth(params);
    }

    public void createQrCodeError() {
        logMethodCall("createQrCodeError");
        AlertDialog execptionDialog =
                new AlertDialog.Builder(activity).setMessage("二维码生成失败").create();
        execptionDialog.show();
        notifyCallback(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "二维码生成失败");
    }

    public void getQrCode(int cardType) {
        // The loader gets null, and qrCodeLoader has no null check here.
        qrCodeLoader.loadQrCode(null);
    }

    public void onGetQrCodeLoaingDismiss() {
        logMethodCall("onGetQrCodeLoaingDismiss");
    }

    public void onGetQrCodeLoaingShow() {
        logMethodCall("onGetQrCodeLoaingShow");
    }

    public void phoneTimeValidateError() {
        logMethodCall("phoneTimeValidateError");
        // The positive button opens the system date settings screen so the user can correct the
        // clock.
        AlertDialog errDialog = new AlertDialog.Builder(activity).setMessage("您的手机时间好像不太对哦，请校准手机时间后再试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent time = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);//进入手机日期设置界面
                BlueToothQrHelper.this.activity.startActivity(time);

            }
        }).create();
        errDialog.show();
    }

    public void showQrCode(byte[] data, int scrTimes) {
        logCareCall("showQrCode", LogStrings.concatIntString(scrTimes, ""));

        // data must be non-null because its length is read. If the bytes cannot be decoded,
        // BitmapFactory returns null, and that null is forwarded to the listener.
        Bitmap qrBit = BitmapFactory.decodeByteArray(data, 0, data.length);
        notifyBitmap(qrBit);
    }
}
