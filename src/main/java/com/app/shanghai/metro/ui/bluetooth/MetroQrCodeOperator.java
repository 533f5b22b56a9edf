package com.app.shanghai.metro.ui.bluetooth;

import com.alibaba.fastjson.JSON;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.utils.LogUtil;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.MacUtil;
import com.zenvono.library.util.ProtocolConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The app's ride QR code: the same 128-byte layout and gate protocol (0x33 auth, 0x34 reply,
 * 0x31 write-back, 0x32 reply) as MetroQrCodeOperator128, which does the work. This class keeps
 * the app's names: QR_DATA mirrors the shared buffer (callers may clear it), and the station of
 * the last ride is kept in gatesId2 / stationName for the tracking tasks.
 */
public class MetroQrCodeOperator extends MetroQrCodeOperator128 {
    private static final String TAG = "MetroQrCodeOperator";
    public static int QrInterval = 30;//二维码刷新间隔 秒
    public static int QR_DEFAULT_RADIX = 16;
    public static byte[] QR_DATA;//二维码原始数据
    public static String gatesId2 = "";
    public static String stationName = "";
    private static String processKeyHex = "";
    private static String stationJson = "";

    private static void load() {
        data = QR_DATA;
        qrInterval = QrInterval;
    }

    private static void store() {
        QR_DATA = data;
    }

    /**
     * 用本地保存的二维码数据和过程密钥初始化 (刷新次数与认证码随之更新)
     */
    public static void initQrCode(String qrCodeHex, String processKey, String extend, String stationData,
                                  boolean refreshAppAuthCode, boolean updatePeriodTime) {
        processKeyHex = processKey;
        stationJson = stationData;
        initialize(qrCodeHex, processKey, QrInterval);
        store();
    }

    /**
     * 以新的二维码数据重新载入 沿用当前过程密钥
     */
    public static void reloadQrCode(String qrCodeHex, boolean refreshAppAuthCode) {
        initQrCode(qrCodeHex, processKeyHex, "", stationJson, refreshAppAuthCode, false);
    }

    /**
     * 服务端数据组装二维码 返回二维码16进制串
     */
    public static String refreshQrCode(MetroQrCodeInfo info, boolean refreshAppAuthCode, boolean updatePeriodTime) {
        load();
        String hex = MetroQrCodeOperator128.refreshQrCode(info == null ? null : toSdkInfo(info));
        if (info != null) {
            processKeyHex = info.getProcessKey();
        }
        store();
        return hex;
    }

    // The app bean carries the extension area as one hex string "extend": child type (1 byte),
    // start time (4), station map 1 (4), station map 2 (4), range flag (1), valid hours (2), then
    // the extension MAC in its last 4 bytes. Missing parts are zero.
    private static com.zenvono.library.baen.MetroQrCodeInfo toSdkInfo(MetroQrCodeInfo info) {
        com.zenvono.library.baen.MetroQrCodeInfo sdk = new com.zenvono.library.baen.MetroQrCodeInfo();
        sdk.setOperatorOS(info.getOperatorOS());
        sdk.setBluetoothAddress(info.getBluetoothAddress());
        sdk.setUserToken(info.getUserToken());
        sdk.setCertCode(info.getCertCode());
        sdk.setCardMac(info.getCardMac());
        sdk.setLocation(info.getLocation());
        sdk.setCardType(info.getCardType());
        sdk.setFactor(info.getFactor());
        sdk.setProcessKey(info.getProcessKey());
        sdk.setProcessDataMac(info.getProcessDataMac() == null ? "00000000" : info.getProcessDataMac());
        sdk.setQrInterval(QrInterval);
        StringBuilder ext = new StringBuilder(info.getExtend() == null ? "" : info.getExtend());
        while (ext.length() < 40) {
            ext.append('0');
        }
        sdk.setCardChildType(ext.substring(0, 2));
        sdk.setActiveTime(ext.substring(2, 10));
        sdk.setStationCode1(ext.substring(10, 18));
        sdk.setStationCode2(ext.substring(18, 26));
        sdk.setRangeMark(ext.substring(26, 28));
        sdk.setVaildHours(ext.substring(28, 32));
        sdk.setExtendMac(ext.substring(ext.length() - 8));
        return sdk;
    }

    public static String getCurrentQrCode() {
        return hex(QR_DATA);
    }

    private static String hex(byte[] bytes) {
        return bytes == null ? "" : ConvertUtil.toHexString(bytes);
    }

    public static String showPayDataInfo() {
        load();
        return getAccountInfoText();
    }

    public static String getCardType() {
        load();
        return MetroQrCodeOperator128.getCardType();
    }

    /** 广播中的厂商数据: 手机蓝牙地址 */
    public static byte[] getBroadcastData() {
        load();
        return getBluetoothAddress();
    }

    public static String getProcessPrivateKey() {
        return processKeyHex;
    }

    /**
     * 过程数据MAC: 以过程密钥(16进制)对数据(16进制)计算 PBOC MAC
     */
    public static String calcProccessDataMac(String dataHex, String keyHex) {
        return ConvertUtil.toHexString(MacUtil.computeMac(ConvertUtil.hexToBytes(keyHex.toUpperCase()), new byte[8],
                ConvertUtil.hexToBytes(dataHex.toUpperCase())));
    }

    /**
     * 33命令认证 返回34应答; wrongReply (测试) 时改坏应答的最后一字节
     */
    public static byte[] qrCodeValidate(boolean supportOAE, byte[] frame, boolean wrongReply) {
        load();
        byte[] reply = verifyAuthResponse(supportOAE, frame);
        if (wrongReply) {
            reply[reply.length - 1] ^= (byte) 0xFF;
        }
        return reply;
    }

    /**
     * 校验31回写数据包 返回32应答; forceError (测试) 时直接应答失败
     */
    public static byte[] rewriteQrCode(byte[] frame, boolean forceError, boolean isCount) {
        load();
        if (forceError) {
            byte[] body = new byte[11];
            body[0] = ProtocolConstants.FAIL_CODE;
            body[1] = frame[3];
            return _createRespData(body, (byte) 0x32);
        }
        return verifyWriteBackCommand(frame);
    }

    /**
     * 把校验通过的31数据写入二维码应用区 (包内 16-56 写到 28-68); isCount 时刷新次数加一
     */
    public static void rewriteQrCodePush(byte[] frame, boolean isCount) {
        load();
        if (isCount) {
            writeBackPayload(frame);
        } else {
            System.arraycopy(frame, 16, data, 28, 40);
            initialize(getDataHex(), processKeyHex, QrInterval);
        }
        store();
        LogUtil.i(TAG, "回写完成:" + getCurrentQrCode());
    }

    public static byte[] _createRespData(byte[] body, byte command) {
        return buildResponseFrame(body, command);
    }

    /** 进出站标志: 该字节二进制形式的前两位 ("01" 进站, "10" 出站) */
    public static String checkMaglevInOutFlag(byte[] flag) {
        return ConvertUtil.toBinaryString(flag).substring(0, 2);
    }

    /**
     * 最近一次进站(1)或出站(2)的车站名 按站点表查找; 同时记下车站编号供埋点使用
     */
    public static String getStationName(int type) {
        int from = type == 1 ? 29 : 37;
        gatesId2 = ConvertUtil.toHexString(Arrays.copyOfRange(QR_DATA, from, from + 2));
        stationName = "";
        String json = stationJson == null || stationJson.isEmpty() ? Data8018.json : stationJson;
        List<Map> list = JSON.parseArray(json, Map.class);
        if (list != null) {
            for (Map map : list) {
                if (gatesId2.equalsIgnoreCase(String.valueOf(map.get("stationMark")).trim())) {
                    stationName = String.valueOf(map.get("stationNameCn"));
                    break;
                }
            }
        }
        return stationName;
    }
    /**
     * The code in its 84-byte form, split into 21 fields: the account area (5), the application
     * area 25-58 (12), its rest 59-67, then validity, factor and the app auth code (index 20).
     */
    public static List<String> spilitQrCode() {
        String hex = getCurrentQrCode();
        String compact = hex.length() < 256 ? hex : hex.substring(0, 136) + hex.substring(224, 256);
        return split(compact, new int[]{2, 12, 20, 8, 8, 4, 2, 2, 8, 8, 8, 8, 4, 8, 4, 8, 4, 18, 8, 16, 8});
    }

    /** Cuts hex into consecutive fields of the given widths; fields past its end are "". */
    static List<String> split(String hex, int[] widths) {
        List<String> fields = new java.util.ArrayList<>();
        int at = 0;
        for (int w : widths) {
            fields.add(at + w <= hex.length() ? hex.substring(at, at + w) : "");
            at += w;
        }
        return fields;
    }
}
