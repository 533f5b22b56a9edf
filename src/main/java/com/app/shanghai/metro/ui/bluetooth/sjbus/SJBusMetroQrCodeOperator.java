/*
 * Builds a 75-byte transit QR payload in the shared static buffer QR_DATA from a SJBusQrCodeInfo,
 * then returns it as hex. refreshQrCode calls _installQrCode, which checks and writes each field
 * at a fixed offset through _qrCodeItemPush. It then checks the device clock against a validity
 * window read from the factor bytes, stamps the current time, and writes a MAC over the first 71
 * bytes into the last four. QR_DATA and PROCESS_PRIVATE_KEY are replaced on every assembly.
 * getCurrentQrCode and showPayDataInfo read whatever the last assembly left in QR_DATA, so a
 * refresh must run before them.
 */
package com.app.shanghai.metro.ui.bluetooth.sjbus;

import app.metro.tracking.util.LogStrings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.bean.SJBusQrCodeInfo;
import com.app.shanghai.metro.exception.MetroQrCodeException;
import com.app.shanghai.metro.exception.MetroQrCodeExcetpionType;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.TriDES;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SJBusMetroQrCodeOperator {
    private static final String TAG = "SJBusMetroQrCodeOperator";
    /**
     * Seconds taken off the computed expiry, so a code is refused 30 seconds before its window
     * really ends; public and mutable, so any caller can change the margin.
     */
    public static int QrInterval = 30;//二维码生成间隔时间为 30秒
    /**
     * 71 bytes of fields followed by a 4-byte application MAC at offset 71.
     */
    private static int QR_DATA_LENGTH = 75;//地铁二维码数据长度为 75 byte
    /**
     * Decoded from the info's hex process key on each assembly and used only as the MAC key.
     */
    private static byte[] PROCESS_PRIVATE_KEY;
    /**
     * Rebuilt by every refresh; getCurrentQrCode and showPayDataInfo read it directly.
     */
    public static byte[] QR_DATA;//二维码原始数据
    /**
     * Radix for parsing the hex strings of the request timestamp and the validity period.
     */
    public static int QR_DEFAULT_RADIX = 16;

    // 二维码数据中各字段的起始下标
    private static final int QR_ITEM_OS = 0;
    /**
     * Each field's width is the gap to the next offset, e.g. user token 7..16 is 10 bytes; bytes
     * 55..62 are never written and stay zero as the reserved field.
     */
    private static final int QR_ITEM_PHONE_ALID = 1;
    private static final int QR_ITEM_USERTOKEN = 7;
    private static final int QR_ITEM_USERAUTHCODE = 17;
    private static final int QR_ITEM_REQUEST_TIMESTAMP = 21;
    private static final int QR_ITEM_PUBLISHERAUTHCODE = 25;
    private static final int QR_ITEM_CODETYPE = 29;
    private static final int QR_ITEM_PUBLISHERCODE = 31;
    private static final int QR_ITEM_REFRESHCOUNTER = 39;
    private static final int QR_ITEM_FLOWNUMB = 43;
    private static final int QR_ITEM_ACCOUNT_MONEY = 51;
    private static final int QR_ITEM_VISHAY_FACTOR = 63;
    private static final int QR_ITEM_APP_AUTHCODE = 71;

    /**
     * 组装电子钱包二维码 并刷新原始二维码数据
     *
     * @param info 二维码数据
     */
    private static void _installQrCode(SJBusQrCodeInfo info) {
        LogUtil.i(TAG, "开始组装二维码数据");
        // The new buffer is installed before any check, so if a later check throws, QR_DATA is
        // left holding a partly filled array rather than the previous code.
        QR_DATA = new byte[QR_DATA_LENGTH];

        if (info.getProcessKey() == null || "".equals(info.getProcessKey())) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("过程密钥不存在 请检查 info:").append(info.getProcessKey()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "过程密钥不存在 请检查");
        }
        // The key hex is upper-cased before decoding.
        PROCESS_PRIVATE_KEY = MetroQrUtils.hexStringToByte(info.getProcessKey().toUpperCase());

        /**
         * 填写操作系统标识
         */
        QR_DATA[0] = info.getDeviceOS();

        /**
         * 手机唯一标识[01-07) 长度固定为 6byte
         */
        byte[] phoneAlid = MetroQrUtils.hexStringToByte(info.getPhoneUniqueId());
        // Fixed-width fields are checked after decoding so that a wrong-length value cannot shift
        // or overrun the neighbouring offsets; the same pattern repeats for each checked field
        // below.
        if (phoneAlid.length != 6) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("手机唯一标识格式非法 请检查  info:").append(info.getPhoneUniqueId()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "手机唯一标识格式有误 请检查");
        }
        _qrCodeItemPush(QR_ITEM_PHONE_ALID, phoneAlid);

        /**
         * 写入用户账户号码的数据[07-17]
         */
        byte[] userToken = MetroQrUtils.hexStringToByte(info.getUserToken());
        if (userToken.length != 10) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("账户号码格式有误 请检查 info:").append(info.getUserToken()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "账户号码格式有误 请检查");
        }
        _qrCodeItemPush(QR_ITEM_USERTOKEN, userToken);

        /**
         * 账户认证码 长度固定为 4byte
         */
        byte[] userAuthCode = MetroQrUtils.hexStringToByte(info.getUserAuthCode());
        if (userAuthCode.length != 4) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("帐户认证码格式有误 请检查 info:").append(info.getUserAuthCode()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "账户认证码格式有误 请检查");
        }
        _qrCodeItemPush(QR_ITEM_USERAUTHCODE, userAuthCode);

        /**
         * 发行方认证 MAC 长度固定为 4byte
         */
        byte[] publisherAuthMac = MetroQrUtils.hexStringToByte(info.getCardAuthMac());
        if (publisherAuthMac.length != 4) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("发行方认证MAC格式有误 请检查 info:").append(info.getCardAuthMac()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "发行方认证MAC格式有误 请检查");
        }
        _qrCodeItemPush(QR_ITEM_PUBLISHERAUTHCODE, publisherAuthMac);

        /**
         * 发行商代码
         */
        _qrCodeItemPush(QR_ITEM_PUBLISHERCODE, MetroQrUtils.hexStringToByte(info.getPublisherCode()));

        /**
         *  码类型 长度固定为 2byte
         */
        byte[] codeType = MetroQrUtils.hexStringToByte(info.getCodeType());
        if (codeType.length != 2) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("卡类型字段格式有误 请检查 info:").append(info.getCodeType()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "卡类型字段格式有误 请检查");
        }
        _qrCodeItemPush(QR_ITEM_CODETYPE, codeType);

        /**
         *  二维码的刷新次数 右对齐写入 4byte
         */
        LogUtil.i(TAG, LogStrings.newBuilderFromString("二维码刷新次数:").append(info.getCodeRefreshAccount()).toString());
        // The decimal count is parsed (NumberFormatException on non-digits), turned into hex
        // bytes, then right-aligned into the 4-byte field with leading zeros, e.g. bytes 01 2C are
        // stored as 00 00 01 2C.
        byte[] codeRefreshCounts = MetroQrUtils.hexStringToByte(MetroQrUtils.intToHexString(Integer.parseInt(info.getCodeRefreshAccount())));
        if (codeRefreshCounts.length == 1) {
            QR_DATA[QR_ITEM_REFRESHCOUNTER] = 0;
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 1] = 0;
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 2] = 0;
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 3] = codeRefreshCounts[0];
        } else if (codeRefreshCounts.length == 2) {
            QR_DATA[QR_ITEM_REFRESHCOUNTER] = 0;
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 1] = 0;
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 2] = codeRefreshCounts[0];
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 3] = codeRefreshCounts[1];
        } else if (codeRefreshCounts.length == 3) {
            QR_DATA[QR_ITEM_REFRESHCOUNTER] = 0;
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 1] = codeRefreshCounts[0];
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 2] = codeRefreshCounts[1];
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 3] = codeRefreshCounts[2];
        } else if (codeRefreshCounts.length == 4) {
            QR_DATA[QR_ITEM_REFRESHCOUNTER] = codeRefreshCounts[0];
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 1] = codeRefreshCounts[1];
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 2] = codeRefreshCounts[2];
            QR_DATA[QR_ITEM_REFRESHCOUNTER + 3] = codeRefreshCounts[3];
        } else {
            // Reached when the count decodes to zero bytes or more than four, so it cannot fit the
            // field.
            LogUtil.e(TAG, LogStrings.newBuilderFromString("二维码刷新次数格式非法 请重新初始化 refreshCounts:").append(info.getCodeRefreshAccount()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "当前二维码刷新次数格式非法 刷新次数");
        }

        /**
         * 填写发行流水号
         */
        _qrCodeItemPush(QR_ITEM_FLOWNUMB, MetroQrUtils.hexStringToByte(info.getFlowNo()));


        /**
         * 账户余额
         */
        byte[] accountMoney = MetroQrUtils.hexStringToByte(MetroQrUtils.intToHexString(Integer.parseInt(info.getAccountBalance())));
        LogUtil.i(TAG, LogStrings.newBuilderFromString("余额:").append(info.getAccountBalance()).toString());
        // The balance goes through the same decimal-to-hex conversion and right alignment as the
        // refresh counter, e.g. bytes 01 F4 become 00 00 01 F4 at 51..54.
        if (accountMoney.length == 1) {
            QR_DATA[QR_ITEM_ACCOUNT_MONEY] = 0;
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 1] = 0;
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 2] = 0;
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 3] = accountMoney[0];
        } else if (accountMoney.length == 2) {
            QR_DATA[QR_ITEM_ACCOUNT_MONEY] = 0;
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 1] = 0;
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 2] = accountMoney[0];
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 3] = accountMoney[1];
        } else if (accountMoney.length == 3) {
            QR_DATA[QR_ITEM_ACCOUNT_MONEY] = 0;
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 1] = accountMoney[0];
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 2] = accountMoney[1];
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 3] = accountMoney[2];
        } else if (accountMoney.length == 4) {
            QR_DATA[QR_ITEM_ACCOUNT_MONEY] = accountMoney[0];
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 1] = accountMoney[1];
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 2] = accountMoney[2];
            QR_DATA[QR_ITEM_ACCOUNT_MONEY + 3] = accountMoney[3];
        } else {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("账户余额格式非法:").append(info.getAccountBalance()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "账户余额格式非法");
        }

        /**
         * 分散因子
         */
        byte[] factor = MetroQrUtils.hexStringToByte(info.getFactor());
        // The factor must be exactly 8 bytes, because the time window below reads its bytes 0..3
        // and 6..7 from QR_DATA.
        if (factor.length != 8) {
            LogUtil.e(TAG, LogStrings.newBuilderFromString("分散因子字段格式有误 请检查 info:").append(info.getFactor()).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "分散因子字段格式有误 请检查");
        }
        _qrCodeItemPush(QR_ITEM_VISHAY_FACTOR, factor);

        /**
         * 获取当前系统时间 并根据分散因子计算请求时间和过期时间
         */
        int currentSystemTime = (int) (Calendar.getInstance(Locale.CHINA).getTimeInMillis() / 1000);
        // Current time is epoch seconds truncated to int. The request time is the factor's first
        // four bytes read as one big-endian hex number; a value above 7FFFFFFF makes parseInt
        // throw.
        int requestTimestamp = Integer.parseInt(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(QR_DATA, QR_ITEM_VISHAY_FACTOR, QR_ITEM_VISHAY_FACTOR + 4)), QR_DEFAULT_RADIX);
        // The two bytes at factor offsets 6..7 give the validity in minutes. If they parse to 5,
        // then expiry = request + 5*60 - 30 = request + 270 seconds.
        int expireTime = requestTimestamp + Integer.parseInt(MetroQrUtils.bytesPeriodTimeToHexString(new byte[]{QR_DATA[QR_ITEM_VISHAY_FACTOR + 6], QR_DATA[QR_ITEM_VISHAY_FACTOR + 7]}), QR_DEFAULT_RADIX) * 60 - QrInterval;
        LogUtil.i(TAG, LogStrings.newBuilderFromString("当前时间:").append(new Date(Long.valueOf(currentSystemTime) * 1000)).append(" 请求时间:").append(new Date(Long.valueOf(requestTimestamp) * 1000)).append(" 过期时间:").append(new Date(Long.valueOf(expireTime) * 1000)).toString());
        // Allows the device clock to lag the request time by up to 60 seconds; a clock further
        // behind is rejected.
        if (currentSystemTime + 60 < requestTimestamp) {
            LogUtil.e(TAG, "系统时间小于获取二维码请求申请时间 当前时间:" + currentSystemTime + " 请求时间:" + requestTimestamp);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "系统时间小于获取二维码请求申请时间");
        }
        // The window is half-open: at exactly the expiry second the code counts as expired.
        if (currentSystemTime >= expireTime) {
            LogUtil.e(TAG, "二维码已过期 当前时间:" + currentSystemTime + " 过期时间:" + expireTime);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "当前二维码已经过期");
        }

        /**
         * 写入当前时间戳
         */
        _qrCodeItemPush(QR_ITEM_REQUEST_TIMESTAMP, MetroQrUtils.hexStringToByte(MetroQrUtils.intToHexString(currentSystemTime)));

        /**
         * 最后用过程密钥对前 71 字节计算 MAC 填入到最后四个字节
         */
        LogUtil.e(TAG, LogStrings.newBuilderFromString("开始计算应用认证码:").append(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(QR_DATA, 0, QR_ITEM_APP_AUTHCODE))).toString());
        // The timestamp at 21 is written only after both time checks pass, and the MAC must be
        // computed last because it covers bytes 0..70. It uses the process key and an 8-byte zero
        // initial value; any later write to those bytes would leave the stored MAC stale.
        byte[] appAuthCode = TriDES.Pboc_des_mac(PROCESS_PRIVATE_KEY, new byte[8], Arrays.copyOfRange(QR_DATA, 0, QR_ITEM_APP_AUTHCODE));
        LogUtil.e(TAG, LogStrings.newBuilderFromString("应用认证码:").append(MetroQrUtils.bytesToHexString(appAuthCode)).toString());
        // Fills offsets 71 onward, the final field of the buffer.
        _qrCodeItemPush(QR_ITEM_APP_AUTHCODE, appAuthCode);
        LogUtil.e(TAG, LogStrings.newBuilderFromString("完整二维码数据:").append(getCurrentQrCode()).toString());
        LogUtil.e(TAG, "明细:" + showPayDataInfo());
    }


    /**
     * 将数据加载入二维码数据中
     *
     * @param start 开始的 index
     * @param items 加入的数组（支持动态长度）
     * @return 返回新 index 下标
     */
    private static int _qrCodeItemPush(int start, byte[] items) {
        // Copies the bytes one by one from start and returns the index after the last one written.
        // Callers here ignore that index, and a write past byte 74 throws
        // ArrayIndexOutOfBoundsException.
        int index = start;
        for (byte code : items) {
            QR_DATA[index] = code;
            ++index;
        }
        return index;
    }

    /**
     * 获取当前系统二维码数据 16进制字符串表示形式
     *
     * @return 二维码数据 16进制表示形式
     */
    public static String getCurrentQrCode() {
        // Returns the hex form of whatever QR_DATA currently holds, including a partly built
        // buffer after a failed refresh.
        return MetroQrUtils.bytesToHexString(QR_DATA);
    }

    /**
     * 刷新二维码入口函数
     *
     * @param info 二维码数据
     * @return 二维码数据 16进制表示形式
     */
    public static String refreshQrCode(SJBusQrCodeInfo info) {
        // Any failed check surfaces to the caller as a MetroQrCodeException or a parse exception,
        // and no hex is returned.
        LogUtil.i(TAG, "在线数据填充");
        _installQrCode(info);
        LogUtil.i(TAG, "数据组装成功");
        return getCurrentQrCode();
    }

    /**
     * Returns a JSON string that maps a label to the hex slice of each field. Each putHexBytes
     * call is given a start and end offset taken from the offset table.
     */
    public static String showPayDataInfo() {
        JSONObject jsonObject = JSON.parseObject("{}");
        jsonObject.put("操作系统:", MetroQrUtils.bytesToHexString(new byte[]{QR_DATA[QR_ITEM_OS]}));
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_PHONE_ALID, QR_ITEM_USERTOKEN, jsonObject, "唯一标识:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_USERTOKEN, QR_ITEM_USERAUTHCODE, jsonObject, "账户号码:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_USERAUTHCODE, QR_ITEM_REQUEST_TIMESTAMP, jsonObject, "账户认证码:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_PUBLISHERAUTHCODE, QR_ITEM_CODETYPE, jsonObject, "发行方认证MAC:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_PUBLISHERCODE, QR_ITEM_REFRESHCOUNTER, jsonObject, "发行商代码:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_CODETYPE, QR_ITEM_PUBLISHERCODE, jsonObject, "码类型:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_REFRESHCOUNTER, QR_ITEM_FLOWNUMB, jsonObject, "账户生成计数器:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_FLOWNUMB, QR_ITEM_ACCOUNT_MONEY, jsonObject, "发行流水号:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_ACCOUNT_MONEY, QR_ITEM_ACCOUNT_MONEY + 4, jsonObject, "账户余额:");
        // Bytes 55..62 between the balance and the factor, which no assembly step writes.
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_ACCOUNT_MONEY + 4, QR_ITEM_VISHAY_FACTOR, jsonObject, "预留字段:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_REQUEST_TIMESTAMP, QR_ITEM_PUBLISHERAUTHCODE, jsonObject, "二维码有效期:");
        LogStrings.putHexBytes(QR_DATA, QR_ITEM_VISHAY_FACTOR, QR_ITEM_VISHAY_FACTOR + 8, jsonObject, "分散因子:");
        // The MAC is sliced from 71 to the end of the buffer, rather than taken from a fixed
        // four-byte range.
        jsonObject.put("应用认证码:", MetroQrUtils.bytesToHexString(Arrays.copyOfRange(QR_DATA, QR_ITEM_APP_AUTHCODE, QR_DATA_LENGTH)));
        return jsonObject.toJSONString();
    }


}
