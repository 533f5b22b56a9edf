/*
 * Shows the exit-success screen after a ride. initData reads the station from the launching intent
 * and sends the presenter requests for score tags, station ads, reward items and action-bar ads.
 * The presenter answers through the show* callbacks, which fill the views. Picture ads go into an
 * auto-turning banner, and the first video ad replaces that banner with a player. Reward items
 * fill a horizontal list whose cells split the screen width evenly. Clicks on banners, the video
 * panel and the action bar go through bannerClick/bannerJump or doAction to H5 pages, HTML pages,
 * mini programs or native shortcuts, reporting analytics on the way.
 */
package com.app.shanghai.metro.ui.ticket.outsuccess;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.TravelScoreReq;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.TMarketModel;
import com.app.shanghai.metro.output.TravelScoreTag;
import com.app.shanghai.metro.ui.ticket.insuccess.InSuccessContract;
import com.app.shanghai.metro.ui.ticket.insuccess.InSuccessPresenter;
import com.app.shanghai.metro.ui.ticket.outsuccess.dialog.EvaluateDialog;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MediaUtils;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.PageChangeListener;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.VideoJzvdStd;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the InSuccessContract view, so it reuses InSuccessPresenter. Nothing appears here
 * until the presenter calls showStationBanner, showOutbannerList, showBackFinishDo or showTabList
 * in reply to the requests made in initData.
 */
public class OutSuccessActivity extends BaseActivity implements InSuccessContract.View {

    @BindView(R.id.recyAward)
    public RecyclerView recyAward;
    @BindView(R.id.tvOutName)
    public TextView tvOutName;
    @BindView(R.id.imgInfo)
    public ConvenientBanner imgInfo;
    @BindView(R.id.ivDot)
    public ImageView ivDot;
    @BindView(R.id.tvGet)
    public TextView tvGet;
    @BindView(R.id.tvHomeTick)
    public TextView tvHomeTick;
    @BindView(R.id.video)
    public VideoJzvdStd videoJzvdStd;

    @BindView(R.id.layAdvDetail)
    public LinearLayout layAdvDetail;


    @Inject
    public InSuccessPresenter inSuccessPresenter;
    @Inject
    public AppBaseInfoUtil appBaseInfoUtil;
    /**
     * Set first from the plain string extra, then overwritten by the bundle's "stName" whenever a
     * bundle is present.
     */
    private String stationName;
    private String stationId;
    private BaseQuickAdapter<TMarketModel, BaseViewHolder> adapter;
    /**
     * Holds the first "back_button" ad from showBackFinishDo. It stays null until the presenter
     * replies, and doAction ignores null.
     */
    private BannerAd backBanner;
    /**
     * Holds the first "complete_button" ad from showBackFinishDo. It stays null until then.
     */
    private BannerAd finishBanner;
    /**
     * Score tags from showTabList, handed to EvaluateDialog. This is still null if the dialog
     * opens before the tags arrive.
     */
    private List<TravelScoreTag> travelScoreTag;

    /**
     * Asks for confirmation only when is_popup is exactly "1", and then jumps only from
     * OnSureClick. Any other value, including null, jumps at once.
     */
    private void bannerClick(final BannerAd bannerAd) {
        if (StringUtils.equals("1", bannerAd.is_popup)) {
            new MessageDialog(mActivity, mActivity.getResources().getString(R.string.notice), "即将离开Metro大都会，打开其他应用", true, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    bannerJump(bannerAd);
                }
            }).showDialog().setCancelValue("取消").setSureValue("确认");
        } else {
            bannerJump(bannerAd);
        }
    }

    /**
     * When redirectParam and schemaRedirectParam are both empty, clickUrl (an H5 page) wins over
     * tinyContent (an HTML page), and with neither set nothing happens. Otherwise redirectParam
     * wins over schemaRedirectParam. Click statistics are sent on the clickUrl and redirectParam
     * paths, and the ad-monitor click URL only on the tinyContent path.
     */
    private void bannerJump(BannerAd model) {
        if (TextUtils.isEmpty(model.redirectParam) && TextUtils.isEmpty(model.schemaRedirectParam)) {
            if (!TextUtils.isEmpty(model.clickUrl)) {
                NavigateManager.startH5PageAct(mActivity, "", model.clickUrl);
                JiCeUtil.getInstance().clickStatistics(mActivity, model);
            } else if (!TextUtils.isEmpty(model.tinyContent)) {
                if (model.buryingPointModel != null) {
                    inSuccessPresenter.adClickMonitor(model.buryingPointModel.getClickUrl());
                }
                NavigateManager.startHtmlAct(this, new HtmlBean(model.tinyTitle, model.tinyContent));
            }
        } else {
            if (!TextUtils.isEmpty(model.redirectParam)) {
                // redirectParam is parsed as a JSON object. Its "userName" and "path" values are
                // passed on as they are, so a missing key passes null.
                Map<String, String> map = JsonUtil.jsonToObject(model.redirectParam, Map.class);
                WechatMiniUtil.callWxMiNiProgram(mActivity, map.get("userName"), map.get("path"));
                JiCeUtil.getInstance().clickStatistics(mActivity, model);
            } else {
                // schemaRedirectParam is read as a URI, and the mini-program name and path come
                // from its userName and path query parameters.
                Uri uri = Uri.parse(model.schemaRedirectParam);
                NavigateManager.startWeChatMiniProgram(OutSuccessActivity.this, uri.getQueryParameter("userName"), uri.getQueryParameter("path"));
            }
        }
    }

    /**
     * Used by the action-bar buttons. A null ad is a no-op. clickType "native" treats clickUrl as
     * a shortcut code. Otherwise clickUrl opens an H5 page, else tinyContent opens an HTML page,
     * else nothing happens.
     */
    public void doAction(BannerAd bannerAd) {
        if (bannerAd == null) {
            return;
        }
        if (StringUtils.equals(bannerAd.clickType, "native")) {
            NavigateManager.startShortcutEntranceAct(this, bannerAd.clickUrl);
        } else {
            if (!TextUtils.isEmpty(bannerAd.clickUrl)) {
                NavigateManager.startH5PageAct(OutSuccessActivity.this, "", bannerAd.clickUrl);
            } else if (!TextUtils.isEmpty(bannerAd.tinyContent)) {
                NavigateManager.startHtmlAct(this, new HtmlBean(bannerAd.tinyTitle, bannerAd.tinyContent));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The player is reset after super.finish, so its progress and state are cleared whenever
        // this screen closes by any path.
        if (videoJzvdStd != null) {
            videoJzvdStd.myResetProgressAndTime();
            videoJzvdStd.reset();
        }
    }

    /**
     * Integer division of the display width. For example, 1080 px split over 3 items gives 360 px
     * each.
     */
    public int getScreenWidth(int size) {
        return getWindowManager().getDefaultDisplay().getWidth() / size;
    }

    /**
     * Order matters: the station name must be known before the title is set and before the
     * requests that send it to the presenter.
     */
    @Override
    public void initData() {
        stationName = NavigateManager.getStringExtra(this);
        Bundle bl = NavigateManager.getBundleExtra(this);
        if (bl != null) {
            stationName = bl.getString("stName");
            stationId = bl.getString("stationId");
            appBaseInfoUtil.setStationId(stationId);
        }
        tvOutName.setText(String.format(getString(R.string.out_success), stationName));
        inSuccessPresenter.getTabList();
        // Derives the line code from the nearest riding record's exit number. "9001" and "9002"
        // both become "CF". Other codes of two or more characters keep their first two characters,
        // so "0312" becomes "03". A one-character code is kept as is.
        String lineName = RidingRecordDao.getNearestOutName(this).getOutNumber();
        if (!TextUtils.isEmpty(lineName)) {
            if (lineName.equals("9001") || lineName.equals("9002")) {
                lineName = "CF";
            } else if (lineName.length() > 1) {
                lineName = lineName.substring(0, 2);
            }
        }
        inSuccessPresenter.stationGettinfoGet(lineName, "out_station", stationName);
        // An empty string is sent as the pay type when there is no user info.
        inSuccessPresenter.outSuccessDo(stationName, lineName, AppUserInfoUitl.getInstance().getUserInfo() != null ? AppUserInfoUitl.getInstance().getUserInfo().metropayType : "");
        inSuccessPresenter.outBannerList(stationName, lineName, AppUserInfoUitl.getInstance().getUserInfo() != null ? AppUserInfoUitl.getInstance().getUserInfo().metropayType : "");
        // The home-ticket entry is made visible only for the "metropay" pay type with active
        // family 1 and a current QR code index other than 98 and 99. In every other case it keeps
        // its layout visibility.
        if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "metropay")
                && 1 == AppUserInfoUitl.getInstance().getActiveFamily()
                && AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 98 && AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 99) {
            tvHomeTick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        MobUtil.onOutSuccessPageEvent(this, "出站曝光");
        // Each reward cell gets its image, description and button text from the TMarketModel. Its
        // width is then set so that all items share one row.
        adapter = new BaseQuickAdapter<TMarketModel, BaseViewHolder>(R.layout.item_out_award, new ArrayList<TMarketModel>()) {
            @Override
            public void convert(BaseViewHolder helper, TMarketModel item) {
                ImageView ivAward = helper.getView(R.id.ivAward);
                ImageLoaderUtils.display(OutSuccessActivity.this.getContext(), ivAward, item.imageUrl);
                helper.setText(R.id.tvAwardDesc, item.textTitle)
                        .setText(R.id.tvReceive, item.btnTitle);
                // The width is the screen width divided by the adapter's item count. With 4 items
                // on a 1080 px screen, each cell is 270 px wide.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getScreenWidth(getItemCount()), ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout layAward = helper.getView(R.id.layAward);
                layAward.setLayoutParams(param);
            }
        };
        // Must come after the adapter is created, because resetSize calls
        // adapter.notifyDataSetChanged.
        resetSize();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TMarketModel model = (TMarketModel) adapter.getData().get(position);
                if (model != null) {
                    MobUtil.onSixAdvert(OutSuccessActivity.this, model.title);
                }
                // For btnType "native", btnUrl "0022" opens the evaluation dialog with the stored
                // tags and commits the result through the presenter. Any other code opens a
                // shortcut entrance. For other types, one specific alipays URL opens the bike
                // screen, any other non-empty btnUrl opens an H5 page, and an empty one does
                // nothing.
                if (StringUtils.equals(model.btnType, "native")) {
                    if (StringUtils.equals(model.btnUrl, "0022")) {
                        EvaluateDialog evaluateDialog = new EvaluateDialog(OutSuccessActivity.this, travelScoreTag);
                        evaluateDialog.setOnCommitListener(new EvaluateDialog.onCommitListener() {
                            @Override
                            public void onCommitListener(TravelScoreReq scoreReq) {
                                inSuccessPresenter.commitEvaluate(scoreReq);
                            }
                        });
                        evaluateDialog.show();
                    } else {
                        NavigateManager.startShortcutEntranceAct(OutSuccessActivity.this, model.btnUrl);
                    }
                } else {
                    if (!TextUtils.isEmpty(model.btnUrl)) {
                        if (StringUtils.equals(model.btnUrl, "alipays://platformapi/startapp?appId=YOUR_APP_ID")) {
                            NavigateManager.startHelloBike(OutSuccessActivity.this);
                        } else {
                            NavigateManager.startH5PageAct(OutSuccessActivity.this, "", model.btnUrl);
                        }
                    }

                }
            }
        });
        // The horizontal layout, together with the per-item width, lays all reward cells across a
        // single row.
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyAward.setLayoutManager(ms);
        recyAward.setAdapter(adapter);

        FloatingViewManager.getInstance().upPosition(this);
    }

    /**
     * Bound to both views through the generated binding. tvTip opens the rules page, and
     * tvHomeTick opens the home-ticket screen.
     */
    @OnClick({R.id.tvHomeTick, R.id.tvTip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTip:
                NavigateManager.startH5PageAct(this, null, "https://rules.example/index.html");
                break;
            case R.id.tvHomeTick:
                NavigateManager.startHomeTickAct(this);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Video and reward cell sizes depend on screen width, so they are recomputed when the
        // orientation changes.
        resetSize();
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onNetChange() {
        super.onNetChange();
        if (videoJzvdStd != null) {
            // Lets the player re-check the mobile-data state whenever the network changes.
            videoJzvdStd.checkIs4G(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startTurning in onResume, so the banner only auto-turns while the screen is
        // in the foreground.
        imgInfo.stopTurning();
        MobclickAgent.onPause(this);
        if (videoJzvdStd != null) {
            videoJzvdStd.pause();
        }
        if (videoJzvdStd != null) {
            // After pausing, the player's restVolince is called as well.
            videoJzvdStd.restVolince();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner advances every 3000 ms while the screen is resumed.
        imgInfo.startTurning(3000);
        MobclickAgent.onResume(this);
    }

    /**
     * Sizes the player to the full screen width with height width / 1.77, so 1080 px wide gives a
     * height of 610. It then refreshes the reward list so each cell recalculates its share of the
     * width.
     */
    public void resetSize() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoJzvdStd.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(this);
        params.width = width;
        params.height = (int) (width / 1.77);
        videoJzvdStd.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.riding));
        // Default left button, used until a titled back ad arrives. It finishes first and then
        // runs doAction(backBanner), which does nothing while the ad is still null.
        setActivityLeft(getString(R.string.go_to_ride), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                doAction(backBanner);
                if (backBanner != null) {
                    MobUtil.onOutBack(OutSuccessActivity.this, backBanner.title);
                    JiCeUtil.getInstance().clickStatistics(OutSuccessActivity.this, backBanner);
                }
            }
        });
        // Default right button. It opens the main screen and then runs the finish ad's action, if
        // one has arrived.
        setActivityRight(getString(R.string.finish), v -> {
            NavigateManager.startMainAct(this);
            doAction(finishBanner);
            if (finishBanner != null) {
                MobUtil.onOutFinish(OutSuccessActivity.this, finishBanner.title);
                JiCeUtil.getInstance().clickStatistics(OutSuccessActivity.this, finishBanner);
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so the presenter's callbacks
        // have a view to call.
        inSuccessPresenter.attachView(this);
        return inSuccessPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_out_success;
    }

    @Override
    public void showArriveTime(List<StationRunTimeModelList> data) {

    }

    /**
     * Expects a non-null list. Only the first ad of each showType is kept, because the fields are
     * set only while null. A titled ad replaces the default button, and the new handler runs the
     * ad action and analytics before finish(). The replaced right button no longer opens the main
     * screen.
     */
    @Override
    public void showBackFinishDo(ArrayList<BannerAd> list) {
        for (final BannerAd bean : list) {
            if (StringUtils.equals(bean.showType, "back_button")) {
                if (backBanner == null) {
                    backBanner = bean;
                }
                if (backBanner != null && !TextUtils.isEmpty(backBanner.title)) {
                    setActivityLeft(backBanner.title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAction(backBanner);
                            if (backBanner != null) {
                                MobUtil.onOutBack(OutSuccessActivity.this, backBanner.title);
                                JiCeUtil.getInstance().clickStatistics(OutSuccessActivity.this, backBanner);
                            }
                            finish();
                        }
                    });
                }
            }
            if (StringUtils.equals(bean.showType, "complete_button")) {
                if (finishBanner == null) {
                    finishBanner = bean;
                }
                if (finishBanner != null && !TextUtils.isEmpty(finishBanner.title)) {
                    setActivityRight(finishBanner.title, v -> {
                        doAction(finishBanner);
                        if (finishBanner != null) {
                            MobUtil.onOutFinish(OutSuccessActivity.this, finishBanner.title);
                            JiCeUtil.getInstance().clickStatistics(OutSuccessActivity.this, finishBanner);
                        }
                        finish();
                    });
                }
            }
        }
    }

    @Override
    public void showOutbannerList(List<TMarketModel> marketModels) {
        // A null or empty list leaves the reward dot, label and list as they were.
        if (marketModels != null && marketModels.size() > 0) {
            ivDot.setVisibility(View.VISIBLE);
            tvGet.setVisibility(View.VISIBLE);
            recyAward.setVisibility(View.VISIBLE);
            // The adapter now has items, so convert receives a non-zero item count for the width
            // split.
            adapter.setNewData(marketModels);
        }
    }

    @Override
    public void showSecond(long second) {

    }

    @Override
    public void showStationBanner(final List<BannerAd> bannerAds) {
        // Banner height uses the same width / 1.77 ratio as the video player.
        if (bannerAds != null && bannerAds.size() > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(this) / 1.77));
            imgInfo.setLayoutParams(params);
            imgInfo.setVisibility(View.VISIBLE);
            final ArrayList<String> list = new ArrayList<>();
            final ArrayList<BannerAd> pictureAds = new ArrayList<>();
            // pictureAds is kept parallel to the URL list, so a banner position indexes the ad
            // that was shown there.
            for (BannerAd bean : bannerAds) {
                if (StringUtils.equals(bean.displayType, "picture")) {
                    list.add(bean.imageUrl);
                    pictureAds.add(bean);
                }
            }
            imgInfo.setOnPageChangeListener(new PageChangeListener(new PageChangeListener.onPageSelectListener() {
                @Override
                public void onPageSelectListener(int position) {
                    // Exposure reporting for the current page runs inside a try/catch, so a
                    // failure while reporting never interrupts paging.
                    try {
                        JiCeUtil.getInstance().exposureStatistics(OutSuccessActivity.this, pictureAds.get(imgInfo.getCurrentItem()));
                        MobUtil.onOutSuccessAdvEvent(OutSuccessActivity.this, pictureAds.get(imgInfo.getCurrentItem()).title);
                        if (pictureAds.get(imgInfo.getCurrentItem()).buryingPointModel != null) {
                            inSuccessPresenter.adMonitor(pictureAds.get(imgInfo.getCurrentItem()).buryingPointModel.getImpUrl());
                        }
                    } catch (Exception ex) {

                    }
                }
            }));
            imgInfo.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }

            }, list).setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(position -> bannerClick(pictureAds.get(position))).setCanLoop(list.size() > 1);

            // only the first video ad is loaded into the player
            boolean isFirst = true;
            // Every video ad shows the detail panel and is reported for exposure, even though only
            // the first one is played.
            for (final BannerAd bannerAd : bannerAds) {
                if (StringUtils.equals(bannerAd.displayType, "video")) {
                    layAdvDetail.setVisibility(View.VISIBLE);
                    MobUtil.onOutSuccessAdvEvent(this, bannerAd.title);
                    JiCeUtil.getInstance().exposureStatistics(OutSuccessActivity.this, bannerAd);
                    if (bannerAd.buryingPointModel != null) {
                        inSuccessPresenter.adMonitor(bannerAd.buryingPointModel.getImpUrl());
                    }
                    if (isFirst) {
                        isFirst = false;
                        // For video ads, imageUrl holds the video address. The thumbnail is
                        // videoImage when set, and otherwise the first frame taken from that
                        // address.
                        videoJzvdStd.setUp(bannerAd.imageUrl, "", 0);
                        if (!TextUtils.isEmpty(bannerAd.videoImage)) {
                            Glide.with(this).load(bannerAd.videoImage).into(videoJzvdStd.thumbImageView);
                        } else {
                            MediaUtils.setFirstBitmap(bannerAd.imageUrl, videoJzvdStd.thumbImageView);
                        }
                        videoJzvdStd.setVisibility(View.VISIBLE);
                        // Once a video loads, the picture banner is hidden even when picture ads
                        // were also delivered.
                        imgInfo.setVisibility(View.GONE);
                        layAdvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bannerClick(bannerAd);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void showTabList(List<TravelScoreTag> tags) {
        // Kept for the evaluation dialog opened from the reward list.
        this.travelScoreTag = tags;
    }
}
