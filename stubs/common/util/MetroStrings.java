// Stand-in for the helper class common.util.MetroStrings, which no given file holds: builds
// prefix + city code in the given builder and tells whether that is the merchant id.
package common.util;

import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;

public class MetroStrings {
    public static boolean isCityCodeEqual(CityCode cityCode, StringBuilder sb, String prefix, String merchantId) {
        sb.append(prefix).append(cityCode.getCityCode());
        return merchantId != null && merchantId.equals(sb.toString());
    }
}
