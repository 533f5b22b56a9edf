package com.quavevo.xmbrtlib.helpers;

import com.quavevo.xmbrtlib.bean.CodeInfoBean;
import com.quavevo.xmbrtlib.bean.TransactionBean;

import java.security.GeneralSecurityException;

/**
 * The gate protocol. Replies are framed as a two-byte big-endian length (of what follows), a
 * command byte, then the body. A transaction packet (0x21), after its length header, is:
 * <pre>
 *  0 flag 0x21 | 1 sequence | 2 type (6A entry, 6B exit, 6C BOM) | 3-6 current site
 *  7-14 card number | 15-18 time (Unix s) | 19 trade flag | 20-23 entry site | 24-27 entry time
 *  28-31 exit site | 32-35 exit time | 36-37 amount | 38-41 month sum | 42-43 month count
 *  44-47 MAC | 48-49 card count | 50-53 RFU
 * </pre>
 */
public class PacketCodec {
    public static final String BUSINESS_CODE = "6102221";
    public static final int TRANSACTION_LENGTH = 54;

    /** reply 0x22 to a transaction: the echoed sequence and the phone's time */
    public static byte[] buildTimeResponse(int serverTime, byte sequence) {
        return new byte[]{0x00, 0x06, 0x22, sequence,
                (byte) (serverTime >>> 24), (byte) (serverTime >>> 16), (byte) (serverTime >>> 8), (byte) serverTime};
    }

    /**
     * Reply 0x24 to the gate's challenge (0x23): the rider's token and the check value of token
     * and factor under the code key. Null when no key factor is stored or it cannot be used.
     */
    public static byte[] buildEncryptedResponse() {
        CodeInfoBean info = CodeInfoStore.getCodeInfo();
        if (info == null || info.getToken() == null || info.getFactor() == null) {
            return null;
        }
        try {
            byte[] token = HexUtils.hexToBytes(info.getToken());
            byte[] mac = HexUtils.hexToBytes(CipherUtils.encrypt(info.getToken() + info.getFactor(), info.getConProKey()));
            byte[] frame = new byte[3 + token.length + mac.length];
            int length = 1 + token.length + mac.length;
            frame[0] = (byte) (length >>> 8);
            frame[1] = (byte) length;
            frame[2] = 0x24;
            System.arraycopy(token, 0, frame, 3, token.length);
            System.arraycopy(mac, 0, frame, 3 + token.length, mac.length);
            return frame;
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** fills bean from a transaction packet (hex fields, as the code and the database keep them) */
    public static TransactionBean parseTransaction(TransactionBean bean, byte[] data) {
        bean.setStrTransType(HexUtils.bytesToHex(data, 2, 3));
        bean.setStrCurSite(HexUtils.bytesToHex(data, 3, 7));
        bean.setStrAgmNum(HexUtils.bytesToHex(data, 7, 15));
        bean.setStrTransTime(HexUtils.bytesToHex(data, 15, 19));
        bean.setStrTransFlag(HexUtils.bytesToHex(data, 19, 20));
        bean.setStrEntSite(HexUtils.bytesToHex(data, 20, 24));
        bean.setStrEntTime(HexUtils.bytesToHex(data, 24, 28));
        bean.setStrExtSite(HexUtils.bytesToHex(data, 28, 32));
        bean.setStrExtTime(HexUtils.bytesToHex(data, 32, 36));
        bean.setStrTransMoney(HexUtils.bytesToHex(data, 36, 38));
        bean.setStrThisSum(HexUtils.bytesToHex(data, 38, 42));
        bean.setStrThisCount(HexUtils.bytesToHex(data, 42, 44));
        bean.setStrMac(HexUtils.bytesToHex(data, 44, 48));
        bean.setStrCardCnt(HexUtils.bytesToHex(data, 48, 50));
        bean.setStrRfu(HexUtils.bytesToHex(data, 50, 54));
        bean.setBusinessCode(BUSINESS_CODE);
        return bean;
    }
}
