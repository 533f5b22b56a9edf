/*
 * Moves kindId and kindName through an Android Parcel. writeToParcel writes the two strings in
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

public class SuggestionKindModel implements Parcelable {
    public String kindId;
    public String kindName;

    public SuggestionKindModel() {
    }

    /**
     * The read order must match writeToParcel, kindId first and then kindName, or the two values
     * swap.
     */
    protected SuggestionKindModel(Parcel in) {
        this.kindId = in.readString();
        this.kindName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kindId);
        dest.writeString(this.kindName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild instances, and createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<SuggestionKindModel> CREATOR = new Creator<SuggestionKindModel>() {
        @Override
        public SuggestionKindModel createFromParcel(Parcel source) {
            return new SuggestionKindModel(source);
        }

        @Override
        public SuggestionKindModel[] newArray(int size) {
            return new SuggestionKindModel[size];
        }
    };
}
