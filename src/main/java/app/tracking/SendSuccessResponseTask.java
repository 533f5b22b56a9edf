/*
 * Sends a "SENDSUCCESSRESPONSEINTEVAL" behaviour record when run. Its fields match
 * ReceiveRewriteDataTask's: title, failure reason, device, time and version values, and an empty
 * remark. Only the type string differs, so the two reports can be told apart downstream.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class SendSuccessResponseTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    public final String failReason;

    public SendSuccessResponseTask(BuriedPointUtil buriedPointUtil, String title, String failReason) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        // Stored only; read once in run and passed unchanged to setFailReason.
        this.failReason = failReason;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        String failReason = this.failReason;
        // Skipped without user info from the util.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // Same order as the other direct sendBehavor chains: setRemark("") comes before the
            // type tag "SENDSUCCESSRESPONSEINTEVAL".
            buriedPointUtil.sendBehavor(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), title).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(failReason).setRemark("").setType("SENDSUCCESSRESPONSEINTEVAL"));
        }
    }
}
