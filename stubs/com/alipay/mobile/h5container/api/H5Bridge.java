// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5Bridge: sends messages from native
// code to the page, as DOM events named after the action (event.data carries the parameters).
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.webview.APWebView;

public class H5Bridge {
    private final APWebView webView;

    public H5Bridge(APWebView webView) {
        this.webView = webView;
    }

    public void sendToWeb(String action, JSONObject param, final H5CallBack callBack) {
        String script = "(function(){var e=document.createEvent('Events');e.initEvent(" + JSON.toJSONString(action)
                + ",false,false);e.data=" + (param == null ? "{}" : param.toJSONString())
                + ";document.dispatchEvent(e);return true;})()";
        webView.evaluateJavascript(script, callBack == null ? null : value -> {
            JSONObject result = new JSONObject();
            result.put("result", value);
            callBack.onCallBack(result);
        });
    }

    /** As sendToWeb, with the parameters wrapped under "data". */
    public void sendDataWarpToWeb(String action, JSONObject param, H5CallBack callBack) {
        JSONObject wrapped = new JSONObject();
        wrapped.put("data", param == null ? new JSONObject() : param);
        sendToWeb(action, wrapped, callBack);
    }
}
