// Stands in for Ant's Cube com.antfin.cube.platform.handler.ICKJsApiHandler: a JS API call from Cube and its
// callback.
package com.antfin.cube.platform.handler;

import com.alibaba.fastjson.JSONObject;

public interface ICKJsApiHandler {
    class JsApiResult {
        public final JSONObject result;

        public JsApiResult(JSONObject result) {
            this.result = result;
        }
    }

    interface JsApiCallback {
        void handleJsResult(JsApiResult result);

        /** As handleJsResult, keeping the callback for later results. */
        void handleJsResultAlive(JsApiResult result);
    }

    interface JsApiContext {
        String getJsMethodName();

        JSONObject getJsParams();

        String getCallbackId();

        JsApiCallback getJsApiCallback();
    }
}
