/*
 * Runnable that reports a "TTBACKITEINTEVAL" record to BuriedPointUtil.sendBehavor, with the
 * caller's event type as status and the given fail reason and remark. It also sends the OS
 * release, device model, timestamp and app version name. When LogStrings.getUserInfoFromUtil
 * returns null for the tracker, run returns without sending.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class TtBackItemReportTask implements Runnable {
    public final String eventType;
    public final String failReason;
    public final String remark;
    public final BuriedPointUtil tracker;

    /**
     * The arguments are only stored here; all device and time fields are read later, in run.
     */
    public TtBackItemReportTask(BuriedPointUtil buriedPointUtil, String eventType, String failReason, String remark) {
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
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // The builder chain ends with setType, and the finished record is what sendBehavor
        // receives.
        buriedPointUtil.sendBehavor(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), eventType).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(failReason).setRemark(remark).setType("TTBACKITEINTEVAL"));
    }
}
