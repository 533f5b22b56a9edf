// Stands in for DexPatch's com.alipay.dexpatch.util.DPMonitor: the monitor contract a host plugs in.
package com.alipay.dexpatch.util;

import java.util.Map;

public class DPMonitor {
    public interface DPMonitorImpl {
        void footprint(String part0, String part1, String part2, String part3, String part4, Map<String, String> extras);

        void mtBizReport(String bizType, String eventId, String loggerLevel, Map<String, String> bizParams);
    }
}
