package abc.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;

import java.util.List;

/**
 * Merchant numbers of the cities and the Alipay check of the pay settings.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The city's merchant number followed by the suffix. */
    public static String appendCityCode(CityCode cityCode, StringBuilder builder, String suffix) {
        return builder.append(cityCode).append(suffix).toString();
    }

    /** Whether the city's merchant number (with the suffix) is the given one. */
    public static boolean isCityCodeEqual(CityCode cityCode, StringBuilder builder, String suffix, String mchNo) {
        return appendCityCode(cityCode, builder, suffix).equals(mchNo);
    }

    /** Points the intent at the uri and lists the activities that would handle it. */
    public static List<ResolveInfo> queryViewActivities(String uri, Intent intent, PackageManager manager, Intent query, int flags) {
        intent.setData(Uri.parse(uri));
        return manager.queryIntentActivities(query, flags);
    }
}
