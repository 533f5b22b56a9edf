/*
 * Handles taps on the home tab's middle advert list. onItemClick skips empty items and the spacer,
 * and shows a leave-the-app confirmation for popup adverts. open then picks one target in a fixed
 * order: mini program, H5 page, then rich text. Click statistics and the presenter's click monitor
 * are recorded only for the first two targets.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

/**
 * A tap on one of the home tab's middle adverts: a popup advert asks first (leaving the app);
 * then its mini program (redirectParam), its page (clickUrl) or its rich text (tinyContent)
 * opens. The leading spacer (type 1) does nothing.
 */
public final class HomeAdvertClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeFragmentNew fragment;

    public HomeAdvertClickListener(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final BannerAd ad = (BannerAd) adapter.getItem(position);
        // A null item and the type 1 spacer both end the tap with nothing opened.
        if (ad == null || ad.type == 1) {
            return;
        }
        // Only the exact string "1" asks first; any other value opens at once.
        if (StringUtils.equals("1", ad.is_popup)) {
            // open runs only from the dialog's sure callback, so the advert opens only after the
            // user confirms.
            new MessageDialog(fragment.mActivity, fragment.getString(R.string.notice),
                    fragment.getString(R.string.home_leave_app), true, () -> open(ad))
                    .showDialog().setCancelValue(fragment.getString(R.string.home_cancel))
                    .setSureValue(fragment.getString(R.string.home_confirm));
        } else {
            open(ad);
        }
    }

    private void open(BannerAd ad) {
        // Order matters: an advert with both redirectParam and clickUrl opens only the mini
        // program.
        if (!TextUtils.isEmpty(ad.redirectParam)) {
            // redirectParam is parsed as a JSON object whose "userName" and "path" entries, read
            // as Strings, name the mini program and its page.
            Map map = JsonUtil.jsonToObject(ad.redirectParam, Map.class);
            WechatMiniUtil.callWxMiNiProgram(fragment.mActivity, (String) map.get("userName"), (String) map.get("path"));
        } else if (!TextUtils.isEmpty(ad.clickUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, ad.title, ad.clickUrl);
        } else if (!TextUtils.isEmpty(ad.tinyContent)) {
            NavigateManager.startHtmlAct(fragment.mActivity, new HtmlBean(ad.tinyTitle, ad.tinyContent));
            // Returns before the counting below, so rich-text opens are not recorded.
            return;
        } else {
            // With no target at all, nothing opens and nothing is counted.
            return;
        }
        JiCeUtil.getInstance().clickStatistics(fragment.mActivity, ad);
        // Reached only after a mini program or H5 open; the advert's buryingPointModel goes to the
        // presenter's click monitor.
        fragment.homeNewPresenter.adClickMonitor(ad.buryingPointModel);
    }
}
