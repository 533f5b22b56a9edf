/*
 * Runnable that reports a "QRCODE" event to BuriedPointUtil.sendBehavor, with the caller's event
 * type as status and the fail reason and remark copied from the constructor arguments. Device,
 * timestamp and version fields are filled when run executes.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class QrCodeReportTask implements Runnable {
    public final String eventType;
    public final String failReason;
    public final String remark;
    public final BuriedPointUtil tracker;

    public QrCodeReportTask(BuriedPointUtil buriedPointUtil, String eventType, String failReason, String remark) {
        this.tracker = buriedPointUtil;
        this.eventType = eventType;
        this.failReason = failReason;
        this.remark = remark;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        String eventType = this.eventType;
        String failReason = this.failReason;
        String remark = this.remark;
        // If no user info comes back for the tracker, the task ends without reporting.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // The time is formatted as year-month-day with a 24-hour hour:minute:second clock, so it
        // has second precision.
        buriedPointUtil.sendBehavor(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), eventType).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(failReason).setRemark(remark).setType("QRCODE"));
    }
}
