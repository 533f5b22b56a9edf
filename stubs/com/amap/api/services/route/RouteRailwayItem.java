// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// the railway part of one step of a transit route.
package com.amap.api.services.route;

import android.os.Parcel;

/**
 * Unlike the SDK's railway item, this one extends Path and carries only a name and a trip beside
 * Path's distance and duration, so the SDK's other details, such as its stations, are absent.
 */
public class RouteRailwayItem extends Path {
    private String name;
    private String trip;

    public RouteRailwayItem() {
    }

    protected RouteRailwayItem(Parcel in) {
        super(in);
        name = in.readString();
        trip = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(trip);
    }

    public static final Creator<RouteRailwayItem> CREATOR = new Creator<RouteRailwayItem>() {
        @Override
        public RouteRailwayItem createFromParcel(Parcel in) {
            return new RouteRailwayItem(in);
        }

        @Override
        public RouteRailwayItem[] newArray(int size) {
            return new RouteRailwayItem[size];
        }
    };
}
