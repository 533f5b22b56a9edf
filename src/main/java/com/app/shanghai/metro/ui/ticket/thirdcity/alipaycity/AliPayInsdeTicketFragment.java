/*
 * Shows a ride QR code for one merchant city, along with ad banners, notice text and city-switch
 * dialogs. The injected presenter fetches data and calls back into the view methods here.
 * showNingBoQrcode draws the code and starts the refresh timers, showAdvert fills the banner and
 * ad slots, and showSjOpenList and showChangeDialog open the switch dialogs. Showing the fragment
 * requests a code and keeps the screen on and secure; hiding it cancels the timers, stops the
 * presenter and clears those window flags. The static seconds counter in TimeCountHangZhouUtil is
 * shared by the tick timer and the scan-code tap, and it limits how often a tap can fetch a new
 * code.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity;

import abc.listener.AdBackgroundClickListener;
import abc.listener.AdClickListener;
import abc.listener.BannerItemClickListener;
import abc.listener.DelayedStartRunnable;
import abc.listener.TicketBgClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.spmodel.PictureCacheModel;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.ui.ticket.model.HZQrModel;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountHangZhouUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.AcrossType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AliPayInsdeTicketFragment extends BaseFragment implements AliPayInsdeTicketContract.View {
   private static final String TAG = "SJBusTicketFragment";

   @Inject
   public AliPayInsdeTicketPresenter mPresenter;
   /**
    * Stays false until a code or an error arrives, and until then hideLoading does not forward to
    * the base class.
    */
   public boolean isHideLoading;

   @BindView(R.id.imgScanCode)
   public ImageView imgScanCode;
   @BindView(R.id.tickBanner)
   public ConvenientBanner tickBanner;
   @BindView(R.id.tvQrCodeTip)
   public TextView tvQrCodeTip;
   @BindView(R.id.tvQrCodeTitle)
   public TextView tvQrCodeTitle;
   @BindView(R.id.tvEnQrCodeTitle)
   public TextView tvEnQrCodeTitle;
   @BindView(R.id.layNotice)
   public View layNotice;
   @BindView(R.id.layHelp)
   public View layHelp;
   @BindView(R.id.scrollNoticeView)
   public ScrollTextView scrollTextView;
   @BindView(R.id.ivAdvert)
   public ImageView ivAdvert;
   @BindView(R.id.layScan)
   public View layScan;
   @BindView(R.id.ivSj)
   public ImageView ivSj;
   @BindView(R.id.tvNewCity)
   public TextView tvNewCity;
   /**
    * Comes from the arguments in getBundle, and initView reads merchantName from it for the title.
    */
   private QrMarchant qrMarchant;
   private String cityCode;
   @BindView(R.id.layTravelReord)
   public LinearLayout layTravelReord;
   @BindView(R.id.contentLayout)
   public RelativeLayout contentLayout;
   @BindView(R.id.tvOpenTip)
   public TextView tvOpenTip;
   @BindView(R.id.lyChooseTicketType)
   public View lyChooseTicketType;
   @BindView(R.id.vMore)
   public View vMore;
   private SwitchDialog switchDialog;
   public SwitchCityDialog switchCityDialog;
   private QrMarchant switchCityQr;
   /**
    * Holds the last list passed to showSjOpenList; the reused switchDialog is updated with it.
    */
   private List<QrMarchant> qrMarchants;

   /**
    * qrCityBean must not be null. It goes in the arguments, where getBundle reads it back, and its
    * merchantId becomes the cityCode used for every code and record request.
    */
   public static AliPayInsdeTicketFragment newInstance(QrMarchant qrCityBean) {
      AliPayInsdeTicketFragment fragment = new AliPayInsdeTicketFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("qrMarchant", qrCityBean);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override public void fragmentHide() {
      super.fragmentHide();
      // Cancels the timers before stopping the presenter, so no auto-refresh tick can request a
      // new code after the fragment is hidden.
      TimeCountHangZhouUtil.cancel();
      mPresenter.qingdaoStop();
      // Clears both flags together, undoing what fragmentShow added.
      mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SECURE);
      if (tickBanner != null) {
         tickBanner.stopTurning();
      }
   }

   @Override
   public void fragmentShow(boolean isFirstRequest) {
      super.fragmentShow(isFirstRequest);
      mPresenter.getSjOpenList();
      EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
      // FLAG_SECURE keeps the code out of screenshots while it is on screen, and fragmentHide
      // clears it again.
      mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SECURE);
      // Banner pages turn every 4500 ms while the fragment is visible, and fragmentHide stops
      // them.
      tickBanner.startTurning(4500);
      // Every show fetches the code. Only the first show schedules DelayedStartRunnable after
      // 3000 ms.
      mPresenter.getRegInfo(cityCode);
      if (!bool) {
         bool = true;
         new Handler().postDelayed(new DelayedStartRunnable(this), 3000);
      }
   }

   /**
    * First-show flag; fragmentShow sets it once, so the delayed runnable is scheduled only on the
    * first show.
    */
   public boolean bool = false;

   @Override
   public void hideLoading() {
      // Without a code or an error yet, a hideLoading call from elsewhere leaves the loading state
      // on screen.
      if (isHideLoading) super.hideLoading();
   }

   @Override public int getContentLayout() {
      return R.layout.fragment_sj_bus_ticket;
   }

   @Override
   public void initData() {
      PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
      if (pictureCacheModel != null) {
         //车票背景色
         if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor())) {
            // Only values that start with '#' reach Color.parseColor; other non-empty values leave
            // the default background.
            if (pictureCacheModel.getTicketBgColor().startsWith("#")) {
               contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
            }
         }
         if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {
            // This listener can later be replaced by showAdvert when the background ad has a click
            // URL.
            contentLayout.setOnClickListener(new TicketBgClickListener(this, pictureCacheModel));
         }
      }
      // The ad reply arrives in showAdvert, and a background ad there can override the colour set
      // above.
      mPresenter.getAdvertInfo();
      mPresenter.getPopTips();
   }

   @Override
   public void getBundle(Bundle bundle) {
      qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
      cityCode = qrMarchant.merchantId;
   }

   @Override
   public void initInjector() {
      this.getComponent(DataServiceComponent.class).inject(this);
   }

   /**
    * -1 means no manual-refresh interval is known yet; showNingBoQrcode sets it from the card
    * config, and a scan-code tap defaults it to 5.
    */
   private int mrSeconds = -1;

   @Override
   public void initView(final View view) {
      layTravelReord.setVisibility(View.GONE);
      tvEnQrCodeTitle.setVisibility(View.GONE);
      //防止截屏
      mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      vMore.setVisibility(View.GONE);
      // The banner height follows the screen width at a 1.87 ratio, for example 1080 px wide gives
      // (int) 577.5 = 577 px.
      int layScanH = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
      //车票block
      RelativeLayout.LayoutParams layScanParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layScanH);
      tickBanner.setLayoutParams(layScanParam);
      RelativeLayout.LayoutParams llScanParam = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
      // The scan block overlaps the bottom 40 dp of the banner; at density 3 with a 577 px banner
      // that is 577 - 120 = 457 px.
      llScanParam.topMargin = layScanH - DimenUtils.dp2px(mActivity, 40);
      if (layNotice != null) {
         RelativeLayout.LayoutParams rlNoticeParam = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
         rlNoticeParam.topMargin = layScanH - DimenUtils.dp2px(mActivity, 40);
         // Screens shorter than 1940 px get a 10 dp bottom margin under the notice; taller ones
         // get 57 dp.
         if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
            rlNoticeParam.bottomMargin = DimenUtils.dp2px(mActivity, 10);
         } else {
            rlNoticeParam.bottomMargin = DimenUtils.dp2px(mActivity, 57);
         }
         layNotice.setLayoutParams(rlNoticeParam);
      }

      layScan.setLayoutParams(llScanParam);
      layScan.setVisibility(View.VISIBLE);
      ivSj.setVisibility(View.VISIBLE);
      tvQrCodeTip.setVisibility(View.VISIBLE);
      tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
      tvQrCodeTitle.setText(qrMarchant.merchantName);
      mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   /**
    * Returns true only for the entry type, which showInOrOutSuccess treats as entering a station;
    * every other type counts as leaving.
    */
   public boolean checkInOrOut(final AcrossInfo acrossInfo) {
      if (acrossInfo.getType() == AcrossType.进站) {
         return true;
      }
      return false;
   }

   @OnClick({ R.id.tvRideRecord, R.id.tvMyWallet, R.id.tvUseHelp, R.id.imgScanCode, R.id.scanStation
           , R.id.tvGetTicket, R.id.tvOpenTime, R.id.tvNewCity, R.id.vRule, R.id.ll_select_qrcode })
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.ll_select_qrcode:
            // Requests the other-city list and hides the new-city tip, since the user has now
            // opened the selector.
            mPresenter.getOtherCityOpenList();
            tvNewCity.setVisibility(View.GONE);
            break;
         case R.id.imgScanCode:
            if (mrSeconds == -1) {
               mrSeconds = 5;
            }
            //超过手动刷新间隔才重新获取二维码
            if (TimeCountHangZhouUtil.seconds > mrSeconds || mrSeconds == -1) {
               // Stops the presenter before requesting again, so only the new request draws the
               // code.
               mPresenter.qingdaoStop();
               mPresenter.getRegInfo(cityCode);
               // Restarts the shared counter that the tick timer from showNingBoQrcode increments.
               TimeCountHangZhouUtil.seconds = 1;
            }
            break;
         case R.id.tvRideRecord:
            NavigateManager.startRidingRecordAct(mActivity, cityCode);
            break;
         case R.id.tvUseHelp:
            NavigateManager.startH5PageAct(mActivity, "",
                    "https://metro-help.example/help/report-list/index.html");
            break;
         case R.id.tvMyWallet:
            NavigateManager.startMyWalletOtherAct(mActivity, cityCode);
            break;
         // Ids in the annotation that have no case here, such as scanStation or vRule, fall
         // through and do nothing.
         case R.id.tvNewCity:
            v.setVisibility(View.GONE);
            break;
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The list is fetched again only when request 1000 returns while the switch dialog is still
      // showing.
      if (requestCode == 1000) {
         if (switchDialog != null) {
            if (switchDialog.isShowing()) {
               mPresenter.getOtherCityOpenList();
            }
         }
      }
   }

   @Override
   public void onDestroy() {
      // Cancels the shared timers before the base teardown, so their callbacks do not reach a
      // destroyed fragment.
      TimeCountHangZhouUtil.cancel();
      super.onDestroy();
   }

   @Override public void onError(final String e) {
      // Replaces the code image with the scan_ray drawable so the old code is not left on screen.
      imgScanCode.setImageResource(R.drawable.scan_ray);
      // Lets the next hideLoading call through, so loading ends on an error as well.
      isHideLoading = true;
      mActivity.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            showMsg(e);
         }
      });
   }

   public void setNewCityPosition() {
      // Runs after 200 ms, once the views have normally been laid out, because getTop returns 0
      // before layout.
      new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
            try {
               DisplayMetrics dm = AliPayInsdeTicketFragment.this.getResources().getDisplayMetrics();
               RelativeLayout.LayoutParams newCityParam = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
               // Adds the tops of the title, the ticket-type row and the scan block, then lifts
               // the tip 45 dp above that sum.
               newCityParam.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
               newCityParam.leftMargin = dm.widthPixels / 2;
               tvNewCity.setLayoutParams(newCityParam);
            } catch (Exception e) {
            }
         }
      }, 200);
   }

   @Override public BasePresenter setPresenter() {
      // Attaches this view before the presenter is handed to the base class, so presenter
      // callbacks have a target.
      mPresenter.attachView(this);
      return mPresenter;
   }

   @Override
   public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgAd,
         List<BannerAd> images, BannerAd qrBottomAd) {
      if (images != null && images.size() > 0) {
         final List<String> ads = new ArrayList<>();
         // Keeps only the image URLs for the pages; the full BannerAd list goes to the click
         // listener, so clicks use the same positions.
         for (BannerAd host : images) {
            ads.add(host.imageUrl);
         }
         tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
            @Override public NetworkImageViewHolder createHolder() {
               return new NetworkImageViewHolder();
            }
         }, ads).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
               .setOnItemClickListener(new BannerItemClickListener(this, images))
               .setCanLoop(ads.size() > 1);
         LinearLayout pagePoints = tickBanner.findViewById(R.id.loPageTurningPoint);
         RelativeLayout.LayoutParams layPareams = (RelativeLayout.LayoutParams) pagePoints.getLayoutParams();
         // Raises the page dots 28 dp, placing them above the scan block that overlaps the banner
         // bottom by 40 dp.
         layPareams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
         pagePoints.setLayoutParams(layPareams);
         if (ads.size() > 1) {
            tickBanner.setPageIndicator(new int[] { R.drawable.banner_position, R.drawable.shape_circle_whitebg });
         }
      }

      if (bottomAd != null) {
         // The title is padded with trailing spaces before it goes to the scrolling text view.
         scrollTextView.setText(bottomAd.tinyTitle + "                 ");
         scrollTextView.setVisibility(View.VISIBLE);
         if (!TextUtils.isEmpty(bottomAd.clickUrl)) {
            scrollTextView.setOnClickListener(new AdClickListener(this, bottomAd));
         }
         // A visible notice line changes the layout, so the new-city tip is placed again.
         setNewCityPosition();
      }
      if (qrBottomAd != null) {
         int imgW = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
         LinearLayout.LayoutParams ivParam = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
         ivParam.width = imgW;
         // The ad keeps a 7.32:1 ratio; on a 1080 px screen at density 3, the width is 1080 - 150
         // = 930 and the height is (int) 127.05 = 127.
         ivParam.height = ((int) (imgW / 7.32));
         ivAdvert.setLayoutParams(ivParam);
         ImageLoaderUtils.display(mActivity, ivAdvert, qrBottomAd.imageUrl);
         ivAdvert.setVisibility(View.VISIBLE);
         if (!TextUtils.isEmpty(qrBottomAd.clickUrl)) {
            ivAdvert.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  NavigateManager.startH5PageAct(mActivity, "", qrBottomAd.clickUrl);
                  MobUtil.onQrBottomEvent(mActivity, qrBottomAd.title);
               }
            });
         }
      }
      if (bgAd != null) {
         if (!TextUtils.isEmpty(bgAd.tinyTitle)) {
            // The background ad carries its colour in tinyTitle, and only values starting with '#'
            // are parsed.
            if (bgAd.tinyTitle.startsWith("#")) {
               contentLayout.setBackgroundColor(Color.parseColor(bgAd.tinyTitle));
            }
         }
         if (!TextUtils.isEmpty(bgAd.clickUrl)) {
            // Replaces any listener set in initData from the picture cache.
            contentLayout.setOnClickListener(new AdBackgroundClickListener(this, bgAd));
         }
      }

   }

   @Override
   public void showChangeDialog(final QrMarchant qr) {
      // The dialog and its listener are built again whenever qr changes. Otherwise it is only
      // shown again.
      if (isShow) {
         // switchCityQr is compared by reference, so an equal but different object still builds a
         // new dialog.
         if (switchCityDialog == null || switchCityQr != qr) {
            switchCityQr = qr;
            switchCityDialog = new SwitchCityDialog(mActivity, qr, new SwitchCityDialog.OnSelectListener() {
               @Override public void OnSureClick(QrMarchant qrCityBean) {
                  mPresenter.onSureClick(qr, mActivity);
               }
            });
         }
         switchCityDialog.show();
      }
   }

   @Override
   public void showInOrOutSuccess(final AcrossInfo acrossInfo) {
      // Callbacks may come off the main thread, so the result screen and the tracking are posted
      // to the UI thread.
      mActivity.runOnUiThread(new Runnable() {
         @Override public void run() {
            if (checkInOrOut(acrossInfo)) {
               BuriedPointUtil.getInstance()
                     .InterconnectionInStation("success", "", "Ningbo",
                           acrossInfo.getStationCodeAcross(), acrossInfo.getStationNameAcross());
               NavigateManager.startInSuccessAct(mActivity, acrossInfo.getStationNameAcross());
            } else {
               BuriedPointUtil.getInstance()
                     .InterconnectionOutStation("success", "", "Ningbo",
                           acrossInfo.getStationCodeAcross(), acrossInfo.getStationNameAcross());
               NavigateManager.startOutSuccessAct(mActivity, acrossInfo.getStationNameAcross());
            }
         }
      });
   }

   @Override
   public void showNewCityTips(final String tips) {
      new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
            try {
               int layScanH = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
               RelativeLayout.LayoutParams llScanParam = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
               // Moves the scan block 20 dp lower than the 40 dp overlap set in initView, making
               // room for the tip.
               llScanParam.topMargin = layScanH - DimenUtils.dp2px(mActivity, 20);
               layScan.setLayoutParams(llScanParam);
               setNewCityPosition();
               tvNewCity.setVisibility(View.VISIBLE);
               tvNewCity.setText(tips);
            } catch (Exception e) {
            }
         }
      }, 200);
   }

   @Override public void showNingBoQrcode(Bitmap bitmap, String sPara) {
      // sPara is parsed as the card config; when parsing gives null, mrSeconds and the
      // auto-refresh timer stay as they were.
      HZQrModel.CardConfigBean cardConfigBean = JsonUtil.jsonToObject(sPara, HZQrModel.CardConfigBean.class);
      if (cardConfigBean != null) {
         mrSeconds = cardConfigBean.getQR_MR_SEC();
      }
      isHideLoading = true;
      imgScanCode.setImageBitmap(bitmap);
      // Cancels before starting timers, so each new code starts its own timing.
      TimeCountHangZhouUtil.cancel();
      if (cardConfigBean != null) {
         // Every QR_AR_SEC, a new code is requested for the same city.
         TimeCountHangZhouUtil.intervalDelay(cardConfigBean.getQR_AR_SEC(), new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
               mPresenter.getRegInfo(cityCode);
            }
         });
      }
      // Each tick adds 1 to the shared counter, which the scan-code tap compares against
      // mrSeconds.
      TimeCountHangZhouUtil.intervalDelay(1, new TimeCountHangZhouUtil.IRxNext() {
         @Override
         public void doNext(long number) {
            TimeCountHangZhouUtil.seconds = TimeCountHangZhouUtil.seconds + 1;
         }
      });
   }

   @Override
   public void showSjOpenList(List<QrMarchant> qrMarchants) {
      this.qrMarchants = qrMarchants;
      // The dialog is built once and reused; each call only updates its list and shows it.
      if (switchDialog == null) {
         switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
      }
      switchDialog.update(this.qrMarchants);
      switchDialog.show();
   }
}
