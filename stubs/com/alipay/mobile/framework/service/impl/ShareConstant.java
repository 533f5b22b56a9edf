// Stands in for mPaaS share's com.alipay.mobile.framework.service.impl.ShareConstant: the app name shown by targets.
package com.alipay.mobile.framework.service.impl;

public class ShareConstant {
    public static String appName = "Shanghai Metro";
}
