/*
 * Parcelable holder for one via-stop name, so it can travel in Intents and Bundles; the single
 * string is written and read back from the same position.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

public class ViaStops implements Parcelable {
    public String viaName;

    public ViaStops() {
    }

    protected ViaStops(Parcel in) {
        this.viaName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viaName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ViaStops> CREATOR = new Creator<ViaStops>() {
        @Override
        public ViaStops createFromParcel(Parcel source) {
            return new ViaStops(source);
        }

        @Override
        public ViaStops[] newArray(int size) {
            return new ViaStops[size];
        }
    };
}
