/*
 * Sends a "GATESERROR" behaviour record when run, holding a title, a failure reason and a station
 * id. Unlike CloudBomInTask, this task does not read MetroQrCodeOperator; the station id is
 * exactly the string the constructor received. The record also carries the OS release, the device
 * model, the current time and the app version name.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class GatesErrorTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;
    /**
     * Caller-supplied station id, passed unchanged to setStationId.
     */
    public final String stationId;

    public GatesErrorTask(BuriedPointUtil buriedPointUtil, String title, String failReason, String stationId) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.failReason = failReason;
        this.stationId = stationId;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        String stationId = this.stationId;
        // The whole report is skipped when LogStrings.getUserInfoFromUtil returns null.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // The failure reason is set directly with setFailReason here, not through
            // LogStrings.withVersionAndFailReason.
            buriedPointUtil.sendBehavor(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(failReason).setStationId(stationId).setType("GATESERROR"));
        }
    }
}
