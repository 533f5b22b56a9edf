package draneria.d;

import android.util.Base64;

/**
 * Base64 of the Tianjin SDK, with android.util.Base64's flags (2 = NO_WRAP).
 */
public class Base64Codec {

    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }

    public static byte[] encode(byte[] bytes, int flags) {
        return Base64.encode(bytes, flags);
    }
}
