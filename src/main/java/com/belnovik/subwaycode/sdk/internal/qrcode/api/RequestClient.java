/*
 * Builds, signs and sends ride-code requests and returns the parsed answers on the main thread.
 * Each public method starts from userBody, adds its own fields, and names the path and the Gson
 * type of the answer. post serialises the map once, signs that exact text, sends it with OkHttp
 * and parses the reply. App id, merchant, access token and secret are read from SubwayCodeSdk's
 * static fields each time a request is built.
 */
package com.belnovik.subwaycode.sdk.internal.qrcode.api;

import android.os.Handler;
import android.os.Looper;

import com.belnovik.subwaycode.sdk.common.model.RPBaseResponse;
import com.belnovik.subwaycode.sdk.common.request.RPOnHttpCallBack;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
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
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPVerificationTripRecordDetailsResBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The ride-code service's calls: each posts JSON (the app, merchant, rider and the call's fields)
 * to the backend named by the system property "metro.backend.url" (this machine by default),
 * signed with HMAC-SHA256 under the app secret (header "sign"), and hands the parsed answer to
 * the callback on the main thread; a transport failure or an unreadable answer goes to onFailed.
 */
public class RequestClient {
    /**
     * Media type of every request body; the charset makes OkHttp encode the JSON as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One OkHttp client is shared by all instances, so they also share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Both callback paths post through this handler, so onSuccessful and onFailed run on the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    static String baseUrl() {
        // The property is read on each request, so a change applies to the next call. When it is
        // unset, the local default is used, followed by "/subwaycode/" and then the call's path.
        return System.getProperty("metro.backend.url", "http://127.0.0.1:8765") + "/subwaycode/";
    }

    public void queryQrCodeSign(String token, String openId, String publicKey, RPOnHttpCallBack<RPBaseResponse<RPQrCodeSignResBean>> callBack) {
        // Every method follows the same steps: shared fields, then its own fields, then post with
        // a path and the answer type.
        Map<String, Object> body = userBody(token, openId);
        body.put("publicKey", publicKey);
        // getParameterized builds RPBaseResponse<RPQrCodeSignResBean> at run time, so Gson fills
        // resData with that bean rather than a generic map.
        post("qrcode/sign", body, TypeToken.getParameterized(RPBaseResponse.class, RPQrCodeSignResBean.class).getType(), callBack);
    }

    public void checkQrCodeData(String token, String openId, RPOnHttpCallBack<RPBaseResponse<RPCheckQrCodeDataResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        post("qrcode/data", body, TypeToken.getParameterized(RPBaseResponse.class, RPCheckQrCodeDataResBean.class).getType(), callBack);
    }

    public void queryQrCodeBusinessStatus(String token, String openId, RPOnHttpCallBack<RPBaseResponse<RPQueryQrCodeBusinessResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        post("qrcode/business/status", body, TypeToken.getParameterized(RPBaseResponse.class, RPQueryQrCodeBusinessResBean.class).getType(), callBack);
    }

    public void openBusiness(String token, String openId, String businessParam, RPOnHttpCallBack<RPBaseResponse> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("businessParam", businessParam);
        // A raw class here means only the codes and messages are typed, and resData is left as
        // Gson's generic structures.
        post("qrcode/business/open", body, RPBaseResponse.class, callBack);
    }

    public void queryAllPayChannel(String token, String openId, RPOnHttpCallBack<RPBaseResponse<RPQueryAllPayChannelResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        post("paychannel/list", body, TypeToken.getParameterized(RPBaseResponse.class, RPQueryAllPayChannelResBean.class).getType(), callBack);
    }

    public void signPayChannel(String token, String openId, String payChannel, String extendParam, RPOnHttpCallBack<RPBaseResponse<RPSignPayChannelResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("payChannel", payChannel);
        body.put("extendParam", extendParam);
        post("paychannel/sign", body, TypeToken.getParameterized(RPBaseResponse.class, RPSignPayChannelResBean.class).getType(), callBack);
    }

    public void queryUnionPayCloudRealName(String token, String openId, String requestParam, RPOnHttpCallBack<RPBaseResponse<RPUnionPayCloudRealNameResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("requestParam", requestParam);
        post("unionpay/realname", body, TypeToken.getParameterized(RPBaseResponse.class, RPUnionPayCloudRealNameResBean.class).getType(), callBack);
    }

    public void querySignResult(String token, String openId, String orderNum, RPOnHttpCallBack<RPBaseResponse<RPQuerySignResultResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("orderNum", orderNum);
        post("paychannel/sign/result", body, TypeToken.getParameterized(RPBaseResponse.class, RPQuerySignResultResBean.class).getType(), callBack);
    }

    public void changePayChannel(String token, String openId, String payChannelNum, RPOnHttpCallBack<RPBaseResponse> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("payChannelNum", payChannelNum);
        post("paychannel/change", body, RPBaseResponse.class, callBack);
    }

    public void cancelPayChannelAgreement(String token, String openId, String payChannelNum, RPOnHttpCallBack<RPBaseResponse> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("payChannelNum", payChannelNum);
        post("paychannel/cancel", body, RPBaseResponse.class, callBack);
    }

    public void queryMatchedRecords(String token, String openId, String deviceData, RPOnHttpCallBack<RPBaseResponse<List<RPGetMatchedRecordResBean>>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("deviceData", deviceData);
        // Two nested getParameterized calls make RPBaseResponse<List<RPGetMatchedRecordResBean>>,
        // so resData becomes a list of beans.
        post("trip/matched", body, TypeToken.getParameterized(RPBaseResponse.class, TypeToken.getParameterized(List.class, RPGetMatchedRecordResBean.class).getType()).getType(), callBack);
    }

    public void queryMatchingRecords(String token, String openId, RPOnHttpCallBack<RPBaseResponse<List<RPGetMatchingRecordResBean>>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        post("trip/matching", body, TypeToken.getParameterized(RPBaseResponse.class, TypeToken.getParameterized(List.class, RPGetMatchingRecordResBean.class).getType()).getType(), callBack);
    }

    public void queryAbnormalTripRecords(String token, String openId, RPOnHttpCallBack<RPBaseResponse<List<RPAbnormalTripRecordResBean>>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        post("trip/abnormal", body, TypeToken.getParameterized(RPBaseResponse.class, TypeToken.getParameterized(List.class, RPAbnormalTripRecordResBean.class).getType()).getType(), callBack);
    }

    public void unionPayCloudRepayment(String token, String openId, String deviceData, RPOnHttpCallBack<RPBaseResponse> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("deviceData", deviceData);
        post("unionpay/repayment", body, RPBaseResponse.class, callBack);
    }

    public void affirmRepaymentResult(String token, String openId, String deviceData, RPOnHttpCallBack<RPBaseResponse> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("deviceData", deviceData);
        post("unionpay/repayment/affirm", body, RPBaseResponse.class, callBack);
    }

    public void queryTripRecordDetails(String token, String openId, String deviceData, RPOnHttpCallBack<RPBaseResponse<RPTripRecordDetailsResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("deviceData", deviceData);
        post("trip/details", body, TypeToken.getParameterized(RPBaseResponse.class, RPTripRecordDetailsResBean.class).getType(), callBack);
    }

    public void queryVerificationTripRecordDetails(String token, String openId, String deviceData, RPOnHttpCallBack<RPBaseResponse<RPVerificationTripRecordDetailsResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("deviceData", deviceData);
        post("trip/verification/details", body, TypeToken.getParameterized(RPBaseResponse.class, RPVerificationTripRecordDetailsResBean.class).getType(), callBack);
    }

    public void getInvoiceUrl(String token, String openId, String entryNo, RPOnHttpCallBack<RPBaseResponse<RPInvoiceURLResBean>> callBack) {
        Map<String, Object> body = userBody(token, openId);
        body.put("entryNo", entryNo);
        post("invoice/url", body, TypeToken.getParameterized(RPBaseResponse.class, RPInvoiceURLResBean.class).getType(), callBack);
    }

    /**
     * Holds the fields shared by every call. HashMap gives no fixed key order, so the signature
     * covers whatever text Gson produces for this map, and that same text is sent.
     */
    private static Map<String, Object> userBody(String token, String openId) {
        Map<String, Object> body = new HashMap<>();
        body.put("appId", SubwayCodeSdk.appId);
        body.put("merchantNo", SubwayCodeSdk.merchantNo);
        body.put("token", token);
        body.put("openId", openId);
        // The timestamp is in whole seconds, e.g. 1700000123456 ms becomes 1700000123.
        body.put("timestamp", System.currentTimeMillis() / 1000L);
        return body;
    }

    /**
     * Hex-encodes the HMAC-SHA256 of the body text, two lowercase digits per byte. Any failure,
     * including a null secret, is rethrown as IllegalStateException on the calling thread before
     * anything is sent.
     */
    static String sign(String body, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Generic over T so the callback's type matches; Gson does not check T against type, so both
     * must name the same class.
     */
    private <T> void post(String path, Map<String, Object> fields, final Type type, final RPOnHttpCallBack<T> callBack) {
        // One Gson instance serves both the request body and the parse in the callback.
        final Gson gson = new Gson();
        // This single string is both signed and sent, so the header and the body match byte for
        // byte.
        String json = gson.toJson(fields);
        // The accessToken header carries the value initWithAppId derived; the sign header carries
        // the body's HMAC under SubwayCodeSdk.secret.
        Request request = new Request.Builder().url(baseUrl() + path)
                .addHeader("accessToken", SubwayCodeSdk.accessToken)
                .addHeader("sign", sign(json, SubwayCodeSdk.secret))
                .post(RequestBody.create(JSON, json)).build();
        // enqueue returns at once, and OkHttp calls back on its own worker thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation errors report code "-1" with the exception
                // message, or "null" when the exception has none.
                fail("-1", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text;
                final int status = response.code();
                try {
                    // The body is read before the status check, so an error reply's text becomes
                    // the failure message; a missing body reads as empty.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    fail("-1", String.valueOf(e.getMessage()));
                    return;
                } finally {
                    // Closing in finally releases the connection whether or not the read
                    // succeeded.
                    response.close();
                }
                // Any status other than 200 fails with the status as the code, e.g. 503 gives
                // onFailed("503", body text); a 204 also fails.
                if (status != 200) {
                    fail(String.valueOf(status), text);
                    return;
                }
                final T parsed;
                try {
                    // JsonSyntaxException is a JsonParseException and ends as code "-2". Empty
                    // text makes Gson return null, which reaches onSuccessful as a null response.
                    parsed = gson.fromJson(text, type);
                } catch (JsonParseException e) {
                    fail("-2", String.valueOf(e.getMessage()));
                    return;
                }
                // Server-side errors still arrive here; the caller checks resCode and subCode in
                // the envelope.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccessful(parsed);
                    }
                });
            }

            // Failures are posted to the main looper as successes are, so a failure is delivered
            // on the main thread too.
            private void fail(final String code, final String message) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailed(code, message);
                    }
                });
            }
        });
    }
}
