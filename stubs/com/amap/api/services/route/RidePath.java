// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// a cycling route.
package com.amap.api.services.route;

import android.os.Parcel;

public class RidePath extends Path {
    public RidePath() {
    }

    protected RidePath(Parcel in) {
        super(in);
    }

    public static final Creator<RidePath> CREATOR = new Creator<RidePath>() {
        @Override
        public RidePath createFromParcel(Parcel in) {
            return new RidePath(in);
        }

        @Override
        public RidePath[] newArray(int size) {
            return new RidePath[size];
        }
    };
}
