/*
 * Adapts the bridge's response interface to a Cube JS API callback. Each sendBack logs the call's
 * method name, app instance, page instance, payload and keep flag. It then wraps the payload in a
 * JsApiResult and hands it to the stored callback.
 */
package com.alipay.mobile.nebulax.engine.cube.bridge;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InnerBridgeResponse;
import com.antfin.cube.platform.handler.ICKJsApiHandler;

public class CubeBridgeResponse implements InnerBridgeResponse {

    private String TAG = "NebulaXEngine.CubeBridgeResponse";

    /**
     * Nullable; when it is null, sendBack only logs the payload and drops it.
     */
    private ICKJsApiHandler.JsApiCallback jsApiCallback;

    private String methodName;
    private String appInstanceId;
    private String pageInstanceId;


    /**
     * The three ids are used only for the log line in sendBack; only the callback affects
     * delivery.
     */
    public CubeBridgeResponse(String methodName, String appInstanceId,String pageInstanceId, ICKJsApiHandler.JsApiCallback jsApiCallback) {
        this.jsApiCallback = jsApiCallback;
        this.methodName = methodName;
        this.appInstanceId = appInstanceId;
        this.pageInstanceId = pageInstanceId;
    }

    @Override
    public boolean sendBack(JSONObject param, boolean keepCallback) {

        NXLogger.d(TAG, "cube jsapi send back , methodName=" + methodName + ", appInstanceId=" + appInstanceId
                    + ", pageInstanceId="+pageInstanceId
                    +", param=" + param
                + "  keepCallback=" + keepCallback);

        if (jsApiCallback != null) {
                // keepCallback true routes the result to handleJsResultAlive and false routes it
                // to handleJsResult; either way the same payload object is wrapped.
                if (keepCallback) {
                    jsApiCallback.handleJsResultAlive(new ICKJsApiHandler.JsApiResult(param));
                } else {
                    jsApiCallback.handleJsResult(new ICKJsApiHandler.JsApiResult(param));
                }
            }
        // Reports true even when there was no callback to deliver to.
        return true;

    }
}
