/*
 * Builds one call with chained url, addHeader, addData and setOnRequestFinishListener, then sends
 * it one of three ways. post enqueues it and hands the outcome to the listener on the main thread.
 * postSync and getSync block the calling thread and return a Response. All three share build for
 * the request and read for the reply, so codes mean the same on every path.
 */
package com.pelvovo.qrcodesdk.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvovo.qrcodesdk.QRCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One call to the ride-code server: headers, a JSON body from addData, sent with QRCode's shared
 * OkHttp client. The server answers {"Code": n, "Data": ..., "Message": "..."}; Code 200 is
 * success. A transport failure gives code -1, an unreadable answer the HTTP status.
 */
public class Request {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final QRCode qrCode;
    private final Context context;
    private String url;
    /**
     * Keeps headers in insertion order; a repeated name replaces the earlier value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final JSONObject data = new JSONObject();
    private onRequestFinishListener listener;

    public Request(QRCode qrCode, Context context) {
        this.qrCode = qrCode;
        this.context = context;
    }

    public Request url(String url) {
        this.url = url;
        return this;
    }

    public Request addHeader(String name, String value) {
        headers.put(name, value == null ? "" : value);
        return this;
    }

    public Request addData(String key, Object value) {
        try {
            // put rejects NaN and infinite numbers; the checked exception is rethrown unchecked so
            // the chain stays fluent.
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Request setOnRequestFinishListener(onRequestFinishListener listener) {
        this.listener = listener;
        return this;
    }

    /** POST on OkHttp's thread; the listener is called on the main thread */
    public void post(onRequestFinishListener listener) {
        this.listener = listener;
        post();
    }

    public void post() {
        final Handler main = new Handler(Looper.getMainLooper());
        QRCode.okHttpClient.newCall(build(true)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, new Response(-1, String.valueOf(e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Response result;
                try {
                    result = read(response);
                } catch (IOException e) {
                    // A failure while reading the body is reported like a transport failure, with
                    // code -1.
                    result = new Response(-1, String.valueOf(e.getMessage()), null);
                }
                deliver(main, result);
            }
        });
    }

    public Response postSync() {
        // Blocks until the reply comes, so it must run off the main thread, where Android forbids
        // network calls.
        return execute(build(true));
    }

    public Response getSync() {
        // build(false) adds no body, so OkHttp sends a GET and the added data is not sent.
        return execute(build(false));
    }

    private void deliver(Handler main, final Response response) {
        // The listener is read when the reply arrives; if none is set, the result is dropped.
        final onRequestFinishListener l = listener;
        if (l == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                // Only Code 200 is success; the listener then gets whatever JSONObject.opt
                // returned for Data, which is null when Data is absent.
                if (response.getCode() == 200) {
                    l.onResponse(response.getData());
                } else {
                    l.onFailure(response.getCode(), response.getMessage());
                }
            }
        });
    }

    private okhttp3.Request build(boolean post) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        if (post) {
            // The data object is serialised now, so data added after build is not in this request.
            builder.post(RequestBody.create(JSON, data.toString()));
        }
        return builder.build();
    }

    private static Response execute(okhttp3.Request request) {
        try {
            return read(QRCode.okHttpClient.newCall(request).execute());
        } catch (IOException e) {
            return new Response(-1, String.valueOf(e.getMessage()), null);
        }
    }

    private static Response read(okhttp3.Response response) throws IOException {
        // The body can be read only once, so it is read and the response is closed before parsing.
        String body = response.body() != null ? response.body().string() : "";
        response.close();
        try {
            JSONObject json = new JSONObject(body);
            // A missing Code falls back to the HTTP status. Example: HTTP 200 with {"Data":[1]}
            // gives code 200 and data [1], and {"Code":500,"Message":"x"} gives code 500 and
            // message x.
            return new Response(json.optInt("Code", response.code()), json.optString("Message"), json.opt("Data"));
        } catch (JSONException e) {
            // Text that is not JSON never counts as success: HTTP 200 maps to -1, other statuses
            // keep their number, and the raw body becomes the message.
            return new Response(response.code() == 200 ? -1 : response.code(), body, null);
        }
    }

    /** the answer of a synchronous call */
    public static class Response {
        private final int code;
        private final String message;
        private final Object data;

        Response(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Object getData() {
            return data;
        }
    }

    public interface onRequestFinishListener {
        void onFailure(int code, String error);

        void onResponse(Object obj);
    }
}
