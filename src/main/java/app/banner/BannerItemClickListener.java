/*
 * Handles a tap on a banner page by opening that advert's clickUrl as an H5 page, with an empty
 * title when the advert has none.
 */
package app.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.BannerAd;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/** A banner page tapped: its clickUrl opens as an H5 page (nothing when it has none). */
public final class BannerItemClickListener implements OnItemClickListener {

    private final Activity activity;
    /**
     * Must be the list the banner displays, since onItemClick indexes it by the tapped position.
     */
    private final List<BannerAd> banners;

    public BannerItemClickListener(Activity activity, List<BannerAd> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void onItemClick(int position) {
        // A position outside the list throws here, so the list and the banner must stay in step.
        BannerAd banner = banners.get(position);
        if (!TextUtils.isEmpty(banner.clickUrl)) {
            // Example: title null, clickUrl set → the page opens with title "".
            NavigateManager.startH5PageAct(activity, banner.title == null ? "" : banner.title, banner.clickUrl);
        }
    }
}
