// Stands in for mPaaS logging's com.alipay.mobile.common.logging.api.trace.TraceLogger: leveled trace log.
package com.alipay.mobile.common.logging.api.trace;

public interface TraceLogger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, Throwable t);
}
