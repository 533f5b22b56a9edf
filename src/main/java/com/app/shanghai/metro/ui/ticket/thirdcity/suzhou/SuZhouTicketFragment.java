/*
 * Drives the Suzhou ride QR code screen: a banner of ads, a scrolling notice, a QR image that
 * refreshes itself, and dialogs for switching cities. initView sizes the banner and scan card and
 * starts the city SDK through the presenter. initData applies a cached background and asks the
 * presenter for ads, tips and the first code, which come back through the show methods.
 * isHideAndPause and isNeedFresh link fragmentHide and fragmentShow with the refresh timer started
 * in showQrCode, so a hidden screen puts off its refresh until it is shown again.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.suzhou;

import abc.listener.BannerAdClickListener;
import abc.listener.BannerItemClickListener;
import abc.listener.PictureCacheClickListener;
import abc.listener.ScrollNoticeClickListener;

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
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.AcrossType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 苏州Fragment
 *
 */
public class SuZhouTicketFragment  extends BaseFragment implements SuZhouTicketContract.View {
	private static final String TAG = "SJBusTicketFragment";

	/**
	 * Filled by initInjector through DataServiceComponent; setPresenter then attaches this
	 * fragment to it, so injection must come first or setPresenter dereferences null.
	 */
	@Inject
	public SuZhouTicketPresenter mPresenter;
	@BindView(R.id.imgScanCode)
	public ImageView imgScanCode;
	@BindView(R.id.contentLayout)
	public RelativeLayout contentLayout;
	@BindView(R.id.tickBanner)
	public ConvenientBanner tickBanner;
	@BindView(R.id.scrollNoticeView)
	public ScrollTextView scrollTextView;
	@BindView(R.id.layScan)
	public View layScan;
	@BindView(R.id.tvEnQrCodeTitle)
	public TextView tvEnQrCodeTitle;
	@BindView(R.id.tvQrCodeTitle)
	public TextView tvQrCodeTitle;
	@BindView(R.id.tvQrCodeTip)
	public TextView tvQrCodeTip;
	@BindView(R.id.ivSj)
	public ImageView ivSj;
	@BindView(R.id.ivAdvert)
	public ImageView ivAdvert;
	@BindView(R.id.layTravelReord)
	public LinearLayout layTravelReord;
	@BindView(R.id.vMore)
	public View vMore;
	@BindView(R.id.lyChooseTicketType)
	public View lyChooseTicketType;
	@BindView(R.id.tvOpenTip)
	public TextView tvOpenTip;
	@BindView(R.id.tvNewCity)
	public TextView tvNewCity;
	@BindView(R.id.layNotice)
	public View layNotice;

	/**
	 * Created lazily by showSjOpenList and reused; onActivityResult checks whether it is still
	 * showing before reloading the other-city list.
	 */
	private SwitchDialog switchDialog;
	public SwitchCityDialog switchCityDialog;

	//使用帮助
	@BindView(R.id.layHelp)
	public View layHelp;

	/**
	 * Latest list handed to showSjOpenList, passed on to switchDialog.
	 */
	private List<QrMarchant> qrMarchants;
	/**
	 * Set by a timer tick that fires while hidden; fragmentShow then requests a code even when
	 * userVisible is false.
	 */
	private boolean isNeedFresh = false;
	/**
	 * True from fragmentHide until the next fragmentShow; the refresh timer reads it on each tick.
	 */
	private boolean isHideAndPause;

	@Override
	public void fragmentHide() {
		super.fragmentHide();
		// Lets the screen sleep again once the code is off screen; fragmentShow sets the flag
		// back.
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (tickBanner != null)
		{
			tickBanner.stopTurning();
		}
		// Later timer ticks set isNeedFresh instead of fetching a code.
		isHideAndPause = true;
	}
	@Override
	public void fragmentShow(boolean userVisible) {
		super.fragmentShow(userVisible);
		// Keeps the display awake while the code is shown, and the posted event asks for maximum
		// brightness.
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//调整屏幕亮度
		EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
		// The ConvenientBanner auto-turns every 4500 ms; unlike fragmentHide, there is no null
		// check on tickBanner here.
		tickBanner.startTurning(4500);
		isHideAndPause = false;
		mPresenter.getSjOpenList();

		// Example: shown with userVisible false after a tick was missed while hidden, isNeedFresh
		// is true, so a new code is still fetched.
		if (userVisible || isNeedFresh) {
			mPresenter.preGetQrCode();
		}
	}

	@Override
	public void initData() {
		PictureCacheModel mPictureCache = MainActivity.Instance.getPictureCache();
		if (mPictureCache != null){
			// Only values starting with "#" reach Color.parseColor, which throws
			// IllegalArgumentException on strings it cannot parse.
			if (!TextUtils.isEmpty(mPictureCache.getTicketBgColor()) && mPictureCache.getTicketBgColor().startsWith("#")){
				contentLayout.setBackgroundColor(Color.parseColor(mPictureCache.getTicketBgColor()));
			}

			if (!TextUtils.isEmpty(mPictureCache.getTicketBgColorClicl())) {
				contentLayout.setOnClickListener(new PictureCacheClickListener(this, mPictureCache));
			}
		}

		// Results return asynchronously through the view callbacks, such as showAdvert and
		// showQrCode.
		mPresenter.getAdvertInfo();
		mPresenter.getPopTips();
		mPresenter.preGetQrCode();
	}

	@Override
	public void initInjector() {
		DataServiceComponent mComponent = getComponent(DataServiceComponent.class);
		mComponent.inject(this);
	}

	@Override
	public void initView(View view) {
		tvEnQrCodeTitle.setVisibility(View.GONE);
		// Clearing FLAG_SECURE allows screenshots and screen capture of this window.
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		vMore.setVisibility(View.GONE);

		// Banner height follows screen width: a 1080 px wide screen gives 1080 / 1.87 = 577 px
		// after truncation.
		int bannerQrHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerQrHeight);
		tickBanner.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
		// The scan card starts 40dp above the banner's bottom edge so it overlaps it; at density 3
		// that is 577 - 120 = 457 px.
		layoutParams2.topMargin = bannerQrHeight - DimenUtils.dp2px(mActivity, 40);

		if (layNotice != null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
			lp.topMargin = bannerQrHeight - DimenUtils.dp2px(mActivity, 40);
			// Screens under 1940 px tall get a 10dp bottom margin on the notice; taller ones get
			// 57dp.
			if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
				lp.bottomMargin = DimenUtils.dp2px(mActivity, 10);
			} else {
				lp.bottomMargin = DimenUtils.dp2px(mActivity, 57);
			}
			layNotice.setLayoutParams(lp);
		}
		//二维码图片
		layScan.setLayoutParams(layoutParams2);
		layScan.setVisibility(View.VISIBLE);
		ivSj.setVisibility(View.VISIBLE);
		layTravelReord.setVisibility(View.GONE);
		tvQrCodeTip.setVisibility(View.VISIBLE);
		tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
		tvQrCodeTitle.setText(getString(R.string.scan_sz_code_title));
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// SDK setup is handed to the presenter with the hosting activity.
		mPresenter.initSuZhouSdk(mActivity);
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_sj_bus_ticket;
	}

	@Override
	public void getBundle(Bundle args) {
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1000 is shared: the H5 result code means a web page returned and a new code
		// is needed; any other result is taken as the city switch page.
		if (requestCode == 1000 && resultCode == H5ActivitiesActivity.H5RESULT) {
			//H5界面跳转
			mPresenter.preGetQrCode();
			return;
		} else if (requestCode == 1000) {
			//城市切换界面
			if (switchDialog != null && switchDialog.isShowing()) {
				// The list is reloaded only while the switch dialog is still on screen.
				mPresenter.getOtherCityOpenList();
			}
		}
	}

	@OnClick({R.id.tvMyWallet, R.id.imgScanCode, R.id.tvNewCity,
			R.id.tvRideRecord, R.id.tvUseHelp,
			R.id.ll_select_qrcode})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_select_qrcode:
				// Opening the city selector also hides the new-city tip.
				mPresenter.getOtherCityOpenList();
				tvNewCity.setVisibility(View.GONE);
				break;
			case R.id.imgScanCode:
				mPresenter.preGetQrCode();
				break;
			case R.id.tvNewCity:
				view.setVisibility(View.GONE);
				break;
			case R.id.tvMyWallet:
				// Old-style wallets open one page; the others get the current QR type so the
				// wallet matches it.
				if(AppUserInfoUitl.getInstance().isOldWallet()){
					NavigateManager.startMyWalletAct(mActivity);
				}else {
					NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
				}
				break;
			case R.id.tvRideRecord:
				// The riding record is opened with CityCodeSz's code converted to a string.
				NavigateManager.startRidingRecordAct(mActivity, CityCode.CityCodeSz.getCityCode() + "");
				break;
			case R.id.tvUseHelp:
				NavigateManager.startH5PageAct(mActivity, "", "https://help-center.example/metro-report/index.html");
				break;
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the refresh timer so no tick calls the presenter after the views are gone.
		TimeCountUtil.cancel();
	}

	@Override
	public void onError(String msg) {
		// Posts to the UI thread so the presenter may report errors from any thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showMsg(msg);
			}
		});
	}

	@Override
	public BasePresenter setPresenter() {
		mPresenter.attachView(this);
		return mPresenter;
	}

	@Override
	public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> ads, BannerAd qrBottomAd) {
		// The banner is rebuilt only for a non-empty list; with null or empty ads it keeps its
		// current pages.
		if (ads != null && ads.size() > 0) {
			final List<BannerAd> fAds = ads;
			List<String> images = new ArrayList<String>();
			for (BannerAd ad : ads) {
				images.add(ad.imageUrl);
			}
			// Pages are the ad image URLs in list order, and the click listener gets the same list
			// so a page position matches its ad; looping is on only for more than one page.
			tickBanner.setPages(() -> new NetworkImageViewHolder(), images).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new BannerItemClickListener(this,fAds)).setCanLoop(images.size() > 1);
			LinearLayout pageIndicator = tickBanner.findViewById(R.id.loPageTurningPoint);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageIndicator.getLayoutParams();
			// Moves the page dots 28dp up from the banner's bottom, clear of the overlapping scan
			// card.
			params.bottomMargin = DimenUtils.dp2px(mActivity, 28);
			pageIndicator.setLayoutParams(params);

			if (images.size() > 1) {
				tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
			}
		}

		if (topAd != null) {
			// The trailing spaces leave a gap after the title in the scrolling text.
			scrollTextView.setText(topAd.tinyTitle + "                 ");
			scrollTextView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(topAd.clickUrl)) {
				scrollTextView.setOnClickListener(new ScrollNoticeClickListener(this,topAd));
			}

			// Recomputes the new-city tip position after the notice becomes visible.
			setNewCityPosition();
		}

		//二维码下面的图片
		if (qrBottomAd != null) {
			// Image width is screen width less 50dp, height keeps a 7.32:1 ratio: at 1080 px and
			// density 3, 930 px wide and 127 px high.
			int width = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
			LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
			ll.width = width;
			ll.height = (int) (width / 7.32);
			ivAdvert.setLayoutParams(ll);
			ImageLoaderUtils.display(mActivity, ivAdvert, qrBottomAd.imageUrl);
			ivAdvert.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(qrBottomAd.clickUrl)) {
				final BannerAd fdata = qrBottomAd;
				ivAdvert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NavigateManager.startH5PageAct(mActivity, "", fdata.clickUrl);
						MobUtil.onQrBottomEvent(mActivity,fdata.title);
					}
				});
			}
		}

		if (bgColorAd != null) {
			// tinyTitle carries a hex color here; when this response lands after initData it
			// replaces the cached background and its click listener.
			if (!TextUtils.isEmpty(bgColorAd.tinyTitle) && bgColorAd.tinyTitle.startsWith("#")) {
				contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
			}
			if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
				contentLayout.setOnClickListener(new BannerAdClickListener(this,bgColorAd));
			}
		}
	}

	/**
	 * 设置新城市位置
	 */
	public void setNewCityPosition() {
		// The 200 ms delay lets layout run first so getTop returns placed positions; the tip is
		// set 45dp above the summed tops of title, type selector and scan card, and starts at
		// mid-screen.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					DisplayMetrics dm = getResources().getDisplayMetrics();
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
					layoutParams.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
					layoutParams.leftMargin = dm.widthPixels / 2;
					tvNewCity.setLayoutParams(layoutParams);
				} catch (Exception e) {

				}
			}
		}, 200l);
	}

	@Override
	public void showUnionUrl(String url) {
		// Opens the page for a result, so the return can come back through onActivityResult.
		NavigateManager.startH5PageActResult(mActivity, "", url);
	}

	@Override
	public void showSjOpenList(List<QrMarchant> datas) {
		qrMarchants = datas;
		// The dialog is built once with the data service and this fragment; each call then pushes
		// the newest list into it and shows it.
		if (switchDialog == null) {
			switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(),SuZhouTicketFragment.this);
		}
		switchDialog.update(qrMarchants);
		switchDialog.show();
	}

	@Override
	public void showQrCode(Bitmap mBitmap, int expire) {
		if (mActivity != null) {
			// Bitmap and timer work run on the UI thread, so the presenter may call this from any
			// thread.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (imgScanCode != null) {
						imgScanCode.setImageBitmap(mBitmap);
					}
					// Cancelling first keeps only one refresh timer running when codes arrive back
					// to back.
					TimeCountUtil.cancel();
					// 定时刷新二维码，隐藏时改为下次显示时刷新
					TimeCountUtil.intervalDelay(30, new TimeCountUtil.IRxNext() {
						@Override
						public void doNext(long number) {
							if (!isHideAndPause) {
								mPresenter.preGetQrCode();
							} else {
								isNeedFresh = true;
							}
						}
					});
				}
			});
		}
	}

	@Override
	public void showNewCityTips(String tips) {
		// Runs after 200 ms so the layout has settled before it is measured.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					int bannerQrHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
					// Uses a 20dp overlap instead of 40dp, moving the scan card down to make room
					// for the tip: 577 - 60 = 517 px at density 3.
					layoutParams.topMargin = bannerQrHeight - DimenUtils.dp2px(mActivity, 20);
					layScan.setLayoutParams(layoutParams);
					setNewCityPosition();
					tvNewCity.setVisibility(View.VISIBLE);
					tvNewCity.setText(tips);
				} catch (Exception e) {

				}
			}
		}, 200l);
	}

	public boolean checkInOrOut(AcrossInfo sceneCode) {
        // True only for an entry crossing; every other type counts as exit.
        return (sceneCode.getType() == AcrossType.进站);
	}

	@Override
	public void showChangeDialog(QrMarchant oldQrMarchant) {
		// Does nothing while the fragment is not shown, so no dialog appears over a hidden screen.
		if (!isShow) {
			return;
		}
		// The dialog is created once. Later calls reuse it for their oldQrMarchant.
		if (switchCityDialog == null) {
			switchCityDialog = new SwitchCityDialog(mActivity, oldQrMarchant, new SwitchCityDialog.OnSelectListener() {
				@Override
				public void OnSureClick(QrMarchant qrMarchant) {
					// The confirmed merchant goes to the presenter together with the hosting
					// activity.
					mPresenter.onSureClick(qrMarchant,mActivity);
				}
			});
		} else {
			switchCityDialog.update(oldQrMarchant);
		}
		switchCityDialog.show();
	}
}
