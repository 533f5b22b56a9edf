/*
 * Wraps the one station id sent when asking for a station's Bluetooth riding parameters; left
 * unset, it is null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询蓝牙乘车所需参数接口 (travel.blueTooth.getStationElementByStationId).
 */
public class BluetoothGetstationelementbystationidGetReq {

    public String stationId;

    public BluetoothGetstationelementbystationidGetReq() {
    }

    public BluetoothGetstationelementbystationidGetReq(String stationId) {
        this.stationId = stationId;
    }
}
