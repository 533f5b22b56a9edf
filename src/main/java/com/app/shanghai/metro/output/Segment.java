/*
 * Holds one leg of a transit route: walking, distance and duration text, entrance and exit names,
 * a list of Busline entries and a visibility flag. It is Parcelable, so it can travel inside
 * Transit's segmentList through Android parcels. The Parcel constructor and writeToParcel must
 * keep the same field order. CREATOR is what Parcel.createTypedArrayList uses to rebuild each
 * element.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Segment implements Parcelable {

    public String walking;
    public String distance;
    public String duration;
    public String entranceName;
    public String exitName;
    public List<Busline> buslineList;
    public boolean isVisible;


    /**
     * The no-arg constructor leaves every field null or false, for code that fills the public
     * fields directly.
     */
    public Segment() {
    }


    @Override
    public String toString() {
        return "Segment{" +
                "walking='" + walking + '\'' +
                ", distance='" + distance + '\'' +
                ", duration='" + duration + '\'' +
                ", entranceName='" + entranceName + '\'' +
                ", exitName='" + exitName + '\'' +
                ", buslineList=" + buslineList +
                ", isVisible=" + isVisible +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two readString calls
     * would silently put, for example, the distance text into walking.
     */
    public Segment(Parcel in) {
        this.walking = in.readString();
        this.distance = in.readString();
        this.duration = in.readString();
        this.entranceName = in.readString();
        this.exitName = in.readString();
        // Rebuilds the list through Busline.CREATOR, so Busline must stay Parcelable; a null list
        // written by writeTypedList comes back as null.
        this.buslineList = in.createTypedArrayList(Busline.CREATOR);
        this.isVisible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.walking);
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.entranceName);
        dest.writeString(this.exitName);
        dest.writeTypedList(this.buslineList);
        // The flag travels as one byte, 1 for true and 0 for false, and the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel source) {
            return new Segment(source);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}
