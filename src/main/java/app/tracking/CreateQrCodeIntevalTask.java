/*
 * Sends a "CREATEQRCODEINTEVAL" behaviour record with a consuming value and a remark when run. No
 * title is set, because the chain starts from LogStrings.withMobile; device, time and version
 * fields follow. Both strings pass through unchanged, so their format is whatever the caller
 * supplies.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class CreateQrCodeIntevalTask implements Runnable {
    public final BuriedPointUtil buriedPointUtil;
    public final String consuming;
    public final String remark;

    /**
     * Only stores the arguments; nothing is validated or sent until run.
     */
    public CreateQrCodeIntevalTask(BuriedPointUtil buriedPointUtil, String consuming, String remark) {
        this.buriedPointUtil = buriedPointUtil;
        this.consuming = consuming;
        this.remark = remark;
    }

    public void run() {
        BuriedPointUtil buriedPointUtil = this.buriedPointUtil;
        String consuming = this.consuming;
        String remark = this.remark;
        // Without user info from the util, no record is sent.
        if (LogStrings.getUserInfoFromUtil(buriedPointUtil) != null) {
            // consuming and remark are set after the version name, and the type tag comes last.
            buriedPointUtil.sendBehavor(LogStrings.withMobile(BuriedPointUtil.BuriedPointInfoModel.builder()).setSystem(Build.VERSION.RELEASE).setPhoneType(Build.MODEL).setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")).setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setConsuming(consuming).setRemark(remark).setType("CREATEQRCODEINTEVAL"));
        }
    }
}
