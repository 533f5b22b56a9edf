/*
 * Click handler for a single banner image: it opens the banner's clickUrl in an H5 page with an
 * empty title, then records a click event under the banner's title.
 */
package app.ticket.fragment;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.utils.MobUtil;

/**
 * TicketFragmentNew 单轮播广告图片的onClickListener.
 */
public final class BannerClickListener implements View.OnClickListener {
	public final TicketFragmentNew fragment;
	public final BannerAd banner;

	public BannerClickListener(final TicketFragmentNew fragment, final BannerAd banner) {
		this.fragment = fragment;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		// Unlike the carousel listener, no popup or redirect field is checked, so clickUrl is
		// opened as is.
		NavigateManager.startH5PageAct(fragment.mActivity, "", banner.clickUrl);
		MobUtil.onQrTopEvent(fragment.mActivity, banner.title);
	}
}
