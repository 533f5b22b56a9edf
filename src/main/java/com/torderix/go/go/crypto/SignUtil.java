/*
 * Base class of the generators. generateQrCode is a fixed sequence: check the certificate, create
 * the result, let the subclass build data, fill the common fields, run the hook. Signing goes
 * through signWithCertificate, which parses the certificate string and combines keys.
 * signWithAlgorithm then picks the RSA branch or SignEngine. Static helpers pad hex, make numbers
 * and slice strings. authorizeAsync forwards an auth request to JsBridge through Dispatcher and
 * reports it to exactly one of two callbacks.
 */
package com.torderix.go.go.crypto;

import android.text.TextUtils;
import android.util.Base64;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.AppConfig;
import com.torderix.go.go.bridge.JsBridge;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.callback.function.Transformer;
import com.torderix.go.go.model.CertData;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.model.go.AuthInfo;
import com.torderix.go.go.sign.Base64Decoder;
import com.torderix.go.go.util.ByteHelper;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.util.Dispatcher;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.util.SignLog;
import com.torderix.go.go.qd.tuple.Pair2;
import com.torderix.go.go.util.sign.SignEngine;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 离线二维码生成基类，并提供签名与十六进制处理的工具方法
 */
public abstract class SignUtil implements QrCodeBuilder {

    /**
     * One shared SecureRandom serves all random digits.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Each char is a uniform digit 0 to 9. A length of 0 or less gives "".
     */
    public static String randomDigits(int length) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int digit = RANDOM.nextInt(10);
            result.append(digit);
        }
        return result.toString();
    }

    public static String zeroString(int length) {
        // A length below 1 returns null, which padLeft relies on only after its own check.
        if (length < 1)
            return null;
        return String.format(LogStrings.concatStringIntSuffix("%0", length, ""), 0);
    }

    /**
     * Overridable factory, so subclasses can return their own ResultBean2 type.
     */
    public ResultBean2 newResult() {
        return new ResultBean2();
    }

    @Override
    public final ResultBean2 generateQrCode(RequestInfo req, CertInfo info) {
        if (CheckUtils.isEmpty(info)) {
            return null;
        }
        ResultBean2 result = newResult();
        result.setQrcodeFormat(info.getQrcodeFormat());
        // 调用子类构建二维码数据
        String qrcodeData = buildQrCodeData(req, info);
        if (CheckUtils.isNotEmpty(qrcodeData)) {
            fillQrCodeFields(result, info, qrcodeData);
            onQrCodeFilled(result, info, qrcodeData);
            return result;
        }
        return null;
    }

    public abstract String buildQrCodeData(RequestInfo req, CertInfo info);

    /**
     * Fixed values for mode and direction. Creation time comes from Clock.now() at fill time, not
     * from the certificate date.
     */
    public void fillQrCodeFields(ResultBean2 result, CertInfo info, String qrcodeData) {
        result.setQrcodeMode("1");
        result.setDirection("00");
        result.setCreateTime(Clock.now());
        result.setExpiresIn(info.getExpiresIn());
        result.setQrcodeData(qrcodeData);
    }

    /**
     * Hook run after the fields are filled. Its default is a no-op.
     */
    public void onQrCodeFilled(ResultBean2 result, CertInfo info, String qrcodeData) {
    }

    /**
     * Returns null if any of the three strings is empty or the parsed certificate is invalid.
     * Without a selector, the sign helper stays "". The combiner's first key goes on as
     * userPrivateKey and the second as userPublicKey.
     */
    public String signWithCertificate(String bankCode, String certInfo, String waitSignStr,
                                      Transformer<CertData, String> keySelector) {
        if (!CheckUtils.isNotEmpty(new String[]{bankCode, certInfo, waitSignStr})) {
            return null;
        }
        AuthInfo wrapper = AuthInfo.parse(certInfo);
        if (!wrapper.isValid()) {
            return null;
        }
        String privateKey = wrapper.getCertData().getPrivateKey();
        String publicKey = wrapper.getCertData().getPublicKey();

        String signHelper = "";
        if (keySelector != null) {
            signHelper = keySelector.apply(wrapper.getCertData());
        }
        Pair2<String, String> keys = SdkSignHelper.signCombiner.apply(bankCode, publicKey, privateKey);
        return signWithAlgorithm(bankCode, signHelper, waitSignStr, keys.first, keys.second);
    }

    /**
     * Both keys must be non-empty, else null. The RSA branch hex-decodes the data, encrypts it
     * with the private key, Base64-encodes it and hex-encodes that text. Other bank codes go to
     * signHex.
     */
    public static String signWithAlgorithm(String bankCode, String signHelper, String waitSignStr,
                                           String userPrivateKey, String userPublicKey) {
        if (!CheckUtils.isNotEmpty(new String[]{userPublicKey, userPrivateKey})) {
            String.format("[userPublicKey:%s,  userPrivateKey:%s]    userPublicKey or userPrivateKey is null",
                    userPublicKey, userPrivateKey);
            return null;
        }
        String signResult = "";
        if ("RSA".equals(bankCode)) {
            byte[] bt = ByteHelper.encryptBytes(HexCodec.fromHex(waitSignStr), userPrivateKey);
            String data = Base64Decoder.encode(bt, Base64.NO_WRAP);
            signResult = HexCodec.toHex(data);
        } else {
            signResult = signHex(waitSignStr, signHelper, userPublicKey, userPrivateKey);
        }
        return signResult;
    }

    /**
     * Any exception is printed and returns "", which the generators treat as a missing signature.
     * In debug builds, the signature is verified and the outcome logged.
     */
    public static String signHex(String keyAlias, String signHelper, String waitSignStr, String serviceKey) {
        try {
            if (TextUtils.isEmpty(signHelper)) {
                signHelper = "";
            }
            SignLog.log("before signHex-->" + waitSignStr.length() + " " + waitSignStr);
            SignLog.log("before signHex content-->" + keyAlias);
            String signResult = SignEngine.getInstance().signHex(keyAlias, signHelper, waitSignStr, serviceKey);
            if (AppConfig.getInstance().isDebug()) {
                SignLog.log("-->verifyHex:" + SignEngine.getInstance().verifyHex(keyAlias, signHelper,waitSignStr,signResult));
            }
            return signResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Size 8 gives the formatted time only, and size 32 appends 18 random digits. Every other
     * size, including the 16 used by StandardQrCodeGenerator, appends 6 random digits.
     */
    public static String generateQrcodeNo(int size) {
        switch (size) {
            case 8:
                SimpleDateFormat format8to = new SimpleDateFormat("");
                Calendar instance8 = Calendar.getInstance();
                instance8.setTimeInMillis(System.currentTimeMillis());
                String qrcodeNo8 = format8to.format(instance8.getTime());
                SignLog.log("qrcodeNo: " + qrcodeNo8);
                return qrcodeNo8;
            case 32:
                SimpleDateFormat format32to = new SimpleDateFormat("");
                Calendar instance32 = Calendar.getInstance();
                instance32.setTimeInMillis(System.currentTimeMillis());
                String qrcodeNo32 = format32to.format(instance32.getTime()) + randomDigits(18);
                SignLog.log("qrcodeNo: " + qrcodeNo32);
                return qrcodeNo32;
            default:
                SimpleDateFormat format = new SimpleDateFormat("");
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis());
                String qrcodeNo = format.format(instance.getTime()) + randomDigits(6);
                SignLog.log("qrcodeNo: " + qrcodeNo);
                return qrcodeNo;
        }
    }

    /**
     * Converts milliseconds to whole seconds before padding to 8 hex chars.
     */
    public static String toHexTimestamp(Date date) {
        long relativeSeconds = date.getTime() / 1000L;
        return toPaddedHex(relativeSeconds, 4);
    }

    /**
     * Pads with zeros to paddedLength * 2 uppercase hex chars, e.g. 255 with width 4 gives
     * "000000FF". Longer values are kept whole. A negative value gives 16 two's-complement chars.
     * A null Long throws on unboxing.
     */
    public static String toPaddedHex(Long value, int paddedLength) {
        String hexStr = Long.toHexString(value).toUpperCase();
        int fillSize = paddedLength * 2 - hexStr.length();
        if (fillSize > 0) {
            StringBuilder paddingBuilder = new StringBuilder();
            while (fillSize > 0) {
                paddingBuilder.append("0");
                fillSize--;
            }
            hexStr = paddingBuilder.append(hexStr).toString();
        }
        return hexStr;
    }

    /**
     * Strings at or beyond targetLen are returned unchanged, never truncated. Shorter ones get
     * zeroString of the missing length as a prefix.
     */
    public static String padLeft(String original, int targetLen) {
        if (targetLen < 1) {
            return null;
        }
        if (TextUtils.isEmpty(original)) {
            return zeroString(targetLen);
        }
        int originalLen = original.length();
        if (targetLen <= originalLen) {
            return original;
        }
        StringBuffer padded = new StringBuffer(zeroString(targetLen - originalLen));
        return padded.append(original).toString();
    }

    /**
     * Success results go through notifyResult, and bridge errors go through notifyError with their
     * code and message.
     */
    private static void dispatchToBridge(String auth_code, RequestInfo req, CertInfo certInfo,
                                          BiCallback<String, String> onError,
                                          Callback2<ResultBean2> onResult) {
        JsBridge.getInstance().requestAuth(
                auth_code, req.getSessionId(), req.getAuthToken(), certInfo,
                result -> notifyResult(onError, onResult, result),
                (errCode, errMsg) -> notifyError(onError, errCode, errMsg)
        );
    }

    /**
     * The string parameter certInfo is forwarded as the bridge's auth code. The work is queued on
     * Dispatcher.runAsync rather than run inline.
     */
    public final void authorizeAsync(String certInfo, RequestInfo req, CertInfo info,
                                     Callback2<ResultBean2> onSuccess,
                                     BiCallback<String, String> onError) {
        Dispatcher.runAsync(() -> dispatchToBridge(certInfo, req, info, onError, onSuccess));
    }

    public static String checkPair(String seg1, String seg2) {
        return TextUtils.isEmpty(seg1) || TextUtils.isEmpty(seg2) ? "" : "";
    }

    /**
     * Returns hex chars 28 to 35 (8 chars), or "" when the input is empty or shorter than 36.
     */
    public static String extractHexSlice(String raw) {
        if (TextUtils.isEmpty(raw) || raw.length() < 36) {
            return "";
        }
        return raw.substring(28, 36);
    }

    private static void notifyResult(BiCallback<String, String> onError,
                                     Callback2<ResultBean2> onSuccess,
                                     ResultBean2 result) {
        // An empty result is reported as an error with empty code and message, so each call
        // reaches exactly one callback.
        if (CheckUtils.isEmpty(result)) {
            onError.accept("", "");
        } else {
            onSuccess.accept(result);
        }
    }

    private static void notifyError(BiCallback<String, String> onError,
                                    String errCode, String errMsg) {
        onError.accept(errCode, errMsg);
    }
}
