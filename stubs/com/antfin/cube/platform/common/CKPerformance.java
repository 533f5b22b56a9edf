// Stands in for Ant's Cube com.antfin.cube.platform.common.CKPerformance: one measured phase of an instance.
package com.antfin.cube.platform.common;

public class CKPerformance {
    private final String appInstanceId;
    private final String pageInstanceId;
    private final long timeCost;
    private final long lastTimeMillion;

    public CKPerformance(String appInstanceId, String pageInstanceId, long timeCost, long lastTimeMillion) {
        this.appInstanceId = appInstanceId;
        this.pageInstanceId = pageInstanceId;
        this.timeCost = timeCost;
        this.lastTimeMillion = lastTimeMillion;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getPageInstanceId() {
        return pageInstanceId;
    }

    public long getTimeCost() {
        return timeCost;
    }

    /** When the phase ended, in milliseconds since the epoch. */
    public long getLastTimeMillion() {
        return lastTimeMillion;
    }
}
