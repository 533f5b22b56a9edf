/*
 * Holds the run-time request, which carries only a stationName string set through the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取运行时间 (travel.runTime.stationRunTime.get, travel.runTime.stationRunTimeByUid.get).
 */
public class RuntimeStationruntimeGetReq {

    public String stationName;

    public RuntimeStationruntimeGetReq() {
    }

    public RuntimeStationruntimeGetReq(String stationName) {
        this.stationName = stationName;
    }
}
