// Stands in for mPaaS NebulaX's ...engine.api.bridge.model.InnerBridgeResponse: receives a bridge reply.
package com.alipay.mobile.nebulax.engine.api.bridge.model;

import com.alibaba.fastjson.JSONObject;

public interface InnerBridgeResponse {
    boolean sendBack(JSONObject params, boolean keepCallback);
}
