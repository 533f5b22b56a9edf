/*
 * On confirmation, reads the banner at the stored position and opens at most one target, in
 * priority order: a mini program described by the redirectParam JSON, an H5 page from clickUrl, or
 * inline HTML from tinyContent. Only the first two paths go on to record the three statistics: the
 * top-banner event, the click statistics and the presenter's ad monitor.
 */
package app.ticket.fragment;

import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.List;
import java.util.Map;

/**
 * The user confirmed leaving the app for a ticket-screen banner marked is_popup: its mini program
 * (redirectParam), else its page (clickUrl), else its inline HTML opens, as an unmarked banner's tap
 * does, with the same statistics.
 */
public final class BannerPopupSureListener implements MessageDialog.OnSelectListener {
    public final TicketFragmentNew fragment;
    public final List<BannerAd> banners;
    public final int position;

    public BannerPopupSureListener(TicketFragmentNew fragment, List<BannerAd> banners, int position) {
        this.fragment = fragment;
        this.banners = banners;
        this.position = position;
    }

    @Override
    public void OnSureClick() {
        // The banner is looked up when the dialog is confirmed, not when the listener is built, so
        // the list must still hold an entry at this position.
        BannerAd banner = banners.get(position);
        if (!TextUtils.isEmpty(banner.redirectParam)) {
            // redirectParam is parsed as a JSON object whose userName and path entries are cast to
            // String, so each must be a string or absent.
            Map map = JsonUtil.jsonToObject(banner.redirectParam, Map.class);
            WechatMiniUtil.callWxMiNiProgram(fragment.mActivity, (String) map.get("userName"), (String) map.get("path"));
        } else if (!TextUtils.isEmpty(banner.clickUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, banner.title, banner.clickUrl);
        } else {
            if (!TextUtils.isEmpty(banner.tinyContent)) {
                NavigateManager.startHtmlAct(fragment.mActivity, new HtmlBean(banner.tinyTitle, banner.tinyContent));
            }
            // Returning here skips the statistics below, whether or not inline HTML was opened.
            return;
        }
        MobUtil.onQrTopBannerEvent(fragment.mActivity, banner.title);
        JiCeUtil.getInstance().clickStatistics(fragment.mActivity, banner);
        fragment.mPresenter.adClickMonitor(banner.buryingPointModel);
    }
}
