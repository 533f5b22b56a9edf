/*
 * Exposes methods to JavaScript running in an Android WebView through @JavascriptInterface. They
 * cover AES, RSA, MAC, CRC16, MD5, Base64 and hex helpers, SDK configuration getters, values
 * derived from certificates for QR codes, and request and authorisation calls. Most methods log
 * their input and output with logMethodCall and return a string synchronously.
 * getQrCodeByQrCodeAuth answers later through WebViewBridge callback ids. protogenesisRequest and
 * onAppAuth block the calling bridge thread on a CountDownLatch until their callback fires.
 * response forwards parsed JSON to the consumer set with setCallback, posted through ThreadUtil.
 */
package com.torderix.jsbridge;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.metro.tracking.util.LogStrings;

import com.torderix.sdk.core.SdkManager;
import com.torderix.sdk.core.callback.AppAuthCallback;
import com.torderix.sdk.core.callback.AppAuthHandler;
import com.torderix.sdk.core.callback.EntityCallback;
import com.torderix.sdk.core.cert.AuthResult2;
import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.cert.auth.CertAuthHelper;
import com.torderix.cert.auth.CertCache;
import com.torderix.cert.auth.SecureCertificate;
import com.torderix.sdk.core.check.ParamChecker;
import com.torderix.sdk.core.function.AuthConditions;
import com.torderix.sdk.core.http.HeaderBuilder;
import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.http.util.SequenceGenerator;
import com.torderix.sdk.core.network.LoadError;
import com.torderix.sdk.core.network.ProtoRequest;
import com.torderix.core.bridge.RequestKeys;
import com.torderix.a.a.qrcode.NumberUtil;
import com.torderix.a.a.qrcode.QrcodeGenerator;
import com.torderix.sdk.core.request.ProtoRequestFactory;
import com.torderix.sdk.core.request.RequestDispatcher;
import com.torderix.sdk.core.service.QrCodeService;
import com.torderix.session.storage.PreferenceStore;
import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.sdk.core.util.AesUtil;
import com.torderix.go.go.AppContext;
import com.torderix.sdk.core.util.Base64Util;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.Crc16Util;
import com.torderix.sdk.core.util.FileUtil2;
import com.torderix.sdk.core.util.HexUtil;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.RsaUtil;
import com.torderix.sdk.core.util.ThreadUtil;
import com.torderix.sdk.core.util.mac.MacUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS桥方法接口实现类
 **/
public class JsBridgeInterface {

    /**
     * Every bridge log line goes through here with one fixed prefix, so all bridge traffic can be
     * filtered together.
     */
    private static void log(String log) {
        LogStrings.logInfoPair("BwtJavascriptInterfaceImpl: ", log);
    }

    private static void logMethodMessage(String methodName, String message) {
        log(String.format("[method:%s]:%s", methodName, message));
    }

    /**
     * flag is either "<<---IN" or "OUT--->>", marking inOrOutData as the argument or the return
     * value; e.g. ("CRC16", "<<---IN", "123") logs "[method:CRC16,vectorTag:<<---IN]--> 123".
     */
    private static void logMethodCall(String methodName, String flag, String inOrOutData) {
        log(String.format("[method:%s,vectorTag:%s]--> %s", methodName, flag, inOrOutData));
    }

    /**
     * Receives JSON sent by the page through response; it must be set before response is called,
     * because notifyCallback calls it without a null check.
     */
    public AuthConditions.ResultConsumer<JSONObject> callback;

    public void setCallback(AuthConditions.ResultConsumer<JSONObject> callback) {
        this.callback = callback;
    }

    /**
     * Runs on whatever thread ThreadUtil.post delivers to, and is given null when response could
     * not parse its input.
     */
    private void notifyCallback(final JSONObject jsonObject) {
        callback.accept(jsonObject);
    }

    /**
     * Writes the serialized error into the one-slot holder before countDown, so the thread waiting
     * in protogenesisRequest sees the value once await returns.
     */
    private static void storeError(String[] result_1, CountDownLatch latch, LoadError loadError) {
        result_1[0] = JsonUtils.toJson(loadError);
        latch.countDown();
    }

    /**
     * Same handoff as storeError, for a successful response: the slot is filled first, then the
     * latch is released.
     */
    private static void storeResult(String[] result_1, CountDownLatch latch, Object result) {
        result_1[0] = JsonUtils.toJson(result);
        latch.countDown();
    }

    @JavascriptInterface
    public String aes128Decrypt(final String key, String src) {
        logMethodCall("aes128Decrypt", "<<---IN", src);

        String result = null;
        // Returns null unless both key and src are non-empty; AesUtil.decrypt takes the ciphertext
        // first and the key second, the reverse of this method's parameter order.
        if (CallbackUtils.allNotEmpty(new String[]{key, src})) {
            result = AesUtil.decrypt(src, key);
        }

        logMethodCall("aes128Decrypt", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String CRC16(String usrCardId) {
        logMethodCall("CRC16", "<<---IN", usrCardId);

        String result = null;
        // CRC is computed over usrCardId's bytes in the platform default charset; empty or null
        // input returns null.
        if (CallbackUtils.isNotEmpty(usrCardId)) {
            result = Crc16Util.crc16(usrCardId.getBytes());
        }

        logMethodCall("CRC16", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String creatMACWithContent(String content, String secret) {
        // The secret is logged as "***" so it never reaches the log.
        logMethodCall("creatMACWithContent", "<<---IN", CallbackUtils.concat(content, ",  ", "***"));

        String result = null;
        if (CallbackUtils.allNotEmpty(new String[]{content, secret})) {
            result = MacUtil.createMac(content, secret, 0);
        }

        logMethodCall("creatMACWithContent", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String codeExpiresIn(String index) {
        logMethodCall("codeExpiresIn", "<<---IN", index);

        // index is parsed as certificate JSON, and the result is that certificate's total valid
        // seconds as a decimal string, or null; the same string is passed twice and only the first
        // argument is read.
        String result = extractUserSecretValue(index, index);

        logMethodCall("codeExpiresIn", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String genSequence() {
        return SequenceGenerator.nextSequence();
    }

    @JavascriptInterface
    public String hexStringWithBytes(String content, String length) {
        logMethodCall("hexStringWithBytes", "<<---IN", LogStrings.concatFourParts("qrcodeData:", content, ", length:", length));

        // content is parsed as a decimal long and length as an int; a NumberFormatException from
        // either is not caught here and goes back to the bridge call.
        String hexNumber = NumberUtil.toHexString(Long.parseLong(content), Integer.parseInt(length));

        logMethodCall("hexStringWithBytes", "OUT--->>", hexNumber);
        return hexNumber;
    }

    @JavascriptInterface
    public String getVersion() {
        return "0200";
    }

    @JavascriptInterface
    public String getAppId() {
        return SdkConfig.getAppId();
    }

    @JavascriptInterface
    public String getHeaderMD5() {
        // MD5 of the header sign prefix followed by the suffix; swapping the order changes the
        // digest.
        return FileUtil2.md5(SdkConfig.getHeaderSignPrefix() + SdkConfig.getHeaderSignSuffix());
    }

    @JavascriptInterface
    public String getApiKey(String array) {
        // array serves as the AES key: the configured API key is AES-encrypted, Base64-encoded
        // without line wraps, then URL-encoded.
        return toURLEncodedWithBase64FromAESEncrypt(SdkConfig.getApiKey(), array);
    }

    @JavascriptInterface
    public String getRandomNumbers() {
        return RequestUtil.getRandomNumbers();
    }

    @JavascriptInterface
    public String getSignType() {
        return SdkConfig.getSignType();
    }

    @JavascriptInterface
    public String currentTime(String format) {
        logMethodCall("currentTime", "<<---IN", format);

        // A null or empty format falls back to "yyyy-MM-dd HH:mm:ss"; an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        if (ParamChecker.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        // A new instance per call avoids sharing SimpleDateFormat, which is not thread-safe,
        // between bridge calls.
        SimpleDateFormat dtf = new SimpleDateFormat(format);
        String result = LogStrings.formatCurrentDate(dtf);

        logMethodCall("currentTime", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String sign(String userId, String signType, String messageToSign, String userPrivateKey,
                       String userPublicKey) {
        // The private key is logged as "***", while the public key is logged in full.
        logMethodCall("sign", "<<---IN", CallbackUtils.concat("userId:", userId, ", signType:", signType, ", signMessage:", messageToSign, ", userPrivateKey:", "***", ", userPublicKey:", userPublicKey, ""));

        // QrcodeGenerator.sign takes signType before userId, the reverse of this method's
        // parameter order.
        String result = QrcodeGenerator.sign(signType, userId, messageToSign, userPrivateKey, userPublicKey);

        logMethodCall("sign", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String numberHexString(String hex) {
        logMethodCall("numberHexString", "<<---IN", hex);

        // Parses hex as base 16 and returns it in decimal, e.g. "1A" gives "26"; empty input gives
        // null, and non-hex text or values beyond long range throw NumberFormatException.
        String result = decodeHexNumber(hex);

        logMethodCall("numberHexString", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public Date qrcodeCreateDate(String userId, String cardId) {
        logMethodCall("qrcodeCreateDate", "<<---IN", CallbackUtils.concat("userId:", userId, ", cardId:", cardId));

        // The last refresh date of the certificate stored for this user and card, or null when
        // there is none.
        Date date = qrcodeDate(userId, cardId);

        logMethodCall("qrcodeCreateDate", "OUT--->>", LogStrings.newBuilderFromString("date is null?").append(date == null).toString());
        return date;
    }

    @JavascriptInterface
    public String qrCodeCreateTime(String userId, String cardId, final int length) {
        logMethodCall("qrCodeCreateTime", "<<---IN", CallbackUtils.concat("userId:", userId, ", cardId:", cardId, ", bytes:", LogStrings.concatIntString(length, ""), ""));

        // Calling the bridge method rather than qrcodeDate means the inner call writes its own IN
        // and OUT log lines too.
        Date date = qrcodeCreateDate(userId, cardId);
        if (CallbackUtils.isNull(date)) {
            // Returning here skips the OUT log line.
            return null;
        }

        // The width is always 4 regardless of length, which is only logged; the value is the date
        // in milliseconds since the epoch.
        String result = NumberUtil.toHexString(date.getTime(), 4);

        logMethodCall("qrCodeCreateTime", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String getUserDataLenHex(String userDate) {
        logMethodCall("getUserDataLenHex", "<<---IN", userDate);

        // Counts bytes in a hex string as half its length, written with a one-byte width; e.g.
        // "A1B2C3" has 6 characters, so the count is 3.
        String result = userDataLenHexValue(userDate);

        logMethodCall("getUserDataLenHex", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String getTerminalInfo() {
        return JsonUtils.toJson(PreferenceStore.loadDeviceInfo());
    }

    @JavascriptInterface
    public String getSdkRequestHeaders(String signType, String signKey, String messageKey2) {
        return JsonUtils.toJson(HeaderBuilder.buildHeaders(signType, signKey, messageKey2));
    }

    @JavascriptInterface
    public String getSdkVersion() {
        return "2.0.0";
    }

    @JavascriptInterface
    public String getMD5(String param) {
        return FileUtil2.md5(param);
    }

    @JavascriptInterface
    public String userSercetParameter(String cert, String item) {
        logMethodCall("userSercetParameter", "<<---IN", CallbackUtils.concat("certstr:", cert, LogStrings.concatPairPlain(", key:", item)));

        // A null cert or an empty item gives "", but an empty cert string still goes on to
        // parsing.
        if (CallbackUtils.isNull(cert) || !CallbackUtils.isNotEmpty(item)) {
            logMethodCall("userSercetParameter", "OUT--->>", "");
            return "";
        }

        CertInfo certInfo;
        try {
            // Malformed certificate JSON is caught and also answered with "".
            certInfo = JsonUtils.fromJson(cert, CertInfo.class);
        } catch (com.torderix.a.a.o.b.JsonSyntaxException ex) {
            logMethodCall("userSercetParameter", "OUT--->>", "JsonSyntaxException");
            return "";
        }

        if (certInfo == null) {
            logMethodCall("userSercetParameter", "OUT--->>", "");
            return "";
        }

        // The user secret is itself a JSON string stored inside the certificate, and item selects
        // one of its keys; a missing key or an unparsable secret raises JSONException and leaves
        // value as "".
        String json = certInfo.getUserSecret();
        String value = "";

        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.getString(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        logMethodCall("userSercetParameter", "OUT--->>", value);
        return value;
    }

    @JavascriptInterface
    public String strToHexCharCode(String src) {
        // Only the output is logged; the input is recorded as an empty string.
        logMethodCall("strToHexCharCode", "<<---IN", "");

        String result = HexUtil.strToHex(src);

        logMethodCall("strToHexCharCode", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String rsaEncryptByPublicKey(String text) {
        // Encrypts with the platform public key held in SdkConfig, which getPlatFormPublicKey also
        // returns.
        return RsaUtil.encrypt(text, SdkConfig.getPlatformPublicKey());
    }

    @JavascriptInterface
    public String decodeEncryptJsStr(String text) {
        return Logger2.decodeEncryptJsStr(text);
    }

    @JavascriptInterface
    public String base64Encoded(String content) {
        logMethodCall("base64Encoded", "<<---IN", content);

        // content is read as hex and converted to bytes before encoding, so "0102" becomes bytes
        // 01 02 and then "AQI=".
        String result = Base64.encodeToString(HexUtil.hexToBytes(content), Base64.NO_WRAP);

        logMethodCall("base64Encoded", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public void bwtTestPing() {
    }

    @JavascriptInterface
    public void logWithTagLog(String handlerName, String dataString) {
        // handlerName is not used; only dataString reaches the log, after a "jslog:" prefix.
        log(LogStrings.concatPairPlain("jslog:  ", dataString));
    }

    @JavascriptInterface
    public String stringToHex(String string) {
        logMethodCall("stringToHex", "<<---IN", string);

        String result = string;

        logMethodCall("stringToHex", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public void writeLogToNative(String level, String log) {
        logMethodMessage("writeLogToNative", CallbackUtils.concat("level:", level, ", msg:", log));
        if (!TextUtils.isEmpty(level) && TextUtils.isEmpty(log)) {
        }
    }

    @JavascriptInterface
    public void saveSecureH5Data(String cardNo, String cardData) {
        // Stores cardData under the key cardNo; getSecureH5Data reads it back with the same key.
        PreferenceStore.putValue(cardNo, cardData);
    }

    @JavascriptInterface
    public String base64FromAESEncrypt(String string, String key) {
        // string is the plaintext and key is the AES key; NO_WRAP keeps line breaks out of the
        // Base64 result.
        byte[] fromAESEncrypt = AesUtil.encrypt(string, key);
        return Base64Util.encodeToString(fromAESEncrypt, Base64.NO_WRAP);
    }

    @JavascriptInterface
    public String toURLEncodedWithBase64FromAESEncrypt(String string, String key) {
        String base64Inner = base64FromAESEncrypt(string, key);

        // URL-encoding after Base64 keeps characters such as '+', '/' and '=' intact when the
        // value is placed in a URL.
        return RequestUtil.urlEncode(base64Inner);
    }

    @JavascriptInterface
    public void onResult(String info) {
        logMethodCall("onResult", "<<---IN", info);
    }

    @JavascriptInterface
    public void onFail(String tag, String errorInfo) {
        logMethodCall("onFail", "<<---IN", CallbackUtils.concat("tag:", tag, ", msg:", errorInfo, ""));
        logMethodCall("onFail", "OUT--->>", "");
    }

    @JavascriptInterface
    public boolean verifyCer(String info, String sign, String code) {
        // The check uses the sign type configured in SdkConfig, not one chosen by the caller.
        boolean isEffect = Logger2.verifyCert(info, sign, code, SdkConfig.getSignType());

        return isEffect;
    }

    @JavascriptInterface
    public String rsaEncryptByKey(String cardNo, String cardData) {
        // By position, cardNo is the text to encrypt and cardData is the key passed to
        // RsaUtil.encrypt.
        return RsaUtil.encrypt(cardNo, cardData);
    }

    @JavascriptInterface
    public String signByPrivateKey(String cardNo, String cardData) {
        // By position, cardNo is the content to sign and cardData is the key, with the sign type
        // configured in SdkConfig.
        return Logger2.signByPrivateKey(cardNo, cardData, SdkConfig.getSignType());
    }

    @JavascriptInterface
    public String base64StrToHexCharCode(String text) {
        logMethodCall("base64StrToHexCharCode", "<<---IN", text);

        String result = null;
        // Empty input gives null; otherwise the text is Base64-decoded and the bytes are written
        // as hex, so "AQI=" gives bytes 01 02.
        if (!ParamChecker.isEmpty(text)) {
            result = HexUtil.bytesToHex(Base64Util.decode(text, Base64.NO_WRAP));
        }

        logMethodCall("base64StrToHexCharCode", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String decryptFromBase64(String inner, String secret) {
        // inner is the ciphertext and secret is the key, in the same order AesUtil.decrypt uses in
        // aes128Decrypt.
        return AesUtil.decrypt(inner, secret);
    }

    @JavascriptInterface
    public void getQrCodeByQrCodeAuth(String userId, String cardId, String messageKey1,
                                      String messageKey2, String signType,
                                      String certInfo,
                                      String successCallbackId, String failCallbackId) {
        // Every exit path and the anonymous callback share this map; success is preset to "false"
        // so failure answers carry it without another put.
        final Map<String, Object> map = new HashMap<>();
        map.put(RequestKeys.KEY_SUCCESS, Boolean.toString(false));
        // 检测输入参数
        if (TextUtils.isEmpty(userId)) {
            // The checks run in the order userId, cardId, messageKey1, certInfo, and only the
            // first empty one is reported, with code 9999; messageKey2 and signType are not
            // checked.
            map.put(RequestKeys.KEY_CODE, String.valueOf(9999));
            map.put(RequestKeys.KEY_MESSAGE, "userId为空");
            WebViewBridge.getInstance().invokeCallback(failCallbackId, JsonUtils.toJson(map));
            return;
        } else if (TextUtils.isEmpty(cardId)) {
            map.put(RequestKeys.KEY_CODE, String.valueOf(9999));
            map.put(RequestKeys.KEY_MESSAGE, "cardId为空");
            WebViewBridge.getInstance().invokeCallback(failCallbackId, JsonUtils.toJson(map));
            return;
        } else if (TextUtils.isEmpty(messageKey1)) {
            map.put(RequestKeys.KEY_CODE, String.valueOf(9999));
            map.put(RequestKeys.KEY_MESSAGE, "serviceScope为空");
            WebViewBridge.getInstance().invokeCallback(failCallbackId, JsonUtils.toJson(map));
            return;
        } else if (TextUtils.isEmpty(certInfo)) {
            map.put(RequestKeys.KEY_CODE, String.valueOf(9999));
            map.put(RequestKeys.KEY_MESSAGE, "CertInfo为空");
            WebViewBridge.getInstance().invokeCallback(failCallbackId, JsonUtils.toJson(map));
            return;
        }

        CertInfo  bwtCertInfo;
        try {
            // A parse error is treated like a null result, so both give the "CertInfoObj为空"
            // failure.
            bwtCertInfo = JsonUtils.fromJson(certInfo, CertInfo.class);
        } catch (com.torderix.a.a.o.b.JsonSyntaxException ex) {
            bwtCertInfo = null;
        }
        if (CallbackUtils.isNull(bwtCertInfo)) {
            map.put(RequestKeys.KEY_CODE, String.valueOf(9999));
            map.put(RequestKeys.KEY_MESSAGE, "CertInfoObj为空");
            WebViewBridge.getInstance().invokeCallback(failCallbackId, JsonUtils.toJson(map));
            return;
        }

        // The tag is a fixed prefix followed by the random numbers from RequestUtil, and is passed
        // along with the request.
        String tag = LogStrings.newBuilderFromString("DynamicJavascriptInterfaceImpl").append(RequestUtil.getRandomNumbers()).toString();
        // signType is passed before messageKey2 here. The method returns at once, and the outcome
        // arrives later in one of the callbacks below.
        QrCodeService.getInstance().getQrCodeByAuth(userId, cardId, messageKey1, signType, messageKey2, bwtCertInfo, null, new EntityCallback() {
            @Override
            public void onSuccess(AuthResult2 entity) {
                // success becomes "true", and the entity is put in as a JSON string, so the answer
                // holds JSON nested as a string under the data key.
                map.put(RequestKeys.KEY_SUCCESS, Boolean.toString(true));
                map.put(RequestKeys.KEY_DATA, JsonUtils.toJson(entity));
                WebViewBridge.getInstance().invokeCallback(successCallbackId, JsonUtils.toJson(map));
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // The service's own error code and message replace any earlier values in the
                // shared map.
                map.put(RequestKeys.KEY_CODE, errorCode);
                map.put(RequestKeys.KEY_MESSAGE, errorMsg);
                WebViewBridge.getInstance().invokeCallback(failCallbackId, JsonUtils.toJson(map));
            }
        }, tag);
    }

    @JavascriptInterface
    public long timestampFrom2017(Date date) {
        logMethodCall("timestampFrom2017", "<<---IN", LogStrings.newBuilderFromString("[param : date] is null?").append(date == null).toString());

        // A null date yields 0 instead of calling Logger2.
        long timestamp = 0;

        if (!CallbackUtils.isNull(date)) {
            timestamp = Logger2.timestampFrom2017(date);
        }

        logMethodCall("timestampFrom2017", "OUT--->>", Long.toString(timestamp));
        return timestamp;
    }

    @JavascriptInterface
    public String QRCodCodeNo() {
        logMethodCall("QRCodCodeNo", "<<---IN", "-----no params---");

        String result = QrcodeGenerator.generateCodeNo(16);

        logMethodCall("QRCodCodeNo", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String getPlatFormPublicKey() {
        return SdkConfig.getPlatformPublicKey();
    }

    @JavascriptInterface
    public String getTravelUrl() {
        return SdkConfig.getTravelUrl();
    }

    @JavascriptInterface
    @Deprecated
    public String getUserSecret25(String cert,  String key) {
        return Logger2.getUserSecret25(cert, key);
    }

    @JavascriptInterface
    public String getSecureH5Data(String cardNo) {
        // Returns whatever saveSecureH5Data last stored under the same key.
        return PreferenceStore.getValueByKey(cardNo);
    }

    @JavascriptInterface
    public void response(String responseData) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseData);
        } catch (JSONException e) {
            // A parse failure leaves jsonObject null, and that null is still posted to the
            // callback.
            e.printStackTrace();
        }
        JSONObject finalJsonObject = jsonObject;
        // The callback is posted through ThreadUtil instead of running on the bridge thread that
        // called response.
        ThreadUtil.post(() -> notifyCallback(finalJsonObject));
    }

    @JavascriptInterface
    public String protogenesisRequest(String path, String json, String t) {
        //对传过来的json字符进行解析
        Map<String, String> map = null;
        // A null or empty json gives an empty parameter map, so the request still proceeds.
        if (CallbackUtils.isEmpty(json)) {
            map = new HashMap<>();
        } else {
            map = (Map<String, String>) JsonUtils.fromJsonType(json,
                    new com.torderix.a.a.o.b.c.TypeCapture<Map<String, String>>() {}.capturedType());
        }
        //创建锁
        CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the lambdas write the result, since captured locals must be
        // effectively final.
        final String[] result = new String[1];

        ProtoRequest request = ProtoRequestFactory.create(path, map, t,
                res -> storeResult(result, latch, res),
                err -> storeError(result, latch, err));

        // Queued with the application context; the latch below waits for its response.
        RequestDispatcher.getInstance().with(AppContext.getApplication().getApplicationContext()).add(request);
        try {
            // If interrupted, the method falls through and returns result[0], which may still be
            // null.
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        return result[0];
    }

    @JavascriptInterface
    public String onAppAuth(String systemCode, String messageKey1, String messageKey2, String signType) {
        CountDownLatch latch = new CountDownLatch(1);
        final Map<String, String> map = new HashMap<>();
        AppAuthCallback callback = new AppAuthCallback() {

            @Override
            public void onAuthResult(String authStr, String random, String signContent) {
                // The map keys differ from the parameter names: "signature" holds random, and
                // "signType" holds signContent.
                map.put("authStr", authStr);
                map.put("signature", random);
                map.put("signType", signContent);
                latch.countDown();
            }
        };
        AppAuthHandler handler = SdkManager.getInstance().getAppAuthHandler();
        // With no handler registered, null is returned at once, before any wait on the latch.
        if (CallbackUtils.isNull(handler)) {
            return null;
        }
        handler.requestAppAuth(systemCode, messageKey1, messageKey2, signType, callback);

        try {
            // This call returns only after the handler invokes onAuthResult.
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        // If the wait was interrupted before the callback ran, the map may still be empty and
        // serializes as an empty object.
        return JsonUtils.toJson(map);
    }

    public static String extractUserSecretValue(final String param, String flag) {
        return extractUserSecret(param, flag);
    }

    private static String extractUserSecret(final String param, String flag) {
        // Empty input, malformed JSON and a null parse result all return null.
        if (!CallbackUtils.isNotEmpty(param)) {
            return null;
        }

        CertInfo certInfo;
        try {
            certInfo = JsonUtils.fromJson(param, CertInfo.class);
        } catch (com.torderix.a.a.o.b.JsonSyntaxException ex) {
            return null;
        }
        if (CallbackUtils.isNull(certInfo)) {
            return null;
        }

        // Concatenating with "" turns the numeric total into its decimal string.
        return "" + new CertAuthHelper(certInfo).getTotalValidSeconds();
    }

    public static String userDataLenHexValue(final String param) {
        return userDataLenHex(param);
    }

    private static String userDataLenHex(final String param) {
        if (ParamChecker.isEmpty(param)) {
            return null;
        }
        // Uses integer division, so an odd-length string such as "ABC" counts as 1 byte.
        return NumberUtil.toHexString(param.length() / 2, 1);
    }

    public static String decodeHexNumber(String param) {
        return hexToDecimal(param);
    }

    private static String hexToDecimal(final String hex) {
        if (ParamChecker.isEmpty(hex)) {
            return null;
        }
        // Uses base 16: "FF" becomes "255".
        return Long.toString(Long.parseLong(hex, 16));
    }

    public static Date qrcodeDate(final String userId, String cardId) {
        return buildQrcodeDate(userId, cardId);
    }

    private static Date buildQrcodeDate(final String userId, String cardId) {
        // The cache is queried first and its return value is discarded; the certificate is then
        // fetched from Logger2.
        CertCache.getInstance().getQrResult(userId, cardId);

        SecureCertificate certificate = Logger2.getCertificate(userId, cardId);
        if (CallbackUtils.isNull(certificate)) {
            return null;
        }
        CertAuthHelper helper = new CertAuthHelper(certificate.getCertInfo());
        if (CallbackUtils.isNull(helper)) {
            return null;
        }

        return helper.getLastRefreshDate();
    }
}
