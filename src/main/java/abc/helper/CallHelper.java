package abc.helper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Helpers of the Guangzhou open screen: its merchant number, its pay rows, request maps, the Alipay check.
 */
public final class CallHelper {

    private CallHelper() {
    }

    /** The city's merchant number followed by the suffix. */
    public static String buildString(CityCode cityCode, StringBuilder builder, String suffix) {
        return builder.append(cityCode).append(suffix).toString();
    }

    /** Sets a row's image and shows or hides one of its views. */
    public static void setImageAndVisibility(BaseViewHolder helper, int imageId, int drawableId, int viewId, int visibility) {
        helper.setImageResource(imageId, drawableId);
        helper.getView(viewId).setVisibility(visibility);
    }

    /** Points the intent at the uri and lists the activities that would handle it. */
    public static List<ResolveInfo> queryUriActivities(String uri, Intent intent, PackageManager manager, Intent query, int flags) {
        intent.setData(Uri.parse(uri));
        return manager.queryIntentActivities(query, flags);
    }

    /** A map of one key and value. */
    public static HashMap<String, String> newMapOfPair(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
