/*
 * Runnable that reports an InterconnectionInterval event through BuriedPointUtil. When LogStrings
 * returns user info, the builder takes the title via withMobileAndSuccess, the device and time
 * fields, and the type name via withTypeName. It then takes the gate id and station name from
 * MetroQrCodeOperator, and the stored city name, consuming value and consume type.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public  final class InterconnectionIntervalTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String typeName;
    public final String cityName;
    public final String consuming;
    /**
     * All six fields are fixed at construction; the station values are not stored here but read
     * inside run.
     */
    public final String consumeType;

    public InterconnectionIntervalTask(BuriedPointUtil pointUtil, String title, String typeName, String cityName,
                                String consuming, String consumeType) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.typeName = typeName;
        this.cityName = cityName;
        this.consuming = consuming;
        this.consumeType = consumeType;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String type = "InterconnectionInterval";

        // Nothing is sent when LogStrings finds no user info.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            // Station values come from static fields at the moment run executes, so a delayed run
            // may report a later station than the one current when the task was built.
            pointUtil.sendBehavor(LogStrings.withTypeName(LogStrings.withMobileAndSuccess(
                    BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                    .setSystem((Build.VERSION.RELEASE))
                    .setPhoneType(Build.MODEL)
                    .setTime( DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                    this.typeName)
                            .setStationId(MetroQrCodeOperator.gatesId2)
                            .setStationName(MetroQrCodeOperator.stationName)
                            .setCityName(this.cityName)
                            .setConsuming(this.consuming)
                            .setConsumeType(this.consumeType)
                            .setType(type)
            );

        }
    }
}
