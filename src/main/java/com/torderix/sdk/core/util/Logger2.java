/*
 * Gathers static helpers for the city code module: logging, time parsing and formatting, key
 * normalization, file reading, certificate lookup and signing. It also holds the two server calls,
 * authorizeQr and authorizeSession. Each posts a JSON body built by authBody on a ThreadUtil
 * worker, parses the reply into an Envelope subclass, stores the data in CertCache and flushes it,
 * then calls back. Every callback runs on that worker thread, not the main thread.
 */
package com.torderix.sdk.core.util;

import android.util.Log;

import com.google.gson.Gson;
import com.torderix.cert.auth.CertCache;
import com.torderix.cert.auth.SecureCertificate;
import com.torderix.cert.auth.SessionAuthHelper;
import com.torderix.go.go.sign.ByteEncoder;
import com.torderix.go.go.sign.CryptoSwitchSigner;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.sdk.core.cert.AccountInfo;
import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.sdk.core.util.result.ResultPair;
import com.torderix.session.callback.RequestParams;
import com.torderix.session.chain.functions.ExecutorChainConsumer;
import com.torderix.session.chain.functions.ExecutorChainTriConsumer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 城市发码模块的日志、时间、密钥与鉴权工具
 */
public class Logger2 {
    private static final String TAG = "torderix-core";
    private static final Gson GSON = new Gson();

    /**
     * Turns a sign type and a key pair into the pair in the form the signing code uses.
     */
    public interface Signer {
        ResultPair<String, String> apply(String signType, String publicKey, String privateKey);
    }

    /**
     * SM2 密钥不是十六进制时按 Base64 解码后转十六进制；其它算法原样返回 (公钥, 私钥)
     */
    public static final Signer signer = (signType, publicKey, privateKey) -> {
        // The comparison ignores case, so "sm2" is converted as well; every other type passes the
        // keys through untouched.
        if (!"SM2".equalsIgnoreCase(signType)) {
            return new ResultPair<>(publicKey, privateKey);
        }
        return new ResultPair<>(toHexKey(publicKey), toHexKey(privateKey));
    };

    private static String toHexKey(String key) {
        // A null, empty or already-hex key is returned as is; any other key is treated as Base64
        // without line wraps.
        if (key == null || key.isEmpty() || ByteEncoder.isHexString(key)) {
            return key;
        }
        // Android's Base64.decode throws IllegalArgumentException on text that is not valid
        // Base64, and the exception is not caught here.
        return HexCodec.encode(android.util.Base64.decode(key, android.util.Base64.NO_WRAP));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logDate(Date date, String pattern) {
        // A new formatter is built on each call, so the pattern can differ from call to call.
        i("date: " + (date == null ? "null" : new SimpleDateFormat(pattern).format(date)));
    }

    /** 解析 yyyyMMddHHmmss，失败为 0 */
    public static long parseTime(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            // Parses in the device's default time zone. Null, empty or unparseable input all give
            // 0, which cannot be told apart from the epoch itself.
            return new SimpleDateFormat("yyyyMMddHHmmss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatTime(long millis) {
        // Uses the default time zone, the same as parseTime, so the two are inverses to the
        // second.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }

    /** 相对 2017-01-01 00:00:00（UTC+8）的秒数 */
    public static long timestampFrom2017(Date date) {
        // Millis are cut to whole seconds first. For example, a date at epoch second 1483200060
        // gives 60, and earlier dates give negative values.
        return date.getTime() / 1000L - 1483200000L;
    }

    public static String joinPath(String dir, String name) {
        // Adds a slash only when needed: ("a/","b") and ("a","b") both give "a/b".
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    public static String readFile(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length at open time. The loop stops when the
            // buffer is full or at end of stream, and only the bytes read are decoded.
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, "UTF-8");
        } catch (Exception e) {
            // A read error gives null, the same result as a missing file.
            return null;
        }
    }

    /** 用户某张卡的第一张证书 */
    public static SecureCertificate getCertificate(String userId, String cardId) {
        AccountInfo account = CertCache.getInstance().getQrResult(userId, cardId);
        if (account == null || account.getCertList() == null || account.getCertList().isEmpty()) {
            return null;
        }
        // Only the first certificate in the list is wrapped; a missing account or an empty list
        // gives null.
        return new SecureCertificate(account.getCertList().get(0));
    }

    /** 证书 JSON 里 userSecret 的某一项 */
    public static String getUserSecret25(String cert, String key) {
        try {
            CertInfo certInfo = JsonUtils.fromJson(cert, CertInfo.class);
            // The certificate's userSecret is itself parsed as a JSON object. For example, a
            // userSecret of {"k":"v"} with key "k" gives "v", and any parse failure gives "".
            return certInfo == null ? "" : new JSONObject(certInfo.getUserSecret()).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** 按算法验 info 的签名 */
    public static boolean verifyCert(String info, String sign, String publicKey, String signType) {
        return SdkSignHelper.verifySignature(info, sign, publicKey, signType);
    }

    public static String signByPrivateKey(String data, String privateKey, String signType) {
        return SdkSignHelper.signData(data, privateKey, signType);
    }

    /** 脚本加密串不在本地解开，原样交回 */
    public static String decodeEncryptJsStr(String text) {
        return text;
    }

    /**
     * Builds the fields both server calls share. The session, union and token fields are added
     * only when params is not null.
     */
    private static Map<String, String> authBody(String userId, String cityId, RequestParams params) {
        Map<String, String> body = new HashMap<>();
        body.put("appId", SdkConfig.getAppId());
        body.put("userId", userId);
        body.put("cityId", cityId);
        if (params != null) {
            body.put("sessionId", params.getSessionId());
            body.put("unionId", params.getUnionId());
            body.put("authToken", params.getAuthToken());
        }
        return body;
    }

    /**
     * The reply shape for both calls: a code, a message and typed data.
     */
    static class Envelope<T> {
        String code;
        String message;
        T data;
    }

    /**
     * The subclass fixes the type argument so Gson can read AccountInfo for data through the
     * generic superclass; passing Envelope.class would lose it.
     */
    static class QrAuthEnvelope extends Envelope<AccountInfo> {
    }

    static class SessionEnvelope extends Envelope<ConfigInfo> {
    }

    /**
     * 扫码授权：取用户该卡的证书列表，缓存并落地后 onSuccess；失败时 (是否需会话鉴权, 错误码, 信息)
     */
    public static void authorizeQr(String userId, String cityId, String serviceScope, String tag, RequestParams params,
                                   Runnable onSuccess, ExecutorChainTriConsumer onFail) {
        ThreadUtil.execute(() -> {
            Map<String, String> body = authBody(userId, cityId, params);
            // Only the QR call sends the service scope.
            body.put("serviceScope", serviceScope);
            try {
                QrAuthEnvelope r = GSON.fromJson(RequestUtil.postJson("/city/qrCodeAuth", GSON.toJson(body)), QrAuthEnvelope.class);
                // Success needs code "0000" and non-null data; every other reply goes to onFail.
                if (r != null && "0000".equals(r.code) && r.data != null) {
                    // Each certificate is marked refreshed before caching. A null certificate list
                    // throws inside the try and is reported as NET_ERROR.
                    for (CertInfo c : r.data.getCertList()) {
                        c.markRefreshed();
                    }
                    // The data is cached and flushed before onSuccess, so the success handler
                    // already finds it stored.
                    CertCache.getInstance().putQrResult(userId, cityId, r.data);
                    CertCache.getInstance().flushAll();
                    onSuccess.run();
                } else {
                    // The first argument is true only for codes "0002" and "0003". A null reply
                    // gives false with an empty code and message.
                    onFail.accept(r != null && ("0002".equals(r.code) || "0003".equals(r.code)), r == null ? "" : r.code, r == null ? "" : r.message);
                }
            } catch (Exception e) {
                // Any exception, one thrown by onSuccess included, ends up here with the fixed
                // code NET_ERROR.
                onFail.accept(false, "NET_ERROR", e.getMessage());
            }
        });
    }

    /**
     * 会话鉴权：取接入凭证，缓存并生效后 onSuccess；失败时 (错误码, 信息)
     */
    public static void authorizeSession(String userId, String cityId, RequestParams params, Runnable onSuccess,
                                        ExecutorChainConsumer onFail, String tag) {
        ThreadUtil.execute(() -> {
            try {
                SessionEnvelope r = GSON.fromJson(RequestUtil.postJson("/city/sessionAuth", GSON.toJson(authBody(userId, cityId, params))), SessionEnvelope.class);
                if (r != null && "0000".equals(r.code) && r.data != null) {
                    // A missing or zero auth time is set to the current time in milliseconds
                    // before the session is stored.
                    if (r.data.getAuthTime() <= 0) {
                        r.data.setAuthTime(System.currentTimeMillis());
                    }
                    CertCache.getInstance().putSession(userId, r.data);
                    CertCache.getInstance().flushAll();
                    // The session is applied only after it has been cached and flushed, and
                    // onSuccess runs last.
                    SessionAuthHelper.applySession(r.data);
                    onSuccess.run();
                } else {
                    onFail.accept(r == null ? "" : r.code, r == null ? "" : r.message);
                }
            } catch (Exception e) {
                onFail.accept("NET_ERROR", e.getMessage());
            }
        });
    }

    public static boolean isBluetoothEnabled() {
        return SdkSignHelper.isBluetoothEnabled();
    }

    public static boolean isNfcEnabled() {
        return SdkSignHelper.isNfcEnabled();
    }
}
