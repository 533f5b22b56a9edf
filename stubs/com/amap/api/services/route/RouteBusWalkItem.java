// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// the walk of one step of a transit route.
package com.amap.api.services.route;

import android.os.Parcel;

public class RouteBusWalkItem extends WalkPath {
    public RouteBusWalkItem() {
    }

    protected RouteBusWalkItem(Parcel in) {
        super(in);
    }

    public static final Creator<RouteBusWalkItem> CREATOR = new Creator<RouteBusWalkItem>() {
        @Override
        public RouteBusWalkItem createFromParcel(Parcel in) {
            return new RouteBusWalkItem(in);
        }

        @Override
        public RouteBusWalkItem[] newArray(int size) {
            return new RouteBusWalkItem[size];
        }
    };
}
