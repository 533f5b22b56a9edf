/*
 * Sends one record labelled "cityNotice" with a detail string when run. The model is built like
 * BomDataTask's except that it starts from LogStrings.withMobile, so no title is set here.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class CityNoticeTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String detail;

    public CityNoticeTask(BuriedPointUtil buriedPointUtil, String detail) {
        this.buriedPointUtil = buriedPointUtil;
        this.detail = detail;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String detail = this.detail;
        // Skipped entirely when LogStrings.getUserInfoFromUtil yields null.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // The model, the detail, the label and the util all go to the LogStrings helper, which
            // does the sending.
            LogStrings.sendBuriedPointWithVersion(LogStrings.withMobile(BuriedPointUtil.BuriedPointInfoModel.builder()).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), detail, "cityNotice", buriedPointUtil);
        }
    }
}
