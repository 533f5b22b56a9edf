package com.zenvono.library.util;

/**
 * Short-named hex helper used by the tracking log strings.
 */
public class j {
    /** upper-case hex of every byte, two digits each */
    public static String c(byte[] bytes) {
        return ConvertUtil.toHexString(bytes);
    }
}
