/*
 * Builds the metro app's home screen as one scrolling list. Its header holds a top banner pager, a
 * waist banner pager, a horizontal strip of center ads, a shortcut icon grid, an image notice
 * carousel, a text notice and arrival-time rows, with info cards below it. initData and
 * pull-to-refresh ask HomeNewPresenter for content, and the presenter answers through the show*
 * callbacks, which fill or hide each section. The isFinish flag lets the first of several content
 * callbacks end the refresh spinner, and currentPosition remembers whether the collected or nearby
 * arrival list is on screen. fragmentShow and fragmentHide start and stop the auto-scrolling
 * pieces as the fragment is shown and hidden.
 */
package com.app.shanghai.metro.ui.home;

import app.home.HomeAdvertClickListener;
import app.home.BannerClickListener;
import app.home.ShortcutItemClickListener;
import app.home.HomeInfoClickListener;
import app.home.NoticeClickListener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.app.shanghai.library.floatview.FloatingViewManagerKnowLedge;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.library.widget.VeticalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Icon;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.WeatherResp;
import com.app.shanghai.metro.ui.view.ArriveTimeHomeViewNew3;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.PageChangeListener;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.PopBannerDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerIndicator;
import com.tmall.ultraviewpager.UltraViewPagerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the HomeNewContract.View for HomeNewPresenter and as the click listener for the header's
 * tab and link text views. The butterknife-bound fields come from the fragment layout, while the
 * unannotated view fields are found in mHeadView during initView.
 */
public class HomeFragmentNew extends BaseFragment implements HomeNewContract.View, View.OnClickListener {
   private HomeBannerAdapter adapter;
   private HomeBannerWaistAdapter adapterWaist;
   public UltraViewPagerIndicator circleIndicator;
   public UltraViewPagerIndicator circleIndicatorWaist;
   /**
    * Arrival rows from the last showArriveTime call, kept so the tab clicks in onClick can redraw
    * either list without asking the presenter again.
    */
   private List<StationRunTimeModelList> collectRunList;
   /**
    * Which arrival tab is selected: 1 for the collected list, 2 for the nearby list. It starts at
    * 1, and showArriveTime may move it when the selected list is empty.
    */
   private int currentPosition = 1;
   public FrameLayout flArriveTip;
   @BindView(R.id.flHead)
   public FrameLayout flHead;
   public FrameLayout flSpecial;
   @Inject
   public HomeNewPresenter homeNewPresenter;
   /**
    * Whether the current load or refresh has already been ended. It starts false and refresh()
    * resets it, so only the first content callback that arrives calls finishRefresh.
    */
   private boolean isFinish;
   public ConvenientBanner ivNotice;
   @BindView(R.id.ivWeather)
   public ImageView ivWeather;
   public LinearLayout layArrive;
   @BindView(R.id.layWeather)
   public LinearLayout layWeather;
   /**
    * Header inflated in initView and added to mHomeInfoAdapter, so all header sections scroll
    * together with the info cards.
    */
   private View mHeadView;
   private BaseQuickAdapter<BannerAd, BaseViewHolder> mHomeIAdvAdapter;
   private BaseQuickAdapter<Info, BaseViewHolder> mHomeInfoAdapter;
   public LinearLayout mTypeOneLayout;
   public LinearLayout mTypeTwoLayout;
   private ArrayList<String> mPopBannerList = new ArrayList<>();
   private List<StationRunTimeModelList> nearRunList;
   public PopBannerDialog popBannerDialog;
   @BindView(R.id.pullToRefresh)
   public PullToRefreshLayout pullToRefresh;
   public RecyclerView recyHomeAdvert;
   @BindView(R.id.recyclerView)
   public RecyclerView recyInfo;
   public TextView tvArriveMore;
   @BindView(R.id.tvCityName)
   public TextView tvCityName;
   public TextView tvCollect;
   @BindView(R.id.tvMessageCount)
   public TextView tvMessageCount;
   public TextView tvMoreInfo;
   public TextView tvNear;
   public TextView tvNotice;
   @BindView(R.id.tvTemperature)
   public TextView tvTemperature;
   public TextView tvVer;
   @BindView(R.id.tvWeather)
   public TextView tvWeather;
   public UltraViewPager viewPager;
   public UltraViewPager viewPagerWaist;

   @Override
   public void getBundle(Bundle bundle) {
   }

   @Override
   public int getContentLayout() {
      return R.layout.base_recycler_home_view;
   }

   @Override
   public void fragmentHide() {
      super.fragmentHide();
      // Stops the TimeCountUtil countdown and pauses the notice banner and both pagers while
      // hidden; fragmentShow restarts them.
      TimeCountUtil.cancel();
      if (this.ivNotice != null) {
         this.ivNotice.stopTurning();
      }

      this.viewPager.disableAutoScroll();
      this.viewPagerWaist.disableAutoScroll();
   }

   @Override
   public void fragmentShow(boolean visible) {
      super.fragmentShow(visible);
      // Unlike initData, this runs on every call, so nearby stations, unread messages and text
      // notices are requested again each time the fragment is shown.
      this.homeNewPresenter.getNearStationName();
      this.homeNewPresenter.getMessageRead();
      this.homeNewPresenter.getNoticeInfo();
      // The city label comes from the saved TicketType. Non-Chinese languages use cityNameEN and
      // fall back to cityName when it is empty. A missing ticket type or an empty cityName shows
      // the shanghai string resource.
      QrMarchant ticketType = SharePreferenceUtils.getObject("TicketType", QrMarchant.class);
      if (ticketType != null && !StringUtils.isEmpty(ticketType.cityName)) {
         if (!StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "zh")) {
            if (!StringUtils.isEmpty(ticketType.cityNameEN)) {
               this.tvCityName.setText(ticketType.cityNameEN);
            } else {
               this.tvCityName.setText(ticketType.cityName);
            }
         } else {
            this.tvCityName.setText(ticketType.cityName);
         }
      } else {
         this.tvCityName.setText(this.getString(R.string.shanghai));
      }

      if (this.ivNotice != null) {
         this.ivNotice.startTurning(4500L);
      }

      // Auto-scroll restarts only once an adapter exists, that is after showAppBanner or
      // showBannerWaist has run with a non-empty list.
      if (this.viewPager.getAdapter() != null) {
         this.viewPager.setAutoScroll(5000);
      }

      if (this.viewPagerWaist.getAdapter() != null) {
         this.viewPagerWaist.setAutoScroll(5000);
      }
   }

   @Override
   public ACache getACache() {
      return ACache.get(this.mActivity);
   }

   @Override
   public void haveMessage(int count) {
      // Badge rules: zero or less hides it, 1 to 99 show the number, and 100 or more show 99+. For
      // example, 100 displays 99+ while 99 displays 99.
      if (count > 0) {
         this.tvMessageCount.setVisibility(View.VISIBLE);
         if (count >= 100) {
            this.tvMessageCount.setText("99+");
         } else {
            this.tvMessageCount.setText("" + count);
         }
      } else {
         this.tvMessageCount.setVisibility(View.GONE);
      }

   }

   @Override
   public void initData() {
      // First load: banners, shortcuts and info cards are requested here, and their callbacks end
      // the pull-to-refresh state through isFinish.
      this.homeNewPresenter.getAppBanner();
      this.homeNewPresenter.getShortcutEntrance();
      this.homeNewPresenter.getMetroInfo();
      // The location request comes after the content calls, and its callback asks the presenter
      // for nearby stations once the user answers.
      this.requestPermission();
   }

   @Override
   public void initInjector() {
      // Fills homeNewPresenter from DataServiceComponent; setPresenter depends on this having run.
      this.getComponent(DataServiceComponent.class).inject(this);
   }

   @Override
   public void initView(View view) {
      // Inflated with no parent because mHomeInfoAdapter adds it as a header further down; the
      // header's views are looked up from it, not from the fragment view.
      this.mHeadView = this.mActivity.getLayoutInflater().inflate(R.layout.fragment_home_head, null, false);
      this.viewPager = (UltraViewPager)this.mHeadView.findViewById(R.id.viewPagerBanner);
      this.circleIndicator = (UltraViewPagerIndicator)this.mHeadView.findViewById(R.id.circleIndicatorBanner);
      this.viewPagerWaist = (UltraViewPager)this.mHeadView.findViewById(R.id.viewPagerWaist);
      this.circleIndicatorWaist = (UltraViewPagerIndicator)this.mHeadView.findViewById(R.id.circleIndicatorWaist);
      this.mTypeOneLayout = (LinearLayout)this.mHeadView.findViewById(R.id.typeOneLayout);
      this.mTypeTwoLayout = (LinearLayout)this.mHeadView.findViewById(R.id.typeTwoLayout);
      this.recyHomeAdvert = (RecyclerView)this.mHeadView.findViewById(R.id.recyHomeAdvert);
      this.tvNotice = (TextView)this.mHeadView.findViewById(R.id.tvNotice);
      this.flSpecial = (FrameLayout)this.mHeadView.findViewById(R.id.flSpecial);
      this.layArrive = (LinearLayout)this.mHeadView.findViewById(R.id.layArrive);
      this.tvCollect = (TextView)this.mHeadView.findViewById(R.id.tvCollect);
      this.tvMoreInfo = (TextView)this.mHeadView.findViewById(R.id.tvMoreInfo);
      this.ivNotice = (ConvenientBanner)this.mHeadView.findViewById(R.id.ivNotice);
      // resetSize reads the layout params of ivNotice, viewPager and viewPagerWaist, so it must
      // run after those three lookups.
      this.resetSize();
      this.tvCollect.setOnClickListener(this);
      this.tvMoreInfo.setOnClickListener(this);
      this.flArriveTip = (FrameLayout)this.mHeadView.findViewById(R.id.flArriveTip);
      this.tvVer = (TextView)this.mHeadView.findViewById(R.id.tvVer);
      this.tvNear = (TextView)this.mHeadView.findViewById(R.id.tvNear);
      this.tvNear.setOnClickListener(this);
      this.tvArriveMore = (TextView)this.mHeadView.findViewById(R.id.tvArriveMore);
      this.tvArriveMore.setOnClickListener(this);
      // Both pagers scroll horizontally with an 8dp gap between pages and measure their own
      // height. The two indicators share the same colors, a 2dp dot radius and 5dp spacing.
      this.viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
      this.viewPager.setAutoMeasureHeight(true);
      this.viewPager.setHGap(DimenUtils.dp2px(this.getContext(), 8.0F));
      this.circleIndicator.setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.parseColor("#666666")).setNormalColor(Color.parseColor("#cccccc")).setRadius(DimenUtils.dp2px(this.mActivity, 2.0F)).setIndicatorPadding(DimenUtils.dp2px(this.mActivity, 5.0F)).setGravity(Gravity.CENTER_HORIZONTAL);
      this.viewPagerWaist.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
      this.viewPagerWaist.setHGap(DimenUtils.dp2px(this.getContext(), 8.0F));
      this.viewPagerWaist.setAutoMeasureHeight(true);
      this.circleIndicatorWaist.setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.parseColor("#666666")).setNormalColor(Color.parseColor("#cccccc")).setRadius(DimenUtils.dp2px(this.mActivity, 2.0F)).setIndicatorPadding(DimenUtils.dp2px(this.mActivity, 5.0F)).setGravity(Gravity.CENTER_HORIZONTAL);
      this.mHomeIAdvAdapter = new BaseQuickAdapter<BannerAd, BaseViewHolder>(R.layout.item_home_advert_view, new ArrayList<BannerAd>()) {
         @Override
         public void convert(BaseViewHolder holder, BannerAd ad) {
            ViewGroup.MarginLayoutParams layoutParams;
            // Both branches overwrite the cell's width and visibility, so a recycled cell switches
            // cleanly between the 5dp spacer and a 125dp ad. showCenterSpecialBanner puts one
            // spacer at the front of each list it shows.
            if (ad.type == 1) {
               // placeholder item used as a leading spacer
               layoutParams = (RecyclerView.LayoutParams)holder.getView(R.id.fl).getLayoutParams();
               layoutParams.width = DimenUtils.dp2px(this.mContext, 5.0F);
               holder.getView(R.id.fl).setLayoutParams(layoutParams);
               holder.getView(R.id.fl).setVisibility(View.INVISIBLE);
            } else {
               layoutParams = (RecyclerView.LayoutParams)holder.getView(R.id.fl).getLayoutParams();
               layoutParams.width = DimenUtils.dp2px(this.mContext, 125.0F);
               holder.getView(R.id.fl).setLayoutParams(layoutParams);
               holder.getView(R.id.fl).setVisibility(View.VISIBLE);
               ImageLoaderUtils.display(this.mContext, (ImageView)holder.getView(R.id.ivHomeAdvert), ad.imageUrl);
            }

         }
      };
      this.mHomeIAdvAdapter.setOnItemClickListener(new HomeAdvertClickListener(this));
      LinearLayoutManager advertManager = new LinearLayoutManager(this.mActivity);
      advertManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      this.recyHomeAdvert.setLayoutManager(advertManager);
      this.recyHomeAdvert.setAdapter(this.mHomeIAdvAdapter);
      this.recyHomeAdvert.addItemDecoration(new VeticalDivider(this.getResources().getDrawable(R.drawable.shape_divider_transport_vertical_10dp)));
      this.mHomeInfoAdapter = new BaseQuickAdapter<Info, BaseViewHolder>(R.layout.item_home_info_view, new ArrayList<Info>()) {
         @Override
         public void convert(BaseViewHolder holder, Info info) {
            ImageView imageView = holder.getView(R.id.imgInfo);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
            // Card images keep a fixed aspect: height is the content width divided by 3.1. With a
            // 1080px screen and 3px per dp, (1080 - 90) / 3.1 gives 319px.
            layoutParams.height = (int)((double)((float)ScreenUtils.getScreenWidth(this.mContext) - DimenUtils.dp2px(this.mContext, 30.0F)) / 3.1D);
            imageView.setLayoutParams(layoutParams);
            ImageLoaderUtils.displayRound(HomeFragmentNew.this.mActivity, imageView, info.imageUrl, 5);
            // The type and tiny-title views are shown only when their text is non-empty.
            holder.setText(R.id.tvInfoTitle, info.infoTitle).setText(R.id.tvTinyTitle, StringUtils.isEmpty(info.titleContent) ? "" : info.titleContent).setText(R.id.tvInfoType, StringUtils.isEmpty(info.tinyTitle) ? "" : info.tinyTitle).setVisible(R.id.tvInfoType, !StringUtils.isEmpty(info.tinyTitle)).setVisible(R.id.tvTinyTitle, !StringUtils.isEmpty(info.titleContent));
         }
      };
      this.mHomeInfoAdapter.setOnItemClickListener(new HomeInfoClickListener(this));
      // Adding mHeadView here puts every header section above the info cards inside one
      // RecyclerView.
      this.mHomeInfoAdapter.addHeaderView(this.mHeadView);
      LinearLayoutManager infoManager = new LinearLayoutManager(this.mActivity);
      this.recyInfo.setLayoutManager(infoManager);
      this.recyInfo.setAdapter(this.mHomeInfoAdapter);
      // Only refresh is used; loadMore does nothing, so the info list has no paging.
      this.pullToRefresh.setRefreshListener(new BaseRefreshListener() {
         @Override
         public void loadMore() {
         }

         @Override
         public void refresh() {
            // Resetting isFinish lets the next content callback end this refresh. Banners,
            // shortcuts, info cards and nearby stations are reloaded, but messages and notices are
            // not.
            HomeFragmentNew.this.isFinish = false;
            HomeFragmentNew.this.homeNewPresenter.getAppBanner();
            HomeFragmentNew.this.homeNewPresenter.getShortcutEntrance();
            HomeFragmentNew.this.homeNewPresenter.getMetroInfo();
            HomeFragmentNew.this.homeNewPresenter.getNearStationName();
         }
      });
      this.viewPagerWaist.setOnPageChangeListener(new PageChangeListener(new PageChangeListener.onPageSelectListener() {
         @Override
         public void onPageSelectListener(int position) {
            // The position argument is not used; the shown ad is read from the pager's current
            // item. It is reported through JiCeUtil exposureStatistics and presenter adMonitor,
            // and logged with MobUtil only when it has a title. Any exception in this reporting is
            // caught and dropped, so paging carries on.
            try {
               if (HomeFragmentNew.this.adapterWaist != null) {
                  JiCeUtil.getInstance().exposureStatistics(HomeFragmentNew.this.mActivity, HomeFragmentNew.this.adapterWaist.getItem(HomeFragmentNew.this.viewPagerWaist.getCurrentItem()));
                  HomeFragmentNew.this.homeNewPresenter.adMonitor(HomeFragmentNew.this.adapterWaist.getItem(HomeFragmentNew.this.viewPagerWaist.getCurrentItem()).buryingPointModel);
                  if (!TextUtils.isEmpty(HomeFragmentNew.this.adapterWaist.getItem(HomeFragmentNew.this.viewPagerWaist.getCurrentItem()).title)) {
                     MobUtil.onHomeBottomAdvEvent(HomeFragmentNew.this.mActivity, HomeFragmentNew.this.adapterWaist.getItem(HomeFragmentNew.this.viewPagerWaist.getCurrentItem()).title);
                  }
               }
            } catch (Exception e) {
            }

         }
      }));
      this.viewPager.setOnPageChangeListener(new PageChangeListener(new PageChangeListener.onPageSelectListener() {
         @Override
         public void onPageSelectListener(int position) {
            // Same reporting as the waist pager, but for the top banner adapter and
            // MobUtil.onHomeTopAdvEvent.
            try {
               if (HomeFragmentNew.this.adapter != null) {
                  JiCeUtil.getInstance().exposureStatistics(HomeFragmentNew.this.mActivity, HomeFragmentNew.this.adapter.getItem(HomeFragmentNew.this.viewPager.getCurrentItem()));
                  HomeFragmentNew.this.homeNewPresenter.adMonitor(HomeFragmentNew.this.adapter.getItem(HomeFragmentNew.this.viewPager.getCurrentItem()).buryingPointModel);
                  if (!TextUtils.isEmpty(HomeFragmentNew.this.adapter.getItem(HomeFragmentNew.this.viewPager.getCurrentItem()).title)) {
                     MobUtil.onHomeTopAdvEvent(HomeFragmentNew.this.mActivity, HomeFragmentNew.this.adapter.getItem(HomeFragmentNew.this.viewPager.getCurrentItem()).title);
                  }
               }
            } catch (Exception e) {
            }

         }
      }));
   }

   @Override
   public void onClick(View view) {
      // The two arrival tabs swap bold black and normal gray styling, redraw layArrive from the
      // stored list, and record the choice in currentPosition so later showArriveTime calls keep
      // it.
      switch (view.getId()) {
         case R.id.tvArriveMore:
            NavigateManager.startCollectionAct(this.mActivity);
            break;
         case R.id.tvCollect:
            this.tvCollect.setTextColor(this.getResources().getColor(R.color.font_light_black));
            this.tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.tvNear.setTextColor(this.getResources().getColor(R.color.font_light_gray));
            this.tvNear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.doArriveView(this.collectRunList);
            this.currentPosition = 1;
            break;
         case R.id.tvMoreInfo:
            NavigateManager.startInfoListAct(this.mActivity);
            MobUtil.onHomeInfoMoreEvent(this.mActivity, "更多");
            break;
         case R.id.tvNear:
            this.tvNear.setTextColor(this.getResources().getColor(R.color.font_light_black));
            this.tvNear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.tvCollect.setTextColor(this.getResources().getColor(R.color.font_light_gray));
            this.tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.doArriveView(this.nearRunList);
            this.currentPosition = 2;
            break;
         default:
            break;
      }
   }

   @Override
   public void onError(String message) {
   }

   @Override
   public void onResume() {
      super.onResume();
      // Restarts the notice carousel with the same 4500 ms interval that fragmentShow uses.
      this.ivNotice.startTurning(4500L);
   }

   public void requestPermission() {
      // The flag is set to 1 before asking, so this prompt is shown only while the stored value is
      // still 0. The callback requests nearby stations again whatever the user answers.
      if (SharePreferenceUtils.getInt("locationPermission") == 0) {
         SharePreferenceUtils.putInt("locationPermission", 1);
         (new RxPermissions(this.mActivity)).request("android.permission.ACCESS_FINE_LOCATION").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
               HomeFragmentNew.this.homeNewPresenter.getNearStationName();
            }
         });
      }

   }

   public void resetSize() {
      // All header heights scale with the content width, the screen width minus 30dp. At 1080px
      // wide and 3px per dp that is 990. The notice gets 990 / 2.11 = 469px, the top pager 45 +
      // 385 = 430px (990 / 2.57 = 385), and the waist pager 30 + 162 = 192px (990 / 6.09 = 162).
      double contentWidth = (double)(this.getResources().getDisplayMetrics().widthPixels - DimenUtils.dp2px(this.mActivity, 30.0F));
      LinearLayout.LayoutParams noticeParams = (LinearLayout.LayoutParams)this.ivNotice.getLayoutParams();
      noticeParams.height = (int)(contentWidth / 2.11D);
      this.ivNotice.setLayoutParams(noticeParams);
      LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams)this.viewPager.getLayoutParams();
      pagerParams.height = DimenUtils.dp2px(this.mActivity, 15.0F) + (int)(contentWidth / 2.57D);
      this.viewPager.setLayoutParams(pagerParams);
      int waistHeight = DimenUtils.dp2px(this.mActivity, 10.0F) + (int)(contentWidth / 6.09D);
      pagerParams = (LinearLayout.LayoutParams)this.viewPagerWaist.getLayoutParams();
      pagerParams.height = waistHeight;
      this.viewPagerWaist.setLayoutParams(pagerParams);
      // Adapters that already exist are told to rebind so their pages pick up the new sizes.
      if (this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

      if (this.adapterWaist != null) {
         this.adapterWaist.notifyDataSetChanged();
      }

   }

   @Override
   public BasePresenter setPresenter() {
      // Attaches this view before handing the presenter to the base class, so homeNewPresenter
      // must already be filled by initInjector.
      this.homeNewPresenter.attachView(this);
      return this.homeNewPresenter;
   }

   @Override
   public void showAppBanner(List<BannerAd> list) {
      // Only the first content callback of a load ends the refresh; later ones skip it.
      if (!this.isFinish) {
         this.isFinish = true;
         this.pullToRefresh.finishRefresh();
      }

      // An empty list leaves the previous adapter and pages in place. Two or more ads loop and
      // auto-scroll every 5000 ms; a single ad does neither.
      if (list.size() > 0) {
         if (list.size() > 1) {
            this.viewPager.setInfiniteLoop(true);
            this.viewPager.setAutoScroll(5000);
         } else {
            this.viewPager.setInfiniteLoop(false);
         }

         // A fresh adapter replaces the old one on every non-empty result. The indicator is
         // rebound to the pager's inner view so its dots match the new count.
         this.adapter = new HomeBannerAdapter(this.mActivity, list, this.homeNewPresenter);
         this.viewPager.setAdapter(this.adapter);
         this.circleIndicator.setViewPager((UltraViewPagerView)this.viewPager.getViewPager());
      }

   }

   @Override
   public void showArriveTime(List<StationRunTimeModelList> collectRunList, List<StationRunTimeModelList> nearRunList) {
      // Both lists are stored even when empty, so later tab clicks redraw from these values.
      this.collectRunList = collectRunList;
      this.nearRunList = nearRunList;
      // Decides tab visibility and which list fills layArrive. Example: the collected list is
      // empty and the nearby list has two rows. tvCollect hides, the nearby rows are drawn,
      // currentPosition becomes 2 and the divider tvVer hides. If the nearby list later empties
      // while collected rows exist, the branch further down switches back to the collected list.
      if (collectRunList != null && collectRunList.size() > 0) {
         this.flArriveTip.setVisibility(View.VISIBLE);
         this.tvCollect.setVisibility(View.VISIBLE);
         if (this.currentPosition == 1) {
            this.doArriveView(collectRunList);
         }

         this.tvArriveMore.setVisibility(View.VISIBLE);
      } else {
         this.tvCollect.setVisibility(View.GONE);
         this.tvArriveMore.setVisibility(View.GONE);
      }

      if (nearRunList != null && nearRunList.size() > 0) {
         this.flArriveTip.setVisibility(View.VISIBLE);
         this.tvNear.setVisibility(View.VISIBLE);
         // With both tabs visible the divider shows, and the nearby list is drawn only when it is
         // the selected tab.
         if (this.tvCollect.getVisibility() == View.VISIBLE) {
            this.tvVer.setVisibility(View.VISIBLE);
            if (this.currentPosition == 2) {
               this.doArriveView(nearRunList);
            }
         } else {
            this.doArriveView(nearRunList);
            this.currentPosition = 2;
            this.tvVer.setVisibility(View.GONE);
         }
      } else {
         this.tvNear.setVisibility(View.GONE);
         if (this.currentPosition == 2 && this.tvCollect.getVisibility() == View.VISIBLE) {
            this.doArriveView(collectRunList);
            this.currentPosition = 1;
         }
      }

      // Tab styling follows currentPosition after any switch made above.
      if (this.currentPosition == 1) {
         this.tvCollect.setTextColor(this.getResources().getColor(R.color.font_light_black));
         this.tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
         this.tvNear.setTextColor(this.getResources().getColor(R.color.font_light_gray));
         this.tvNear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      } else if (this.currentPosition == 2) {
         this.tvNear.setTextColor(this.getResources().getColor(R.color.font_light_black));
         this.tvNear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
         this.tvCollect.setTextColor(this.getResources().getColor(R.color.font_light_gray));
         this.tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      }

      // Clears the rows and hides the whole arrival area only when both lists are non-null and
      // empty.
      if (collectRunList != null && collectRunList.size() == 0 && nearRunList != null && nearRunList.size() == 0) {
         this.layArrive.removeAllViews();
         this.flArriveTip.setVisibility(View.GONE);
      }

   }

   @Override
   public void showBannerWaist(ArrayList<BannerAd> list) {
      if (!this.isFinish) {
         this.isFinish = true;
         this.pullToRefresh.finishRefresh();
      }

      // Same looping rules as showAppBanner, but an empty list hides the waist pager and its
      // indicator instead of keeping the old pages.
      if (list.size() > 0) {
         if (list.size() > 1) {
            this.viewPagerWaist.setInfiniteLoop(true);
            this.viewPagerWaist.setAutoScroll(5000);
            this.circleIndicatorWaist.setVisibility(View.VISIBLE);
         } else {
            this.viewPagerWaist.setInfiniteLoop(false);
         }

         this.adapterWaist = new HomeBannerWaistAdapter(this.mActivity, list, this.homeNewPresenter);
         this.viewPagerWaist.setAdapter(this.adapterWaist);
         this.circleIndicatorWaist.setViewPager((UltraViewPagerView)this.viewPagerWaist.getViewPager());
         this.viewPagerWaist.setVisibility(View.VISIBLE);
         this.circleIndicatorWaist.setVisibility(View.VISIBLE);
      } else {
         this.viewPagerWaist.setVisibility(View.GONE);
         this.circleIndicatorWaist.setVisibility(View.GONE);
      }

   }

   @Override
   public void showCenterSpecialBanner(ArrayList<BannerAd> list) {
      if (!this.isFinish) {
         this.isFinish = true;
         this.pullToRefresh.finishRefresh();
      }

      // The spacer is inserted into the passed list itself before it becomes the adapter's data,
      // so each shown list starts with a 5dp blank cell.
      this.recyHomeAdvert.setVisibility(View.VISIBLE);
      BannerAd spacer = new BannerAd();
      spacer.type = 1;
      list.add(0, spacer);
      this.mHomeIAdvAdapter.setNewData(list);
   }

   @Override
   public void showKnowLedgeEntracne(boolean show) {
      if (show) {
         // Shows or removes the floating knowledge entry on the hosting activity.
         FloatingViewManagerKnowLedge.getInstance().attach(this.mActivity);
      } else {
         FloatingViewManagerKnowLedge.getInstance().detach(this.mActivity);
      }

   }

   @Override
   public void showMetroInfo(ArrayList<Info> list) {
      if (!this.isFinish) {
         this.isFinish = true;
         this.pullToRefresh.finishRefresh();
      }

      // Replaces all info cards below the header with the new list.
      this.mHomeInfoAdapter.setNewData(list);
   }

   @Override
   public void showNotice(ArrayList<BannerAd> list) {
      // Builds the image carousel from each ad's imageUrl in order. The click listener gets the
      // full BannerAd list, so a clicked page index maps back to its ad.
      if (list.size() > 0) {
         this.ivNotice.setVisibility(View.VISIBLE);
         ArrayList<String> imageUrls = new ArrayList<>();
         Iterator<BannerAd> iterator = list.iterator();

         while(iterator.hasNext()) {
            imageUrls.add(iterator.next().imageUrl);
         }

         ConvenientBanner banner = this.ivNotice.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
            @Override
            public NetworkImageViewHolder createHolder() {
               return new NetworkImageViewHolder();
            }
         }, imageUrls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new BannerClickListener(this, list));
         // Looping and the page indicator are turned on only for two or more images; a single
         // image stays still with no dots.
         boolean canLoop = imageUrls.size() > 1;
         banner.setCanLoop(canLoop);
         if (imageUrls.size() > 1) {
            this.ivNotice.setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position});
         }
      } else {
         this.ivNotice.setVisibility(View.GONE);
      }

   }

   @Override
   public void showNoticeInfo(final ArrayList<Notice> list) {
      // Joins every remark into one block, each followed by four spaces and a newline, and sets
      // the text 50 ms later through a Handler on the calling thread's looper. A null or empty
      // list hides the notice.
      if (list != null && list.size() != 0) {
         final StringBuffer text = new StringBuffer();
         Iterator<Notice> iterator = list.iterator();

         while(iterator.hasNext()) {
            Notice notice = iterator.next();
            text.append(notice.remark);
            text.append("    \n");
         }

         this.tvNotice.setVisibility(View.VISIBLE);
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
               HomeFragmentNew.this.tvNotice.setText(text.toString());
            }
         }, 50L);
         this.tvNotice.setOnClickListener(new NoticeClickListener(this));
      } else {
         this.tvNotice.setVisibility(View.GONE);
      }

   }

   @Override
   public void showShortcutEntrance(ArrayList<Icon> list) {
      // The special section is made visible on every call, even when the list is empty; in that
      // case only the first row hides.
      this.flSpecial.setVisibility(View.VISIBLE);
      if (!this.isFinish) {
         this.isFinish = true;
         this.pullToRefresh.finishRefresh();
      }

      // Both rows are emptied first so a refresh does not stack new icons onto the old ones.
      this.mTypeOneLayout.removeAllViews();
      this.mTypeTwoLayout.removeAllViews();
      if (list != null && list.size() != 0) {
         this.mTypeOneLayout.setVisibility(View.VISIBLE);
         // size is read before the trim, so the later checks use the original count. For 12 icons
         // the list is cut to 10, but size stays 12 and takes the last branch: five per row, 35dp
         // icons and 14sp text.
         int size = list.size();
         if (size > 10) {
            // keep only the first ten entries
            int index = 0;
            Iterator<Icon> iterator = list.iterator();

            while(iterator.hasNext()) {
               iterator.next();
               if (index > 9) {
                  iterator.remove();
               }

               ++index;
            }
         }

         for(int i = 0; i < list.size(); ++i) {
            Icon icon = list.get(i);
            View itemView = this.mActivity.getLayoutInflater().inflate(R.layout.item_home_type_view, null);
            ImageView iconView = itemView.findViewById(R.id.imgTypeIcon);
            TextView nameView = itemView.findViewById(R.id.tvTypeName);
            nameView.setText(icon.iconTitle);
            ImageLoaderUtils.display(this.mActivity, iconView, icon.iconUrl);
            // Zero width with weight 1 gives each item an equal share of its row.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
            itemView.setOnClickListener(new ShortcutItemClickListener(this, icon));
            // Row split: 8 entries go 4 and 4, and 10 entries go 5 and 5 with 34dp icons and 12sp
            // text. Any other count puts five on the first row and the rest on the second.
            if (size == 8) {
               iconView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(this.mActivity, 35.0F), DimenUtils.dp2px(this.mActivity, 35.0F)));
               nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
               if (i < 4) {
                  this.mTypeOneLayout.addView(itemView);
               } else {
                  this.mTypeTwoLayout.addView(itemView);
               }
            } else if (size == 10) {
               iconView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(this.mActivity, 34.0F), DimenUtils.dp2px(this.mActivity, 34.0F)));
               nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
               if (i < 5) {
                  this.mTypeOneLayout.addView(itemView);
               } else {
                  this.mTypeTwoLayout.addView(itemView);
               }
            } else {
               iconView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(this.mActivity, 35.0F), DimenUtils.dp2px(this.mActivity, 35.0F)));
               nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
               if (i < 5) {
                  this.mTypeOneLayout.addView(itemView);
               } else {
                  this.mTypeTwoLayout.addView(itemView);
               }
            }
         }

         // Fewer than six icons fit on one row, so the second row hides and the first gets a 15dp
         // bottom margin. Otherwise the margin is 0 and the second row shows.
         if (size < 6) {
            this.mTypeTwoLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams oneParams = (LinearLayout.LayoutParams)this.mTypeOneLayout.getLayoutParams();
            oneParams.bottomMargin = DimenUtils.dp2px(this.mActivity, 15.0F);
            this.mTypeOneLayout.setLayoutParams(oneParams);
         } else {
            LinearLayout.LayoutParams oneParams = (LinearLayout.LayoutParams)this.mTypeOneLayout.getLayoutParams();
            oneParams.bottomMargin = DimenUtils.dp2px(this.mActivity, 0.0F);
            this.mTypeOneLayout.setLayoutParams(oneParams);
            this.mTypeTwoLayout.setVisibility(View.VISIBLE);
            // Filler weight is 10 minus the icon count, so the second row's total weight matches
            // the first row's five. For 7 icons the rows hold 5 and 2, and a filler of weight 3
            // makes 2 + 3 = 5. For 6 icons the filler has weight 4, and for 9 icons weight 1.
            // Counts 8 and 10 fill both rows evenly and get none.
            if (size % 2 == 1 || size == 6) {
               // filler view keeps the second row aligned with the first
               TextView filler = new TextView(this.mActivity);
               filler.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10 - list.size()));
               this.mTypeTwoLayout.addView(filler);
            }
         }
      } else {
         this.mTypeOneLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public void showWeaher(WeatherResp weather) {
      // Shows the weather block with the weather text, the temperature followed by ℃, and an icon
      // that ResourceUtils picks from the weather text.
      this.layWeather.setVisibility(View.VISIBLE);
      this.tvWeather.setText(weather.weather);
      this.tvTemperature.setText(weather.temperature + "℃");
      this.ivWeather.setImageResource(ResourceUtils.getWeatherIcon(weather.weather));
   }

   @OnClick({R.id.flMessage})
   public void click(View view) {
      // Opening messages requires login. Logged-in users go to the message list, with MobUtil and
      // JiCeUtil click events recorded; everyone else goes to the login screen.
      if (view.getId() == R.id.flMessage) {
         if (AppUserInfoUitl.getInstance().isLogin()) {
            NavigateManager.startMessageTotalListAct(this.mActivity);
            MobUtil.onMessageEvent(this.mActivity, "消息列表");
            JiCeUtil.getInstance().clickStatistics(this.mActivity, JiCeUtil.JiCePositionCode.Message.getPositionCode(), JiCeUtil.JiCePositionCode.Home.getPositionCode());
         } else {
            NavigateManager.startUserLoginAct(this.mActivity);
         }
      }

   }

   public void doArriveView(List<StationRunTimeModelList> list) {
      // Rows are reused by index when possible; if there are more rows than items, all are removed
      // and rebuilt. Example: 3 rows and 5 items reuse rows 0 to 2 through initData and append two
      // new rows. 3 rows and 2 items clear the layout and create two fresh rows.
      if (this.layArrive.getChildCount() > list.size()) {
         this.layArrive.removeAllViews();
      }

      if (this.layArrive.getChildCount() > 0) {
         // reuse existing rows, append new ones when the list grew
         for(int i = 0; i < list.size(); ++i) {
            // getChildAt returns null past the last child, which is how the loop knows to append a
            // new row.
            ArriveTimeHomeViewNew3 arriveView = (ArriveTimeHomeViewNew3)this.layArrive.getChildAt(i);
            if (arriveView != null) {
               arriveView.initData(list.get(i));
            } else {
               this.layArrive.addView(new ArriveTimeHomeViewNew3(this.mActivity, list.get(i), this.homeNewPresenter));
            }
         }
      } else {
         // With no existing rows, one new ArriveTimeHomeViewNew3 is added per item, in list order.
         Iterator<StationRunTimeModelList> iterator = list.iterator();

         while(iterator.hasNext()) {
            StationRunTimeModelList runTime = iterator.next();
            this.layArrive.addView(new ArriveTimeHomeViewNew3(this.mActivity, runTime, this.homeNewPresenter));
         }
      }

   }
}
