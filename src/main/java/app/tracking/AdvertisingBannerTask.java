/*
 * Runnable that reports an advertising-banner event through BuriedPointUtil. When LogStrings finds
 * user info for the util, it fills a BuriedPointInfoModel builder with the stored title and type
 * name, the device MAC and IMEI, the user's pay type and id, the OS release, the model, the
 * current time and the app version. It then sends the builder with type AdvertisingBanner. Apart
 * from the four constructor arguments, every value is read when run executes, not when the task is
 * built.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class AdvertisingBannerTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String typeName;
    /**
     * The MAC and IMEI come from this object when run executes, so the values it holds at that
     * moment are the ones reported.
     */
    public final AppBaseInfoUtil baseInfo;

    public AdvertisingBannerTask(BuriedPointUtil pointUtil, String title, String typeName,
                          AppBaseInfoUtil baseInfo) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.typeName = typeName;
        this.baseInfo = baseInfo;
    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;
        String buriedPoint_AdvertisingBanner ="AdvertisingBanner";

        // Without user info nothing is sent and no error is raised.
        if (LogStrings.getUserInfoFromUtil(pointUtil) != null) {
             // The builder, with the user fields set, passes through LogStrings.withMobile before
             // the device, time and version fields are added. The time uses the device clock
             // formatted as yyyy-MM-dd HH:mm:ss.
             pointUtil.sendBehavor(LogStrings.withMobile(BuriedPointUtil.BuriedPointInfoModel.builder()
                    .setTitle(this.title)
                    .setTypeName(this.typeName)
                    .setMac(this.baseInfo.getPhone_mac())
                    .setImei(this.baseInfo.getPhone_imei())
                    .setMetropayType(AppUserInfoUitl.getInstance().getMetroPayType())
                    .setUserId(AppUserInfoUitl.getInstance().getUserId()))
                    .setSystem((Build.VERSION.RELEASE))
                    .setPhoneType( Build.MODEL)
                    .setTime(DateUtils.getCurrentDate( "yyyy-MM-dd HH:mm:ss"))
                    .setVersion(AppInfoUtils.getVersionName(MyApp.getInstance()))
                    .setType(buriedPoint_AdvertisingBanner));

        }
    }
}
