/*
 * Runnable that reports a BOMOUTSTATION event through BuriedPointUtil when LogStrings returns user
 * info for it. The builder passes through withMobileAndSuccess with the title and gets the device
 * and time fields. It then passes through withTypeName with the type name, and finally takes the
 * station id and name from MetroQrCodeOperator's static fields plus the consuming value.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

 public final class BomOutStationTask implements Runnable {
    public final String title;
    public final String consuming;
    public final String typeName;
    public final BuriedPointUtil pointUtil;

    public BomOutStationTask(BuriedPointUtil pointUtil, String title, String typeName, String consuming) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.typeName = typeName;
        this.consuming = consuming;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;

        // With no user info the event is dropped silently.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            // The station values are read at run time, so they reflect MetroQrCodeOperator's state
            // when the task executes, not when it was created.
            pointUtil.sendBehavor(LogStrings.withTypeName(LogStrings.withMobileAndSuccess(
                    BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                    .setSystem((Build.VERSION.RELEASE))
                    .setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate( "yyyy-MM-dd HH:mm:ss")),
                    this.typeName)
                    .setStationId(MetroQrCodeOperator.gatesId2)
                    .setStationName(MetroQrCodeOperator.stationName)
                    .setConsuming(this.consuming)
                    .setType("BOMOUTSTATION"));
        }
    }
}
