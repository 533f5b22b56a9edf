/*
 * Runnable that sends an InterconnectionQrcode event through BuriedPointUtil, with the title, type
 * name and city name fixed at construction.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

 public final class InterconnectionQrcodeTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String typeName;
    public final String cityName;

     public InterconnectionQrcodeTask(BuriedPointUtil pointUtil, String title, String typeName, String cityName) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.typeName = typeName;
        this.cityName = cityName;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String buriedPoint_InterconnectionQrcode ="InterconnectionQrcode";

        // Nothing is sent when LogStrings returns no user info.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
           // The builder order is: title through withMobileAndSuccess, then device and time, then
           // type name through withTypeName, then the gate id and station name read from
           // MetroQrCodeOperator at run time, and finally the city name.
           pointUtil.sendBehavor(LogStrings.withTypeName(LogStrings.withMobileAndSuccess(
                            BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                            .setSystem( Build.VERSION.RELEASE)
                            .setPhoneType(Build.MODEL)
                            .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")),
                    this.typeName)
                            .setStationId(MetroQrCodeOperator.gatesId2)
                            .setStationName(MetroQrCodeOperator.stationName)
                            .setCityName(this.cityName)
                            .setType(buriedPoint_InterconnectionQrcode));
        }
    }
}
