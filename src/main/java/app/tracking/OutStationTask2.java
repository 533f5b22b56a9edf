/*
 * Sends an "OUTSTATION" behaviour record when run. It combines a caller's title, failure reason
 * and consuming value with station id, station name and card type taken from MetroQrCodeOperator
 * at execution time. The card type comes from calling getCardType inside run, so its result is
 * only as current as the operator's state at that point.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class OutStationTask2 implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;
    /**
     * Passed unchanged to setConsuming; its unit and format are set by the caller.
     */
    public final String consuming;

    public OutStationTask2(BuriedPointUtil buriedPointUtil, String title, String failReason, String consuming) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.failReason = failReason;
        this.consuming = consuming;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        String consuming = this.consuming;
        // The report is skipped when no user info is available from the util.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // The chain wraps the model with withVersionAndFailReason, then adds the station id
            // from gatesId2, the station name, the card type and the consuming value.
            buriedPointUtil.sendBehavor(LogStrings.withVersionAndFailReason(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")), failReason).setStationId(MetroQrCodeOperator.gatesId2).setStationName(MetroQrCodeOperator.stationName).setCardType(MetroQrCodeOperator.getCardType()).setConsuming(consuming).setType("OUTSTATION"));
        }
    }
}
