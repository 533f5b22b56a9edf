// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.engine.JSEngineCreator: the engine
// made here has no script runtime; it gets ready at once and answers every call with an error.
package com.alipay.android.phone.inside.offlinecode.engine;

import android.content.Context;

import org.json.JSONObject;

public class JSEngineCreator {
    private static final JSEngineCreator INSTANCE = new JSEngineCreator();

    public static JSEngineCreator getInstance() {
        return INSTANCE;
    }

    public IJSEngine createEngine(Context context) {
        return new IJSEngine() {
            private volatile boolean prepared;

            @Override
            public void preparedCall() {
                prepared = true;
            }

            @Override
            public boolean hasPrepared() {
                return prepared;
            }

            @Override
            public void callJSMethod(String script, JSONObject params, JSEngineCallback callback) {
                callback.onError(new UnsupportedOperationException("no script engine is available"));
            }

            @Override
            public void destroy() {
                prepared = false;
            }
        };
    }
}
