/*
 * When the user confirms the dialog, this looks up the banner at index in the shared list and
 * opens either its mini program or its page, then records the tap three times. The list and the
 * index are captured when the listener is built, so the banner is read from whatever the list
 * holds at tap time.
 */
package app.home;

import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user confirmed leaving the app for a notice banner marked is_popup: its mini program
 * (redirectParam) or else its page (clickUrl) opens, and the tap is counted, as the home
 * banners do.
 */
public final class NoticeBannerSureListener implements MessageDialog.OnSelectListener {
    public final HomeFragmentNew fragment;
    public final ArrayList banners;
    /**
     * This must still be a valid position in banners when sure is tapped, or get throws.
     */
    public final int index;

    public NoticeBannerSureListener(HomeFragmentNew fragment, ArrayList banners, int index) {
        this.fragment = fragment;
        this.banners = banners;
        this.index = index;
    }

    @Override
    public void OnSureClick() {
        BannerAd bannerAd = (BannerAd) banners.get(index);
        // redirectParam is checked first, so a banner that has both targets opens the mini
        // program.
        if (!TextUtils.isEmpty(bannerAd.redirectParam)) {
            // The JSON is read for its userName and path keys; a missing key yields null for that
            // argument.
            Map map = JsonUtil.jsonToObject(bannerAd.redirectParam, Map.class);
            WechatMiniUtil.callWxMiNiProgram(fragment.mActivity, (String) map.get("userName"), (String) map.get("path"));
        } else if (!TextUtils.isEmpty(bannerAd.clickUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, bannerAd.title, bannerAd.clickUrl);
        } else {
            // With neither target the method returns here, so none of the statistics calls below
            // run.
            return;
        }
        MobUtil.onHomeNoticeEvent(fragment.mActivity, bannerAd.title);
        JiCeUtil.getInstance().clickStatistics(fragment.mActivity, bannerAd);
        fragment.homeNewPresenter.adClickMonitor(bannerAd.buryingPointModel);
    }
}
