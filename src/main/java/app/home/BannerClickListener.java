/*
 * Handles a tap on a home banner by picking one action from the tapped BannerAd's fields. The
 * fields are checked in a fixed order: popup flag, native click type, click URL, then inline tiny
 * content. Only the first matching case runs, because each earlier branch returns.
 */
package app.home;

import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

public final class BannerClickListener implements OnItemClickListener {
    /**
     * Elements are cast to BannerAd on each access, and the index given to onItemClick must lie
     * within this list's bounds.
     */
    public final ArrayList banners;
    public final HomeFragmentNew fragment;

    public BannerClickListener(HomeFragmentNew fragment, ArrayList banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public final void onItemClick(int index) {
        HomeFragmentNew fragment = this.fragment;
        ArrayList banners = this.banners;
        Objects.requireNonNull(fragment);
        // A popup value of exactly "1" only shows a notice dialog. Any further action is left to
        // NoticeBannerSureListener, which gets the same fragment, list and index.
        if (StringUtils.equals("1", ((BannerAd)banners.get(index)).is_popup)) {
            (new MessageDialog(fragment.mActivity, fragment.getString(R.string.notice), "\u5373\u5c06\u79bb\u5f00ExampleApp\uff0c\u6253\u5f00\u5176\u4ed6\u5e94\u7528", true, new NoticeBannerSureListener(fragment, banners, index))).showDialog().setCancelValue("\u53d6\u6d88").setSureValue("\u786e\u8ba4");
            return;
        }
        if (StringUtils.equals(((BannerAd)banners.get(index)).clickType, "native")) {
            // For the "native" click type, clickUrl is passed as a shortcut entrance target, not
            // opened as a web page.
            NavigateManager.startShortcutEntranceAct(fragment.mActivity, ((BannerAd)banners.get(index)).clickUrl);
            MobUtil.onHomeNoticeEvent(fragment.mActivity, ((BannerAd)banners.get(index)).title);
            return;
        }
        if (!TextUtils.isEmpty(((BannerAd)banners.get(index)).clickUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, ((BannerAd)banners.get(index)).title, ((BannerAd)banners.get(index)).clickUrl);
            MobUtil.onHomeNoticeEvent(fragment.mActivity, ((BannerAd)banners.get(index)).title);
            // Of all the branches, only the URL branch also reports click statistics through
            // JiCeUtil.
            JiCeUtil.getInstance().clickStatistics(fragment.mActivity, (BannerAd)banners.get(index));
            return;
        }
        // If tinyContent is empty as well, the tap does nothing.
        if (!TextUtils.isEmpty(((BannerAd)banners.get(index)).tinyContent)) {
            HtmlBean bean = new HtmlBean(((BannerAd)banners.get(index)).tinyTitle, ((BannerAd)banners.get(index)).tinyContent);
            NavigateManager.startHtmlAct(fragment.mActivity, bean);
        }
    }
}
