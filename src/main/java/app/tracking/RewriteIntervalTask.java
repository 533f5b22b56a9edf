/*
 * Runnable that reports a REWRITEINTEVAL event through BuriedPointUtil when LogStrings returns
 * user info for the util. The builder goes through withMobile and then gets the device, time, app
 * version, stored consuming value and remark. Unlike the station reports, it sets no station
 * fields.
 */
package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

public final class RewriteIntervalTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String consuming;
    public final String remark;

     public RewriteIntervalTask(BuriedPointUtil pointUtil, String consuming, String remark) {
        this.pointUtil = pointUtil;
        this.consuming = consuming;
        this.remark = remark;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String type = "REWRITEINTEVAL";

        // Nothing is sent when no user info is found.
        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
            String consuming = this.consuming;
            pointUtil.sendBehavor(LogStrings.withMobile(
                    BuriedPointUtil.BuriedPointInfoModel.builder())
                    .setSystem(Build.VERSION.RELEASE)
                    .setPhoneType(Build.MODEL)
                    .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                    .setVersion(AppInfoUtils.getVersionName(MyApp.getInstance()))
                    .setConsuming(consuming).setRemark(this.remark)
                    .setType(type));
        }
    }
}
