/*
 * Runnable that reports a "SENDERRORRESPONSEINTEVAL" record through BuriedPointUtil.sendBehavor,
 * with the caller's event type as status and the given fail reason. It also sends an empty remark
 * and the device, time and app-version details. Nothing is sent when
 * LogStrings.getUserInfoFromUtil returns null.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class ErrorResponseReportTask implements Runnable {
    public final String eventType;
    public final String failReason;
    public final BuriedPointUtil tracker;

    public ErrorResponseReportTask(BuriedPointUtil buriedPointUtil, String eventType, String failReason) {
        this.tracker = buriedPointUtil;
        this.eventType = eventType;
        this.failReason = failReason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        String eventType = this.eventType;
        String failReason = this.failReason;
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // The remark is set to an empty string explicitly. The device fields come from
        // android.os.Build, and the version name comes from the application instance through
        // AppInfoUtils.
        buriedPointUtil.sendBehavor(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), eventType).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(failReason).setRemark("").setType("SENDERRORRESPONSEINTEVAL"));
    }
}
