// Stands in for mPaaS share's com.alipay.android.shareassist.utils.LoggerUtils: logs a share attempt.
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LoggerUtils {
    public static void logShare(int shareType, String biz) {
        LoggerFactory.getTraceLogger().info("share", "share type " + shareType + " biz " + biz);
    }
}
