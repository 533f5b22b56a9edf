/*
 * Shows a transit QR ticket screen: a banner, notices and a ride code drawn from the BRTQRCode
 * library, with this fragment registered as every listener that library takes. Startup runs as a
 * chain: initData asks the presenter for an auth token, showXiaMenToken stores it and asks the
 * presenter to initialise, and showXiaMenInitSuccess builds and starts the BRTQRCode instance only
 * when that token is non-empty. The library then pulls the token through getAuthorizeToken, hands
 * each code string to onShowQrCode to draw, and reports gate passes, Bluetooth state and device
 * support through the other callbacks. fragmentShow and fragmentHide restart and stop code
 * generation and switch keep-screen-on, while presenter callbacks fill adverts, tips and the city
 * dialogs.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.xiamen;

import abc.ticket.BannerItemClickListener;
import abc.ticket.ContentAdClickListener;
import abc.ticket.ContentClickListener;
import abc.ticket.RideMenuItemListener;
import abc.ticket.ScrollTextClickListener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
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
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.RideMenuDialog;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.quavevo.xmbrtlib.BRTQRCode;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import com.quavevo.xmbrtlib.listener.OnBlueToothAdvertiseStateChangeListener;
import com.quavevo.xmbrtlib.listener.OnBlueToothStateChangeListener;
import com.quavevo.xmbrtlib.listener.OnDeviceSupportCheckListener;
import com.quavevo.xmbrtlib.listener.OnGatePassesListener;
import com.quavevo.xmbrtlib.listener.OnGetAuthorizeTokenListener;
import com.quavevo.xmbrtlib.listener.OnQrCodeShowListener;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract view for the presenter and as the single receiver of every BRTQRCode
 * callback, so all library events land in the methods below.
 */
public class XiaMenTicketFragment extends BaseFragment implements XiaMenTicketContract.View, OnBlueToothAdvertiseStateChangeListener, OnBlueToothStateChangeListener, OnDeviceSupportCheckListener, OnGetAuthorizeTokenListener, OnQrCodeShowListener, OnGatePassesListener {

    /**
     * Filled by initInjector; setPresenter dereferences it, so injection has to happen before the
     * presenter is attached.
     */
    @Inject
    public XIaMenTicketPresenter mPresenter;

    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;

    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;
    @BindView(R.id.flScanCode)
    public View flScanCode;

    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;

    //切换dialog
    private SwitchDialog switchDialog;
    /**
     * Last list delivered to showSjOpenList, kept so the switch dialog can be refreshed with it.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Created lazily by showChangeDialog and reused, so later calls only update its merchant.
     */
    public SwitchCityDialog switchCityDialog;
    private static final String TAG = "SJBusTicketFragment";
    private MessageDialog messageDialog;
    /**
     * Stays null until showXiaMenInitSuccess builds it, so the show, hide and tap paths check it
     * before use.
     */
    private BRTQRCode brtqrCode;
    /**
     * Set by showXiaMenToken before initialisation; it gates building the library in
     * showXiaMenInitSuccess and is handed back to the library in getAuthorizeToken.
     */
    private String authToken;
    /**
     * Built in initView; it opens from the vMore tap, although initView hides vMore.
     */
    private RideMenuDialog menu;

    @Override
    public BasePresenter setPresenter() {
        // Attaching before returning lets presenter callbacks reach this view as soon as the base
        // class starts using it.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // Undoes the keep-screen-on set in initView and fragmentShow so the device can sleep while
        // the ticket is not visible, and halts banner auto-paging.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (tickBanner != null) {
            tickBanner.stopTurning();
        }
        // Stops code generation while hidden; any exception from the library is caught and dropped
        // so hiding still completes.
        try {
            if (brtqrCode != null) {
                brtqrCode.stopBRTQRCode();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void fragmentShow(boolean isFirstShow) {
        super.fragmentShow(isFirstShow);
        // Keeps the screen on and posts a max-brightness event while the code is visible, then
        // asks the presenter for the open list on every show.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        mPresenter.getSjOpenList();
        // On the first show this is usually still null, because the token chain has not finished;
        // showXiaMenInitSuccess starts generation in that case.
        try {
            if (brtqrCode != null) {
                brtqrCode.startBRTQRCode();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void initInjector() {
        DataServiceComponent mComponent = getComponent(DataServiceComponent.class);
        mComponent.inject(this);
    }

    private int mrSeconds = -1;

    @Override
    public void initView(View root) {
        tvEnQrCodeTitle.setVisibility(View.GONE);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, so the ride
        // code cannot be captured that way.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Banner height follows screen width at a 1.87 ratio: a 1080 px wide screen gives 1080 /
        // 1.87 = 577.5, truncated to 577 px.
        int tempHeight = (int) (dm.widthPixels / 1.87);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tempHeight);
        tickBanner.setLayoutParams(params);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan panel starts 40 dp above the banner's bottom edge, so it overlaps the banner.
        mParams.topMargin = tempHeight - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(mParams);
        if (layNotice != null) {
            RelativeLayout.LayoutParams mParamsLayNotice = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            mParamsLayNotice.topMargin = tempHeight - DimenUtils.dp2px(mActivity, 40);
            // Screens shorter than 1940 px get a 10 dp bottom margin under the notice panel,
            // taller ones 57 dp.
            if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
                mParamsLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else {
                mParamsLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(mParamsLayNotice);
        }

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_xm_code_title));
        //屏幕常亮
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // One dialog shared by the Bluetooth and device-support callbacks; each of them swaps in
        // its own message before showing it.
        messageDialog = new MessageDialog(mActivity, getString(R.string.notice), "蓝牙好像没有反应哦，请您关闭再打开蓝牙试试吧!",false, null);
        menu = new RideMenuDialog(getContext(), new RideMenuItemListener(this));
        vMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        // Reads the cached picture settings from the static MainActivity instance; a colour is
        // applied only when it starts with "#", which keeps Color.parseColor to its hex form.
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor())) {
                if (pictureCacheModel.getTicketBgColor().startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
                }
            }
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {
                // The content area becomes clickable only when the cache carries a click value.
                contentLayout.setOnClickListener(new ContentClickListener(this, pictureCacheModel));
            }
        }

        /**
         * 获取厦门token
         */
        mPresenter.getAuthToken();
        // The token request starts the code chain; the advert and pop-tip requests are separate
        // and feed showAdvert and other view callbacks.
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();

    }


    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View view) {
        // tvNoticeHandle, tvOpenRiding, tvKnow and layQrcode are bound here but have no case, so
        // tapping them does nothing in this method.
        switch (view.getId()) {
            case R.id.vMore:
                if (menu!=null){
                    menu.show();
                }
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://help.example/metro/index.html");
                break;
            case R.id.tvRideRecord:
                NavigateManager.startRidingRecordAct(mActivity, "100007");
                break;
            case R.id.tvMyWallet:
                // The integer city code is turned into a string by concatenating it with an empty
                // string.
                NavigateManager.startMyWalletOtherAct(mActivity, CityCode.CityCodeXm.getCityCode() + "");
                break;
            case R.id.imgScanCode:
                // Tapping the code image restarts generation so the user can get a fresh code.
                if (brtqrCode != null) {
                    brtqrCode.startBRTQRCode();
                }
                break;

            case R.id.ll_select_qrcode:
                // Opening the city selector also hides the new-city tip, since the user has now
                // acted on it.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled, and the city list is reloaded only while the switch
        // dialog is on screen; the Bluetooth enable request uses code 1 and is ignored here.
        if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getBundle(Bundle b) {
    }

    @Override
    public void showXiaMenInitSuccess() {
        // With an empty token nothing is built or started and no success event is logged.
        if (!TextUtils.isEmpty(authToken)) {
            // Registers this fragment for all six listener types before build(), so every library
            // callback comes back to the methods below.
            brtqrCode = BRTQRCode.with()
                    .setOnBlueToothAdvertiseStateChangeListener(this)
                    .setOnBlueToothStateChangeListener(this)
                    .setOnDeviceSupportCheckListener(this)
                    .setOnGetAuthorizeTokenListener(this)
                    .setOnQrCodeShowListener(this)
                    .setOnGatePassesListener(this)
                    .build();
            if (brtqrCode != null) {
                try {
                    brtqrCode.startBRTQRCode();
                } catch (Exception e) {

                }
            }

            // Logged after the start attempt, even when starting threw.
            BuriedPointUtil.getInstance().InterconnectionQrcode("success", "InitSuccess", "XiaMen");
        }
    }

    @Override
    public void showXiaMenToken(String data) {
        // Stored before initialisation, because showXiaMenInitSuccess checks this field to decide
        // whether to build the library.
        authToken = data;
        mPresenter.xiaMenQrCodeInit(mActivity);
    }


    @Override
    public void getAuthorizeToken() {

        try {
            // Called by the library when it needs authorisation; it returns the token stored by
            // showXiaMenToken, and any exception is dropped.
            brtqrCode.setAuthorizeToken(authToken);
        } catch (Exception e) {

        }
    }


    @Override
    public void getQRFailed(int errorCode, String errorMessage) {

        // Code and message are joined with no separator: error 5 with message "timeout" is logged
        // as "5timeout".
        BuriedPointUtil.getInstance().InterconnectionQrcode("fail", errorCode + errorMessage, "XiaMen");

    }

    @Override
    public void onQrCodeShowDefault() {

    }

    @Override
    public void onShowQrCode(String qrCode, int isOpenCard) {
        try {
            BuriedPointUtil.getInstance().InterconnectionQrcode("success", "qrSuccess", "XiaMen");
            // Encodes the library's code string into a 600 x 600 image as bytes, which Glide loads
            // into the code view, showing scan_ray until the load completes.
            byte[] result = EncodingUtils.createQRCode(qrCode, 600, 600, null);
            Glide.with(mActivity).load(result).placeholder(R.drawable.scan_ray).into(imgScanCode);
        } catch (Exception e) {

        }
    }

    @Override
    public void onShowQrCodeError() {
        BuriedPointUtil.getInstance().InterconnectionQrcode("fail", "onShowQrCodeError", "XiaMen");
    }


    @Override
    public void onPassesSuccess(final String gateName, final String gateCode, final String gateNo, final int open, final int type, TransactionBean model) {
        // Waits 300 ms on the schedulers from applySchedulersObserval, then opens the entry screen
        // when open is 1 and the exit screen for any other value; without an activity only a
        // failure event is logged.
        Observable.timer(300, TimeUnit.MILLISECONDS).compose(this.<Long>applySchedulersObserval()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                BuriedPointUtil.getInstance().InterconnectionInStation("success", "", "XiaMen", gateNo, gateName);
                if (mActivity != null) {
                    if (open == 1) {
                        NavigateManager.startInSuccessAct(mActivity, gateName);
                    } else {
                        NavigateManager.startOutSuccessAct(mActivity, gateName);
                    }
                } else {
                    BuriedPointUtil.getInstance().InterconnectionInStation("fail", "", "XiaMen", gateNo, gateName);
                }
            }
        });
    }

    @Override
    public void onPassesFailed(int errorCode) {
        BuriedPointUtil.getInstance().InterconnectionQrcode("fail", errorCode + "", "XiaMen");
    }


    @Override
    public void onBlueToothStateChange(int ble_status) {
        // State 1 closes the shared dialog, 2 shows a Bluetooth failure message and resets the
        // code image, 3 asks the user to turn Bluetooth on; other states are ignored.
        switch (ble_status) {
            case 1:
                messageDialog.dismiss();
                break;
            case 2:
                if (messageDialog != null) {
                    messageDialog.showDialog().setMsgValue("蓝牙打开失败，请重启蓝牙再试");
                }
                imgScanCode.setImageResource(R.drawable.scan_ray);
                break;
            case 3:
                if (messageDialog != null) {
                    messageDialog.showDialog().setMsgValue(getString(R.string.ItisnecessarytoturnonBluetoothtousethecarfunction));
                }
                break;
        }

    }


    @Override
    public void onBlueToothAdvertiseStateChange(int advertiseState) {
        // State 0 closes the dialog; states 4, 6 and 7 share one prompt and swap the code image
        // back to scan_ray so an old code is not left on screen.
        switch (advertiseState) {
            case 0:
                messageDialog.dismiss();
                break;
            case 4:
            case 7:
            case 6:
                if (messageDialog != null) {
                    messageDialog.showDialog().setMsgValue("蓝牙好像没有反应哦，请您关闭再打开蓝牙试试吧!");
                }
                imgScanCode.setImageResource(R.drawable.scan_ray);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDeviceSupportCheck(int flag) {
        // Flag 0 closes the dialog; 1, 3 and 4 show the same not-supported message; 2 asks the
        // system to enable Bluetooth; 5 offers NFC settings; other flags do nothing.
        switch (flag) {
            case 0:
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                break;
            case 1: {
                if (messageDialog != null) {
                    messageDialog.showDialog().setMsgValue("非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                }
                break;
            }
            case 2: {
                // Request code 1 does not match the 1000 checked in onActivityResult, so this
                // result only reaches the superclass.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                break;
            }
            case 3: {
                if (messageDialog != null) {
                    messageDialog.showDialog().setMsgValue("非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                }
                break;
            }
            case 4: {
                if (messageDialog != null) {
                    messageDialog.showDialog().setMsgValue("非常抱歉，您的设备暂时不支持乘车功能，敬请关注!");
                }

                break;
            }
            case 5: {
                // A detached fragment cannot build or show a dialog, so the NFC prompt is skipped.
                if (!isAdded() || mActivity == null) {
                    break;
                }
                // A new, non-cancellable dialog is created each time; confirming opens the NFC
                // settings screen, and an exception there is dropped.
                MessageDialog mMessageDialog =  new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.nfc_notice), false,new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        try {
                            Intent intent=new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                });
                mMessageDialog.setCancelable(false);
                mMessageDialog.setCanceledOnTouchOutside(false);
                mMessageDialog.show();
                break;
            }
        }
    }

    @Override
    public void showNewCityTips(String message) {
       // Runs after 200 ms on the Looper of the calling thread; the isAdded check covers the
       // fragment being detached during that wait.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               if (!isAdded()) {
                   return;
               }
               DisplayMetrics dm = getResources().getDisplayMetrics();
               int tempHeight = (int) (dm.widthPixels / 1.87);
               RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
               // The scan panel's overlap shrinks from 40 dp to 20 dp, moving it 20 dp lower to
               // make room for the tip.
               mParams.topMargin = tempHeight - DimenUtils.dp2px(mActivity, 20);
               layScan.setLayoutParams(mParams);
               setNewCityPosition();
               tvNewCity.setVisibility(View.VISIBLE);
               tvNewCity.setText(message);
           }
       },200);
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {
        this.qrMarchants = qrMarchants;
        // The dialog is created with the first list and only updated afterwards, so both paths end
        // with the newest list shown.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), XiaMenTicketFragment.this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void showAdvert(final BannerAd tinyAd, final BannerAd bottomAd, final BannerAd bgImageAd, final BannerAd backgroundAd, final List<BannerAd> list, final BannerAd qrBottomAd) {
        // The banner is filled only for a non-empty list; looping and the custom page indicator
        // are enabled only with more than one page.
        if (list != null && list.size() > 0) {
            List<String> url_maps = new ArrayList<String>();
            for (BannerAd middleAd : list) {
                url_maps.add(middleAd.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, url_maps).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, list))
                    .setCanLoop(url_maps.size() > 1);

            // Looks up the banner's page indicator container by id and lifts it 28 dp off the
            // bottom edge.
            LinearLayout linearLayout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            linearLayout.setLayoutParams(layoutParams);
            if (url_maps.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }

        if (tinyAd != null) {
            // Trailing spaces give a gap between repeats of the scrolling text.
            scrollTextView.setText(tinyAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tinyAd.clickUrl)) {
                scrollTextView.setOnClickListener(new ScrollTextClickListener(this, tinyAd));
            }
            // The scrolling notice changes the layout, so the new-city tip is placed again.
            setNewCityPosition();
        }

        if (qrBottomAd != null) {
            // The bottom advert uses a 7.32 width-to-height ratio: a 1080 px screen at density 3
            // loses 150 px to margins, giving width 930 and height 930 / 7.32 = 127 px.
            int scale = 732;
            int width = (ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50));
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            mParams.width = width;
            mParams.height = (int) (width / (scale / 100.0));
            ivAdvert.setLayoutParams(mParams);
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
        //修改背景颜色
        if (backgroundAd != null) {
            // Same hex check as in initData; this colour replaces the one taken from the picture
            // cache.
            if (!TextUtils.isEmpty(backgroundAd.tinyTitle) && backgroundAd.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(backgroundAd.tinyTitle));
            }
            if (!TextUtils.isEmpty(backgroundAd.clickUrl)) {
                // Replaces any click listener that initData set from the picture cache.
                contentLayout.setOnClickListener(new ContentAdClickListener(this, backgroundAd));
            }
        }
    }


    /**
     * Places the new-city tip 45 dp above the combined tops of the title, ticket-type row and scan
     * panel, starting at mid-screen horizontally.
     */
    public void setNewCityPosition(){
        // The 200 ms delay lets layout assign the views' positions first, because getTop returns 0
        // before a view is laid out; any exception is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    mParams.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    mParams.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(mParams);
                } catch (Exception e) {

                }
            }
        }, 200);

    }

    @Override
    public void showChangeDialog(final QrMarchant qrMarchant) {
        // The dialog is created once. Later calls show it again for their qrMarchant. Nothing is
        // shown while isShow is false.
        if (isShow) {
            if (switchCityDialog == null) {
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant marchant) {
                        // Confirmation passes the chosen merchant and the activity on to the
                        // presenter, which handles the switch.
                        mPresenter.onSureClick(marchant, mActivity);
                    }
                });
            } else {
                switchCityDialog.update(qrMarchant);
            }
            switchCityDialog.show();
        }
    }

}
