/*
 * Parcelable record of a collected line, holding its description, name, departure time and id, so
 * that it can be passed in Intents and Bundles.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

public class lineCollect implements Parcelable {
    public String collectDesc;
    public String collectName;
    public String departureTime;
    public String lineCollectId;

    public lineCollect() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; reordering either
     * side would put each value into the wrong field.
     */
    protected lineCollect(Parcel in) {
        this.collectDesc = in.readString();
        this.collectName = in.readString();
        this.departureTime = in.readString();
        this.lineCollectId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.collectDesc);
        dest.writeString(this.collectName);
        dest.writeString(this.departureTime);
        dest.writeString(this.lineCollectId);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; newArray backs
     * typed array creation.
     */
    public static final Creator<lineCollect> CREATOR = new Creator<lineCollect>() {
        @Override
        public lineCollect createFromParcel(Parcel source) {
            return new lineCollect(source);
        }

        @Override
        public lineCollect[] newArray(int size) {
            return new lineCollect[size];
        }
    };
}
