// Stands in for Alipay inside's com.alipay.android.phone.inside.log.api.trace.TraceLogger (short method names:
// b debug, c info, e error).
package com.alipay.android.phone.inside.log.api.trace;

public interface TraceLogger {
    void b(String tag, String msg);

    void c(String tag, String msg);

    void e(String tag, String msg);
}
