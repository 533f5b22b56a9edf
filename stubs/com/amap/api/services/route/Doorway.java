// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// a station entrance or exit.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Doorway implements Parcelable {
    private String name;
    private LatLonPoint latLonPoint;

    public Doorway() {
    }

    protected Doorway(Parcel in) {
        name = in.readString();
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<Doorway> CREATOR = new Creator<Doorway>() {
        @Override
        public Doorway createFromParcel(Parcel in) {
            return new Doorway(in);
        }

        @Override
        public Doorway[] newArray(int size) {
            return new Doorway[size];
        }
    };
}
