package abc.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Helpers of the Chongqing open screen: its merchant number, its pay rows, the Alipay check.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    /** The city's merchant number followed by the suffix. */
    public static String appendCityCode(CityCode cityCode, StringBuilder builder, String suffix) {
        return builder.append(cityCode).append(suffix).toString();
    }

    /** Sets a row's image and shows or hides one of its views. */
    public static void setHolderImageAndVisibility(BaseViewHolder helper, int imageId, int drawableId, int viewId, int visibility) {
        helper.setImageResource(imageId, drawableId);
        helper.getView(viewId).setVisibility(visibility);
    }

    /** Points the intent at the uri and lists the activities that would handle it. */
    public static List<ResolveInfo> queryActivitiesForUri(String uri, Intent intent, PackageManager manager, Intent query, int flags) {
        intent.setData(Uri.parse(uri));
        return manager.queryIntentActivities(query, flags);
    }
}
