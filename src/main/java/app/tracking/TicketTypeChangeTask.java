/*
 * Sends a "ticketTypeChange" behaviour record built field by field when run, without the
 * LogStrings helpers. Identity fields (user id, mobile, pay type, QR code index and account token)
 * come from the AppUserInfoUitl singleton at run time. The MAC and IMEI come from the supplied
 * AppBaseInfoUtil. The send is gated on that singleton's user info rather than on the util.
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

public final class TicketTypeChangeTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String title;
    /**
     * Source of the phone MAC and IMEI values; it is only dereferenced inside the try block in
     * run.
     */
    public final AppBaseInfoUtil appBaseInfoUtil;

    public TicketTypeChangeTask(BuriedPointUtil buriedPointUtil, String title, AppBaseInfoUtil appBaseInfoUtil) {
        this.buriedPointUtil = buriedPointUtil;
        this.title = title;
        this.appBaseInfoUtil = appBaseInfoUtil;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String title = this.title;
        AppBaseInfoUtil appBaseInfoUtil = this.appBaseInfoUtil;
        // A null util throws NullPointerException here, before the user check, so that failure is
        // not hidden by the catch below.
        Objects.requireNonNull(buriedPointUtil);
        // The user check uses AppUserInfoUitl directly, not LogStrings.getUserInfoFromUtil.
        if (AppUserInfoUitl.getInstance().getUserInfo() != null) {
            // Any Exception thrown while building or sending, including one from a null
            // appBaseInfoUtil, is caught and dropped, so the caller never learns of a failed
            // report.
            try {
                // String concatenation turns the current QR code index into text, so an index of 1
                // is sent as "1". The singleton is queried again for each field rather than
                // cached.
                buriedPointUtil.sendBehavor(BuriedPointUtil.BuriedPointInfoModel.builder().setTitle(title).setMac(appBaseInfoUtil.getPhone_mac()).setImei(appBaseInfoUtil.getPhone_imei()).setMetropayType(AppUserInfoUitl.getInstance().getMetroPayType()).setUserId(AppUserInfoUitl.getInstance().getUserId()).setMobile(AppUserInfoUitl.getInstance().getMobile()).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setViceCardNo(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() + "").setDayTicketToken(AppUserInfoUitl.getInstance().getCurrentQrCodeAccountToken()).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setType("ticketTypeChange"));
            } catch (Exception e) {
            }
        }
    }
}
