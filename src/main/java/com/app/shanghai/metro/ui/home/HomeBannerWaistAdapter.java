/*
 * Shows one banner image per BannerAd in a ViewPager for the home page's waist slot, using a much
 * flatter image than HomeBannerAdapter. instantiateItem inflates and sizes a page, adds it to the
 * container and returns the view as its own key; isViewFromObject matches keys by identity, and
 * destroyItem removes them. A tap opens a mini program from redirectParam or an H5 page from
 * clickUrl, sometimes after a confirmation dialog. Clicks are reported through MobUtil's
 * bottom-banner event, JiCeUtil and the presenter.
 */
package com.app.shanghai.metro.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.List;
import java.util.Map;

public class HomeBannerWaistAdapter extends PagerAdapter {

    /**
     * Kept by reference; getCount calls size on it, so it must be non-null, and edits to it need
     * notifyDataSetChanged to reach the pager.
     */
    private List<BannerAd> bannerList;
    private Context context;
    /**
     * Can be null; only the adClickMonitor call then depends on it.
     */
    private HomeNewPresenter homeNewPresenter;

    public HomeBannerWaistAdapter(Context context, List<BannerAd> bannerList, HomeNewPresenter homeNewPresenter) {
        this.context = context;
        this.bannerList = bannerList;
        this.homeNewPresenter = homeNewPresenter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    /**
     * Gives null for a null list or an out-of-range position, since the exception from get is
     * caught and dropped.
     */
    public BannerAd getItem(int position) {
        try {
            if (bannerList != null){
                return bannerList.get(position);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_home_waist_banner, null);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);

        // Read before sizing so the click callbacks can capture it as a final local.
        final BannerAd bannerAd = bannerList.get(position);

        // The width is the screen width minus 30dp of margin.
        int w = ScreenUtils.getScreenWidth(context) - DimenUtils.dp2px(context, 30);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        // A 6.09:1 strip, truncated. With a 1080px screen and 30dp = 90px, w = 990 and newImgH =
        // (int) 162.56 = 162.
        int newImgH = (int) (w / 6.09);
        param.height = newImgH;
        ivBanner.setLayoutParams(param);

        // Adds 10dp below the image, so at that density the page is 162 + 30 = 192px.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newImgH + DimenUtils.dp2px(context, 10)));

        // Uses plain display, with no corner rounding.
        ImageLoaderUtils.display(context, ivBanner, bannerAd.imageUrl);
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                弹窗提示
                if (StringUtils.equals("1", bannerAd.is_popup)) {
                    new MessageDialog(context, context.getResources().getString(R.string.notice), "即将离开Metro大都会，打开其他应用", true, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            // redirectParam takes priority over clickUrl; with both empty nothing
                            // happens.
                            if (!TextUtils.isEmpty(bannerAd.redirectParam)) {
                                // Expects a JSON object whose "userName" and "path" values are
                                // cast to String for WechatMiniUtil.callWxMiNiProgram.
                                Map map = JsonUtil.jsonToObject(bannerAd.redirectParam, Map.class);
                                WechatMiniUtil.callWxMiNiProgram(context, (String)map.get("userName"), (String)map.get("path"));
                                // Reports a bottom event here, where the top banner reports a top
                                // event.
                                MobUtil.onHomeBottomEvent(context, bannerAd.title);
                                JiCeUtil.getInstance().clickStatistics(context, bannerAd);
                                if (homeNewPresenter != null){
                                    homeNewPresenter.adClickMonitor(bannerAd.buryingPointModel);
                                }
                            } else if (!TextUtils.isEmpty(bannerAd.clickUrl)) {
                                NavigateManager.startH5PageAct(context, "", bannerAd.clickUrl);
                                MobUtil.onHomeBottomEvent(context, bannerAd.title);
                                JiCeUtil.getInstance().clickStatistics(context, bannerAd);
                                if (homeNewPresenter != null){
                                    homeNewPresenter.adClickMonitor(bannerAd.buryingPointModel);
                                }
                            }
                        }
                    }).showDialog().setCancelValue("取消").setSureValue("确认");
                } else {//不提示
                    // Mirrors the confirmed path without the dialog, so keep both branches
                    // identical when editing.
                    if (!TextUtils.isEmpty(bannerAd.redirectParam)) {
                        Map map = JsonUtil.jsonToObject(bannerAd.redirectParam, Map.class);
                        WechatMiniUtil.callWxMiNiProgram(context, (String)map.get("userName"), (String)map.get("path"));
                        MobUtil.onHomeBottomEvent(context, bannerAd.title);
                        JiCeUtil.getInstance().clickStatistics(context, bannerAd);
                        if (homeNewPresenter != null){
                            homeNewPresenter.adClickMonitor(bannerAd.buryingPointModel);
                        }
                    } else if (!TextUtils.isEmpty(bannerAd.clickUrl)) {
                        NavigateManager.startH5PageAct(context, "", bannerAd.clickUrl);
                        MobUtil.onHomeBottomEvent(context, bannerAd.title);
                        JiCeUtil.getInstance().clickStatistics(context, bannerAd);
                        if (homeNewPresenter != null){
                            homeNewPresenter.adClickMonitor(bannerAd.buryingPointModel);
                        }
                    }
                }
            }
        });

        // The view must be added to the container before it is returned as the page key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the exact view that instantiateItem returned.
        return view == object;
    }

}
