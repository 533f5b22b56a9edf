// Stands in for mPaaS logging's com.alipay.mobile.common.logging.api.BizType: business type of a behaviour log.
package com.alipay.mobile.common.logging.api;

public enum BizType {
    SHARE("share");

    private final String desc;

    BizType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
