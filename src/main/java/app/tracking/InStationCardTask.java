/*
 * Runnable that reports an INSTATION event with a card type through BuriedPointUtil when
 * LogStrings returns user info for it. The builder takes the title via withMobileAndSuccess, the
 * device and time fields, and the type name via withTypeName. It then takes the gate id, station
 * name and card type from MetroQrCodeOperator, plus the stored consuming value.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class InStationCardTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String typeName;
    public final String consuming;

    public InStationCardTask(BuriedPointUtil pointUtil, String title, String typeName, String consuming) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.typeName = typeName;
        this.consuming = consuming;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String type = "INSTATION";


        // Without user info nothing is sent.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            String consuming = this.consuming;
            // The station and card type are read when run executes, so run the task only after
            // MetroQrCodeOperator holds the values that should be reported.
            pointUtil.sendBehavor(LogStrings.withTypeName(LogStrings.withMobileAndSuccess(
                    BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                    .setSystem((Build.VERSION.RELEASE))
                    .setPhoneType( Build.MODEL)
                    .setTime( DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                    this.typeName)
                            .setStationId(MetroQrCodeOperator.gatesId2)
                            .setStationName(MetroQrCodeOperator.stationName)
                            .setCardType(MetroQrCodeOperator.getCardType())
                            .setConsuming(consuming).setType(type));
        }
    }
}
