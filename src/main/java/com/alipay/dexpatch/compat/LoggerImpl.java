/*
 * Routes DexPatch log calls to the host app's trace logger, which it finds by reflection, and
 * holds messages in memory until the host signals that logging is ready. The instance methods d,
 * e, i, v, w and printStackTrace each map to a numeric level and all pass through the static trace
 * method. Before noteLoggerInited is called, trace only queues entries. noteLoggerInited then
 * replays them in order through trace and empties the queue. Both methods read and write the
 * shared static state under the LoggerImpl class lock.
 */
package com.alipay.dexpatch.compat;

import android.util.Log;

import app.metro.tracking.util.LogStrings;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPLogger;

import java.lang.reflect.Method;
import java.util.List;

public class LoggerImpl implements DPLogger.DPLoggerImpl {

    /**
     * Level codes double as indexes into levelNames and levelMethods, so the values must stay 0 to
     * 4 and in this order.
     */
    public static final int TRACE_LEVEL_VERBOSE_INT = 0;
    public static final int TRACE_LEVEL_DEBUG_INT = 1;
    public static final int TRACE_LEVEL_INFO_INT = 2;
    public static final int TRACE_LEVEL_WARN_INT = 3;
    public static final int TRACE_LEVEL_ERROR_INT = 4;
    /**
     * Names of the host logger's two-String-argument methods, looked up in this order so each one
     * lands at the index of its level constant.
     */
    private static final String[] levelNames = new String[] {"verbose", "debug", "info", "warn",
            "error"};
    private static final Method[] levelMethods = new Method[5];
    private static Object traceLogger;
    private static boolean hasRealLogger;
    public static class LogInfo {
        public String tag;
        public String msg;
        public int level;
    };
    /**
     * Backlog of calls made before noteLoggerInited; trace trims it to the newest 1000 entries.
     */
    private static final List<LogInfo> pendingLogs = LogStrings.newSynchronizedList();
    private static boolean loggerInited;

    public static synchronized void noteLoggerInited() {
        loggerInited = true;
        // Replaying through trace inside this loop works because loggerInited is already true, so
        // trace delivers each entry rather than appending to the list being iterated.
        for (LogInfo item : pendingLogs) {
            trace(item.level, item.tag, item.msg);
        }
        pendingLogs.clear();
    }

    public static int trace(int level, String tag, String message) {
        synchronized (LoggerImpl.class) {
            if (!loggerInited) {
                LogInfo item = new LogInfo();
                item.level = level;
                item.tag = tag;
                item.msg = message;
                pendingLogs.add(item);
                // Keeps the backlog at 1000: adding a 1001st entry drops the oldest one.
                if (pendingLogs.size() > 1000) {
                    pendingLogs.remove(0);
                }

                // A queued entry counts as success, so callers get 0 even though nothing has been
                // written yet.
                return 0;
            }
            // Until a real (non-null) trace logger is found, resolve the logger and its level methods again
            if (!hasRealLogger) {
                try {
                    // The class is loaded without initialization from the host context's class
                    // loader; any failure here, including a missing class, leaves whatever logger
                    // and methods were set before.
                    Class<?> cls = Class.forName("com.alipay.mobile.common.logging.api.LoggerFactory", false,
                            DexPatchManager.getInstance().getContext().getClassLoader());
                    Method method = cls.getDeclaredMethod("getTraceLogger");
                    traceLogger = method.invoke(null);
                    cls = traceLogger.getClass();
                    for (int i = 0; i <= 4; i++) {
                        levelMethods[i] = cls.getMethod(levelNames[i], new Class[] {String.class,
                                String.class});
                        levelMethods[i].setAccessible(true);
                    }
                } catch (Throwable th) {
                    // ignore
                }

                // Only a logger whose class is not the NullTraceLogger stops further lookups;
                // while the logger is null or a NullTraceLogger, later calls resolve it again.
                if (traceLogger != null && !"com.alipay.mobile.common.logging.api.LoggerFactory$NullTraceLogger".equals(traceLogger
                    .getClass()
                    .getName())) {
                    hasRealLogger = true;
                }
            }

            if (traceLogger != null) {
                try {
                    // A level outside 0 to 4 or an unresolved method throws here and falls through
                    // to -1 instead of reaching the caller.
                    levelMethods[level].invoke(traceLogger, tag, message);
                    return 0;
                } catch (Throwable th) {
                    // ignore
                }
            }
            return -1;
        }
    }

    public LoggerImpl() {
    }

    @Override
    public void d(String tag, String message) {
        trace(LoggerImpl.TRACE_LEVEL_DEBUG_INT, tag, message);
    }

    @Override
    public void e(String tag, String message) {
        trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, tag, message);
    }

    @Override
    public void i(String tag, String message) {
        trace(LoggerImpl.TRACE_LEVEL_INFO_INT, tag, message);
    }

    @Override
    public void printStackTrace(String tag, Throwable throwable, String message) {
        // A null message becomes empty so the builder is not handed null; the stack trace text is
        // appended after it and sent at error level.
        if (message == null) {
            message = "";
        }
        trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, tag,
                LogStrings.newBuilderPair(message, "  ")
                        .append(Log.getStackTraceString(throwable))
                        .toString());
    }

    @Override
    public void v(String tag, String message) {
        trace(LoggerImpl.TRACE_LEVEL_VERBOSE_INT, tag, message);
    }

    @Override
    public void w(String tag, String message) {
        trace(LoggerImpl.TRACE_LEVEL_WARN_INT, tag, message);
    }
}
