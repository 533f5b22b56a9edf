/*
 * One timetable entry: a station id and name, with the arrival time there, all kept as strings.
 */
package com.app.shanghai.metro.output;

public class TimeTable {

    public String stationId;
    public String stationName;
    public String arrivalTime;

    @Override
    public String toString() {
        return "TimeTable{" +
                "stationId='" + stationId + '\'' +
                ", stationName='" + stationName + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                '}';
    }
}
