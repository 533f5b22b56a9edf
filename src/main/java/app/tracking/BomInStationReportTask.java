/*
 * Runnable that reports a "BOMINSTATION" event whose status is the caller's event type, along with
 * gate name, elapsed-time text and station fields. The station fields are read from static fields
 * of MetroQrCodeOperator at run time. So the station stored there when the task executes is what
 * gets sent, even if it changed after the task was created.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class BomInStationReportTask implements Runnable {
    /**
     * Duration text that the caller has already formatted, sent as is in the consuming field.
     */
    public final String consuming;
    public final String eventType;
    public final String gateName;
    public final BuriedPointUtil tracker;

    public BomInStationReportTask(BuriedPointUtil buriedPointUtil, String eventType, String gateName, String consuming) {
        this.tracker = buriedPointUtil;
        this.eventType = eventType;
        this.gateName = gateName;
        this.consuming = consuming;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BuriedPointUtil buriedPointUtil = this.tracker;
        String eventType = this.eventType;
        String gateName = this.gateName;
        String consuming = this.consuming;
        // Ends silently when no user info is available.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) == null) {
            return;
        }
        // gateName goes with the partly built record into LogStrings.withVersionAndReason. Station
        // id, station name, consuming and type are then set on what that helper returns.
        buriedPointUtil.sendBehavor(LogStrings.withVersionAndReason(LogStrings.withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel.builder(), eventType).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), gateName).setStationId(MetroQrCodeOperator.gatesId2).setStationName(MetroQrCodeOperator.stationName).setConsuming(consuming).setType("BOMINSTATION"));
    }
}
