package abc.banner;

import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.mine.wallet.detail.ShanghaiBillFragment;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * A tap on a page of the wallet bill list's banner: the tapped advert's click page opens as an H5 page (nothing when
 * it has none).
 */
public final class BillBannerClickListener implements OnItemClickListener {
    private final ShanghaiBillFragment fragment;
    private final List<BannerAd> banners;

    public BillBannerClickListener(ShanghaiBillFragment fragment, List<BannerAd> banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onItemClick(int position) {
        BannerAd ad = banners.get(position);
        if (!TextUtils.isEmpty(ad.clickUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, ad.title == null ? "" : ad.title, ad.clickUrl);
        }
    }
}
