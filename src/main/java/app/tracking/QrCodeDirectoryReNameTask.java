/*
 * Sends a fixed "QrCodeDirectoryReName" behaviour record when run. The constructor takes only the
 * util. The title is always "fail", and the failure reason always comes from
 * BuriedPointUtil.ErrorCode.Error30021, so every run reports the same event apart from device,
 * time and version fields.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class QrCodeDirectoryReNameTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;

    public QrCodeDirectoryReNameTask(BuriedPointUtil buriedPointUtil) {
        this.buriedPointUtil = buriedPointUtil;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        // No user info from the util means no record.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // The literal "fail" is given to withMobileAndSuccess where other tasks give a caller
            // title, and the failure reason is the code string from Error30021.getErrorCode().
            buriedPointUtil.sendBehavor(LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), "fail").setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(BuriedPointUtil.ErrorCode.Error30021.getErrorCode()).setType("QrCodeDirectoryReName"));
        }
    }
}
