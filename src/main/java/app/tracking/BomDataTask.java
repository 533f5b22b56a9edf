/*
 * Sends one behaviour record labelled "Bomdata" when run, carrying a title and a free-form detail
 * string. The model is only partly built here. It is handed with the detail, the label and the
 * util to LogStrings.sendBuriedPointWithVersion, which performs the send.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class BomDataTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String detail;

    public BomDataTask(BuriedPointUtil buriedPointUtil, String title, String detail) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.detail = detail;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String detail = this.detail;
        // With no user info from the util, the task does nothing.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // No version or type setter is called in this chain, and sendBehavor is not called
            // directly.
            LogStrings.sendBuriedPointWithVersion(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), detail, "Bomdata", buriedPointUtil);
        }
    }
}
