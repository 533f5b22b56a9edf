/*
 * Holds one QR code record in the static data array and keeps it signed: every change ends with
 * recomputeAuthCode, which MACs bytes 0 to 123 under processKey and stores the result at 124. The
 * record is filled from hex strings (initialize, initFromStrings), from a server info object
 * (fillFromInfo via refreshQrCode) or from a compact byte form (restoreFromBytes). All these paths
 * except restoreFromBytes first run validateAndRefresh, which checks the phone clock against the
 * server timestamp and lifetime in bytes 116 to 123, rewrites the refresh count at 57 to 58 and
 * the expiry at 112 to 115. Bluetooth frames carry a two-byte big-endian length, a command byte
 * and a payload: verifyAuthResponse checks 0x33 packets and answers 0x34, and
 * verifyWriteBackCommand checks 0x31 packets and answers with a 0x32 frame. The write-back methods
 * copy packet bytes into the record from byte 28.
 */
package com.zenvono.library.qrcode;

import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.exception.MetroQrCodeException;
import com.zenvono.library.exception.MetroQrCodeExcetpionType;
import com.zenvono.library.log.LogUtil;
import com.zenvono.library.log.MpassMonitorUtil;
import com.zenvono.library.util.ProtocolConstants;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.MacUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Every member is static, so data, processKey, qrInterval and initialized form a single record
 * shared by the whole process, and any caller that loads a new record replaces the one other
 * callers were using.
 */
public class MetroQrCodeOperator128 {

    /**
     * Key for every MAC in this class: the record's auth code, the 0x34 reply and the 0x31 packet
     * check. It is set by initialize, fillFromInfo and restoreFromBytes.
     */
    private static byte[] processKey;

    /**
     * Upper bound for the refresh count in bytes 57 and 58. validateAndRefresh compares it with
     * the stored count before incrementing, so 59999 still passes and is stored as 60000, and the
     * next call throws.
     */
    private static int maxRefreshCount = 60000;
    // 刷新时间（秒）
    public static int qrInterval = 30;

    /**
     * Becomes true only at the end of initialize or of a fillFromInfo that passes every check.
     * refreshQrCode refuses an offline refresh while it is false. fillFromInfo clears it before
     * its field checks, so a failed check leaves it false.
     */
    private static boolean initialized = false;
    //最大缓存
    private static int bufferSize = 128;
    /**
     * Radix for every hex-string parse of counts, timestamps and minutes. It is public and
     * mutable, so changing it changes how all of those fields are read.
     */
    public static int radix = 16;

    /**
     * The record. It is allocated with 128 bytes by fillFromInfo and restoreFromBytes, but
     * initialize takes whatever length the hex string decodes to. Layout: account zone 0 to 24,
     * application zone 25 to 67, extension zone 68 to 111, expiry 112 to 115, factor 116 to 123
     * (server timestamp 116 to 119, lifetime in minutes 122 to 123), auth code 124 to 127. Other
     * methods index it without null checks.
     */
    public static byte[] data;

    /**
     * qrInterval is stored before validateAndRefresh because that method subtracts it as the
     * refresh margin. validateAndRefresh runs with add false, so the count is rewritten but not
     * incremented. The auth code is computed after it so the signature covers the new count and
     * expiry. initialized is set last, so a throw leaves the flag as it was while data and
     * processKey already hold the new values.
     */
    public static void initialize(String qrcodeDataSegmentHex, String processKeyHex, int qrInterval) {
        LogUtil.i("MetroQrCodeOperator128", "本地组装");


        data = ConvertUtil.hexToBytes(qrcodeDataSegmentHex);
        processKey = ConvertUtil.hexToBytes(processKeyHex);
        MetroQrCodeOperator128.qrInterval = qrInterval;
        //本地完善数据
        validateAndRefresh(false, false);
        //应用区认证码重塑
        recomputeAuthCode();
        //认证标志
        initialized = true;
    }


    //全量数据包刷入
    public static String refreshQrCode(MetroQrCodeInfo qrCodeInfo) {
        // Only the online path is allowed before a successful initialization, because an offline
        // refresh needs the timestamps and key already present in the record.
        if (!initialized && qrCodeInfo == null) {
            LogUtil.e("MetroQrCodeOperator128", "当前二维码未完成过初始化 无法本地刷新 ");
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "当前二维码缺少服务端信息 无法本地刷新");
        }
        // The offline path calls validateAndRefresh with add false, so refreshing the code here
        // never raises the count. The online path rebuilds most fields and resets the count. Both
        // paths recompute the auth code before the hex is returned, so the returned string is
        // always signed.
        if (qrCodeInfo == null) {
            LogUtil.i("MetroQrCodeOperator128", "本地离线刷新 ");
            //本地刷新
            validateAndRefresh(false, false);
        } else {
            LogUtil.i("MetroQrCodeOperator128", "在线数据填充 ");
            //有返回
            fillFromInfo(qrCodeInfo);
        }
        //重塑应用认证码
        recomputeAuthCode();
        return getDataHex();
    }


    /**
     * Returns the whole record in hex, auth code included, in the state the last mutation left it.
     */
    public static String getDataHex() {
        return ConvertUtil.toHexString(data);
    }

    //获取手机蓝牙地址
    public static byte[] getBluetoothAddress() {
        // copyOfRange returns a new array, so callers cannot change the record through the
        // returned bytes.
        return Arrays.copyOfRange(data, 1, 7); // 索引1到6（包括索引1和6）
    }

    //获取手机蓝牙地址的HEX格式
    public static String getBluetoothAddressHex() {
        return ConvertUtil.toHexString(Arrays.copyOfRange(data, 1, 7));
    }


    //获取32数据包data内容中计算的待解析数据包长度
    public static int getPacketLength(byte[] datapack) {
        // Bytes 0 and 1 are a big-endian length that counts the command byte and the payload but
        // not the two length bytes themselves, so two is added. For example, 0x00 0x39 gives 57 +
        // 2 = 59, which is the expected total packet size. A packet shorter than two bytes throws
        // ArrayIndexOutOfBoundsException.
        byte[] length = new byte[]{datapack[0], datapack[1]};
        int bytelength = Integer.parseInt(ConvertUtil.toHexString(length), 16);
        return bytelength + 2;
    }


    //31命令回写数据包检验逻辑
    public static void writeBackPayload(byte[] qrCodeBytes) {
        //写入刷入时间和过期时间
        writeBytes(28, Arrays.copyOfRange(qrCodeBytes, 16, 56));
        //刷新时间有变动，也要有次数的改变
        validateAndRefresh(true, true);
        //应用区认证码重塑
        recomputeAuthCode();
    }

    /**
     * Tests whether the binary string of packet byte 16 starts with "01". For an eight-character
     * zero-padded string, that matches values 0x40 through 0x7F; only the top two bits decide the
     * result.
     */
    public static boolean isFlagSet(byte[] btData) {
        String forceFlag = ConvertUtil.toBinaryString(Arrays.copyOfRange(btData, 16, 17));
        return forceFlag.substring(0, 2).equals("01");
    }


    //31命令回写数据包基础检验
    public static void writeBackPacket(byte[] qrCodeBytes) {
        // The raw packet is logged before any check, so rejected packets also appear in the log.
        // This method does no MAC, command or count check; verifyWriteBackCommand is the method
        // that validates 0x31 packets.
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("云BOM开始刷入二维码蓝牙回写数据包 data:")
                .append(ConvertUtil.toHexString(qrCodeBytes)).toString());
        // The packet may reach the end of data but not past it; with a 128-byte record, at most
        // 100 bytes fit. A packet longer than 29 bytes overwrites the count at 57 and 58, and one
        // longer than 84 bytes reaches the timestamps at 112 onward, which validateAndRefresh then
        // reads. validateAndRefresh(true, true) increments the count and checks against the full
        // expiry without the qrInterval margin.
        if (qrCodeBytes.length > data.length - 28) {
            LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("蓝牙回写数据包长度超出应用区范围 长度:")
                    .append(qrCodeBytes.length).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "蓝牙回写数据包长度异常 请检查");
        }
        //写入刷入时间和过期时间,必要时也是车站有变动
        writeBytes(28, Arrays.copyOfRange(qrCodeBytes, 0, qrCodeBytes.length));
        //刷新时间有变动，也要有次数的改变
        validateAndRefresh(true, true);
        //应用区认证码重塑
        recomputeAuthCode();

    }

    /**
     * Compares packet bytes 47 to 53 with record bytes 59 to 65 as hex strings; any difference
     * returns true. copyOfRange pads with zeros when the packet has 47 to 53 bytes, and it throws
     * when the packet is shorter than 47.
     */
    public static boolean isStationChanged(byte[] btData) {
        String originStationCode = ConvertUtil.toHexString(Arrays.copyOfRange(btData, 47, 54));
        String comingFomeBt = ConvertUtil.toHexString(Arrays.copyOfRange(data, 59, 66));
        return !originStationCode.equals(comingFomeBt);
    }


    public static String getAccountInfoText() {

        // Builds a labelled multi-line dump of every field range, logs it and returns it. Each
        // helper call appends the previous label's hex value plus a newline, then starts a new
        // builder with the next label. As a result, every line reads label then value, and the
        // ranges line up with the record layout.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        //账户区
        String BluetoothAddress = ConvertUtil.toHexString(Arrays.copyOfRange(data, 1, 7));
        String accountId = "";
        // Walks every hex character of the six address bytes except the last, which gives 11 of
        // the 12 characters, and subtracts 6 from each digit. For example, "6A" gives 0 and then
        // 4, producing "04". Digits below 6 produce negative numbers, which carry a minus sign in
        // the text.
        for (int i = 0; i < BluetoothAddress.length() - 1; i++) {
            accountId += (Integer.parseInt(BluetoothAddress.substring(i, i + 1), 16) - 6) + "";
        }
        StringBuilder info = newBuilderPair("\n<账户区>\n", "手机操作系统：");
        StringBuilder info0 = newBuilderPair(newBuilderFiveStrings(appendHexBytesAndSuffix(data, 0, 1, info, "\n"), "手机蓝牙MAC地址：", BluetoothAddress, "  手机号：", accountId).append("\n").toString(), "账户号码（TOKEN）：");
        StringBuilder info1 = newBuilderPair(appendHexBytesAndSuffix(data, 7, 17, info0, "\n"), "账户认证码：");
        StringBuilder info2 = newBuilderPair(appendHexBytesAndSuffix(data, 17, 21, info1, "\n"), "发卡方认证MAC：");
        StringBuilder info3 = newBuilderPair(concatPairPlain(appendHexBytesAndSuffix(data, 21, 25, info2, "\n"), "<应用信息区>\n"), "当前车站位置：");
        StringBuilder info4 = newBuilderPair(appendHexBytesAndSuffix(data, 25, 27, info3, "\n"), "卡类型：");
        StringBuilder info5 = newBuilderPair(appendHexBytesAndSuffix(data, 27, 28, info4, "\n"), "交易标志：");
        StringBuilder info6 = newBuilderPair(appendHexBytesAndSuffix(data, 28, 29, info5, "\n"), "进站轨道交通终端编号：");
        // The four bytes at 33 to 36 are read as seconds. computeLongExpression turns them into
        // milliseconds and subtracts eight hours before formatting. For example, 3600 seconds
        // becomes 3,600,000 − 28,800,000 = −25,200,000 ms.
        StringBuilder info7 = newBuilderPair(newBuilderPair(appendHexBytesAndSuffix(data, 29, 33, info6, "\n"), "进站交易时间：").append(ConvertUtil.toHexString(Arrays.copyOfRange(data, 33, 37))).append(" 时间：").append(simpleDateFormat.format(new Date(computeLongExpression(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 33, 37)), 16), 1000L, 28800000L)))).append("\n").toString(), "出站轨道交通终端编号：");
        StringBuilder info8 = newBuilderPair(newBuilderPair(appendHexBytesAndSuffix(data, 37, 41, info7, "\n"), "出站交易时间：").append(ConvertUtil.toHexString(Arrays.copyOfRange(data, 41, 45))).append(" 时间：").append(simpleDateFormat.format(new Date(computeLongExpression(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 41, 45)), 16), 1000L, 28800000L)))).append("\n").toString(), "交易金额：");
        StringBuilder info9 = newBuilderPair(appendHexBytesAndSuffix(data, 45, 47, info8, "\n"), "当月累计金额：");
        StringBuilder info10 = newBuilderPair(appendHexBytesAndSuffix(data, 47, 51, info9, "\n"), "当月累计次数：");
        StringBuilder info11 = newBuilderPair(appendHexBytesAndSuffix(data, 51, 53, info10, "\n"), "过程数据MAC：");
        StringBuilder info12 = newBuilderPair(appendHexBytesAndSuffix(data, 53, 57, info11, "\n"), "申请有效内二维码生成次数：");
        StringBuilder info13 = newBuilderPair(appendHexBytesAndSuffix(data, 57, 59, info12, "\n"), "磁悬浮交易标志：");
        StringBuilder info14 = newBuilderPair(appendHexBytesAndSuffix(data, 59, 60, info13, "\n"), "磁悬浮交易终端设备：");
        StringBuilder info15 = newBuilderPair(appendHexBytesAndSuffix(data, 60, 62, info14, "\n"), "磁悬浮交易时间：");
        StringBuilder info16 = newBuilderPair(appendHexBytesAndSuffix(data, 62, 66, info15, "\n"), "预留：");
        StringBuilder info17 = newBuilderPair(appendHexBytesAndSuffix(data, 66, 67, info16, "\n"), "当日使用次数：");
        //应用扩展区
        StringBuilder info18 = newBuilderPair(concatPairPlain(appendHexBytesAndSuffix(data, 67, 68, info17, "\n"), "<应用信息扩展区>\n"), "车票子类型：");
        StringBuilder info19 = newBuilderPair(appendHexBytesAndSuffix(data, 68, 69, info18, "\n"), "车票启用时间：");
        StringBuilder info20 = newBuilderPair(appendHexBytesAndSuffix(data, 69, 73, info19, "\n"), "线路位图/车站位图1：");
        StringBuilder info21 = newBuilderPair(appendHexBytesAndSuffix(data, 73, 77, info20, "\n"), "车站位图2：");
        StringBuilder info22 = newBuilderPair(appendHexBytesAndSuffix(data, 77, 81, info21, "\n"), "范围标志：");
        StringBuilder info23 = newBuilderPair(appendHexBytesAndSuffix(data, 81, 82, info22, "\n"), "有效使用时间：");
        StringBuilder info24 = newBuilderPair(appendHexBytesAndSuffix(data, 82, 84, info23, "\n"), "预留：");
        StringBuilder info25 = newBuilderPair(appendHexBytesAndSuffix(data, 84, 108, info24, "\n"), "扩展数据MAC：");
        //应用安全区
        StringBuilder info26 = newBuilderPair(concatPairPlain(appendHexBytesAndSuffix(data, 108, 112, info25, "\n"), "<应用安全区>\n"), "二维码有效期：");
        StringBuilder info27 = newBuilderPair(appendHexBytesAndSuffix(data, 112, 116, info26, "\n"), "分散因子：");
        StringBuilder info28 = newBuilderPair(appendHexBytesAndSuffix(data, 116, 124, info27, "\n"), "应用认证码：");
        // The request time is taken from factor bytes 116 to 119, and the lifetime in minutes from
        // bytes 122 to 123. This is the same pair that validateAndRefresh reads.
        String info29 = newBuilderPair(concatPairPlain(appendHexBytesAndSuffix(data, 124, 128, info28, "\n"), "-------------  已减去了8小时  手机真正时间  -------------\n"), "本地请求时间：")
                .append(simpleDateFormat.format(new Date(computeLongExpression(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 116, 120)), 16), 1000L, 28800000L)))).append("\n")
                .append("分散因子时间(单位:分)：").append(Integer.parseInt(ConvertUtil.toHexString(new byte[]{data[122], data[123]}), 16)).append("\n").toString();
        // Expiry in milliseconds: the request time, minus the eight-hour offset, plus the minutes
        // × 60,000. For example, a lifetime of 60 minutes adds 3,600,000 ms.
        long expireTime = computeLongExpression(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 116, 120)), 16), 1000L, 28800000L) + (Integer.parseInt(ConvertUtil.toHexString(new byte[]{data[122], data[123]}), 16) * 60 * 1000);
        // Subtracting qrInterval × 1000 (30,000 ms by default) gives the same refresh-margin
        // cutoff that validateAndRefresh applies to non-write-back calls.
        String str = (newBuilderPair(info29, "二维码过期时间(减去了刷新时间)：")
                .append(simpleDateFormat.format(new Date(expireTime - (qrInterval * 1000)))).append("\n")
                .append("-------------------------------------------------------"))
                .toString();
        LogUtil.i("MetroQrCodeOperator128", str);
        return str;
    }


    //这里触发塞入
    private static void fillFromInfo(MetroQrCodeInfo qrCodeInfo) {
        // A record is allocated only when none exists, so an online fill reuses the previous
        // record. It keeps any bytes it does not write: 28 to 52, 59 to 67 and 84 to 107, plus 53
        // to 56 when they are already nonzero.
        if (data == null) {
            data = new byte[bufferSize];
        }
        // A null or empty key string is rejected before anything in data, processKey or
        // initialized changes.
        if (qrCodeInfo.getProcessKey() == null || "".equals(qrCodeInfo.getProcessKey())) {
            LogUtil.e("MetroQrCodeOperator128", "过程密钥不存在 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "过程密钥不存在 请检查");
        }
        // The key is taken from the info before any field checks run. A later throw still leaves
        // this new key in place, but the code stays uninitialized, so no offline refresh signs it.
        initialized = false;
        processKey = ConvertUtil.hexToBytes(qrCodeInfo.getProcessKey().toUpperCase());
        LogUtil.i("MetroQrCodeOperator128", "在线组装");

        //线上组装
        //手机的操作系统
        data[0] = qrCodeInfo.getOperatorOS();

        //手机蓝牙地址
        byte[] bluetoothAddress = ConvertUtil.hexToBytes(qrCodeInfo.getBluetoothAddress().toUpperCase());
        // Each field is decoded from hex, and its byte count is checked before it is written. A
        // wrong count throws, but fields written earlier in this method stay in data and the new
        // processKey stays set. Account-zone and factor failures also report a monitor code.
        if (bluetoothAddress.length != 6) {
            LogUtil.e("MetroQrCodeOperator128", "手机蓝牙地址格式非法 请检查  info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10000.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "手机蓝牙地址格式有误 请检查");
        }
        //占用6字节
        int index = 1;
        // writeBytes returns the position after its last byte, so the account fields land back to
        // back: address 1 to 6, token 7 to 16, cert code 17 to 20, card MAC 21 to 24, location 25
        // to 26 and card type 27.
        index = writeBytes(index, bluetoothAddress);

        //账户账号token
        byte[] userToken = ConvertUtil.hexToBytes(qrCodeInfo.getUserToken().toUpperCase());
        if (userToken.length != 10) {
            LogUtil.e("MetroQrCodeOperator128", "帐户token格式有误 请检查 info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10001.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "账户token格式有误 请检查");
        }
        //占用10字节
        index = writeBytes(index, userToken);

        //帐户认证码
        byte[] certCode = ConvertUtil.hexToBytes(qrCodeInfo.getCertCode().toUpperCase());
        if (certCode.length != 4) {
            LogUtil.e("MetroQrCodeOperator128", "帐户认证码格式有误 请检查 info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10002.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "账户认证码格式有误 请检查");
        }
        //占用四字节
        index = writeBytes(index, certCode);

        //发卡方mac
        byte[] cardMac = ConvertUtil.hexToBytes(qrCodeInfo.getCardMac().toUpperCase());
        if (cardMac.length != 4) {
            LogUtil.e("MetroQrCodeOperator128", "发卡方mac格式有误 请检查 info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10003.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "发卡方mac格式有误 请检查");
        }
        //占用四字节
        index = writeBytes(index, cardMac);

        //站点
        byte[] location = ConvertUtil.hexToBytes(qrCodeInfo.getLocation().toUpperCase());
        if (location.length != 2) {
            LogUtil.e("MetroQrCodeOperator128", "车站位置格式有误 请检查 info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10004.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "车站位置格式有误 请检查");
        }
        //占用两字节
        index = writeBytes(index, location);

        //卡类型校验
        byte[] cardType = ConvertUtil.hexToBytes(qrCodeInfo.getCardType().toUpperCase());
        if (cardType.length != 1) {
            LogUtil.e("MetroQrCodeOperator128", "卡类型字段格式有误 请检查 info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10005.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "卡类型字段格式有误 请检查");
        }
        //占用一字节
        writeBytes(index, cardType);

        //过程数据mac
        if ("00000000".equals(ConvertUtil.toHexString(Arrays.copyOfRange(data, 53, 57)))) {
            //第一次生码刷入
            writeBytes(53, ConvertUtil.hexToBytes(qrCodeInfo.getProcessDataMac().toUpperCase()));
        }


        //车票子类型
        byte[] cardChildType = ConvertUtil.hexToBytes(qrCodeInfo.getCardChildType().toUpperCase());
        if (cardChildType.length != 1) {
            LogUtil.e("MetroQrCodeOperator128", "车票子类型格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "车票子类型格式有误 请检查");
        }
        //占用一字节
        index = writeBytes(68, cardChildType);

        //车票启用时间
        byte[] activeTime = ConvertUtil.hexToBytes(qrCodeInfo.getActiveTime().toUpperCase());
        if (activeTime.length != 4) {
            LogUtil.e("MetroQrCodeOperator128", "车票启用时间格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "车票启用时间格式有误 请检查");
        }
        //占用四字节
        index = writeBytes(index, activeTime);


        //线路位图/车站位图1
        byte[] stationCode1 = ConvertUtil.hexToBytes(qrCodeInfo.getStationCode1().toUpperCase());
        if (stationCode1.length != 4) {
            LogUtil.e("MetroQrCodeOperator128", "线路位图格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "线路位图格式有误 请检查");
        }
        //占用四字节
        index = writeBytes(index, stationCode1);

        //车站位图2
        byte[] stationCode2 = ConvertUtil.hexToBytes(qrCodeInfo.getStationCode2().toUpperCase());
        if (stationCode2.length != 4) {
            LogUtil.e("MetroQrCodeOperator128", "车站位图2格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "车站位图2格式有误 请检查");
        }
        //占用四字节
        index = writeBytes(index, stationCode2);

        //范围标志
        byte[] rangeMark = ConvertUtil.hexToBytes(qrCodeInfo.getRangeMark().toUpperCase());
        if (rangeMark.length != 1) {
            LogUtil.e("MetroQrCodeOperator128", "范围标志格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "范围标志格式有误 请检查");
        }
        //占用1字节
        index = writeBytes(index, rangeMark);

        //有效使用时间
        byte[] validHours = ConvertUtil.hexToBytes(qrCodeInfo.getVaildHours().toUpperCase());
        if (validHours.length != 2) {
            LogUtil.e("MetroQrCodeOperator128", "有效使用时间格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "有效使用时间格式有误 请检查");
        }
        //占用2字节
        writeBytes(index, validHours);

        //扩展数据mac
        byte[] extendMac = ConvertUtil.hexToBytes(qrCodeInfo.getExtendMac().toUpperCase());
        if (extendMac.length != 4) {
            LogUtil.e("MetroQrCodeOperator128", "扩展数据MAC格式有误 请检查 info:" + qrCodeInfo);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "扩展数据MAC格式有误 请检查");
        }
        //占用4字节
        writeBytes(108, extendMac);


        //分散因子校验
        byte[] factor = ConvertUtil.hexToBytes(qrCodeInfo.getFactor().toUpperCase());
        // The eight-byte factor at 116 to 123 supplies the server timestamp and the lifetime
        // minutes. validateAndRefresh, isWithinValidity and getAccountInfoText all read these.
        if (factor.length != 8) {
            LogUtil.e("MetroQrCodeOperator128", "分散因子字段格式有误 请检查 info:" + qrCodeInfo);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10006.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "分散因子字段格式有误 请检查");
        }
        //占用8字节
        writeBytes(116, factor);

        //刷新间隔
        qrInterval = qrCodeInfo.getQrInterval();
        //刷新次数清零
        byte[] refreshCounts = new byte[2];
        // The count is zeroed so the following validateAndRefresh(true, false) stores 1: if 0 + 1
        // encodes as one byte, data[57] becomes 0x00 and data[58] becomes 0x01. qrInterval was
        // replaced just before this, so the expiry check already uses the server's margin.
        System.arraycopy(refreshCounts, 0, data, 57, refreshCounts.length);
        //对时间和计次新鲜度进行校验
        validateAndRefresh(true, false);

        // This line is reached only after every field check and the time check have passed. The
        // auth code is still stale at this point; refreshQrCode recomputes it next.
        initialized = true;


    }


    /**
     * Same top-two-bits test as isFlagSet, applied to packet byte 47 instead of byte 16.
     */
    public static boolean isRefreshFlagSet(byte[] btData) {
        String forceFlag = ConvertUtil.toBinaryString(Arrays.copyOfRange(btData, 47, 48));
        return forceFlag.substring(0, 2).equals("01");
    }

    /**
     * Byte 27 is where fillFromInfo stores the one-byte card type.
     */
    public static String getCardType() {
        return ConvertUtil.toHexString(Arrays.copyOfRange(data, 27, 28));
    }


    /**
     * add controls whether the count is incremented, and writeCards selects which expiry limit
     * applies. The method always rewrites bytes 57 to 58 with the count, and bytes 112 onward with
     * the full expiry (otherResultTimeStamp). Both lie inside the MAC range, so callers must run
     * recomputeAuthCode afterwards.
     */
    private static void validateAndRefresh(boolean add, boolean writeCards) {
        //检验时间和计次，是否需要更新
        int unixTimestamp = ConvertUtil.getUnixTimestamp();
        //服务端当作请求时间
        int serverUnixTimestamp = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 116, 120)), radix);
        // Expiry minus the refresh margin. For a server timestamp of 1,000,000, a lifetime of
        // 0x003C = 60 minutes and qrInterval 30, this is 1,000,000 + 3600 − 30 = 1,003,570.
        int resultTimeStamp = serverUnixTimestamp + Integer.parseInt(ConvertUtil.toHexString(new byte[]{data[122], data[123]}), radix) * 60 - qrInterval;


        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Full expiry without the margin; with the same numbers, 1,003,600. This is the value
        // written to bytes 112 onward.
        int otherResultTimeStamp = serverUnixTimestamp + Integer.parseInt(ConvertUtil.toHexString(new byte[]{data[122], data[123]}), radix) * 60;
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("手机当前时间:").append(simpleDateFormat.format(new Date(computeLongExpression(unixTimestamp, 1000L, 28800000L)))).append(" 生码服务器时间:").append(simpleDateFormat.format(new Date(computeLongExpression(serverUnixTimestamp, 1000L, 28800000L)))).append(" 二维码有效期(减刷新时间):").append(simpleDateFormat.format(new Date(computeLongExpression(resultTimeStamp, 1000L, 28800000L)))).append(" 二维码有效期(未减刷新时间):").append(simpleDateFormat.format(new Date(computeLongExpression(otherResultTimeStamp, 1000L, 28800000L)))).toString());

        // The phone clock may lag the server timestamp by up to 120 seconds. A larger lag throws a
        // phone-time error before any expiry or count check.
        if (unixTimestamp + 120 < serverUnixTimestamp) {
            LogUtil.e("MetroQrCodeOperator128", "系统时间小于获取二维码请求申请时间 请重新联机");
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10011.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_PHONE_TIME_ERROR, "系统时间小于获取二维码请求申请时间 请重新联机");
        }
        //回写的话，当前时间不能大于有效期限
        if (writeCards) {
            // A write-back stays allowed until the full expiry, so in the example it fails only
            // from 1,003,600 on.
            if (unixTimestamp >= otherResultTimeStamp) {
                LogUtil.e("MetroQrCodeOperator128", "回写  当前二维码已经过期 当前时间大于分散因子有效期了 请重新联机");
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "回写  当前二维码已经过期 当前时间大于分散因子有效期了 请重新联机");
            }
        } else {
            //刷新的话，刷新前
            if (unixTimestamp >= resultTimeStamp) {
                LogUtil.e("MetroQrCodeOperator128", "非回写  当前二维码已经过期 当前时间大于分散因子有效期了 请重新联机");
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "非回写  当前二维码已经过期 当前时间大于分散因子有效期了 请重新联机");
            }
        }

        //刷新次数检测
        int refreshCounts = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 57, 59)), radix);
        // The limit is checked on the stored count before any increment, so a record already at
        // 60000 can no longer be refreshed or written back.
        if (refreshCounts >= maxRefreshCount) {
            LogUtil.e("MetroQrCodeOperator128", "当前二维码刷新次数超出限制 请重新初始化 refreshCounts:" + refreshCounts);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10008.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "当前二维码刷新次数超出限制 请重新初始化");
        }
        byte[] toBytes;
        //递增写上
        if (add) {
            refreshCounts += 1;
            toBytes = ConvertUtil.hexToBytes(ConvertUtil.intToHex(refreshCounts));
        } else {
            //写上
            toBytes = ConvertUtil.hexToBytes(ConvertUtil.intToHex(refreshCounts));
        }


        //普通检验递增
        if (toBytes.length == 1) {
            // A count that encodes as one byte is right-aligned, with a zero high byte. Two bytes
            // are stored big-endian; for example, 300 gives 0x01 0x2C. Any other length throws,
            // and in that case the expiry is not rewritten.
            data[57] = 0x00;
            data[58] = toBytes[0];
        } else if (toBytes.length == 2) {
            data[57] = toBytes[0];
            data[58] = toBytes[1];
        } else {
            LogUtil.e("MetroQrCodeOperator128", "当前二维码刷新次数格式非法 刷新次数 refreshCounts:" + refreshCounts);
            MpassMonitorUtil.logQrCode("fail", MpassMonitorUtil.ErrorCode.Error10009.getErrorCode(), null);
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "当前二维码刷新次数格式非法 刷新次数");
        }
        //过期时间
        byte[] copyOfRange3 = ConvertUtil.hexToBytes(ConvertUtil.intToHex(otherResultTimeStamp));
        //占用四字节
        writeBytes(112, copyOfRange3);
    }

    /**
     * Covers bytes 0 to 123, which is everything except the auth code itself, so it has to run
     * after every other write. A change made afterwards leaves a stale code, and
     * verifyAuthResponse compares incoming packets against that stale code.
     */
    private static void recomputeAuthCode() {
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("重新计算应用认证码 0-124字节数据:").append(ConvertUtil.toHexString(Arrays.copyOfRange(data, 0, 124))).toString());
        byte[] authCode = MacUtil.computeMac(processKey, new byte[8], Arrays.copyOfRange(data, 0, 124));
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("对应的应用认证码:").append(ConvertUtil.toHexString(authCode)).toString());
        writeBytes(124, authCode);
    }

    /**
     * Copies bytes into data starting at index, with no bounds check, and returns the position
     * after the last byte so callers can chain fields. Writing past the end throws
     * ArrayIndexOutOfBoundsException after the earlier bytes are already stored.
     */
    private static int writeBytes(int index, byte[] bytes) {
        for (byte b : bytes) {
            data[index] = b;
            index++;
        }
        return index;
    }

    public static byte[] buildResponseFrame(byte[] payload, byte command) {
        // The length field counts the command byte plus the payload, so getPacketLength on the
        // result adds 2 and matches the frame size. For example, an 8-byte payload gives length 9
        // and an 11-byte frame.
        byte[] resultData = new byte[payload.length + 3];
        byte[] hexToBytes = ConvertUtil.hexToBytes(ConvertUtil.intToHex(payload.length + 1));

        // A length that encodes as one byte goes into byte 1, with byte 0 set to zero. Otherwise
        // the first two encoded bytes are used as the big-endian length.
        if (hexToBytes.length == 1) {
            resultData[0] = 0;
            resultData[1] = hexToBytes[0];
        } else {
            resultData[0] = hexToBytes[0];
            resultData[1] = hexToBytes[1];
        }
        //命令字
        resultData[2] = command;
        System.arraycopy(payload, 0, resultData, 3, payload.length);
        return resultData;
    }

    /**
     * Accepts a 0x33 packet only if its length field matches its size, its command byte matches
     * and its body equals the stored auth code. It answers with a signed 0x34 frame, and any
     * failure throws MetroQrCodeException.
     */
    public static byte[] verifyAuthResponse(boolean supportOAE, byte[] authPacket) {
        //33蓝牙连接认证校验
        int packetLength = getPacketLength(authPacket);
        int length = authPacket.length;
        if (packetLength != length) {
            LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("33蓝牙连接认证失败  报文长度不匹配 总长度:").append(authPacket.length).append(" V体报文长度:").append(packetLength).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "33蓝牙连接认证失败 LV长度不一致");
        }
        // 51 is 0x33, the authentication command.
        if (authPacket[2] != 51) {
            LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("33蓝牙连接认证失败  命令字不匹配:").append(authPacket[2]).toString());
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "33蓝牙连接认证失败 命令字不匹配");
        }
        byte[] btData;
        // With supportOAE, the packet's last byte is excluded from the compared body.
        // Arrays.equals also requires equal lengths, so a body of any length other than four bytes
        // fails.
        if (supportOAE) {
            btData = Arrays.copyOfRange(authPacket, 3, authPacket.length - 1);
        } else {
            btData = Arrays.copyOfRange(authPacket, 3, authPacket.length);
        }
        byte[] authCode = Arrays.copyOfRange(data, 124, 128);
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("33蓝牙连接认证 闸机发过来AuthCode:").append(ConvertUtil.toHexString(btData)).append(" 本地二维码AuthCode:").append(ConvertUtil.toHexString(authCode)).toString());
        //应用认证码比较
        if (!Arrays.equals(authCode, btData)) {
            LogUtil.e("MetroQrCodeOperator128", "33蓝牙连接认证失败 应用认证码不一致");
            MpassMonitorUtil.logGatesError(MpassMonitorUtil.ErrorCode.Error21003.getErrorCode(), "");
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "33蓝牙连接认证失败 应用认证码不一致");
        }
        // The reply payload is record bytes 17 to 20 followed by their MAC under processKey,
        // framed with command 52 (0x34). With a four-byte MAC, the frame is 0x00 0x09 0x34
        // followed by eight bytes.
        byte[] cardMac = Arrays.copyOfRange(data, 17, 21);
        byte[] cardMacAuth = MacUtil.computeMac(processKey, new byte[8], cardMac);
        byte[] decisionData = new byte[cardMac.length + cardMacAuth.length];
        System.arraycopy(cardMac, 0, decisionData, 0, cardMac.length);
        System.arraycopy(cardMacAuth, 0, decisionData, cardMac.length, cardMacAuth.length);
        return buildResponseFrame(decisionData, (byte) 52);

    }

    //检验31数据
    public static byte[] verifyWriteBackCommand(byte[] abData) {
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("开始校验31数据：").append(ConvertUtil.toHexString(abData)).toString());
        // Every check failure inside the try is turned into a failure frame instead of being
        // thrown. Success returns code 0x00. The checks run in order: length, command 0x31, MAC,
        // transaction flag, refresh count.
        try {
            //检验长度
            int packetLength = getPacketLength(abData);
            String offTimePart = "";
            if (abData.length != packetLength) {
                LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("31校验失败  报文长度不匹配 总长度:").append(abData.length).append(" V体报文长度:").append(packetLength).toString());
                MpassMonitorUtil.logGatesError(MpassMonitorUtil.ErrorCode.Error20000.getErrorCode(), "");
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "31当前回写数据报文长度异常 请检查");
            }
            //校验命令字
            if (0x31 != abData[2]) {
                LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("31数据包命令代码错误  请检查").append(ConvertUtil.toHexString(abData)).toString());
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "31数据包命令代码错误 请检查");
            }
            //校验MAC
            String oldOnTime = ConvertUtil.toHexString(Arrays.copyOfRange(abData, 4, 6));
            String oldOFFTime = ConvertUtil.toHexString(Arrays.copyOfRange(abData, 6, 8));
            String newTime = ConvertUtil.toHexString(Arrays.copyOfRange(abData, 48, 50));

            // When the station bytes differ, the context uses the new time at bytes 48 to 49.
            // Otherwise it uses the old on time and appends the old off time.
            if (isStationChanged(abData)) {
                oldOnTime = newTime;
            } else {
                offTimePart = oldOFFTime;
            }


            // Everything from byte 56 to the end is the received MAC. It is compared with the MAC
            // of bytes 3 to 55, which starts at the transaction flag and excludes the length and
            // command bytes. Because the comparison is on hex strings, the lengths must match as
            // well.
            String mac = ConvertUtil.toHexString(Arrays.copyOfRange(abData, 56, abData.length));
            //重新组装数据计算MAC
            String authMac = ConvertUtil.toHexString(MacUtil.computeMac(processKey, new byte[8], Arrays.copyOfRange(abData, 3, 56)));
            if (!mac.equals(authMac)) {
                LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("31数据参数MAC校验出错 请检查 计算二维码得到MAC:").append(authMac).append(" 31数据中的MAC:").append(mac).toString());
                MpassMonitorUtil.logGatesError(MpassMonitorUtil.ErrorCode.Error20001.getErrorCode(), oldOnTime + offTimePart);
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "31数据包参数MAC校验出错");
            }
            // 检验交易标志
            if (0x6A != abData[3] && 0x6B != abData[3] && 0x6C != abData[3]) {
                LogUtil.e("MetroQrCodeOperator128", new StringBuilder().append("31无法识别的交易类型 类型:").append(ConvertUtil.toHexString(new byte[]{abData[3]})).toString());
                MpassMonitorUtil.logGatesError(MpassMonitorUtil.ErrorCode.Error20001.getErrorCode(), oldOnTime + offTimePart);
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "31无法识别的交易类型");
            }
            // Packet bytes 45 to 46 must equal the record's count at 57 to 58, so a packet built
            // against an older count is refused.
            int localRefershCount = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 57, 59)), radix);
            int originalRefershCount = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(abData, 45, 47)), radix);
            LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("本地二维码刷新次数:").append(localRefershCount).append(",31命令中刷新次数:").append(originalRefershCount).toString());
            if (localRefershCount != originalRefershCount) {
                LogUtil.e("MetroQrCodeOperator128", "二维码刷新次数不一致 无法写入应用区数据");
                MpassMonitorUtil.logGatesError(MpassMonitorUtil.ErrorCode.Error20002.getErrorCode(), oldOnTime + offTimePart);
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "二维码刷新次数不一致 无法写入应用区数据");
            }
        } catch (Exception e) {
            // Any failure, including an exception thrown by an index past the packet end, becomes
            // a FAIL_CODE reply instead of propagating. The byte at index 3 is echoed back when present.
            LogUtil.e("MetroQrCodeOperator128", "31蓝牙回写数据包操作失败" + e.getMessage());
            return buildErrorCode(ProtocolConstants.FAIL_CODE, abData.length > 3 ? abData[3] : 0);
        }
        // The byte at index 3, the transaction flag, is echoed back in the reply.
        return buildErrorCode((byte) 0x00, abData[3]);
    }

    //组装32应答数据
    private static byte[] buildErrorCode(byte errorCode, byte command) {
        // Reply payload of 11 bytes: result code, echoed flag, the current Unix time from index 2,
        // then the count plus one. With a four-byte time, the count lands at 6 to 7 and bytes 8 to
        // 10 stay zero; the frame totals 14 bytes.
        byte[] errorCodeData = new byte[11];
        byte[] timeBytes = ConvertUtil.hexToBytes(ConvertUtil.intToHex(ConvertUtil.getUnixTimestamp()));
        errorCodeData[0] = errorCode;
        errorCodeData[1] = command;
        int index = 2;
        for (byte b : timeBytes) {
            errorCodeData[index] = b;
            index++;
        }
        // The reported count is the record count plus one, which is the value the next
        // validateAndRefresh(true, …) call will store.
        byte[] bytes = ConvertUtil.hexToBytes(ConvertUtil.intToHex(Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 57, 59)), radix) + 1));
        if (bytes.length == 1) {
            errorCodeData[index] = 0x00;
            errorCodeData[index + 1] = bytes[0];
        } else if (bytes.length == 2) {
            errorCodeData[index] = bytes[0];
            errorCodeData[index + 1] = bytes[1];
        } else {
            LogUtil.e("MetroQrCodeOperator128", "32命令中刷新次数格式非法");
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "32命令中刷新次数格式非法");
        }
        byte[] returnData = buildResponseFrame(errorCodeData, (byte) 0x32);
        //蓝牙应答码
        LogUtil.i("MetroQrCodeOperator128", new StringBuilder().append("32应答码:").append(ConvertUtil.toHexString(returnData)).toString());
        return returnData;
    }


    /**
     * True only when the current time is earlier than the expiry minus qrInterval and, shifted by
     * addHours, is past the full expiry. For example, with addHours 1, an expiry E and margin 30,
     * the window is E − 3600 < now < E − 30.
     */
    public static boolean isWithinValidity(int addHours) {
        int unixTimestamp = ConvertUtil.getUnixTimestamp();
        int serverUnixTimestamp = Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(data, 116, 120)), radix);
        int interval = Integer.parseInt(ConvertUtil.toHexString(new byte[]{data[122], data[123]}), radix);
        int resultTimeStamp = serverUnixTimestamp + interval * 60 - qrInterval;
        int otherResultTimeStamp = serverUnixTimestamp + interval * 60;
        if (addHours * 60 * 60 + unixTimestamp > otherResultTimeStamp && unixTimestamp < resultTimeStamp) {
            return true;
        }
        return false;
    }

    public static void initFromStrings(String ticketChildType, String validTime, String stationMap1, String stationMap2, String rangeFlag, String effectiveTime, String mac, String div) {
        // The strings are written back to back from byte 68, so each string's byte count sets
        // where the next one lands. With the sizes that fillFromInfo enforces (1, 4, 4, 4, 1, 2),
        // mac starts at 84. A total that runs past the record end throws.
        int index = 68;
        index = writeBytes(index, ConvertUtil.hexToBytes(ticketChildType.toUpperCase()));
        index = writeBytes(index, ConvertUtil.hexToBytes(validTime.toUpperCase()));
        index = writeBytes(index, ConvertUtil.hexToBytes(stationMap1.toUpperCase()));
        index = writeBytes(index, ConvertUtil.hexToBytes(stationMap2.toUpperCase()));
        index = writeBytes(index, ConvertUtil.hexToBytes(rangeFlag.toUpperCase()));
        index = writeBytes(index, ConvertUtil.hexToBytes(effectiveTime.toUpperCase()));
        index = writeBytes(index, ConvertUtil.hexToBytes(mac.toUpperCase()));
        writeBytes(index, ConvertUtil.hexToBytes(div.toUpperCase()));

        validateAndRefresh(false, false);
        recomputeAuthCode();
    }

    /**
     * processKey keeps the caller's array itself, so later changes to that array change future
     * MACs. Neither validateAndRefresh nor the initialized flag is touched, so the restored count
     * and expiry are used as given.
     */
    public static void restoreFromBytes(byte[] qrData, byte[] processKey) {
        // 设置 processKey
        MetroQrCodeOperator128.processKey = processKey;
        // 初始化数据数组
        data = new byte[bufferSize];

        // 账户区与应用信息区，依次写入 data[0] 到 data[67]
        int index = 0;
        // These contiguous copies move qrData bytes 0 to 67 unchanged into data bytes 0 to 67.
        // Bytes 68 to 111 of the new record stay zero.
        index = writeBytes(index, Arrays.copyOfRange(qrData, 0, 1));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 1, 7));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 7, 17));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 17, 21));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 21, 25));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 25, 27));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 27, 28));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 28, 29));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 29, 33));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 33, 37));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 37, 41));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 41, 45));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 45, 47));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 47, 51));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 51, 53));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 53, 57));
        index = writeBytes(index, Arrays.copyOfRange(qrData, 57, 59));
        writeBytes(index, Arrays.copyOfRange(qrData, 59, 68));

        // 二维码有效期与分散因子
        index = writeBytes(112, Arrays.copyOfRange(qrData, 68, 72));
        // qrData bytes 68 to 71 went to the expiry at 112, and bytes 72 to 79 go to the factor at
        // 116. A qrData shorter than 72 bytes throws, while one of 72 to 79 bytes is zero-padded
        // by copyOfRange.
        writeBytes(index, Arrays.copyOfRange(qrData, 72, 80));
        //应用区认证码重塑
        recomputeAuthCode();
    }

    /**
     * Starts a new builder holding the two strings in order; getAccountInfoText uses it to begin
     * each next label.
     */
    private static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    // 追加指定区间字节的HEX与后缀，返回整体字符串
    private static String appendHexBytesAndSuffix(byte[] bytes, int from, int to, StringBuilder builder, String suffix) {
        // Appends the hex of bytes from to to−1 and the suffix to the given builder, then returns
        // the whole text so far.
        builder.append(ConvertUtil.toHexString(Arrays.copyOfRange(bytes, from, to)));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Plain concatenation, used to insert the zone headings between fields.
     */
    private static String concatPairPlain(String first, String second) {
        return first + second;
    }

    /**
     * Joins five strings in order into a new builder, used for the address and derived-digits
     * line.
     */
    private static StringBuilder newBuilderFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    // 秒转毫秒并减去8小时偏移
    private static long computeLongExpression(long value, long multiplier, long offset) {
        // Takes long arguments, so int seconds are widened before multiplying and cannot overflow
        // here. With 1000 and 28,800,000, it turns seconds into milliseconds minus eight hours:
        // for example, 60 gives 60,000 − 28,800,000 = −28,740,000.
        return value * multiplier - offset;
    }
}
