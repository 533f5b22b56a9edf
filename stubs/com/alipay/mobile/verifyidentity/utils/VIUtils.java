// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.utils.VIUtils: a() copies a
// JSON object's entries into a Bundle, as strings.
package com.alipay.mobile.verifyidentity.utils;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class VIUtils {
    public static Bundle a(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json != null) {
            for (Map.Entry<String, Object> entry : json.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return bundle;
    }
}
