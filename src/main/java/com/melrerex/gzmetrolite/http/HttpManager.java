/*
 * Sends signed JSON POSTs through one shared OkHttp client and parses the replies. postJson wraps
 * the caller's body in an envelope of device and app fields, signs it with the private key, and
 * enqueues it with a NetCallback bound to a main-looper Handler. NetCallback later hands the raw
 * reply to parseResponse. That method checks the server signature and, if the request was marked
 * encrypted, decrypts the data field with the AES key kept in EncryptedRequest. postJson always
 * builds with encryption off.
 */
package com.melrerex.gzmetrolite.http;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.melrerex.gzmetrolite.crypto.AesKeyGenerator;
import com.melrerex.gzmetrolite.crypto.AesUtils;
import com.melrerex.gzmetrolite.crypto.SignUtils;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.DateUtils2;
import com.melrerex.gzmetrolite.utils.DeviceUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.melrerex.gzmetrolite.utils.KeyUtils;
import com.melrerex.gzmetrolite.utils.MLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求管理类
 */
public class HttpManager {
    private OkHttpClient client;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile HttpManager instance;
    /**
     * Read only when initClient builds a client; both timeouts are in seconds.
     */
    private static int connectTimeout = 10;
    private static int readTimeout = 10;

    private HttpManager() {
        initClient();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private OkHttpClient getClient() {
        if (client == null) {
            initClient();
        }
        return client;
    }

    private void initClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();
    }

    public static ApiResponse parseResponse(Context context,
                                            JSONObject resJson,
                                            boolean encrypted,
                                            String key) {
        // A null body yields an empty ApiResponse rather than null.
        if(resJson==null)
            return new ApiResponse();

        ApiResponse response = GsonUtils.toBean(resJson.toString(), ApiResponse.class);
        // Only successful replies with non-empty data are signature-checked; error replies pass
        // through without verification.
        if ("OK".equals(response.getCode()) && !CommonUtils.isEmptyText(response.getData())) {
            if (!verifySign(context, resJson)) {
                // A failed check is reported by overwriting the code, and the reply is returned as
                // first parsed, without decryption.
                response.setCode("USER_CARD_NOT_OPENED");
                return response;
            }
        }
        if (encrypted) {
            String encryptedData = resJson.optString("data");
            try {
                // Replaces the cipher text in data with plain text before the second parse, so the
                // returned bean holds the decrypted data.
                String dec = AesUtils.decrypt(encryptedData, key);
                resJson.put("data", dec);
            } catch (JSONException e) {
                MLog.exception(e);
            }
        }
        return GsonUtils.toBean(resJson.toString(), ApiResponse.class);
    }

    public static void postJson(Context context, String url, String jsonBody, HttpCallback httpCallback) {
        // Without a context no Handler can be made, and the callback is never called.
        if (context == null) {
            MLog.exception(new Exception("Please init GZQRLib first!"));
            return;
        }
        // A Handler on the main looper lets NetCallback deliver results on the UI thread.
        Handler handler = new Handler(context.getMainLooper());
        EncryptedRequest request = buildRequestParams(context,jsonBody, false, true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), request.getBody());
        Request req = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        getInstance().getClient().newCall(req).enqueue(new NetCallback(url, request, handler, httpCallback, context));
    }

    public static void postMap(Context context,
                               String url, Map<String, Object> params,
                               HttpCallback httpCallback) {
        postJson(context,url, GsonUtils.toString(params), httpCallback);
    }

    private static EncryptedRequest buildRequestParams(Context context,Object jsonBody, boolean encrypted, boolean isAuth) {
        String data;
        // Strings and JSONObjects are sent as their text; any other object is serialised with
        // Gson, so a String body is not quoted a second time.
        if (jsonBody instanceof JSONObject || jsonBody instanceof String) {
            data = jsonBody.toString();
        } else {
            data = GsonUtils.toString(jsonBody);
        }

        String encrypektey = "";
        String order_no = "";
        // Generates a fresh AES key per request, encrypts data with it, and encrypts the key with
        // the public key for the encrykey field. An exception is only logged, and the request is
        // still built with whatever values were set before it.
        if (encrypted) {
            try {
                order_no = AesKeyGenerator.generateKey();
                data = AesUtils.encrypt(data, order_no);
                encrypektey = SignUtils.encrypt(order_no, KeyUtils.getPublicKey());
            } catch (Exception e) {
                MLog.exception(e);
            }
        }
        Map<String, Object> param = new HashMap<>();
        param.put("partnerid", "");
        param.put("appid", "");
        param.put("signtype", "RSA2");
        param.put("timestamp", DateUtils2.currentDateTime());
        param.put("access_token", "");
        param.put("version", "1.0");
        param.put("data", data);
        // Authenticated calls carry the real client IP and device id.
        if (isAuth) {
            param.put("clientip", DeviceUtils.getClientIp(context));
            param.put("deviceid", DeviceUtils.getDeviceId(context));
        } else {
            param.put("clientip", "");
            param.put("deviceid", "");
        }
        param.put("devicetype", "ANDROID");
        param.put("devicemodel", Build.BRAND + "-" + Build.MODEL);
        param.put("appver", DeviceUtils.getVersionName(context));

        if (encrypted) {
            param.put("encrydata", "");
            param.put("encrytype", "AES");
            param.put("encrykey", encrypektey);
        }

        String sign = "";
        // The signature covers the canonical form that splitSignedQuery builds from every field
        // put so far. sign itself is added afterwards, so it is not part of what is signed. If
        // signing throws, the empty sign is sent.
        String arr[] = CommonUtils.splitSignedQuery(param, null);
        try {
            sign = SignUtils.sign(arr[1].getBytes(), KeyUtils.getPrivateKey());
        } catch (Exception e) {
            MLog.exception(e);
        }

        param.put("sign", sign);

        String bodyReq = GsonUtils.toString(param);
        EncryptedRequest request = new EncryptedRequest();
        request.setBody(bodyReq);
        request.setEncrypted(encrypted);
        // Keeps the AES key so the response can be decrypted with the same key.
        request.setKey(order_no);
        return request;
    }

    private static boolean verifySign(Context context, JSONObject resJson) {
        // Response fields go through the same canonicalisation as request fields, but "sign" is
        // passed to splitSignedQuery here. The second element is then checked with the public key
        // against the reply's own sign value.
        Map<String, Object> tp = GsonUtils.toMap(resJson.toString());
        boolean verify = false;
        String arr[] = CommonUtils.splitSignedQuery(tp, "sign");

        try {
            verify = SignUtils.verify(arr[1].getBytes(), KeyUtils.getPublicKey(), resJson.getString("sign"));
        } catch (Exception e) {
            MLog.exception(e);
        }
        return verify;
    }

    /**
     * Carries the sent body, the encryption flag and the key from request building to response
     * parsing.
     */
    public static class EncryptedRequest {
        private String body;
        private boolean encrypted;
        private String key;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public boolean isEncrypted() {
            return encrypted;
        }
    }
}
