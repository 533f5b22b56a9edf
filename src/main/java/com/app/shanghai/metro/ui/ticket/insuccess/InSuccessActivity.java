/*
 * Shows the screen after a successful station entry. initData reads the station name and id from
 * the launching intent, sets the title, and asks the presenter for ad data and arrival times. It
 * builds the ad request from a line code taken from the latest riding record. The view callbacks
 * fill three things: a picture carousel or the first video ad, paged arrival-time fragments, and a
 * countdown that closes the page at zero. Ad clicks pass through bannerClick, which may ask for
 * confirmation, and then bannerJump, which opens a web page, HTML text or a WeChat mini program.
 * Lifecycle methods pause and resume the carousel and video, and finish resets the player.
 */
package com.app.shanghai.metro.ui.ticket.insuccess;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.TMarketModel;
import com.app.shanghai.metro.output.TravelScoreTag;
import com.app.shanghai.metro.ui.home.HomeNewPresenter;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

/**
 * Page shown after successfully entering a station.
 */

public class InSuccessActivity extends BaseActivity implements InSuccessContract.View{

    @Inject
    public InSuccessPresenter inSuccessPresenter;
    @Inject
    public AppBaseInfoUtil appBaseInfoUtil;
    @BindView(R.id.tvInStationName)
    public TextView tvInStationName;
    @BindView(R.id.imgInfo)
    public ConvenientBanner imgInfo;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.circleIndicator)
    public CircleIndicator circleIndicator;
    @BindView(R.id.ivDot)
    public ImageView ivDot;
    @BindView(R.id.video)
    public VideoJzvdStd videoJzvdStd;
    @BindView(R.id.tvHomeTick)
    public TextView tvHomeTick;
    @BindView(R.id.layAdvDetail)
    public LinearLayout layAdvDetail;
    /**
     * stationName is set in initData and reused by showArriveTime and its fragments; stationId is
     * only set when the intent carries a bundle.
     */
    private String stationName,stationId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_in_success;
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so presenter callbacks can
        // reach this activity.
        inSuccessPresenter.attachView(this);
        return inSuccessPresenter;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.riding));
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // Sizes are converted from dp to pixels so the dots look the same on any density: 5dp
        // wide, 5dp high, with a 3dp gap.
        circleIndicator.configureIndicator(DimenUtils.dp2px(this,5.0f),DimenUtils.dp2px(this,5.0f),
                DimenUtils.dp2px(this,3.0f), R.animator.indicator_animator, R.animator.indicator_animator_reverse,
                R.drawable.shape_circle_theme_bg_10dp,R.drawable.shape_circle_gray_small_bg);
        // Sizes the video area before any ad arrives, so the player already has its 16:9 box.
        resetSize();
        FloatingViewManager.getInstance().upPosition(this);
        MobUtil.onInSuccessPageEvent(this,"进站曝光");
    }

    @Override
    public void initData() {
        // A plain string extra is read first; if a bundle is present, its "stName" replaces it and
        // its "stationId" is also stored in appBaseInfoUtil.
        stationName = NavigateManager.getStringExtra(this);
        Bundle bundle = NavigateManager.getBundleExtra(this);
        if(null != bundle){
            stationName = bundle.getString("stName");
            stationId = bundle.getString("stationId");
            appBaseInfoUtil.setStationId(stationId);
        }
        tvInStationName.setText(String.format(getString(R.string.in_success),stationName));
        // The line code comes from the nearest entry riding record, not from the intent.
        String lineId = RidingRecordDao.getNearestInName(this).getInNumber();

        // Normalizes the code: an empty value stays empty, "9001" and "9002" become "CF", and
        // anything of two or more characters is cut to its first two, e.g. "0412" becomes "04". A
        // single character is kept as is.
        if(!TextUtils.isEmpty(lineId)){
            if(lineId.equals("9001")||lineId.equals("9002")){
                lineId = "CF";
            }else if(lineId.length() > 1){
                lineId = lineId.substring(0,2);
            }
        }
        // The normalized code (possibly empty) and the fixed "in_station" key go to the presenter
        // together with the station name.
        inSuccessPresenter.stationGettinfoGet(lineId,"in_station",stationName);
        inSuccessPresenter.getArriveTime(stationName);
        // The home-ticket link is shown only when the active-family flag is 1 and the current QR
        // code index is neither 98 nor 99; otherwise the layout's own visibility is kept.
        if(1 == AppUserInfoUitl.getInstance().getActiveFamily() && AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 98
                && AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 99){
            tvHomeTick.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnRefund, R.id.tvHomeTick, R.id.tvTip})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnRefund:
                finish();
                break;
            case R.id.tvHomeTick:
                NavigateManager.startHomeTickAct(this);
                break;
            case R.id.tvTip:
                NavigateManager.startH5PageAct(this,null,"https://activity-rules.example/rule/index.html");
                break;
        }
    }

    @Override
    public void onNetChange() {
        super.onNetChange();
        if(null != videoJzvdStd)  videoJzvdStd.checkIs4G(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while the page is hidden and pairs with startTurning in onResume; the
        // video is paused as well.
        imgInfo.stopTurning();
        MobclickAgent.onPause(this);
        if(null != videoJzvdStd) videoJzvdStd.pause();
        if(null != videoJzvdStd) videoJzvdStd.restVolince();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts carousel auto-turning with a 3000 ms interval.
        imgInfo.startTurning(3000);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's reference to this activity once it is destroyed.
        inSuccessPresenter.detachView();


    }

    @Override
    public void showOutbannerList(List<TMarketModel> modelList) {

    }

    @Override
    public void showStationBanner(List<BannerAd> bannerAds) {
        // A null or empty list leaves both the carousel and the video as the layout set them.
        if(null != bannerAds && bannerAds.size() > 0) {
            // The height is the screen width divided by 1.77, about 16:9; for example, 1080 px
            // wide gives (int)610.17 = 610 px high.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int)(ScreenUtils.getScreenWidth(this)/1.77));
            imgInfo.setLayoutParams(lp);
            imgInfo.setVisibility(View.VISIBLE);
            List<String> strings = new ArrayList<>();
            List<BannerAd> pictureAds = new ArrayList<>();
            // Only "picture" ads enter the carousel; strings and pictureAds are filled together,
            // so carousel position i always maps to pictureAds.get(i).
            for(BannerAd ad:bannerAds){
               if(StringUtils.equals(ad.displayType, "picture")){
                   strings.add(ad.imageUrl);
                   pictureAds.add(ad);
               }
            }
            imgInfo.setOnPageChangeListener(new PageChangeListener(new PageChangeListener.onPageSelectListener() {
                @Override
                public void onPageSelectListener(int index) {
                    try {
                        // On each page select, the current picture ad is reported for exposure
                        // and, if it has a burying model, its impression URL is sent. Any
                        // exception raised here is caught and ignored.
                        JiCeUtil.getInstance().exposureStatistics(InSuccessActivity.this,pictureAds.get(imgInfo.getCurrentItem()));
                        MobUtil.onInSuccessAdvEvent(InSuccessActivity.this,pictureAds.get(imgInfo.getCurrentItem()).title);
                        if(null != pictureAds.get(imgInfo.getCurrentItem()).buryingPointModel)
                            inSuccessPresenter.adMonitor(pictureAds.get(imgInfo.getCurrentItem()).buryingPointModel.getImpUrl());
                    }catch (Exception e){

                    }
                }
            }));
            // Looping is enabled only when there is more than one image, so a single picture stays
            // still.
            imgInfo.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {

                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, strings)
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})

                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(position -> bannerClick(pictureAds.get(position)))
                    .setCanLoop(strings.size() > 1);
            // oldBanner records whether a video has already been set up. Every video ad still
            // shows the detail layout and is reported, but only the first one gets the player,
            // thumbnail and click handler.
            BannerAd oldBanner = null;
            for(BannerAd bannerAd:bannerAds){
                if(StringUtils.equals(bannerAd.displayType, "video")){
                    layAdvDetail.setVisibility(View.VISIBLE);
                    MobUtil.onInSuccessAdvEvent(this,bannerAd.title);
                    JiCeUtil.getInstance().exposureStatistics(this,bannerAd);
                    if(null != bannerAd.buryingPointModel)
                        inSuccessPresenter.adMonitor(bannerAd.buryingPointModel.getImpUrl());
                    // only the first video banner is played
                    if(oldBanner != null) continue;
                    videoJzvdStd.setUp(bannerAd.imageUrl, "", 0);
                    // The thumbnail uses videoImage when it is set; otherwise a bitmap is taken
                    // from the video URL itself.
                    if(!TextUtils.isEmpty(bannerAd.videoImage))
                        Glide.with(this).load(bannerAd.videoImage).into(videoJzvdStd.thumbImageView);
                    else
                    MediaUtils.setFirstBitmap(bannerAd.imageUrl,videoJzvdStd.thumbImageView);
                    videoJzvdStd.setVisibility(View.VISIBLE);
                    // The video takes the place of the carousel, so the carousel is hidden even if
                    // picture ads were loaded.
                    imgInfo.setVisibility(View.GONE);
                    layAdvDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bannerClick(bannerAd);
                        }
                    });
                    oldBanner = bannerAd;
                }
            }
        }
    }

    private void bannerClick(BannerAd bannerAd){
        // When is_popup is "1", a confirmation dialog is shown before leaving and bannerJump runs
        // only on confirm; any other value jumps at once.
        if(StringUtils.equals("1", bannerAd.is_popup)){
            new MessageDialog(mActivity,mActivity.getResources().getString(R.string.notice),"即将离开Metro大都会，打开其他应用",true, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    bannerJump(bannerAd);
                }
            }).showDialog().setCancelValue("取消").setSureValue("确认");
        }else{
            bannerJump(bannerAd);
        }
    }



    private void bannerJump(BannerAd bannerAd){
        // Precedence: with neither redirectParam nor schemaRedirectParam set, clickUrl opens a web
        // page first, then tinyContent is shown as HTML, and with neither of those nothing
        // happens. A non-empty redirectParam wins over schemaRedirectParam.
        if(TextUtils.isEmpty(bannerAd.redirectParam) && TextUtils.isEmpty(bannerAd.schemaRedirectParam)){
            if(!TextUtils.isEmpty(bannerAd.clickUrl)){
                NavigateManager.startH5PageAct(mActivity,"",bannerAd.clickUrl);
                JiCeUtil.getInstance().clickStatistics(mActivity,bannerAd);
            }else if(!TextUtils.isEmpty(bannerAd.tinyContent)){
                if (null != bannerAd.buryingPointModel)
                    inSuccessPresenter.adClickMonitor(bannerAd.buryingPointModel.getClickUrl());
                NavigateManager.startHtmlAct(this,new HtmlBean(bannerAd.tinyTitle,bannerAd.tinyContent));
            }
        }else if(!TextUtils.isEmpty(bannerAd.redirectParam)){
            // redirectParam is JSON read as a map; its "userName" and "path" keys select the mini
            // program and page.
            Map<String,String> redirectMap = JsonUtil.jsonToObject(bannerAd.redirectParam,Map.class);
            WechatMiniUtil.callWxMiNiProgram(mActivity,redirectMap.get("userName"),redirectMap.get("path"));
            JiCeUtil.getInstance().clickStatistics(mActivity,bannerAd);
        }else {
            // The same two values come from the URI query here; "…?userName=a&path=b" yields "a"
            // and "b".
            Uri uriData=Uri.parse(bannerAd.schemaRedirectParam);
            String userName=uriData.getQueryParameter("userName");
            String path=uriData.getQueryParameter("path");
            NavigateManager.startWeChatMiniProgram(this,userName,path);
        }

    }

    @Override
    public void showBackFinishDo(ArrayList<BannerAd> bannerAds) {

    }

    @Override
    public void showSecond(long second) {
        // Refreshes the countdown text on each tick; the page closes itself when the value reaches
        // 0.
        tvSecond.setText(String.format(getString(R.string.return_tick),""+second));
        if(second == 0){
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    public void resetSize() {
        // The cast requires the video's parent to be a LinearLayout; only width and height are
        // changed.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) videoJzvdStd.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(this);
        // full screen width, height at a 16:9 ratio
        linearParams.width = width;
        linearParams.height = (int)(width/1.77);
        videoJzvdStd.setLayoutParams(linearParams);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the screen width, so the 16:9 video box is recomputed.
        resetSize();
    }


    @Override
    public void finish() {
        // After the normal finish, the player's progress and state are reset if the view is still
        // bound.
        super.finish();
        if(null != videoJzvdStd) {
            videoJzvdStd.myResetProgressAndTime();
            videoJzvdStd.reset();
        }
    }

    @Override
    public void showArriveTime(List<StationRunTimeModelList> stationRunTimeModelLists) {
        // Only the first model list is used; a null or empty list shows nothing.
        if(null == stationRunTimeModelLists || stationRunTimeModelLists.size() <= 0)
            return;
        List<StationRunTime> stationRunTimeList = stationRunTimeModelLists.get(0).stationRunTimes;
        if(null != stationRunTimeList && stationRunTimeList.size() > 0){
            ivDot.setVisibility(View.VISIBLE);
            // Two entries go on each page, rounded up: 5 run times give 5/2+1 = 3 pages, and 4
            // give 2. Each fragment receives the whole list plus its page index.
            int size = stationRunTimeList.size()%2 == 0?stationRunTimeList.size()/2:stationRunTimeList.size()/2+1;
            final List<Fragment> mFragmentList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                mFragmentList.add(ArriveTimeFragment.newInstance(stationRunTimeList, i,stationName));
            }
            FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), mFragmentList);
            viewPager.setAdapter(adapter);
            // The dot indicator is attached only when there are at least two pages.
            if(mFragmentList.size() > 1)
                circleIndicator.setViewPager(viewPager);
        }else{
            // Fallback when there are no run times: the station's lines are fetched, and the
            // comma-separated line names are paged with the same two-per-page rule, e.g. "1,2,10"
            // gives 2 pages.
            inSuccessPresenter.getStationLinesInfo(stationName, new HomeNewPresenter.onLineInfoListener() {
                @Override
                public void onLineInfoListener(StationSimpleResponse response) {
                    try {
                        // ivDot is made visible before the response is checked, so it shows even
                        // when no pages follow.
                        ivDot.setVisibility(View.VISIBLE);
                        StationSimpleRsp stationSimpleRsp = response.result;
                        if(null == stationSimpleRsp || TextUtils.isEmpty(stationSimpleRsp.lines)){
                            return;
                        }
                        String[] lines = stationSimpleRsp.lines.split(",");
                        int size = lines.length%2 == 0?lines.length/2:lines.length/2+1;
                        final List<Fragment> mFragmentList = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            mFragmentList.add(ArriveTimeFragment.newInstanceLine(stationSimpleRsp.stationModelList, i,stationName));
                        }
                        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), mFragmentList);
                        viewPager.setAdapter(adapter);
                        if(mFragmentList.size() > 1)
                            circleIndicator.setViewPager(viewPager);
                    } catch (Exception ignored) { }

                }
            });
        }
    }

    @Override
    public void showTabList(List<TravelScoreTag> tagList) {

    }

    /**
     * Serves a fixed list of fragments by position; the count is the list size and is not changed
     * after construction.
     */
    public class FragAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
