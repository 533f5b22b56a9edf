// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// a walking route.
package com.amap.api.services.route;

import android.os.Parcel;

public class WalkPath extends Path {
    public WalkPath() {
    }

    protected WalkPath(Parcel in) {
        super(in);
    }

    public static final Creator<WalkPath> CREATOR = new Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(Parcel in) {
            return new WalkPath(in);
        }

        @Override
        public WalkPath[] newArray(int size) {
            return new WalkPath[size];
        }
    };
}
