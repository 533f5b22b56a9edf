/*
 * Builds a "CloudBomIn" behaviour record from a title and a failure reason and sends it when run.
 * Besides device and time fields, it copies the station id and station name from static fields of
 * MetroQrCodeOperator. Those are read when run executes, so a change to that shared state between
 * creating and running the task shows up in the record.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class CloudBomInTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;

    public CloudBomInTask(BuriedPointUtil buriedPointUtil, String title, String failReason) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.failReason = failReason;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // LogStrings.withVersionAndFailReason takes the partly built model and the failure
            // reason, and the chain continues on its result. The station id is taken from
            // gatesId2.
            buriedPointUtil.sendBehavor(LogStrings.withVersionAndFailReason(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), failReason).setStationId(MetroQrCodeOperator.gatesId2).setStationName(MetroQrCodeOperator.stationName).setType("CloudBomIn"));
        }
    }
}
