/*
 * Runs synchronously on whichever thread calls run, posting params as JSON through
 * RequestUtil.postJson.
 */
package com.torderix.sdk.core.network;

import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.util.JsonUtils;

import java.util.Map;

/**
 * 一次 JSON 请求：结果解析为对象交给 onResult，失败交给 onError
 */
public class ProtoRequest implements Runnable {
    public interface Listener<T> {
        void accept(T value);
    }

    private final String path;
    private final Map<String, String> params;
    private final Listener<Object> onResult;
    private final Listener<LoadError> onError;

    public ProtoRequest(String path, Map<String, String> params, Listener<Object> onResult, Listener<LoadError> onError) {
        this.path = path;
        this.params = params;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            String text = RequestUtil.postJson(path, JsonUtils.toJson(params));
            // The parse target is Object, so the listener gets whatever generic form JsonUtils
            // produces.
            onResult.accept(JsonUtils.fromJson(text, Object.class));
        } catch (Exception e) {
            // Exceptions from the request, the parse or onResult itself all arrive here, so
            // onError can follow a result that was already delivered.
            onError.accept(new LoadError("NET_ERROR", e.getMessage()));
        }
    }
}
