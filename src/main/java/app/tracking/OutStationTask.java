/*
 * Runnable that mirrors InStationTask for OUTSTATION. When LogStrings returns user info, the
 * builder goes through withMobile and gets the device, time, app version, stored consuming value
 * and gate id before being passed to sendBehavor.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class OutStationTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String consuming;

     public OutStationTask(BuriedPointUtil pointUtil, String consuming) {
        this.pointUtil = pointUtil;
        this.consuming = consuming;
    }


    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String type = "OUTSTATION";
        // With no user info the event is skipped silently.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            String consuming = this.consuming;
            // gatesId2 is read now, when run executes, not when the task was constructed.
            pointUtil.sendBehavor(LogStrings.withMobile(BuriedPointUtil.BuriedPointInfoModel.builder())
                    .setSystem((Build.VERSION.RELEASE))
                    .setPhoneType(Build.MODEL)
                    .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                    .setVersion(AppInfoUtils.getVersionName(MyApp.getInstance()))
                    .setConsuming(consuming)
                    .setStationId(MetroQrCodeOperator.gatesId2)
                    .setType(type));
        }
    }
}
