// Stand-in for the helper class common.util.MetroStrings, which no given file holds: builds
// prefix + city code in the given builder and tells whether that is the merchant id.
package common.util;

public class MetroStrings {
    public static boolean isCityCodeEqual(String cityCode, StringBuilder sb, String prefix, String merchantId) {
        sb.append(prefix).append(cityCode);
        return merchantId != null && merchantId.equals(sb.toString());
    }
}
