/*
 * Sends the local module lists, keyed by type, to the check endpoint synchronously on the calling
 * thread, then hands the parsed CheckResult to onResult or a NET_ERROR LoadError to onError.
 */
package com.torderix.sdk.core.dynamic.update;

import com.torderix.module.local.ModulePojo;
import com.torderix.sdk.core.dynamic.module.check.CheckResult;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.network.LoadError;
import com.torderix.sdk.core.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块更新检查：把本地各类型的版本发给平台，取需要下载的模块
 */
public class VersionChecker {
    public interface Listener<T> {
        void accept(T value);
    }

    public static void check(String platform, String appVersion, Map<ModuleType, List<ModulePojo>> local,
                             Listener<CheckResult> onResult, Listener<LoadError> onError) {
        Map<String, Object> body = new HashMap<>();
        body.put("platform", platform);
        body.put("appVersion", appVersion);
        Map<String, Object> modules = new HashMap<>();
        for (Map.Entry<ModuleType, List<ModulePojo>> e : local.entrySet()) {
            // Map keys become type names, so CORE is sent as "core"; local must be non-null.
            modules.put(e.getKey().getName(), e.getValue());
        }
        body.put("modules", modules);
        try {
            onResult.accept(JsonUtils.fromJson(RequestUtil.postJson("/module/check", JsonUtils.toJson(body)), CheckResult.class));
        } catch (Exception e) {
            onError.accept(new LoadError("NET_ERROR", e.getMessage()));
        }
    }
}
