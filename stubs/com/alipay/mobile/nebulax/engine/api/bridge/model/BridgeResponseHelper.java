// Stands in for mPaaS NebulaX's ...engine.api.bridge.model.BridgeResponseHelper: hands replies to the inner response.
package com.alipay.mobile.nebulax.engine.api.bridge.model;

import com.alibaba.fastjson.JSONObject;

public class BridgeResponseHelper {
    private final InnerBridgeResponse response;

    public BridgeResponseHelper(InnerBridgeResponse response) {
        this.response = response;
    }

    public boolean sendBridgeResponse(JSONObject params, boolean keepCallback) {
        return response.sendBack(params, keepCallback);
    }
}
