/*
 * Route-planning response that Android components can pass as a Parcelable. writeToParcel writes
 * count, distance, taxiCost and transitList, and the Parcel constructor reads them back in that
 * same order.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.shanghai.metro.base.ResponseData;

import java.util.ArrayList;

public class RoutePlaningRes extends ResponseData implements Parcelable {
    public String count;// 数量
    public String distance;// 总里程
    public String taxiCost;
    public ArrayList<Transit> transitList;// 路线列表

    /**
     * CREATOR is the static field Android uses to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<RoutePlaningRes> CREATOR = new Creator<RoutePlaningRes>() {
        @Override
        public RoutePlaningRes createFromParcel(Parcel source) {
            return new RoutePlaningRes(source);
        }

        @Override
        public RoutePlaningRes[] newArray(int size) {
            return new RoutePlaningRes[size];
        }
    };

    public RoutePlaningRes() {
    }

    /**
     * Reads must match the order in writeToParcel exactly; reading distance before count would
     * swap the two values. transitList is rebuilt with Transit.CREATOR, so Transit has to stay
     * Parcelable.
     */
    public RoutePlaningRes(Parcel in) {
        count = in.readString();
        distance = in.readString();
        taxiCost = in.readString();
        transitList = in.createTypedArrayList(Transit.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(distance);
        dest.writeString(taxiCost);
        dest.writeTypedList(transitList);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("RoutePlaningRes{count='");
        LogStrings.appendThreeParts(sb, count, '\'', ", distance='");
        LogStrings.appendThreeParts(sb, distance, '\'', ", taxiCost='");
        LogStrings.appendThreeParts(sb, taxiCost, '\'', ", transitList=");
        sb.append(transitList);
        sb.append('}');
        return sb.toString();
    }
}
