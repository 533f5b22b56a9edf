/*
 * Exposes a static facade for a transit QR-code service. It holds the app credentials and the
 * current user, keeps per-user QR generation state in SharedStorage, and wraps each RequestClient
 * call with common checks and error mapping. init must supply appId, secret, merchantNo and
 * accessToken, because isInitialized requires all four to be non-empty, and setUserInfo or a
 * stored user record supplies openId, which prefixes every per-user storage key.
 * generateTransportCodeImage drives the main path: it reads the cached card data, the offline
 * count, the key pair and the signature, refreshes any missing piece over the network and then
 * calls itself again, and finally builds a bitmap and decrements the count. Every other public
 * method validates setup, sends one request and turns the response into a numeric failure code or
 * a typed success.
 */
package com.belnovik.subwaycode.sdk.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.belnovik.subwaycode.sdk.internal.qrcode.api.RequestClient;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.CallbackHolder;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.CryptoUtils;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.Logger2;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.PayAgreementLauncher;
import com.belnovik.subwaycode.sdk.internal.qrcode.util.SignCodec;
import com.belnovik.subwaycode.sdk.common.storage.SharedStorage;
import com.belnovik.subwaycode.sdk.common.util.DateUtils2;
import com.belnovik.subwaycode.sdk.common.util.JsonUtils;
import com.belnovik.subwaycode.sdk.common.model.RPBaseResponse;
import com.belnovik.subwaycode.sdk.common.request.RPOnHttpCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.AffirmRepaymentResultCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.CancelPayChannelAgreementCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.ChangePayChannelCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.CheckQrCodeDataCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GenerateTransportCodeImageCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetAllPayChannelListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetInvoiceURLCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.OpenBusinessCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryAbnormalTripRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryMatchedRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryMatchingRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryQrCodeBusinessStatusCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QuerySignDataCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QuerySignResultCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryTripRecordDetailsCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryVerificationTripRecordDetailsCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.RPBaseCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.SignPayChannelCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.UnionPayCloudQuickPassRepaymentCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.UnionPayCloudRealNameCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPAbnormalTripRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPCheckQrCodeDataResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPInvoiceURLResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPQrCodeSignResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPQueryAllPayChannelResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPQueryQrCodeBusinessResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPQuerySignResultResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPSignPayChannelResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPTripRecordDetailsResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPUnionPayCloudRealNameResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPUserInfoBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPVerificationTripRecordDetailsResBean;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地铁码SDK
 */
public class SubwayCodeSdk {

    /**
     * SDK版本号
     */
    public static String sdkVersion = "0.0.10";

    /**
     * AppId
     */
    public static String appId = "";

    /**
     * RPSecret
     */
    public static String secret = "";

    /**
     * OPENID
     */
    private static String openId = "";

    /**
     * 商户号
     */
    public static String merchantNo = "";
    /**
     * TOKEN
     */
    public static String accessToken = "";

    /**
     * 初始化AppId，RPSecret
     *
     * @param appId          商户AppId
     * @param rpSecret       密钥
     * @param merchantNo     商户号
     * @param accessToken    接口访问token
     */
    public static void init(String appId, String rpSecret, String merchantNo, String accessToken) {
        // Stores the four credentials first, then restores openId from the persisted user record.
        // openId is taken only when the record has both a non-empty openId and a non-empty token,
        // so a record emptied by clearUserInfo, or no record at all, leaves the static openId as
        // it was (an empty string on a fresh start) until setUserInfo runs.
        Logger2.info("初始化SDK\tVersion:\t0.0.10.0");
        SubwayCodeSdk.appId = appId;
        SubwayCodeSdk.secret = rpSecret;
        SubwayCodeSdk.merchantNo = merchantNo;
        SubwayCodeSdk.accessToken = accessToken;
        // getUserInfo reads the JSON record from SharedStorage; a null result here simply skips
        // the restore and is not reported as an error.
        RPUserInfoBean userInfoBean = getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getOpenId()) && !TextUtils.isEmpty(userInfoBean.getToken())) {
            openId = userInfoBean.getOpenId();
        }
    }

    /**
     * 设置用户信息
     *
     * @param openId 用户OpenId
     * @param token  用户凭证
     */
    public static void setUserInfo(String openId, String token) {
        // The token is masked in the log while openId is printed in full.
        Logger2.info("设置用户信息:\nopenId:\t" + openId + "\ntoken:\t***");
        // openId is assigned before anything else is written, so every per-user key read or
        // written afterwards uses the new prefix. The pair is then persisted as a JSON object with
        // keys openId and token under RPSDK_USERINFO, the record that getUserInfo and every
        // request method read back.
        SubwayCodeSdk.openId = openId;
        //存储用户信息
        Map<String, String> user = new HashMap<>();
        user.put("openId", openId);
        user.put("token", token);
        JSONObject userJson = new JSONObject(user);
        SharedStorage.putString("RPSDK_USERINFO", userJson.toString());
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // Writes an empty openId and token rather than removing the record. getUserInfo therefore
        // still returns a bean, but the emptiness checks in the request methods reject it with
        // 2008.
        Logger2.info("清除用户信息");
        Map<String, String> user = new HashMap<>();
        user.put("openId", "");
        user.put("token", "");
        JSONObject userJson = new JSONObject(user);
        SharedStorage.putString("RPSDK_USERINFO", userJson.toString());

        // These four calls clear the cached card data, the signature and both keys under the
        // current openId prefix. saveQrCodeData(null) and setQrCodeSignData(null) also reset their
        // timestamps to 0. The count keys are not touched, and the static openId keeps its value
        // until setUserInfo changes it, so generateTransportCodeImage's openId check is based on
        // that field and not on the cleared record.
        saveQrCodeData(null);
        setQrCodeSignData(null);
        setQrCodeSignPublicKey(null);
        setQrCodeSignPrivateKey(null);
    }

    //region 用户信息相关

    /**
     * 获取用户信息
     */
    public static RPUserInfoBean getUserInfo() {
        // Returns null only when no record is stored. If the text cannot be parsed, or a key is
        // missing, getString throws JSONException and the partly filled bean is returned with only
        // the fields set before the failure. Callers therefore test both fields for emptiness
        // rather than relying on null alone.
        String strUser = SharedStorage.getString("RPSDK_USERINFO");
        if (TextUtils.isEmpty(strUser)) {
            return null;
        }

        RPUserInfoBean userInfo = new RPUserInfoBean();
        try {
            JSONObject userJson = new JSONObject(strUser);
            userInfo.setOpenId(userJson.getString("openId"));
            userInfo.setToken(userJson.getString("token"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userInfo;
    }
    //endregion

    //region 地铁码SDK相关

    /**
     * 保存二维码签证公钥
     *
     * @param publicKey 签证公钥
     */
    public static void setQrCodeSignPublicKey(String publicKey) {
        // Per-user keys are built by prefixing openId to a fixed suffix. For example, openId "u1"
        // gives "u1RPSDK_QRCODE_SIGN_PUBLICKEY", and an empty openId leaves only the bare suffix.
        // The public key is kept as hex text, which getQrCodeSignPublicKeyBase64 converts before
        // it is sent.
        SharedStorage.putString(openId + "RPSDK_QRCODE_SIGN_PUBLICKEY", publicKey);
    }

    /**
     * 保存二维码签证私钥
     *
     * @param privateKey 签证私钥
     */
    public static void setQrCodeSignPrivateKey(Object privateKey) {
        // The private key is stored through putObject and read back through getObject;
        // checkKeyPair treats a null result from that read as a missing key.
        SharedStorage.putObject(openId + "RPSDK_QRCODE_SIGN_PRIVATEKEY", privateKey);
    }

    /**
     * 检查密钥对，缺失时重新生成
     */
    private static boolean checkKeyPair() {
        // Regeneration runs when either half of the pair is missing. This method writes nothing
        // itself: after it returns true, generateTransportCodeImage re-reads the public key and
        // still fails with 2009 if that key is empty.
        Logger2.info("检查用户密钥对");
        if (TextUtils.isEmpty(getQrCodeSignPublicKey()) || getQrCodeSignPrivateKey() == null) {
            Logger2.warn("本地密钥异常，重新生成密钥对");
            try {
                CryptoUtils.generateKeyPair();
            } catch (Exception e) {
                Logger2.error(e.toString());
                // Any exception during generation is logged and becomes false, which the caller
                // reports as 2009.
                return false;
            }
        }
        return true;
    }

    /**
     * 获取全部二维码次数
     */
    private static int getQrCodeCountAll() {
        // The total count recorded at the last refresh. Subtracting the remaining count gives the
        // number of codes used since then, and 0 is returned when the key was never stored.
        return SharedStorage.getInt(openId + "RPSDK_QRCODE_COUNTS_ALL", 0);
    }

    /**
     * 获取二维码剩余生成次数
     */
    private static int getQrCodeCount() {
        // Remaining offline generations for this user. The default of 0, when the key was never
        // stored, makes generateTransportCodeImage refresh before building anything.
        return SharedStorage.getInt(openId + "RPSDK_QRCODE_COUNTS", 0);
    }

    /**
     * 获取二维码数据缓存
     */
    private static RPCheckQrCodeDataResBean getQrCodeData() {
        // The cached bean from the last refresh, cast from the stored object; null when nothing
        // has been cached or after clearUserInfo.
        return (RPCheckQrCodeDataResBean) SharedStorage.getObject(openId + "RPSDK_QRCODE_DATA");
    }

    /**
     * 获取二维码签证数据
     */
    private static String getQrCodeSignData() {
        // Encoded signature text as returned by the server; the two expiry checks decode it
        // through SignCodec.
        return SharedStorage.getString(openId + "RPSDK_QRCODE_SIGN_DATA");
    }

    /**
     * 获取签名时间
     */
    private static long getQrCodeSignTime() {
        // Epoch seconds at which signature data was last saved, or 0 when it is unset or cleared;
        // isSignatureInvalid uses it as the start of the validity window.
        return SharedStorage.getLong(openId + "RPSDK_QRCODE_SIGN_TIME", 0L);
    }

    /**
     * 获取二维码私钥
     */
    public static Object getQrCodeSignPrivateKey() {
        return SharedStorage.getObject(openId + "RPSDK_QRCODE_SIGN_PRIVATEKEY");
    }

    /**
     * 获取公钥Base64格式
     */
    private static String getQrCodeSignPublicKeyBase64() {
        // An empty stored value returns "" without decoding, which generateTransportCodeImage
        // turns into failure 2009.
        String sPublicKeyHex = SharedStorage.getString(openId + "RPSDK_QRCODE_SIGN_PUBLICKEY");
        if (TextUtils.isEmpty(sPublicKeyHex)) {
            return "";
        }

        // 获取公钥的字节数组
        byte[] bPublicKey = CryptoUtils.hexToBytes(sPublicKeyHex);

        // 将公钥的字节数组通过Base64编码
        return Base64.encodeToString(bPublicKey, Base64.NO_WRAP);
    }

    /**
     * 获取公钥
     */
    public static String getQrCodeSignPublicKey() {
        // The raw hex form; checkKeyPair tests only this value for emptiness.
        return SharedStorage.getString(openId + "RPSDK_QRCODE_SIGN_PUBLICKEY");
    }

    /**
     * 保存二维码签名数据
     *
     * @param signData 签证数据
     */
    public static void setQrCodeSignData(String signData) {
        // The save time is written before the data, in epoch seconds. Null or empty signData
        // records 0, which clearUserInfo relies on to reset the window start together with the
        // data.
        SharedStorage.putLong(openId + "RPSDK_QRCODE_SIGN_TIME", TextUtils.isEmpty(signData) ? 0 : System.currentTimeMillis() / 1000);
        SharedStorage.putString(openId + "RPSDK_QRCODE_SIGN_DATA", signData);
    }

    /**
     * 缓存二维码数据
     */
    private static void saveQrCodeData(RPCheckQrCodeDataResBean data) {
        // Mirrors setQrCodeSignData: the time key holds epoch seconds, or 0 when data is null, and
        // the bean itself goes through putObject so getQrCodeData can cast it back.
        SharedStorage.putLong(openId + "RPSDK_QRCODE_DATA_TIME", data == null ? 0 : System.currentTimeMillis() / 1000);
        SharedStorage.putObject(openId + "RPSDK_QRCODE_DATA", data);

    }

    /**
     * 缓存二维码全部次数
     */
    private static void setQrCodeCountAll(int count) {
        // Written from the server's QrCodeNub on every successful refresh, together with the
        // remaining count.
        SharedStorage.putInt(openId + "RPSDK_QRCODE_COUNTS_ALL", count);
    }

    /**
     * 缓存二维码生成次数
     */
    private static void setQrCodeCount(int count) {
        // Decremented by one per generated image and reset on refresh; it can be set directly
        // through updateQrCodeCount.
        SharedStorage.putInt(openId + "RPSDK_QRCODE_COUNTS", count);
    }

    /**
     * 判断签名时间是否过期
     *
     * @param signData 签证数据
     */
    private static boolean isSignatureExpired(String signData) {
        // Expired means the code must not be built with this signature; generateTransportCodeImage
        // then fetches a new one and re-enters before drawing.
        Logger2.info("检查签证有效期");

        // The length guard works on the encoded string, before decoding: null, empty and strings
        // shorter than 5 characters all count as expired.
        if (TextUtils.isEmpty(signData) || signData.length() < 5) {
            return true;
        }
        byte[] binaryData = SignCodec.decode(signData);// 解码签证数据
        // The expiry offset is the value of the slice subBytes(binaryData, 1, 4), read as a number
        // of seconds through bytesToLong.
        long signExpireOffset = CryptoUtils.bytesToLong(CryptoUtils.subBytes(binaryData, 1, 4));// 签证有效截止日期偏置时间

        // The offset is compared with the current epoch seconds minus 1483200000. For example, an
        // offset of 100000 with now minus 1483200000 equal to 99000 gives between = 1000, so the
        // signature is still valid; once the second value reaches 100000, between is 0 or less and
        // the signature counts as expired.
        long between = signExpireOffset - (System.currentTimeMillis() / 1000 - 1483200000L);
        return between <= 0;//过期
    }

    /**
     * 判断是否需要预取签证
     *
     * @param signData 签证数据
     */
    private static boolean isSignatureInvalid(String signData) {
        // Uses the same short-string guard as isSignatureExpired, so a missing signature also asks
        // for a prefetch here, although the caller only reaches this check after the expiry check
        // has passed.
        if (TextUtils.isEmpty(signData) || signData.length() < 5) {
            return true;
        }
        byte[] binaryData = SignCodec.decode(signData);// 解码签证数据
        // The same slice as in isSignatureExpired is read a second way: it is turned into hex text
        // and parsed in base 16 into an int. A hex value above 7FFFFFFF would make parseInt throw
        // NumberFormatException.
        String signVersion = CryptoUtils.bytesToHex(CryptoUtils.subBytes(binaryData, 1, 4));// 截取签证中的有效期偏置字段
        int signExpireOffset = Integer.parseInt(signVersion, 16);// 签证有效截止日期偏置时间
        //计算基准时间+偏置时间
        long starttime = DateUtils2.parseDate("2017-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss") / 1000L;
        long signExpireTime = starttime + signExpireOffset;
        String signExpireTimeStr = String.valueOf(signExpireTime);
        String signExpireDate = DateUtils2.formatDate(signExpireTimeStr, "yyyy-MM-dd HH:mm:ss");

        // The window start is the stored save time. It is 0 if nothing was saved, and then the
        // window spans the whole expiry value, so the half test below almost always asks for a
        // prefetch.
        long setTime = getQrCodeSignTime();
        String setDate = DateUtils2.formatDate(String.valueOf(setTime), "yyyy-MM-dd HH:mm:ss");

        long currentTime = System.currentTimeMillis() / 1000;

        // A signature that is already past expiry returns true at once, before the window
        // arithmetic runs.
        if (currentTime > signExpireTime) {
            //已经过期
            return true;
        }
        // Worked example: a signature saved at setTime 1,000,000 with expiry 1,086,400 gives a
        // window of 86,400 seconds. With 50,000 seconds left, which is at least the 43,200 of half
        // the window, no prefetch happens; with 40,000 seconds left, the method returns true.
        long validDuration = signExpireTime - setTime;

        if (signExpireTime - currentTime >= validDuration / 2) {
            //剩余有效期不少于一半，无需预取
            return false;
        }
        //剩余有效期不足一半，执行预取
        return true;
    }

    /**
     * 生成乘车码图片
     */
    public static void generateTransportCodeImage(final GenerateTransportCodeImageCallBack callBack) {
        Logger2.info("开始生码 APPID:" + appId);
        Logger2.info("APPID:" + appId);
        // A null callback ends the call after the logs, with no refresh, no signature request and
        // no count change.
        if (callBack == null) {
            return;
        } else if (TextUtils.isEmpty(appId)) {
            Logger2.info("初始化失败 APPID:" + appId);
            callBack.onFailure(2007, "初始化失败", null);
            return;
        }
        Logger2.info("初始化完成");

        //1、判断用户信息
        if (TextUtils.isEmpty(openId)) {
            // This check uses the static openId, not the stored record. The network helpers later
            // re-read the record and report 2008 when its openId or token is empty.
            Logger2.info("未设置用户信息 OPENID:" + openId);
            callBack.onFailure(2008, "未设置用户信息", null);
            return;
        }
        Logger2.info("检查用户信息 OPENID:" + openId);

        //2、判断生码数据是否正常
        RPCheckQrCodeDataResBean response = getQrCodeData();
        // A missing bean or an empty card number triggers a refresh. On success the method
        // re-enters from the top and repeats every check in order, so the cached bean is read
        // again rather than taken from the response passed to onSuccess.
        if (response == null || TextUtils.isEmpty(response.getCardNum())) {
            //3、重新请求生码数据
            Logger2.info("生码数据异常，重新请求生码数据(卡号)");
            refreshQrCodeData(new CheckQrCodeDataCallBack() {
                @Override
                public void onFailure(int code, String message, Map<String, String> canComeInCode) {
                    // Failure codes from the refresh, including the exit-hash map of 2013, are
                    // forwarded unchanged to the caller.
                    callBack.onFailure(code, message, canComeInCode);
                }

                @Override
                public void onSuccess(RPBaseResponse<RPCheckQrCodeDataResBean> rpRPBaseResponse) {
                    generateTransportCodeImage(callBack);
                }
            });
            return;
        }

        //4、检查本地密钥对是否正常
        String cardNo = response.getCardNum();
        Logger2.info("生码数据正常，卡号：" + cardNo);
        int transCount = getQrCodeCount();
        Logger2.info("离线码次数：" + transCount);
        // A count of 0 or below, including the default 0 for a user with no stored count, sends
        // the call through a refresh before any key work.
        if (transCount <= 0) {
            //离线码次数不足，跳转到3、
            Logger2.warn("离线码次数不足，重新请求生码数据");
            // The retry comes back to this method after the refresh. If the refresh still leaves
            // the count at 0 or below, the failure is reported instead of another refresh.
            refreshQrCodeData(new CheckQrCodeDataCallBack() {
                @Override
                public void onFailure(int code, String message, Map<String, String> canComeInCode) {
                    callBack.onFailure(code, message, canComeInCode);
                }

                @Override
                public void onSuccess(RPBaseResponse<RPCheckQrCodeDataResBean> rpCheckQrCodeDataResBeanRPBaseResponse) {
                    if (getQrCodeCount() <= 0) {
                        callBack.onFailure(2001, "离线码次数不足", null);
                        return;
                    }
                    generateTransportCodeImage(callBack);
                }
            });
            return;
        }

        // Key checks run only after the card data and count steps succeed, so a failed refresh
        // reports its own code before any key generation is tried.
        if (!checkKeyPair()) {
            callBack.onFailure(2009, "密钥对异常", null);
            return;
        }
        String publicKey = getQrCodeSignPublicKeyBase64();//获取Base64公钥
        Logger2.info("公钥Base64：" + publicKey);

        // The Base64 key is empty only when the stored hex is empty, which can still be true after
        // checkKeyPair returned true.
        if (TextUtils.isEmpty(publicKey)) {
            //公钥异常
            callBack.onFailure(2009, "密钥对异常", null);
            return;
        }

        //5、检查签证数据是否正常
        String signData = getQrCodeSignData();
        // An expired or missing signature is fetched with the Base64 public key. requestQrCodeSign
        // saves the new data through setQrCodeSignData before calling onSuccess, so the re-entry
        // reads the new signature from storage.
        Logger2.info("签证:" + signData);
        if (isSignatureExpired(signData)) {
            //签证数据失效，重新请求签证数据
            Logger2.info("签证失效，重新获取签证");
            requestQrCodeSign(publicKey, new QuerySignDataCallBack() {
                @Override
                public void onFailure(int code, String message) {
                    callBack.onFailure(code, message, null);
                }

                @Override
                public void onSuccess(String signData) {
                    generateTransportCodeImage(callBack);
                }
            });
            return;
        } else {
            Logger2.info("签证有效");
        }


        // A signature that is valid but in the last half of its window is prefetched with a null
        // callback. The image is still built from the current signData, the new signature is
        // stored for later calls, and a failure of the prefetch is never reported to this caller.
        if (isSignatureInvalid(signData)) {
            //签证即将过期，预取签证数据
            Logger2.info("预取签证");
            requestQrCodeSign(publicKey, null);
        }

        //6、构造地铁乘车码图形
        byte[] qrcodeData;
        try {

            // The payload is built from the signature, the value logged as transCount and fixed at
            // 0, the card number, an empty string, the literal "11", another empty string, and
            // openId.
            Logger2.info("构建二维码位图\n signData: " + signData + "\n transCount: 0\n cardNo: " + cardNo + "\n OPENID: " + openId);
            qrcodeData = CryptoUtils.buildQrCodeData(signData, 0, cardNo, "", "11", "", openId);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from building the payload is reported as 2010 with its text, and no
            // count is used. createQrCodeBitmap on the next statement sits outside the try block.
            callBack.onFailure(2010, "二维码位图构建失败\t" + e.toString(), null);
            return;
        }
        // The bitmap is drawn from the payload bytes with a second argument of 0, taken as given.
        Bitmap qrCode = CryptoUtils.createQrCodeBitmap(qrcodeData, 0);

        //7、更新生码数据
        transCount--;
        // The count is decremented and saved only after the bitmap exists, so a failed build does
        // not consume a generation.
        setQrCodeCount(transCount);
        //已用次数达到5次时预取生码数据
        if (getQrCodeCountAll() - getQrCodeCount() >= 5) {
            // A background refresh starts once five or more codes have been used since the last
            // one. For example, with countAll 10 and a count of 5 after this image, 10 minus 5 is
            // 5. A successful refresh sets both counts to QrCodeNub, so the difference starts
            // again at 0, and its failures are not reported.
            refreshQrCodeData(null);
        }

        // The second argument is the current epoch seconds plus 60. It is passed only after the
        // count and any background refresh have been handled.
        callBack.onSuccess(qrCode, System.currentTimeMillis() / 1000 + 60);
        Logger2.info("生码完成");
    }

    /**
     * 获取缓存的生码数据
     */
    public static RPCheckQrCodeDataResBean getCachedQrCodeData() {
        // Public read of the same cached bean that generateTransportCodeImage checks for a card
        // number.
        return getQrCodeData();
    }

    /**
     * 修改二维码可用次数
     *
     * @param count 接口返回的次数
     */
    public static void updateQrCodeCount(int count) {
        // Writes under the current openId prefix. Setting a positive value lets
        // generateTransportCodeImage skip its count refresh, and 0 forces one.
        setQrCodeCount(count);
    }

    /**
     * 修改全部二维码可用次数
     *
     * @param count 接口返回的次数
     */
    public static void updateQrCodeCountAll(int count) {
        // Changing the total without the remaining count changes the used-count difference that
        // triggers a background refresh at 5.
        setQrCodeCountAll(count);
    }

    /**
     * 缓存数据
     */
    public static void cacheQrCodeData(RPCheckQrCodeDataResBean data) {
        // Also stamps the cache time, or 0 when data is null, like the private helper it calls.
        saveQrCodeData(data);
    }

    /**
     * 用本地保存的签约订单号查询支付渠道签约结果
     */
    public static void queryStoredSignResult() {
        // The order number is stored by signPayChannel under a key without the openId prefix, so
        // it is shared across users. When it is missing, the failure 2012 goes to
        // CallbackHolder.signResultCallback if one is set, and otherwise nothing is reported.
        String orderNum = SharedStorage.getString("RPSDK_SIGN_PAYCHANNEL_ORDERNUM");
        if (TextUtils.isEmpty(orderNum)) {
            CallbackHolder.SignResultCallback listener = CallbackHolder.signResultCallback;
            if (listener != null) {
                listener.onFailure(2012, "查询支付渠道签约结果订单号不存在");
            }
            return;
        }
        // A loopCount of 5 lets querySignResult re-query while the status stays pending.
        querySignResult(5, orderNum, new QuerySignResultCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // The stored order number is cleared on failure as well as on success, so a later
                // call reports 2012 instead of querying again. The listener is read when the
                // result arrives, not when the query starts.
                SharedStorage.putString("RPSDK_SIGN_PAYCHANNEL_ORDERNUM", "");
                CallbackHolder.SignResultCallback listener = CallbackHolder.signResultCallback;
                if (listener != null) {
                    listener.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(String payChannelId) {
                SharedStorage.putString("RPSDK_SIGN_PAYCHANNEL_ORDERNUM", "");
                CallbackHolder.SignResultCallback listener = CallbackHolder.signResultCallback;
                if (listener != null) {
                    listener.onSuccess(payChannelId);
                }
            }
        });
    }

    /**
     * 查询二维码签证数据
     */
    private static void requestQrCodeSign(String publicKey, QuerySignDataCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            // Every report in this method is guarded because the prefetch in
            // generateTransportCodeImage passes a null callback; with null, failures that log only
            // inside the guard leave no trace.
            Logger2.error("初始化失败");
            if (callBack != null) {
                callBack.onFailure(2007, "初始化失败");
            }
            return;
        }
        //检查用户信息
        RPUserInfoBean rpUserInfoBean = getUserInfo();
        // Token and openId come from the stored record, not the static fields, so both must have
        // been persisted through setUserInfo.
        if (rpUserInfoBean == null || TextUtils.isEmpty(rpUserInfoBean.getOpenId()) || TextUtils.isEmpty(rpUserInfoBean.getToken())) {
            Logger2.error("未设置用户信息");
            if (callBack != null) {
                callBack.onFailure(2008, "未设置用户信息");
            }
            return;
        }

        Logger2.debug("请求签证，公钥Base64：" + publicKey);
        RequestClient controller = new RequestClient();
        // Sends the token, openId and the Base64 public key; the server's signature comes back in
        // resData.
        controller.queryQrCodeSign(rpUserInfoBean.getToken(), rpUserInfoBean.getOpenId(), publicKey, new RPOnHttpCallBack<RPBaseResponse<RPQrCodeSignResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPQrCodeSignResBean> response) {
                // A null response maps to 2001 here, while validateResponse uses 2011 for the same
                // case.
                if (response == null) {
                    if (callBack != null) {
                        Logger2.error("查询生码签证\tResponse\tNull");
                        callBack.onFailure(2001, "获取生码信息失败");
                    }
                    return;

                } else if (!isSuccessResponse(response)) {
                    //请求失败
                    if (TextUtils.equals("A002", (response.getResCode() == null) ? "Null" : response.getResCode())
                            || TextUtils.equals("A003", (response.getResCode() == null) ? "Null" : response.getResCode())) {
                        // A resCode of A002 or A003 maps to 2006 with resMessage. Any other
                        // non-success subCode maps to 2001 with resCode, resMessage, subCode and
                        // subMessage joined into one text, and a null field prints as Null.
                        Logger2.error("查询生码签证\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2006, (response.getResMessage() == null) ? "Null" : response.getResMessage());
                        }
                    } else {
                        Logger2.error("查询生码签证:"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2001,
                                    "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        }
                    }
                    return;
                } else if (response.getResData() == null) {
                    // A success subCode without resData is still a failure, 2001.
                    Logger2.error("查询生码签证"
                            + "\nresData()\tNull"
                            + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                    if (callBack != null) {
                        callBack.onFailure(2001, "Response.getResData()\tNull");
                    }
                    return;
                }

                //处理签名数据
                String signData = response.getResData().getSignatureData();
                // An empty signature string fails with 2001 and stores nothing, so the previous
                // signature and its save time stay in place.
                if (TextUtils.isEmpty(signData)) {
                    Logger2.error("查询生码签证失败 SignData\tNull");
                    if (callBack != null) {
                        callBack.onFailure(2001, "查询签证失败 SignData\tNull");
                    }
                    return;
                }

                // The data and its save time are written before onSuccess, which is the order the
                // re-entry in generateTransportCodeImage depends on.
                setQrCodeSignData(signData);
                if (callBack != null) {
                    callBack.onSuccess(signData);
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                if (callBack != null) {
                    // Transport failures map to 2001, and the code and message given to onFailed
                    // are dropped.
                    callBack.onFailure(2001, "获取生码信息失败");
                }
            }
        });
    }

    /**
     * 刷新生码数据
     *
     * @param callBack 二维码状态查询回调
     */
    private static void refreshQrCodeData(final CheckQrCodeDataCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            // The callback may be null here, for the background refresh after five codes are used,
            // so every report is guarded.
            Logger2.error("初始化失败");
            if (callBack != null) {
                callBack.onFailure(2007, "初始化失败", null);
            }
            return;
        }
        //检查用户信息
        RPUserInfoBean rpUserInfoBean = getUserInfo();
        if (rpUserInfoBean == null || TextUtils.isEmpty(rpUserInfoBean.getOpenId()) || TextUtils.isEmpty(rpUserInfoBean.getToken())) {
            Logger2.error("未设置用户信息");
            if (callBack != null) {
                callBack.onFailure(2008, "未设置用户信息", null);
            }
            return;
        }

        RequestClient controller = new RequestClient();
        // Requests fresh generation data: the card number, the remaining count as QrCodeNub, and
        // on some failures an exit hash value.
        controller.checkQrCodeData(rpUserInfoBean.getToken(), rpUserInfoBean.getOpenId(), new RPOnHttpCallBack<RPBaseResponse<RPCheckQrCodeDataResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPCheckQrCodeDataResBean> response) {
                // A null response maps to 2001 and is logged only when a callback exists.
                if (response == null) {
                    if (callBack != null) {
                        Logger2.error("查询生码数据\tResponse\tNull");
                        callBack.onFailure(2001, "获取生码信息失败", null);
                    }
                    return;
                } else if (!isSuccessResponse(response)) {
                    //请求失败
                    if (TextUtils.equals("A002", (response.getResCode() == null) ? "Null" : response.getResCode())
                            || TextUtils.equals("A003", (response.getResCode() == null) ? "Null" : response.getResCode())) {
                        // A resCode of A002 or A003 maps to 2006. The subCodes below map as
                        // follows: B1150710 to 2003, B1150702 to 2002, B1150706 to 2012, B1150701,
                        // B1150707 and B1150713 to 2004, B1150745 to 2013, B1150747 to 2014, and
                        // any other subCode to 2001 with the four fields joined.
                        Logger2.error("查询生码数据\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2006, (response.getResMessage() == null) ? "Null" : response.getResMessage(), null);
                        }
                    } else if (TextUtils.equals("B1150710", response.getSubCode())) {
                        // Maps to 2003 with subMessage as the message.
                        Logger2.error(callBack
                                + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2003, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), null);
                        }
                    } else if (TextUtils.equals("B1150702", response.getSubCode())) {
                        // Maps to 2002 with subMessage as the message.
                        Logger2.error(callBack
                                + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2002, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), null);
                        }
                    } else if (TextUtils.equals("B1150706", response.getSubCode())) {
                        // Maps to 2012 with subMessage as the message.
                        Logger2.error(callBack
                                + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2012, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), null);
                        }
                    } else if (TextUtils.equals("B1150701", response.getSubCode())
                            || TextUtils.equals("B1150707", response.getSubCode())
                            || TextUtils.equals("B1150713", response.getSubCode())
                    ) {
                        // Any of these three subCodes maps to 2004.
                        Logger2.error(callBack
                                + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2004, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), null);
                        }
                    } else if (TextUtils.equals("B1150745", response.getSubCode())) {
                        Logger2.error(callBack
                                + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        // This is the only branch that fills the third onFailure argument: a map
                        // holding exitHashValue from resData. When resData is absent, null is
                        // passed instead.
                        if (callBack != null) {
                            if (response.getResData() != null) {
                                HashMap<String, String> exitData = new HashMap<String, String>();
                                exitData.put("exitHashValue", response.getResData().getExitHashValue());
                                callBack.onFailure(2013, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), exitData);
                            } else {
                                callBack.onFailure(2013, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), null);
                            }
                        }
                    } else if (TextUtils.equals("B1150747", response.getSubCode())) {
                        // Maps to 2014 with subMessage as the message.
                        Logger2.error(callBack
                                + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2014, (response.getSubMessage() == null) ? "Null" : response.getSubMessage(), null);
                        }
                    } else {
                        // Catch-all for other failed subCodes: 2001 with resCode, resMessage,
                        // subCode and subMessage in the text.
                        Logger2.error("查询生码数据:"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2001,
                                    "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()), null);
                        }
                    }
                    return;
                } else if (response.getResData() == null) {
                    // A success subCode without resData maps to 2001, and neither the counts nor
                    // the cache change.
                    Logger2.error(callBack
                            + "\nresData()\tNull"
                            + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                    if (callBack != null) {
                        callBack.onFailure(2001, "Response.getResData()\tNull", null);
                    }
                    return;
                }

                // The counts change only when QrCodeNub is non-null. Both the remaining and the
                // total count are set to the same value, and parseInt throws NumberFormatException
                // on non-numeric text. For example, "20" sets both to 20; after five images the
                // remaining count is 15, the difference reaches 5, and the next refresh starts.
                if (TextUtils.equals("00000000", response.getSubCode())
                        || TextUtils.equals("0000", response.getSubCode())) {
                    if (response.getResData() != null
                            && response.getResData().getQrCodeNub() != null) {
                        updateQrCodeCount(Integer.parseInt(response.getResData().getQrCodeNub()));
                        updateQrCodeCountAll(Integer.parseInt(response.getResData().getQrCodeNub()));
                    }
                }

                // The cached bean is read back as an RPBaseResponse so that its resCode can be
                // compared.
                RPBaseResponse cachedQrCodeData = getCachedQrCodeData();
                // 本地没有缓存生码数据，或缓存的resCode与本次subCode不同时，重新缓存
                if (cachedQrCodeData == null || !TextUtils.equals(cachedQrCodeData.getResCode(), response.getSubCode())) {
                    // The new resData is cached when nothing is cached, or when the cached resCode
                    // differs from this response's subCode; otherwise the earlier bean stays.
                    cacheQrCodeData(response.getResData());
                }

                if (callBack != null) {
                    // The full response is passed on, but callers in this class re-read storage,
                    // so the count and cache writes above must happen first.
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errCode, String errMessage) {
                if (callBack != null) {
                    // Transport failures map to 2001; the error code and message only reach the
                    // log.
                    Logger2.error("查询生码数据失败 onFailed:" + errCode + errMessage);
                    callBack.onFailure(2001, "获取生码信息失败", null);
                }
            }
        });
    }

    /**
     * 查询二维码业务开通状态
     *
     * @param callBack 回调
     */
    public static void queryQrCodeBusinessStatus(final QueryQrCodeBusinessStatusCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            // These early failures call callBack without a null check, so callers must pass a
            // non-null callback; later reports are guarded.
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // Only resData's card number is used: an empty one means the business is not open.
        controller.queryQrCodeBusinessStatus(userInfo.getToken(), userInfo.getOpenId(), new RPOnHttpCallBack<RPBaseResponse<RPQueryQrCodeBusinessResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPQueryQrCodeBusinessResBean> response) {
                // checkResponse has already called onFailure whenever it returns false, so callers
                // get only that onFailure here.
                if (!checkResponse("查询二维码业务开通状态", response, callBack, false)) {
                    return;
                }
                // An empty card number is reported as onSuccess(false), not as a failure; any
                // non-empty card number gives onSuccess(true).
                if (TextUtils.isEmpty(response.getResData().getCardNum())) {
                    Logger2.info("查询二维码业务开通状态\t未开通");
                    if (callBack != null) {
                        callBack.onSuccess(false);
                    }
                    return;
                }
                Logger2.info("查询二维码业务开通状态\t已开通,交通卡号:\t" + response.getResData().getCardNum());
                if (callBack != null) {
                    callBack.onSuccess(true);
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                // Transport failures go through notifyFailure, which always uses code 2011 with
                // the code and message joined by a tab.
                notifyFailure("查询二维码业务开通状态", code, errMessage, callBack);
            }
        });
    }

    /**
     * 开通二维码业务
     *
     * @param businessParam 请求参数
     * @param callBack      回调
     */
    public static void openBusiness(final String businessParam, final OpenBusinessCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            // Same setup checks as the other request methods: 2007 for missing credentials and
            // 2008 for an incomplete user record.
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // businessParam is passed to the request as given.
        controller.openBusiness(userInfo.getToken(), userInfo.getOpenId(), businessParam, new RPOnHttpCallBack<RPBaseResponse>() {
            @Override
            public void onSuccessful(RPBaseResponse response) {
                // dataIsNullable is true, so a success subCode alone means the business is open,
                // even without resData.
                if (!checkResponse("开通二维码业务", response, callBack, true)) {
                    return;
                }
                Logger2.info("二维码业务开通成功");
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("开通二维码业务", code, errMessage, callBack);
            }
        });
    }

    /**
     * 获取全部支付渠道列表<br/>
     *
     * @param callBack 获取全部支付渠道回调
     */
    public static void getAllPayChannelList(final GetAllPayChannelListCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            // The callback must be non-null for these direct calls.
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean rpUserInfoBean = getUserInfo();
        if (rpUserInfoBean == null || TextUtils.isEmpty(rpUserInfoBean.getOpenId()) || TextUtils.isEmpty(rpUserInfoBean.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // The response carries two lists, the signed and the unsigned pay channels.
        controller.queryAllPayChannel(rpUserInfoBean.getToken(), rpUserInfoBean.getOpenId(), new RPOnHttpCallBack<RPBaseResponse<RPQueryAllPayChannelResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPQueryAllPayChannelResBean> response) {
                if (!checkResponse("获取全部支付渠道", response, callBack, false)) {
                    return;

                } else if (response.getResData().getSignedPayChannel() == null || response.getResData().getUnSignPayChannel() == null) {
                    Logger2.error("获取全部支付渠道\tgetSignedPayChannel()\tNull\t\t或\t\tgetUnSignPayChannel()\tNull");
                    if (callBack != null) {
                        callBack.onFailure(2011, "getSignedPayChannel()\tNull\t\t或\t\tgetUnSignPayChannel()\tNull");
                    }
                } else {
                    Logger2.info("成功获取到支付渠道数据");
                    if (callBack != null) {
                        // The lists are passed as ArrayList, signed first and then unsigned.
                        callBack.onSuccess((ArrayList) response.getResData().getSignedPayChannel(), (ArrayList) response.getResData().getUnSignPayChannel());
                    }
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("获取全部支付渠道", code, errMessage, callBack);
            }
        });
    }

    /**
     * 签约支付渠道
     *
     * @param activity    上下文
     * @param payChannel  支付渠道
     * @param extendparam 扩展参数
     * @param callBack    回调
     */
    public static void signPayChannel(
            final Context activity,
            final String payChannel,
            final String extendparam,
            final SignPayChannelCallBack callBack) {
        // apiName includes the channel value and is used only in log and failure texts.
        final String apiName = "签约支付渠道" + payChannel + "（申请签约Token）";
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            // Non-null callback required, as in the other public methods.
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // extendparam and payChannel are sent as given; the response carries an order number and,
        // for most channels, a token.
        controller.signPayChannel(userInfo.getToken(), userInfo.getOpenId(), payChannel, extendparam, new RPOnHttpCallBack<RPBaseResponse<RPSignPayChannelResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPSignPayChannelResBean> response) {
                // A null response maps to 2011.
                if (response == null) {
                    Logger2.error(apiName + "\tResponse\tNull");
                    if (callBack != null) {
                        callBack.onFailure(2011, "Response\tNull");
                    }
                    return;
                } else if (!isSuccessResponse(response)) {
                    //请求失败
                    if (TextUtils.equals("A002", (response.getResCode() == null) ? "Null" : response.getResCode())
                            || TextUtils.equals("A003", (response.getResCode() == null) ? "Null" : response.getResCode())) {
                        // A resCode of A002 or A003 maps to 2006.
                        Logger2.error(apiName + "\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2006, (response.getResMessage() == null) ? "Null" : response.getResMessage());
                        }
                    } else if (TextUtils.equals("B3150851", response.getSubCode())) {
                        // Subcode B3150851 maps to 2014 with subMessage; other failed subCodes map
                        // to 2011 with the four fields joined.
                        Logger2.error(callBack + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2014,
                                    (response.getSubMessage() == null) ? "Null" : response.getSubMessage());
                        }

                    } else {
                        Logger2.error(apiName + ":"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2011,
                                    "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        }
                    }
                    return;
                } else if (response.getResData() == null) {
                    // A success subCode without resData maps to 2001.
                    Logger2.error(callBack + "\nresData()\tNull"
                            + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                    if (callBack != null) {
                        callBack.onFailure(2001, "Response.getResData()\tNull");
                    }
                    return;
                } else if (TextUtils.equals("61", payChannel)) {
                    if (TextUtils.isEmpty(response.getResData().getOrderNum())) {
                        Logger2.error(apiName + "\tgetOrderNum()\tNull");
                        if (callBack != null) {
                            callBack.onFailure(2012, "getOrderNum()\tNull");
                        }
                        return;
                    }

                } else if (TextUtils.isEmpty(response.getResData().getOrderNum())
                        || TextUtils.isEmpty(response.getResData().getToken())) {
                    Logger2.error(apiName + "\tgetOrderNum()\tNull\t\t或\t\tgetToken()\tNull");

                    if (callBack != null) {
                        callBack.onFailure(2012, "getOrderNum()\tNull\t\t或\t\tgetToken()\tNull");
                    }
                    return;
                }

                //保存签约订单号，供查询签约结果使用
                SharedStorage.putString("RPSDK_SIGN_PAYCHANNEL_ORDERNUM", response.getResData().getOrderNum());

                // The order number has been stored under the shared key before any launch, so
                // queryStoredSignResult can look it up later. A channel other than 31, 41 or 61
                // matches no case, and no callback is called.
                switch (payChannel) {
                    case "31"://支付宝
                        Logger2.info("启动支付宝签约");
                        // The token and callback go to PayAgreementLauncher; this method reports
                        // nothing further for channel 31.
                        PayAgreementLauncher.startAlipaySign(activity, response.getResData().getToken(), callBack);
                        break;
                    case "41"://微信支付
                        // The token text is parsed as JSON, its inner map becomes the request's
                        // queryInfo, and businessType is set to 12.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                        req.businessType = 12;
                        HashMap queryInfos = new HashMap<>();

                        com.alibaba.fastjson.JSONObject data = (com.alibaba.fastjson.JSONObject) JsonUtils.parse(response.getResData().getToken());
                        queryInfos.putAll(data.getInnerMap());
                        req.queryInfo = queryInfos;
                        // This local appId shadows the static appId field; it is the appid value
                        // from the parsed token.
                        String appId = (String) queryInfos.get("appid");
                        if (TextUtils.isEmpty(appId)) {
                            // An empty appid reports 2011 through notifyFailure, after the order
                            // number has already been stored.
                            notifyFailure(apiName, "", "启动微信签约失败，微信AppId错误！", callBack);
                            return;
                        }
                        // The app id is registered before the request is sent. This branch calls
                        // no callback itself.
                        api.registerApp(appId);
                        api.sendReq(req);
                        break;
                    case "61":
                        if (callBack != null) {
                            // Channel 61 completes at once by returning the order number.
                            callBack.onSuccess(response.getResData().getOrderNum());
                        }
                        break;
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                // Transport failures give 2011 with the code and message.
                notifyFailure(apiName, code, errMessage, callBack);
            }
        });
    }

    /**
     * 获取云闪付实名
     *
     * @param requestParam 请求参数
     * @param callBack     回调
     */
    public static void getUnionPayCloudRealName(
            final String requestParam,
            final UnionPayCloudRealNameCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // requestParam is sent as given; only the openId in resData is used.
        controller.queryUnionPayCloudRealName(userInfo.getToken(), userInfo.getOpenId(), requestParam, new RPOnHttpCallBack<RPBaseResponse<RPUnionPayCloudRealNameResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPUnionPayCloudRealNameResBean> response) {
                // With dataIsNullable false, a true result also guarantees resData is non-null for
                // the check below.
                if (!checkResponse("获取云闪付实名", response, callBack, false)) {
                    return;
                }
                // A response without an openId fails with 2012 even though the subCode reported
                // success.
                if (TextUtils.isEmpty(response.getResData().getOpenId())) {
                    if (callBack != null) {
                        callBack.onFailure(2012, "getOpenId()\tNull");
                    }
                    return;
                }
                if (callBack != null) {
                    callBack.onSuccess(response.getResData().getOpenId());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("获取云闪付实名", code, errMessage, callBack);
            }
        });
    }

    /**
     * 查询签约结果<br/>
     *
     * @param loopCount 循环查询次数
     * @param orderNum  签约订单号
     * @param callBack  回调
     */
    public static void querySignResult(
            final int loopCount,
            final String orderNum,
            final QuerySignResultCallBack callBack) {

        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            // Non-null callback required; the Timer retries reuse the same callback.
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }
        RequestClient controller = new RequestClient();
        // Queries by order number; the result is read from resData's sign status and pay channel
        // ID.
        controller.querySignResult(userInfo.getToken(), userInfo.getOpenId(), orderNum, new RPOnHttpCallBack<RPBaseResponse<RPQuerySignResultResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPQuerySignResultResBean> response) {
                // A true result here also guarantees non-null resData, so the status reads below
                // cannot hit a null bean.
                if (!checkResponse("查询支付渠道签约结果", response, callBack, false)) {
                    return;

                } else if (TextUtils.equals("00", response.getResData().getSignStatus())) {
                    // Status "00" passes getPayChannelID to onSuccess.
                    Logger2.info("支付渠道签约成功");
                    if (callBack != null) {
                        callBack.onSuccess(response.getResData().getPayChannelID());
                    }
                } else if (TextUtils.equals("01", response.getResData().getSignStatus())) {
                    // The retry waits 3000 ms, as the repayment confirmation does. A starting
                    // loopCount of 5 allows up to six queries, and the last one fails with 2012 if
                    // the status is still pending.
                    if (loopCount <= 0) {
                        // Status "01" with no retries left fails with 2012, and the status is put
                        // in the message.
                        Logger2.error("超过循环查询次数，支付渠道签约失败\t" + response.getResData().getSignStatus());
                        if (callBack != null) {
                            callBack.onFailure(2012, "支付渠道签约失败\tGetSignStatus:\t" + response.getResData().getSignStatus());
                        }
                    } else {
                        Logger2.warn("支付渠道签约中，重新查询");
                        // Each retry creates its own Timer and runs querySignResult again from
                        // that timer's thread after 3000 ms, with loopCount reduced by one.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                querySignResult(loopCount - 1, orderNum, callBack);
                            }
                        }, 3000L);
                    }
                } else {
                    // Any status other than "00" or "01", including null, fails at once with 2012.
                    Logger2.error("支付渠道签约失败\t" + response.getResData().getSignStatus());
                    if (callBack != null) {
                        callBack.onFailure(2012, "支付渠道签约失败\tGetSignStatus:\t" + response.getResData().getSignStatus());
                    }
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("查询支付渠道签约结果", code, errMessage, callBack);
            }
        });
    }


    /**
     * 更换支付渠道(重新关联地铁二维码业务) <br/>
     *
     * @param payChannelNum 支付渠道编号
     * @param callBack      回调
     */
    public static void changePayChannel(
            final String payChannelNum,
            final ChangePayChannelCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // Sends the channel number; the response is treated as having no required data.
        controller.changePayChannel(userInfo.getToken(), userInfo.getOpenId(), payChannelNum, new RPOnHttpCallBack<RPBaseResponse>() {
            @Override
            public void onSuccessful(RPBaseResponse response) {
                // dataIsNullable is true, so a success subCode alone counts as success.
                if (!checkResponse("更换支付渠道(重新关联地铁二维码业务)", response, callBack, true)) {
                    return;
                }
                Logger2.info("更换支付渠道(重新关联地铁二维码业务)\t成功");
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("更换支付渠道(重新关联地铁二维码业务)", code, errMessage, callBack);
            }
        });
    }

    /**
     * 申请解约支付渠道<br/>
     *
     * @param payChannelNum 支付渠道编号
     * @param callBack      申请解约支付渠道回调
     */
    public static void cancelPayChannelAgreement(
            final String payChannelNum,
            final CancelPayChannelAgreementCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.cancelPayChannelAgreement(userInfo.getToken(), userInfo.getOpenId(), payChannelNum, new RPOnHttpCallBack<RPBaseResponse>() {
            @Override
            public void onSuccessful(RPBaseResponse response) {
                // A null response maps to 2011; resData is never checked, so a success subCode
                // alone is enough.
                if (response == null) {
                    Logger2.error("申请解约支付渠道\tResponse\tNull");
                    if (callBack != null) {
                        callBack.onFailure(2011, "Response\tNull");
                    }
                    return;
                } else if (!isSuccessResponse(response)) {
                    //请求失败
                    if (TextUtils.equals("A002", (response.getResCode() == null) ? "Null" : response.getResCode())
                            || TextUtils.equals("A003", (response.getResCode() == null) ? "Null" : response.getResCode())) {
                        // A resCode of A002 or A003 maps to 2006.
                        Logger2.error("申请解约支付渠道\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2006, (response.getResMessage() == null) ? "Null" : response.getResMessage());
                        }
                    } else if (TextUtils.equals("B3150811", response.getSubCode())) {
                        // Subcode B3150811 maps to 2012 with subMessage; other failed subCodes map
                        // to 2011 with the four fields joined.
                        Logger2.error(callBack + "\nresData()\tNull"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        if (callBack != null) {
                            callBack.onFailure(2012,
                                    (response.getSubMessage() == null) ? "Null" : response.getSubMessage());
                        }

                    } else {
                        Logger2.error("申请解约支付渠道:"
                                + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                        if (callBack != null) {
                            callBack.onFailure(2011,
                                    "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                            + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                            + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                            + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                        }
                    }
                    return;
                }

                Logger2.info("申请解约支付渠道\t成功");
                if (callBack != null) {
                    callBack.onSuccess();

                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("申请解约支付渠道", code, errMessage, callBack);
            }
        });
    }

    /**
     * 查询已匹配行程记录列表<br/>
     *
     * @param deviceData 查询参数
     * @param callBack   回调
     */
    public static void queryMatchedRecordsList(
            final String deviceData,
            final QueryMatchedRecordsListCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.queryMatchedRecords(userInfo.getToken(), userInfo.getOpenId(), deviceData, new RPOnHttpCallBack<RPBaseResponse<List<RPGetMatchedRecordResBean>>>() {
            @Override
            public void onSuccessful(RPBaseResponse<List<RPGetMatchedRecordResBean>> response) {
                // With dataIsNullable false, the list is non-null when size is read below.
                if (!checkResponse("查询已匹配行程记录", response, callBack, false)) {
                    return;
                }
                Logger2.info("查询已匹配行程记录\t" + response.getResData().size());
                if (callBack != null) {
                    // The list is cast to ArrayList for the callback; an empty list is passed
                    // through as a success.
                    callBack.onSuccess((ArrayList) response.getResData());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("查询已匹配行程记录", code, errMessage, callBack);
            }
        });
    }

    /**
     * 查询待匹配行程记录列表
     *
     * @param callBack 回调
     */
    public static void queryMatchingRecordsList(
            final QueryMatchingRecordsListCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.queryMatchingRecords(userInfo.getToken(), userInfo.getOpenId(), new RPOnHttpCallBack<RPBaseResponse<List<RPGetMatchingRecordResBean>>>() {
            @Override
            public void onSuccessful(RPBaseResponse<List<RPGetMatchingRecordResBean>> response) {
                // Same checks as the matched-records query; an empty list is still a success.
                if (!checkResponse("查询待匹配行程记录", response, callBack, false)) {
                    return;
                }
                Logger2.info("查询待匹配行程记录\t" + response.getResData().size());
                if (callBack != null) {
                    callBack.onSuccess((ArrayList) response.getResData());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("查询待匹配行程记录", code, errMessage, callBack);
            }
        });
    }

    /**
     * 查询异常行程记录列表
     *
     * @param callBack 回调
     */
    public static void queryAbnormalTripRecordsList(
            final QueryAbnormalTripRecordsListCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.queryAbnormalTripRecords(userInfo.getToken(), userInfo.getOpenId(), new RPOnHttpCallBack<RPBaseResponse<List<RPAbnormalTripRecordResBean>>>() {
            @Override
            public void onSuccessful(RPBaseResponse<List<RPAbnormalTripRecordResBean>> response) {
                // Same checks; the size is only logged.
                if (!checkResponse("查询异常行程记录", response, callBack, false)) {
                    return;
                }
                Logger2.info("查询异常行程记录\t" + response.getResData().size());
                if (callBack != null) {
                    callBack.onSuccess((ArrayList) response.getResData());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("查询异常行程记录", code, errMessage, callBack);
            }
        });
    }

    /**
     * 云闪付还款<br/>
     *
     * @param deviceData 查询参数
     * @param callBack   回调
     */
    public static void unionPayCloudRepayment(
            final String deviceData,
            final UnionPayCloudQuickPassRepaymentCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // deviceData is sent as given, and the same value is reused for the confirmation query.
        controller.unionPayCloudRepayment(userInfo.getToken(), userInfo.getOpenId(), deviceData, new RPOnHttpCallBack<RPBaseResponse>() {
            @Override
            public void onSuccessful(RPBaseResponse response) {
                // dataIsNullable is true: a success subCode starts the confirmation even without
                // resData.
                if (!checkResponse("云闪付还款", response, callBack, true)) {
                    return;
                }

                Logger2.info("执行云闪付还款成功，确认还款结果");
                // Confirmation starts with loopCount 1 and a new Timer. Its results are adapted to
                // the caller: onPaySuccess becomes onSuccess, and onFailure keeps its code and
                // message.
                affirmRepaymentResult(deviceData, 1, new Timer(), new AffirmRepaymentResultCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        if (callBack != null) {
                            callBack.onFailure(code, message);
                        }
                    }

                    @Override
                    public void onPaySuccess() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("云闪付还款", code, errMessage, callBack);
            }
        });
    }

    /**
     * 确认还款结果<br/>
     *
     * @param deviceData 查询参数
     * @param loopCount  循环次数
     * @param timer      定时器
     * @param callBack   回调
     */
    public static void affirmRepaymentResult(
            final String deviceData,
            final int loopCount,
            final Timer timer,
            final AffirmRepaymentResultCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            // Non-null callback required; the repayment path always supplies one.
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        // Response handling, including any later use of loopCount and timer, is delegated to
        // AffirmRepaymentHttpCallback, which receives the caller's callback and deviceData.
        controller.affirmRepaymentResult(userInfo.getToken(), userInfo.getOpenId(), deviceData, new AffirmRepaymentHttpCallback(callBack, loopCount, timer, deviceData));
    }

    /**
     * 获取单条行程记录详情<br/>
     *
     * @param deviceData 查询参数
     * @param callBack   回调
     */
    public static void queryTripRecordDetails(
            final String deviceData,
            final QueryTripRecordDetailsCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.queryTripRecordDetails(userInfo.getToken(), userInfo.getOpenId(), deviceData, new RPOnHttpCallBack<RPBaseResponse<RPTripRecordDetailsResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPTripRecordDetailsResBean> response) {
                // Non-null resData is guaranteed after this check and is passed whole to
                // onSuccess.
                if (!checkResponse("获取单条行程记录详情", response, callBack, false)) {
                    return;
                }

                if (callBack != null) {
                    callBack.onSuccess(response.getResData());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("获取单条行程记录详情", code, errMessage, callBack);
            }
        });
    }

    /**
     * 获取核验行程记录详情<br/>
     *
     * @param deviceData 查询参数
     * @param callBack   回调
     */
    public static void queryVerificationTripRecordDetails(
            final String deviceData,
            final QueryVerificationTripRecordDetailsCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.queryVerificationTripRecordDetails(userInfo.getToken(), userInfo.getOpenId(), deviceData, new RPOnHttpCallBack<RPBaseResponse<RPVerificationTripRecordDetailsResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPVerificationTripRecordDetailsResBean> response) {
                // Same checks as the single trip-record query; the whole resData bean is passed
                // on.
                if (!checkResponse("获取核验行程记录详情", response, callBack, false)) {
                    return;
                }

                if (callBack != null) {
                    callBack.onSuccess(response.getResData());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("获取核验行程记录详情", code, errMessage, callBack);
            }
        });
    }

    /**
     * 获取开发票H5地址<br/>
     *
     * @param entryNo    查询参数
     * @param callBack   回调
     */
    public static void getInvoiceUrl(
            final String entryNo,
            final GetInvoiceURLCallBack callBack) {
        //检查SDK初始化
        if (!isInitialized()) {
            Logger2.error("初始化失败");
            callBack.onFailure(2007, "初始化失败");
            return;
        }
        //检查用户信息
        RPUserInfoBean userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId()) || TextUtils.isEmpty(userInfo.getToken())) {
            Logger2.error("未设置用户信息");
            callBack.onFailure(2008, "未设置用户信息");
            return;
        }

        RequestClient controller = new RequestClient();
        controller.getInvoiceUrl(userInfo.getToken(), userInfo.getOpenId(), entryNo, new RPOnHttpCallBack<RPBaseResponse<RPInvoiceURLResBean>>() {
            @Override
            public void onSuccessful(RPBaseResponse<RPInvoiceURLResBean> response) {
                // After this check resData is non-null, and only its invoice address is passed to
                // onSuccess.
                if (!checkResponse("获取开发票H5地址", response, callBack, false)) {
                    return;
                }

                if (callBack != null) {
                    callBack.onSuccess(response.getResData().getInvoiceAddress());
                }
            }

            @Override
            public void onFailed(String code, String errMessage) {
                notifyFailure("获取开发票H5地址", code, errMessage, callBack);
            }
        });
    }


    //endregion

    /**
     * 判断接口返回是否成功
     *
     * @param response 返回结果
     * @return 返回结果是否成功
     */
    public static boolean checkResponse(String apiName, RPBaseResponse response, RPBaseCallBack callBack, boolean dataIsNullable) {
        // Returns false only after the failure has already been reported through callBack. A true
        // result means the response is non-null, has a success subCode and, unless dataIsNullable
        // is set, has non-null resData.
        return validateResponse(apiName, response, callBack, dataIsNullable);
    }

    /**
     * 判断接口返回是否成功
     *
     * @param response 返回结果
     * @return 返回结果是否成功
     */
    public static boolean isSuccessResponse(RPBaseResponse response) {
        // Only subCode decides success; resCode is not consulted.
        return isSuccessSubCode(response);
    }

    /**
     * 是否初始化完成
     */
    private static boolean isInitialized() {
        // All four credentials must be non-empty. init can store empty strings, and this check
        // then fails with 2007 in every request method.
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(secret)
                && !TextUtils.isEmpty(merchantNo)
                && !TextUtils.isEmpty(accessToken);
    }

    /**
     * 判断接口返回是否成功
     *
     * @param response 返回结果
     * @return subCode是否为成功码
     */
    private static boolean isSuccessSubCode(RPBaseResponse response) {
        // TextUtils.equals accepts null, so a null subCode simply counts as failure. "00000000"
        // and "0000" are the only success values.
        return TextUtils.equals("00000000", response.getSubCode()) || TextUtils.equals("0000", response.getSubCode());
    }


    /**
     * 判断接口返回是否成功
     *
     * @param apiName      接口名称（日志使用）
     * @param response     返回结果
     * @param callBack     返回回调
     * @param dataIsNullable 接口返回Data是否允许为空
     */
    private static boolean validateResponse(String apiName, RPBaseResponse response, RPBaseCallBack callBack, boolean dataIsNullable) {
        // The checks run in this order: a null response gives 2011; a failed subCode gives 2006
        // for resCode A002 or A003, and otherwise 2011 with the four fields joined; missing
        // resData, when it is not nullable, gives 2011; otherwise the method returns true.
        if (response == null) {
            Logger2.error(apiName + "\tResponse\tNull");
            if (callBack != null) {
                callBack.onFailure(2011, "Response\tNull");
            }
            return false;
        }

        if (!isSuccessSubCode(response)) {
            if (TextUtils.equals("A002", ((response.getResCode() == null) ? "Null" : response.getResCode()))
                    || TextUtils.equals("A003", (response.getResCode() == null) ? "Null" : response.getResCode())) {
                // A null resCode is replaced by Null before the comparison, so it never matches
                // A002 or A003.
                Logger2.error(apiName + "\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage()));
                if (callBack != null) {
                    callBack.onFailure(2006, (response.getResMessage() == null) ? "Null" : response.getResMessage());
                }
            } else {
                Logger2.error(apiName + ":"
                        + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                        + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                        + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                        + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

                if (callBack != null) {
                    callBack.onFailure(2011,
                            "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                                    + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                                    + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                                    + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));
                }
            }
            return false;
        } else if (!dataIsNullable && response.getResData() == null) {

            // This branch is reached only with a success subCode, so the logged subCode is always
            // "00000000" or "0000".
            Logger2.error(apiName
                    + "\nresData()\tNull"
                    + "\nresCode:\t" + ((response.getResCode() == null) ? "Null" : response.getResCode())
                    + "\nresMess:\t" + ((response.getResMessage() == null) ? "Null" : response.getResMessage())
                    + "\nsubCode:\t" + ((response.getSubCode() == null) ? "Null" : response.getSubCode())
                    + "\nsubMess:\t" + ((response.getSubMessage() == null) ? "Null" : response.getSubMessage()));

            if (callBack != null) {
                callBack.onFailure(2011, "Response.getResData()\tNull");
            }
            return false;
        }
        return true;
    }


    /**
     * 请求失败
     *
     * @param subject  错误提示（日志使用）
     * @param code     接口返回码
     * @param message  接口返回信息
     * @param callBack 回调
     */
    private static void notifyFailure(String subject, String code, String message, RPBaseCallBack callBack) {
        // The code is always 2011. The server code and message are joined by a tab into the
        // message, so a null code or message prints as null.
        Logger2.error(subject + "\tonFailed\t" + code + "\t" + message);
        if (callBack != null) {
            callBack.onFailure(2011, code + "\t" + message);
        }
    }

    /**
     * 请求失败
     *
     * @param code     错误码
     * @param message  错误信息
     * @param callBack 回调
     */
    public static void reportRequestFailure(String subject, String code, String message, RPBaseCallBack callBack) {
        // Public entry to the same reporting, with code 2011 and the joined text, for failures
        // detected outside this class.
        notifyFailure(subject, code, message, callBack);
    }


}
