/*
 * Each call runs on a shared cached thread pool and posts exactly one onResult or onError to the
 * main thread.
 */
package com.torderix.sdk.core.http.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 城市乘车码接口：后台 POST，结果在主线程回调。应答为 {code, message, data}，code 0000 为成功
 */
public class CityApi {
    public interface Result {
        void onResult(JsonObject data);

        void onError(String code, String message);
    }

    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void call(String path, Map<String, String> body, Result result) {
        // The handler is bound to the main looper, so call may be made from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                JsonObject o = GSON.fromJson(RequestUtil.postJson(path, GSON.toJson(body)), JsonObject.class);
                // A missing code, or a null result from Gson on an empty response, yields code ""
                // and takes the error path.
                String code = o != null && o.has("code") ? o.get("code").getAsString() : "";
                String message = o != null && o.has("message") && !o.get("message").isJsonNull() ? o.get("message").getAsString() : "";
                if ("0000".equals(code)) {
                    // Object data is passed through, an array is wrapped as {"list": [...]}, and
                    // any other or missing data becomes an empty object, so onResult never
                    // receives null.
                    JsonObject data = o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
                    if (o.has("data") && o.get("data").isJsonArray()) {
                        data.add("list", o.get("data"));
                    }
                    main.post(() -> result.onResult(data));
                } else {
                    main.post(() -> result.onError(code, message));
                }
            } catch (Exception e) {
                // Any exception, parse errors included, is reported as NET_ERROR with its message,
                // or "null" when it has none.
                main.post(() -> result.onError("NET_ERROR", String.valueOf(e.getMessage())));
            }
        });
    }

    public static <T> T as(JsonObject o, Class<T> type) {
        return GSON.fromJson(o, type);
    }

    public static <T> T as(com.google.gson.JsonElement o, java.lang.reflect.Type type) {
        return GSON.fromJson(o, type);
    }
}
