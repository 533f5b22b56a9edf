/*
 * Runnable that reports a QRCODE event when LogStrings returns user info for the util.
 */
package app.tracking;

import android.os.Build;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;

public final class QrCodeEventTask implements Runnable {
    public final BuriedPointUtil pointUtil;
    public final String title;
    public final String remark;

    public QrCodeEventTask(BuriedPointUtil pointUtil, String title, String remark) {
        this.pointUtil = pointUtil;
        this.title = title;
        this.remark = remark;

    }

    @Override
    public final void run() {
        BuriedPointUtil pointUtil = this.pointUtil;

        if ( LogStrings.getUserInfoFromUtil(pointUtil) != null) {
           // The stored title goes through withMobileAndSuccess and the device and time fields are
           // set. LogStrings.sendBuriedPointWithVersion then receives the builder, remark, QRCODE
           // type and util.
           LogStrings.sendBuriedPointWithVersion(
                   LogStrings.withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel.builder(), this.title)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType( Build.MODEL)
                        .setTime( DateUtils.getCurrentDate( "yyyy-MM-dd HH:mm:ss")),
                    this.remark,
                    "QRCODE", pointUtil);

        }
    }
}
