/*
 * A line leg's data (stops, times, distance and its via stops), passed between Android components
 * as a Parcelable. writeToParcel writes the sixteen string fields and then the via-stop list, and
 * the protected constructor, reached through CREATOR, reads them back in exactly that order. The
 * two must stay in step, because a Parcel stores values by position, not by name.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Busline implements Parcelable {
    public String arrivalStop;
    public String departureStop;
    public String distance;
    public String duration;
    public String endTime;
    public String isMetro;
    public String lastStName;
    public String lineName;
    public String lineNo;
    public String name;
    public String nameShort;
    public String near1st;
    public String near2nd;
    public String startTime;
    public String type;
    public String viaNum;
    public List<ViaStops> viaStopsList;

    public Busline() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Adding, removing or
     * reordering a field here without the same change there shifts every later value; for example,
     * swapping the distance and duration reads would put each value in the other's field.
     */
    protected Busline(Parcel in) {
        this.arrivalStop = in.readString();
        this.departureStop = in.readString();
        this.distance = in.readString();
        this.duration = in.readString();
        this.endTime = in.readString();
        this.isMetro = in.readString();
        this.lastStName = in.readString();
        this.lineName = in.readString();
        this.lineNo = in.readString();
        this.name = in.readString();
        this.nameShort = in.readString();
        this.near1st = in.readString();
        this.near2nd = in.readString();
        this.startTime = in.readString();
        this.type = in.readString();
        this.viaNum = in.readString();
        this.viaStopsList = in.createTypedArrayList(ViaStops.CREATOR);
    }

    /**
     * Each string goes through writeString, which also accepts null. The list goes last through
     * writeTypedList, so ViaStops must itself be Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrivalStop);
        dest.writeString(this.departureStop);
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.endTime);
        dest.writeString(this.isMetro);
        dest.writeString(this.lastStName);
        dest.writeString(this.lineName);
        dest.writeString(this.lineNo);
        dest.writeString(this.name);
        dest.writeString(this.nameShort);
        dest.writeString(this.near1st);
        dest.writeString(this.near2nd);
        dest.writeString(this.startTime);
        dest.writeString(this.type);
        dest.writeString(this.viaNum);
        dest.writeTypedList(this.viaStopsList);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a Busline from a Parcel and to size arrays of them.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<Busline> CREATOR = new Creator<Busline>() {
        @Override
        public Busline createFromParcel(Parcel source) {
            return new Busline(source);
        }

        @Override
        public Busline[] newArray(int size) {
            return new Busline[size];
        }
    };
}
