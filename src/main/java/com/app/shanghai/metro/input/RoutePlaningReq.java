/*
 * Holds one route search together with its found routes, and moves it between screens as a
 * Parcelable. writeToParcel writes the six fields in a fixed order. CREATOR rebuilds the object
 * through the Parcel constructor, which reads the fields back in that same order.
 */
package com.app.shanghai.metro.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.shanghai.metro.output.RoutePlaningRes;

/**
 * A route search: start and end, each a name and a position ("longitude,latitude"), the trip time,
 * and the routes found for it. It travels between the route screens as a Parcelable extra.
 */
public class RoutePlaningReq implements Parcelable {

    public String originName;
    public String origin;
    public String destinationName;
    public String destination;
    public String tripTime;
    public RoutePlaningRes routePlaningRes;

    /**
     * tripTime and routePlaningRes are not set here, so they stay null until they are assigned.
     */
    public RoutePlaningReq(String originName, String origin, String destinationName, String destination) {
        this.originName = originName;
        this.origin = origin;
        this.destinationName = destinationName;
        this.destination = destination;
    }

    /**
     * The reads must follow writeToParcel field for field; swapping two of them would quietly put,
     * for example, origin into originName.
     */
    protected RoutePlaningReq(Parcel in) {
        originName = in.readString();
        origin = in.readString();
        destinationName = in.readString();
        destination = in.readString();
        tripTime = in.readString();
        // The nested result needs the class loader of RoutePlaningRes to be rebuilt; a null
        // written for it is read back as null.
        routePlaningRes = in.readParcelable(RoutePlaningRes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originName);
        dest.writeString(origin);
        dest.writeString(destinationName);
        dest.writeString(destination);
        dest.writeString(tripTime);
        dest.writeParcelable(routePlaningRes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it unparcels the class.
     */
    public static final Creator<RoutePlaningReq> CREATOR = new Creator<RoutePlaningReq>() {
        @Override
        public RoutePlaningReq createFromParcel(Parcel in) {
            return new RoutePlaningReq(in);
        }

        @Override
        public RoutePlaningReq[] newArray(int size) {
            return new RoutePlaningReq[size];
        }
    };
}
