// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5CallBack: the page's answer to a
// message sent to it.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5CallBack {
    void onCallBack(JSONObject result);
}
