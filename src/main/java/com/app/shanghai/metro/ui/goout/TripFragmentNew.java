/*
 * Runs the trip screen: a map that marks the first location fix, a draggable bottom sheet with
 * start and end fields, home and company shortcuts, banner ads, notices, and a Bluetooth beacon
 * scan that asks the presenter which train the user is on. The injected presenter is attached in
 * setPresenter and answers through the show and set callbacks, which fill banners, notices, saved
 * addresses and the current location. Start and end points arrive as EventBus SetTipInfo events
 * after a search screen opens, and mPosType records which field asked for the result. Each scan
 * round resends the sorted list of seen beacons on every scan result. The first non-empty train
 * group opens train detail, and if none is found before the countdown ends, a fallback screen
 * opens instead.
 */
package com.app.shanghai.metro.ui.goout;

import abc.listener.HomeAddrSetListener;
import abc.listener.CompanyAddrSetListener;
import abc.listener.BannerItemClickListener;
import abc.listener.HomeLoginPromptListener;
import abc.listener.CompanyLoginPromptListener;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.bluetoothlib.device.BluetoothLeDevice;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconType;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconUtils;
import com.app.shanghai.library.bluetoothlib.device.beacon.ibeacon.IBeaconDevice;
import com.app.shanghai.library.scrolllayout.ScrollLayout;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.widget.NetworkImageViewCircleHolder;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.input.DeviceDesc;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.PositionRsp;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.ui.arrivalreminding.dialog.RunInfoDialog;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.utils.TimeIntervalUtil;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeDeviceStore;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeScanner;
import com.app.shanghai.metro.utils.blueutil.BluetoothUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:出行页
 */
public class TripFragmentNew extends BaseFragment implements TripNewContract.View, AMap.OnMyLocationChangeListener {
    @BindView(R.id.slideImage)
    public ConvenientBanner slideImageView;

    @BindView(R.id.ivTravelRemind)
    public ImageView ivTravelRemind;
    @BindView(R.id.imgChangePos)
    public ImageView imgChangePos;
    @BindView(R.id.tvStartPos)
    public TextView mTvStartPos;
    @BindView(R.id.tvEndPos)
    public TextView tvEndPos;
    @Inject
    public TripNewPresenter presenter;
    @BindView(R.id.mapView)
    public MapView mMapView;
    /**
     * End point picked on the search screen. changeTripStation swaps it with the start point, and
     * the search button needs both points to be set.
     */
    private SearchPointBean mEndPoiItem;

    @BindView(R.id.ivAllLine)
    public ImageView ivAllLine;

    @BindView(R.id.layTrip)
    public LinearLayout layTrip;

    @BindView(R.id.flNotice)
    public FrameLayout flNotice;

    @BindView(R.id.ivRed)
    public ImageView ivRed;

    @BindView(R.id.tvNotice)
    public ScrollTextView tvNotice;
    /**
     * Says which field the next SetTipInfo event fills: 1 is the start, 2 is the end, and 0 is
     * neither. Before a route search it is set to 0, so a later event changes no field.
     */
    private int mPosType;
    /**
     * Start point. It holds the current location from setLocationPosition until the user picks
     * another start. While it is null, both route searches stop.
     */
    private SearchPointBean mStartPoiItem;
    private AMap aMap;
    /**
     * Latest located point: its name comes from the Tip and its position is the string
     * "longitude,latitude".
     */
    private SearchPointBean mLocationPos;

    /**
     * Saved home address, rebuilt by showCollectStation. While it is null, the home shortcut
     * prompts the user to set an address.
     */
    private stationCollect mHomeCollect;

    /**
     * Saved company address, rebuilt by showCollectStation. While it is null, the company shortcut
     * prompts the user to set an address.
     */
    private stationCollect mCompanyCollect;
    /**
     * Request code sent with the system intent that asks to enable Bluetooth.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    private BluetoothUtils mBluetoothUtils;
    @BindView(R.id.layTop)
    public LinearLayout layTop;
    @BindView(R.id.layInit)
    public LinearLayout layInit;
    /**
     * Height of layInit plus 55dp. resetSize uses it as the sheet's maximum offset and subtracts
     * it from the screen height to get the minimum offset.
     */
    private int initHeight;
    @BindView(R.id.ivAdvertBottom)
    public ImageView ivAdvertBottom;
    /**
     * First non-zero y seen in the current drag, used as the reference point for moving ivAllLine.
     * It is reset to 0 when a scroll finishes.
     */
    private int scrolly;


    private BluetoothLeScanner mScanner;
    /**
     * Becomes true once showPosition receives a train group in this scan round. After that, no
     * further train-detail screen opens and the countdown opens no fallback screen.
     */
    public boolean have = false;
    /**
     * Beacons sent to the presenter, each key at most once. The list is cleared when a new round
     * starts from the near-recommend tap.
     */
    public List<DeviceDesc> requestData = new ArrayList<>();
    /**
     * Keys already in requestData, each written as "UUID|major|minor," with a trailing comma, for
     * example "U|10|3,U|10|4,". The scan callback searches this string to skip duplicates.
     */
    public String deviceCode = "";
    /**
     * Only iBeacons whose upper-cased UUID equals this constant are collected.
     */
    private static final String BLUEUDID1 = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Collects every device reported during a scan. startScan clears it.
     */
    private BluetoothLeDeviceStore mDeviceStore;
    @BindView(R.id.scroll_down_layout)
    public ScrollLayout mScrollLayout;
    public TripFragmentNew() {
    }

    /**
     * Swaps both label texts and both point objects together, so the labels keep matching the
     * points used for routing. When the two texts are equal, for example both empty, nothing
     * changes.
     */
    private void changeTripStation() {
        String startText = mTvStartPos.getText().toString();
        String endText = tvEndPos.getText().toString();
        if (TextUtils.equals(startText, endText)) {
            return;
        }
        // Local copies are needed because each field is overwritten in turn below.
        SearchPointBean mStartPoiItem = this.mStartPoiItem;
        SearchPointBean mEndPoiItem = this.mEndPoiItem;
        mTvStartPos.setText(endText);
        tvEndPos.setText(startText);
        this.mStartPoiItem = mEndPoiItem;
        this.mEndPoiItem = mStartPoiItem;
    }

    /**
     * Attaches this fragment as the view before handing the presenter back, so the presenter must
     * already be injected by initInjector.
     */
    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_trip_new;
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Builds the fragment with the given station stored under the "station" argument key.
     */
    public static TripFragmentNew newInstance(String station) {
        TripFragmentNew fragment = new TripFragmentNew();
        Bundle args = new Bundle();
        args.putString("station", station);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
        getComponent(DataServiceComponent.class).inject(this);
    }

    /**
     * Requests banners and the current location, then builds the Bluetooth helpers, with the
     * scanner bound to mLeScanCallback. The saved addresses behind the home and company shortcuts
     * are fetched only for a logged-in user.
     */
    @Override
    public void initData() {

        presenter.getBanner();
        presenter.getLocationPosition();
        mDeviceStore = new BluetoothLeDeviceStore();
        mBluetoothUtils = new BluetoothUtils(mActivity);
        mScanner = new BluetoothLeScanner(mLeScanCallback, mBluetoothUtils);

        if (AppUserInfoUitl.getInstance().isLogin()) {
            presenter.getCollectionList();
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    /**
     * Sizes the bottom sheet first, then sets up the map. LOCATION_TYPE_LOCATE locates once and
     * centres on the fix. The transparent stroke and fill hide the accuracy circle. Enabling
     * my-location starts the locating that ends in onMyLocationChange.
     */
    @Override
    public void initView(View view) {
        resetSize();
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        BitmapDescriptor locationIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.black_location);
        myLocationStyle.myLocationIcon(locationIcon);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
    }

    /**
     * Dispatches taps. Home and company need a logged-in user and a saved address; otherwise a
     * MessageDialog opens with the matching listener. The start and end fields set mPosType before
     * opening search with page "0001". Near recommend either starts a beacon round or asks the
     * system to turn Bluetooth on.
     */
    @OnClick({R.id.tvToilet, R.id.tvStationInfo, R.id.tvCompanyAddr,
            R.id.tvHomeAddr, R.id.tvSearch, R.id.tvLineList,
            R.id.iv_voice, R.id.imgChangePos, R.id.tvStartPos, R.id.tvEndPos,
            R.id.tvNearRecommend, R.id.ivTravelRemind, 2131297613})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTravelRemind:   //出行提醒
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startTripRemindAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;
            case R.id.imgChangePos:
                changeTripStation();
                break;
            case R.id.tvToilet:     //厕所查看
                NavigateManager.startChoiceStationAct(mActivity, "toilet");
                break;
            case R.id.tvStationInfo: //车站动态
                NavigateManager.startChoiceStationAct(mActivity, "station");
                break;
            case R.id.tvCompanyAddr:    //公司
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mCompanyCollect == null) {
                        MessageDialog companyDialog = new MessageDialog(mActivity, getString(R.string.notice),
                                String.format(getString(R.string.no_address), getString(R.string.company))
                                , true, new CompanyAddrSetListener(this));
                        companyDialog.show();
                    } else {
                        // Setting 0 stops a later search-result event from changing either field.
                        mPosType = 0;
                        searchRoutePlaning(mCompanyCollect);
                    }
                } else {
                    MessageDialog loginDialog = new MessageDialog(mActivity, getString(R.string.notice),
                            getString(R.string.un_login_notice)
                            , true, new CompanyLoginPromptListener(this));
                    loginDialog.show();
                }
                break;
            case R.id.tvHomeAddr:   //家
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mHomeCollect == null) {
                        MessageDialog homeDialog = new MessageDialog(mActivity, getString(R.string.notice),
                                String.format(getString(R.string.no_address), getString(R.string.home))
                                , true, new HomeAddrSetListener(this));
                        homeDialog.show();
                    } else {
                        mPosType = 0;
                        searchRoutePlaning(mHomeCollect);
                    }
                } else {
                    MessageDialog loginDialog = new MessageDialog(mActivity, getString(R.string.notice),
                            getString(R.string.un_login_notice)
                            , true, new HomeLoginPromptListener(this));
                    loginDialog.show();
                }
                break;
            case R.id.tvSearch: //搜索
                mPosType = 0;
                searchRoutePlaning();
                break;
            case R.id.tvLineList:   //线路集锦
                NavigateManager.startLineListAct(mActivity);
                break;
            case R.id.iv_voice:
                NavigateManager.startSearchVoiceAct(mActivity);
                break;
            case R.id.tvStartPos:   //开始位置
                mPosType = 1;
                // "0001" tags this page; setTipInfo ignores events that carry another page.
                NavigateManager.startSearchStationAct(mActivity, "0001");
                break;
            case R.id.tvEndPos: //结束位置
                mPosType = 2;
                NavigateManager.startSearchStationAct(mActivity, "0001");
                break;
            case R.id.tvNearRecommend:
                MobUtil.tripToDriverView(mActivity, "\u51fa\u884c\u53f8\u673a\u89c6\u89d2");
                // The seen keys, the list and the found flag are reset before scanning. Otherwise
                // the last round's beacons would be resent, and an earlier match would block the
                // new train-detail launch.
                if (isOpenBle()) {
                    deviceCode = "";
                    requestData.clear();
                    have = false;
                    startScanPrepare();
                    showBlueDialog();
                } else {
                    //启动系统打开蓝牙的请求
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        aMap.setMyLocationEnabled(false);
        // 设置当前地图显示为当前位置
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(location.getLatitude(), location.getLongitude()));
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.black_location)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);//设置marker平贴地图效果
        aMap.addMarker(markerOption);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the view or activity is gone; these checks stop
                // it from touching a missing map.
                if (aMap == null || mActivity == null)
                    return;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.scrollBy(0, DimenUtils.dp2px(mActivity, 130)));
            }
        }, 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }


    /**
     * Subscribe   订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo event) {
        if (TextUtils.equals("0001", event.mPage)) {
            if (event.mFlag) {
                event.mTip.pointName = getString(R.string.my_location);
            }
            if (mPosType == 1) {
                mStartPoiItem = event.mTip;
                mTvStartPos.setText(mStartPoiItem.pointName);
            } else if (mPosType == 2) {
                mEndPoiItem = event.mTip;
                tvEndPos.setText(mEndPoiItem.pointName);
            }
        }
    }

    @Override
    public void showStationDetail(StationSimpleRsp body) {
    }

    /**
     * Needs both points and different label texts. Labels are compared, not positions, so two
     * places with the same name are refused. The request carries each point's name and position
     * string.
     */
    private void searchRoutePlaning() {
        if (mStartPoiItem == null || mEndPoiItem == null) {
            ToastUtils.showToast(getString(R.string.no_start_end_position));
            return;
        }
        if (TextUtils.equals(mTvStartPos.getText().toString(), tvEndPos.getText().toString())) {
            ToastUtils.showToast(getString(R.string.equal_start_end_position));
            return;
        }
        RoutePlaningReq routePlaningReq = new RoutePlaningReq(mStartPoiItem.pointName, mStartPoiItem.pointPosition,
                mEndPoiItem.pointName, mEndPoiItem.pointPosition);
        NavigateManager.startRecommendRouteAct(mActivity, routePlaningReq);
    }

    /**
     * Plans from the current start point, usually the located position, to a saved address whose
     * presence the callers have checked. Without a start point it shows a message asking the user
     * to turn on GPS instead.
     */
    private void searchRoutePlaning(stationCollect stationInfo) {
        if (mStartPoiItem != null) {
            RoutePlaningReq routePlaningReq = new RoutePlaningReq(mStartPoiItem.pointName, mStartPoiItem.pointPosition,
                    stationInfo.collectName, stationInfo.location);
            NavigateManager.startRecommendRouteAct(mActivity, routePlaningReq);
        } else {
            showMsg("请打开gps获取当前位置");
        }

    }


    @Override
    public void fragmentHide() {
        super.fragmentHide();
        try {
            mMapView.onPause();
            slideImageView.stopTurning();
            mMapView.onPause();
            TimeCountUtil.cancel();
            TimeIntervalUtil.cancel();
            mScanner.scanLeDevice(-1, false);
            clearResourceOnDestroy();
        } catch (Exception e) {
        }

    }

    @Override
    public void fragmentShow(boolean isFirst) {
        super.fragmentShow(isFirst);
        mMapView.onResume();
        slideImageView.startTurning(3000);
        presenter.getLocationPosition();
        presenter.getNoticeInfo();
        if (AppUserInfoUitl.getInstance().isLogin()) {
            presenter.getCollectionList();
        }
    }

    @Override
    public void fragmentStatus(boolean isFirstRun) {
        super.fragmentStatus(isFirstRun);
        if (isFirstRun) {
            MobclickAgent.onPageEnd("trip");
        } else {
            MobclickAgent.onPageStart("trip");
        }
    }

    @Override
    public void collectSuccess(String stationCode, String collectFlag) {

    }

    @Override
    public void deleteCollectSuccess(String collectFlag) {

    }


    /**
     * After 80 ms, once layout has measured heights, it sets the sheet offsets and opens the
     * sheet. Example: screen 2000px, layInit 600px, 55dp at 3x density is 165px, so initHeight is
     * 765 and the minimum offset is 1235. The listener receives 1235 plus layTop's height. It then
     * registers listeners that move ivAllLine while the sheet is dragged.
     */
    public void resetSize() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layInit != null && mScrollLayout != null) {
                        initHeight = layInit.getHeight() + DimenUtils.dp2px(mActivity, 55);
                        mScrollLayout.setMaxOffset(initHeight);
                        mScrollLayout.setMinOffset(ScreenUtils.getScreenHeight(mActivity) - initHeight);
                        mScrollLayout.setToOpen();
                        if (heightListener != null) {
                            heightListener.heightListener(ScreenUtils.getScreenHeight(mActivity) - initHeight + layTop.getHeight());
                        }
                    }
                } catch (Exception e) {

                }

            }
        }, 80);
        // Background starts fully transparent.
        mScrollLayout.getBackground().setAlpha(0);// 第一次界面初始化的时候 什么都不显示
        mScrollLayout.setOnScrollYListener(new ScrollLayout.onScrollYListener() {
            @Override
            public void onScrolly(int y) {
                // Each callback adds a third of the distance from the drag's first y to the top
                // margin. For example, a reference of 900 and a y of 840 add 20px. Because this
                // repeats for every callback, the margin keeps growing while the drag continues.
                if (scrolly == 0 && y != 0)
                    scrolly = y;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAllLine.getLayoutParams();
                layoutParams.topMargin += (scrolly - y) / 3;
                if (layoutParams.topMargin >= DimenUtils.dp2px(mActivity, 30)) {
                    layoutParams.topMargin = DimenUtils.dp2px(mActivity, 30);
                }
                // The margin is capped at 30dp at the top and at -350px at the bottom. A margin of
                // exactly 0 is not written back.
                if (layoutParams.topMargin < -350) {
                    layoutParams.topMargin = -350;
                }
                if (layoutParams.topMargin != 0) {
                    ivAllLine.setLayoutParams(layoutParams);
                }
            }
        });
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onChildScroll(int top) {
            }

            @Override
            public void onScrollProgressChanged(float progress) {
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                // Clearing the reference lets the next drag take its own first y.
                scrolly = 0;
            }
        });
    }

    @Override
    public void showPosition(PositionRsp body) {
        TrainDetail trainDetail = new TrainDetail();
        trainDetail.trainGroupId = body.trainGroupId;
        if (!TextUtils.isEmpty(trainDetail.trainGroupId)) {
            hideLoading();
            mScanner.scanLeDevice(-1, false);
            Bundle trainBundle = new Bundle();
            trainBundle.putSerializable("trainDetail", trainDetail);
            trainBundle.putString("trainCarriageId", body.trainCarriageId);
            if (!have) {
                NavigateManager.startTrainDetaiNewlAct(mActivity, trainBundle);
            }
            have = true;
        }
    }

    @Override
    public void showIvAdvert(List<BannerAd> list) {
        if (list.size() > 0) {
            slideImageView.setVisibility(View.VISIBLE);
            final List<String> mPicList = new ArrayList<>();
            for (BannerAd item : list) {
                mPicList.add(item.imageUrl);
            }
            slideImageView.setPages(
                    new CBViewHolderCreator<NetworkImageViewCircleHolder>() {
                        @Override
                        public NetworkImageViewCircleHolder createHolder() {
                            return new NetworkImageViewCircleHolder();
                        }
                    }, mPicList)
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, list))
                    .setCanLoop(mPicList.size() > 1 ? true : false);
        }
    }


    @Override
    public void showCollectStation(ArrayList<stationCollect> datas) {
        mHomeCollect = null;
        mCompanyCollect = null;
        if (datas != null) {
            for (stationCollect station : datas) {
                if (TextUtils.equals("01", station.collectFlag)) {
                    mHomeCollect = station;
                } else if (TextUtils.equals("02", station.collectFlag))
                    mCompanyCollect = station;
            }
        }
    }


    @Override
    public void showIvAdvertBottom(final List<BannerAd> bannerAds) {
        if (null != bannerAds && bannerAds.size() > 0) {
            ivAdvertBottom.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mActivity, ivAdvertBottom, bannerAds.get(0).imageUrl);
            ivAdvertBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bannerAds.get(0).clickUrl)) {
                        MobUtil.onTripBottomEvent(mActivity, bannerAds.get(0).title);
                        JiCeUtil.getInstance().clickStatistics(mActivity, bannerAds.get(0));
                        NavigateManager.startH5PageAct(mActivity, "", bannerAds.get(0).clickUrl);
                    }
                }
            });
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layTrip != null) {
                        int lastHeight = ScreenUtils.getScreenHeight(mActivity) - layTrip.getHeight() - DimenUtils.dp2px(mActivity, 55);
                        if (lastHeight < DimenUtils.dp2px(mActivity, 15)) {
                            lastHeight = DimenUtils.dp2px(mActivity, 15);
                        }
                        mScrollLayout.setMinOffset(lastHeight);
                    }
                } catch (Exception e) {

                }

            }
        }, 100);
    }

    @Override
    public void showNoticeInfo(ArrayList<Notice> datas) {
        if (datas != null && datas.size() != 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < datas.size(); i++) {
                Notice vo = datas.get(i);
                sb.append(vo.remark);
                sb.append("    \n");
            }
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(sb.toString());
            ivRed.setVisibility(View.VISIBLE);
            flNotice.setVisibility(View.VISIBLE);
            flNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new RunInfoDialog(mActivity, tvNotice.getText().toString()).show();
                }
            });
        } else {
            tvNotice.setVisibility(View.GONE);
            ivRed.setVisibility(View.GONE);
            flNotice.setVisibility(View.GONE);

        }

    }

    @Override
    public void setLocationPosition(Tip tip) {

        mLocationPos = new SearchPointBean(tip.getName(), tip.getPoint().getLongitude() + "," +
                tip.getPoint().getLatitude());
        if (mStartPoiItem == null
                || mStartPoiItem.pointName.equals(getString(R.string.my_location))) {
            mStartPoiItem = mLocationPos;
        }

    }

    /**
     * Returns true only when the state is STATE_ON, so a missing manager or adapter, or an adapter
     * still turning on, counts as off.
     */
    private boolean isOpenBle() {
        final BluetoothManager bluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }

        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        }
        if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            //如果没有打开就返回false
            return false;
        } else {
            return true;
        }
    }

    /**
     * For each result, adds the device to the store, then walks the whole store, not just this
     * device. It keeps iBeacons with the constant UUID that are not yet listed, each as type "2"
     * with its key and this callback's rssi. Whenever any beacon is held, the list is sorted by
     * DeviceDesc's natural order and all of it is sent to the presenter.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    BluetoothLeDevice deviceLe = new BluetoothLeDevice(device, rssi, scanRecord, System.currentTimeMillis());
                    mDeviceStore.addDevice(deviceLe);
                    for (BluetoothLeDevice d : mDeviceStore.getDeviceList()) {
                        if (BeaconUtils.getBeaconType(d) == BeaconType.IBEACON) {
                            IBeaconDevice iBeacon = new IBeaconDevice(d);
                            if (iBeacon.getUUID().toUpperCase().equals(BLUEUDID1)) {
                                // The trailing comma in the searched key stops one key from
                                // matching the front of a longer one, such as "U|1|2," inside
                                // "U|1|23,".
                                if (!TextUtils.isEmpty(deviceCode) && deviceCode.contains(
                                        iBeacon.getUUID().toUpperCase() + "|" + iBeacon.getMajor() + "|" + iBeacon.getMinor() + ","))
                                    continue;
                                DeviceDesc deviceDesc = new DeviceDesc("2",
                                        "", iBeacon.getUUID().toUpperCase() + "|" + iBeacon.getMajor() + "|" + iBeacon.getMinor(),
                                        rssi + "");
                                deviceCode = deviceCode + deviceDesc.deviceCode + ",";
                                requestData.add(deviceDesc);

                            }
                        }
                    }
                    if (requestData.size() > 0) {
                        Collections.sort(requestData);
                        presenter.getCurrentPosition(requestData);
                    }
                }
            };


    /**
     * From Android M on, BLE scans need the coarse location permission, so scanning starts only if
     * it is granted. If it is denied, nothing scans, but the countdown from showBlueDialog still
     * runs and later opens the fallback screen.
     */
    private void startScanPrepare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe((Boolean granted) -> {
                        if (granted) {
                            startScan();
                        }

                    });


        } else {
            startScan();
        }

    }

    /**
     * Clears the device store and prompts the user to enable Bluetooth if needed. It scans with a
     * duration of 10000 only when Bluetooth is on and LE is supported. Loading is shown either
     * way, and showPosition or the countdown hides it.
     */
    private void startScan() {
        boolean mBleSupported = mBluetoothUtils.isBluetoothOn();
        boolean mScanSupported = mBluetoothUtils.isBluetoothLeSupported();
        mDeviceStore.clear();
        mBluetoothUtils.askUserToEnableBluetoothIfNeeded();
        if (mBleSupported && mScanSupported) {
            mScanner.scanLeDevice(10000, true);
        }
        showLoading();
    }

    /**
     * Cancels any earlier countdown before starting a count of 10. When it ends, it stops the scan
     * and hides loading, and if no train was found it opens the Bluetooth fallback screen.
     */
    public void showBlueDialog() {
        TimeIntervalUtil.cancel();
        TimeIntervalUtil.timeCount(10, new TimeIntervalUtil.CompleteListener() {
            @Override
            public void onComplete() {
                mScanner.scanLeDevice(-1, false);
                hideLoading();
                if (!have) {
                    NavigateManager.BlueOutImageAct(mActivity);
                }
            }
        });

    }

    /**
     * Optional host callback. When it is null, resetSize skips the report.
     */
    private setHeightListener heightListener;

    /**
     * Receives the height computed in resetSize: the screen height minus initHeight plus layTop's
     * height.
     */
    public interface setHeightListener {
        void heightListener(int height);
    }

    public void setHeightListener(setHeightListener listener) {
        heightListener = listener;
    }

}
