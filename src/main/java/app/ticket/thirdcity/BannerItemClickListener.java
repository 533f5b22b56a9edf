package app.ticket.thirdcity;

import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.output.BannerAd;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * A tap on a page of a ticket screen's banner: the tapped advert's click page opens as an H5 page.
 */
public final class BannerItemClickListener implements OnItemClickListener {
    public final BaseFragment fragment;
    public final List<BannerAd> banners;

    public BannerItemClickListener(BaseFragment fragment, List<BannerAd> banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onItemClick(int position) {
        BannerAd ad = banners.get(position);
        if (!TextUtils.isEmpty(ad.clickUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, ad.title, ad.clickUrl);
        }
    }
}
