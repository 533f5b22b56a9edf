// Stands in for mPaaS identity verification's ...alipay.listener.H5PluginVIListener: answers the page's
// verifyIdentity call with the result (code, message, token).
package com.alipay.mobile.verifyidentity.alipay.listener;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;

public class H5PluginVIListener implements VerifyIdentityListener {
    private final H5BridgeContext bridgeContext;

    public H5PluginVIListener(H5BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onVerifyResult(String token, String bizName, String code, String message) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("message", message);
        result.put("token", token);
        bridgeContext.sendBridgeResult(result);
    }
}
