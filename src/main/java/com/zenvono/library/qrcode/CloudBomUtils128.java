/*
 * Reads fields out of the 128-byte QR data held in MetroQrCodeOperator128.data and, when a gate
 * record arrives, passes it on and saves the result. buildCardInfoMap stores the gate bytes,
 * encrypts the resulting hex with the mobile number, writes an in or out status file, resolves
 * station numbers to names through the stored or default station list and returns a map describing
 * the trip. All getters read the same static array, so their results follow the latest write.
 */
package com.zenvono.library.qrcode;

import android.content.Context;

import com.zenvono.library.log.LogUtil;
import com.zenvono.library.util.CipherUtil;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.DefaultData;
import com.zenvono.library.util.FileUtil2;
import com.zenvono.library.util.MobileKeyUtil;
import com.zenvono.library.util.StationDataUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudBomUtils128 {

    /**
     * 获取二维码字节
     */
    public static byte[] getQrCodeBytes() {
        // Hands out the shared array directly; null until data is loaded.
        return MetroQrCodeOperator128.data;
    }

    /**
     * 获取二维码过期时间
     */
    public static long getQrCodeExpireTime() {
        // Only a full 128-byte code is read; anything else, null included, gives -1. Bytes 69 to
        // 72 are a big-endian seconds count and bytes 82 to 83 a validity in hours. Example: 00 00
        // 0E 10 is 3600 s, giving 3,600,000 + 28,800,000 = 32,400,000 ms, and 00 18 is 24 h,
        // adding 86,400,000 for a result of 118,800,000.
        if (getQrCodeBytes() != null && getQrCodeBytes().length == 128) {
            int real1 = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(getQrCodeBytes(), 69, 73)), 16);
            long exceedTime = ((long) real1) * 1000 + 8 * 60 * 60 * 1000;
            // 二维码的有效时长 单位小时
            int exceedHour = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(getQrCodeBytes(), 82, 84)), 16);
            return exceedTime + Long.valueOf(exceedHour * 60 * 60 * 1000);
        } else {
            return -1;
        }
    }

    /**
     * 获取二维码字符串
     */
    public static String getQrCodeString() {
        if (MetroQrCodeOperator128.data == null)
            return null;
        else
            return MetroQrCodeOperator128.getDataHex();
    }


    /**
     * 获取闸机信息
     */
    public static HashMap buildCardInfoMap(Context context, byte[] bleData, int inOutFlag, String mobileNo, int payType, String cityCode) {
        // A missing or empty QR array returns null at once, before any file is written.
        if (MetroQrCodeOperator128.data == null || MetroQrCodeOperator128.data.length == 0) {
            return null;
        }
        // Pay type 1, 2 or 3 picks the channel part of the file name; any other value logs and
        // leaves it empty.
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
                LogUtil.e("CloudBomUtils128", "错误 未定义的支付渠道");
                break;
        }

        String mobileKey = MobileKeyUtil.getMobileKey(mobileNo);

        HashMap cardInfoMap = null;

        try {
            // 保存卡片数据
            MetroQrCodeOperator128.writeBackPacket(bleData);

            // Card type and the station, gate and time slices below are read after the
            // writeBackPacket call. Station ids come from bytes 29-30 (in) and 37-38 (out), gates
            // from 31-32 and 39-40, each as hex text.
            String cardType = MetroQrCodeOperator128.getCardType();

            String inStationId = ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 29, 31));
            String inGateId = ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 31, 33));
            String outStationId = ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 37, 39));
            String outGateId = ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 39, 41));

            // 加密后保存二维码
            if (!FileUtil2.saveStringToFile(CipherUtil.encrypt(mobileNo, MetroQrCodeOperator128.getDataHex()),
                    cityCode, mobileKey + channels + "metro_qr.metro")) {
                // A failed save of the encrypted QR hex only logs and does not stop the rest of
                // the method.
                LogUtil.e("CloudBomUtils128", "保存文件 FILE_NAME_METRO_QRCODE  失败");
            }

            String inOutStr = "";
            // inOutFlag 1 writes in and every other value writes out; the status file name has no
            // channel, so all pay types of one mobile number share it.
            if (inOutFlag == 1) {
                inOutStr = "in";
            } else {
                inOutStr = "out";
            }

            if (!FileUtil2.saveStringToFile(inOutStr,
                    cityCode, mobileKey + "status.metro")) {
                LogUtil.e("CloudBomUtils128", "保存文件 FILE_NAME_METRO_STATUS  失败");
            }

            String inStationName = "未知站点";
            String outStationName = "未知站点";
            // 读取本地保存的站点信息与输入匹配
            try {
                // The stored station JSON is used when present, otherwise the built-in default;
                // either must hold a stationList array of objects with stationNo and stationName.
                String stationJsonStr = StationDataUtil.readStationData(context);
                JSONObject stationObj = null;
                if (stationJsonStr == null) {
                    stationObj = new JSONObject(DefaultData.DEFAULT_STATION_DATA);
                } else {
                    stationObj = new JSONObject(stationJsonStr);
                }

                JSONArray array = stationObj.getJSONArray("stationList");
                // The first entry whose trimmed stationNo equals the hex id wins; with no match
                // the name stays 未知站点.
                for (int i = 0; i < array.length(); i++) {
                    if (array.getJSONObject(i).getString("stationNo").trim().equals(inStationId)) {
                        inStationName = array.getJSONObject(i).getString("stationName").trim();
                        break;
                    }
                }

                for (int i = 0; i < array.length(); i++) {
                    if (array.getJSONObject(i).getString("stationNo").trim().equals(outStationId)) {
                        outStationName = array.getJSONObject(i).getString("stationName").trim();
                        break;
                    }
                }
            } catch (JSONException e) {
                // Bad JSON keeps whatever names were found so far and the map is still built.
                e.printStackTrace();
                LogUtil.e("CloudBomUtils128", "站点匹配解析失败  ");
            }

            // The side named by the flag takes its time from the data bytes; the other side takes
            // the current time and gets the 手机自助补票 suffix on its station name.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            if (inOutFlag == 1) {
                cardInfoMap = new HashMap();
                cardInfoMap.put("inStationName", inStationName);
                cardInfoMap.put("inStationNo", inStationId);
                cardInfoMap.put("inGateNo", inGateId);
                cardInfoMap.put("outStationName", outStationName + "(手机自助补票)");
                cardInfoMap.put("outStationNo", outStationId);
                cardInfoMap.put("outGateNo", outGateId);
                cardInfoMap.put("cardType", cardType);
                // Bytes 33 to 36 hold the entry time in seconds; eight hours are subtracted before
                // formatting.
                cardInfoMap.put("inTime", format.format(new Date(Long.valueOf(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 33, 37)), 16)) * 1000 - 28800000)));
                cardInfoMap.put("outTime", format.format(Calendar.getInstance(Locale.CHINA).getTime()));
            } else {
                cardInfoMap = new HashMap();
                cardInfoMap.put("inStationName", inStationName + "(手机自助补票)");
                cardInfoMap.put("inStationNo", inStationId);
                cardInfoMap.put("inGateNo", inGateId);
                cardInfoMap.put("outStationName", outStationName);
                cardInfoMap.put("outStationNo", outStationId);
                cardInfoMap.put("outGateNo", outGateId);
                cardInfoMap.put("cardType", cardType);
                cardInfoMap.put("inTime", format.format(Calendar.getInstance(Locale.CHINA).getTime()));
                // Bytes 41 to 44 hold the exit time in seconds, shifted back eight hours like
                // inTime.
                cardInfoMap.put("outTime", format.format(new Date(Long.valueOf(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator128.data, 41, 45)), 16)) * 1000 - 28800000)));
            }

        } catch (Exception e) {
            // Any other failure is logged; if it happens before a map is created, null is
            // returned.
            LogUtil.e("CloudBomUtils128", "保存二维码 加密数据 失败:" + e.getMessage());
        }

        return cardInfoMap;
    }
}
