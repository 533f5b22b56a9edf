/*
 * Handles the confirm button of a text-entry dialog on a test screen. An 8-character value typed
 * by the user is spliced into a list of QR-code segments, and the rebuilt string is loaded as the
 * current QR code. An encrypted copy is then written to external storage before the screen closes.
 * The listener holds only the activity and the segment list given to its constructor, and it reads
 * that list when OK is pressed.
 */
package app.testqr;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.app.shanghai.metro.ui.TestActivity;
import com.app.shanghai.metro.ui.bluetooth.AESUtils;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MD5Util;
import com.app.shanghai.metro.utils.SDCardHelper;
import com.app.shanghai.metro.widget.EditTextDialog;

import java.util.List;
import java.util.Objects;

  public final class QrWriteListener implements EditTextDialog.OnSelectListener {
        /**
         * Holds the QR segments as Strings. Indices 0 to 14 and 16 to 20 are read and index 15 is
         * skipped, so a list with fewer than 21 entries throws IndexOutOfBoundsException.
         */
        public final List dataList;
        public final TestActivity activity;

        @Override
        public final void OnSureClick(String content) {
            TestActivity activity = this.activity;

            List qrCode = this.dataList;
            Objects.requireNonNull(activity);
            String MSG_INPUT_MAC = "请输入8位dataMac";
            String MSG_FILE_FAIL = "写入失败";
            String LOG_MAC_CHANGED = "TestActivity 修改dataMac:";
            // Blank or whitespace-only input returns without any message, and a null content
            // throws NullPointerException here. The emptiness test trims but the length test below
            // does not, so a leading space plus seven characters counts as 8 and is accepted.
            if (!TextUtils.isEmpty(content.trim())) {
                if (content.length() == 8) {
                    // 拼接第0-14段，替换第15段为输入的dataMac，再拼接第16-20段
                    String sb = LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(
                            LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.concatPairPlain(
                            LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(
                            LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(
                            LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(
                            LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(
                            LogStrings.newBuilderFromString(LogStrings.newBuilderFromString(LogStrings.newBuilderFromString("")

                        .append((String) qrCode.get(0)).toString())
                        .append((String) qrCode.get(1)).toString())
                        .append((String) qrCode.get(2)).toString())
                        .append((String) qrCode.get(3)).toString())
                        .append((String) qrCode.get(4)).toString())
                        .append((String) qrCode.get(5)).toString())
                        .append((String) qrCode.get(6)).toString())
                        .append((String) qrCode.get(7)).toString())
                        .append((String) qrCode.get(8)).toString())
                        .append((String) qrCode.get(9)).toString())
                        .append((String) qrCode.get(10)).toString())
                        .append((String) qrCode.get(11)).toString())
                        .append((String) qrCode.get(12)).toString())
                        .append((String) qrCode.get(13)).toString())
                        .append((String) qrCode.get(14)).toString(), content))

                        .append((String) qrCode.get(16)).toString())
                        .append((String) qrCode.get(17)).toString())
                        .append((String) qrCode.get(18)).toString())
                        .append((String) qrCode.get(19)).toString())
                        .append((String) qrCode.get(20)).toString();


                    LogUtil.e(LOG_MAC_CHANGED + content);
                    LogUtil.e("TestActivity 数据:" + sb);

                    // These two values are computed before the try block, so a failure while
                    // reading the mobile or hashing it leaves OnSureClick uncaught, instead of
                    // showing the write-failure message.
                    String mobile = AppUserInfoUitl.getInstance().getMobile();
                    String mobileMd5 = MD5Util.encrypt(mobile);

                    // The reload runs first, so getCurrentQrCode below reads the operator's state
                    // after it was reloaded with the rebuilt string.
                    MetroQrCodeOperator.reloadQrCode(sb, false);

                    try {

                        // Passes the mobile and the current QR code to AESUtils.encrypt and saves
                        // the bytes under the directory systemsubw. The file name is the mobile's
                        // MD5, then the user's metropayType, then metro_qr.metro, so the name
                        // changes with the user and the pay type.
                        SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(mobile, MetroQrCodeOperator.getCurrentQrCode()).getBytes(),
                                "systemsubw", mobileMd5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + "metro_qr.metro");

                    }catch (Exception e){
                        // Any exception from encryption, the user-info lookup or the save is only
                        // shown and logged here; the screen still closes afterwards.
                        activity.showMsg(MSG_FILE_FAIL);
                        LogUtil.e(MSG_FILE_FAIL);
                    }


                    // Only a non-blank entry of length 8 reaches this point, whether or not the
                    // file was written. A wrong-length entry shows the prompt below and leaves the
                    // screen open.
                    activity.finish();
                } else {
                    activity.showMsg(MSG_INPUT_MAC);
                }
            }
        }


        /**
         * Stores references only. Because the list is read when OnSureClick runs, changes made to
         * it before then affect the rebuilt string.
         */
        public QrWriteListener(TestActivity activity, List dataList) {
            this.activity = activity;
            this.dataList = dataList;

        }
    }
