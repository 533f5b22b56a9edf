// Stands in for mPaaS logging's com.alipay.mobile.common.logging.api.LoggerFactory: trace, monitor, behaviour
// and mPaaS loggers; here every record goes to android.util.Log.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.util.Map;

public class LoggerFactory {
    private static final TraceLogger TRACE = new LogcatTraceLogger();
    private static final MonitorLogger MONITOR = new MonitorLogger();
    private static final BehavorLogger BEHAVOR = new BehavorLogger();
    private static final MpaasLogger MPAAS = new MpaasLogger();
    private static final LogContext CONTEXT = new LogContext();

    public static TraceLogger getTraceLogger() {
        return TRACE;
    }

    public static MonitorLogger getMonitorLogger() {
        return MONITOR;
    }

    public static BehavorLogger getBehavorLogger() {
        return BEHAVOR;
    }

    public static MpaasLogger getMpaasLogger() {
        return MPAAS;
    }

    public static LogContext getLogContext() {
        return CONTEXT;
    }

    public static class LogcatTraceLogger implements TraceLogger {
        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        @Override
        public void error(String tag, Throwable t) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    public static class MonitorLogger {
        public void footprint(String bizType, String p1, String p2, String p3, String p4, Map<String, String> extras) {
            Log.i("MonitorLogger", "footprint " + bizType + "," + p1 + "," + p2 + "," + p3 + "," + p4 + " " + extras);
        }

        public void mtBizReport(String bizType, String eventId, String level, Map<String, String> params) {
            Log.i("MonitorLogger", "mtBizReport " + bizType + "," + eventId + "," + level + " " + params);
        }
    }

    public static class BehavorLogger {
        public void event(String type, Behavor behavor) {
            Log.i("BehavorLogger", type + " " + behavor);
        }
    }

    public static class MpaasLogger {
        public void behavior(Behavor behavor, BizType bizType, Map<String, String> extras) {
            Log.i("MpaasLogger", bizType.getDesc() + " " + behavor + (extras == null ? "" : " " + extras));
        }
    }

    /** Records go straight to logcat, so flushing and uploading only note the request. */
    public static class LogContext {
        public void flush(boolean sync) {
            Log.d("LogContext", "flush sync=" + sync);
        }

        public void uploadAfterSync(String logCategory) {
            Log.d("LogContext", "upload " + (logCategory == null ? "all" : logCategory));
        }
    }
}
