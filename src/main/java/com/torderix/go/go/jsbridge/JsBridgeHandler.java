/*
 * Exposes helper methods to JavaScript in a WebView through @JavascriptInterface, letting page
 * script generate random digits, convert between hex, decimal and Base64 text, read a field from a
 * certificate JSON, compute a CRC16, and pass data to AesCipher, MacCalculator and SignUtil. Each
 * bridge method logs its input and output through logInOut, and most return null or an empty
 * string on empty input instead of throwing. The script reports its final outcome through onResult
 * or onFail, which forward to the callbacks registered with setCallbacks; after clearCallbacks
 * those reports are dropped.
 */
package com.torderix.go.go.jsbridge;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import app.metro.tracking.util.LogStrings;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.auth.go.CertEncoder;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.crypto.HexFormatter;
import com.torderix.go.go.crypto.SignUtil;
import com.torderix.go.go.sign.AesCipher;
import com.torderix.go.go.sign.Base64Decoder;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.Checksum;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.JsonUtil2;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.qd.text.MacCalculator;
import com.torderix.go.go.sign.json.JsonFormatException;
import com.torderix.go.go.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeHandler {

    private static final String TAG = JsBridgeHandler.class.getSimpleName() + ": ";
    private static void log(String msg) {
        SdkSignHelper.logDebug(TAG + msg);
    }

    /**
     * Builds one debug line per call, e.g. logInOut("CRC16", "OUT--->>", "1A2B") logs
     * "[method:CRC16,vectorTag:OUT--->>]--> 1A2B" after the class tag.
     */
    private static void logInOut(String info, String flag, String msg) {
        log( String.format("[method:%s,vectorTag:%s]--> %s", info, flag, msg));
    }

    /**
     * Receives (code, message) from onFail and onResult; null until setCallbacks runs and again
     * after clearCallbacks.
     */
    private BiCallback<String, String> failCallback;
    /**
     * Receives the ResultBean2 parsed in onResult.
     */
    private Callback2<ResultBean2> successCallback;

    /**
     * Every caller checks these fields for null, so reports arriving after this call are ignored
     * rather than failing.
     */
    public void clearCallbacks() {
        successCallback = null;
        failCallback = null;
    }

    public void setCallbacks(@NonNull Callback2<ResultBean2> successCallback,
                             @NonNull BiCallback<String, String> failCallback) {
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    @JavascriptInterface
    public void bwtTestPing(){
    }

    /**
     * 随机数
     */
    @JavascriptInterface
    public String QRCodCodeNo() {
        String log_content = "-----no params---";
        logInOut("QRCodCodeNo", "<<---IN", log_content);
        // Asks SignUtil.randomDigits for 16 digits; each call produces a fresh value.
        String result  = SignUtil.randomDigits(16);
        logInOut("QRCodCodeNo", "OUT--->>", result);
        return result;
    }

    /**
     * 二维码生成的时间戳===>字节流
     *
     * @param userId 用户id
     * @param pseId 卡号
     * @param len 期望的字节数
     */
    @JavascriptInterface
    public String qrCodeCreateTime(String userId,
                                   String pseId,
                                   int len) {
        String log_content = CheckUtils.concat("userId:", userId, ", cardId:", pseId, ", bytes:",
                LogStrings.concatIntString(len, ""), "");
        logInOut("qrCodeCreateTime","<<---IN" ,log_content);
        // A non-positive len falls back to 4 bytes, so len 0 and len -1 both give a 4-byte value.
        int bytes = len > 0 ? len : 4;
        Date date = qrcodeCreateDate(userId, pseId);
        // getTime() is in milliseconds and the division truncates to whole seconds, e.g. 12345678
        // ms becomes 12345, which HexFormatter writes into the chosen byte width; with no date the
        // result is null.
        String result = CheckUtils.isNull(date) ? null
                : HexFormatter.toHex(date.getTime() / 1000L, bytes);
        logInOut("qrCodeCreateTime", "OUT--->>", result);
        return result;
    }

    /**
     * 二维码生成的时间
     */
    @JavascriptInterface
    public Date qrcodeCreateDate(String userId,String equipmentId){
        String log_content = CheckUtils.concat("userId:", userId, ", cardId:", equipmentId);
        logInOut("qrcodeCreateDate","<<---IN" ,log_content);
        return null;
    }

    /**
     * 从证书信息的用户秘钥 JSON 中取出指定字段的值
     */
    @JavascriptInterface
    public String userSercetParameter(String certstr,String key) {
        String log_content = CheckUtils.concat("certstr:",certstr , LogStrings.concatPairPlain(", key:",key));
        logInOut("userSercetParameter","<<---IN" ,log_content);
        String userSercetParameter = "";
        // A null certificate string or an empty key returns the empty string, never null; every
        // failure path below returns that same empty string.
        if (CheckUtils.isNull(certstr) || !CheckUtils.isNotEmpty(key))
        {
            log_content = "";
            logInOut("userSercetParameter","OUT--->>" ,log_content);
            return userSercetParameter;
        }

        CertInfo mCertInfo;
        try {
            mCertInfo = JsonUtil2.fromJson(certstr, CertInfo.class);
        } catch (JsonFormatException e) {
            log_content = "JsonSyntaxException";
            logInOut("userSercetParameter","OUT--->>" ,log_content);
            return userSercetParameter;
        }
        // JsonUtil2.fromJson catches serializer exceptions and returns null, so a malformed
        // certstr ends up in this branch.
        if(mCertInfo==null){
            log_content = "";
            logInOut("userSercetParameter","OUT--->>" ,log_content);
            return userSercetParameter;
        }
        // The user secret is itself a JSON object in string form; the requested field is read out
        // of it.
        String userSercet = mCertInfo.getUserSecret();
        try {
            JSONObject jsonUser = new JSONObject(userSercet);
            userSercetParameter = jsonUser.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logInOut("userSercetParameter","OUT--->>", userSercetParameter);
        return  userSercetParameter;
    }

    /**
     * 由日期换算的时间戳，日期为空时为 0
     */
    @JavascriptInterface
    public long timestampFrom2017(Date date) {
        String log_content = LogStrings.newBuilderFromString("[param : date] is null?")
                .append(date == null).toString();
        logInOut("timestampFrom2017", "<<---IN", log_content);
        // A null date yields 0 rather than throwing.
        long timeStamp = 0;
        if (!CheckUtils.isNull(date)) {
            timeStamp = SdkSignHelper.secondsSinceBaseTime(date);
        }
        logInOut("timestampFrom2017", "OUT--->>", Long.toString(timeStamp));
        return timeStamp;
    }

    /**
     * Hex 证书串的字节数，以 1 字节的 Hex 返回
     */
    @JavascriptInterface
    public String getUserDataLenHex(String certStr) {
        logInOut("getUserDataLenHex","<<---IN" ,certStr);
        String base64Str = userDataLengthHex(certStr);
        logInOut("getUserDataLenHex", "OUT--->>", base64Str);
        return base64Str;
    }

    /**
     * Counts two hex characters per byte and writes that count into a one-byte hex field, so a
     * 6-character string gives 3 and an odd 7-character string also gives 3; empty or null input
     * gives null.
     */
    private static String lengthToHex(String certStr) {
        return StringUtils2.isEmpty(certStr) ? null
                : HexFormatter.toHex(certStr.length() / 2, 1);
    }

    /**
     * Not annotated, so JavaScript cannot call it; getUserDataLenHex delegates here for the
     * bridge.
     */
    public static String userDataLengthHex(String certStr) {
        return lengthToHex(certStr);
    }

    /**
     * 十六进制字符串转十进制字符串
     */
    @JavascriptInterface
    public String numberHexString(String hexStr) {
        logInOut("numberHexString","<<---IN" ,hexStr);
        String base64Str = hexToDecimalString(hexStr);
        logInOut("numberHexString", "OUT--->>", base64Str);
        return base64Str;
    }

    /**
     * Parses base 16 into a long, e.g. "1F" gives "31"; non-hex characters or a value above
     * Long.MAX_VALUE, such as sixteen F digits, throw NumberFormatException, which neither this
     * method nor numberHexString catches.
     */
    private static String parseHexToDecimal(String hexStr) {
        return StringUtils2.isEmpty(hexStr) ? null :
                LogStrings.newBuilderFromString("").append(Long.parseLong(hexStr, 16)).toString();
    }

    public static String hexToDecimalString(String hexStr) {
        return parseHexToDecimal(hexStr);
    }

    @JavascriptInterface
    public String base64StrToHexCharCode(String baseStr) {
        logInOut("base64StrToHexCharCode", "<<---IN", baseStr);
        // Base64 text is decoded to bytes and then rendered as hex; empty or null input returns
        // null without decoding.
        String result = StringUtils2.isEmpty(baseStr) ? null : HexCodec.bytesToHex(Base64Decoder.decode(baseStr, 2));
        logInOut("base64StrToHexCharCode", "OUT--->>", result);
        return result;
    }

    /**
     * Hex 字符串 -> Base64 字符串
     */
    @JavascriptInterface
    public String strToHexB64En(String certStr) {
        logInOut("strToHexB64En","<<---IN" ,certStr);
        String base64Str = null;
        if (CheckUtils.isNotEmpty(certStr)) {
            // NO_WRAP keeps the Base64 output on one line with no line terminators.
            base64Str = Base64.encodeToString(HexCodec.hexToBytes(certStr), Base64.NO_WRAP);
        }
        logInOut("strToHexB64En", "OUT--->>", base64Str);
        return base64Str;
    }



    /**
     * 到期时间-从用户信息反算而得
     */
    @JavascriptInterface
    public String codeExpiresIn(String certStr) {
        logInOut("codeExpiresIn","<<---IN" ,certStr);
        // The same string is passed as both arguments to certificateExpiry.
        String code = certificateExpiry(certStr, certStr);
        logInOut("codeExpiresIn", "OUT--->>", code);
        return code;
    }

    /**
     * Returns the CertEncoder expiry as text through string concatenation, or null when the string
     * is empty or JsonUtil2 cannot parse it into CertInfo.
     */
    private static String parseCertificate(String certStr, String mExpire) {
        if (CheckUtils.isNotEmpty(certStr)) {
            CertInfo mCertInfo = JsonUtil2.fromJson(certStr, CertInfo.class);
            if (!CheckUtils.isNull(mCertInfo)) {
                return "" + new CertEncoder(mCertInfo).getExpiresIn();
            }
        }
        return null;
    }

    public static String certificateExpiry(String certStr, String mExpire){
        return parseCertificate(certStr, mExpire);
    }


    @JavascriptInterface
    public String hexStringWithBytes(long qrcodeData, int bytes) {
        String log_content = "qrcodeData:" + String.valueOf(qrcodeData) + ", length:" + bytes;
        logInOut("hexStringWithBytes", "<<---IN", log_content);
        String hexStr = HexFormatter.toHex(qrcodeData, bytes);
        logInOut("hexStringWithBytes", "OUT--->>", hexStr);
        return hexStr;
    }

    @JavascriptInterface
    public String currentTime(String timeType) {
        logInOut("currentTime", "<<---IN", timeType);
        // An empty pattern falls back to "yyyy-MM-dd HH:mm:ss"; otherwise the caller's pattern is
        // used as given, in the default locale and time zone, and an invalid pattern makes
        // SimpleDateFormat throw IllegalArgumentException.
        String format = StringUtils2.isEmpty(timeType) ? "yyyy-MM-dd HH:mm:ss" : timeType;
        String result = LogStrings.formatCurrentDate(new SimpleDateFormat(format));
        logInOut("currentTime", "OUT--->>", result);
        return result;
    }

    @JavascriptInterface
    public String CRC16(String dataHexStr) {
        logInOut("CRC16", "<<---IN", dataHexStr);
        String CRC16 = null;
        if (CheckUtils.isNotEmpty(dataHexStr)) {
            // The checksum covers the bytes of the hex text itself in the platform default
            // charset, not the bytes the digits denote, so "0A" is summed as the characters '0'
            // and 'A'.
            CRC16 = Checksum.crc16(dataHexStr.getBytes());
        }
        logInOut("CRC16", "OUT--->>", CRC16);
        return CRC16;
    }

    @JavascriptInterface
    @Deprecated
    public String stringToHex(String string){
        logInOut("stringToHex","<<---IN" ,string);
        //string是人类可读的字符串  java:String字符串,js:String字符串
        logInOut("stringToHex", "OUT--->>", string);
        return string;
    }

    @JavascriptInterface
    public String aes128Decrypt(String key, String content) {
        // Only the ciphertext is logged; the key is left out of the log line.
        logInOut("aes128Decrypt", "<<---IN", content);
        String Dst = null;
        // Null is returned unless both key and content are non-empty; the arguments reach
        // AesCipher.decrypt in swapped order, content first and then key.
        if (CheckUtils.allNotEmpty(key, content)) {
            Dst = AesCipher.decrypt(content, key);
        }
        logInOut("aes128Decrypt", "OUT--->>", Dst);
        return Dst;
    }

    @JavascriptInterface
    public String creatMACWithContent(String versionKey, String macKeyContent) {
        // The version key appears only as "***" in the log; the MAC content is written out in
        // full.
        String log_content = CheckUtils.concat("***", ",  ", macKeyContent);
        logInOut("creatMACWithContent", "<<---IN", log_content);
        String mac = null;
        // Null is returned unless both inputs are non-empty.
        if (CheckUtils.allNotEmpty(versionKey, macKeyContent)) {
            mac = MacCalculator.createMac(versionKey, macKeyContent, 0);
        }
        logInOut("creatMACWithContent", "OUT--->>", mac);
        return mac;
    }



    @JavascriptInterface
    public String strToHexCharCode(String string) {
        // The input text is left out of the log; only the hex result is written.
        logInOut("strToHexCharCode", "<<---IN", "");
        String hex = HexCodec.strToHex(string);
        logInOut("strToHexCharCode", "OUT--->>", hex);
        return hex;
    }

    @JavascriptInterface
    public String sign(String userId, String equipmentId, String platformData, String private_pass, String public_pass) {
        // The private key is masked as "***" in the log, and equipmentId is labelled signType
        // there.
        String log_content = CheckUtils.concat("userId:", userId, ", signType:", equipmentId, ", signMessage:"
                , platformData, ", userPrivateKey:", "***", ", userPublicKey:", public_pass, "");
        logInOut("sign", "<<---IN", log_content);
        // equipmentId goes to signWithAlgorithm ahead of userId.
        String relValue = SignUtil.signWithAlgorithm(equipmentId, userId, platformData, private_pass, public_pass);
        logInOut("sign", "OUT--->>", relValue);
        return relValue;
    }

    @JavascriptInterface
    @Deprecated
    public String base64Encoded(String content) {
        logInOut("base64Encoded", "<<---IN", content);
        // Unlike strToHexB64En there is no empty check, so null or empty content goes straight to
        // HexCodec.hexToBytes.
        String base64Str = Base64.encodeToString(HexCodec.hexToBytes(content), Base64.NO_WRAP);
        logInOut("base64Encoded", "OUT--->>", base64Str);
        return base64Str;
    }


    @JavascriptInterface
    public void onFail(String code, String msg) {
        String log_content = CheckUtils.concat("tag:", code, ", msg:", msg, "");
        logInOut("onFail", "<<---IN",log_content );
        // The code and message are forwarded unchanged; with no fail callback registered the
        // report is dropped.
        if (!CheckUtils.isNull(failCallback)) {
            failCallback.accept(code, msg);
        }
        logInOut("onFail", "OUT--->>", "");
    }

    @JavascriptInterface
    public void onResult(String backJson) {
        logInOut("onResult", "<<---IN", backJson);
        // Null or empty JSON counts as a failure, reported with an empty code and the raw string
        // as message.
        if (!CheckUtils.isNotEmpty(backJson)) {
            logInOut("onResult--mFail", "OUT--->>", backJson);
            if (!CheckUtils.isNull(failCallback)) {
                failCallback.accept("", backJson);
            }
            return;
        }

        ResultBean2 resultBean;
        try {
            resultBean = JsonUtil2.fromJson(backJson, ResultBean2.class);
        } catch (JsonFormatException e) {
            logInOut("onResult--mFail", "OUT--->>", backJson);
            if (!CheckUtils.isNull(failCallback)) {
                failCallback.accept("", "JsonSyntaxException");
            }
            return;
        }
        // JsonUtil2.fromJson returns null when its serializer throws, so the bean handed on may be
        // null; with no success callback registered the result is dropped.
        if (!CheckUtils.isNull(successCallback)) {
            logInOut("onResult--mSuccess", "OUT--->>", backJson);
            successCallback.accept(resultBean);
        }
    }
    /**
     * 打印 JS 端日志 无返回值
     */
    @JavascriptInterface
    public void logWithTagLog(String tag, String msg) {
        // The message is prefixed with "jslog:  " and written through the debug logger.
        String content = LogStrings.concatPairPlain("jslog:  ", msg);
        log(content);
    }
}
