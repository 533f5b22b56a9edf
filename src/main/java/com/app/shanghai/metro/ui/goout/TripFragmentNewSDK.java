/*
 * Runs the trip-planning home screen. The user picks a start and an end point, can swap them, and
 * starts a route search that hands a RoutePlaningReq to the route screen. Two maps are embedded:
 * an AMap MapView that shows the user's own location, and a station map view whose listener
 * callbacks drive station search, navigation and collecting. Presenter results arrive through the
 * TripNewContract.View methods and fill notices, banners, home/company shortcuts and station
 * details. A Bluetooth LE scan gathers iBeacon codes and sends them to the presenter to find the
 * train. mPosType, the chosen points and the selected station are shared by the click handlers,
 * map callbacks, the event-bus subscriber and presenter results.
 */
package com.app.shanghai.metro.ui.goout;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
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
import com.app.shanghai.metro.ui.bluetooth.Data8018;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.utils.TimeIntervalUtil;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeDeviceStore;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeScanner;
import com.app.shanghai.metro.utils.blueutil.BluetoothUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.calsatix.zenvono.pixnet.view.SCalsatixMapListener;
import net.calsatix.zenvono.pixnet.view.SjuntechMapView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract so results come back through the show/set methods, and
 * AMap's location listener so mapLocation can register this fragment for location fixes.
 */
public class TripFragmentNewSDK extends BaseFragment implements TripNewContract.View, AMap.OnMyLocationChangeListener {


    /**
     * Injected in initInjector (and again in getBundle) through DataServiceComponent; setPresenter
     * attaches this fragment as its view before handing it to the base class.
     */
    @Inject
    public TripNewPresenter presenter;

    @BindView(R.id.tvStartPos)
    public TextView mTvStartPos;

    @BindView(R.id.tvEndPos)
    public TextView tvEndPos;

    @BindView(R.id.imgChangePos)
    public ImageView imgChangePos;


    @BindView(R.id.flNotice)
    public FrameLayout flNotice;

    @BindView(R.id.tvNotice)
    public ScrollTextView tvNotice;

    @BindView(R.id.scroll_down_layout)
    public ScrollLayout mScrollLayout;


    @BindView(R.id.ivSwitchMap)
    public ImageView ivSwitchMap;

    @BindView(R.id.ivTravelRemind)
    public ImageView ivTravelRemind;


    @BindView(R.id.ivAllLine)
    public ImageView ivAllLine;

    @BindView(R.id.ivAdvertBottom)
    public ImageView ivAdvertBottom;

    @BindView(R.id.layInit)
    public LinearLayout layInit;

    @BindView(R.id.layTop)
    public LinearLayout layTop;

    @BindView(R.id.layTrip)
    public LinearLayout layTrip;

    @BindView(R.id.ivRed)
    public ImageView ivRed;
    /**
     * Created in initData, so the Bluetooth click path and fragmentHide depend on initData having
     * run.
     */
    private BluetoothUtils mBluetoothUtils; // 开关蓝牙类
    private BluetoothLeScanner mScanner;
    /**
     * Passed with ACTION_REQUEST_ENABLE when the near-recommend click finds Bluetooth switched
     * off.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;  // 请求码
    /**
     * Holds every device seen in the current scan; startScan clears it, and the scan callback
     * walks the whole store on each new result.
     */
    private BluetoothLeDeviceStore mDeviceStore; // 蓝牙设备扫描类

    /**
     * Created lazily in requestPermission during initView; mapLocation and the search click read
     * it, so they assume initView has run.
     */
    private RxPermissions rxPermissions;
    /************蓝牙扫描*********/

    private SearchPointBean startPointBean, endPointBean;

    /**
     * mStartPoiItem and mEndPoiItem are the points the route search uses; mLocationPos is the
     * latest located place, which also fills the start when no start has been chosen.
     */
    private SearchPointBean mStartPoiItem, mEndPoiItem, mLocationPos;
    private int initHeight;

    /**
     * Set by showCollectStation from the collection flags "01" and "02"; null means that shortcut
     * shows the "no address" dialog instead of routing.
     */
    private stationCollect mHomeCollect, mCompanyCollect;


    @BindView(R.id.sMapView)
    public FrameLayout sMapView;

    @BindView(R.id.mapView)
    public MapView mMapView;

    @BindView(R.id.slideImage)
    public ConvenientBanner slideImageView;

    private AMap aMap;

    /**
     * Tells setTipInfo which side the next search result fills: 1 is the start, 2 is the end, and
     * 0 makes later results change neither point.
     */
    private int mPosType;

    /**
     * Built once in initView and kept when the fragment's view is recreated; it is reattached to
     * each new sMapView container.
     */
    private SjuntechMapView mapView = null;

    private SCalsatixMapListener sCalsatixMapListener;
    /**
     * Id of the station last picked on the station map; showStationDetail and deleteCollectSuccess
     * update that station's collect mark through it.
     */
    private String selectStationId;
    /**
     * Detail of the selected station; sjCollect needs it to choose between collecting and
     * deleting, and it is reset when another station is picked.
     */
    private StationSimpleRsp selectStationSimpleRsp;


    /**
     * Replaced by each getLatlon call, so only the most recent search is held here; earlier
     * listeners still run on their own results.
     */
    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    /**
     * Stores menuId in the arguments under the key "station".
     */
    public static TripFragmentNewSDK newInstance(String menuId) {
        TripFragmentNewSDK fragment = new TripFragmentNewSDK();
        Bundle bundle = new Bundle();
        bundle.putString("station", menuId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_trip_new;
    }

    @Override
    public void initView(View view) {
        // resetSize only posts a delayed measurement, so the layout heights are read after the
        // first layout pass, not now.
        resetSize();

        // The listener and mapView are created only once and survive view recreation; aMap is
        // taken again from each new MapView.
        // removeAllViews comes first so mapView is attached only once to the new container.
        if (aMap == null) {
            // Taken only when null; onDestroyView clears it, so each recreated view gets the map
            // of its own MapView.
            aMap = mMapView.getMap();

        }

        sMapView.setVisibility(View.VISIBLE);

        sMapView.removeAllViews();

        if (sCalsatixMapListener == null) {

            // Listener for the station map; each callback changes this fragment's state or opens
            // another screen.
            sCalsatixMapListener = new SCalsatixMapListener() {
                @Override
                public void sjError(String msg) {

                }


                @Override
                public void sjSelectSt(String stationId, String stationName) {
                    // Overlays are closed first so the selection result is not covered by an old
                    // info panel.
                    mapView.hideInfo();
                    mapView.hideSearch();
                    // Another station's detail is dropped, so collect waits for this one's.
                    if (!TextUtils.equals(selectStationId, stationId)) {
                        selectStationSimpleRsp = null;
                    }
                    selectStationId = stationId;
                    // Logged-in users get the station detail fetched by name, and
                    // showStationDetail sets the collect mark; guests always see the station as
                    // not collected.
                    if (AppUserInfoUitl.getInstance().isLogin()) {
                        presenter.getNewStationDetail(stationName);
                    } else {
                        mapView.updateStCollectStatus(stationId, false);
                    }

                }

                @Override
                public void sjSearchStartSt() {
                    // Same as tapping the start field: the search screen opens with page code
                    // "0001", and setTipInfo fills the start because mPosType is 1.
                    mPosType = 1;
                    NavigateManager.startSearchStationAct(getActivity(), "0001");

                }

                @Override
                public void sjSearchEndSt() {
                    mPosType = 2;
                    NavigateManager.startSearchStationAct(getActivity(), "0001");

                }

                @Override
                public void sjSelectStInfo(String nodeMark, String stationNameCn) {
                    NavigateManager.startStationDetailsAct(getActivity(), stationNameCn);

                }

                @Override
                public void sjSwitchSE(String startId, String endId, String startName, String endName) {
                    // The map's ids and names are ignored; the swap works on the text views and
                    // stored points the same way the swap button does.
                    changeTripStation();
                }

                @Override
                public void sjNav(String startId, String endId, String startName, String endName, int type) {
                    // For type 49 both names are resolved by two separate POI searches, one
                    // storing the start (0) and one the end (1); whichever result arrives second
                    // opens the route. Empty names do nothing, and equal names only show a
                    // message.
                    if (type == 49) {
                        if (!TextUtils.isEmpty(startName) && !TextUtils.isEmpty(endName)) {
                            if (!StringUtils.equals(startName, endName)) {
                                getLatlon(startId, startName, 0);
                                getLatlon(endId, endName, 1);
                            } else {
                                showMsg(getString(R.string.equal_start_end_position));
                            }
                        }
                    } else {
                        // Any other type plans with the points already stored and resets mPosType
                        // so a late search result cannot overwrite them.
                        mPosType = 0;
                        searchRoutePlaning();
                        // After 1000 ms the current start and end names are pushed back into the
                        // map's search fields.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setSjMapSearchText();
                            }
                        }, 1000);
                    }

                }

                @Override
                public void sjShowSearchDialogStatus(boolean searchShow) {
                    // When the map's search panel opens, other overlays close and the panel is
                    // filled with the current start and end names; closing it does nothing here.
                    if (searchShow) {
                        mapView.hideInfo();
                        mapView.hideStationInfo();
                        setSjMapSearchText();
                    }
                }

                @Override
                public void sjChangeView() {
                    // Leaves the station map: overlays are closed and the container hidden until
                    // ivSwitchMap shows it again.
                    hideMapDialog();
                    sMapView.setVisibility(View.GONE);
                }

                @Override
                public void sjStartSt(String stationId, String stationName) {

                }

                @Override
                public void sjToSt(String stationId, String stationName) {

                }


                @Override
                public void sjCollect(String stationId, String stationName) {
                    // Acts as a toggle: with isCollected "1" the collection is deleted by its
                    // stationCollectId; otherwise the station is geocoded (type 2) and then
                    // collected. While the detail has not yet arrived, a tap does nothing.
                    if (AppUserInfoUitl.getInstance().isLogin()) {
                        if (selectStationSimpleRsp != null) {
                            if (StringUtils.equals("1", selectStationSimpleRsp.isCollected)) {
                                deleteCollection(selectStationSimpleRsp.stationCollectId);
                            } else {
                                getLatlon(stationId, stationName, 2);
                            }
                        }
                    } else {
                        // Guests get a dialog whose right button opens login; the left button only
                        // closes it.
                        new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.un_login_notice), true,
                                new MessageDialog.DialogClickCallBack() {
                                    @Override
                                    public void clickRight() {
                                        NavigateManager.startUserLoginAct(mActivity);
                                    }

                                    @Override
                                    public void clickLeft() {
                                    }
                                }).show();
                    }
                }
            };
        }

        // Created only once; the listener is set at creation, so it must already exist at this
        // point.
        if (mapView == null) {
            mapView = new SjuntechMapView(getActivity());
            mapView.setSCalsatixMapListener(sCalsatixMapListener);
        }

        // mapView is detached from any old parent before it is added, because a view can have only
        // one parent. A failure is swallowed and leaves the map unattached.
        try {
            if (mapView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mapView.getParent()).removeView(mapView);
            }
            sMapView.addView(mapView);
        } catch (Exception e) {

        }
        // The station map starts hidden with its overlays closed; only the ivSwitchMap click shows
        // it.
        hideMapDialog();

        //关闭地图view
        sMapView.setVisibility(View.GONE);
        // Ends in mapLocation, which needs aMap set above.
        requestPermission();
    }

    /**
     * Closes the info, search and station-info overlays; does nothing before mapView exists.
     */
    public void hideMapDialog() {
        if (mapView != null) {
            mapView.hideInfo();
            mapView.hideSearch();
            mapView.hideStationInfo();
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initData() {
        // Banner and location requests answer through showIvAdvert/showIvAdvertBottom and
        // setLocationPosition.
        presenter.getBanner();
        presenter.getLocationPosition();

        mDeviceStore = new BluetoothLeDeviceStore();//创建一个蓝牙设备仓库
        mBluetoothUtils = new BluetoothUtils(mActivity);//创建一个蓝牙操作对象
        // The scanner reports each found device to mLeScanCallback and uses mBluetoothUtils for
        // adapter access.
        mScanner = new BluetoothLeScanner(mLeScanCallback, mBluetoothUtils);

        // The collection list is also reloaded on every fragmentShow, so the home/company
        // shortcuts follow the latest login state.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            presenter.getCollectionList(); //登录后查询收藏列表
        }
    }

    private int scrolly;


    /**
     * Resolves a station name to coordinates through an asynchronous POI search and acts on the
     * first matching result. The type picks the action: 0 stores the start, 1 the end, 2 collects
     * the station, and 3 routes from the located position to the station.
     */
    private void getLatlon(String stId, String stationName, int type) {
        // Searches the name with category "150500" in the city "上海市", first page only, at most 20
        // results.
        query = new PoiSearch.Query(stationName, "150500", "上海市");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // Only result code 1000 is processed; any other code, an empty list or no matching
                // title ends silently with no message.
                if (i == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        if (result.getPois() != null && result.getPois().size() > 0) {
                            for (PoiItem item : result.getPois()) {
                                // A title matches when it is exactly the name plus "(地铁站)", or
                                // when it contains the name and has type code "150501". Example:
                                // for "X", a title "X(地铁站)" matches at once; the loop stops at the
                                // first match.
                                if (item.getTitle().equals(stationName + "(地铁站)") || (item.getTitle().contains(stationName) && TextUtils.equals("150501", item.getTypeCode()))) {
                                    double latitude = item.getLatLonPoint().getLatitude();
                                    double longitude = item.getLatLonPoint().getLongitude();
                                    if (type == 2) {
                                        // Coordinates are joined as "longitude,latitude", the same
                                        // order setLocationPosition uses.
                                        collectStation(stId, stationName, longitude + "," + latitude);
                                        return;
                                    } else if (type == 3) {
                                        // The located place is the start and the station the end,
                                        // so the route opens at once and both temporary points are
                                        // cleared.
                                        startPointBean = new SearchPointBean(mLocationPos.pointName, mLocationPos.pointPosition);
                                        endPointBean = new SearchPointBean(stationName, longitude + "," + latitude);
                                        if (startPointBean != null && endPointBean != null) {
                                            RoutePlaningReq req = new RoutePlaningReq(startPointBean.pointName, startPointBean.pointPosition, endPointBean.pointName,
                                                    endPointBean.pointPosition);
                                            NavigateManager.startRecommendRouteAct(mActivity, req);
                                            startPointBean = null;
                                            endPointBean = null;
                                        }
                                        return;
                                    } else if (type == 0) {
                                        // The station keeps the "(地铁站)" suffix in its display
                                        // name; the other side is filled by the matching call with
                                        // the other type.
                                        startPointBean = new SearchPointBean(stationName + "(地铁站)", longitude + "," + latitude);
                                    } else
                                        endPointBean = new SearchPointBean(stationName + "(地铁站)", longitude + "," + latitude);
                                    // Only the second of the two results gets here with both set,
                                    // so one pair of calls opens exactly one route, and clearing
                                    // readies the next pair.
                                    if (startPointBean != null && endPointBean != null) {
                                        RoutePlaningReq req = new RoutePlaningReq(startPointBean.pointName, startPointBean.pointPosition, endPointBean.pointName,
                                                endPointBean.pointPosition);
                                        NavigateManager.startRecommendRouteAct(mActivity, req);
                                        startPointBean = null;
                                        endPointBean = null;
                                    }


                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Returns at once; the listener above runs when the result arrives.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    //根据站名查找站点编号
    private String getStationId(String stationName) {
        if (stationName.contains("(地铁站)")) {
            stationName = stationName.substring(0, stationName.indexOf("(地铁站)"));
        }
        String json = Data8018.json;
        if (json != null && !"".equals(json)) {
            List<Map> list = JSON.parseArray(Data8018.json, Map.class);
            if (list != null && list.size() > 0) {
                for (Map map : list) {
                    if (String.valueOf(map.get("stationNameCn")).trim().equals(stationName)) {
                        return String.valueOf(map.get("stationMark"));
                    }
                }
            }
        }
        return "";
    }

    /**
     * Pushes the stored start and end names into the map's search fields with an empty id; a side
     * with no point leaves its field as it is.
     */
    private void setSjMapSearchText() {
        if (mStartPoiItem != null) {
            mapView.sjSetSearchStartSt("", mStartPoiItem.pointName);
        }
        if (mEndPoiItem != null) {
            mapView.sjSetSearchEnSt("", mEndPoiItem.pointName);
        }
    }

    @Override
    public void fragmentShow(boolean isFirstShow) {
        super.fragmentShow(isFirstShow);
        mMapView.onResume();
        slideImageView.startTurning(3000);
        presenter.getNoticeInfo();
        if (AppUserInfoUitl.getInstance().isLogin()) {
            presenter.getCollectionList(); //登录后查询收藏列表
        }
    }

    @OnClick({R.id.tvStartPos, R.id.tvEndPos, R.id.tvCompanyAddr, R.id.tvHomeAddr, R.id.tvSearch, R.id.tvToilet, R.id.tvStationInfo, R.id.tvLineList
            , R.id.tvNearRecommend, R.id.ivSwitchMap, R.id.imgChangePos, R.id.ivTravelRemind, R.id.iv_voice, 2131297613
    })
    public void onClick(View view) {
        // Clicks with an id that no case matches fall through without effect.
        switch (view.getId()) {
            case R.id.iv_voice://语音搜索
                NavigateManager.startSearchVoiceAct(mActivity);
                break;

            //用户选择地址id
            case R.id.tvStartPos:
                // mPosType must be set before the search screen opens, because its result comes
                // back later through setTipInfo, which reads this value.
                mPosType = 1;
                NavigateManager.startSearchStationAct(mActivity, "0001");
                break;
            case R.id.tvEndPos:
                mPosType = 2;
                NavigateManager.startSearchStationAct(mActivity, "0001");
                break;
            case R.id.imgChangePos:
                changeTripStation();
                break;
            //选择家的地址
            case R.id.tvHomeAddr:

                // A logged-in user without a home entry gets a dialog whose right button reloads
                // the collection list; with an entry, the route goes from the current start to the
                // saved home location. Guests are offered login.
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mHomeCollect == null) {
                        new MessageDialog(mActivity, getString(R.string.notice),
                                String.format(getString(R.string.no_address), getString(R.string.home)),
                                true, new MessageDialog.DialogClickCallBack() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight() {
                                presenter.getCollectionList(); //登录后查询收藏列表
                            }
                        }).show();
                    } else {
                        // Reset so a search result that arrives later cannot change either point.
                        mPosType = 0;
                        searchRoutePlaning(mHomeCollect);
                    }
                } else {
                    new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.un_login_notice),
                            true, new MessageDialog.DialogClickCallBack() {
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight() {
                            NavigateManager.startUserLoginAct(mActivity);
                        }
                    }).show();
                }
                break;
            //选择公司地址
            case R.id.tvCompanyAddr:
                // Same flow as the home shortcut, using the company entry (flag "02").
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mCompanyCollect == null) {
                        new MessageDialog(mActivity, getString(R.string.notice),
                                String.format(getString(R.string.no_address), getString(R.string.company)),
                                true, new MessageDialog.DialogClickCallBack() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight() {
                                presenter.getCollectionList(); //登录后查询收藏列表
                            }
                        }).show();
                    } else {
                        mPosType = 0;
                        searchRoutePlaning(mCompanyCollect);
                    }
                } else {
                    new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.un_login_notice),
                            true, new MessageDialog.DialogClickCallBack() {
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight() {
                            NavigateManager.startUserLoginAct(mActivity);
                        }
                    }).show();
                }
                break;
            case R.id.tvSearch:
                // Fine location must already be granted, since the start point is normally the
                // located position; the permission is not requested again here.
                boolean granted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                if (!granted) {
                    showMsg("暂未开启设备权限，请您到设置中打开设备相关权限");
                } else {
                    mPosType = 0;
                    searchRoutePlaning();
                }
                break;

            case R.id.tvNearRecommend:
                MobUtil.tripToDriverView(mActivity, "出行司机视角");
                // With Bluetooth on, one scan session starts: the duplicate-key string, collected
                // devices and found flag are reset first so an earlier session cannot skip new
                // beacons or suppress navigation. The scan and the 10-unit timeout timer then
                // start together. With Bluetooth off, the system is asked to enable it.
                if (isOpenBle()) {
                    deviceCode = "";
                    requestData.clear();
                    have = false;
                    startScanPrepare();
                    showBlueDialog();
                } else {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                }
                break;


            case R.id.tvStationInfo:
                NavigateManager.startChoiceStationAct(mActivity, "station");
                break;
            case R.id.tvToilet:
                NavigateManager.startChoiceStationAct(mActivity, "toilet");
                break;
            case R.id.tvLineList:
                NavigateManager.startLineListAct(mActivity);
                break;
            // Only shows the station map container; sjChangeView hides it again.
            case R.id.ivSwitchMap:
                sMapView.setVisibility(View.VISIBLE);

                break;
            case R.id.ivTravelRemind:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startTripRemindAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;


        }

    }


    //切换出行站点
    private void changeTripStation() {
        // Works on the displayed texts: equal texts (both empty included) leave everything
        // unchanged. Example: start "A" and end "B" become start "B" and end "A", and the two
        // stored points swap with them. The station map's fields are not updated here.
        String startPointName = mTvStartPos.getText().toString();
        String endPointName = tvEndPos.getText().toString();
        if (TextUtils.equals(startPointName, endPointName)) {
            return;
        }
        SearchPointBean pointBean = mStartPoiItem;
        SearchPointBean endPointBean = mEndPoiItem;

        mTvStartPos.setText(endPointName);
        tvEndPos.setText(startPointName);
        mStartPoiItem = endPointBean;
        mEndPoiItem = pointBean;
    }


    private void searchRoutePlaning(stationCollect cl) {
        // The origin is the stored start point and the destination is the collection's name and
        // location; with no start point the user is asked to turn on GPS.
        if (mStartPoiItem != null) {
            RoutePlaningReq req = new RoutePlaningReq(mStartPoiItem.pointName, mStartPoiItem.pointPosition,
                    cl.collectName, cl.location);
            NavigateManager.startRecommendRouteAct(mActivity, req);
        } else {
            showMsg("请打开gps获取当前位置");
        }
    }

    private void searchRoutePlaning() {
        // Both points must exist. Equality is checked on the displayed texts, not on the stored
        // points, so two places with the same label are refused.
        if (mStartPoiItem != null && mEndPoiItem != null) {
            String startText = mTvStartPos.getText().toString();
            String endText = tvEndPos.getText().toString();
            if (TextUtils.equals(startText, endText)) {
                ToastUtils.showToast(getString(R.string.equal_start_end_position));
            } else {
                RoutePlaningReq req = new RoutePlaningReq(mStartPoiItem.pointName, mStartPoiItem.pointPosition,
                        mEndPoiItem.pointName, mEndPoiItem.pointPosition);
                NavigateManager.startRecommendRouteAct(mActivity, req);
            }
        } else {
            ToastUtils.showToast(getString(R.string.no_start_end_position));
        }
    }

    @Override
    public void showNoticeInfo(ArrayList<Notice> result) {
        // A null or empty list hides the text, red dot and frame.
        if (result == null || result.size() == 0) {
            tvNotice.setVisibility(View.GONE);
            ivRed.setVisibility(View.GONE);
            flNotice.setVisibility(View.GONE);
        } else {
            // Remarks are joined, each followed by four spaces and a newline, and the click
            // listener shows the whole joined text in a dialog; the listener is replaced on each
            // call.
            StringBuffer sb = new StringBuffer();
            for (Notice notice : result) {
                sb.append(notice.remark);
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
        }
    }

    @Override
    public void showCollectStation(ArrayList<stationCollect> result) {
        // Both shortcuts are cleared first, so a null list or a list without a flag removes that
        // shortcut. With duplicate flags the last entry wins, and other flags are ignored.
        mHomeCollect = null;
        mCompanyCollect = null;
        if (result != null) {
            for (stationCollect collect : result) {
                if (TextUtils.equals("01", collect.collectFlag)) {
                    mHomeCollect = collect;
                } else if (TextUtils.equals("02", collect.collectFlag)) {
                    mCompanyCollect = collect;
                }
            }
        }
    }


    @Override
    public void setLocationPosition(Tip tip) {
        // The point is stored as "longitude,latitude".
        mLocationPos = new SearchPointBean(tip.getName(), tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
        // The located place replaces the start only when no start is set or the start still
        // carries the "my location" label, so a start the user picked is kept.
        if (mStartPoiItem == null || mStartPoiItem.pointName.equals(getString(R.string.my_location))) {
            mStartPoiItem = mLocationPos;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo info) {
        // Only results for page "0001" are used, the code every search launch in this fragment
        // passes. mFlag renames the event's own point object to the "my location" label.
        if (TextUtils.equals("0001", info.mPage)) {
            if (info.mFlag) {
                info.mTip.pointName = getString(R.string.my_location);
            }
            // With mPosType 0 the result is ignored; otherwise the chosen side is updated in the
            // field, the stored point and the station map with id "0".
            if (mPosType == 1) {
                mStartPoiItem = info.mTip;
                mTvStartPos.setText(mStartPoiItem.pointName);
                if (mapView != null) {
                    mapView.sjSetSearchStartSt("0", mStartPoiItem.pointName);
                }
            } else if (mPosType == 2) {
                mEndPoiItem = info.mTip;
                tvEndPos.setText(mEndPoiItem.pointName);
                if (mapView != null) {
                    mapView.sjSetSearchEnSt("0", mEndPoiItem.pointName);
                }
            }
        }

    }

    private boolean isOpenBle() {
        // Returns false when the Bluetooth service or adapter is missing; otherwise true only in
        // STATE_ON, so an adapter that is still turning on counts as off.
        BluetoothManager bluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        }
        return bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // aMap is cleared so the next initView takes the map of the new MapView, and so the
        // delayed camera move in onMyLocationChange skips itself.
        if (mMapView != null) {
            mMapView.onDestroy();
            aMap = null;
        }
        // mapView is destroyed but not set to null, so the next initView reuses and reattaches
        // this same instance.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // All steps share one try, so the first exception silently skips every later step,
        // including stopping the scan. The scan is stopped with a -1 period.
        try {
            mapView.hideInfo();
            mapView.hideStationInfo();
            mMapView.onPause();
            slideImageView.stopTurning();
            TimeCountUtil.cancel();
            TimeIntervalUtil.cancel();
            mScanner.scanLeDevice(-1, false);
            clearResourceOnDestroy();
        } catch (Exception e) {

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AMap's MapView needs the fragment lifecycle forwarded: create here, resume in
        // fragmentShow, pause in fragmentHide, save state below and destroy in onDestroyView.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void fragmentStatus(boolean visible) {
        super.fragmentStatus(visible);
        // Reports the "trip" page to the analytics library each time visibility changes.
        if (visible) {
            MobclickAgent.onPageEnd("trip");
        } else {
            MobclickAgent.onPageStart("trip");
        }
    }

    /**
     * 扫描到的终端信息
     */
    public List<DeviceDesc> requestData = new ArrayList<>();

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached before the base class receives the presenter, so results
        // delivered later have a view to reach.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        MarkerOptions options = new MarkerOptions();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        options.position(latLng);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.black_location)));
        options.setFlat(true);
        // The marker is placed at the fix and is flat and not draggable.
        aMap.addMarker(options);

        // After 1000 ms the camera zooms to 17 and then shifts 130 dp vertically; the null checks
        // skip this when the view or activity is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aMap != null && mActivity != null) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, DimenUtils.dp2px(mActivity, 130)));
                }
            }
        }, 1000);
    }

    public void mapLocation() {
        // Without fine location nothing happens. aMap must be set, which initView does before it
        // calls requestPermission.
        boolean granted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (granted) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);

            // The style locates once; both colours of the accuracy circle are transparent, so only
            // the icon shows.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);// 定位一次，且将视角移动到地图中心点
            //我的位置
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.black_location));
            myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);

            // The listener is registered before location is enabled so the first fix reaches
            // onMyLocationChange.
            aMap.setOnMyLocationChangeListener(TripFragmentNewSDK.this::onMyLocationChange);
            aMap.setMyLocationEnabled(true);  // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
        }


    }

    //收藏成功
    @Override
    public void collectSuccess(String flag,String stId) {
        // Re-requests the detail so showStationDetail refreshes the collect mark and caches the
        // new stationCollectId that a later delete needs.
        presenter.getNewStationDetail(stId); //重新刷新当前站点的信息
    }

    //取消站点收藏
    @Override
    public void deleteCollectSuccess(String stationCollectId) {
        // Marks the selected station as not collected on the map. The cached detail is changed
        // only when the deleted id is its own, so the next sjCollect tap collects again.
        if (mapView != null) {
            mapView.updateStCollectStatus(selectStationId, false);
        }
        if (selectStationSimpleRsp != null && stationCollectId.equals(selectStationSimpleRsp.stationCollectId)) {
            selectStationSimpleRsp.isCollected = "0";
        }

    }


    private void collectStation(String stationCode, String stationName, String location) {
        presenter.collectStation(stationCode, stationName, location);
    }

    private void deleteCollection(String stationCollectId) {
        presenter.deleteCollection(stationCollectId);
    }


    @Override
    public void onError(String msg) {
    }

    /**
     * Callback that receives the map height computed in resetSize.
     */
    public interface setHeightListener {
        void heightListener(int height);
    }

    @Override
    public void getBundle(Bundle bundle) {
        getComponent(DataServiceComponent.class).inject(this);
    }

    public void requestPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        // The request runs only once, while the stored flag "locationPermission" is still 0; the
        // flag is set to 1 before asking. Both branches end in mapLocation, which checks the grant
        // itself.
        if (SharePreferenceUtils.getInt("locationPermission") == 0) {
            SharePreferenceUtils.putInt("locationPermission", 1);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    //申请权限后进行定位，是否授权由mapLocation判断
                    mapLocation();
                }
            });
        } else {
            mapLocation();
        }
    }


    public void resetSize() {


        // After 80 ms the bottom sheet is sized. Example: screen 2000 px, layInit 600 px and 55 dp
        // = 165 px give initHeight 765, a max offset of 765 and a min offset of 1235; the listener
        // receives 1235 plus layTop's height. Errors are swallowed.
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
                            //地图的动态高度
                            heightListener.heightListener(ScreenUtils.getScreenHeight(mActivity) - initHeight + layTop.getHeight());
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 80);

        // Makes the sheet's background fully transparent.
        mScrollLayout.getBackground().setAlpha(0);
        mScrollLayout.setOnScrollYListener(new ScrollLayout.onScrollYListener() {
            @Override
            public void onScrolly(int y) {
                // scrolly stores the first non-zero y of a gesture, and onScrollFinished resets
                // it. Each callback adds (scrolly - y) / 3 to ivAllLine's top margin, so the
                // margin accumulates across callbacks. Example: scrolly 900 and y 840 add 20; a
                // change under 3 px adds 0 through integer division.
                if (scrolly == 0) { //第一次进来 去获取最大滑动距离
                    if (y != 0) {
                        scrolly = y;
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAllLine.getLayoutParams();
                int t = (scrolly - y) / 3;
                layoutParams.topMargin += t;
                // The margin is clamped to at most 30 dp and at least -350 px. A margin of exactly
                // 0 is not applied, so the view keeps its last applied margin.
                if (layoutParams.topMargin >= DimenUtils.dp2px(mActivity, 30)) {
                    layoutParams.topMargin = DimenUtils.dp2px(mActivity, 30);
                }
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
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                //重置最大值
                scrolly = 0;
            }

            @Override
            public void onScrollProgressChanged(float currentProgress) {

            }
        });


    }

    private setHeightListener heightListener;

    /**
     * The listener must be set before resetSize's delayed task runs to receive the map height.
     */
    public void setHeightListener(setHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    /*********************************扫描接口返回数据********************************************/
    @Override
    public void showPosition(PositionRsp returnRsp) {
        // A non-empty trainGroupId means the train was found: the scan stops, loading hides and
        // the detail screen opens with the group and carriage ids.
        TrainDetail trainDetail = new TrainDetail();
        trainDetail.trainGroupId = returnRsp.trainGroupId;// trainGroupId 不为空 结束扫描
        if (!TextUtils.isEmpty(trainDetail.trainGroupId)) {
            hideLoading();
            mScanner.scanLeDevice(-1, false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("trainDetail", trainDetail);
            bundle.putString("trainCarriageId", returnRsp.trainCarriageId);
            // have keeps one scan session from opening the detail screen twice when several
            // responses arrive; the timeout in showBlueDialog also reads it.
            if (!have) {
                NavigateManager.startTrainDetaiNewlAct(mActivity, bundle);
            }
            have = true;
        }
    }

    //刷新站点收藏状态
    @Override
    public void showStationDetail(StationSimpleRsp stationSimpleRsp) {
        // The mark is applied to selectStationId, the current selection, and the detail is cached
        // for the next sjCollect tap.
        mapView.updateStCollectStatus(selectStationId, TextUtils.equals("1", stationSimpleRsp.isCollected));
        selectStationSimpleRsp = stationSimpleRsp;
    }


    @Override
    public void showIvAdvert(final List<BannerAd> bannerAds) {
        // The list is used without a null check; an empty list leaves the banner unchanged.
        if (bannerAds.size() > 0) {
            slideImageView.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();

            // URLs keep the ad order, so a click position indexes straight back into bannerAds.
            for (BannerAd banner : bannerAds) {
                urls.add(banner.imageUrl);
            }
            slideImageView.setPages(new CBViewHolderCreator<NetworkImageViewCircleHolder>() {
                @Override
                public NetworkImageViewCircleHolder createHolder() {
                    return new NetworkImageViewCircleHolder();
                }
            }, urls)
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            MobUtil.onHomeBannerEvent(mActivity, position, bannerAds.get(position).title);
                            JiCeUtil.getInstance().clickStatistics(mActivity, bannerAds.get(position));
                            NavigateManager.startH5PageAct(mActivity, "", bannerAds.get(position).clickUrl);
                        }
                    })
                    .setCanLoop(urls.size() > 1);

        }
    }


    @Override
    public void showIvAdvertBottom(final List<BannerAd> bannerAds) {
        // Only the first ad is shown, and a click does nothing while its clickUrl is empty.
        if (bannerAds != null && bannerAds.size() > 0) {
            ivAdvertBottom.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mActivity, ivAdvertBottom, bannerAds.get(0).imageUrl);
            ivAdvertBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bannerAds.get(0).clickUrl)) {
                        MobUtil.onTripBottomEvent(mActivity, bannerAds.get(0).title);
                        JiCeUtil.getInstance().clickStatistics(mActivity, bannerAds.get(0));
                        NavigateManager.startH5PageAct(mActivity, "", bannerAds.get(0).clickUrl);

                    }
                }
            });
        }
        // Runs even when no ad is shown. After 100 ms the sheet's min offset becomes screen height
        // minus layTrip's height minus 55 dp, with a floor of 15 dp. Example: 2000 − 1700 − 165 =
        // 135 px is kept, while 2000 − 1900 − 165 = −65 becomes 15 dp. It overwrites the min
        // offset resetSize set whenever it runs later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = -1;
                    if (layTrip != null) {
                        height = ScreenUtils.getScreenHeight(mActivity) - layTrip.getHeight() - DimenUtils.dp2px(mActivity, 55);
                        if (height < DimenUtils.dp2px(mActivity, 15)) {
                            height = DimenUtils.dp2px(mActivity, 15);
                        }
                        mScrollLayout.setMinOffset(height);
                    }
                } catch (Exception e) {

                }
            }
        }, 100);

    }

    /**
     * Only iBeacons whose upper-cased UUID equals this string are collected.
     */
    private final static String BLUEUDID1 = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Every callback adds the device to the store and then walks the whole store, not only
            // the new device.
            BluetoothLeDevice deviceSDK = new BluetoothLeDevice(device, rssi, scanRecord, System.currentTimeMillis());
            mDeviceStore.addDevice(deviceSDK);
            List<BluetoothLeDevice> resultDevices = mDeviceStore.getDeviceList();
            for (BluetoothLeDevice deviceNew : resultDevices) {
                BeaconType type = BeaconUtils.getBeaconType(deviceNew);
                if (type == BeaconType.IBEACON) {
                    IBeaconDevice iBeacon = new IBeaconDevice(deviceNew);
                    if (iBeacon.getUUID().toUpperCase().equals(BLUEUDID1)) {  //获取UUID
                        // Each beacon is keyed as "UUID|major|minor", and deviceCode holds the
                        // keys joined with trailing commas. A key plus "," already found in it is
                        // skipped, so each beacon is added once per session with the signal
                        // strength of the callback that first added it.
                        if (TextUtils.isEmpty(deviceCode) || !deviceCode.contains(iBeacon.getUUID().toUpperCase() + "|" + iBeacon.getMajor() + "|" + iBeacon.getMinor() + ",")) {
                            DeviceDesc ds = new DeviceDesc("2", "", iBeacon.getUUID().toUpperCase() + "|" + iBeacon.getMajor() + "|" + iBeacon.getMinor(), rssi + "");
                            deviceCode = deviceCode + ds.deviceCode + ",";
                            requestData.add(ds);
                        }
                    }
                }
            }
            // After any callback while the list is non-empty, the whole list is sorted
            // (DeviceDesc's ordering) and sent to the presenter again; showPosition handles the
            // answer.
            if (requestData.size() > 0) {
                Collections.sort(requestData);
                presenter.getCurrentPosition(requestData);
            }
        }
    };

    //蓝牙扫描前校验
    private void startScanPrepare() {
        // From API 23 coarse location must be granted for the scan; on denial no scan starts, and
        // the timer started by the click still ends the session.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            startScan();
                        }
                    });
        } else {
            startScan();
        }
    }

    //开始扫描

    private void startScan() {
        // 先检查蓝牙是否打开,打开了才执行后续扫描逻辑
        boolean bluetoothOn = mBluetoothUtils.isBluetoothOn();
        // The store is cleared here, but requestData is not; the click clears that one.
        boolean bluetoothLeSupported = mBluetoothUtils.isBluetoothLeSupported();
        mDeviceStore.clear();
        // The scan runs for 10000 ms only when Bluetooth is on and LE is supported. Loading is
        // shown either way; showPosition or the timeout hides it.
        mBluetoothUtils.askUserToEnableBluetoothIfNeeded();
        if (bluetoothOn && bluetoothLeSupported)
            mScanner.scanLeDevice(10 * 1000, true); // 10秒后停止扫描
        showLoading();
    }

    /**
     * 是否已获取到列车位置
     */
    public boolean have = false;

    /**
     * Comma-joined beacon keys already collected in this scan session; the scan callback reads it
     * to skip duplicates.
     */
    public String deviceCode = "";

    public void showBlueDialog() {
        // Any earlier timer is cancelled first so only one timeout is pending. On completion the
        // scan stops and loading hides; the no-result screen opens only when no train position was
        // found.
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

}
