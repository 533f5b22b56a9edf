// Stands in for DexPatch's com.alipay.dexpatch.util.DPLogger: the logger contract a host plugs in.
package com.alipay.dexpatch.util;

public class DPLogger {
    public interface DPLoggerImpl {
        void d(String tag, String message);

        void e(String tag, String message);

        void i(String tag, String message);

        void printStackTrace(String tag, Throwable throwable, String message);

        void v(String tag, String message);

        void w(String tag, String message);
    }
}
