/*
 * Runnable that sends a CloudBomeOut event through BuriedPointUtil, but only when LogStrings
 * returns user info for the util; otherwise it does nothing.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

/**
 * 上报 CloudBomeOut 类型埋点
 */
 public final class CloudBomeOutTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String typeName;

     public CloudBomeOutTask(BuriedPointUtil pointUtil, String title, String typeName) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.typeName = typeName;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;

        String buriedPoint_CloudBomeOut = "CloudBomeOut";

        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
           // Uses the same chain as the station reports. The title goes through
           // withMobileAndSuccess, the device and time fields are added, the type name goes
           // through withTypeName, and then the gate id and station name are read from
           // MetroQrCodeOperator at the moment run executes. A task that runs later can therefore
           // report a different station.
           pointUtil.sendBehavor(LogStrings.withTypeName(LogStrings.withMobileAndSuccess(
                            BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                            .setSystem(Build.VERSION.RELEASE)
                            .setPhoneType( Build.MODEL)
                            .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                    this.typeName)
                            .setStationId(MetroQrCodeOperator.gatesId2)
                            .setStationName(MetroQrCodeOperator.stationName)
                            .setType(buriedPoint_CloudBomeOut));
        }
    }
}
