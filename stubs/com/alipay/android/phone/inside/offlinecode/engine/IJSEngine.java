// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.engine.IJSEngine: runs a code script.
package com.alipay.android.phone.inside.offlinecode.engine;

import org.json.JSONObject;

public interface IJSEngine {
    void preparedCall();

    boolean hasPrepared();

    void callJSMethod(String script, JSONObject params, JSEngineCallback callback);

    void destroy();
}
