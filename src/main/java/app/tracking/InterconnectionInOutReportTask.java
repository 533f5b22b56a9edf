/*
 * Runnable that reports an "InterconnectionInOutStation" record whose status is the caller's event
 * type. It adds city name, entry-station text and gate id to the usual device, time and gate-name
 * fields. Station id and name are read from static fields of MetroQrCodeOperator when run
 * executes, not when the task is built. The report is skipped when LogStrings.getUserInfoFromUtil
 * returns null.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class InterconnectionInOutReportTask implements Runnable {
    public final String cityName;
    public final String eventType;
    public final String gateId;
    public final String gateName;
    public final String inStation;
    public final BuriedPointUtil tracker;

    /**
     * All five strings are stored as given and none is checked here, so their values reach the
     * record builder exactly as passed.
     */
    public InterconnectionInOutReportTask(BuriedPointUtil buriedPointUtil, String eventType, String gateName, String cityName, String inStation, String gateId) {
        this.tracker = buriedPointUtil;
        this.eventType = eventType;
        this.gateName = gateName;
        this.cityName = cityName;
        this.inStation = inStation;
        this.gateId = gateId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        String eventType = this.eventType;
        String gateName = this.gateName;
        String cityName = this.cityName;
        String inStation = this.inStation;
        String gateId = this.gateId;
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // gateName goes through LogStrings.withVersionAndReason, and the remaining fields are set
        // on what that helper returns.
        buriedPointUtil.sendBehavor(LogStrings.withVersionAndReason(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), eventType).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), gateName).setStationId(MetroQrCodeOperator.gatesId2).setStationName(MetroQrCodeOperator.stationName).setCityName(cityName).setInStation(inStation).setGateId(gateId).setType("InterconnectionInOutStation"));
    }
}
