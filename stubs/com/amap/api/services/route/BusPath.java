// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// one transit route: its steps, fare and walking distance.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends Path {
    private float cost;
    private boolean nightBus;
    private float walkDistance;
    private float busDistance;
    private List<BusStep> steps = new ArrayList<>();

    public BusPath() {
    }

    protected BusPath(Parcel in) {
        super(in);
        cost = in.readFloat();
        nightBus = in.readInt() != 0;
        walkDistance = in.readFloat();
        busDistance = in.readFloat();
        steps = in.createTypedArrayList(BusStep.CREATOR);
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public boolean isNightBus() {
        return nightBus;
    }

    public void setNightBus(boolean nightBus) {
        this.nightBus = nightBus;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    public float getBusDistance() {
        return busDistance;
    }

    public void setBusDistance(float busDistance) {
        this.busDistance = busDistance;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public void setSteps(List<BusStep> steps) {
        this.steps = steps;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(cost);
        dest.writeInt(nightBus ? 1 : 0);
        dest.writeFloat(walkDistance);
        dest.writeFloat(busDistance);
        dest.writeTypedList(steps);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
