/*
 * Runnable that reports a OneKeyError event when LogStrings returns user info for the util.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class OneKeyErrorTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String remark;

     public OneKeyErrorTask(BuriedPointUtil pointUtil, String remark) {
        this.pointUtil = pointUtil;
        this.remark = remark;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String buriedPoint_OneKeyError ="OneKeyError";

        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            // Passes the fixed string fail to withMobileAndSuccess where the other tasks pass a
            // title, and adds the device and time fields. It then hands the builder, remark, type
            // and util to LogStrings.sendBuriedPointWithVersion rather than calling sendBehavor
            // itself.
            LogStrings.sendBuriedPointWithVersion(
                            LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), "fail")
                                    .setSystem(Build.VERSION.RELEASE)
                                    .setPhoneType(Build.MODEL)
                                    .setTime( DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                            this.remark, buriedPoint_OneKeyError, pointUtil);
        }
    }
}
