/*
 * Opens an ad's click URL in an H5 page when a view is clicked. It uses the activity of the ticket
 * fragment it was built with, and the fragment and ad are fixed at construction.
 */
package app.ticket.fragment;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;

public final class BannerClickListener2 implements View.OnClickListener {
    public final TicketFragmentNew fragment;
    public final BannerAd ad;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        BannerAd ad = this.ad;
        // The URL is read at click time, so a change to the ad's clickUrl after construction is
        // picked up.
        NavigateManager.startH5PageAct(fragment.mActivity, "", ad.clickUrl);
    }

    public BannerClickListener2(TicketFragmentNew fragment, BannerAd ad) {
        super();

        this.fragment = fragment;
        this.ad = ad;
    }
}
