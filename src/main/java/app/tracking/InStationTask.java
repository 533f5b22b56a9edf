/*
 * Runnable that reports an INSTATION event through BuriedPointUtil. Unlike InStationCardTask, it
 * carries no title, type name, station name or card type. When LogStrings returns user info, the
 * builder goes through withMobile and then gets the device, time, app version, stored consuming
 * value and gate id.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public  final class InStationTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String consuming;

    public InStationTask(BuriedPointUtil pointUtil, String consuming) {
        this.pointUtil = pointUtil;
        this.consuming = consuming;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String type = "INSTATION";
        // Without user info the event is dropped silently.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
          String consuming = this.consuming;
          // gatesId2 is read at run time, so the reported gate is whatever MetroQrCodeOperator
          // holds at that moment.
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
