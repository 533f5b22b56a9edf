/*
 * Builds one behaviour record of type "BLETIMEOUT" and passes it to BuriedPointUtil.sendBehavor
 * when run, so callers can post or schedule the report as a Runnable. The constructor only stores
 * its four arguments. Device, time and version values are read inside run, so they reflect the
 * moment the task executes, not the moment it was created.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class BleTimeoutTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;
    public final String bleFailCode;

    public BleTimeoutTask(BuriedPointUtil buriedPointUtil, String title, String failReason, String bleFailCode) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.failReason = failReason;
        this.bleFailCode = bleFailCode;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        String bleFailCode = this.bleFailCode;
        // When LogStrings.getUserInfoFromUtil returns null for this util, nothing is built or sent
        // and the task ends silently.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // The chain starts from LogStrings.withMobileAndSuccess with the title. It then adds
            // the OS release, the device model and the current time as year-month-day plus 24-hour
            // hour:minute:second. Last come the app version name, the failure reason and the BLE
            // fail code, each as given.
            buriedPointUtil.sendBehavor(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(failReason).setBleFailCode(bleFailCode).setType("BLETIMEOUT"));
        }
    }
}
