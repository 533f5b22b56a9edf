/*
 * Holds one process-wide context and a stateless Service facade over SubwayCodeSdk. init must run
 * before getContext, which throws otherwise, and SharedStorage reaches the context through it.
 * Service forwards each call to SubwayCodeSdk; initWithAppId first derives the merchant number and
 * an access token.
 */
package com.belnovik.subwaycode.sdk.common;

import android.content.Context;

import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetAllPayChannelListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryTripRecordDetailsCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryVerificationTripRecordDetailsCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.UnionPayCloudQuickPassRepaymentCallBack;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's entry to the subway-code SDK. init(context) must run first (the application does it);
 * getService() gives the calls.
 */
public class RPSDK {
    /**
     * Created eagerly with the class, so getInstance never returns null; init only fills in its
     * context.
     */
    private static final RPSDK INSTANCE = new RPSDK();
    private final Service service = new Service();
    private Context context;

    public static RPSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Prefers the application context, so the stored reference does not keep an activity
        // alive; calling init again replaces it.
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RPSDK.init(context) has not run");
        }
        return context;
    }

    public Service getService() {
        return service;
    }

    public static class Service {

        /**
         * The merchant is the city and industry; the access token is HMAC-SHA256 of app id, city
         * and industry under the app secret.
         */
        public void initWithAppId(String appId, String appSecret, String cityCode, String industryCode) {
            // Merchant and token input are plain concatenations: appId "a", city "c" and industry
            // "i" give merchant "ci" and the HMAC of "aci".
            SubwayCodeSdk.init(appId, appSecret, cityCode + industryCode, accessToken(appId + cityCode + industryCode, appSecret));
        }

        /**
         * Passes the rider's identity on to the SDK; cleanUserInfo clears it there.
         */
        public void setUserOpenId(String openId, String token) {
            SubwayCodeSdk.setUserInfo(openId, token);
        }

        public void cleanUserInfo() {
            SubwayCodeSdk.clearUserInfo();
        }

        public void getAllPayChannelList(GetAllPayChannelListCallBack callBack) {
            SubwayCodeSdk.getAllPayChannelList(callBack);
        }

        public void queryTripRecordDetails(String hash, QueryTripRecordDetailsCallBack callBack) {
            SubwayCodeSdk.queryTripRecordDetails(hash, callBack);
        }

        public void queryVerificationTripRecordDetails(String hash, QueryVerificationTripRecordDetailsCallBack callBack) {
            SubwayCodeSdk.queryVerificationTripRecordDetails(hash, callBack);
        }

        public void unionPayCloudQuickPassRepayment(String hash, UnionPayCloudQuickPassRepaymentCallBack callBack) {
            SubwayCodeSdk.unionPayCloudRepayment(hash, callBack);
        }

        private static String accessToken(String data, String secret) {
            // With no secret no hash is made, and the token is the empty string.
            if (secret == null || secret.isEmpty()) {
                return "";
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(String.valueOf(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] out = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                for (byte b : out) {
                    // Each byte becomes two lowercase hex digits, so the 32-byte digest yields 64
                    // characters.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            } catch (Exception e) {
                // Algorithm or key failures surface unchecked, thrown from initWithAppId.
                throw new IllegalStateException(e);
            }
        }
    }
}
