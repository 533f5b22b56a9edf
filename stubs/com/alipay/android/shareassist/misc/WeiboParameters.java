// Stands in for mPaaS share's com.alipay.android.shareassist.misc.WeiboParameters: a Weibo request's parameters.
package com.alipay.android.shareassist.misc;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putImage(byte[] image) {
        values.put("pic", image);
    }
}
