/*
 * Builds a ProtoRequest whose body is a copy of params plus an optional t.
 */
package com.torderix.sdk.core.request;

import com.torderix.sdk.core.network.LoadError;
import com.torderix.sdk.core.network.ProtoRequest;

import java.util.HashMap;
import java.util.Map;

public class ProtoRequestFactory {
    /**
     * @param path   接口路径
     * @param params 参数
     * @param t      请求时间戳，放进参数 t
     */
    public static ProtoRequest create(String path, Map<String, String> params, String t,
                                      ProtoRequest.Listener<Object> onResult, ProtoRequest.Listener<LoadError> onError) {
        // Copying leaves the caller's map untouched; params must be non-null.
        Map<String, String> body = new HashMap<>(params);
        if (t != null) {
            // A non-null t replaces any t already present in params.
            body.put("t", t);
        }
        return new ProtoRequest(path, body, onResult, onError);
    }
}
