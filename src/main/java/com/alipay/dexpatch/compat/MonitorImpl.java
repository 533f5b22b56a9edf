/*
 * Forwards footprint and mtBizReport monitoring events to the host app's monitor logger, reached
 * through reflection, and buffers them until noteLoggerInited is called. The public interface
 * methods hand off to static synchronized dispatch methods, which either queue a MonitorInfo or
 * invoke the resolved method. noteLoggerInited resolves the logger and both methods, marks the
 * class ready and replays the queue in arrival order. Lookup and delivery errors are written as
 * error traces through LoggerImpl, which has its own separate readiness queue.
 */
package com.alipay.dexpatch.compat;

import android.content.Context;
import android.util.Log;

import app.metro.tracking.util.LogStrings;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPMonitor;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class MonitorImpl implements DPMonitor.DPMonitorImpl {
    private static Object monitorLogger;
    private static Method footprintMethod;
    private static Method mtBizReportMethod;
    private static boolean monitorInited;

    /**
     * Queued event; for mtBizReport, part0 to part2 hold the biz type, event id and logger level,
     * and part3 and part4 stay null.
     */
    public static class MonitorInfo {
        public String part0, part1, part2, part3, part4;
        public Map<String, String> extras;
        public int type; // 0 - footprint, 1 - mtBizReport

        /**
         * Private so that only MonitorImpl builds entries.
         */
        private MonitorInfo() {}
    };
    /**
     * Backlog shared by both event kinds, kept in arrival order and capped at 1000 by the dispatch
     * methods.
     */
    private static final List<MonitorInfo> pendingInfos = LogStrings.newSynchronizedList();

    public static void noteLoggerInited() {
        // Takes the same class lock that the static synchronized dispatch methods use, so no event
        // can be queued or delivered partway through resolution or replay.
        synchronized (MonitorImpl.class) {
            try {
                Context context = DexPatchManager.getInstance().getContext();
                @SuppressWarnings("ConstantConditions")
                ClassLoader cl = context.getClassLoader();
                Class<?> loggerFactoryCls = cl.loadClass("com.alipay.mobile.common.logging.api.LoggerFactory");

                Method staticMethod = loggerFactoryCls.getMethod("getMonitorLogger");
                staticMethod.setAccessible(true);
                // The receiver argument is ignored for a static method, so passing the Class
                // object has the same effect as passing null.
                monitorLogger = staticMethod.invoke(loggerFactoryCls);

                Class<?> monitorLoggerCls = monitorLogger.getClass();
                footprintMethod = monitorLoggerCls.getMethod("footprint", String.class, String.class, String.class,
                        String.class, String.class, Map.class);
                footprintMethod.setAccessible(true);

                mtBizReportMethod = monitorLoggerCls.getMethod("mtBizReport", String.class, String.class, String.class,
                        Map.class);
                mtBizReportMethod.setAccessible(true);
            } catch (Throwable ex) {
                // After a failure, the fields keep whatever was resolved before the throw, which
                // may be nothing.
                LoggerImpl.trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, "DexP.MonitorImpl", Log.getStackTraceString(ex));
            }

            // Set even when resolution failed, so from now on nothing is buffered; events then
            // reach the host only if both the logger and the matching method were found.
            monitorInited = true;

            // The dispatch calls re-enter the class lock this thread already holds. Because
            // monitorInited is now true, they deliver instead of appending to the list being
            // iterated.
            for (MonitorInfo info : pendingInfos) {
                if (info.type == 0) {
                    dispatchFootprint(info.part0, info.part1, info.part2, info.part3, info.part4, info.extras);
                } else if (info.type == 1) {
                    dispatchMtBizReport(info.part0, info.part1, info.part2, info.extras);
                }
            }

            pendingInfos.clear();
        }
    }

    @Override
    public void footprint(String part0, String part1, String part2, String part3, String part4,
            Map<String, String> extras) {
        dispatchFootprint(part0, part1, part2, part3, part4, extras);
    }

    private static synchronized void dispatchFootprint(String part0, String part1, String part2, String part3,
            String part4, Map<String, String> extras) {
        // Before readiness the extras map reference is stored as given, so later changes the
        // caller makes to that map are seen by the replayed call.
        if (!monitorInited) {
            MonitorInfo info = new MonitorInfo();
            info.type = 0;
            info.part0 = part0;
            info.part1 = part1;
            info.part2 = part2;
            info.part3 = part3;
            info.part4 = part4;
            info.extras = extras;
            pendingInfos.add(info);
            // Drops the oldest event once the backlog passes 1000; for example, the 1001st add
            // removes the first queued event.
            if (pendingInfos.size() > 1000) {
                pendingInfos.remove(0);
            }

            return;
        }

        try {
            // A missing logger or method makes delivery a silent no-op; exceptions from the
            // reflective call are logged instead of propagated.
            if (monitorLogger != null && footprintMethod != null) {
                footprintMethod.invoke(monitorLogger, part0, part1, part2, part3, part4, extras);
            }
        } catch (Throwable ex) {
            LoggerImpl.trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, "DexP.MonitorImpl", Log.getStackTraceString(ex));
        }

    }

    @Override
    public void mtBizReport(String bizType, String eventId, String loggerLevel, Map<String, String> bizParams) {
        dispatchMtBizReport(bizType, eventId, loggerLevel, bizParams);
    }

    private static synchronized void dispatchMtBizReport(String bizType, String eventId, String loggerLevel,
            Map<String, String> bizParams) {
        if (!monitorInited) {
            MonitorInfo info = new MonitorInfo();
            // Queued with type 1 so that replay routes it back here; bizParams reuses the extras
            // slot.
            info.type = 1;
            info.part0 = bizType;
            info.part1 = eventId;
            info.part2 = loggerLevel;
            info.extras = bizParams;
            pendingInfos.add(info);
            if (pendingInfos.size() > 1000) {
                pendingInfos.remove(0);
            }

            return;
        }

        try {
            if (monitorLogger != null && mtBizReportMethod != null) {
                mtBizReportMethod.invoke(monitorLogger, bizType, eventId, loggerLevel, bizParams);
            }
        } catch (Throwable ex) {
            LoggerImpl.trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, "DexP.MonitorImpl", Log.getStackTraceString(ex));
        }
    }
}
