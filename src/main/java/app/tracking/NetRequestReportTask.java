/*
 * Runnable that sends one "NETREQUESTINTEVAL" record through BuriedPointUtil.sendBehavor, if user
 * info is present. The record carries a caller-supplied consuming value, mobile info, the OS
 * release, device model, current time and app version name.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class NetRequestReportTask implements Runnable {
    public final String consuming;
    public final BuriedPointUtil tracker;

    public NetRequestReportTask(BuriedPointUtil buriedPointUtil, String consuming) {
        this.tracker = buriedPointUtil;
        this.consuming = consuming;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        String consuming = this.consuming;
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // Built with LogStrings.withMobile, which takes no status argument, so no event status is
        // passed in for this record.
        buriedPointUtil.sendBehavor(LogStrings.withMobile(BuriedPointUtil.BuriedPointInfoModel.builder()).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setConsuming(consuming).setType("NETREQUESTINTEVAL"));
    }
}
