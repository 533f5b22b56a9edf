/*
 * Stores and reads the per-user local files behind the 128-byte QR code. Two save methods rebuild
 * MetroQrCodeOperator128's data from string fields and write its hex, encrypted with the mobile
 * number, to a file named by mobile key, channel and metro_qr.metro under the city directory. The
 * day-ticket check reads that file back, decrypts it and compares start time plus validity with
 * the clock. readCardStatus takes the QR file's presence as the sign a card exists and then reads
 * the in or out status file shared by all pay types.
 */
package com.zenvono.library.qrcode;

import android.text.TextUtils;

import com.zenvono.library.SHQRLib;
import com.zenvono.library.log.LogUtil;
import com.zenvono.library.util.CipherUtil;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.FileUtil2;
import com.zenvono.library.util.MobileKeyUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MultipleCardsUtils128 {

    private static int getCurrentTimeSec() {
        return (int) (Calendar.getInstance(Locale.CHINA).getTimeInMillis() + 8 * 60 * 60 * 1000);
    }

    /**
     * 判断日票是否有效
     *
     * @return 0已过期  1未过期   -1不存在或读取失败
     */
    public static int checkDayTicketValid(String cityCode, int payType, String mobileNo) {
        // Pay type picks the channel segment: 1 metropay, 2 wechatmetropay, 3 unionmetropay; other
        // values log and leave it empty.
        String channels = "";
        switch (payType) {
            case 1:
                channels = "metropay";
                break;
            case 2:
                channels = "wechatmetropay";
                break;
            case 3:
                channels = "unionmetropay";
                break;
            default:
                LogUtil.e("MultipleCardsUtils128", "错误 未定义的支付渠道");
                break;
        }

        // The first argument becomes the directory segment after the sdcard path, followed by the
        // mobile key, the channel and the file name.
        String qrCodePath = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(MobileKeyUtil.getMobileKey(mobileNo)).append(channels).append("metro_qr.metro").toString();

        LogUtil.d("检测日票是否过期  qrCodePath:" + cityCode + ",payType:" + payType + ",userMobile:" + mobileNo);
        File file = new File(qrCodePath);

        boolean fileExist = file.exists();

        // A missing file returns -1 without any decryption.
        if (fileExist) {
            try {
                // The file holds the encrypted hex as ASCII text; decrypting with the same mobile
                // number used when saving gives the hex, which is then decoded to raw bytes.
                String maseleStr = CipherUtil.decrypt(mobileNo, ConvertUtil.toAsciiString(FileUtil2.readFileBytes(qrCodePath)));

                byte[] maseleByteData = ConvertUtil.hexToBytes(maseleStr);

                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

                // Bytes 69 to 72 are the start time in seconds; for example 00 00 0E 10 is 3600 s,
                // or 3,600,000 ms.
                long representTimeMill = Long.valueOf(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(maseleByteData, 69, 73)), 16)) * 1000;

                Date representDate = new Date(representTimeMill - 28800000);

                LogUtil.d("车票启用时间:" + ConvertUtil.toHexString(Arrays.copyOfRange(maseleByteData, 69, 73)) + " , " + format.format(representDate));

                // Bytes 82 to 83 are the validity in hours; for example 00 18 is 24, which becomes
                // 86,400,000 ms below.
                long availableTime = Long.valueOf(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(maseleByteData, 82, 84)), 16));

                LogUtil.d("车票有效使用时间:" + availableTime + "小时");

                long availableTimeMill = availableTime * 60 * 60 * 1000;

                if (representTimeMill + availableTimeMill - 28800000 > getCurrentTimeSec()) {
                    // 未过期
                    LogUtil.d("日票未过期");
                    return 1;
                } else {
                    // 已经过期
                    LogUtil.d("日票已过期");
                    return 0;
                }
            } catch (Exception e) {
                // Any decrypt, decode or parse failure is reported as -1, the same as a missing
                // file.
                LogUtil.d("异常:" + e.getMessage());
                return -1;
            }
        }

        LogUtil.d("日票不存在");
        return -1;
    }

    /**
     * 更新卡卷信息
     */
    public static void saveMultipleCards(String mobileNo, String cityCode, int payType, String ts, String licPlate, String cardInfo,
                                         String issuer, String detailInfo, String appendZone2, String appendZone3, String specialFlag) {

        // Rebuilds the shared QR data first, so getDataHex below returns the new code.
        MetroQrCodeOperator128.initFromStrings(ts, licPlate, cardInfo, issuer, detailInfo, appendZone2, appendZone3, specialFlag);

        String mobileKey = MobileKeyUtil.getMobileKey(mobileNo);

        // Same channel mapping as checkDayTicketValid.
        String channels = "";
        switch (payType) {
            case 1:
                channels = "metropay";
                break;
            case 2:
                channels = "wechatmetropay";
                break;
            case 3:
                channels = "unionmetropay";
                break;
            default:
                LogUtil.e("MultipleCardsUtils128", "错误 未定义的支付渠道");
                break;
        }

        String metroQrcodeStr = MetroQrCodeOperator128.getDataHex();

        try {
            // An empty or null hex string skips the write; a failed or throwing save only logs, so
            // callers get no signal.
            if (!TextUtils.isEmpty(metroQrcodeStr)) {
                if (!FileUtil2.saveStringToFile(CipherUtil.encrypt(mobileNo, metroQrcodeStr),
                        cityCode, mobileKey + channels + "metro_qr.metro")) {
                    LogUtil.e("MultipleCardsUtils128", "保存文件 FILE_NAME_METRO_QRCODE_128  失败");
                }
            }
        } catch (Exception e) {
            LogUtil.e("MultipleCardsUtils128", "更新应用扩展区数据 存到 本地失败:" + e.getMessage());
        }
    }

    /**
     * 更新卡卷信息
     */
    public static void saveCardInfo(String ts, String licPlate, String cardInfo,
                                    String issuer, String detailInfo, String appendZone2, String appendZone3, String specialFlag) {

        // Mobile number, city and pay type come from SHQRLib rather than arguments; the remaining
        // steps match saveMultipleCards.
        String mobileNo = SHQRLib.getUserMobile();
        String cityCode = SHQRLib.getCityName();
        int payType = SHQRLib.getPayType();

        MetroQrCodeOperator128.initFromStrings(ts, licPlate, cardInfo, issuer, detailInfo, appendZone2, appendZone3, specialFlag);

        String mobileKey = MobileKeyUtil.getMobileKey(mobileNo);

        String channels = "";
        switch (payType) {
            case 1:
                channels = "metropay";
                break;
            case 2:
                channels = "wechatmetropay";
                break;
            case 3:
                channels = "unionmetropay";
                break;
            default:
                LogUtil.e("MultipleCardsUtils128", "错误 未定义的支付渠道");
                break;
        }

        String metroQrcodeStr = MetroQrCodeOperator128.getDataHex();
        try {
            if (!TextUtils.isEmpty(metroQrcodeStr)) {
                if (!FileUtil2.saveStringToFile(CipherUtil.encrypt(mobileNo, metroQrcodeStr),
                        cityCode, mobileKey + channels + "metro_qr.metro")) {
                    LogUtil.e("MultipleCardsUtils128", "保存文件 FILE_NAME_METRO_QRCODE_128  失败");
                }
            }
        } catch (Exception e) {
            LogUtil.e("MultipleCardsUtils128", "更新应用扩展区数据 存到 本地失败:" + e.getMessage());
        }
    }

    /**
     * 读取进出站状态
     */
    public static int readCardStatus(String cityCode, int payType, String mobileNo) {
        String channels = "";
        switch (payType) {
            case 1:
                channels = "metropay";
                break;
            case 2:
                channels = "wechatmetropay";
                break;
            case 3:
                channels = "unionmetropay";
                break;
            default:
                LogUtil.e("MultipleCardsUtils128", "错误 未定义的支付渠道");
                break;
        }

        // Existence of this QR file decides whether a card is present; statusPath has no channel,
        // so its value is shared across pay types.
        String path = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(MobileKeyUtil.getMobileKey(mobileNo)).append(channels).append("metro_qr.metro").toString();

        String statusPath = new StringBuilder().append(FileUtil2.getSdcardPath()).append(File.separator).append(cityCode).append(File.separator).append(MobileKeyUtil.getMobileKey(mobileNo)).append("status.metro").toString();

        File file = new File(path);

        boolean fileExist = file.exists();

        if (fileExist) {
            String status = "";
            // A missing status file leaves status empty, which, like any text other than in,
            // yields 0.
            byte[] b = FileUtil2.readFileBytes(statusPath);
            if (b != null) {
                status = ConvertUtil.toAsciiString(b);
            }
            if (status.equals("in")) {
                return 1;
            } else if (status.equals("out")) {
                return 0;
            } else {
                return 0;
            }
        }

        // No QR file for this city, channel and mobile key gives -1.
        return -1;
    }
}
