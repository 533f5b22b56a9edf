/*
 * Runs a discovery screen that has two parts: a list of nearby discounts with a collapsing
 * toolbar, and an embedded mPaaS H5 page in flContent that gets native abilities through a
 * JavaScript bridge. initView builds the web page first through addWebView, then the list, its
 * header and the scroll and refresh listeners; initData then asks the presenter for the page
 * address. The presenter reports back through the ShoppingContract.View callbacks, such as
 * showFundUrl, showDiscountInfoList and the coupon and Alipay login results. Station choices
 * arrive over EventBus. The two bridge plugins share the fragment's h5Page, mUrl and mtype fields
 * with the fragment's own methods.
 */
package com.app.shanghai.metro.ui.shopping;

import app.metro.tracking.util.LogStrings;
import abc.callback.LoginOverdueListener;
import abc.callback.CameraPermissionConsumer;
import abc.callback.ScanResultToPage;
import abc.callback.UnLoginNoticeListener;
import abc.callback.AlipayLoginNoticeListener;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebSettings;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.scan.ScanHelper;
import com.app.shanghai.metro.ui.brarovex.ShareWebClient;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城
 */
public class ShoppingFragment extends BaseFragment implements ShoppingContract.View, View.OnClickListener {

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.rbCatering)
    public RadioButton mRbCatering;
    @BindView(R.id.topLine)
    public View mTopLine;
    @BindView(R.id.bottomLine)
    public View mBottomLine;
    @BindView(R.id.imgDown)
    public ImageView mImgDown;
    @BindView(R.id.imgClear)
    public ImageView mImgClear;
    @BindView(R.id.rbPlay)
    public RadioButton mRbPlay;
    @BindView(R.id.rbScenic)
    public RadioButton mRbScenic;
    @BindView(R.id.rbHotel)
    public RadioButton mRbHotel;
    @BindView(R.id.tabRadioGroup)
    public RadioGroup mTabRadioGroup;
    @BindView(R.id.tvPosition)
    public TextView mTvPosition;
    @BindView(R.id.etSearch)
    public EditText mEtSearch;
    @BindView(R.id.searchLayout)
    public LinearLayout mSearchLayout;
    @BindView(R.id.toolBarLayout)
    public LinearLayout mToolBarLayout;
    @BindView(R.id.flContent)
    public FrameLayout flContent;
    @BindView(R.id.webViewProgressBar)
    public ProgressBar webViewProgressBar;
    @Inject
    public ShoppingPresenter mPresenter;
    public RecyclerView mRecyclerView;
    private BaseQuickAdapter mDiscountAdapter;
    /**
     * Scroll distance over which the toolbar fades from clear to opaque: the header image height
     * minus the toolbar height, measured once in initView.
     */
    private int mScrollHeight;
    private ImageView mImgShopping;
    private RadioButton mRbHeadCatering;
    /**
     * Last page address the page was told to load, set by showFundUrl and by the bridge's login
     * action; isFirstIntoPage also uses it as its storage key.
     */
    private String mUrl;
    private RadioButton mRbHeadHotel;
    private RadioButton mRbHeadScenic;
    private RadioButton mRbHeadPlay;
    /**
     * Running sum of the list's vertical scroll deltas; refresh and station changes scroll by its
     * negative to return to the top.
     */
    private int mTotalDy;
    /**
     * Data list given to the adapter; coupon clicks index into it, so it must stay the same list
     * the adapter shows.
     */
    private ArrayList<Discount> mDiscountList;
    private ArrayList<Discount> mFoodDiscountList;
    private Tip mLocationPos;
    /**
     * Station picked on the station screen; pull-to-refresh reloads by its name when the position
     * label is not the "my location" text.
     */
    private Station mCurrStation;


    /**
     * Stays null if addWebView fails, since that method swallows every exception; isOwnPage checks
     * for null, and the other users rely on their own try blocks.
     */
    private H5Page h5Page;
    /**
     * Plugins registered on the page; addWebView appends to it on each call and never clears it.
     */
    private List<H5Plugin> lPlugin=new ArrayList<>();
    /**
     * Holds the bridge action that was waiting when a login screen was opened ("token" or the
     * login event's type); starts as "url".
     */
    private String mtype="url";

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * Reports page start and end to the analytics agent as the tab is selected or left.
     */
    @Override
    public void fragmentStatus(boolean isSelected) {
        super.fragmentStatus(isSelected);
        if (isSelected) {
            //埋点
            MobclickAgent.onPageEnd("found");

        } else {
            MobclickAgent.onPageStart("found");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initData() {

        // The "discovery" key asks the presenter for the page address; showFundUrl receives the
        // answer.
        mPresenter.getFoundUrl("discovery");
    }

    @Override
    public void initView(View view) {
        if (mRecyclerView == null) {
            mRecyclerView = view.findViewById(R.id.recyclerView);
        }
        // Runs before the list setup, so the web view exists and starts loading the stored address
        // as soon as possible.
        addWebView();
        mImgDown.setImageResource(R.drawable.ic_down_white);
        mTabRadioGroup.setVisibility(View.GONE);
        mSearchLayout.setBackgroundResource(R.drawable.shape_white_bg);
        // Starts the toolbar fully clear with white text, which matches the scroll state where
        // mTotalDy is 0.
        mToolBarLayout.getBackground().setAlpha(0);
        mTvPosition.setTextColor(getResources().getColor(R.color.font_white));

        View headView = mActivity.getLayoutInflater().inflate(R.layout.include_shopping_head, (ViewGroup) mRecyclerView.getParent(), false);
        mImgShopping = headView.findViewById(R.id.imgShopping);
        mRbHeadCatering = headView.findViewById(R.id.rbHeadCatering);
        mRbHeadHotel = headView.findViewById(R.id.rbHeadHotel);
        mRbHeadScenic = headView.findViewById(R.id.rbHeadScenic);
        mRbHeadPlay =headView.findViewById(R.id.rbHeadPlay);

        mRbHeadCatering.setOnClickListener(this);
        mRbHeadHotel.setOnClickListener(this);
        mRbHeadScenic.setOnClickListener(this);
        mRbHeadPlay.setOnClickListener(this);



        // Example: a 400px header image under a 120px toolbar gives a fade distance of 280px.
        mScrollHeight = ViewUtils.getViewHeight(mImgShopping
        ) - ViewUtils.getViewHeight(mToolBarLayout);
        // mDiscountList may still be null here; showDiscountInfoList later supplies the rows
        // through setNewData.
        mDiscountAdapter = new BaseQuickAdapter<Discount, BaseViewHolder>(R.layout.item_shopping_info_view, mDiscountList) {
            @Override
            public void convert(BaseViewHolder helper, Discount item) {

                helper.setText(R.id.tvSellerName, item.itemName);

                helper.setText(R.id.tvSellerAddress, item.distance);
                // The coupon type picks the layout: cash shows a price in yuan with its condition,
                // discount shows a rate, exchange shows nothing, and limit_reduce_cash shows a
                // price with the original cost.
                if (TextUtils.equals("cash", item.type)) {
                    helper.setText(R.id.tvSellerDiscount, item.price);
                    helper.setText(R.id.tvDiscountType, getString(R.string.yuan));
                    // The literal text "null" from the server is treated the same as an empty
                    // condition, so it is never shown.
                    if (!TextUtils.isEmpty(item.applyCondition) && !TextUtils.equals("null", item.applyCondition)) {
                        helper.setText(R.id.tvUseRule, item.applyCondition);
                    } else {
                        helper.setText(R.id.tvUseRule, "");
                    }
                } else if (TextUtils.equals("discount", item.type)) {

                    // Server rates are fractions scaled by ten. For example, "0.85" becomes 8.5
                    // and shows as "8.5". If parsing fails, 1 is kept and "1.0" is shown.
                    double discount = 1;
                    try {
                        discount = Double.parseDouble(item.discount) * 10;
                    } catch (Exception e) {

                    }
                    helper.setText(R.id.tvSellerDiscount, String.format("%.1f", discount));
                    helper.setText(R.id.tvDiscountType, getString(R.string.zhe));
                    helper.setText(R.id.tvUseRule, "");
                } else if (TextUtils.equals("exchange", item.type)) {
                    helper.setText(R.id.tvSellerDiscount, "");
                    helper.setText(R.id.tvDiscountType,  "");
                    helper.setText(R.id.tvUseRule, "");
                } else if (TextUtils.equals("limit_reduce_cash", item.type)) {
                    helper.setText(R.id.tvSellerDiscount, item.price);
                    helper.setText(R.id.tvDiscountType, getString(R.string.yuan));
                    helper.setText(R.id.tvUseRule, String.format(getString(R.string.cost_price), item.originalPrice));
                }
                // Only the get-coupon button is registered, so the child listener below fires only
                // for that button.
                helper.addOnClickListener(R.id.tvGetCoupon);
                ImageView imgSellerIcon = helper.getView(R.id.imgSellerIcon);
                ImageLoaderUtils.display(mActivity, imgSellerIcon, item.imageUrl);
            }
        };
        // A logged-in user claims the coupon at this position through the presenter. Otherwise a
        // dialog offers the login screen.
        mDiscountAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            if (AppUserInfoUitl.getInstance().isLogin()) {
                mPresenter.getDiscountApplyItem(mDiscountList.get(position));

            } else {
                new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.un_login_notice), true, new UnLoginNoticeListener(this)).show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDiscountAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mDiscountAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mRbCatering.setChecked(true);
                mRbHeadCatering.setChecked(true);
                // Scrolling by minus the total brings the list back to the top; the scroll
                // listener then brings mTotalDy back toward 0 and resets the toolbar.
                mRecyclerView.scrollBy(0, -mTotalDy);
                // The label still showing the "my location" text means no station was picked, so
                // the device position is used. Otherwise the picked station's coordinates are
                // fetched by name.
                if (TextUtils.equals(getString(R.string.my_location), mTvPosition.getText().toString())) {
                    mPresenter.getLocationPosition();
                } else if (mCurrStation != null) {
                    mPresenter.getStationLatLonPoint(mCurrStation.stName);
                }
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @OnClick({R.id.positionLayout, R.id.rbPlay, R.id.rbScenic, R.id.rbCatering, R.id.rbHotel})
    public void onViewClicked(View view) {
        // The catering case has no break, so every tab button ends in the default branch: both
        // catering buttons are checked again and a toast is shown, so no other category can stay
        // selected.
        switch (view.getId()) {
            case R.id.positionLayout:
                NavigateManager.startChoiceStationAct(mActivity, "discount");
                break;

            case R.id.rbCatering:
                mRbHeadCatering.setChecked(true);
            default:
                mRbCatering.setChecked(true);
                mRbHeadCatering.setChecked(true);
                showToast("敬请期待");
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter to the base class, so presenter
        // callbacks have a view to call.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String msg) {
        // Empties the shown rows on failure. If no list was ever loaded, the adapter is left as it
        // is.
        if (mDiscountList != null) {
            mDiscountList.clear();
            mDiscountAdapter.setNewData(mDiscountList);
        }
        mPullToRefresh.finishRefresh();
        showToast(msg);
    }

    @Override
    public void showDiscountInfoList(DiscountRes discountRes) {
        mPullToRefresh.finishRefresh();
        mRecyclerView.scrollBy(0, -mTotalDy);
        // Both fields hold the same list object, so a change through one shows in the other.
        mDiscountList = mFoodDiscountList = discountRes.discountList;

        if (mDiscountList != null && mDiscountList.size() > 0) {
            for (Discount d : mDiscountList) {
                // Each row's distance is prefixed with the current position label and the "around"
                // text. For example, a station label "X" and distance "300m" give "X" + around +
                // "300m".
                d.distance = mTvPosition.getText().toString() + getString(R.string.around) + d.distance;
            }
        }
        mDiscountAdapter.setNewData(mDiscountList);
    }

    @Override
    public void getDiscountItemSuccess() {
        showToast(getString(R.string.receive_success));
    }

    @Override
    public void getDiscountItemFailed(String code, String message) {
        // Codes 2007, 2008 and 2009 mean the login has expired: a logged-out event is posted
        // before the re-login dialog. Codes ALIPAY_NOT_LOGIN and 2024 ask for an Alipay login
        // instead. Any other code shows the server message.
        if (TextUtils.equals("2007", code) || TextUtils.equals("2008", code) || TextUtils.equals("2009", code)) {
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            new MessageDialog(mActivity, getString(R.string.login), getString(R.string.login_overdue), true, new LoginOverdueListener(this)).show();

        } else if (TextUtils.equals("ALIPAY_NOT_LOGIN", code) || TextUtils.equals("2024", code)) {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.use_alipay_login), true, new AlipayLoginNoticeListener(this)).show();
        } else {
            showToast(message);
        }
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // Follows the quick login: the delivery token saved for the user is sent to the presenter
        // to be parsed as an auth code.
        mPresenter.userParseAuthCode(AppUserInfoUitl.getInstance().getDeliveryToken());
    }

    @Override
    public void userParseAuthCodeSuccess() {
        showToast(getString(R.string.authorization_success));
    }

    @Override
    public void setLocationPosition(Tip locationPos) {
        // Only stored. Nothing in this class reads it.
        mLocationPos = locationPos;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceStation(EventManager.ChoiceStation choiceStation) {
        mCurrStation = choiceStation.mStation;
        mTvPosition.setText(mCurrStation.stName);
        mRbCatering.setChecked(true);
        mRbHeadCatering.setChecked(true);
        mRecyclerView.scrollBy(0, -mTotalDy);

        if (TextUtils.equals(getString(R.string.my_location), mCurrStation.stName)) {
            mPresenter.getLocationPosition();
        } else {
            mPresenter.getStationLatLonPoint(mCurrStation.stName);
        }

    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // The Alipay SDK auth task is built on the host activity and handed to the presenter,
        // which runs the quick login.
        AuthTask task = new AuthTask(mActivity);
        mPresenter.aliPayQuickLogin(task);
    }

    @Override
    public void onClick(View view) {
        // The catering case falls through to the default branch, like onViewClicked, so each
        // header tab click restores catering in both groups and shows a toast.
        switch (view.getId()) {
            case R.id.rbHeadCatering:
                mRbCatering.setChecked(true);
            default:
                mRbCatering.setChecked(true);
                mRbHeadCatering.setChecked(true);
                showToast("敬请期待");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any failure, including a null h5Page after a failed setup, is ignored, so destroying the
        // view always completes.
        try {
            h5Page.getWebView().destroy();
        }catch (Exception e){

        }

    }

    /**
     * Drives the toolbar from the running scroll total. Below the fade distance it stays light and
     * partly clear. From the fade distance on, it is opaque with dark text, and the top tab group
     * is visible.
     */
    public class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mTotalDy += dy;
            if (mTotalDy < mScrollHeight) {


                mImgDown.setImageResource(R.drawable.ic_down_white);
                mTopLine.setVisibility(View.GONE);
                mBottomLine.setVisibility(View.GONE);
                mTabRadioGroup.setVisibility(View.GONE);
                mSearchLayout.setBackgroundResource(R.drawable.shape_white_bg);
                // Example: with a fade distance of 280 and a total of 140, alpha is 127, and the
                // label turns the gray argb(255,128,128,128).
                int alpha = (int) (mTotalDy * 255f / mScrollHeight);
                mToolBarLayout.getBackground().setAlpha(alpha);
                mTvPosition.setTextColor(Color.argb(255, 255 - alpha, 255 - alpha, 255 - alpha));
            } else {
                mImgDown.setImageResource(R.drawable.ic_down_black);
                mTopLine.setVisibility(View.VISIBLE);
                mBottomLine.setVisibility(View.VISIBLE);
                mTabRadioGroup.setVisibility(View.VISIBLE);
                mToolBarLayout.getBackground().setAlpha(255);
                mSearchLayout.setBackgroundResource(R.drawable.shape_theme_bg);
                mTvPosition.setTextColor(getResources().getColor(R.color.font_gray_3));
            }
        }
    }




    /**
     * 检查蓝牙设备状态
     */
    private boolean isBluetoothManagerOn() {
        // Returns false when the system service or the adapter is missing. Only the ON state
        // counts, so turning-on or turning-off states give false.
        BluetoothManager mBluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);

        if (mBluetoothManager == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }

        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        }

        return mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }


    /** Whether the page shown is one of the app's own, served from its backend (AppConfig.Domain). */
    private boolean isOwnPage() {
        // The hosts are compared, not whole URLs, so any path on the configured domain passes.
        // String.valueOf makes a missing URL the text "null" instead of throwing.
        return h5Page != null && StringUtils.equals(Uri.parse(String.valueOf(h5Page.getWebView().getUrl())).getHost(),
                Uri.parse(AppConfig.Domain).getHost());
    }

    public void addWebView() {
        try {

            // Page options for the H5 container: title bar and tool bar shown, pull-down refresh
            // enabled, page title read from the document, and the back key going back in page
            // history.
            Bundle params = new Bundle();
            params.putBoolean("showTitleBar", true);
            params.putBoolean("showToolBar", true);
            params.putBoolean("showLoading", false);
            params.putBoolean("pullRefresh", true);
            params.putBoolean("showOptionMenu", false);
            params.putBoolean("canPullDown", true);
            params.putBoolean("readTitle", true);
            params.putString("backBehavior", "back");


            // The loading plugin drives the native progress bar. The activities plugin answers the
            // bridge calls listed in its constructor.
            lPlugin.add(new NativeLoadingPlugin());
            lPlugin.add(new MPaaSH5ActivitiesPlugin(getContext()));


            // 使用如下方式打开
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(params);

            H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());

            // Replaces the container's user-agent provider service-wide: every page's UA is passed
            // through LogStrings.concatPairPlain with the original UA and "app/metro".
            h5Service.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProvider() {
                @Override
                public String getUa(String ua) {
                    return LogStrings.concatPairPlain(ua, "app/metro");
                }

            });


            // The page must be created on the activity before plugins are registered and before
            // its content view is added to flContent.
            h5Page = h5Service.createPage(getActivity(), bundle);

            h5Page.getPluginManager().register(lPlugin);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            //加入布局
            flContent.addView(h5Page.getContentView(), layoutParams);


            // ShareWebClient opens addresses it reports in a separate H5 page screen, and ends the
            // loading state when a page finishes.
            h5Page.getWebView().setWebViewClient(new ShareWebClient(new ShareWebClient.onReceiveUrlAllListener() {
                @Override
                public void onReceiveUrl(String domain) {

                    NavigateManager.startH5PageAct(mActivity,"",domain);

                }

                @Override
                public void onPageFinished() {
                     hideLoading();
                }
            }));

            APWebSettings webSettings = h5Page.getWebView().getSettings();
            //设置缓存模式，本地有缓存用缓存，没有直接请求网络，如果网络也没有，直接加载网页无内容
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Loads the address saved by the last showFundUrl, using the cache when possible, so
            // old content can show before the presenter answers. The first time, no address has
            // been saved yet.
            h5Page.getWebView().loadUrl(SharePreferenceUtils.getString("foundUrl"));
            //打开DOM存储
            webSettings.setDomStorageEnabled(true);
            //打开数据库存储
            webSettings.setDatabaseEnabled(true);
            //打开缓存机制
            webSettings.setAppCacheEnabled(true);
            //设置缓存路径
            webSettings.setAppCachePath(mActivity.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        } catch (Exception e) {

        }
    }

    /**
     * Appended to the app's files directory, giving a path such as .../files/webcache for the web
     * cache.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    public void showFundUrl(String url) {
        try {
            // The address is saved before loading, so the next addWebView can start from it.
            mUrl=url;
            showLoading();
            SharePreferenceUtils.putString("foundUrl",mUrl);
            // Switches the page to no-cache mode for this and later loads, so the fresh address is
            // fetched from the network and not served from the cache-first setting of addWebView.
            h5Page.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            h5Page.getWebView().loadUrl(mUrl);
        }catch (Exception e){

        }



    }
    /**
     * Answers JavaScript bridge calls from the embedded page. Each action name below must be in
     * the list given to the event filter, or the container never delivers it.
     */
    public class MPaaSH5ActivitiesPlugin extends H5SimplePlugin {

        public static final String phonePay = "phonePay";

        public static final String getToken = "getToken";

        public static final String isFirstInto = "isFirstInto";
        public static final String login = "login";
        public static final String getLocation = "getLocation";
        public static final String unionRealNameAuthentication = "unionRealNameAuthentication"; //统一实名认证
        public static final String getShareContent = "getShareContent";
        public static final String phonePayInfo = "phonePayInfo";
        public static final String checkTravelStatus = "checkTravelStatus";
        public static final String closePage = "closePage";
        public static final String isBluetoothOpen = "isBluetoothOpen";  //判断蓝牙
        public static final String getVersion = "getVersion";
        private Context context;
        public static final String startNativePage = "startNativePage";
        public static final String isLogin = "isLogin";

        public static final String isFirstIntoPage = "isFirstIntoPage";
        public static final String getDistance = "getDistance";
        public static final String startScan = "startScan";

        public static final String loadMiaoZhenRequest = "loadMiaoZhenRequest";
        public static final String authtokenInvalidNotif = "authtokenInvalidNotif";
        public static final String callReadWebDomainList="callReadWebDomainList";//本地存储的 keName:domain
        public static final String callSaveWebDomainList="callSaveWebDomainList";//本地存储的 keName:domain
        /**
         * Filled in the constructor and handed to onPrepare as the set of events this plugin
         * receives.
         */
        public List<String> list = new ArrayList<String>();

        public MPaaSH5ActivitiesPlugin(Context context) {
            list.add(phonePay);
            list.add(getToken);
            list.add(isFirstInto);
            list.add(getLocation);
            list.add(login);
            list.add(getShareContent);
            list.add(unionRealNameAuthentication);
            list.add(phonePayInfo);
            list.add(checkTravelStatus);
            list.add(closePage);
            list.add(isBluetoothOpen);
            list.add(getVersion);
            list.add(startNativePage);
            list.add(isLogin);
            list.add(isFirstIntoPage);
            list.add(getDistance);
            list.add(startScan);
            list.add(loadMiaoZhenRequest);
            list.add(authtokenInvalidNotif);
            list.add(callSaveWebDomainList);
            list.add(callReadWebDomainList);
            this.context=context;
        }

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.setEventsList(list);
        }

        @Override
        public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {


            String action = event.getAction();

            // Only pages on the app's own host may get the token or open native screens (see
            // startNativePage).
            if (getToken.equals(action) && isOwnPage()) {

                String type = event.getParam().getString("type");
                // With a non-empty type, the token is sent only to a logged-in user. Otherwise the
                // login screen opens with no reply, and mtype records "token". Without a type, the
                // token is sent whatever the login state.
                if (type != null && !type.equals("")) {
                    if(AppUserInfoUitl.getInstance().isLogin()){
                        JSONObject jo = new JSONObject();
                        jo.put("token", AppUserInfoUitl.getInstance().getAuthToken());
                        bridgeContext.sendBridgeResult(jo);
                    }else {
                        mtype="token";
                        NavigateManager.startUserLoginAct(context);

                    }




                } else {
                    JSONObject jo = new JSONObject();
                    jo.put("token", AppUserInfoUitl.getInstance().getAuthToken());
                    bridgeContext.sendBridgeResult(jo);
                }
            }

            if (isFirstInto.equals(action)) {


                // The first call, when the stored value is the empty string, answers "1" and
                // stores "false". Every later call answers "0".
                String str=SharedPrefUtils.getSpInstance().getProp(getContext(),"isFirstInto");

                if (str.equals("")){
                    JSONObject jo = new JSONObject();
                    jo.put("isFirstInto", "1");
                    bridgeContext.sendBridgeResult(jo);
                    SharedPrefUtils.getSpInstance().putProp(getContext(),"isFirstInto","false");

                }else {
                    JSONObject jo = new JSONObject();
                    jo.put("isFirstInto", "0");
                    bridgeContext.sendBridgeResult(jo);
                }
            }

            if (getLocation.equals(action)) {
                // A new location service is made for each request. The bridge is answered from its
                // callback, once the location is known.
                LocationService service = new LocationService();
                service.getLocationInfo(getContext(), new LocationService.OnLocationChangeListener() {
                    @Override
                    public void onLocationChanged(AMapLocation event) {


                        JSONObject jo = new JSONObject();


                        jo.put("latitude", event.getLatitude());
                        jo.put("longitude", event.getLongitude());
                        // Accuracy and speed are boxed as Float objects for the JSON reply. The
                        // other fields are copied from the location as they are.
                        jo.put("accuracy", Float.valueOf(event.getAccuracy()));
                        jo.put("speed", Float.valueOf(event.getSpeed()));
                        jo.put("city", event.getCity());
                        jo.put("adcode", event.getAdCode());
                        jo.put("citycode", event.getCityCode());
                        jo.put("province", event.getProvince());
                        jo.put("address", event.getAddress());
                        jo.put("aoiname", event.getAoiName());
                        jo.put("country", event.getCountry());
                        if (bridgeContext != null) {
                            bridgeContext.sendBridgeResult(jo);
                        }
                    }
                });

            }

            if (login.equals(action)) {

                // mUrl is overwritten even when no login exists, which also changes the key used
                // by isFirstIntoPage.
                mUrl = event.getParam().getString("url");
                String type = event.getParam().getString("type");
                // A logged-in user gets the action at once: "url" loads the address in this web
                // view, and "scan" opens the scanner, which returns its result to the page.
                // Otherwise the type is kept in mtype and the login screen opens.
                if(AppUserInfoUitl.getInstance().isLogin()){
                    if (type.equals("url")) {

                        h5Page.getWebView().loadUrl(mUrl);
                    }
                    if (type.equals("scan")) {
                        ScanHelper.getInstance().scan(getContext(), new ScanResultToPage(bridgeContext));
                    }
                }else {
                    mtype=type;
                    NavigateManager.startUserLoginAct(context);

                }



            }


            if (StringUtils.equals(loadMiaoZhenRequest, action)) {
                String urls = event.getParam().getString("mzDomain");

                // Passes the page's mzDomain value to the presenter's adMonitor request.
                mPresenter.adMonitor(urls);
            }
            if (StringUtils.equals(authtokenInvalidNotif, action)) {//authtoken 失效，退出登录
                // The page reports the auth token as invalid, so the local user is logged out at
                // once and no reply is sent.
                AppUserInfoUitl.getInstance().loginOut();
            }

            if (isBluetoothOpen.equals(action)) {



                JSONObject jo = new JSONObject();
                jo.put("isOpen", isBluetoothManagerOn());
                bridgeContext.sendBridgeResult(jo);
            }
            if (getVersion.equals(action)) {



                JSONObject jo = new JSONObject();
                jo.put("version", AppInfoUtils.getVersionName(context));
                // The version name with its dots removed. For example, "3.2.1" gives "321".
                jo.put("versionNum", AppInfoUtils.getVersionName(context).replaceAll("\\.", ""));
                bridgeContext.sendBridgeResult(jo);
            }
            if (startNativePage.equals(action) && isOwnPage()) {
                String path = event.getParam().getString("path");
                Intent intent = new Intent();
                // The page gives a full activity class name in this app's package, which is
                // started directly. This runs only for pages on the app's own host.
                intent.setClassName(getActivity(), path);
                startActivity(intent);

            }
            // A page visited before has "1" stored under its address, kept apart ("firstIntoPage_" before it).
            if (isFirstIntoPage.equals(action)) {
                JSONObject jo = new JSONObject();
                // The key uses mUrl, the last address loaded through showFundUrl or the login
                // action, not the address now shown.
                String str = SharePreferenceUtils.getString("firstIntoPage_" + mUrl);
                if (TextUtils.isEmpty(str)) {
                    jo.put("isFirst", true);
                    SharePreferenceUtils.putString("firstIntoPage_" + mUrl, "1");
                } else {
                    jo.put("isFirst", false);
                }
                bridgeContext.sendBridgeResult(jo);
            }
            if (isLogin.equals(action)) {
                JSONObject jo = new JSONObject();
                jo.put("isLogin", AppUserInfoUitl.getInstance().isLogin());
                bridgeContext.sendBridgeResult(jo);
            }

            if (getDistance.equals(action)) {

                String mlat1Str = event.getParam().getString("latitude1");
                String mlog1Str = event.getParam().getString("longitude1");
                // The four coordinates arrive as strings and are parsed with Double.valueOf. The
                // reply is AMap's straight-line distance between the two points.
                LatLng mLatLng1 = new LatLng(Double.valueOf(mlat1Str).doubleValue(),
                        Double.valueOf(mlog1Str).doubleValue());
                String mlat2Str = event.getParam().getString("latitude2");
                String mlog2Str = event.getParam().getString("longitude2");
                LatLng mLatLng2 = new LatLng(Double.valueOf(mlat2Str).doubleValue(),
                        Double.valueOf(mlog2Str).doubleValue());

                JSONObject jo = new JSONObject();
                jo.put("distance", AMapUtils.calculateLineDistance(mLatLng1, mLatLng2));
                bridgeContext.sendBridgeResult(jo);
            }

            if (startScan.equals(action)) {
                // The camera permission is asked for first. CameraPermissionConsumer gets the
                // grant result and the bridge context, so it can answer the page.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new CameraPermissionConsumer(this, bridgeContext));
            }

            //链接列表: the page's keys are kept apart ("webDomain_" before them), so they reach no other preference
            if (StringUtils.equals(callReadWebDomainList, action)) {
                // This action writes: the page's domainValue is stored under its domainKey, and no
                // reply is sent.
                SharePreferenceUtils.putString("webDomain_" + event.getParam().getString("domainKey"),
                        event.getParam().getString("domainValue"));
            }

            if (StringUtils.equals(callSaveWebDomainList, action)) {
                // This action reads: it returns the value stored for domainKey.
                String domainValues = SharePreferenceUtils.getString("webDomain_" + event.getParam().getString("domainKey"));
                JSONObject jo = new JSONObject();
                jo.put("domainValue", domainValues);
                bridgeContext.sendBridgeResult(jo);

            }

            return true;
        }
    }

    /**
     * Mirrors the page's loading progress on the native progress bar at the top of the fragment.
     */
    public class NativeLoadingPlugin extends H5SimplePlugin {

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageProgress");
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext context) {
            if ("h5PageProgress".equals(event.getAction())) {
                // The bar is shown for any value other than 100, so a page stuck below 100 keeps
                // it visible.
                int progress = event.getParam().getIntValue("progress");
                webViewProgressBar.setProgress(progress);

                if (progress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);

                } else {
                    webViewProgressBar.setVisibility(View.VISIBLE);

                }
            }
            // Returning false leaves the event unconsumed, so other handlers can still receive the
            // progress event.
            return false;
        }

    }



}
