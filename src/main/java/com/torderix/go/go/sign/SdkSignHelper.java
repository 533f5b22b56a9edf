/*
 * Static helpers for the SDK's authorization and QR-code flows: session and QR-code authority
 * checks, QR-code generation and remote authorization requests, request signing and response
 * verification, plus small date, device and logging utilities. Signing builds a query-style string
 * of parameters in a fixed key order and signs it, while verification rebuilds a similar string
 * from response fields and checks the signature with the request's public key. Authority checks
 * look up stored auth info by an id taken from the RequestInfo and wrap it in a helper that does
 * the actual check. Async flows report through the caller's success and error callbacks. No state
 * is kept in this class.
 */
package com.torderix.go.go.sign;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.torderix.go.go.auth.AuthStorageInfo;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.QrCodeAuthInfo;
import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.auth.go.AuthInfoStore;
import com.torderix.go.go.auth.go.QrCodeAuthHelper;
import com.torderix.go.go.auth.go.SessionAuthHelper;
import com.torderix.go.go.log.ConcurrentLogger;
import com.torderix.go.go.crypto.AuthRequester;
import com.torderix.go.go.crypto.CryptoFactory;
import com.torderix.go.go.crypto.QrCodeBuilder;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.common.function.TriCallback;
import com.torderix.go.go.common.function.TriFunction;
import com.torderix.go.go.qd.tuple.Pair2;
import com.torderix.go.go.qd.tuple.Quad;
import com.torderix.go.go.session.SessionAuthManager;
import com.torderix.go.go.session.SessionAuthService;
import com.torderix.go.go.storage.BwtDataHelper;
import com.torderix.go.go.AppContext;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.go.go.callback.AuthCallback;
import com.torderix.go.go.callback.SessionCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SdkSignHelper {

    /**
     * Goes through the concurrent logger with no request, so each line is prefixed with the
     * calling thread's id.
     */
    public static void logDebug(String message) {
        logConcurrent(null, message);
    }

    /**
     * Only logs whether the signature verifies, using the non-RSA verify path whatever the sign
     * type; the result is not returned.
     */
    private static void logSignatureCheck(String param, String signature, String subPublicKey) {
        SdkLogger.log("-->check sign:" + CryptoSwitchSigner.verifySignature(param, signature, subPublicKey));
    }

    /**
     * Exposes normalizeSm2Keys as a function value so callers can pass the key normalization
     * around.
     */
    public static final TriFunction<String, String, String, Pair2<String, String>> signCombiner =
            (signType, first, second) -> normalizeSm2Keys(signType, first, second);

    /**
     * SM2 密钥若不是十六进制形式，则按 Base64 解码后转为十六进制
     */
    private static Pair2<String, String> normalizeSm2Keys(String signType, String first, String second) {
        // Keys come back untouched unless the sign type is exactly "SM2" or "sm2" and both keys
        // are non-empty, so "Sm2" or a missing key skips conversion.
        if (!CheckUtils.isEqual("SM2", signType) && !CheckUtils.isEqual("sm2", signType)
                || !CheckUtils.allNotEmpty(new String[]{first, second})) {
            return new Pair2<>(first, second);
        }
        // Each key is handled on its own: a hex key is kept, a non-hex key is read as Base64 (no
        // line wrapping) and re-encoded as hex.
        String newFirst = !ByteEncoder.isHexString(first) ? ByteEncoder.toHexString(Base64Codec.decode(first, Base64.NO_WRAP)) : first;
        String newSecond = !ByteEncoder.isHexString(second) ? ByteEncoder.toHexString(Base64Codec.decode(second, Base64.NO_WRAP)) : second;
        return new Pair2<>(newFirst, newSecond);
    }

    /**
     * Despite the name, both steps call decryptAes: a fixed constant is decrypted into an AES key,
     * and that key then decrypts the input. Empty input gives null.
     */
    public static final String encryptWithDefaultKey(String data) {
        if (CheckUtils.isNotEmpty(data)) {
            String aesKey = CryptoToolkit.decryptAes("/0wtEST2pTR0aVkickOXUWLvK0zRH9BD4mMU0DNtcEe=", "SDK_KEY_PLACEHOLDER");
            return CryptoToolkit.decryptAes(data, aesKey);
        }
        return null;
    }

    public static String decryptData(String data, String key) {
        // Null when either the data or the key is empty, before any decryption is attempted.
        if (!CheckUtils.allNotEmpty(new String[]{data, key})) {
            return null;
        }
        return CryptoToolkit.decryptAes(data, key);
    }

    /**
     * 生成图片数据JSON字符串
     * @param imageData 图片数据字符串
     * @return JSON字符串
     */
    public static String buildImageDataJson(String imageData) {
        // The argument is placed between quotes as it is, so a null argument yields the text null
        // inside the JSON string.
        return "{\"image_data\":\"" + imageData + "\"}";
    }

    /**
     * 按指定格式格式化时间，格式为空时返回空串
     */
    public static String formatDate(Date date, String pattern) {
        // The date is only used when a pattern is given; a new SimpleDateFormat is built per call,
        // so the method keeps no shared formatter.
        if (!CheckUtils.isNotEmpty(pattern)) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 解析 yyyyMMddHHmmss 格式的时间字符串
     * @param timeStr 时间字符串
     * @return 时间戳（毫秒），失败返回0
     */
    public static long parseTimestamp(String timeStr) {
        // Returns 0 when CheckUtils.isNull reports the string; 0 is also the failure value below,
        // so callers cannot tell "no input" from "bad input".
        if (CheckUtils.isNull(timeStr)) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss").parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        } catch (Exception e) {
            // Any other runtime failure during parsing also collapses to 0, but without printing a
            // stack trace.
            return 0L;
        }
    }

    /**
     * 获取相对 2017-01-01 00:00:00 (UTC+8) 的秒数
     * @param targetDate 目标时间
     * @return 相对秒数
     */
    public static long secondsSinceBaseTime(Date targetDate) {
        // Whole seconds since the epoch minus a fixed base; e.g. a date at epoch second 1483200060
        // gives 60, and earlier dates give negative values.
        return targetDate.getTime() / 1000L - 1483200000L;
    }

    /**
     * 毫米转像素
     * @param context 上下文
     * @param mm 毫米数值
     * @return 像素值
     */
    public static int mmToPx(Context context, int mm) {
        if (context == null) {
            return 0;
        }
        // Millimetres are divided by 10 to get centimetres, multiplied by 0.3937008 to get inches,
        // then by the horizontal dpi, and rounded half up; e.g. 25 mm at 320 xdpi gives 2.5 ×
        // 0.3937008 × 320 ≈ 314.96, plus 0.5, floored to 315.
        return (int) Math.floor(mm / 10.0 * 0.3937008 * context.getResources().getDisplayMetrics().xdpi + 0.5);
    }

    /**
     * 删除文件流
     * @param context 上下文
     * @param fileName 文件名
     */
    public static void deleteFileStream(Context context, String fileName) {
        if (context == null) {
            return;
        }
        // getFileStreamPath resolves the name inside the app's private files directory, so only
        // files written there with openFileOutput are affected.
        File fileStreamPath = context.getFileStreamPath(fileName);
        if (CheckUtils.isNotNull(fileStreamPath) && fileStreamPath.exists()) {
            fileStreamPath.delete();
        }
    }

    public static AuthStorageInfo createAuthStorageInfo(String json) {
        return new AuthStorageInfo(json);
    }

    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on devices without Bluetooth, which counts as disabled.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static boolean isNfcEnabled() {
        // Uses the application context from AppContext; a null adapter means no NFC hardware and
        // counts as disabled.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(AppContext.get());
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    public static void logConcurrent(RequestInfo requestInfo, String message) {
        // The thread id is embedded in the message so interleaved log lines from concurrent flows
        // can be told apart.
        ConcurrentLogger.forUser(requestInfo).log("CONCURRENT-", String.format("ThreadId:%s, %s", Thread.currentThread().getId(), message));
    }

    public static SessionAuthHelper createRecordHolder(RequestInfo requestInfo) {
        // The helper is built from the access key info stored under the request's access key id.
        AccessKeyInfo recordInfo = AuthInfoStore.instance().getAccessKeyInfo(requestInfo.getAccessKeyId());
        SessionAuthHelper recordHolder = new SessionAuthHelper(recordInfo);
        return recordHolder;
    }

    /**
     * 验证AccessToken有效性
     * @param requestInfo 请求信息
     * @return 验证结果
     */
    public static Quad<Boolean, String, String, String> checkSessionAuthority(RequestInfo requestInfo) {
        // The Quad is passed through unchanged; getSdkSignature describes how its four fields are
        // used.
        return createRecordHolder(requestInfo).authorize(requestInfo);
    }

    /**
     * 进行Session授权
     * @param requestInfo 请求信息
     * @param tag 标签
     * @param doNext 授权成功后回调
     * @param onError 授权失败后回调
     */
    public static synchronized void authenticateSession(RequestInfo requestInfo, @NonNull Runnable doNext, @NonNull BiCallback<String, String> onError, String tag) {
        // The method is synchronized on the class, so only one call at a time can start a session
        // authentication; the callbacks run whenever the manager invokes them.
        SessionAuthManager.instance().authenticate(requestInfo, new SessionCallback() {
            @Override
            public void onSuccess() {
                doNext.run();
            }

            @Override
            public void onFailure(String code, String msg) {
                // An empty error code is replaced by SESSIONAUTH_FAIL; a null message gets a fixed
                // fallback text in both branches.
                if(TextUtils.isEmpty(code)){
                    onError.accept(ErrorCode.SESSIONAUTH_FAIL.getCode(),msg==null?"SDK授权失败":msg);
                }else {
                    onError.accept(code,msg==null?"用户未注册":msg);
                }
            }
        }, tag);
    }

    /**
     * 对身份进行鉴权操作
     * @param requestInfo 请求信息
     * @param tag 标签
     * @param doNext 鉴权成功后回调
     * @param onError 鉴权失败后回调
     */
    public static void authQrCode(RequestInfo requestInfo, String tag, @NonNull Runnable doNext, @NonNull TriCallback<Boolean, String, String> onError) {
        // Success and failure are both logged with the tag. On failure the code305 flag (logged as
        // needSDKAuth) is forwarded so the caller can decide whether SDK authorization must run
        // first.
        SessionAuthService.authorizeSession(requestInfo, tag, new AuthCallback() {
            @Override
            public void onSuccess() {
                logConcurrent(requestInfo, String.format("~~~~~ qrCodeAuth. <TAG:%s> forSessionAuth...success", tag));
                doNext.run();
            }

            @Override
            public void onFailure(boolean code305, String code, String message) {
                logConcurrent(requestInfo, String.format("~~~~~ qrCodeAuth. <TAG:%s> forSessionAuth...failed, value: [needSDKAuth:%s, errorCode:%s, errorMsg:%s]", tag, code305, code, message));
                // Failure is also recorded as a warning event, separately from the concurrent
                // debug log.
                ConcurrentLogger.forUser(requestInfo).logEvent("w", "BwtRideCodeSdk", "qrCodeQrAuth", "-->发码授权失败 " + code);
                onError.accept(code305, code, message);
            }
        });
    }

    public static QrCodeAuthHelper createConfigHelper(RequestInfo requestInfo) {
        QrCodeAuthInfo configInfo = AuthInfoStore.instance().getQrCodeAuth(requestInfo.getQrCodeAuthId());
        QrCodeAuthHelper helper = new QrCodeAuthHelper(configInfo);
        return helper;
    }

    /**
     * 检查本地授权状态
     * @param requestInfo 请求信息
     * @return 检查结果
     */
    public static Quad<Boolean, String, Boolean, Boolean> checkLocalAuthority(RequestInfo requestInfo) {
        return createConfigHelper(requestInfo).checkAuthority(requestInfo);
    }

    /**
     * 查找与请求信息对应的通道信息
     * @param requestInfo 请求信息
     * @return 通道信息
     */
    public static CertInfo findChannelByKey(RequestInfo requestInfo) {
        // Auth info is looked up by the request's QR-code auth id; when it is missing or has no
        // certificates the method returns null.
        QrCodeAuthInfo certData = AuthInfoStore.instance().getQrCodeAuth(requestInfo.getQrCodeAuthId());
        if(!CheckUtils.isNull(certData) && CheckUtils.hasItems(certData.getCertList())){
            new QrCodeAuthHelper(certData);
            // The first certificate whose channel id matches is returned. The request's channel id
            // must be non-null, since equals is called on it.
            for (CertInfo channelInfo : certData.getCertList()) {
                if(requestInfo.getChannelId().equals(channelInfo.getChannelId())){
                    return channelInfo;
                }
            }
        }
        return null;
    }

    private static ResultBean2 createQrCodeWithGenerator(RequestInfo requestInfo, CertInfo channel) {
        ResultBean2 qrCode = null;
        // Null when either argument is null, without consulting the factory.
        if (!CheckUtils.isNull(requestInfo) && !CheckUtils.isNull(channel)) {
            QrCodeBuilder generator = null;
            // The factory throws IllegalArgumentException for a channel it has no generator for;
            // that is logged and the result stays null.
            try {
                CryptoFactory factory = CryptoFactory.instance();
                generator = factory.createGenerator(channel);
            } catch (IllegalArgumentException e) {
                String msg = e.getMessage();
                msg = String.format("ThreadId:%s, %s %s", Thread.currentThread().getId(), "Generator unsuppot", msg);
                SdkLogger.log(msg);
            }
            if (!CheckUtils.isNull(generator)) {
                qrCode = generator.generate(requestInfo, channel);
                // A result without QR-code data is treated as a failure, so callers only ever see
                // null or a result with data.
                if(qrCode == null || TextUtils.isEmpty(qrCode.getQrcodeData())){
                    qrCode = null;
                }
            }
        }
        return qrCode;
    }

    /**
     * 自动识别二维码算法生成
     * @param requestInfo 请求信息
     * @param channel 频道信息
     * @return 二维码
     */
    public static ResultBean2 generateQrCode(RequestInfo requestInfo, CertInfo channel) {
        ResultBean2 qrCode = null;
        if (!CheckUtils.isNull(requestInfo) && !CheckUtils.isNull(channel)) {
            // All work is delegated; the same null checks are repeated inside
            // createQrCodeWithGenerator.
            qrCode = createQrCodeWithGenerator(requestInfo, channel);
        }
        return qrCode;
    }

    public static void requestAuthorization(String access_up_url, RequestInfo requestInfo, CertInfo qrcodeAuthInfo, Callback2<ResultBean2> moduleAuthorizeNextStep, BiCallback<String, String> moduleAuthrizeErrorCallback) {
        // With both the request and the cert info present, the request goes to AuthRequester,
        // which reports through the two callbacks.
        if(!CheckUtils.isNull(requestInfo) && !CheckUtils.isNull(qrcodeAuthInfo)) {
            AuthRequester.instance().requestAuthorization(access_up_url, requestInfo, qrcodeAuthInfo, moduleAuthorizeNextStep, moduleAuthrizeErrorCallback);
            return;
        }

        // Otherwise only the error callback is called, with PARAMETER_ERROR, and only when one was
        // given; the next-step callback is never called.
        if (moduleAuthrizeErrorCallback != null) {
            moduleAuthrizeErrorCallback.accept(ErrorCode.PARAMETER_ERROR.getCode(), ErrorCode.PARAMETER_ERROR.getMessage());
        }

    }

    /**
     * 计算本地与服务器的时钟偏差：本地请求往返的中点减去服务器时间
     */
    public static long calcClockOffset(long beforeRequestTs, long afterResponseTs, String serverTs) {
        // Returns 0 when either local timestamp is not positive or the server time is empty or
        // cannot be parsed.
        if (afterResponseTs <= 0 || beforeRequestTs <= 0 || TextUtils.isEmpty(serverTs)) {
            return 0;
        }
        long currentTs = parseTimestamp(serverTs);
        if (0 == currentTs) {
            return 0;
        }

        // Equals the midpoint of the local round trip minus the server time; e.g. before = 1000,
        // after = 1400 and server = 1100 give (1400 − 2200 + 1000) / 2 = 100. The server time has
        // only whole-second resolution.
        long offset = (afterResponseTs - currentTs * 2L + beforeRequestTs) / 2L;
        SdkLogger.log("-->时钟同步结果：" + offset + " 毫秒");
        return offset;
    }

    /**
     * 使用平台公钥生成签名
     */
    public static String signWithPlatformPublicKey(RequestInfo requestInfo, String message, String timestamp, String nonce,
            String version, String sequence, String signType, String random) {
        logDebug("getSdkSignatureBodystrWithPlatFormPublicKey called!");
        StringBuilder builder = new StringBuilder();
        // Keys are appended in alphabetical order (appid, message, nonce, random, sequence,
        // timestamp, version), e.g.
        // appid=A&message=m&nonce=n&random=&sequence=1&timestamp=t&version=v.
        builder.append("appid=");
        builder.append(requestInfo.getAppId());
        builder.append("&message=");
        builder.append(message);
        builder.append("&nonce=");
        builder.append(nonce);
        // The random key is always present; an empty or null random leaves its value blank instead
        // of dropping the key.
        builder.append(!TextUtils.isEmpty(random) ? "&random=" + random : "&random=");
        builder.append("&sequence=");
        builder.append(sequence);
        builder.append("&timestamp=");
        builder.append(timestamp);
        builder.append("&version=");
        builder.append(version);
        String param = builder.toString();
        SdkLogger.log("getSdkSignatureBodystr--> " + param);
        // The signature here is the digest of the string encrypted with the platform public key;
        // signType only appears in the log.
        String platformPublicKey = requestInfo.getKeyInfo().getPlatformPublicKey();
        String signature = signWithPublicKey(param, platformPublicKey);
        logDebug(String.format("by platformPublickey Signature--> param: %s", param));
        logDebug(String.format("by platformPublickey Signature--> signType: %s", signType));
        logDebug(String.format("by platformPublickey Signature--> signature: %s", signature));
        logDebug(String.format("by platformPublickey Signature--> platformPublickey: %s", platformPublicKey));
        // The check uses the key info's public key, not the platform public key used above, and
        // its result is only logged.
        logSignatureCheck(param, signature, requestInfo.getKeyInfo().getPublicKey());
        return signature;
    }

    /**
     * 获取发码需要的签名
     */
    public static String getSdkSignature(RequestInfo requestInfo, String message, String timestamp, String nonce,
            String version, String sequence, String signType, String random) {
        // The raw Quad is SessionAuthHelper.authorize's: first is the pass flag, second the
        // failure reason (the access id on success), third the access key, used as the app id,
        // and fourth the access secret, used as the signing secret.
        Quad authResult = checkSessionAuthority(requestInfo);
        // Any failed session check yields an empty string, never null, so callers must test for
        // empty.
        if (!(Boolean) authResult.first) {
            logDebug(String.format("Signature--> _SessionAuthHelper check unpass [reason:%s]", authResult.second));
            return "";
        }
        // The access id, access key and access secret must all be non-empty, or the result is
        // again the empty string.
        if (!CheckUtils.allNotEmpty(new String[]{(String) authResult.fourth, (String) authResult.second, (String) authResult.third})) {
            return "";
        }
        // Same key order and blank-random rule as signWithPlatformPublicKey, but the app id is the
        // access key from the authority check.
        StringBuilder builder = new StringBuilder("appid=");
        builder.append((String) authResult.third);
        builder.append("&message=");
        builder.append(message);
        builder.append("&nonce=");
        builder.append(nonce);
        builder.append(!TextUtils.isEmpty(random) ? "&random=" + random : "&random=");
        builder.append("&sequence=");
        builder.append(sequence);
        builder.append("&timestamp=");
        builder.append(timestamp);
        builder.append("&version=");
        builder.append(version);
        String param = builder.toString();
        SdkLogger.log("getSdkSignatureBodystr--> " + param);
        // The access secret is the private key for signData, which picks RSA or SM2 from signType
        // and may return null.
        String privateSecret = (String) authResult.fourth;
        String signature = signData(param, privateSecret, signType);
        logDebug(String.format("Signature--> param: %s", param));
        logDebug(String.format("Signature--> signType: %s", signType));
        logDebug(String.format("Signature--> signature: %s", signature));
        logDebug(String.format("Signature--> _AccessPrivateSecret: %s", "******"));
        logSignatureCheck(param, signature, requestInfo.getSdkPublicKey());
        return signature;
    }

    /**
     * 使用指定算法生成签名
     * @param data 待签名的数据
     * @param privateKey 签名私钥
     * @param signType 签名算法
     * @return 签名，失败返回null
     */
    public static String signData(String data, String privateKey, String signType) {
        // The sign type, data and key must all be non-empty; otherwise the method returns null and
        // logs with the key masked.
        if (!CheckUtils.allNotEmpty(new String[]{signType, data, privateKey})) {
            logDebug(String.format("for sign!!! params is empty!!!! signature is null!!!! \n {signType:%s , data:%s, privateKey:%s }",
                    signType, data, "******"));
            return null;
        }
        byte[] bytes;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            bytes = data.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        String signature;
        // Only the exact string "RSA" selects RSA; any other value, including "rsa", signs with
        // SM2.
        if ("RSA".equals(signType)) {
            signature = CryptoSwitchSigner.signRsa(bytes, privateKey);
        } else {
            signature = CryptoSwitchSigner.signSm2(bytes, privateKey);
        }
        // An empty signature is only logged and still returned as it is.
        if (CheckUtils.isEmpty(signature)) {
            logDebug(String.format("for sign!!!  signature is null!!!! \n {signType:%s , data:%s, privateKey:%s }", signType, data, "******"));
        }
        return signature;
    }

    public static String signWithPublicKey(String data, String publicKey) {
        // A null input is digested as the empty string; the digest, not the raw data, is encrypted
        // with the public key.
        return CryptoSwitchSigner.encryptWithPublicKey(DigestHelper.digest(data == null ? "" : data), publicKey);
    }

    /**
     * 验证响应签名
     * @param requestInfo     请求信息
     * @param responseValue   待验证的签名
     * @param responseMessage 响应消息
     * @param timestamp       时间戳
     * @param nonce           随机数
     * @param version         版本号
     * @param sequence        序列号
     * @return 验证结果
     */
    public static boolean verifyResponseSignature(RequestInfo requestInfo, String responseValue, String responseMessage,
            String timestamp, String nonce, String version, String sequence) {
        StringBuilder builder = new StringBuilder("appid=");
        // Unlike the signing strings, this one has no random or version keys and takes its app id
        // from the sub-app id via BwtDataHelper; e.g.
        // appid=A&message=m&nonce=n&sequence=1&timestamp=t.
        builder.append(BwtDataHelper.getAppId(requestInfo.getSubAppId()));
        builder.append("&message=");
        builder.append(responseMessage);
        builder.append("&nonce=");
        builder.append(nonce);
        builder.append("&sequence=");
        builder.append(sequence);
        builder.append("&timestamp=");
        // Verification uses the key info's public key and the request's own sign type.
        return verifySignature(builder.append(timestamp).toString(), responseValue, requestInfo.getKeyInfo().getPublicKey(),
                requestInfo.getSignType());
    }

    /**
     * 使用指定算法验证签名
     * @param data 待验证的数据
     * @param sign 签名
     * @param publicKey 公钥
     * @param signType 算法
     * @return 验证结果
     */
    public static boolean verifySignature(String data, String sign, String publicKey, String signType) {
        // False when the data, signature or key is empty; exactly "RSA" selects RSA verification,
        // and every other sign type, including an empty one, uses the generic verifier.
        return CheckUtils.allNotEmpty(new String[]{data, sign, publicKey})
                ? "RSA".equals(signType) ? CryptoSwitchSigner.verifyRsa(data, sign, publicKey) : CryptoSwitchSigner.verifySignature(data, sign, publicKey)
                : false;
    }
}
