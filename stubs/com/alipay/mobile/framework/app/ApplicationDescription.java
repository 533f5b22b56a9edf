// Stands in for mPaaS framework's com.alipay.mobile.framework.app.ApplicationDescription: app id to class.
package com.alipay.mobile.framework.app;

import com.alipay.mobile.framework.MicroDescription;

public class ApplicationDescription extends MicroDescription<ApplicationDescription> {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public ApplicationDescription setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
