/*
 * Sends an "InterconnectionLogin" behaviour record when run. It carries a title, a failure reason
 * and a city name from the caller, plus the station id and name read at run time from
 * MetroQrCodeOperator's static fields. Its chain matches InterconnectionInOutStationTask's but
 * stops after the city name.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class InterconnectionLoginTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;
    public final String cityName;

    public InterconnectionLoginTask(BuriedPointUtil buriedPointUtil, String title, String failReason, String cityName) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.failReason = failReason;
        // Only stored here; it is read in run and passed to setCityName.
        this.cityName = cityName;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        String cityName = this.cityName;
        // Without user info from LogStrings.getUserInfoFromUtil, the task returns without sending.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // The failure reason goes in through LogStrings.withVersionAndFailReason, and the
            // station id is taken from gatesId2.
            buriedPointUtil.sendBehavor(LogStrings.withVersionAndFailReason(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), failReason).setStationId(MetroQrCodeOperator.gatesId2).setStationName(MetroQrCodeOperator.stationName).setCityName(cityName).setType("InterconnectionLogin"));
        }
    }
}
