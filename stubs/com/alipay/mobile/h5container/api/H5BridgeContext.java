// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5BridgeContext: answers one bridge call.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);
}
