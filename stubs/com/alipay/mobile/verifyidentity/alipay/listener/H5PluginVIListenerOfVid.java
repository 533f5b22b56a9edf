// Stands in for mPaaS identity verification's ...alipay.listener.H5PluginVIListenerOfVid: answers the page's
// verifyIdentity call with the result (code, message, verifyId, token).
package com.alipay.mobile.verifyidentity.alipay.listener;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;

public class H5PluginVIListenerOfVid implements VIListenerByVerifyId {
    private final H5BridgeContext bridgeContext;

    public H5PluginVIListenerOfVid(H5BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onVerifyResult(String verifyId, String token, String bizName, String code, String message) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("message", message);
        result.put("verifyId", verifyId);
        result.put("token", token);
        bridgeContext.sendBridgeResult(result);
    }
}
