/*
 * Low-level HTTP helpers: every postJson call goes to the single /rpc endpoint at serverUrl, with
 * the operation named in a header that operationOf derives from the path. getRandomNumbers
 * supplies the digit-only nonces used in request headers.
 */
package com.torderix.sdk.core.http.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class RequestUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 16 位随机数字 */
    public static String getRandomNumbers() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each digit from 0 to 9 is drawn separately, so leading zeros can occur and the
            // length is always 16.
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            // If encoding throws, the input is returned unencoded.
            return s;
        }
    }

    /** 后台地址：设置 metro.backend.url，默认为本机的后台替身 */
    public static String serverUrl() {
        // When the system property is unset, requests go to localhost port 8765.
        return System.getProperty("metro.backend.url", "http://localhost:8765");
    }

    /** path 对应的操作名：/tj/sign 为 torderix.tj.sign */
    public static String operationOf(String path) {
        // A path without a leading slash gets no dot after the prefix, so "tj/sign" becomes
        // "torderixtj.sign".
        return "torderix" + path.replace('/', '.');
    }

    /**
     * 把 JSON POST 给后台（/rpc，操作名放在 Operation-Type 头里），返回应答文本。
     * 后台拒绝时的 {errCode, errMsg} 改写成 {code, message}；HTTP 错误抛 IOException
     */
    public static String postJson(String path, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl() + "/rpc").openConnection();
        conn.setRequestProperty("Operation-Type", operationOf(path));
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            // A status of 400 or above throws before the body is read, so callers get only an
            // IOException and never the error body.
            if (status >= 400) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                String text = bos.toString("UTF-8");
                // Text that is not valid JSON makes this throw, and callers such as CityApi and
                // ProtoRequest report that as NET_ERROR.
                com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(text);
                // Only an object that has errCode, has no code and has an errCode other than
                // "9999" is rewritten; a "9999" reply, or any reply that already has code, is
                // returned as received.
                if (e.isJsonObject() && !e.getAsJsonObject().has("code") && e.getAsJsonObject().has("errCode")
                        && !"9999".equals(e.getAsJsonObject().get("errCode").getAsString())) {
                    // The new object carries only the error, under both key pairs; any other
                    // fields of the reply are dropped.
                    com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                    o.add("code", e.getAsJsonObject().get("errCode"));
                    o.add("message", e.getAsJsonObject().get("errMsg"));
                    o.add("errorCode", e.getAsJsonObject().get("errCode"));
                    o.add("errorMsg", e.getAsJsonObject().get("errMsg"));
                    return o.toString();
                }
                return text;
            }
        } finally {
            // Disconnect runs on success, on an HTTP error status and on any exception thrown
            // after the header is set.
            conn.disconnect();
        }
    }
}
