/*
 * Shows the details of one chosen transit plan: a map with the route drawn on it, a pager over all
 * the plans, a list of the plan's segments with start, end and recommended-info rows, and bottom
 * actions to save the route, set a trip reminder or report an error. initView reads the plan
 * results, the map route result and the selected index from the navigation bundle, fills the pager
 * and builds the list. initData must run after it, because it reads mTransitList and the list
 * views that initView creates. refreshListViewData then updates the notices, the segment list, the
 * reminder button and the map overlay for one plan. The selected index selectFlag is shared state
 * that the bottom actions and the saved-route data read.
 */
package com.app.shanghai.metro.ui.recommendroute;

import abc.routedetail.LineNameFilters;
import abc.routedetail.LineNameJoiner;
import abc.routedetail.NavigationButtonListener;
import abc.routedetail.RecommendInfoClickListener;
import abc.routedetail.MoreInfoClickListener;
import abc.routedetail.SegmentFilters;
import abc.routedetail.SegmentLineMapper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.app.shanghai.library.scrolllayout.ContentScrollView;
import com.app.shanghai.library.scrolllayout.ScrollLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.TInfo;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;
import com.app.shanghai.metro.ui.rightsandinterests.MyLotteriesDetailsActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.ReminderTimePickerDialog;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the map's load, marker-click and info-window callbacks, and as the presenter's
 * view.
 */
public class RecommendRouteDetailAct extends BaseActivity implements AMap.OnMapLoadedListener, RecommendRouteDetailContract.View,AMap.OnMarkerClickListener ,AMap.InfoWindowAdapter {



    @BindView(R.id.mapView)
    public TextureMapView mMapView;

    @BindView(R.id.imgBack)
    public ImageView mImgBack;

    @BindView(R.id.indicatorLayout)
    public LinearLayout mLlIndicator;

    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.scroll_down_layout)
    public ScrollLayout mScrollLayout;

    @BindView(R.id.content_scroll_layout)
    public ContentScrollView mScrollContentLayout;

    /**
     * Found in the list header in initListView rather than bound, so it stays null until that
     * method runs.
     */
    public LinearLayout llNotify;

    public TextView tvRouteNotify;

    @BindView(R.id.tvCollectRoute)
    public TextView mTvCollectRoute;

    @BindView(R.id.tvSetWarn)
    public TextView mTvSetWarn;

    @BindView(R.id.tvSetError)
    public TextView mTvSetError;

    @BindView(R.id.view_line)
    public View mViewLine;

    @BindView(R.id.layBottom)
    public LinearLayout mLayBottom;

    /**
     * Set only by initInjector; setPresenter then attaches this activity to it.
     */
    @Inject
    public RecommendRouteDetailPresenter mPresenter;

    /**
     * Holds segmentList as its data, so changing that list and notifying the adapter refreshes the
     * rows.
     */
    private RecommendRouteDetailAdapter mStationAdapter;

    private TextView mTvEndPos;
    private TextView mTvStartPos;

    private AMap mAMap;
    /**
     * 路线数据
     */
    public BusRouteResult mBusRouteResult;
    /**
     * 路线计算方案
     */
    public RoutePlaningRes mRoutePlaningRes;

    /**
     * The detail most recently given to refreshListViewData.
     */
    public planingDetailRes mPlaningDetailRes;
    private String mStartPos;
    private String mEndPos;
    /**
     * Comma-separated coordinate pairs from the bundle, also passed as they are to the navigation
     * dialog.
     */
    private String mStartPoint;
    private String mEndPoint;

    /**
     * 出发时间
     */
    private String mStartTime;

    /**
     * The pending line-name lookup from setListData, kept so a newer lookup can dispose of it.
     */
    private Disposable mDisposable;

    public static final int DEFAULT_FLAG = 0;
    /**
     * 当前选中的方案
     */
    private int selectFlag = DEFAULT_FLAG;
    /**
     * viewPager
     */
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * 方案
     */
    public List<Transit> mTransitList = new ArrayList<>();
    @BindView(R.id.tvLastTime)
    public TextView tvStartTime;
    /**
     * True while the latest save request is a reminder; collectSuccess uses it to choose the
     * toast.
     */
    private boolean isSetTimeFlag;

    private MarkerOptions markerOption;

    /**
     * 站点展示
     */
    private List<Segment> segmentList = new ArrayList<>();

    /**
     * Rebuilt on every refresh; onMapLoaded draws it again if it exists when the map finishes
     * loading.
     */
    private BusRouteOverlay mBusrouteOverlay;

    @Override
    public int getContentLayout() {
        return R.layout.activity_recommend_route_detail;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, so setPresenter can use it only after this has run.
        getDataServiceComponent().inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // Links the presenter to this view so its results come back through onError,
        // collectSuccess and setRecommendedInfo.
        mPresenter.attachView(this);
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.recommend_route_detail_title));
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The map view needs this call, with the saved state, before its map is used in initView.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Shows the plan passed in the bundle and builds a detail holding only its segments, with
        // no notices, so the list and map show that plan at once.
        mViewPager.setCurrentItem(selectFlag);
        planingDetailRes detailRes = new planingDetailRes();
        detailRes.segmentList = mTransitList.get(selectFlag).segmentList;
        detailRes.noticeList = null;
        refreshListViewData(selectFlag, detailRes);
    }

    @Override
    public void initView() {
        // Allows zoom and pan but turns off tilt and rotate, keeping the map flat and north-up.
        mAMap = mMapView.getMap();
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);

        mAMap.setInfoWindowAdapter(this);

        // Starts at a fixed position at zoom level 13 until a route overlay zooms to the route's
        // span.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.112312, 121.171232), 13));

        try {
            Bundle bundle = (Bundle) NavigateManager.getBundleExtra(RecommendRouteDetailAct.this);
            if (bundle != null) {
                // Sets the class loader so the parcelable route results in the bundle can be read
                // back.
                bundle.setClassLoader(getClass().getClassLoader());
                mStartPos = bundle.getString("StartPos");
                mEndPos = bundle.getString("EndPos");
                mStartPoint = bundle.getString("StartPoint");
                mEndPoint = bundle.getString("EndPoint");
                selectFlag = bundle.getInt("position");
                mStartTime = bundle.getString("setStartTime");
                String startTime = bundle.getString("StartTime");
                tvStartTime.setText(startTime);
                mRoutePlaningRes = bundle.getParcelable("RoutePlaningRes");
                mBusRouteResult = bundle.getParcelable("BusRouteResult");

                // Each point is split on its comma and both parts are parsed as doubles, so a
                // value without a comma or with a non-number part throws here.
                String[] spoint = mStartPoint.split(",");
                LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(spoint[0]), Double.valueOf(spoint[1]));
                String[] epoint = mEndPoint.split(",");
                LatLonPoint mEndPoint = new LatLonPoint(Double.valueOf(epoint[0]), Double.valueOf(epoint[1]));
            }
            if (null != mTransitList) {
                mTransitList.clear();
            }
            // Copies the plans into the list the pager adapter and the indicator read.
            mTransitList.addAll(mRoutePlaningRes.transitList);
            mViewPagerAdapter = new ViewPagerAdapter(RecommendRouteDetailAct.this, mTransitList);
            mViewPager.setAdapter(mViewPagerAdapter);
            //如果只有一种结合方式
            if (mTransitList.size() == 1) {
                mLlIndicator.setVisibility(View.GONE);
            } else {
                mLlIndicator.setVisibility(View.VISIBLE);
            }
            // The indicator gets the activity, pager, presenter and plan list, so page swipes are
            // handled there.
            mViewPager.addOnPageChangeListener(new ViewPagerIndicator(RecommendRouteDetailAct.this,
                    this,
                    mViewPager,
                    mLlIndicator,
                    mPresenter,
                    mTransitList));
            // Creates the list header and footers; refreshListViewData writes into the views found
            // here.
            initListView();

            mImgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the lottery details screen when its activity instance is set;
                    // otherwise hides the keyboard and closes this screen.
                    if (null != MyLotteriesDetailsActivity.Instance) {
                        NavigateManager.startLotteriesDetailAct(RecommendRouteDetailAct.this);
                    } else {
                        ViewUtils.closeKeyBroad(RecommendRouteDetailAct.this);
                        finish();
                    }
                }
            });

            // Makes the sliding layout's background fully transparent, so the map shows behind it.
            mScrollLayout.getBackground().setAlpha(0);

            mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);

            mViewPagerAdapter.setOnClickItemListener(mOnClickItemListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same choice as the back image: go to the lottery details screen if it is open, else hide
        // the keyboard and close.
        if (null != MyLotteriesDetailsActivity.Instance) {
            NavigateManager.startLotteriesDetailAct(RecommendRouteDetailAct.this);
        } else {
            ViewUtils.closeKeyBroad(RecommendRouteDetailAct.this);
            finish();
        }
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {

        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // Sliding the panel fully out of view closes the screen.
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                finish();
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run.
        addMarkersToMap(marker);
        return true;
    }



    /**
     * Puts a new marker with the transport icon at the clicked marker's place, copying its title
     * and snippet, and opens its info window, which getInfoWindow builds.
     */
    private void addMarkersToMap(Marker marker) {
        LatLng markerPosition = marker.getPosition();
        markerOption = new MarkerOptions().position(markerPosition)
                .title(marker.getTitle()).snippet(marker.getSnippet())
                .icon(BitmapDescriptorFactory
                .fromResource(R.drawable.transport))
                .draggable(false);
                Marker markter =  mAMap.addMarker(markerOption);
        markter.showInfoWindow();
    }


    private ViewPagerAdapter.OnClickItemListenerImpl mOnClickItemListener = new ViewPagerAdapter.OnClickItemListenerImpl() {
        @Override
        public void onClickItem(View view, int position) {


        }
    };

    /**
     * Moves the camera at once, with no animation.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        mAMap.moveCamera(update);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view's lifecycle calls here and in the methods below follow the activity's own.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();

    }

    @Override
    public void onMapLoaded() {
        // If a refresh built the overlay before the map had loaded, the route is drawn and zoomed
        // again now that it has.
        if (null != mBusrouteOverlay) {
            mBusrouteOverlay.addToMap();
            mBusrouteOverlay.zoomToSpan();
        }
    }

    public void initListView() {
        // The parent is passed only to get layout parameters; attachToRoot is false because the
        // adapter adds the view as a header.
        View startPosView = getLayoutInflater().inflate(R.layout.item_route_detail_start_position, (ViewGroup) mRecyclerView.getParent(), false);
        mTvStartPos = startPosView.findViewById(R.id.tv_start_posi);
        tvRouteNotify = startPosView.findViewById(R.id.tv_route_notify);

        llNotify = startPosView.findViewById(R.id.ll_notify);

        ToggleButton tgLineCtrl = startPosView.findViewById(R.id.tgLinesCtrl);

        // Notices start on one line; the header's click listener gets the toggle button.
        tvRouteNotify.setLines(1);
        llNotify.setOnClickListener(new NavigationButtonListener(this,tgLineCtrl));

        mStationAdapter = new RecommendRouteDetailAdapter(mPresenter, segmentList);
        // The departure time is shown without a date, e.g. "2024-05-01 08:30" becomes "08:30:00".
        mStationAdapter.setDepartureTime(DateUtils.changeTimeFormat(mStartTime, "yyyy-MM-dd HH:mm", "HH:mm:ss"));
        mStationAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.ll_all_transfer_info) {
                //导航
                if (position == 0) {
                    RecommendRouteAct.showNaviDialog(RecommendRouteDetailAct.this, mStartPoint);
                } else if (position == adapter.getData().size() - 1) {
                    RecommendRouteAct.showNaviDialog(RecommendRouteDetailAct.this, mEndPoint);
                }
            }
        });
        View endPosView = getLayoutInflater().inflate(R.layout.item_route_detail_end_position, (ViewGroup) mRecyclerView.getParent(), false);
        View recommendedInfoView = getLayoutInflater().inflate(R.layout.layout_recommended_info, (ViewGroup) mRecyclerView.getParent(), false);
        recommendedInfoView.findViewById(R.id.tvMoreInfo).setOnClickListener(new MoreInfoClickListener(this));
        // Gives the recommended-info footer full width and a 10 dp top margin.
        LinearLayout.LayoutParams tinyInfoLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tinyInfoLp.topMargin = DimenUtils.dp2px(this, 10);
        recommendedInfoView.setLayoutParams(tinyInfoLp);
        mTvEndPos = endPosView.findViewById(R.id.tv_end_pos);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mStationAdapter.addHeaderView(startPosView);
        // The end row is added before the recommended-info row; setRecommendedInfo later finds its
        // views inside the footer layout that holds both.
        mStationAdapter.addFooterView(endPosView);
        mStationAdapter.addFooterView(recommendedInfoView);
        mRecyclerView.setAdapter(mStationAdapter);
    }


    /**
     * Replaces the rows with the plan's segments and starts a lookup of recommended info from the
     * segments' line names; an empty or null segment list only shows a toast and keeps the old
     * rows.
     */
    private void setListData(planingDetailRes planingDetailRes) {
        if (planingDetailRes.segmentList != null && planingDetailRes.segmentList.size() > 0) {
            segmentList.clear();
            segmentList.addAll(planingDetailRes.segmentList);
            // The segments go through the filter and mapping stages; lastOrError keeps only the
            // last line that passes and fails if none does, and the join stage turns that into one
            // string.
            Observable.fromIterable(planingDetailRes.segmentList)
                    .filter(SegmentFilters.BUS_SEGMENT_FILTER)
                    .flatMap(SegmentLineMapper.SEGMENT_TO_LINES)
                    .filter(LineNameFilters.NON_EMPTY_LINE_NAME)
                    .lastOrError()
                    .map(LineNameJoiner.JOIN_LINE_NAMES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Disposes any lookup still running from an earlier plan, so an older
                            // result cannot arrive after a newer one.
                            if (null != mDisposable && !mDisposable.isDisposed()) {
                                mDisposable.dispose();
                            }
                            mDisposable = d;
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The presenter loads info for the joined line names and answers
                            // through setRecommendedInfo.
                            mPresenter.getRecommendedInfo(s);
                            mDisposable = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error, including no line passing the filters, hides the
                            // recommended-info block.
                            setRecommendedInfo(null);
                        }
                    });
        } else {
            ToastUtils.showToast(getString(R.string.recommend_route_empty_data));
        }
        // The start and end names are set on every call, even when the segment list was empty.
        mTvEndPos.setText(getString(R.string.recommend_route_end_position, mEndPos));
        mTvStartPos.setText(getString(R.string.recommend_route_start_position, mStartPos));
        mStationAdapter.notifyDataSetChanged();
    }




    @Override
    public void refreshListViewData(int position, planingDetailRes planingDetailRes) {
        mPlaningDetailRes = planingDetailRes;

        List<Notice> noticeList = planingDetailRes.noticeList;//通知
        if (noticeList != null && noticeList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the notice remarks with a newline between them and none after the last, e.g.
            // "A" and "B" give "A\nB".
            for (int i = 0; i < planingDetailRes.noticeList.size(); i++) {
                if (i != planingDetailRes.noticeList.size() - 1) {
                    stringBuilder.append(planingDetailRes.noticeList.get(i).remark + "\n");
                } else {
                    stringBuilder.append(planingDetailRes.noticeList.get(i).remark);
                }
            }

            tvRouteNotify.setText(stringBuilder.toString());
            llNotify.setVisibility(View.VISIBLE);
        } else {
            llNotify.setVisibility(View.GONE);
        }

        setListData(planingDetailRes);
        // The reminder button and its divider are hidden when departure is less than one hour
        // (3,600,000 ms) away in either direction; e.g. 30 minutes gives 1,800,000 and hides them.
        if (Math.abs(DateUtils.getTimeDifference(DateUtils.changeTimeFormat(mStartTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"))) < 60 * 60 * 1000) {
            mTvSetWarn.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            mTvSetWarn.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }

        mLayBottom.setVisibility(View.VISIBLE);
        // Clears everything on the map, including clicked markers, before the new plan's route is
        // drawn.
        mAMap.clear();
        mBusrouteOverlay = new BusRouteOverlay(this, mAMap, mBusRouteResult.getPaths()
                .get(position), mBusRouteResult.getStartPos(), mBusRouteResult.getTargetPos());
        mBusrouteOverlay.removeFromMap();
        mBusrouteOverlay.addToMap();
        mBusrouteOverlay.zoomToSpan();
    }

    /**
     * Builds the data sent when saving a route from the plan at selectFlag, with notices left out.
     */
    public lineCollectDetailRes getLineCollectDetailRes() {
        lineCollectDetailRes lineCollectDetailRes = new lineCollectDetailRes();
        lineCollectDetailRes.transitInfo = StringUtils.stationName(mRoutePlaningRes.transitList.get(selectFlag).transitInfo);
        lineCollectDetailRes.segmentList = mRoutePlaningRes.transitList.get(selectFlag).segmentList;
        lineCollectDetailRes.noticeList = null;
        lineCollectDetailRes.duration = mRoutePlaningRes.transitList.get(selectFlag).duration;
        lineCollectDetailRes.walkingDistance = mRoutePlaningRes.transitList.get(selectFlag).walkingDistance;
        lineCollectDetailRes.cost = mRoutePlaningRes.transitList.get(selectFlag).cost;
        String lineStr = "";
        // Joins every line number of every segment, each followed by "|", so lines "1" and "9"
        // give "1|9|".
        for (int i = 0; i < lineCollectDetailRes.segmentList.size(); i++) {
            Segment segment = lineCollectDetailRes.segmentList.get(i);
            for (int j = 0; j < segment.buslineList.size(); j++) {
                lineStr = new StringBuilder(lineStr).append(segment.buslineList.get(j).lineNo).append("|").toString();
            }
        }
        lineCollectDetailRes.lineStr = lineStr;
        return lineCollectDetailRes;
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void collectSuccess(String datas) {
        // The flag set by onClick tells a reminder apart from a plain save; only a reminder posts
        // the trip-reminder event.
        if (isSetTimeFlag) {
            ToastUtils.showToast(getString(R.string.set_travel_reminders_to_succeed));
            EventBus.getDefault().post(new EventManager.SetTripRemind(true));
        } else {
            ToastUtils.showToast(getString(R.string.successful_route_collection));
        }
    }
    @Override
    public void getlineruninfoSuccess() {

    }
    @OnClick({R.id.tvSetError, R.id.tvSetWarn, R.id.tvCollectRoute})
    public void onClick(View view) {
        // Both actions use the plan at selectFlag, so its station names and number are read before
        // the switch.
        String startAndEndStation = StringUtils.stationName(mRoutePlaningRes.transitList.get(selectFlag).transitInfo);
        String nos = mRoutePlaningRes.transitList.get(selectFlag).transitNo;
        switch (view.getId()) {
            case R.id.tvCollectRoute:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    isSetTimeFlag = false;
                    // A plain save uses a comma between the start and end names, while a reminder
                    // uses an arrow.
                    String positionTitle = mStartPos + " " + "," + " " + mEndPos;
                    mPresenter.collectLine(
                            positionTitle,
                            startAndEndStation,
                            getLineCollectDetailRes(),
                            "0",
                            "",
                            mStartTime,
                            "01");
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.tvSetWarn:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    // The difference is turned from milliseconds into seconds, then split into
                    // hours and leftover minutes, both made positive.
                    Long timeDifference = DateUtils.getTimeDifference(DateUtils.changeTimeFormat(mStartTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss")) / 1000;//秒
                    // E.g. 90,061 seconds gives h = 25 and m = 1; more than 72 hours is shown as
                    // 72.
                    int h = Math.abs(Integer.valueOf(timeDifference + "") / 3600);
                    int m = Math.abs(Integer.valueOf(timeDifference + "") / 60 % 60);
                    if (h > 72) {
                        h = 72;
                    }
                    // Exactly one hour becomes 0 hours 59 minutes before the picker opens.
                    if (h == 1 && m == 0) {
                        h = 0;
                        m = 59;
                    }
                    ReminderTimePickerDialog reminderTimePickerDialog = new ReminderTimePickerDialog(RecommendRouteDetailAct.this,
                            h,
                            m,
                            2,
                            0,
                            getString(R.string.time_of_departure) + mStartTime,
                            seconds -> {
                                isSetTimeFlag = true;
                                String positionTitle = mStartPos + " " + "\u2192" + " " + mEndPos;

                                mPresenter.collectLine(
                                        positionTitle,
                                        startAndEndStation,
                                        getLineCollectDetailRes(),
                                        "1",
                                        seconds,
                                        mStartTime,
                                        "02");
                            });
                    reminderTimePickerDialog.show();
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.tvSetError:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startSuggestionTypeAct(this, "");
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
        }
    }

    @Override
    public void setRecommendedInfo(TInfo tInfo) {
        // Writes into the footer layout, which holds the recommended-info view added in
        // initListView.
        setRecommendedInfo(mStationAdapter.getFooterLayout(), tInfo);
    }

    /**
     * Changes which plan the save, reminder and error actions read.
     */
    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    /**
     * A null rootView does nothing; a null tInfo hides the block; an empty subtitle or type hides
     * only its own text view.
     */
    public void setRecommendedInfo(View rootView, final TInfo tInfo) {
        if (null != rootView) {
            LinearLayout layTInfo = rootView.findViewById(R.id.layTInfo);
            ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
            TextView tvInfoTitle = rootView.findViewById(R.id.tvInfoTitle);
            TextView tvTinyTitle = rootView.findViewById(R.id.tvTinyTitle);
            TextView tvInfoType = rootView.findViewById(R.id.tvInfoType);
            if (null != tInfo) {
                layTInfo.setVisibility(View.VISIBLE);
                ImageLoaderUtils.display(this, imgInfo, tInfo.imageUrl);
                tvInfoTitle.setText(tInfo.infoTitle);
                // tvTinyTitle shows titleContent and tvInfoType shows tinyTitle; each is hidden
                // below when its text is empty.
                tvTinyTitle.setText(StringUtils.isEmpty(tInfo.titleContent) ? "" : tInfo.titleContent);
                tvInfoType.setText(StringUtils.isEmpty(tInfo.tinyTitle) ? "" : tInfo.tinyTitle);
                tvInfoType.setVisibility(StringUtils.isEmpty(tInfo.tinyTitle) ? View.GONE : View.VISIBLE);
                tvTinyTitle.setVisibility(StringUtils.isEmpty(tInfo.titleContent) ? View.GONE : View.VISIBLE);
                imgInfo.setOnClickListener(new RecommendInfoClickListener(this, tInfo));
            } else {
                layTInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new window is inflated for each marker; returning it means the whole window is this
        // layout, so getInfoContents is not used.
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 自定义渲染infoWindow
     *
     * @param marker 标记
     * @param view   自定义布局
     */
    public void render (Marker marker, View view) {
        // A null title or snippet is shown as an empty string, so text from an earlier window
        // never remains.
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }
}
