/*
 * Groups the run-time data for one station: status strings, ids and name, whether the user has
 * collected it, a single StationRunTime plus a list of them, and banner ads.
 */
package com.app.shanghai.metro.output;

import java.util.ArrayList;
import java.util.List;

public class StationRunTimeModelList {
    public String currentTime;
    public String limited;
    public String stationOpen;
    public String lineNo;
    public String stationId;
    public String stationName;
    public String transferId;
    public boolean isCollection; //是否被收藏
    public StationRunTime stationRunTime;
    /**
     * Starts as an empty list, so callers can add or iterate without a null check unless something
     * assigns null to the field.
     */
    public List<StationRunTime> stationRunTimes = new ArrayList<>();
    public List<BannerAd>       bannerModelList;

    /**
     * Prints the ids, flags and run-time data, but leaves bannerModelList out of the text.
     */
    @Override
    public String toString() {
        return "StationRunTimeModelList{" +
                "currentTime='" + currentTime + '\'' +
                ", limited='" + limited + '\'' +
                ", stationOpen='" + stationOpen + '\'' +
                ", lineNo='" + lineNo + '\'' +
                ", stationId='" + stationId + '\'' +
                ", stationName='" + stationName + '\'' +
                ", transferId='" + transferId + '\'' +
                ", isCollection=" + isCollection +
                ", stationRunTime=" + stationRunTime +
                ", stationRunTimes=" + stationRunTimes +
                '}';
    }
}
