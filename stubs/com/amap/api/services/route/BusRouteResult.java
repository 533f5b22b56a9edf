// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// the transit routes found between two points, with the taxi fare for comparison.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResult implements Parcelable {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private float taxiCost;
    private RouteSearch.BusRouteQuery busQuery;
    private List<BusPath> paths = new ArrayList<>();

    public BusRouteResult() {
    }

    protected BusRouteResult(Parcel in) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        taxiCost = in.readFloat();
        if (in.readInt() != 0) {
            LatLonPoint from = in.readParcelable(LatLonPoint.class.getClassLoader());
            LatLonPoint to = in.readParcelable(LatLonPoint.class.getClassLoader());
            int mode = in.readInt();
            String city = in.readString();
            int nightFlag = in.readInt();
            busQuery = new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(from, to), mode, city, nightFlag);
        }
        paths = in.createTypedArrayList(BusPath.CREATOR);
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(LatLonPoint startPos) {
        this.startPos = startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(LatLonPoint targetPos) {
        this.targetPos = targetPos;
    }

    public float getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(float taxiCost) {
        this.taxiCost = taxiCost;
    }

    public RouteSearch.BusRouteQuery getBusQuery() {
        return busQuery;
    }

    public void setBusQuery(RouteSearch.BusRouteQuery busQuery) {
        this.busQuery = busQuery;
    }

    public List<BusPath> getPaths() {
        return paths;
    }

    public void setPaths(List<BusPath> paths) {
        this.paths = paths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPos, flags);
        dest.writeParcelable(targetPos, flags);
        dest.writeFloat(taxiCost);
        dest.writeInt(busQuery == null ? 0 : 1);
        if (busQuery != null) {
            dest.writeParcelable(busQuery.getFromAndTo().getFrom(), flags);
            dest.writeParcelable(busQuery.getFromAndTo().getTo(), flags);
            dest.writeInt(busQuery.getMode());
            dest.writeString(busQuery.getCity());
            dest.writeInt(busQuery.getNightFlag());
        }
        dest.writeTypedList(paths);
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel in) {
            return new BusRouteResult(in);
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
        }
    };
}
