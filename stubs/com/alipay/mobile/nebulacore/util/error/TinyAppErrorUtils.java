// Stands in for mPaaS nebula's com.alipay.mobile.nebulacore.util.error.TinyAppErrorUtils: answers a bridge
// call with an error.
package com.alipay.mobile.nebulacore.util.error;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;

public class TinyAppErrorUtils {
    public static void sendError(H5BridgeContext context, int error, String message) {
        if (context == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("error", error);
        result.put("errorMessage", message);
        context.sendBridgeResult(result);
    }
}
