/*
 * Runs the other-city side of the ticket page: it loads the connected-city merchants, gets a
 * location fix, and decides which merchant the user may switch to. A fix in Shanghai offers the
 * default merchant. A fix inside a merchant's polygon triggers a state lookup for that merchant
 * before the switch dialog appears. Any other outcome shows the SJ card dialog. The same presenter
 * also shows a new-city popup, lays out banner ads (first from the cache, then from the network),
 * pins a home-screen QR shortcut and handles the dialog's confirm. Two boolean fields make the
 * popup request and the successful banner request happen at most once per presenter instance.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ResUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.PopupResp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.QrMerchantState;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.service.ShortcutsReciever;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.PictureCacheUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * mView comes from the base contract class and may be null once the view detaches, so asynchronous
 * callbacks check it before use.
 */
public class ThirdCityPresenter extends ThirdCityContract.Presenter {

    /**
     * The injected data layer is public and is also returned by getmDataService, so other code can
     * issue requests through the same instance.
     */
    public DataService mDataService;
    /**
     * Set right after the popup request is issued, whatever its outcome, so getPopTips requests at
     * most once per presenter.
     */
    private boolean isNewCity;
    /**
     * Set only after a banner reply with errCode "9999". Until then every getAdvertInfo call
     * requests again; afterwards only the cache is read.
     */
    private boolean isOnce;
    /**
     * The same id is used both to look up an existing pinned shortcut and to build the new one, so
     * repeated requests target one shortcut.
     */
    private String mPinShortcutId="metro_shortcut";

    @Inject
    public ThirdCityPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getLocation(List<QrMarchant> list) {
        // The list is the merchant set passed on from getSjOpenList. Merchants are matched in list
        // order, so where polygons overlap the first listed merchant wins.
        new LocationService().getLocationInfo(mView.context(), (aMapLocation) -> {
            // The fix can arrive after the city page has been left and the view detached.
            if (mView == null) return;
            if (aMapLocation.getErrorCode() == 0) {
                AppUserInfoUitl.getInstance().setLocation(aMapLocation);
                // Shanghai is recognised either by the city name or by an administrative code
                // starting with "31". For example, an adCode of 310115 matches even if the city
                // text differs. The user is then offered the default merchant.
                if (aMapLocation.getCity().contains("上海") || aMapLocation.getAdCode().startsWith("31")) {
                    mView.showChangeDialog(AppUserInfoUitl.getInstance().getDefaultShowMerchant());
                } else {
                    boolean isInArea = false;
                    // Each merchant's pointS string is parsed into a polygon and tested against
                    // the fix as (longitude, latitude). The loop stops at the first hit, so at
                    // most one state request is made.
                    for (int i = 0; i < list.size(); i++) {
                        QrMarchant merchant = list.get(i);
                        if (PosUtil.inPolygonForPoints(PosUtil.stringToPoint4MerchantPoints(merchant.pointS), new Point(aMapLocation.getLongitude(), aMapLocation.getLatitude()))) {
                            isInArea = true;
                            checkCityIsOpen(merchant);
                            break;
                        }
                    }
                    // Reached outside Shanghai when no polygon contains the fix, which includes an
                    // empty merchant list.
                    if (!isInArea) {
                        mView.showSJCardDialog();
                    }
                }
            } else {
                mView.showSJCardDialog();
            }
        });
    }

    //检查切换城市是否开城
    public void checkCityIsOpen(QrMarchant qrMarchan) {
        // Asks for this merchant's current state. On errCode "9999" the returned state is copied
        // onto the passed merchant; a null data payload leaves its existing state. The dialog is
        // shown either way within that branch.
        mDataService.metroTravelConnectInterconnectGetmerchantstatebyidGet(qrMarchan.merchantId, new BaseObserverNoView<QrMerchantState>(){
            @Override
            public void next(QrMerchantState response) {
                if (mView==null)return;

                if(StringUtils.equals(response.errCode,"9999")){
                   QrMarchant qrMarchant= response.data;
                   if(qrMarchant!=null){qrMarchan.state=qrMarchant.state;}
                    mView.showChangeDialog(qrMarchan);
                    // The date is written only when the dialog was actually shown, so currentTime
                    // holds the day of the last offered switch.
                    SharePreferenceUtils.putString("currentTime", DateUtils.getCurrentDate("yyyy-MM-dd"));
                }

            }

            // Failures are ignored, so no dialog appears for a merchant whose state could not be
            // fetched.
            @Override
            public void onError(String code, String message) {

            }
        });

    }

    private void createShortCut(Context context,Class<?> cls,String name,int ica) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            // Looks for an already pinned shortcut with the same id. An enabled match only ends
            // the scan, and the pin request below is still made.
            for (int i = 0; i < pinnedShortcuts.size(); i++) {
                ShortcutInfo tempInfo=pinnedShortcuts.get(i);
                if(tempInfo.getId().equals(mPinShortcutId)){
                    // a disabled pinned shortcut is left alone
                    if(!tempInfo.isEnabled()){
                        return;
                    }
                    break;
                }

            }
            // Nothing is requested when the launcher cannot pin shortcuts.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                final Uri ticket = Uri.parse("metro://qrcode");

                Intent qrcodeIntent=new Intent(Intent.ACTION_VIEW,ticket);
                qrcodeIntent.setAction("android.intent.action.VIEW");
                //构建
                final ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context,mPinShortcutId)
                        .setIcon(Icon.createWithResource(context, ica))
                        .setShortLabel(name)
                        .setIntent(qrcodeIntent)
                        .build();

                Intent shortcutIntent = new Intent(context, ShortcutsReciever.class);
                shortcutIntent.setAction("hankin.shortcuts.ShortcutsReciever");
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call.
                // The system sends it once the shortcut is pinned.
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, shortcutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                shortcutManager.requestPinShortcut(shortcutInfo, shortcutCallbackIntent.getIntentSender());
            }

        } else {
                Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                //快捷名称

                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
                // duplicate=false asks the launcher not to add a second icon with the same name.
                shortcutIntent.putExtra("duplicate", false);
                final Uri ticket = Uri.parse("metro://qrcode");
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, ticket));
                //快捷图标
                Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, ica);
                shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

                //发送广播

                context.sendBroadcast(shortcutIntent);

        }

    }

    public void addDesk(Context context){
      // The label comes from the Carcode string, and the icon id is looked up at runtime by the
      // resource name icon_qrcode.
      createShortCut(context,MainActivity.class,context.getString(R.string.Carcode),ResUtils.getResId(context,"drawable","icon_qrcode"));
    }

    @Override
    public void getPopTips() {
        if(!isNewCity){
            mDataService.getPopTips(new BaseObserver<PopupResp>(mView) {
                @Override
                public void next(PopupResp response) {
                    // The popup needs three things: errCode "9999", a non-empty template, and a
                    // template different from the one saved under tickNewCityTips. Saving the
                    // template afterwards means the same popup appears only once across launches.
                    if (StringUtils.equals(response.errCode, "9999") && !TextUtils.isEmpty(response.popupTemplate) && !StringUtils.equals(SharePreferenceUtils.getString("tickNewCityTips"), response.popupTemplate)) {
                        mView.showNewCityTips(response.popupTemplate);
                        SharePreferenceUtils.putString("tickNewCityTips", response.popupTemplate);
                    }
                }

                @Override
                public void onError(String code, String message) {
                }
            });
            isNewCity=true;
        }

    }

    @Override
    public void getSjOpenList() {
        // Fetches the connected-city merchants. On success the list goes straight into getLocation
        // for matching.
        mDataService.getConnectCity(new BaseObserver<MerchantListResp>(mView) {
            @Override
            public void next(MerchantListResp response) {
                // Location matching starts only on a "9999" reply, and only while the page is shown;
                // otherwise nothing is shown.
                if ("9999".equals(response.errCode) && mView != null) {
                    getLocation(response.data);
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }



    @Override
    public void getAdvertInfo(){
        //先判断缓存有没有数据
        List<BannerAd> list = SharePreferenceUtils.getList("tickBanner", BannerAd.class);
        // Banners cached under tickBanner are laid out immediately, before any network call, so
        // the page has content while the request runs.
        if(list!=null&&list.size()>0){
            BannerAd mTopBannerAd=null;
            BannerAd mBottomBannerAd=null;
            ArrayList<BannerAd>mBannerAds=new ArrayList<BannerAd>();
            BannerAd bgimageAd=null;
            BannerAd mBgColorAd=null;
            BannerAd qrbottomAd=null;
            // The branches are checked in order. The first top/ad, bottom/ad, bgimage, bgcolor and
            // qrbottom/ad entries each fill one slot, and every banner entry is collected. A
            // second top/ad item fails every branch and is dropped. A qrbottom/ad item reaches the
            // last branch only because its "ad" type fails the bgimage, bgcolor and banner checks.
            for (BannerAd bannerAd:list){
                if(TextUtils.equals("top",bannerAd.showPosition)&& TextUtils.equals("ad",bannerAd.showType)&&mTopBannerAd==null){
                    mTopBannerAd=bannerAd;
                }else if(TextUtils.equals("bottom",bannerAd.showPosition)&& TextUtils.equals("ad",bannerAd.showType)&&mBottomBannerAd==null){
                    mBottomBannerAd=bannerAd;
                }else if(TextUtils.equals("bgimage",bannerAd.showType)&&bgimageAd==null){
                    bgimageAd=bannerAd;
                }else if(TextUtils.equals("bgcolor",bannerAd.showType)&&mBgColorAd==null){
                    mBgColorAd=bannerAd;
                }else if(TextUtils.equals("banner",bannerAd.showType)){
                    mBannerAds.add(bannerAd);
                }else if(TextUtils.equals("qrbottom",bannerAd.showPosition)&& TextUtils.equals("ad",bannerAd.showType)&&qrbottomAd==null){
                    qrbottomAd=bannerAd;
                }

            }

            mView.showAdvert(mTopBannerAd,mBottomBannerAd,bgimageAd,mBgColorAd,mBannerAds,qrbottomAd);
        }

        //接口请求
        if(isOnce)
            return;
        // Requests banners for the qrcode page with the types ad, bgimage, bgcolor and banner. The
        // same classification as the cached path then fills the view.
        mDataService.getAppBanner("qrcode", "ad|bgimage|bgcolor|banner", "", new BaseObserver<BannerAdRes>(mView) {
            @Override
            public void next(BannerAdRes response) {
                if(mView==null){
                    return;
                }
                if("9999".equals(response.errCode)){
                    //加载图片到本地
                    PictureCacheUtil.saveOrDeleteSplashPicture("qrcode",mView.context(),response.bannerList);
                    isOnce=true;
                    if(response.bannerList!=null){
                        BannerAd mTopBannerAd=null;
                        BannerAd mBottomBannerAd=null;
                        ArrayList<BannerAd>mBannerAds=new ArrayList<BannerAd>();
                        BannerAd bgimageAd=null;
                        BannerAd mBgColorAd=null;
                        BannerAd qrbottomAd=null;
                        for (BannerAd bannerAd:response.bannerList){
                            if(TextUtils.equals("top",bannerAd.showPosition)&& TextUtils.equals("ad",bannerAd.showType)&&mTopBannerAd==null){
                                mTopBannerAd=bannerAd;
                            }else if(TextUtils.equals("bottom",bannerAd.showPosition)&& TextUtils.equals("ad",bannerAd.showType)&&mBottomBannerAd==null){
                                mBottomBannerAd=bannerAd;
                            }else if(TextUtils.equals("bgimage",bannerAd.showType)&&bgimageAd==null){
                                bgimageAd=bannerAd;
                            }else if(TextUtils.equals("bgcolor",bannerAd.showType)&&mBgColorAd==null){
                                mBgColorAd=bannerAd;
                            }else if(TextUtils.equals("banner",bannerAd.showType)){
                                mBannerAds.add(bannerAd);
                            }else if(TextUtils.equals("qrbottom",bannerAd.showPosition)&& TextUtils.equals("ad",bannerAd.showType)&&qrbottomAd==null){
                                qrbottomAd=bannerAd;
                            }

                        }
                        mView.showAdvert(mTopBannerAd,mBottomBannerAd,bgimageAd,mBgColorAd,mBannerAds,qrbottomAd);
                    }
                }
            }


            @Override
            public void onError(String code, String message) {
            }
        });
    }

    /**
     * Handles the dialog confirm; null does nothing. A merchant whose state is true switches the
     * ticket fragment in place, which needs the activity to be a MainActivity. Otherwise the
     * riding page for that merchant opens.
     */
    public void onSureClick(QrMarchant qrMarchant, BaseActivity mActivity) {
        if(qrMarchant!=null){
            if(qrMarchant.state){
                ((MainActivity)mActivity).onChangeTicketFragment(qrMarchant);
            }else {
             //跳转到自己的网开通卡页面
                NavigateManager.startThridCityCommonRidingAct(mActivity,qrMarchant);
            }
        }

    }

    /**
     * Joins the merchant ids into a comma list and checks the current QR type with commas on both
     * sides, so partial ids do not match. For example, ids 12 and 3 give ",12,3,", and a current
     * type of 2 is not found, so TicketType is removed and the fragment is reset. An empty list
     * resets any non-empty type. The view context must be a MainActivity.
     */
    public void filterOpenList(List<QrMarchant> list) {
        //过滤掉当前关闭的乘车码
        if (list != null) {
            String qrcodeIds = "";
            for (int i = 0; i < list.size(); i++) {
                QrMarchant merchant = list.get(i);
                qrcodeIds = qrcodeIds + merchant.merchantId + ",";
            }
            String currentQrType = AppUserInfoUitl.getInstance().getCurrentQrType();
            if (!TextUtils.isEmpty(currentQrType) && !("," + qrcodeIds).contains("," + currentQrType + ",")) {
                SharePreferenceUtils.remove("TicketType");
                ((MainActivity) mView.context()).onChangeTicketFragment(null);
            }
        }
    }
    public void getOtherCityOpenList(){
        // Passes the view context to the data layer and hands the resulting list to the view
        // unchanged.
        mDataService.getOtherCityOpenList(mView.context(), new BaseObserverNormal<List<QrMarchant>>(mView) {
            @Override
            public void next(List<QrMarchant> qrMarchants) {
                mView.showSjOpenList(qrMarchants);
            }
        });
    }


    public DataService getmDataService() {
        return mDataService;
    }

}
