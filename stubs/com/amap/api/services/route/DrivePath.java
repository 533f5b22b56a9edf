// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// a driving route.
package com.amap.api.services.route;

import android.os.Parcel;

public class DrivePath extends Path {
    public DrivePath() {
    }

    protected DrivePath(Parcel in) {
        super(in);
    }

    public static final Creator<DrivePath> CREATOR = new Creator<DrivePath>() {
        @Override
        public DrivePath createFromParcel(Parcel in) {
            return new DrivePath(in);
        }

        @Override
        public DrivePath[] newArray(int size) {
            return new DrivePath[size];
        }
    };
}
