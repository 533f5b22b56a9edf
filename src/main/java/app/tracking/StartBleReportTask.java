/*
 * Runnable that reports a "STARTBLEINTEVAL" record with a caller-supplied consuming string.
 * Besides that value and the type label, it fills the mobile, system, phone-type, time and version
 * fields.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class StartBleReportTask implements Runnable {
    /**
     * Sent untouched in the consuming field, so any formatting is up to the caller.
     */
    public final String consuming;
    public final BuriedPointUtil tracker;

    public StartBleReportTask(BuriedPointUtil buriedPointUtil, String consuming) {
        this.tracker = buriedPointUtil;
        this.consuming = consuming;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        String consuming = this.consuming;
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            // Without user info for the tracker, run returns before building anything.
            return;
        }
        buriedPointUtil.sendBehavor(LogStrings.withMobile(BuriedPointUtil.BuriedPointInfoModel.builder()).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setConsuming(consuming).setType("STARTBLEINTEVAL"));
    }
}
