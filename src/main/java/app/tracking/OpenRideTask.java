/*
 * Runnable that reports an OPENRIDE event when LogStrings returns user info for the util. The
 * stored title goes through withMobileAndSuccess and the device and time fields are added. The
 * builder, remark, type and util then go to LogStrings.sendBuriedPointWithVersion rather than to a
 * direct sendBehavor call.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class OpenRideTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String remark;

     public OpenRideTask(BuriedPointUtil pointUtil, String title, String remark) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.remark = remark;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String buriedPoint_OpenRide = "OPENRIDE";

        // Without user info nothing happens.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            LogStrings.sendBuriedPointWithVersion(
                            LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                                    .setSystem(Build.VERSION.RELEASE)
                                    .setPhoneType(Build.MODEL)
                                    .setTime( DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                            this.remark, buriedPoint_OpenRide, pointUtil);

        }
    }
}
