/*
 * Runnable that reports an appToken event when LogStrings returns user info for the util. It uses
 * the same title, device and time chain as QrCodeEventTask.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class ReportAppTokenTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String remark;

   public ReportAppTokenTask(BuriedPointUtil pointUtil, String title, String remark) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.remark = remark;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String buriedPoint_ReportAppToken = "appToken";

        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            // Hands the builder, remark, type and util to sendBuriedPointWithVersion instead of
            // calling sendBehavor directly. The time is taken when run executes, not at
            // construction.
            LogStrings.sendBuriedPointWithVersion(
                    LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                            .setSystem( Build.VERSION.RELEASE)
                            .setPhoneType(Build.MODEL)
                            .setTime( DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                    this.remark, buriedPoint_ReportAppToken, pointUtil);

        }
    }
}
