/*
 * Runnable that sends one "HESHEN" fail record through BuriedPointUtil.sendBehavor. The record
 * carries the integer fail code as its fail reason, plus the OS release, device model, timestamp
 * and app version name. The record is built when run executes, so the time is when the task runs,
 * not when it was created.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class BomFailReportTask implements Runnable {
    public final int failCode;
    public final BuriedPointUtil tracker;

    public BomFailReportTask(BuriedPointUtil buriedPointUtil, int failCode) {
        this.tracker = buriedPointUtil;
        this.failCode = failCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        int failCode = this.failCode;
        // If there is no user info for this tracker, nothing is reported.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // The fail code becomes text by string concatenation, so a code of -3 is sent as "-3".
        buriedPointUtil.sendBehavor(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), "fail").setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setFailReason("" + failCode).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setType("HESHEN"));
    }
}
