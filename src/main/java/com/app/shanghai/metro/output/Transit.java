/*
 * Summarises one transit route option: route ids, cost, duration and walking text, status and info
 * strings, notices and its list of Segment legs. It also has three int fields, walk, change and
 * dur. It is Parcelable so a route can be handed between Android components. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order: eleven strings, then three ints, then the
 * segments. Each segment is in turn written and read by Segment's own parcel code.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Transit implements Parcelable {

    public String transitNo;
    public String transitPoint;
    public String cost;
    public String duration;
    public String walkingDistance;
    /**
     * Kept as a string, so a check compares it against "1" rather than a number.
     */
    public String nightflag;    //1 有通宵
    public String missed;
    public String transitInfo;
    public String runStatus;
    public String lineStr;
    public String runInfo;
    public List<Notice> noticeList;
    public List<Segment> segmentList;

    /**
     * These int counterparts are parceled right after runInfo in the order dur, walk, change,
     * which is not their declaration order.
     */
    public int walk;
    public int change;
    public int dur;

    public Transit() {
    }


    @Override
    public String toString() {
        return "Transit{" +
                "transitNo='" + transitNo + '\'' +
                ", transitPoint='" + transitPoint + '\'' +
                ", cost='" + cost + '\'' +
                ", duration='" + duration + '\'' +
                ", walkingDistance='" + walkingDistance + '\'' +
                ", nightflag='" + nightflag + '\'' +
                ", missed='" + missed + '\'' +
                ", transitInfo='" + transitInfo + '\'' +
                ", runStatus='" + runStatus + '\'' +
                ", runInfo='" + runInfo + '\'' +
                ", lineStr='" + lineStr + '\'' +
                ", noticeList=" + noticeList +
                ", segmentList=" + segmentList +
                '}';
    }

    /**
     * Mirror of writeToParcel, so any field added or moved on one side must be added or moved in
     * the same position on the other.
     */
    public Transit(Parcel in) {
        this.transitNo = in.readString();
        this.transitPoint = in.readString();
        this.cost = in.readString();
        this.duration = in.readString();
        this.walkingDistance = in.readString();
        this.nightflag = in.readString();
        this.missed = in.readString();
        this.transitInfo = in.readString();
        this.runStatus = in.readString();
        this.lineStr = in.readString();
        this.runInfo = in.readString();
        // The order dur, walk, change must match writeToParcel; reading walk first would put the
        // dur value into walk.
        this.dur = in.readInt();
        this.walk = in.readInt();
        this.change = in.readInt();
        // Each Segment is rebuilt by Segment.CREATOR, which reads that segment's own strings,
        // busline list and flag in turn.
        this.segmentList = in.createTypedArrayList(Segment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transitNo);
        dest.writeString(this.transitPoint);
        dest.writeString(this.cost);
        dest.writeString(this.duration);
        dest.writeString(this.walkingDistance);
        dest.writeString(this.nightflag);
        dest.writeString(this.missed);
        dest.writeString(this.transitInfo);
        dest.writeString(this.runStatus);
        dest.writeString(this.lineStr);
        dest.writeString(this.runInfo);
        dest.writeInt(this.dur);
        dest.writeInt(this.walk);
        dest.writeInt(this.change);
        // Writes a count and then each Segment through its own writeToParcel; a null list is
        // written as a marker and read back as null.
        dest.writeTypedList(this.segmentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Transit> CREATOR = new Creator<Transit>() {
        @Override
        public Transit createFromParcel(Parcel source) {
            return new Transit(source);
        }

        @Override
        public Transit[] newArray(int size) {
            return new Transit[size];
        }
    };
}
