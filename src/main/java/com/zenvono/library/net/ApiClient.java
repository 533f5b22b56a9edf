/*
 * Runs HTTP GET or form POST requests, each on a fresh thread, and posts the parsed JSON object to
 * the caller's Handler. Any non-200 status, I/O error or non-JSON body arrives as a null obj, so
 * handlers must check for null.
 */
package com.zenvono.library.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP client of the ride-code SDK. Each call runs on its own thread and hands the JSON answer to
 * the handler as msg.obj, or null when the request or the parsing fails.
 */
public class ApiClient {
    private static final int TIMEOUT_MS = 15000;
    /**
     * Volatile so that the double-checked lazy init in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /** GET url */
    public void request(Context context, final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passing a null body to execute makes a plain GET, because the POST setup is
                // skipped.
                deliver(handler, execute(url, null));
            }
        }).start();
    }

    /** POST the params form-encoded to url */
    public void postRequest(Context context, final String url, final Map<String, String> params, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deliver(handler, execute(url, encode(params)));
            }
        }).start();
    }

    /**
     * The message goes to the handler's own thread. Its what field stays 0, so the handler can
     * tell replies apart only by obj.
     */
    private static void deliver(Handler handler, JSONObject json) {
        Message msg = handler.obtainMessage();
        msg.obj = json;
        handler.sendMessage(msg);
    }

    /**
     * Builds a form body; for example, {a=1, b=x y} becomes a=1&b=x+y. A null value encodes as
     * empty, as in k=, and the order follows the map's iteration.
     */
    static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only wraps a checked exception.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static JSONObject execute(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // A non-null body, even an empty one, switches the request to POST with a form content
            // type.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Any status other than 200, including other 2xx codes, yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return new JSONObject(buf.toString("UTF-8"));
        } catch (Exception e) {
            // Network, parse and stream errors all collapse to null without being logged.
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early returns, and releases the connection.
                conn.disconnect();
            }
        }
    }
}
