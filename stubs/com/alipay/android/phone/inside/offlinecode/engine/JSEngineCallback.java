// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.engine.JSEngineCallback.
package com.alipay.android.phone.inside.offlinecode.engine;

public interface JSEngineCallback {
    void onComplete(String data);

    void onError(Throwable throwable);
}
