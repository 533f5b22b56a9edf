// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// one step of a transit route: a walk, then a line (or railway), by an entrance and an exit.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BusStep implements Parcelable {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private RouteRailwayItem railway;
    private Doorway entrance;
    private Doorway exit;

    public BusStep() {
    }

    protected BusStep(Parcel in) {
        walk = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        busLines = in.createTypedArrayList(RouteBusLineItem.CREATOR);
        railway = in.readParcelable(RouteRailwayItem.class.getClassLoader());
        entrance = in.readParcelable(Doorway.class.getClassLoader());
        exit = in.readParcelable(Doorway.class.getClassLoader());
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    public RouteBusLineItem getBusLine() {
        return busLines == null || busLines.isEmpty() ? null : busLines.get(0);
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }

    public Doorway getEntrance() {
        return entrance;
    }

    public void setEntrance(Doorway entrance) {
        this.entrance = entrance;
    }

    public Doorway getExit() {
        return exit;
    }

    public void setExit(Doorway exit) {
        this.exit = exit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(walk, flags);
        dest.writeTypedList(busLines);
        dest.writeParcelable(railway, flags);
        dest.writeParcelable(entrance, flags);
        dest.writeParcelable(exit, flags);
    }

    public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
        @Override
        public BusStep createFromParcel(Parcel in) {
            return new BusStep(in);
        }

        @Override
        public BusStep[] newArray(int size) {
            return new BusStep[size];
        }
    };
}
