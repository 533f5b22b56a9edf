package app.tracking;

import android.os.Build;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

import app.metro.tracking.util.LogStrings;

/**
 * Reports "REWRITEINTEVAL" with consuming and remark; the type string is sent exactly as spelled
 * here.
 */
public final class RewriteIntervalTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String consuming;
    public final String remark;

     /**
      * str is the consuming value and str2 is the remark; swapping them swaps the reported fields.
      */
     public RewriteIntervalTask(BuriedPointUtil pointUtil, String str, String str2) {
        this.pointUtil = pointUtil;
        this.consuming = str;
        this.remark = str2;
    }

    @Override
    public final void run() {
        BuriedPointUtil $this = this.pointUtil;
        String type = "REWRITEINTEVAL";

        // No user info means no report.
        if ( LogStrings.getUserInfoFromUtil($this) != null) {
            String consumingxx = this.consuming;
            $this.sendBehavor(LogStrings.withMobile(
                    BuriedPointUtil.BuriedPointInfoModel.builder())
                    .setSystem(Build.VERSION.RELEASE)
                    .setPhoneType(Build.MODEL)
                    .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                    .setVersion(AppInfoUtils.getVersionName(MyApp.getInstance()))
                    .setConsuming(consumingxx).setRemark(this.remark)
                    .setType(type));
        }
    }
}
