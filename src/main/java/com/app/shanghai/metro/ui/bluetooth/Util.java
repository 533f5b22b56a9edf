package com.app.shanghai.metro.ui.bluetooth;

import com.app.shanghai.metro.utils.MetroQrUtils;

/**
 * Hex helpers of the gate screens (the same conversions as MetroQrUtils).
 */
public class Util {
    public static String bytesToHexString(byte[] bytes) {
        return MetroQrUtils.bytesToHexString(bytes);
    }

    public static byte[] hexStringToBytes(String hex) {
        return MetroQrUtils.hexStringToByte(hex);
    }
}
