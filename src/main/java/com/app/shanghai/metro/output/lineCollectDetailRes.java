/*
 * Details of a saved route: its name and description, a reminder flag and time, and a departure
 * time. It also carries route summary fields matching Transit's, with notices and the Segment
 * list, on top of ResponseData. Unlike Transit it is not Parcelable.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.util.List;

public class lineCollectDetailRes extends ResponseData{

    public String collectName;
    public String collectDesc;
    /**
     * isReminder is a string, not a boolean, so checks compare text values.
     */
    public String isReminder;
    public String reminderTime;
    public String departureTime;
    public String transitPoint;
    public String lineStr;
    public String cost;
    public String duration;
    public String walkingDistance;
    public String transitInfo;
    public List<Notice> noticeList;
    /**
     * Holds the same Segment type that Transit parcels, so a segment list can be moved between the
     * two without conversion.
     */
    public List<Segment> segmentList;


    @Override
    public String toString() {
        return "lineCollectDetailRes{" +
                "collectName='" + collectName + '\'' +
                ", collectDesc='" + collectDesc + '\'' +
                ", isReminder='" + isReminder + '\'' +
                ", reminderTime='" + reminderTime + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", transitPoint='" + transitPoint + '\'' +
                ", lineStr='" + lineStr + '\'' +
                ", cost='" + cost + '\'' +
                ", duration='" + duration + '\'' +
                ", walkingDistance='" + walkingDistance + '\'' +
                ", transitInfo='" + transitInfo + '\'' +
                ", noticeList=" + noticeList +
                ", segmentList=" + segmentList +
                '}';
    }
}
