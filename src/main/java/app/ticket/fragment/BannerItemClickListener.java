/*
 * Handles taps on the ticket page's banner carousel by picking one action from the tapped
 * BannerAd's fields in priority order: a popup flag of "1" shows a confirm dialog; otherwise a
 * non-empty redirectParam launches a WeChat mini program; otherwise a non-empty clickUrl opens an
 * H5 page; otherwise non-empty tinyContent opens an HTML page. Only the mini-program and H5
 * branches log the click and report the banner's tracking model to the presenter.
 */
package app.ticket.fragment;

import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;
import java.util.Map;

/**
 * TicketFragmentNew 轮播图片的ItemClickListener.
 */
public final class BannerItemClickListener implements OnItemClickListener {
	public final TicketFragmentNew fragment;
	public final List<BannerAd> banners;

	/**
	 * The list is kept by reference, so positions must match the list the carousel is showing.
	 */
	public BannerItemClickListener(TicketFragmentNew fragment, List<BannerAd> banners) {
		this.fragment = fragment;
		this.banners = banners;
	}

	@Override
	public void onItemClick(int position) {
		// position indexes banners directly and must be within its size; is_popup is compared as a
		// string, so "1" shows the dialog and any other value falls through to the next checks.
		if (StringUtils.equals("1", banners.get(position).is_popup)) {
			// Popup banners only show the confirm dialog, and BannerPopupSureListener receives the
			// same banners and position. This branch records no statistics.
			new MessageDialog(fragment.mActivity, fragment.getString(R.string.notice),
					"\u5373\u5c06\u79bb\u5f00Metro\u5927\u90fd\u4f1a\uff0c\u6253\u5f00\u5176\u4ed6\u5e94\u7528", true,
					new BannerPopupSureListener(fragment, banners, position)).showDialog().setCancelValue("\u53d6\u6d88")
					.setSureValue("\u786e\u8ba4");
		} else if (!TextUtils.isEmpty(banners.get(position).redirectParam)) {
			// redirectParam is parsed as a JSON object, and its userName and path entries are cast
			// to String for the launcher, e.g. {"userName":"a","path":"b"} passes "a" and "b".
			Map map = JsonUtil.jsonToObject(banners.get(position).redirectParam, Map.class);
			WechatMiniUtil.callWxMiNiProgram(fragment.mActivity, (String) map.get("userName"), (String) map.get("path"));
			// Statistics run after the launch call, in the same order as the H5 branch: event,
			// then click statistics, then the presenter's ad monitor.
			MobUtil.onQrTopBannerEvent(fragment.mActivity, banners.get(position).title);
			JiCeUtil.getInstance().clickStatistics(fragment.mActivity, banners.get(position));
			if (banners.get(position) != null) {
				fragment.mPresenter.adClickMonitor(banners.get(position).buryingPointModel);
			}
		} else if (!TextUtils.isEmpty(banners.get(position).clickUrl)) {
			// Here the banner title becomes the H5 page title, whereas the single-banner listener
			// passes an empty one.
			NavigateManager.startH5PageAct(fragment.mActivity, banners.get(position).title, banners.get(position).clickUrl);
			MobUtil.onQrTopBannerEvent(fragment.mActivity, banners.get(position).title);
			JiCeUtil.getInstance().clickStatistics(fragment.mActivity, banners.get(position));
			if (banners.get(position) != null) {
				fragment.mPresenter.adClickMonitor(banners.get(position).buryingPointModel);
			}
		} else if (!TextUtils.isEmpty(banners.get(position).tinyContent)) {
			// tinyTitle and tinyContent are wrapped in an HtmlBean for the HTML screen; a banner
			// with none of the four fields set reaches no branch, and the tap does nothing.
			HtmlBean bean = new HtmlBean(banners.get(position).tinyTitle, banners.get(position).tinyContent);
			NavigateManager.startHtmlAct(fragment.mActivity, bean);
		}
	}
}
