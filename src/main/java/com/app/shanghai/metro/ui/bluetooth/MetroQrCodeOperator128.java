package com.app.shanghai.metro.ui.bluetooth;

import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.MacUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The 128-byte ride code as the gate test screens see it: the same code and state as
 * MetroQrCodeOperator, split into its 33 fields (account, application, extension and security
 * areas), with the two MACs the test screens compute.
 */
public class MetroQrCodeOperator128 extends MetroQrCodeOperator {
    /** Field widths in hex characters, in order; they add up to 256 (128 bytes). */
    static final int[] FIELDS = {2, 12, 20, 8, 8,
            4, 2, 2, 8, 8, 8, 8, 4, 8, 4, 8, 4, 2, 4, 8, 2, 2,
            2, 8, 8, 8, 2, 4, 48, 8,
            8, 16, 8};

    public static List<String> spilitQrCode() {
        return split(getCurrentQrCode(), FIELDS);
    }

    /** 应用区认证码: MAC of bytes 0-123 under the process key. */
    public static String calcAppAuthCode(String dataHex) {
        byte[] bytes = ConvertUtil.hexToBytes(dataHex.toUpperCase());
        return ConvertUtil.toHexString(MacUtil.computeMac(ConvertUtil.hexToBytes(getProcessPrivateKey().toUpperCase()),
                new byte[8], Arrays.copyOfRange(bytes, 0, 124)));
    }

    /** 扩展数据MAC: MAC of the extension area (bytes 68-107) under the given key. */
    public static String calcDataMac(String keyHex, String dataHex) {
        byte[] bytes = ConvertUtil.hexToBytes(dataHex.toUpperCase());
        return ConvertUtil.toHexString(MacUtil.computeMac(ConvertUtil.hexToBytes(keyHex.toUpperCase()),
                new byte[8], Arrays.copyOfRange(bytes, 68, 108)));
    }
}
