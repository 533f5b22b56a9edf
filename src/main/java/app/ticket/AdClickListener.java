package app.ticket;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.output.BannerAd;

/**
 * A tap on a ticket screen's advert background: its click page opens as an H5 page.
 */
public final class AdClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final BannerAd ad;

    public AdClickListener(BaseFragment fragment, BannerAd ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        NavigateManager.startH5PageAct(fragment.mActivity, ad.title, ad.clickUrl);
    }
}
