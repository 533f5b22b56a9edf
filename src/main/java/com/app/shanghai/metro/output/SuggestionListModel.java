/*
 * Moves noViewNum, suggestionSummary and suggestionId through an Android Parcel. writeToParcel
 * writes them as one int then two strings, and the Parcel constructor reads them back in exactly
 * that order.
 */
package com.app.shanghai.metro.output;

import android.os.Parcel;
import android.os.Parcelable;

public class SuggestionListModel implements Parcelable {
    public int noViewNum;
    public String suggestionSummary;
    public String suggestionId;

    public SuggestionListModel() {
    }

    /**
     * Reads the int and then the two strings, mirroring writeToParcel. Changing either order
     * without the other shifts every field.
     */
    protected SuggestionListModel(Parcel in) {
        this.noViewNum = in.readInt();
        this.suggestionSummary = in.readString();
        this.suggestionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.noViewNum);
        dest.writeString(this.suggestionSummary);
        dest.writeString(this.suggestionId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here needs a file descriptor flag.
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild instances, while newArray only allocates an
     * empty typed array of the given size.
     */
    public static final Creator<SuggestionListModel> CREATOR = new Creator<SuggestionListModel>() {
        @Override
        public SuggestionListModel createFromParcel(Parcel source) {
            return new SuggestionListModel(source);
        }

        @Override
        public SuggestionListModel[] newArray(int size) {
            return new SuggestionListModel[size];
        }
    };
}
