/*
 * Lets script running in a WebView call into the app: each @JavascriptInterface method either
 * answers at once with a string or int, or wraps the request in an action object and passes it to
 * the JsObjProvider through onAction, so the host screen can do the work and later reply to the
 * page using the callback names it was given. Signing, verifying and encryption go to SignManager,
 * CertCache and RsaUtil, key-value storage goes to PreferenceStore, and screen, dialer, settings
 * and new-page requests act on the host Activity. Some state lasts between calls: the tag the page
 * registers, the native callback name, and a current id that native code sets and
 * nativeCallWebView attaches to each JsTagEvent. Bridge methods run on a WebView background
 * thread, so window changes are posted with runOnUiThread.
 */
package com.torderix.yisdk.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import app.metro.tracking.util.LogStrings;

import com.torderix.lib.core.AccessIdManager;
import com.torderix.lib.core.SessionManager;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.cert.auth.CertCache;
import com.torderix.lib.core.storage.AppInfo;
import com.torderix.session.storage.PreferenceStore;
import com.torderix.lib.core.util.FileUtils;
import com.torderix.lib.core.util.NetworkUtils;
import com.torderix.sdk.core.check.ParamChecker;
import com.torderix.lib.core.util.ScreenUtils2;
import com.torderix.lib.core.util.UserIdMapper;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.go.go.sign.DeviceUtils;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.RsaUtil;
import com.torderix.sdk.core.util.ToastUtil;
import com.torderix.lib.core.helper.json.JsonNode;
import com.torderix.session.util.json.JsonParser;
import com.torderix.lib.core.helper.json.JsonReader;
import com.torderix.lib.core.helper.log.LogUtils;
import com.torderix.sdk.core.util.result.ResultPair;
import com.torderix.yisdk.SdkConfig;
import com.torderix.yisdk.SignManager;
import com.torderix.yisdk.webview.common.JsObjProvider;
import com.torderix.yisdk.webview.common.action.AccessIdAction;
import com.torderix.yisdk.webview.common.action.AuthInfoAction;
import com.torderix.yisdk.webview.common.action.CityListAction;
import com.torderix.yisdk.webview.common.action.CreateUserAction;
import com.torderix.yisdk.webview.common.action.DdhQrCodeAction;
import com.torderix.yisdk.webview.common.action.HeaderButtonAction;
import com.torderix.yisdk.webview.common.action.JsTagEvent;
import com.torderix.yisdk.webview.common.action.LightRestoreAction;
import com.torderix.yisdk.webview.common.action.LocationPermissionEvent;
import com.torderix.yisdk.webview.common.action.LocationRequestEvent;
import com.torderix.yisdk.webview.common.action.NavigationEvent;
import com.torderix.yisdk.webview.common.action.TitleAction;

import java.util.HashMap;
import java.util.Map;

public class BwtJsObj {
    private static final String TAG = "Webview BwtJsObj";

    private static final String HP_CURRENT_LAT = "hp_current_lat";
    private static final String HP_CURRENT_LON = "hp_current_lon";
    private static final String HP_CURRENT_ADDRESS = "hp_current_address";

    public static final int REQ_CAODE_CASHIER_PAY = 1099;
    public static final int REQ_CODE_QR_SCAN = 1225;
    public static final int REQ_CAODE_PARKING_PAY = 1226;
    private String SP_SITE_DETAILS_RESULT = "sp_sitedetails_result";
    private String SP_SITE_DETAILS = "sp_site_details";
    /**
     * Serializes the small string maps built in getAppInfo, getDeviceInfo and getConstant into the
     * JSON text returned to the page.
     */
    private JsonParser mGson;
    /**
     * Receives every request that needs the host screen. Each dispatch checks it for null first,
     * so with no listener those requests are dropped without error. setWebviewCallback can replace
     * it.
     */
    private JsObjProvider mWebviewCallback;
    /**
     * Supplies the package name, the context for device id and network checks, and the window for
     * brightness and keep-screen-on changes. It also starts every Intent here, and closeWebView
     * finishes it.
     */
    private Activity mActivity;
    /**
     * 网页注册的标签
     */
    private String mJsObjTag;
    /**
     * Defaults to 0 until setCurrentId is called. nativeCallWebView copies the value at call time
     * into each JsTagEvent.
     */
    private long mCurrentId;
    /**
     * Null until the page calls setNativeCallBack. Native code reads it back through
     * getNativeCallBack.
     */
    private String mNativeCallBack;
    private String mRouterCallBack;

    public BwtJsObj(Activity activity, JsObjProvider listener) {
        this.mActivity = activity;
        this.mWebviewCallback = listener;
        mGson = new JsonParser();
    }

    /**
     * All bridge logging passes through here with the fixed "BwtJsObj: " prefix.
     */
    private static void log(String msg) {
        LogStrings.logInfoPair("BwtJsObj: ", msg);
    }

    private static void logwithMethodName(String methodName, String msg) {
        // For example, logwithMethodName("getNFCStatus", "1") logs "[method:getNFCStatus]:1" after
        // the prefix.
        String logMsg = String.format("[method:%s]:%s", methodName, msg);
        log(logMsg);
    }


    /**
     * 签名
     */
    @JavascriptInterface
    public String cgyxSign(String userId, String originStr, String timestamp, String nonce, String version, String sequence, String signType, String newTimestamp) {
        logwithMethodName("cgyxSign", CallbackUtils.concat("userId:", userId, ", bodyStr:", originStr, ", timestamp:", timestamp, ", nonce:", nonce, ", version:", version, ", sequence:", sequence, ", signType:", signType, ", random:", newTimestamp));
        // All eight values go unchanged to the SignManager singleton, and its string is returned
        // to the page as is.
        String result = SignManager.getInstance().sign(userId, originStr, timestamp, nonce, version, sequence, signType, newTimestamp);
        logwithMethodName("cgyxSign-result:", result);
        return result;
    }

    @JavascriptInterface
    public String encryptRandom(String userId, String originStr) {
        ResultPair<String, String> resultPair;
        // Each failure path gives an empty value plus a reason. Only the value reaches the page,
        // so "" means failure and the reason appears only in the log below.
        if (!CallbackUtils.allNotNull(new String[]{userId, originStr})) {
            resultPair = new ResultPair<>("", "request params is null");
        } else {
            // The session config is looked up per user. If no session is cached for this userId,
            // the result is "".
            ConfigInfo configInfo = CertCache.getInstance().getSession(userId);
            if (CallbackUtils.isNull(configInfo)) {
                resultPair = new ResultPair<>("", "this user's SessionAuthResult  is null");
            }
            else {
                String publicKey = configInfo.getPublicKey();
                if (ParamChecker.isEmpty(publicKey)) {
                    resultPair = new ResultPair<>("", "this user's SessionAuthResult -- publickey   is null");
                }
                else {
                    // Uses the per-user session public key, unlike rsaEncryptByPublicKey, which
                    // uses the app-level key from AppInfo.
                    String rsaResult = RsaUtil.encrypt(originStr, publicKey);
                    resultPair = new ResultPair<>(rsaResult, "encryptRandom success!");
                }
            }
        }
        String logMsg = CallbackUtils.concat("userId:", userId, ", result:", resultPair.value, ",reason:", resultPair.reason);
        logwithMethodName("encryptRandom", logMsg);
        return resultPair.value;
    }

    @JavascriptInterface
    public String getPublicSecret(String userId) {
        // The page gets "" rather than null when no session is cached or its key is empty, so
        // script can test the result as a string.
        ConfigInfo configInfo = CertCache.getInstance().getSession(userId);

        String publicKey = "";
        if (!CallbackUtils.isNull(configInfo)) {
            publicKey = configInfo.getPublicKey();
            if (ParamChecker.isEmpty(publicKey)) {
                publicKey = "";
            }

        }
        String logMsg = LogStrings.concatFourParts("userId:", userId, ",return  result: ", publicKey);
        logwithMethodName("getPublicSecret", logMsg);

        return publicKey;
    }

    @JavascriptInterface
    public String cgyxSignWithPlatFormPublicKey(String userId, String originStr, String timestamp, String nonce, String version, String sequence, String signType, String newTimestamp) {
        logwithMethodName("cgyxSignWithPlatFormPublicKey", CallbackUtils.concat("userId:", userId, ", bodyStr:", originStr, ", timestamp:", timestamp, ", nonce:", nonce, ", version:", version, ", sequence:", sequence, ", signType:", signType, ", random:", newTimestamp));
        // Same inputs as cgyxSign, but signs through signWithPlatformPublicKey. Its result is
        // logged under the "cgyxSign-result:" tag, so both methods' results appear under one
        // label.
        String result = SignManager.getInstance().signWithPlatformPublicKey(userId, originStr, timestamp, nonce, version, sequence, signType, newTimestamp);

        logwithMethodName("cgyxSign-result:", result);
        return result;
    }



    /**
     * 验签
     */
    @JavascriptInterface
    public int cgyxVerify(String userId, String originStr, String timestamp, String nonce, String version, String sequence, String signType) {
        boolean result = SignManager.getInstance().verify(userId, originStr, timestamp, nonce, version, sequence, signType);
        // The boolean is mapped to 1 for verified and 0 otherwise, because the bridge method
        // returns an int.
        int resultInt = result ? 1 : 0;
        logwithMethodName("cgyxVerify", LogStrings.concatIntString(resultInt, ""));
        return resultInt;
    }

    /**
     * 只清除native 的storage
     */
    @JavascriptInterface
    public void clearNativeStorage() {
        logwithMethodName("clearNativeStorage", "");
        // Clears only PreferenceStore, which backs nativeGetStorage and nativeSetStorage. The
        // session cache is left alone.
        PreferenceStore.clearAll();
    }

    /**
     * 清除SDK的所有缓存数据
     */
    @JavascriptInterface
    public void clearSDKCache() {
        logwithMethodName("clearSDKCache", "");
        // Clears the SessionManager cache, the same call sessionAuthInvalid makes.
        SessionManager.getInstance().clearCache();
    }

    @JavascriptInterface
    public void closeWebView() {
        // Ends the host Activity, which closes this page with it.
        mActivity.finish();
    }


    /**
     * 获取AccessId
     */
    @JavascriptInterface
    public String getAccessId(String jsTag, String uniqueKey) {
        // The log labels jsTag as userId and uniqueKey as activeId.
        logwithMethodName("getAccessId", CallbackUtils.concat("userId:", jsTag, ", activeId:", uniqueKey));
        // The runnable asks the host for the id through an AccessIdAction. Whether and when it
        // runs is up to AccessIdManager, while this method returns at once whatever getAccessId
        // gives back.
        Runnable runnable = () -> {
            if (mWebviewCallback != null) {
                logwithMethodName("getAccessId-do-Callback", CallbackUtils.concat("userId:", jsTag, ", activeId:", uniqueKey));
                mWebviewCallback.onAction(new AccessIdAction(jsTag, uniqueKey));
            }
        };

        return AccessIdManager.getInstance().getAccessId(jsTag, runnable);

    }

    @JavascriptInterface
    public String getAppInfo() {
        // Builds a three-key map: a fixed appVersion of "0200", the package name as bundleId, and
        // AppInfo's appId. It is serialized once for the log and again for the return value.
        Map<String, String> map = LogStrings.singleEntryMap("appVersion", "0200");
        map.put("bundleId", mActivity.getPackageName());
        map.put("appId", AppInfo.getAppId());
        logwithMethodName("getAppInfo", mGson.toJson(map));
        return mGson.toJson(map);
    }

    @JavascriptInterface
    public String getBluetoothStatus() {

        // Reports "1" or "0" as a string, while isNetWorkConnect and cgyxVerify report ints.
        String result = Logger2.isBluetoothEnabled() ? "1" : "0";
        logwithMethodName("getBluetoothStatus", result);
        return result;
    }

    /**
     * 获取城市信息
     */
    @JavascriptInterface
    public String getCityInfo() {
        logwithMethodName("getCityInfo", "Not Implemented method");
        return null;
    }

    /**
     * 获取支持城市列表
     */
    @JavascriptInterface
    public void getCityList(String jsTag, String successCallBack, String failCallBack) {
        logwithMethodName("getCityList", CallbackUtils.concat("userId:", jsTag, ", successCallBack:", successCallBack, ", failCallBack:", failCallBack));
        if (mWebviewCallback != null) {
            // The callback names travel inside the CityListAction, so the host can answer the page
            // once the list is ready.
            mWebviewCallback.onAction(new CityListAction(jsTag, successCallBack, failCallBack));
        }
    }

    @JavascriptInterface
    public String getConstant() {
        Map<String, String> map = new HashMap<>();
        // Only one key is exposed: the H5 server address taken from SdkConfig.
        map.put("H5PlatFormServer", SdkConfig.getInstance().getH5Server());
        String result = mGson.toJson(map);
        logwithMethodName("getConstant", result);
        return result;
    }

    @JavascriptInterface
    @Deprecated
    public void getCoordinates() {
        logwithMethodName("getCoordinates", "");
        if (mWebviewCallback != null) {
            // Sends the same LocationRequestEvent as positionCity.
            mWebviewCallback.onAction(new LocationRequestEvent());
        }
    }

    @JavascriptInterface
    public void getDDHQrCode(String userId, String outTicketNo, String qrCodeType, String params, String sign, String successCallback, String failCallback) {
        // The log labels differ from the parameter names, for example outTicketNo appears as
        // payType and params as city. Search logs by these labels.
        logwithMethodName("getDDHQrCode", CallbackUtils.concat("metroUid:",userId,", payType:",outTicketNo,", type:",qrCodeType,", city:",params,", merchinatId:",sign));

        if (mWebviewCallback != null) {
            // All seven arguments, including both callback names, are forwarded in order for the
            // host to handle.
            mWebviewCallback.onAction(new DdhQrCodeAction(userId, outTicketNo, qrCodeType, params, sign, successCallback, failCallback));
        }
    }

    @JavascriptInterface
    public String getDeviceId() {
        // This id comes from FileUtils, while the deviceId field in getDeviceInfo comes from
        // DeviceUtils.
        String result = FileUtils.getDeviceId(mActivity);
        logwithMethodName("getDeviceId", result);
        return result;
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        // sdkVersion "2.0.0" and deviceType "Android" are fixed. systemVersion is the API level as
        // text, for example "33", and bundleId is the package name.
        Map<String, String> map = LogStrings.twoEntryMap("sdkVersion", "2.0.0", "deviceType", "Android");
        map.put("systemVersion", "" + Build.VERSION.SDK_INT);
        map.put("deviceId", DeviceUtils.getDeviceId(mActivity));
        map.put("bundleId", mActivity.getPackageName());
        logwithMethodName("getDeviceInfo", mGson.toJson(map));
        return mGson.toJson(map);
    }

    /**
     * Native-only getter, not callable from the page. It returns the tag from the most recent
     * webViewSignUp, or null before the first one.
     */
    public String getJsObjTag() {
        return mJsObjTag;
    }

    @JavascriptInterface
    public String getNFCStatus() {
        // Same "1"/"0" string form as getBluetoothStatus.
        String result = Logger2.isNfcEnabled() ? "1" : "0";
        logwithMethodName("getNFCStatus", result);
        return result;
    }

    /**
     * 获取接口的回调NativeCallback参数的值
     */
    public String getNativeCallBack() {
        return mNativeCallBack;
    }

    @JavascriptInterface
    public void getPositionStatus() {
        logwithMethodName("getPositionStatus", "");
        if (mWebviewCallback != null) {
            // No status is returned here. The host receives a LocationPermissionEvent and answers
            // the page itself.
            mWebviewCallback.onAction(new LocationPermissionEvent());
        }
    }

    @JavascriptInterface
    public void getQrCode(String serviceScope, String userId, String mapSource, String cityId, String tradeNo, String successCallback, String failCallback) {
        logwithMethodName("getQrCode", CallbackUtils.concat("userId:", userId,", cardId:",mapSource,", serviceScope:", serviceScope,", successCallBack:", successCallback,", failCallBack:", failCallback));
        // Writes a debug line with userId, mapSource, serviceScope, cityId and tradeNo, separated
        // by spaces.
        StringBuilder builder = LogStrings.newBuilder("getQrCode-->", userId, " ", mapSource, " ");
        LogStrings.appendAll(builder, serviceScope, " ", cityId, " ");
        LogUtils.debug(TAG, builder.append(tradeNo).toString());

        if (mWebviewCallback != null) {
            // The NavigationEvent receives the arguments in declaration order, with serviceScope
            // first and the two callback names last.
            mWebviewCallback.onAction(new NavigationEvent(serviceScope, userId, mapSource, cityId, tradeNo, successCallback, failCallback));
        }

    }

    /**
     * 获取路由跳转回调参数的值
     */
    public String getRouterCallBack() {
        return mRouterCallBack;
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        logwithMethodName("getUserInfo", "Not Implemented method");
        return null;
    }

    @JavascriptInterface
    public int isNetWorkConnect() {
        // Returns 1 if NetworkUtils reports a connection and 0 otherwise.
        int result = NetworkUtils.isConnected(mActivity) ? 1 : 0;
        logwithMethodName("isNetWorkConnect", LogStrings.concatIntString(result, ""));
        return result;
    }

    /**
     * 最大化亮度
     */
    @JavascriptInterface
    public void lightMaximum() {
        logwithMethodName("lightMaximum", "");
        // The brightness change is posted to the UI thread because bridge calls arrive on a
        // background thread. ScreenUtils2 receives 255.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScreenUtils2.setBrightness(mActivity, 255);
            }
        });
    }

    /*************************
     * 恢复亮度                *
     *************************/
    @JavascriptInterface
    public void lightRestore() {
        logwithMethodName("lightRestore", "");
        if (mWebviewCallback != null) {
            // Restoring brightness is left to the host through LightRestoreAction rather than done
            // here.
            mWebviewCallback.onAction(new LightRestoreAction());
        }
    }

    /************************
     * native打开打电话页面    *
     ************************/
    @JavascriptInterface
    public void nativeCallPhone(String phone) {
        logwithMethodName("nativeCallPhone", phone);
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
        // example, "12345" becomes the URI "tel:12345".
        intent.setData(Uri.parse("tel:" + phone));
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void nativeCallWebView(final String json) {
        LogUtils.debug(TAG, "nativeCallWebView-->json " + json);
        JsonReader reader = new JsonReader();
        // The input must be a JSON object, for example
        // {"tag":"home","functionName":"refresh","params":"{}"}. When parsing yields no object,
        // the method returns without dispatching.
        JsonNode jsonRoot = reader.parse(json).getAsObject();
        if (jsonRoot == null) {
            return;
        }
        String tagName = jsonRoot.get("tag").getAsString();
        String functionName = jsonRoot.get("functionName").getAsString();
        String params = jsonRoot.get("params").getAsString();
        // The event carries the three string fields plus mCurrentId as set most recently by
        // setCurrentId.
        JsTagEvent actionEvent = new JsTagEvent(tagName, functionName, params, mCurrentId);
        if (mWebviewCallback != null)
            mWebviewCallback.onAction(actionEvent);
    }

    /**
     * NativeStorage里获取key对应的value
     */
    @JavascriptInterface
    public String nativeGetStorage(String key) {

        String value = "";
        // A null or empty key returns "" without reading the store.
        if (!TextUtils.isEmpty(key)) {
            value = PreferenceStore.getValueForKey(key);
        }

        logwithMethodName("nativeGetStorage", String.format(" {key:%s, value:%s}", key, value));

        return value;
    }

    /*********************************
     * 扫一扫                          *
     *********************************/
    @JavascriptInterface
    public void nativeScan(String params, String callBack) {
        logwithMethodName("nativeScan", "Not Implemented method");
    }

    /**
     * 选取相册图片
     */
    @JavascriptInterface
    public void nativeSelectPic(String params, String callBack) {
        logwithMethodName("nativeSelectPic", "Not Implemented method");
    }

    /**
     * NativeStorage里设置Key对应的value
     *
     * @param json
     */
    @JavascriptInterface
    public void nativeSetStorage(String json) {
        logwithMethodName("nativeSetStorage", json);

        JsonReader reader = new JsonReader();
        // Expects an object such as {"key":"token","value":"abc"}. When parsing yields no object,
        // nothing is stored.
        JsonNode jsonRoot = reader.parse(json).getAsObject();
        if (jsonRoot == null) {
            return;
        }
        String key = jsonRoot.get("key").getAsString();
        String value = jsonRoot.get("value").getAsString();

        // An empty key is ignored, and the value is stored as read from the JSON.
        if (!TextUtils.isEmpty(key)) {
            PreferenceStore.storeValue(key, value);
        }
    }

    @JavascriptInterface
    public boolean nativeVerifySign(String data) {
        logwithMethodName("nativeVerifySign", "Not Implemented method");
        return false;
    }


    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @JavascriptInterface
    public void openForCreateUser(String jsTag) {
        logwithMethodName("openForCreateUser", jsTag);
        if (mWebviewCallback != null) {
            // The one-argument form passes "" as the open city id. The two-argument overload below
            // passes the caller's value.
            mWebviewCallback.onAction(new CreateUserAction(jsTag, ""));
        }
    }

    @JavascriptInterface
    public void openForCreateUser(String jsTag, String openCityId) {
        logwithMethodName("openForCreateUser V2", CallbackUtils.concat("userId:", jsTag, ", openCityId:", openCityId));
        if (mWebviewCallback != null) {
            mWebviewCallback.onAction(new CreateUserAction(jsTag, openCityId));
        }
    }

    @JavascriptInterface
    public void openNewWebview(String url) {
        logwithMethodName("openNewWebview", url);
        if (!TextUtils.isEmpty(url)) {
            // Starts BwtQrCodeWebviewActivity with extras "url" and "action" = 1. An empty or null
            // url opens nothing.
            Intent intent = new Intent(mActivity, BwtQrCodeWebviewActivity.class);
            // 传递参数
            intent.putExtra("url", url);
            intent.putExtra("action", 1);
            mActivity.startActivity(intent);

        }
    }

    @JavascriptInterface
    public void openSettingPage() {
        // Does nothing when CallbackUtils.isAlive reports the Activity as no longer usable.
        if (!CallbackUtils.isAlive(mActivity)) {
            return;
        }
        mActivity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    // String pageCode 跳转的目标代码标识符, wifi:跳转到wifi页面setting:跳转到Android系统setting页面

    /**
     * 系统功能页 跳转
     */
    @JavascriptInterface
    public void openSysPage(String json) {
        LogUtils.debug(TAG, "openSysPage-->json " + json);
        JsonReader reader = new JsonReader();
        JsonNode jsonRoot = reader.parse(json).getAsObject();
        if (jsonRoot == null) {
            return;
        }
        // Only the "setting" and "wifi" page codes act. An empty code, or any other value, returns
        // without opening anything.
        String pageCode = jsonRoot.get("pageCode").getAsString();
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }
        switch (pageCode) {
            case "setting":
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                mActivity.startActivity(intent);
                break;
            case "wifi":
                // Wi-Fi goes through openWifiSetting, which falls back to the general settings
                // screen.
                openWifiSetting(mActivity);
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void openUrlInThirdParty(String url) {
        LogUtils.debug(TAG, "openUrlInThirdParty-->url " + url);
        if (!TextUtils.isEmpty(url)) {
            // FileUtils.openUrl opens the link outside this WebView. Empty or null urls are
            // skipped.
            FileUtils.openUrl(mActivity, url);
        }
    }

    @JavascriptInterface
    public void openWifiSetting(Activity activity) {
        // Tries the Wi-Fi settings screen first. Any exception from starting it switches to the
        // general settings screen, whose own start is not wrapped in a try.
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            // 无法打开无线设置界面时，打开系统设置界面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
    }

    /**
     * 根据定位完成城市选择
     */
    @JavascriptInterface
    public void positionCity() {
        logwithMethodName("positionCity", "");
        if (mWebviewCallback != null) {
            // Sends the same LocationRequestEvent as getCoordinates. The host performs the
            // location lookup.
            mWebviewCallback.onAction(new LocationRequestEvent());
        }
    }

    @JavascriptInterface
    public String rsaEncryptByPublicKey(String data) {
        // Encrypts with the app-level public key from AppInfo, so no userId or session is needed.
        String result = RsaUtil.encrypt(data, AppInfo.getPublicKey());
        logwithMethodName("rsaEncryptByPublicKey", result);
        return result;
    }

    /**
     * 调用SDK获取授权信息，外部H5（是否登录、首页、个人中心...）
     */
    @JavascriptInterface
    public void sendDDHAuthInfo(String sdkAuthResult) {
        // One null test sets both fields: null input gives code "0001" with the failure message,
        // and anything else gives "0000" with the success message.
        String code = CallbackUtils.isNull(sdkAuthResult) ? "0001" : "0000";
        String msg = CallbackUtils.isNull(sdkAuthResult) ? "\u6388\u6743\u4fe1\u606f\u83b7\u53d6\u5931\u8d25!" : "\u83b7\u53d6\u5230\u6388\u6743\u4fe1\u606f";
        logwithMethodName("sendDDHAuthInfo", LogStrings.concatPairPlain("", sdkAuthResult));
        logwithMethodName("sendDDHAuthInfo", CallbackUtils.concat("code:", code, ", msg:", msg, ", authResult:", JsonUtils.format(sdkAuthResult)));

        if (mWebviewCallback != null) {
            // The host receives the raw auth string together with the code and message.
            mWebviewCallback.onAction(new AuthInfoAction(code, msg, sdkAuthResult));
        }
    }

    /**
     * 获取授权信息
     */
    @JavascriptInterface
    public void sessionAuth(String userId, String cityId, String successCallBack, String failCallBack) {
        logwithMethodName("sessionAuth", CallbackUtils.concat("userId:", userId, ", cityId:", cityId, ", " +
            "successCallBack:", successCallBack, ", failCallBack:", failCallBack));
        LogUtils.debug(TAG, "getSdkAuth-->" + userId + " " + cityId);
        if (mWebviewCallback != null) {
            // Reuses AccessIdAction through its four-argument form, passing cityId and both
            // callback names. getAccessId uses the two-argument form.
            mWebviewCallback.onAction(new AccessIdAction(userId, cityId, successCallBack, failCallBack));
        }
    }

    /**
     * 清除授权信息
     */
    @JavascriptInterface
    public void sessionAuthInvalid() {
        logwithMethodName("sessionAuthInvalid", "");
        // Clears the same SessionManager cache as clearSDKCache.
        SessionManager.getInstance().clearCache();
    }

    /**
     * Native-only setter. The value is copied into each JsTagEvent built after this call.
     */
    public void setCurrentId(long id) {
        this.mCurrentId = id;
    }

    @JavascriptInterface
    public void setHeaderBtn(String text, String functionName, String params) {
        logwithMethodName("setHeaderBtn", CallbackUtils.concat("btnText:", text,",functionName:", functionName, ",params:", params));
        // Every call also shows a toast with the button text, function name and params.
        ToastUtil.show(LogStrings.newBuilder("-->setHeaderBtn:", text, " ", functionName, " ").append(params).toString());
        if (mWebviewCallback != null) {
            // Text buttons use the three-argument HeaderButtonAction. The image variant below
            // passes "" as text and the image url as a fourth argument.
            mWebviewCallback.onAction(new HeaderButtonAction(text, functionName, params));
        }
    }

    @JavascriptInterface
    public void setHeaderRightImageBtn(String imgurl, String functionName, String params) {
        logwithMethodName("setHeaderRightImageBtn", CallbackUtils.concat("imageUrl:", imgurl, ",functionName:", functionName, ",params:", params));
        // The toast uses the same "-->setHeaderBtn:" prefix as the text variant, with the image
        // url in place of the text.
        ToastUtil.show(LogStrings.newBuilder("-->setHeaderBtn:", imgurl, " ", functionName, " ").append(params).toString());
        if (mWebviewCallback != null) {
            mWebviewCallback.onAction(new HeaderButtonAction("", functionName, params, imgurl));
        }
    }

    @JavascriptInterface
    public void setNativeCallBack(String callBack) {
        LogUtils.debug(TAG, "setNativeCallBack--> " + callBack);
        // Later calls overwrite the stored name. The host reads it through getNativeCallBack.
        this.mNativeCallBack = callBack;
    }

    /**
     * 设置屏幕常亮
     */
    @JavascriptInterface
    public void setScreenAlwaysLight(final String wakeLock) {
        logwithMethodName("setScreenAlwaysLight", wakeLock);
        if (!TextUtils.isEmpty(wakeLock)) {
            // "1" adds FLAG_KEEP_SCREEN_ON, and any other integer such as "0" clears it. Empty or
            // null input changes nothing, and non-numeric text makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(wakeLock) == 1) {
                // Window flags are changed on the UI thread because bridge calls arrive on a
                // background thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.getWindow().addFlags(
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
            }
        }
    }

    /**
     * Replaces the listener for all later dispatches. Passing null stops every request that goes
     * through onAction.
     */
    public void setWebviewCallback(JsObjProvider mWebviewCallback) {
        this.mWebviewCallback = mWebviewCallback;
    }

    @JavascriptInterface
    @Deprecated
    public void setWebviewTitle(String title) {
        logwithMethodName("setWebviewTitle", title);
        if (mWebviewCallback != null) {
            // The title change is handed to the host through a TitleAction.
            mWebviewCallback.onAction(new TitleAction(title));
        }
    }

    @JavascriptInterface
    public void transformUserId(String userId, String newUserId) {
        logwithMethodName("transformUserId", CallbackUtils.concat("memberId:", userId, ", userId:", newUserId));
        // The log labels the first argument memberId and the second userId. UserIdMapper stores
        // the pair as given.
        UserIdMapper.getInstance().saveMapping(userId, newUserId);
    }

    @JavascriptInterface
    public void webViewSignUp(String jsTag) {
        LogUtils.debug(TAG, "webViewSignUp-->tag " + jsTag);
        // Each call overwrites the tag, so getJsObjTag returns the most recent one.
        this.mJsObjTag = jsTag;
    }

    @JavascriptInterface
    public void writeLogToNative(String level,String msg) {
        // Every level goes to the same info log, with the level text included in the message.
        logwithMethodName("writeLogToNative", CallbackUtils.concat("level:", level, ", msg:", msg));
    }
    
}
