// Stands in for mPaaS NebulaX's ...engine.api.bridge.extension.BridgeResponse: standard bridge replies.
package com.alipay.mobile.nebulax.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

public class BridgeResponse {
    public static final BridgeResponse FORBIDDEN_ERROR = new BridgeResponse(4, "forbidden");

    private final int error;
    private final String message;

    private BridgeResponse(int error, String message) {
        this.error = error;
        this.message = message;
    }

    /** A new JSON body each time, so callers may change it. */
    public Object get() {
        JSONObject body = new JSONObject();
        body.put("error", error);
        body.put("errorMessage", message);
        return body;
    }
}
