/*
 * Runnable that reports a Bluetooth service error through the given BuriedPointUtil with status
 * "fail", the OS release, the device model and the current time. It reports only when
 * LogStrings.getUserInfoFromUtil returns non-null user info for that tracker.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class BluetoothServiceErrorReportTask implements Runnable {
    public final BuriedPointUtil tracker;

    public BluetoothServiceErrorReportTask(BuriedPointUtil buriedPointUtil) {
        this.tracker = buriedPointUtil;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // The built record goes to LogStrings.sendBuriedPointWithVersion with an empty string, the
        // "BLUETOOTHSERVICEERROR" type and the tracker, instead of straight to sendBehavor.
        LogStrings.sendBuriedPointWithVersion(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), "fail").setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), "", "BLUETOOTHSERVICEERROR", buriedPointUtil);
    }
}
