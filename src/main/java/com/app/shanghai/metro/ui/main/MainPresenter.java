/*
 * Presenter for the main screen that sends requests through DataService and turns replies into
 * view calls or stored preferences; it also manages one-time overlay tips and a connectivity
 * receiver. Some requests are tracked through addDisposable so they can be disposed with the
 * presenter, and others are not. Several replies count as success only when errCode equals "9999".
 * Each overlay method checks a flag on AppUserInfoUitl, saves the flag before adding the overlay,
 * and removes the overlay when it is tapped. registerBoradCast and unregisterReceiver work as a
 * pair on the same activity.
 */
package com.app.shanghai.metro.ui.main;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNewNoLoading;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.SystemRsp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.couponunReadCount;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.service.NetBroadcastReceiver;
import com.app.shanghai.metro.ui.goout.TripFragmentNewSDK;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.PictureCacheUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class MainPresenter extends MainContract.Presenter {
    private String readMessageCacheModel = "readMessageCacheModel";
    /**
     * Created on first registration and reused afterwards; it stays null until registerBoradCast
     * runs.
     */
    private NetBroadcastReceiver netBroadcastReceiver;
    private DataService mDataService;

    @Inject
    public MainPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getStartUpImage() {
        // The PICTUREKEY entry is cleared before the request, so it is gone even when the request
        // then fails.
        SharePreferenceUtils.remove("PICTUREKEY");
        mDataService.getAppBanner("startup", "ad|menu|menu_checked", "", new BaseObserver<BannerAdRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }

            @Override
            public void next(BannerAdRes returnT) {
                // Only errCode "9999" counts as success: a non-empty list is passed on to be
                // cached for the splash, while a missing or empty list is passed as null.
                if (TextUtils.equals(returnT.errCode, "9999")) {
                    if (returnT.bannerList != null && returnT.bannerList.size() > 0) {
                        PictureCacheUtil.saveOrDeleteSplashPicture("startup", mView.context(), returnT.bannerList);
                    } else {
                        PictureCacheUtil.saveOrDeleteSplashPicture("startup", mView.context(), null);
                    }
                } else {
                    // Any other code reports an error with an empty message.
                    mView.onError("");
                }
            }
        });
    }

    @Override
    public void checkAppVersion() {
        // Added with addDisposable so the subscription can be disposed with the presenter; errors
        // and completion are ignored.
        addDisposable(mDataService.checkAppVersion(new DisposableSubscriber<ClientUpgradeRes>() {
            @Override
            public void onNext(ClientUpgradeRes res) {
                // Any resultStatus except 201 is offered to the view as a new version, and the
                // null check skips a detached view.
                if (mView != null && res.resultStatus != 201) {
                    mView.hasNewVersion(res);
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 更新未读券数红点
     */
    public void getUnreadCouponCount() {
        // Uses the no-loading observer; a null reply is ignored, otherwise the unread count goes
        // to the view's badge update.
        mDataService.couponGetunreadcouponcountGet(new BaseObserverNewNoLoading<couponunReadCount>(mView) {
            @Override
            public void next(couponunReadCount c) {
                if (c == null) return;
                mView.updateUnreadCouponCount(c.unReadCount);
            }
        });
    }

    /**
     * 用户点击《隐私政策》协议
     */
    public void clickPrivacy() {
        // Only the request itself matters here: both the reply and any error are discarded.
        mDataService.userSaveusersecretGet(new BaseObserverNoLoading<commonRes>(mView) {

            @Override
            public void next(commonRes returnT) {

            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    public void userSaveusermerchantGet(String name) {
        // Sends name to the server; both callbacks are empty, so the result never reaches the
        // view.
        mDataService.userSaveusermerchantGet(name, new BaseObserver<ResponseData>(mView) {
            @Override
            public void next(ResponseData returnT) {

            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    /**
     * 到站时间查询开关
     */
    @Override
    public void getArriveTimeStatus() {
        // mView.context() is read when the call starts, so the view must be attached here even
        // though the callbacks check mView for null.
        addDisposable(mDataService.systemconfigArriveTimeGet(new BaseSubscriber<SystemRsp>(mView.context()) {
            @Override
            public void next(SystemRsp systemRsp) {
                // On "9999" the returned status is stored under ArriveTimeStatus for later reads;
                // other codes are dropped without a message.
                if (mView != null && "9999".equals(systemRsp.errCode)) {
                    SharePreferenceUtils.putString("ArriveTimeStatus", systemRsp.status);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        }));
    }

    /**
     * 获取推送信息
     */
    @Override
    public void getPushConfigInfo() {
        addDisposable(mDataService.getPushConfig(new BaseSubscriber<getPushConfigRes>(mView.context()) {
            @Override
            public void next(getPushConfigRes res) {
                if (mView != null) {
                    // The whole response object goes to the view, which decides how to present the
                    // push settings.
                    mView.showPushConfigInfo(res);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.showMsg(msg);
                }
            }
        }));
    }

    /**
     * 首页浮窗banner
     */
    public void getAppBanner() {
        // Requests home banners; successful replies go to showBanner, and failures go to the
        // view's error handler.
        mDataService.getAppBanner("home", "banner|ad|special|notice", "", new BaseObserver<BannerAdRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }

            @Override
            public void next(BannerAdRes returnT) {
                if (TextUtils.equals(returnT.errCode, "9999")) {
                    showBanner(returnT);
                }
            }
        });
    }

    /**
     * 自动跳转到页面
     */
    @Override
    public void toH5Url(Intent intent, Context context) {
        String h5Url = intent.getStringExtra("url");
        // An H5 page opens only when the intent carries a non-empty url extra, and it opens with
        // an empty title.
        if (!TextUtils.isEmpty(h5Url)) {
            NavigateManager.startH5PageAct(context, "", h5Url);
        }
    }

    public void registerBoradCast(MainActivity activity) {
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetBroadcastReceiver();
        }
        // The filter matches connectivity changes only; every call registers again, so each should
        // be balanced by unregisterReceiver on the same activity.
        IntentFilter filter = LogStrings.createActionIntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(netBroadcastReceiver, filter);
    }

    public void unregisterReceiver(MainActivity activity) {
        // The guard covers a receiver that was never created; the field is kept, so a later
        // registration reuses the same instance.
        if (netBroadcastReceiver != null) {
            activity.unregisterReceiver(netBroadcastReceiver);
        }
    }

    public void showBanner(BannerAdRes bannerAd) {
        // Keeps only entries whose showPosition is "pop", for example positions [pop, banner, pop]
        // yield two entries; nothing is shown when the list is null or no entry matches.
        if (bannerAd.bannerList != null) {
            ArrayList<BannerAd> homeBanner = new ArrayList<>();
            for (BannerAd banner : bannerAd.bannerList) {
                if (TextUtils.equals("pop", banner.showPosition)) {
                    homeBanner.add(banner);
                }
            }
            if (!homeBanner.isEmpty()) {
                mView.showPopAppBanner(homeBanner);
            }
        }
    }

    /**
     * 检查引导是否显示  遮盖页
     */
    public void checkGuideTips(Context context, ViewGroup rlContent) {
        // The flag is saved before the overlay is added, so it counts as seen on first display
        // even if the user never taps it.
        if (!AppUserInfoUitl.getInstance().checkGuideTips()) {
            // Inflated without a parent, so the layout params are set explicitly to fill the
            // FrameLayout-style container.
            View guideView = LayoutInflater.from(context).inflate(R.layout.activity_guide, null);
            guideView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener sits on the overlay's root, so any tap on it removes the whole
                    // overlay.
                    rlContent.removeView(view);
                }
            });
            AppUserInfoUitl.getInstance().saveGuideTips();
            rlContent.addView(guideView);
        }
    }

    /**
     * 检查驾驶员视角提示
     */
    public void checkDirverTips(BaseFragment tripFragment, Context context, ViewGroup rlContent) {
        // Only a non-null fragment is handled, and it must be a TripFragmentNewSDK or the cast
        // throws ClassCastException.
        if (tripFragment != null) {
            ((TripFragmentNewSDK) tripFragment).setHeightListener(new TripFragmentNewSDK.setHeightListener() {
                @Override
                public void heightListener(int status) {
                    // The listener runs on every height callback but shows the tip only while the
                    // driver-tips flag is unset.
                    if (!AppUserInfoUitl.getInstance().checkDriverTips()) {
                        View driverView = LayoutInflater.from(context).inflate(R.layout.view_driver_perspective_tips, null);
                        driverView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        ImageView imageView = driverView.findViewById(R.id.icDriverTips);
                        // This cast requires the icon's parent in view_driver_perspective_tips to
                        // be a LinearLayout.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // The icon sits 47dp above the reported status value; if dp2px returns 94
                        // for 47dp, a status of 600 gives a top margin of 506 px.
                        lp.topMargin = status - DimenUtils.dp2px(context, 47.0F);
                        imageView.setLayoutParams(lp);

                        driverView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rlContent.removeView(view);
                            }
                        });
                        AppUserInfoUitl.getInstance().saveDriverTips();
                        rlContent.addView(driverView);
                    }
                }
            });
        }
    }

    /**
     * 检查成就系统弹窗
     */
    public void checkAchievenmentTips(Context context, ViewGroup rlContent) {
        //成就系统弹窗显示
        if (!AppUserInfoUitl.getInstance().checkAchievenmentTips()) {
            // Follows the same check, save, add and tap-to-remove pattern as checkGuideTips, keyed
            // on the achievement-tips flag.
            View achieveView = LayoutInflater.from(context).inflate(R.layout.view_achievenment_tips, null);
            achieveView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            achieveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlContent.removeView(view);
                }
            });
            AppUserInfoUitl.getInstance().saveAchievenmentTips();
            rlContent.addView(achieveView);
        }
    }

    /**
     * 获取手机屏幕的宽
     *
     * @param context 上下文
     * @return 返回屏幕的宽
     */
    public int getScrrenWidth(Context context) {

        // context must be an Activity, or the cast throws; the width is read from the default
        // display's current metrics.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    /**
     * 获取手机屏幕的高
     *
     * @param context 上下文
     * @return 返回屏幕的高
     */
    public int getScreenHeight(Context context) {
        // Same lookup as getScrrenWidth, but it returns heightPixels.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
