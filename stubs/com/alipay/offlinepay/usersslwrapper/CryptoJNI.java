// Stands in for Alipay offline pay's native com.alipay.offlinepay.usersslwrapper.CryptoJNI: the native library
// is not available, so SM2 signing answers null (no signature).
package com.alipay.offlinepay.usersslwrapper;

public class CryptoJNI {
    public static String sm2Sign(String hexData, String hexPrivateKey, int signMode) {
        return null;
    }
}
