/*
 * Shows one metro station: a map with the station marker, one tab per line with a card per travel
 * direction, entry-status and gate-support icons, nearby discounts, a banner and a recommended
 * article, plus a collect toggle in the action bar. initData fires the presenter requests, and
 * results come back through the StationDetailsContract.View callbacks in whatever order they
 * finish. showStationDetail and showArriveTime both call setLinesInfoa, so the direction cards are
 * rebuilt with whichever data has arrived, and clickPosition keeps the chosen tab across rebuilds.
 * mStation comes from the launching intent and is read by most click handlers and callbacks.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.FirstLastTimeModel;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRsp;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.TInfo;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageViewNew;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.utils.AMapUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationDetailsActivity extends BaseActivity implements StationDetailsContract.View {


    @BindView(R.id.mapView)
    public TextureMapView mMapView;

    @BindView(R.id.tvDiscount)
    public TextView mTvNearlyDiscount;


    @BindView(R.id.tvDateTime)
    public TextView mTvDateTime;

    @BindView(R.id.discountLayout)
    public LinearLayout mDiscountLayout;


    @BindView(R.id.ivAllSupport)
    public ImageView ivAllSupport;

    @BindView(R.id.ivIndoor)
    public ImageView ivIndoor;

    @BindView(R.id.tvAlarm)
    public TextView tvAlarm;


    @BindView(R.id.ivStatus)
    public ImageView ivStatus;

    @BindView(R.id.linesGroup)
    public RadioGroup mLinesGroup;

    @BindView(R.id.llDirectionsInfo)
    public LinearLayout mDirectionsLayout;

    @BindView(R.id.infoHeadLayout)
    public FrameLayout infoHeadLayout;

    @BindView(R.id.scrollView)
    public NestedScrollView mScrollView;

    @BindView(R.id.recyInfo)
    public RecyclerView recyInfo;
    @BindView(R.id.contentLayout)
    public LinearLayout mContentLayout;
    @BindView(R.id.tvNotice)
    public ScrollTextView tvNotice;
    @BindView(R.id.tvMoreInfo)
    public TextView tvMoreInfo;


    /**
     * Single-row adapter for the recommended article; its rows are bound from mMetroInfoList,
     * which setRecommendedInfo replaces each time data arrives.
     */
    private BaseQuickAdapter<TInfo, BaseViewHolder> mHomeInfoAdapter;
    private ArrayList<TInfo> mMetroInfoList;
    private ArrayList<Discount> mDiscountList;

    private AMap mAMap;
    private int screenWidth;
    private ImageView mPopView;
    private PopupWindow mPopupWindow;

    /**
     * Per-line station data from showStationDetail; each entry becomes one tab in mLinesGroup, in
     * list order.
     */
    private List<StationModel> stationModelList;

    /**
     * Live arrival data from showArriveTime; setDirectionInfo reads only its first element, and
     * while it is null or empty every direction card falls back to the timetable layout.
     */
    private List<StationRunTimeModelList> stationRunTimeModelList;

    public static final int defaultPosition = 0;
    /**
     * Index of the selected line tab; it is also the RadioButton id, so setBottomLine can find the
     * button by id, and setLinesInfoa reselects it on every rebuild.
     */
    private int clickPosition;


    @Inject
    public StationDetailsPresenter mPresenter;
    private Station mStation;

    /**
     * Station coordinates from the presenter; until they arrive, collecting the station and the
     * start-here and go-here routes do nothing.
     */
    private LatLonPoint mStationLatLon;

    @Override
    public int getContentLayout() {
        return R.layout.activity_station_details;
    }

    /**
     * The user's current location as a POI; tvGotoHere needs it for the route origin and uses its
     * toString() as the origin name.
     */
    private PoiItem mLocationPoint;

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.station_details));
    }

    @Override
    public void initData() {
        // Location, station detail, banner, lines, coordinates and arrival times are requested
        // together; the last five need the station passed in the intent and are skipped when it is
        // absent.
        mPresenter.getLocationLatLonPoint();
        mStation = (Station) NavigateManager.getSerializableExtra(this);
        if (mStation != null) {
            setActivityTitle(mStation.stName);
            mPresenter.getNewStationDetail(mStation.stName);
            mPresenter.getAppBanner(mStation.stName);
            mPresenter.getStationLinesInfo(mStation.stName);
            mPresenter.getStationLatLonPoint(mStation.lines, mStation.stName);
            mPresenter.getArriveTime(mStation.stName);
        }
        // A stored value of exactly "off" sets arriveTime before any arrival data has loaded.
        String arriveTimeStatus = SharePreferenceUtils.getString("ArriveTimeStatus");
        if (!TextUtils.isEmpty(arriveTimeStatus) && arriveTimeStatus.equals("off")) {
            arriveTime = true;
        }
    }


    @Override
    public void initView() {
        try {
            // Map setup is wrapped so that an exception here skips the remaining settings; the map
            // can zoom but not scroll, tilt or rotate, so the view stays centred on whatever
            // camera target is set.
            screenWidth = ScreenUtils.getScreenWidth(this);
            //获取地图对象
            mAMap = mMapView.getMap();
            //地图手势
            UiSettings uiSettings = mAMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setScrollGesturesEnabled(false);
            uiSettings.setZoomGesturesEnabled(true);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            // Fixed starting camera at zoom 17; setStationLatLonPoint later animates to the
            // station at zoom 18.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.112312, 121.171232), 17));

        } catch (Exception e) {
        }

        // Tapping a marker turns its position into a "longitude,latitude" string, for example
        // 121.47,31.23 becomes "121.47,31.23", and opens the navigation dialog with it.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Observable.just(marker).map(m -> marker.getPosition()).map(latLng -> latLng.longitude + "," + latLng.latitude).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps one subscription per listener: a previous one that is still live
                        // is disposed before the new one is stored, and completion or error clears
                        // the reference.
                        if (mDisposable == null || mDisposable.isDisposed()) {

                        } else {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String o) {
                        RecommendRouteAct.showNaviDialog(StationDetailsActivity.this, o);

                    }

                    @Override
                    public void onError(Throwable e) {

                        mDisposable = null;
                    }

                    @Override
                    public void onComplete() {
                        mDisposable = null;
                    }
                });
                // Returning true tells the map the click is handled, so its default marker
                // behaviour does not run.
                return true;
            }

            public Disposable mDisposable;
        });


        mHomeInfoAdapter = new BaseQuickAdapter<TInfo, BaseViewHolder>(R.layout.item_home_info_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, TInfo item) {
                ImageView view = helper.getView(R.id.imgInfo);
                // Loads the article image with a corner radius of 5, then hides the type and
                // subtitle views when their text is empty instead of leaving blank space.
                ImageLoaderUtils.displayRound(StationDetailsActivity.this, view, item.imageUrl, 5);
                helper.setText(R.id.tvInfoTitle, item.infoTitle)
                        .setText(R.id.tvTinyTitle, !StringUtils.isEmpty(item.titleContent) ? item.titleContent : "")
                        .setText(R.id.tvInfoType, !StringUtils.isEmpty(item.tinyTitle) ? item.tinyTitle : "")
                        .setVisible(R.id.tvInfoType, !StringUtils.isEmpty(item.tinyTitle))
                        .setVisible(R.id.tvTinyTitle, !StringUtils.isEmpty(item.titleContent));

            }
        };

        mHomeInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mMetroInfoList, which setRecommendedInfo always fills with
            // exactly one item; the presenter answers through toMessageDetail.
            mPresenter.getRandomInfoDetail(mMetroInfoList.get(position).infoId);
        });

        recyInfo.setLayoutManager(new LinearLayoutManager(this));
        recyInfo.setAdapter(mHomeInfoAdapter);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * One handler covers every button on the page; both status icons share showPop, which reads
     * the Model stored in the icon's tag.
     */
    @OnClick({R.id.ivStatus, R.id.ivAllSupport, R.id.tvStationLayer, R.id.tvStationFacility,
            R.id.tvRunningTime, R.id.tvToilet, R.id.tvEnterPassage, R.id.tvMoreInfo, R.id.tvStartHere, R.id.tvGotoHere})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivStatus:
                showPop(view);
                break;
            case R.id.ivAllSupport:
                showPop(view);
                break;
            case R.id.tvStationLayer:
                NavigateManager.startStationLevelDiagramAct(this, mStation);
                break;
            case R.id.tvStationFacility:
                NavigateManager.startStationFacilityAct(this, mStation);
                break;
            case R.id.tvRunningTime:
                // Passes the stored detail response, which stays null until showStationDetail has
                // run.
                NavigateManager.startBusTimeAct(this, stationSimpleRsp);
                break;
            case R.id.tvToilet:
                NavigateManager.startToiletInfoAct(this, mStation);
                break;
            case R.id.tvEnterPassage:
                if (mStation != null) {
                    NavigateManager.startEnterPassageInfoAct(this, mStation.stName);
                }
                break;


            case R.id.tvMoreInfo:
                NavigateManager.startInfoListAct(this);
                break;
            case R.id.tvStartHere:
                if (mStationLatLon != null) {
                    // The station becomes the route origin with an empty destination; the point is
                    // written longitude first, as everywhere on this screen.
                    String wgss = mStationLatLon.getLongitude() + "," + mStationLatLon.getLatitude();
                    RoutePlaningReq mReq = new RoutePlaningReq(mStation.stName, wgss, "", "");
                    NavigateManager.startRecommendRouteAct(this, mReq);
                }
                break;
            case R.id.tvGotoHere:
                if (mStationLatLon != null && mLocationPoint != null) {
                    String locationPoint = mLocationPoint.getLatLonPoint().getLongitude() + "," + mLocationPoint.getLatLonPoint().getLatitude();
                    String stationPoint = mStationLatLon.getLongitude() + "," + mStationLatLon.getLatitude();
                    // Current location becomes the origin and the station the destination; both
                    // points are needed, so the tap is ignored until location and station
                    // coordinates have both arrived.
                    RoutePlaningReq mReq = new RoutePlaningReq(mLocationPoint.toString(), locationPoint, mStation.stName, stationPoint);
                    NavigateManager.startRecommendRouteAct(this, mReq);

                }
                break;
        }


    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    //头部的班次信息
    public View initNormal(View view, StationFirstLastModel model, StationModel directionsModel, String line) {
        view = LayoutInflater.from(this).inflate(R.layout.item_line_direction_view, null);
        TextView tvNextStName = view.findViewById(R.id.tvNextStName);
        TextView tvNextStNameDesc = view.findViewById(R.id.tvNextStNameDesc);
        TextView tvDirectionDesc = view.findViewById(R.id.tvDirectionDesc);
        TextView tvRearStName = view.findViewById(R.id.tvDirection);
        LinearLayout layCarriage = view.findViewById(R.id.layCarriage);
        CarriageViewNew carriageNew = view.findViewById(R.id.carriageNew);

        carriageNew.setColor(R.color.font_gray_33);
        // Carriage crowding bar spans the screen width minus 20dp; the direction code is 2 when
        // upDown is "上行" and 1 otherwise, the same 2/1 code sent as upOrDown to the arrival
        // reminder.
        carriageNew.setValue(model.directionData, screenWidth - DimenUtils.dp2px(this, 20), "上行".equals(model.upDown) ? 2 : 1, mStation.stName, line, model.lineCongestion);
        if (carriageNew.hasData()) {
            layCarriage.setVisibility(View.VISIBLE);
        } else {
            layCarriage.setVisibility(View.GONE);
        }
        // With no terminal name, the description is hidden and the label reads inner_ring for the
        // direction_up value and outer_ring for any other, so the card still names a direction.
        if (TextUtils.isEmpty(model.lastStName)) {
            tvDirectionDesc.setVisibility(View.GONE);
            if (TextUtils.equals(model.upDown, getString(R.string.direction_up))) {
                tvRearStName.setText(getString(R.string.inner_ring));
            } else {
                tvRearStName.setText(getString(R.string.outer_ring));
            }
        } else {
            tvRearStName.setText(model.lastStName);
        }
        // An empty next-station name marks this station as the end of the line in this direction:
        // the description switches to station_is_end and the name view is hidden.
        if (TextUtils.isEmpty(model.nextStname)) {
            tvNextStNameDesc.setText(getString(R.string.station_is_end));
            tvNextStName.setVisibility(View.GONE);
        } else {
            tvNextStName.setText(model.nextStname);
        }

        // The two listeners differ only in upOrDown, 2 for the direction_up string and 1
        // otherwise; both send the line, station name and the station number from the
        // StationModel.
        if (TextUtils.equals(model.upDown, getString(R.string.direction_up))) {
            StationModel finalDirectionsModel = directionsModel;
            String finalLine = line;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", finalLine);
                    bundle.putString("stName", mStation.stName);
                    bundle.putInt("upOrDown", 2);
                    bundle.putString("stNo", finalDirectionsModel.stationNo);

                    NavigateManager.startArrivalRemindAct(StationDetailsActivity.this, bundle);

                }
            });

        } else {
            StationModel finalDirectionsModel1 = directionsModel;
            String finalLine1 = line;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", finalLine1);
                    bundle.putString("stName", mStation.stName);
                    bundle.putInt("upOrDown", 1);
                    bundle.putString("stNo", finalDirectionsModel1.stationNo);
                    NavigateManager.startArrivalRemindAct(StationDetailsActivity.this, bundle);

                }
            });
        }

        try {
            TextView nextTime = view.findViewById(R.id.tvNextTime);
            TextView tvNextTimeDesc = view.findViewById(R.id.tvNextTimeTips);
            // near holds comma-separated times and only the first is shown, so "0830,0840"
            // displays its first entry in HH:mm form; any parsing exception leaves the fields as
            // they are.
            if (model.stationPlanRunTimeModel != null && !TextUtils.isEmpty(model.stationPlanRunTimeModel.near)) {
                String str = model.stationPlanRunTimeModel.near;
                nextTime.setText(DateUtils.changeTimeHHmm(str.split(",")[0]));

            } else {
                // Without a planned time the text is cleared except on line "CF", which keeps its
                // layout text; the tips label is hidden either way.
                if (!TextUtils.equals("CF", line)) {
                    nextTime.setText("");
                }
                tvNextTimeDesc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        return view;
    }

    private boolean detail;
    private boolean arriveTime;
    public boolean isHide;

    private StationSimpleRsp stationSimpleRsp;

    @Override
    public void showStationDetail(StationSimpleRsp rsp) {
        // Collected state is "1" only; any other value, null included, shows the uncollected icon
        // and makes the next tap a collect request.
        setCollectImg(TextUtils.equals("1", rsp.isCollected));
        this.stationModelList = rsp.stationModelList;
        stationSimpleRsp = rsp;
        detail = true;
        // Direction cards are rebuilt here as well as in showArriveTime, so the page shows detail
        // data even when arrival times come later or not at all.
        setLinesInfoa();
        Model model = new Model();
        // Entry status: "封站" shows the blocking icon, any other non-empty limit the crowded icon,
        // and an empty limit the normal icon; the matching text goes into the tag for showPop.
        if (!TextUtils.isEmpty(rsp.limit)) {
            if ("封站".equals(rsp.limit)) {
                ivStatus.setImageResource(R.drawable.ic_blocking);
                model.titile = "当前站点封站中";
            } else {
                ivStatus.setImageResource(R.drawable.ic_corwed);
                model.titile = "目前站点部分出入口限流，进站较缓";
            }
        } else {
            ivStatus.setImageResource(R.drawable.ic_inout);
            model.titile = "当前站点进出站正常";
        }
        ivStatus.setTag(model);
        // Any non-empty open value counts as full gate support; an empty or null one shows the
        // partial-support icon and text.
        if (!TextUtils.isEmpty(rsp.open)) {
            ivAllSupport.setImageResource(R.drawable.ic_allcan);
            Model t = new Model();
            t.titile = ("全站闸机支持刷码乘车");
            ivAllSupport.setTag(t);
        } else {
            ivAllSupport.setImageResource(R.drawable.ic_somecan);
            Model t = new Model();
            t.titile = "部分闸机支持刷码乘车";
            ivAllSupport.setTag(t);
        }
    }

    /**
     * Text shown in tvAlarm when a status icon is tapped; the alarm text opens url as an H5 page
     * only when url is non-empty.
     */
    public class Model {
        public String titile;
        public String url;
    }

    @Override
    public void showStationLinesInfo(StationBaseRsp rsp) {
    }

    @Override
    public void collectStationSuccess() {
        showToast(getString(R.string.collect_success));
        setCollectImg(true);
        // The empty-string ChangeCollection event tells other screens that the collection list
        // changed.
        EventBus.getDefault().post(new EventManager.ChangeCollection(""));

    }

    @Override
    public void deleteStationSuccess() {
        showToast(getString(R.string.collect_cancel));
        setCollectImg(false);
        EventBus.getDefault().post(new EventManager.ChangeCollection(""));
    }

    /**
     * Sets the action-bar icon and its click action together, so the click listener always acts on
     * the state the icon shows: collected means delete, uncollected means collect.
     */
    private void setCollectImg(boolean result) {
        int drawableId;
        if (result) {
            //已收藏
            drawableId = R.drawable.ic_collect;
        } else {
            //未收藏
            drawableId = R.drawable.ic_un_collect;
        }
        setActivityRightImg(getResources().getDrawable(drawableId), v -> {
            // Guests get a dialog leading to login; logged-in users are ignored until both the
            // station and its coordinates are known, because the collect request sends the
            // "longitude,latitude" point and the line list.
            if (!AppUserInfoUitl.getInstance().isLogin()) {
                new MessageDialog(this, getString(R.string.notice),
                        getString(R.string.un_login_notice), true,
                        new MessageDialog.OnClickListener() {
                            @Override
                            public void clickOk() {
                                NavigateManager.startLoginAct(StationDetailsActivity.this);
                            }

                            @Override
                            public void clickCancel() {
                            }
                        }).show();
            } else if (mStation != null && mStationLatLon != null) {
                if (result) {
                    // Deleting uses the collect id from the last detail response, so it relies on
                    // showStationDetail having run, which is also what first sets this icon.
                    mPresenter.deleteCollection("01", stationSimpleRsp.stationCollectId);
                } else {
                    mPresenter.collectStation(mStation.stName, mStation.stNo,
                            mStationLatLon.getLongitude() + "," + mStationLatLon.getLatitude(), mStation.lines);
                }
            }
        });
    }

    /**
     * Rebuilds all direction cards of one line from scratch; a line without first/last-time
     * entries leaves the layout empty.
     */
    private void setDirectionInfo(LinearLayout layout, StationModel model, String lineNo) {
        layout.removeAllViews();
        List<StationFirstLastModel> mStationFirstLastDetailModelList = model.stationFirstLastDetailModelList;
        if (mStationFirstLastDetailModelList == null || mStationFirstLastDetailModelList.size() == 0) {
            return;
        }
        // Joins all notice remarks, each followed by four spaces and a newline; the text is shown
        // only on the last card of the line.
        StringBuffer strB = new StringBuffer();
        List<Notice> noticeList = model.noticeList;
        if (noticeList != null && noticeList.size() > 0) {
            for (Notice notice : model.noticeList) {
                strB.append(notice.remark);
                strB.append("    \n");
            }
        }

        for (int j = 0; j < mStationFirstLastDetailModelList.size(); j++) {
            StationFirstLastModel mt = mStationFirstLastDetailModelList.get(j);
            View locationView = null;
            // Live card path: only the first arrival list is searched, for a run-time entry whose
            // lineNo equals this tab's line; with no match the card stays null and the timetable
            // card is used below.
            if (stationRunTimeModelList != null && stationRunTimeModelList.size() > 0) {
                List<StationRunTime> stationRunTimes = stationRunTimeModelList.get(0).stationRunTimes;
                if (stationRunTimes != null && stationRunTimes.size() > 0) {
                    for (StationRunTime runTime : stationRunTimes) {
                        if (runTime.lineNo.equals(lineNo)) {
                            locationView = LayoutInflater.from(StationDetailsActivity.this).inflate(R.layout.item_line_direction_view_new3, null);
                            TextView tvDirection = locationView.findViewById(R.id.tvDirection);
                            TextView tvNextStName = locationView.findViewById(R.id.tvNextStName);
                            TextView tvNextStNameDesc = locationView.findViewById(R.id.tvNextStNameDesc);
                            TextView tvArrived = locationView.findViewById(R.id.tvArrived);
                            CountdownViewNormal tvNextTime = locationView.findViewById(R.id.cvTime);
                            LinearLayout layCarriage = locationView.findViewById(R.id.layCarriage);

                            TextView tvSection = locationView.findViewById(R.id.tvSection);
                            TextView tvPisLastName = locationView.findViewById(R.id.tvPisLastName);
                            CarriageViewNew carriageNew = locationView.findViewById(R.id.carriageNew);

                            carriageNew.setColor(R.color.font_gray_33);
                            // Same crowding bar setup as initNormal: width is the screen minus
                            // 20dp, direction code 2 for "上行" and 1 otherwise.
                            carriageNew.setValue(mt.directionData, screenWidth - DimenUtils.dp2px(this, 20), "上行".equals(mt.upDown) ? 2 : 1, mStation.stName, lineNo, mt.lineCongestion);
                            if (carriageNew.hasData()) {
                                layCarriage.setVisibility(View.VISIBLE);
                            } else {
                                layCarriage.setVisibility(View.GONE);
                            }
                            DetailModelList directionsModel;
                            // Up direction reads upStationDetail and sends upOrDown 2; otherwise
                            // downStationDetail and 1, matching the carriage direction code above.
                            if ("上行".equals(mt.upDown)) {
                                directionsModel = runTime.upStationDetail;
                                locationView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("lineNo", runTime.lineNo);
                                        bundle.putString("stName", mStation.stName);
                                        bundle.putInt("upOrDown", 2);
                                        bundle.putString("stNo", model.stationNo);

                                        NavigateManager.startArrivalRemindAct(StationDetailsActivity.this, bundle);

                                    }
                                });

                            } else {
                                directionsModel = runTime.downStationDetail;
                                locationView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bundle bundle = new Bundle();
                                        bundle.putString("lineNo", runTime.lineNo);
                                        bundle.putString("stName", mStation.stName);
                                        bundle.putInt("upOrDown", 1);
                                        bundle.putString("stNo", model.stationNo);

                                        NavigateManager.startArrivalRemindAct(StationDetailsActivity.this, bundle);

                                    }
                                });
                            }
                            List<DetailModel> detailModelList = directionsModel.detailModelList;
                            if (detailModelList != null && detailModelList.size() > 0) {
                                DetailModel detailModel = directionsModel.detailModelList.get(0);
                                // The gap between the server's current time and the first train's
                                // arrival time, from getTimeCompareNew, becomes the countdown
                                // length; when it ends the card switches to the arrived label and
                                // title.
                                tvNextTime.start(DateUtils.getTimeCompareNew(runTime.currentTime, detailModel.arriveTime));
                                tvNextTime.setOnCountdownEndListener(new CountdownViewNormal.OnCountdownEndListener() {
                                    @Override
                                    public void onEnd(CountdownViewNormal cv) {
                                        cv.setVisibility(View.GONE);
                                        tvArrived.setVisibility(View.VISIBLE);
                                        carriageNew.setTitle(getString(R.string.hasArrive));
                                    }
                                });
                                tvArrived.setVisibility(View.GONE);
                                tvNextTime.setVisibility(View.VISIBLE);
                                carriageNew.setTitle(getString(R.string.preArrive));


                                // A gap of zero or less means the train is already at the
                                // platform, so the countdown is hidden at once and the arrived
                                // state shown without waiting for the end callback.
                                if (DateUtils.getTimeCompareNew(runTime.currentTime, detailModel.arriveTime) <= 0) {
                                    tvArrived.setVisibility(View.VISIBLE);
                                    carriageNew.setTitle(getString(R.string.hasArrive));
                                    tvNextTime.setVisibility(View.GONE);
                                }
                                tvPisLastName.setText(detailModel.endStation);
                                tvDirection.setText(mt.lastStName);
                                if (TextUtils.isEmpty(mt.nextStname)) {
                                    tvNextStNameDesc.setText(getString(R.string.station_is_end));
                                    tvNextStName.setVisibility(View.GONE);
                                } else {
                                    tvNextStName.setText(mt.nextStname);
                                }
                            } else {
                                // A matching line without arrival details drops the live layout
                                // and builds the timetable card instead.
                                locationView = initNormal(locationView, mt, model, lineNo);
                            }
                        }
                    }
                } else {
                    locationView = initNormal(null, mt, model, lineNo);
                }
            } else {
                locationView = initNormal(null, mt, model, lineNo);
            }
            // Catches the case where arrival data exists but no entry matched this line, so every
            // direction still gets a card.
            if (locationView == null) {
                locationView = initNormal(locationView, mt, model, lineNo);
            }
            TextView tvNotice = locationView.findViewById(R.id.tvNotice);
            View tvBottomLine = locationView.findViewById(R.id.tvBottomLine);
            // The divider under the last card is hidden so the list does not end with a separator.
            if (j == mStationFirstLastDetailModelList.size() - 1) {
                tvBottomLine.setVisibility(View.GONE);
            }

            List<FirstLastTimeModel> first_last_time = mt.firstLastTimeModelList;
            if (first_last_time != null) {
                for (FirstLastTimeModel f : first_last_time) {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_first_last_time, null);
                    LinearLayout layFirst = locationView.findViewById(R.id.layFirst);

                    TextView tvStartTime = view.findViewById(R.id.tvStartTime);
                    TextView tvEndTime = view.findViewById(R.id.tvEndTime);
                    TextView tvTimeStname = view.findViewById(R.id.tvTimeStname);

                    StringBuilder builder = new StringBuilder();
                    // Each first/last-train row shows its direction in parentheses, hidden when
                    // the direction is empty; the rows go into the card's layFirst container.
                    builder.append("(").append(String.format(getString(R.string.line_direction), f.direction)).append(")");
                    tvTimeStname.setText(builder.toString());
                    tvTimeStname.setVisibility(!TextUtils.isEmpty(f.direction) ? View.VISIBLE : View.GONE);


                    tvStartTime.setText(DateUtils.changeTimeHHmm(f.startTime));
                    // When getTimeCompare(start, end) is negative the end time is prefixed with
                    // next_day; otherwise both times are shown as HH:mm.
                    if (DateUtils.getTimeCompare(f.startTime, f.endTime) < 0) {
                        builder = new StringBuilder();
                        builder.append(getString(R.string.next_day)).append(DateUtils.changeTimeHHmm(f.endTime));
                        tvEndTime.setText(builder.toString());
                    } else {
                        tvEndTime.setText(DateUtils.changeTimeHHmm(f.endTime));
                    }
                    layFirst.addView(view);
                }
            }


            TextView tvArrived = locationView.findViewById(R.id.tvArrived);
            CountdownViewNormal cvTime = locationView.findViewById(R.id.cvTime);
            // Only the live layout has these views; the null check skips timetable cards, and when
            // the presenter's isStop says service has ended the countdown is replaced by the end
            // text in grey.
            if (tvArrived != null && cvTime != null) {
                if (mPresenter.isStop(first_last_time)) {
                    tvArrived.setVisibility(View.VISIBLE);
                    tvArrived.setText(getResources().getString(R.string.end));
                    cvTime.setVisibility(View.GONE);
                    tvArrived.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }
            }
            layout.addView(locationView);

            //最后一条信息
            if (!TextUtils.isEmpty(strB.toString().trim())) {
                // The notice goes on the last card only, and tapping it repeats the full text in a
                // dialog whose buttons only close it.
                if (j == mStationFirstLastDetailModelList.size() - 1) {
                    tvNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(strB.toString());

                    tvNotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MessageDialog(StationDetailsActivity.this, getString(R.string.notice),
                                    tvNotice.getText().toString(), true, new MessageDialog.OnClickListener() {
                                @Override
                                public void clickOk() {
                                }

                                @Override
                                public void clickCancel() {
                                }
                            }).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Makes the content visible and rebuilds the tab row and the selected line's cards; an empty
     * or null line list leaves the previous tabs in place.
     */
    private void setLinesInfoa() {
        mContentLayout.setVisibility(View.VISIBLE);

        if (stationModelList != null && stationModelList.size() != 0) {
            mLinesGroup.removeAllViews();
            // Bounds must be set because setCompoundDrawables draws with the drawable's own
            // bounds; both drawables use the checked image's size so the tabs stay aligned.
            final Drawable mCheckedDrawable = getResources().getDrawable(R.drawable.line_blue);
            final Drawable mUnCheckedDrawable = getResources().getDrawable(R.drawable.line_transport);
            int mWidth = mCheckedDrawable.getIntrinsicWidth();
            int mHeight = mCheckedDrawable.getIntrinsicHeight();

            mCheckedDrawable.setBounds(0, 0, mWidth, mHeight);
            mUnCheckedDrawable.setBounds(0, 0, mWidth, mHeight);

            // Tab width: a single line takes a third of the screen, otherwise the width is split
            // evenly, so 1080px gives 360px for one line and 540px each for two.
            int paddingNumWidth = this.stationModelList.size() == 1 ? getScreenWidth() / 3 : getScreenWidth() / this.stationModelList.size();


            for (int i = 0; i < stationModelList.size(); i++) {

                StationModel model = stationModelList.get(i);

                RadioButton btnLines = (RadioButton) getLayoutInflater().inflate(R.layout.item_radio_button_view, null).findViewById(R.id.rbLine);
                // The id equals the list index, which is how setBottomLine and clickPosition
                // identify the tab.
                btnLines.setId(i);
                btnLines.setText(model.lineNameShort);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(paddingNumWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                btnLines.setLayoutParams(params);
                if (i == 0) {
                    btnLines.setChecked(true);

                    btnLines.setCompoundDrawables(null, null, null, mCheckedDrawable);
                } else {
                    btnLines.setCompoundDrawables(null, null, null, mUnCheckedDrawable);
                }
                mLinesGroup.addView(btnLines);
                int finalI = i;
                // A tap records the index, moves the underline, rebuilds that line's cards and
                // stores the line on mStation for later screens.
                btnLines.setOnClickListener(v -> {
                    clickPosition = finalI;
                    setBottomLine(v, mCheckedDrawable, mUnCheckedDrawable);

                    setDirectionInfo(mDirectionsLayout, model, model.lineNo);
                    mStation.clickLine = model.lineNo;
                });
            }
            // Reapplies the saved tab after every rebuild, so a later arrival-time update does not
            // reset the user's choice to the first line.
            setBottomLine((RadioButton) mLinesGroup.getChildAt(clickPosition), mCheckedDrawable, mUnCheckedDrawable);
            setDirectionInfo(mDirectionsLayout, stationModelList.get(clickPosition), stationModelList.get(clickPosition).lineNo);
            mStation.clickLine = stationModelList.get(clickPosition).lineNo;
        }
    }

    /**
     * Checks and underlines the button whose id equals the tapped view's id and puts the unchecked
     * underline on all the others.
     */
    public void setBottomLine(View v, Drawable mCheckedDrawable, Drawable mUnCheckedDrawable) {
        for (int i = 0; i < mLinesGroup.getChildCount(); i++) {
            RadioButton btnLines = (RadioButton) mLinesGroup.getChildAt(i);
            if (btnLines.getId() == v.getId()) {
                btnLines.setChecked(true);
                btnLines.setCompoundDrawables(null, null, null, mCheckedDrawable);
            } else {
                btnLines.setCompoundDrawables(null, null, null, mUnCheckedDrawable);
            }
        }
    }

    @Override
    public void setLocationLatLonPoint(PoiItem poiItem) {
        this.mLocationPoint = poiItem;
    }

    private void setStationMarker(LatLonPoint stationLatLonPoint) {
        // Converts the point on an IO thread, pairs it with new MarkerOptions titled with the
        // station name, and adds the marker on the main thread because the map must be changed
        // there.
        Observable.just(stationLatLonPoint)
                .map(point -> AMapUtils.convertToLatLng(stationLatLonPoint))
                .zipWith(Observable.just(new MarkerOptions()), (latLng, options) -> options.position(latLng).title(mStation.stName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarkerOptions>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkerOptions o) {
                        Marker marker = mAMap.addMarker(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setStationLatLonPoint(LatLonPoint stationLatLonPoint) {
        // Storing the point enables collecting and route planning; the discount search sends
        // longitude and latitude as strings with the fixed value "3".
        this.mStationLatLon = stationLatLonPoint;
        mPresenter.getDiscountInfo(mStation.stName, stationLatLonPoint.getLongitude() + "", stationLatLonPoint.getLatitude() + "", "3");
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtils.convertToLatLng(stationLatLonPoint), 18));
        setStationMarker(stationLatLonPoint);
    }

    @Override
    public void getDiscountInfoFailed() {
        // A failed search hides the discount header and clears old rows, so results for a previous
        // station do not remain.
        mTvNearlyDiscount.setVisibility(View.GONE);
        mDiscountLayout.removeAllViews();
    }

    @Override
    public void showDiscountInfoList(DiscountRes discountRes) {
        this.mDiscountList = discountRes.discountList;
        showDiscountInfo(mDiscountLayout, mDiscountList);
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // Alipay sign-in chain: getAliPayQuickSign, then getAliPayQuickSignSuccess runs the
        // AuthTask, then this callback sends the delivery token for parsing, and
        // userParseAuthCodeSuccess confirms it.
        mPresenter.userParseAuthCode(AppUserInfoUitl.getInstance().getDeliveryToken());
    }

    @Override
    public void userParseAuthCodeSuccess() {
        showToast(getString(R.string.authorization_success));
    }

    @Override
    public void getDiscountItemFailed(String error_code, String error_msg) {
        // These three codes post a logged-out LoginSuccess(false) event and offer the login
        // screen; the Alipay codes below start the Alipay sign-in chain; any other code just shows
        // the server message.
        if (TextUtils.equals("2007", error_code) ||
                TextUtils.equals("2008", error_code) || TextUtils.equals("2009", error_code)) {
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            new MessageDialog(this, getString(R.string.login),
                    getString(R.string.login_overdue), true, new MessageDialog.OnClickListener() {
                @Override
                public void clickOk() {
                    NavigateManager.startLoginAct(StationDetailsActivity.this);
                }

                @Override
                public void clickCancel() {
                }
            }).show();
        } else if (TextUtils.equals("ALIPAY_NOT_LOGIN", error_code) || TextUtils.equals("2024", error_code)) {
            new MessageDialog(StationDetailsActivity.this,
                    getString(R.string.notice), getString(R.string.use_alipay_login),
                    true, new MessageDialog.OnClickListener() {
                @Override
                public void clickOk() {
                    mPresenter.getAliPayQuickSign();
                }

                @Override
                public void clickCancel() {
                }
            }).show();
        } else {
            showToast(error_msg);
        }
    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // The Alipay AuthTask is created with this activity and handed to the presenter, which
        // performs the authorization.
        AuthTask mTask = new AuthTask(this);
        mPresenter.aliPayQuickLogin(mTask);
    }

    @Override
    public void getDiscountItemSuccess() {
        showToast(String.format(getString(R.string.success), getString(R.string.receive_success)));
    }

    /**
     * Clears and rebuilds the list. The discount header, hidden in the layout, shows once rows come;
     * with a null or empty list it keeps whatever visibility it had.
     */
    private void showDiscountInfo(LinearLayout layout, ArrayList<Discount> list) {
        layout.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        mTvNearlyDiscount.setVisibility(View.VISIBLE);
        for (Discount info : list) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_discount_info_view, null);

            TextView tvSellerName = view.findViewById(R.id.tvSellerName);
            TextView tvSellerAddress = view.findViewById(R.id.tvSellerAddress);
            TextView tvSellerDiscount = view.findViewById(R.id.tvSellerDiscount);
            TextView tvUseRule = view.findViewById(R.id.tvUseRule);

            tvSellerName.setText(info.itemName);
            tvSellerAddress.setText(mStation.stName + getString(R.string.around) + info.distance);

            // Value text by coupon type: cash shows the price in yuan and its condition, with the
            // literal "null" treated as empty; an unknown type leaves both fields as the layout
            // sets them.
            if (TextUtils.equals("cash", info.type)) {
                tvSellerDiscount.setText(info.price + getString(R.string.yuan));
                if (TextUtils.isEmpty(info.applyCondition) || TextUtils.equals("null", info.applyCondition)) {
                    tvUseRule.setText("");
                } else {
                    tvUseRule.setText(info.applyCondition);
                }
            } else if (TextUtils.equals("discount", info.type)) {
                double money;
                try {
                    // The discount rate is multiplied by ten and shown with one decimal, so "0.85"
                    // displays 8.5 followed by zhe; a value that fails to parse shows 1.0.
                    money = Double.parseDouble(info.discount) * 10;
                } catch (Exception e) {
                    money = 1;
                }
                tvSellerDiscount.setText((String.format("%.1f", money) + getString(R.string.zhe)));
                tvUseRule.setText("");
            } else if (TextUtils.equals("exchange", info.type)) {
                tvSellerDiscount.setText("");
                tvUseRule.setText("");
            } else if (TextUtils.equals("limit_reduce_cash", info.type)) {
                tvSellerDiscount.setText((info.price + getString(R.string.yuan)));
                tvUseRule.setText(String.format(getString(R.string.cost_price), info.originalPrice));
            }

            ImageView imgSellerIcon = view.findViewById(R.id.imgSellerIcon);
            ImageLoaderUtils.display(StationDetailsActivity.this, imgSellerIcon, info.imageUrl);
            TextView tvGetCoupon = view.findViewById(R.id.tvGetCoupon);
            // Each row's button claims its own item id; the outcome arrives at
            // getDiscountItemSuccess or getDiscountItemFailed.
            tvGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getDiscountItem(info.itemId);
                }
            });
            layout.addView(view);
        }
    }

    /**
     * 初始化地图控制器
     */
    @Override
    public void initMap(Bundle savedInstanceState) {
        // The map view must receive the saved state in onCreate; the pause, resume, save and
        // destroy calls below follow the activity lifecycle as the map view requires.
        super.initMap(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    public int getScreenWidth() {
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    public void showPop(View view) {
        if (mPopView == null) {
            mPopView = new ImageView(getContext());

        }
        // The tag is the Model set by showStationDetail; before detail data arrives it is null and
        // tvAlarm keeps its previous text and listener.
        Model m = (Model) view.getTag();
        if (m != null) {
            tvAlarm.setText(m.titile);
            tvAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(m.url)) {
                        NavigateManager.startH5PageAct(StationDetailsActivity.this, "", m.url);
                    }
                }
            });
        }

        mPopView.setImageResource(R.drawable.yellowtriangle);


        // A 15dp yellow triangle is shown under the tapped icon, offset 2dp right and 4dp down,
        // and tvAlarm is visible only while the popup is up.
        mPopupWindow = new PopupWindow(mPopView, DimenUtils.dp2px(getContext(), 15), DimenUtils.dp2px(getContext(), 15));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (mPopupWindow.isShowing()) {

            mPopupWindow.dismiss();
            tvAlarm.setVisibility(View.GONE);
        } else {

            mPopupWindow.showAsDropDown(view, DimenUtils.dp2px(getContext(), 2), DimenUtils.dp2px(getContext(), 4));
            tvAlarm.setVisibility(View.VISIBLE);
        }

        // Touches outside close the focusable popup, and closing hides tvAlarm again, so the
        // triangle and the text always disappear together.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAlarm.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showAdvert(List<BannerAd> list) {
        // Only the first banner is shown; tapping it opens its clickUrl as an H5 page when the URL
        // is non-empty, and an empty list leaves the view unchanged.
        if (list != null && list.size() > 0) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(list.get(0).tinyTitle);
            tvNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(list.get(0).clickUrl)) {
                        NavigateManager.startH5PageAct(StationDetailsActivity.this, "", list.get(0).clickUrl);
                    }
                }
            });
        }
    }

    @Override
    public void showStationDetails(TInfoModel model) {
        // Lets hideLoading take effect from now on; until the recommended info has arrived, the
        // other responses cannot close the loading indicator.
        isHide = true;
        setRecommendedInfo(getWindow().getDecorView(), model.tInfoModel);
    }


    @Override
    public void hideLoading() {
        if (isHide) {
            super.hideLoading();
        }
    }

    @Override
    public void showArriveTime(List<StationRunTimeModelList> stationRunTimeModelList) {
        // Storing the list switches matching lines to live countdown cards when setLinesInfoa
        // runs; with detail data still missing, only the content is made visible.
        this.stationRunTimeModelList = stationRunTimeModelList;
        arriveTime = true;
        setLinesInfoa();
    }

    /**
     * A null article hides the header; otherwise the adapter gets a new one-item list, which is
     * also the list the item click reads from.
     */
    public void setRecommendedInfo(View view, TInfo info) {
        if (info == null) {
            infoHeadLayout.setVisibility(View.GONE);
            return;
        }
        infoHeadLayout.setVisibility(View.VISIBLE);
        mMetroInfoList = new ArrayList<>();
        mMetroInfoList.add(info);
        this.mHomeInfoAdapter.setNewData(mMetroInfoList);
    }

    @Override
    public void toMessageDetail(TInfoModel model) {
        if (model == null || model.informationDetail == null) {
            return;
        }

        // A web URL opens an H5 page; without one, tinyContent is shown as HTML; with neither,
        // nothing opens.
        if (!TextUtils.isEmpty(model.informationDetail.infoUrl)) {
            NavigateManager.startH5PageAct(this, model.informationDetail.infoTitle,
                    model.informationDetail.infoUrl);
        } else if (!TextUtils.isEmpty(model.informationDetail.tinyContent)) {
            NavigateManager.startHtmlAct(this, new HtmlBean(model.informationDetail.infoTitle,
                    model.informationDetail.tinyContent));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // Map teardown and the countdown utility's cancel run when the activity finishes,
        // immediately after the base finish call.
        super.finish();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        TimeCountUtil.cancel();
    }


    /**
     * Runs on the main thread after any LoginSuccess event and requests the line info again for
     * the current station.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess success) {
        if (mStation != null) {
            mPresenter.getStationLinesInfo(mStation.stName);
        }
    }


    /**
     * Offers four indoor options; the chosen index picks one of four fixed components in the app
     * package, and the shared ACTION_VIEW intent is started with it.
     */
    public void showDialogs() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        String[] strings = new String[]{"卫生间", "全图", "设施设备", "出入口"};
        String Title = "提示";
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        /**
         * 设置标题，显示内容
         */
        dialog.setTitle(Title).setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        ComponentName component = new ComponentName("com.app.shanghai.metro", "xunnuo.bluetoothlocation.activity.ToiletActivity");
                        intent.setComponent(component);
                        break;
                    case 1:
                        ComponentName component2 = new ComponentName("com.app.shanghai.metro", "xunnuo.bluetoothlocation.activity.TotalMapActivity");
                        intent.setComponent(component2);
                        break;
                    case 2:
                        ComponentName component3 = new ComponentName("com.app.shanghai.metro", "xunnuo.bluetoothlocation.activity.FacilityActivity");
                        intent.setComponent(component3);
                        break;
                    case 3:
                        ComponentName component4 = new ComponentName("com.app.shanghai.metro", "xunnuo.bluetoothlocation.activity.PassagewayActivity");
                        intent.setComponent(component4);
                        break;
                }
                // Runs for every choice; the list has exactly four entries, so every index sets a
                // component before the launch.
                startActivity(intent);
            }
        });
        dialog.create().show();
    }
}
