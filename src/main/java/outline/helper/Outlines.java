package outline.helper;

import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.BuriedPointUtil;

/**
 * Small helpers of the Wuxi ticket presenter: its merchant number, the failed-code record and the
 * SDK auth log line.
 */
public final class Outlines {

    private Outlines() {
    }

    /** The city's merchant number followed by the suffix. */
    public static String appendCityCode(CityCode cityCode, StringBuilder builder, String suffix) {
        return builder.append(cityCode).append(suffix).toString();
    }

    /** Records a ride code request of the city with its result and the SDK's code and message. */
    public static void appendInterconnectionQrcode(String code, String message, BuriedPointUtil util, String result, String city) {
        util.InterconnectionQrcode(result, code + message, city);
    }

    /** A builder holding the five texts in order. */
    public static StringBuilder newBuilderFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
