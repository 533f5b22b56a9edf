/*
 * Turns the outcome of one OkHttp call into a Runnable posted to the caller's Handler, so listener
 * methods run on that Handler's thread rather than OkHttp's. Network failures become
 * NetworkErrorTask, and 4xx and 5xx statuses become ServerErrorTask. For any other status, the
 * body is read, logged and parsed by HttpManager.parseResponse with the request's encryption flag
 * and key, then a SuccessTask delivers it.
 */
package com.melrerex.gzmetrolite.http;

import android.content.Context;
import android.os.Handler;

import app.metro.tracking.util.LogStrings;

import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.melrerex.gzmetrolite.utils.MLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求回调
 */
public final class NetCallback implements Callback {
    /**
     * Public so the posted tasks can reach the listener and the request.
     */
    public final String url;
    public final Context context;
    public final Handler handler;
    public final HttpCallback listener;
    public final HttpManager.EncryptedRequest request;

    public NetCallback(String url, HttpManager.EncryptedRequest request, Handler handler, HttpCallback listener, Context context) {
        this.url = url;
        this.request = request;
        this.handler = handler;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        MLog.i("gzNet", LogStrings.newBuilderFromString("")
                .append(url)
                .append("")
                .append(request.getBody())
                .append("")
                .append(ex.getMessage()).toString()
        );
        handler.post(new NetworkErrorTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Tests only the first digit of the status: 404 and 503 go to the error task, while 200 or
        // 302 fall through to body parsing.
        if (String.valueOf(response.code()).startsWith("4") || String.valueOf(response.code()).startsWith("5")) {
            handler.post(new ServerErrorTask(this, response));
        } else {
            String bodyStr;
            try {
                bodyStr = response.body().string();
            } catch (IOException e) {
                // A body that cannot be read is reported through the same path as a network
                // failure.
                onFailure(call, e);
                return;
            }
            MLog.i("gzNet", LogStrings.newBuilderFromString("")
                    .append(url)
                    .append("")
                    .append(request.getBody())
                    .append("\n【SUCCESS】")
                    .append(bodyStr).toString()
            );
            ApiResponse baseResponse = HttpManager.parseResponse(context,
                    GsonUtils.toJson(bodyStr),
                    request.isEncrypted(),
                    request.getKey());
            handler.post(new SuccessTask(this, baseResponse));
        }
    }

}
