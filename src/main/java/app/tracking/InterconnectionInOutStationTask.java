/*
 * Sends an "InterconnectionInOutStation" behaviour record when run. Two sources feed it: caller
 * values (title, failure reason, city name, out-station and gate id) and the station id and name
 * read at run time from MetroQrCodeOperator's static fields. Both the caller's gate id and the
 * shared gatesId2 appear in one record, under different setters.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class InterconnectionInOutStationTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;
    public final String cityName;
    public final String outStation;
    /**
     * Goes to setGateId, separate from the station id that setStationId takes from
     * MetroQrCodeOperator.gatesId2.
     */
    public final String gateId;

    public InterconnectionInOutStationTask(BuriedPointUtil buriedPointUtil, String title, String failReason, String cityName, String outStation, String gateId) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.failReason = failReason;
        this.cityName = cityName;
        this.outStation = outStation;
        this.gateId = gateId;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        String cityName = this.cityName;
        String outStation = this.outStation;
        String gateId = this.gateId;
        // Nothing is sent when the util yields no user info.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // LogStrings.withVersionAndFailReason wraps the model with the failure reason. Station
            // id and name come from MetroQrCodeOperator as they stand now. The city, out-station
            // and gate id are then appended before the type tag.
            buriedPointUtil.sendBehavor(LogStrings.withVersionAndFailReason(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), failReason).setStationId(MetroQrCodeOperator.gatesId2).setStationName(MetroQrCodeOperator.stationName).setCityName(cityName).setOutStation(outStation).setGateId(gateId).setType("InterconnectionInOutStation"));
        }
    }
}
