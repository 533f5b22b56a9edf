/*
 * Callers chain addUrl, addHeader, addParameter and addResult, then call post, which sends the
 * request once through QRCode's shared OkHttp client without blocking. The failure path and the
 * reply path both end in deliver. deliver reads the Result at that moment and posts the outcome to
 * the main looper.
 */
package com.neusoft.wzqr.wzqrsdk.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.neusoft.wzqr.wzqrsdk.QRCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One POST to the Wenzhou server with QRCode's OkHttp client: the parameters as a JSON body. The
 * server answers {"Code": n, "Data": ..., "Message": "..."}; Code 200 calls ok(Data), any other
 * code error(Code, Message), a transport failure error(-1, ...). Results arrive on the main thread.
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json");

    private final QRCode qrCode;
    private final Context context;
    private String url;
    /**
     * Keeps headers in the order they were added; adding a name again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final JSONObject params = new JSONObject();
    private Result result;

    public HttpUtil(QRCode qrCode, Context context) {
        this.qrCode = qrCode;
        this.context = context;
    }

    public HttpUtil addUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpUtil addHeader(String name, String value) {
        // A null value becomes an empty string, because OkHttp's addHeader does not accept null.
        headers.put(name, value == null ? "" : value);
        return this;
    }

    public HttpUtil addParameter(String key, Object value) {
        try {
            // JSONObject.put rejects NaN and infinite numbers; the checked exception is rethrown
            // unchecked so the chain needs no try.
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public HttpUtil addResult(Result result) {
        this.result = result;
        return this;
    }

    public void post() {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, params.toString()));
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        QRCode.okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, -1, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read once and closed before parsing; a failed read is reported
                    // as code -1, the same as a transport failure.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    deliver(main, -1, String.valueOf(e.getMessage()), null);
                    return;
                }
                response.close();
                try {
                    JSONObject json = new JSONObject(body);
                    // A missing Code falls back to the HTTP status. Example: HTTP 200 with
                    // {"Data":1} gives code 200 and ok(1).
                    deliver(main, json.optInt("Code", response.code()), json.optString("Message"), json.opt("Data"));
                } catch (JSONException e) {
                    // A body that is not JSON never counts as success: HTTP 200 becomes -1, other
                    // statuses keep their number, and the raw body is the message.
                    deliver(main, response.code() == 200 ? -1 : response.code(), body, null);
                }
            }
        });
    }

    private void deliver(Handler main, final int code, final String message, final Object data) {
        // The Result is read when the reply arrives, not when post was called; if none is set, the
        // outcome is dropped.
        final Result r = result;
        if (r == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    r.ok(data);
                } else {
                    r.error(code, message);
                }
            }
        });
    }

    public interface Result {
        void error(int code, String message);

        void ok(Object data);
    }
}
