// Stands in for mPaaS upgrade's ...upgrade.download.normal.UpgradeDownloadRequest: one download (URL, and
// whether the package installs itself when done).
package com.alipay.mobile.android.security.upgrade.download.normal;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeDownloadRequest implements Parcelable {
    private final String downloadUrl;
    private final boolean autoInstall;

    public UpgradeDownloadRequest(String downloadUrl, boolean autoInstall) {
        this.downloadUrl = downloadUrl;
        this.autoInstall = autoInstall;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeInt(autoInstall ? 1 : 0);
    }

    public static final Creator<UpgradeDownloadRequest> CREATOR = new Creator<UpgradeDownloadRequest>() {
        @Override
        public UpgradeDownloadRequest createFromParcel(Parcel in) {
            return new UpgradeDownloadRequest(in.readString(), in.readInt() == 1);
        }

        @Override
        public UpgradeDownloadRequest[] newArray(int size) {
            return new UpgradeDownloadRequest[size];
        }
    };
}
