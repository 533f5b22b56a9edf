/*
 * Sends a "travelRecord" behaviour record built field by field when run, without the LogStrings
 * helpers. User id, mobile and pay type come from the AppUserInfoUitl singleton at run time, and
 * the MAC and IMEI come from the supplied AppBaseInfoUtil. The one title string fills both the
 * title and the failure-reason fields.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import java.util.Objects;

public final class TravelRecordTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    /**
     * Provides the phone MAC and IMEI; it is dereferenced only inside the try block, so a null
     * here is swallowed, not reported.
     */
    public final AppBaseInfoUtil appBaseInfoUtil;

    public TravelRecordTask(BuriedPointUtil buriedPointUtil, String title, AppBaseInfoUtil appBaseInfoUtil) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.appBaseInfoUtil = appBaseInfoUtil;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        AppBaseInfoUtil appBaseInfoUtil = this.appBaseInfoUtil;
        // A null util throws NullPointerException at this point, outside the try block.
        Objects.requireNonNull(buriedPointUtil);
        // The send is gated on the singleton's user info, not on LogStrings.getUserInfoFromUtil.
        if (AppUserInfoUitl.getInstance().getUserInfo() != null) {
            // Any Exception from building or sending is caught and ignored, so a failed report
            // leaves no trace for the caller.
            try {
                // The title is passed to both setTitle and setFailReason. Unlike
                // TicketTypeChangeTask, no QR code index or account token is set.
                buriedPointUtil.sendBehavor(BuriedPointUtil.BuriedPointInfoModel.builder().setTitle(title).setMac(appBaseInfoUtil.getPhone_mac()).setImei(appBaseInfoUtil.getPhone_imei()).setMetropayType(AppUserInfoUitl.getInstance().getMetroPayType()).setUserId(AppUserInfoUitl.getInstance().getUserId()).setMobile(AppUserInfoUitl.getInstance().getMobile()).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setFailReason(title).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setType("travelRecord"));
            } catch (Exception e) {
            }
        }
    }
}
