/*
 * Shows public-transit route options between an origin and a destination held in a
 * RoutePlaningReq, using AMap RouteSearch for the bus-route query and falling back to walk and
 * ride queries when no bus route comes back. initData reads the request, fills the start and end
 * labels and starts searchRouteResult; onBusRouteSearched converts the result with
 * FilterMapDataUtils, and refreshListData applies the filter stored in searchType, fills the
 * adapter and starts a chain of per-route notice requests that showNoticesSuggesstion advances one
 * position at a time. Station picks come back as EventBus events tagged "0004", with mPosType
 * recording which end was being chosen. The footer's recommended-info block is loaded from a bus
 * line name, and resetRecommendedInfo pads the list so the panel in view 4 does not cover it.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.TInfo;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.DatePickDialog;
import com.app.shanghai.metro.widget.SelectDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendRouteAct
    extends BaseActivity
    implements RecommendRouteContract.View,
        RouteSearch.OnRouteSearchListener
{
    /**
     * Injected in initInjector; setPresenter dereferences it to attach this view, so injection has
     * to happen before setPresenter runs.
     */
    @Inject
    public RecommendRoutePresenter mRecommendRoutePresenter;

    @BindView(R.id.tvStartPos)
    public TextView mTvStartPos;
    @BindView(R.id.tvEndPos)
    public TextView mTvEndPos;
    @BindView(R.id.tvStartTime)
    public TextView mTvStartTime;
    @BindView(R.id.tvNotice)
    public TextView tvNotice ;

    @BindView(R.id.tvRecommendType)
    public TextView tvRecommendType;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    /**
     * Origin and destination are "longitude,latitude" strings, as the split in searchRouteResult
     * shows. The field stays null until initData finds a parcelable request. searchRouteResult,
     * walkSearch, changeTripStation, setTipInfo and the item click read it directly, so they
     * assume a request was found.
     */
    private RoutePlaningReq mRoutePlaningReq;

    /**
     * Stays 0 until the filter dialog sets it to 1–4. refreshListData maps 2 to lessWalk, 3 to
     * lessChange and 4 to lessTime, and leaves the result unfiltered for any other value. The
     * dialog sets it after starting the query, but refreshListData only reads it when the
     * asynchronous result is handled.
     */
    private int searchType;

    /**
     * 0 means the start label is being chosen and 1 the end label. It is set just before the
     * station search screen opens and read in setTipInfo when the pick comes back.
     */
    private int mPosType;

    /**
     * Held in "yyyy-MM-dd HH:mm:ss". The item click reformats it, and the time picker uses it as
     * its starting value.
     */
    private String mTripTime;

    /**
     * The adapter's data and the target of the notice chain. refreshListData replaces it with the
     * result's transitList, so it is the same list object as mRoutePlaningRes.transitList.
     */
    private List<Transit> mTransitList;

    /**
     * Built once in initAdapter. Every later refresh goes through setNewData rather than a new
     * adapter.
     */
    private BaseQuickAdapter<Transit, BaseViewHolder> mTransitAdapter;

    /**
     * Created in initView with this activity as its listener. Bus, walk and ride queries all
     * report back through the on*RouteSearched callbacks below.
     */
    private RouteSearch mRouteSearch;
    private WalkRouteResult mWalkRouteResult;
    private RideRouteResult mRideRouteResult;
    private DriveRouteResult mDrideROuteResult;
    /**
     * A new object on each successful bus search, handed to FilterMapDataUtils.routeData to fill.
     * The item click then passes it to the detail screen.
     */
    private BusRouteResult mBusRouteResult;

    /**
     * The pending delayed padding update from resetRecommendedInfo. A newer call disposes it, so
     * only the latest update runs.
     */
    private Disposable mDisposable;

    /**
     * The last result after filtering. The item click bundles it so the clicked position indexes
     * the same list the user sees.
     */
    private RoutePlaningRes mRoutePlaningRes;
    public static final int DEFAULT_ZERO = 0;

    /**
     * One handler serves every clickable control. The view id decides between swapping ends,
     * choosing a filter, picking a station or picking a time.
     */
    @OnClick({R.id.imgChangePos, R.id.tvStartPos, R.id.tvEndPos, R.id.tvStartTime, R.id.laySearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgChangePos://反向行程
                changeTripStation();
                break;

            case R.id.laySearch ://筛选路线
                // The dialog position maps to searchType as position + 1. For example, choosing
                // entry 1 stores 2, and the next result then goes through lessWalk.
                List<String> recommends = Arrays.asList(getResources().getStringArray(R.array.recommend_type));
                // Every option sends the same BUS_DEFAULT query, and only searchType differs. The
                // ranking is applied locally in refreshListData, not by the map service.
                RecommendDiaolog diaolog = new RecommendDiaolog(this, recommends, position -> {
                    tvRecommendType.setText(recommends.get(position));
                    switch (position){
                        case 0:
                            searchRouteResult(RouteSearch.BUS_DEFAULT);
                            searchType = 1;
                            break;
                        case 1:
                            searchRouteResult(RouteSearch.BUS_DEFAULT);
                            searchType = 2;
                            break;
                        case 2:
                            searchRouteResult(RouteSearch.BUS_DEFAULT);
                            searchType = 3;
                            break;
                        case 3:
                            searchRouteResult(RouteSearch.BUS_DEFAULT);
                            searchType = 4;
                            break;
                    }

                });

                diaolog.show();
                break;

            case R.id.tvStartPos://设置起点
                mPosType = 0;
                // "0004" tags the returned station event, and setTipInfo ignores events carrying
                // any other tag. Start and end use the same tag, so mPosType alone tells them
                // apart.
                NavigateManager.startSearchStationAct(this, "0004");
                break;

            case R.id.tvEndPos://设置终点
                mPosType = 1;
                NavigateManager.startSearchStationAct(this, "0004");
                break;

            case R.id.tvStartTime://设置当前时间
                // A stored time whose difference is positive is the case the picker callback
                // rejects. It is replaced with the current time before the dialog opens, so the
                // picker never starts from that value.
                if (DateUtils.getTimeDifference(mTripTime) > 0) {
                    mTripTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                }
                DatePickDialog dialog = new DatePickDialog(this, mTripTime, tripTime -> {
                    // An empty pick only writes the empty value to the label. mTripTime and the
                    // route list stay as they were.
                    if (TextUtils.isEmpty(tripTime)) {
                        mTvStartTime.setText(tripTime);
                    } else if (DateUtils.getTimeDifference(tripTime) > 0) {
                       showToast(getString(R.string.start_time_error));
                    } else {
                        //重新获取路线信息
                        mTripTime = tripTime;
                        mTvStartTime.setText(String.format(getString(R.string.start), DateUtils.changeTimeFormat(
                                tripTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
                        // A new query is sent only when a request exists and its origin and
                        // destination strings differ. Otherwise only the label and mTripTime
                        // change.
                        if (mRoutePlaningReq != null) {
                            if (!TextUtils.equals(mRoutePlaningReq.origin, mRoutePlaningReq.destination)) {
                                searchRouteResult(RouteSearch.BUS_DEFAULT);
                            }
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching before returning lets the presenter call back into the view as soon as the
        // base class starts using it.
        mRecommendRoutePresenter.attachView(this);
        return mRecommendRoutePresenter;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.trip));
    }

    @Override
    public void initView() {
        // The listener is registered before initData can run a query, so the first bus result is
        // not lost.
        mRouteSearch = new RouteSearch(this);
        // Pull-to-refresh is turned off. The layout is still used to switch views and to hold the
        // walk and ride panels.
        mPullToRefresh.setCanRefresh(false);
        mRouteSearch.setRouteSearchListener(this);

        initAdapter();
        // The click bundles the displayed labels, the raw coordinate strings, the trip time
        // without seconds and both result objects. position indexes mTransitList, which is the
        // same list as mRoutePlaningRes.transitList.
        mTransitAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("StartPos", mTvStartPos.getText().toString());
            bundle.putString("StartPoint", mRoutePlaningReq.origin);
            bundle.putString("EndPoint", mRoutePlaningReq.destination);

            bundle.putString("EndPos", mTvEndPos.getText().toString());
            bundle.putString("StartTime", mTvStartTime.getText().toString());
            // The seconds are dropped before the value goes into the bundle. For example, 08:30:00
            // becomes 08:30.
            String setStartTime = DateUtils.changeTimeFormat(mTripTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            bundle.putString("setStartTime", setStartTime);

            bundle.putParcelable("RoutePlaningRes", mRoutePlaningRes);
            bundle.putParcelable("BusRouteResult", mBusRouteResult);
            NavigateManager.startRecommendRouteDetailAct(this, bundle);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTransitAdapter);
    }

    /**
     * 初始化Adapter
     */

    private void initAdapter() {
        // The adapter starts on whatever mTransitList holds at this point. refreshListData later
        // swaps the data in with setNewData.
        mTransitAdapter = new BaseQuickAdapter<Transit, BaseViewHolder>(R.layout.item_recommend_route, mTransitList) {

            @Override
            public void convert(BaseViewHolder helper, Transit item) {
                LinearLayout rollerSubject = helper.getView(R.id.layNearArrive);
                // The divider is hidden only on the last route. The position is compared with
                // mTransitList.size(), so the footer is not counted.
                if (helper.getLayoutPosition() == mTransitList.size() - 1) {
                    helper.setVisible(R.id.bottomLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, true);
                }

                // transitPoint is searched for the substrings "minTime" and "minWalk", and each
                // shows its own tag. A null or empty value hides both tags.
                if (!TextUtils.isEmpty(item.transitPoint)) {
                    if (item.transitPoint.contains("minTime")) {
                        helper.setVisible(R.id.tv_route_minTime_tag, true);
                    } else {
                        helper.setVisible(R.id.tv_route_minTime_tag, false);
                    }

                    if (item.transitPoint.contains("minWalk")) {
                        helper.setVisible(R.id.tv_route_minWalk_tag, true);
                    } else {
                        helper.setVisible(R.id.tv_route_minWalk_tag, false);
                    }
                } else {
                    helper.setVisible(R.id.tv_route_minTime_tag, false);
                    helper.setVisible(R.id.tv_route_minWalk_tag, false);
                }

                // 根据接口获取线路到站时间
                List<Segment> segmentList = item.segmentList;
                Busline busline;
                // Arrival times are requested only for the first bus line of the first segment.
                // The row's layNearArrive container is passed so the presenter can fill it. The
                // request is sent again each time the row is bound.
                if (segmentList != null && segmentList.size() > 0) {
                    List<Busline> buslineList = segmentList.get(0).buslineList;
                    if (buslineList != null && buslineList.size() > 0) {
                        busline = buslineList.get(0);
                        //根据线路、起始站点请求接口 获取即将到站时间数据
                        mRecommendRoutePresenter.getArriveTime(rollerSubject, mContext,
                                busline.departureStop, busline.lastStName, busline.lineNo);
                    }
                }
                // The route name comes from transitInfo through StringUtils.stationName, and the
                // duration string is formatted by DateUtils.date2HHMM.
                helper.setText(R.id.tv_route_name, StringUtils.stationName(item.transitInfo));

                //显示路线所用时间
                helper.setText(R.id.tv_route_time, DateUtils.date2HHMM(item.duration));
                // The text "[]" and an empty string both count as having no fare. Any other value
                // is parsed with Float.valueOf for the format; for example, "4" is shown as 4.0 in
                // the cost pattern.
                if ((!item.cost.equals("[]")) && (!TextUtils.isEmpty(item.cost))) {
                    //显示预计花费金额
                    helper.setVisible(R.id.tv_route_cost, true);
                    helper.setVisible(R.id.imgview, true);
                    helper.setText(R.id.tv_route_cost, getString(R.string.recommend_route_cost, Float.valueOf(item.cost)));
                } else {
                    helper.setVisible(R.id.tv_route_cost, false);
                    helper.setVisible(R.id.imgview, false);
                }

                // This branch runs after the fare branch and also sets imgview. The
                // walking-distance check therefore decides the icon's final visibility: a "[]"
                // distance hides it even when a fare is shown.
                if (item.walkingDistance.equals("[]")) {
                    helper.setVisible(R.id.tvStepNum, false);
                    helper.setVisible(R.id.imgview, false);
                } else {
                    helper.setVisible(R.id.tvStepNum, true);
                    helper.setVisible(R.id.imgview, true);
                    helper.setText(R.id.tvStepNum, getString(R.string.recommend_route_walk_distance,
                            Double.valueOf(item.walkingDistance)));
                }

                TextView tv_route_notify = helper.getView(R.id.tv_route_notify);
                LinearLayout ll_notify = helper.getView(R.id.ll_notify);
                final ToggleButton tgLinesCtrl = helper.getView(R.id.tgLinesCtrl);
                // Rows are recycled, so every bind resets the notice to one line before the click
                // listener is attached.
                tv_route_notify.setLines(1);
                // 根据开关状态展开或收起通知内容
                helper.getView(R.id.ll_notify).setOnClickListener(v -> {
                    if (tgLinesCtrl.isChecked()) {
                        tv_route_notify.setLines(Integer.MAX_VALUE);
                    } else {
                        tv_route_notify.setLines(1);
                    }
                });

                // A route marked missed "1" enters this branch even with no notices. With no
                // remarks the joined text is blank, and the notice row is hidden again.
                if ((item.noticeList != null && item.noticeList.size() > 0) || item.missed.equals("1")) {

                    String Notify = "";
                    // The HashSet drops duplicate remarks, and its iteration order is unspecified.
                    // For example, remarks A, B, A produce two lines in either order.
                    HashSet<String> hs = new HashSet<String>();
                    if (item.noticeList != null && item.noticeList.size() > 0) {
                        for (int n = 0; n < item.noticeList.size(); n++) {
                            if (!TextUtils.isEmpty(item.noticeList.get(n).remark)) {
                                hs.add(item.noticeList.get(n).remark);
                            }
                        }
                        List<String> lm = new ArrayList<>(hs);
                        // Lines are joined with "\n" and no trailing newline. Only the last entry
                        // skips the separator.
                        for (int n = 0; n < lm.size(); n++) {
                            if (!TextUtils.isEmpty(lm.get(n))) {
                                if (n < lm.size() - 1) {
                                    Notify = Notify + lm.get(n) + "\n";
                                } else {
                                    Notify = Notify + lm.get(n);
                                }
                            }
                        }
                    }

                    // trim() makes whitespace-only text count as empty, which hides both the
                    // notice row and its divider line.
                    if (TextUtils.isEmpty(Notify.trim())) {
                        helper.setVisible(R.id.ll_notify, false);
                        helper.setVisible(R.id.view_line, false);
                    } else {

                        helper.setText(R.id.tv_route_notify, Notify);
                        helper.setVisible(R.id.ll_notify, true);
                        helper.setVisible(R.id.view_line, true);
                        ll_notify.setVisibility(View.VISIBLE);

                    }

                } else {
                    helper.setVisible(R.id.ll_notify, false);
                    helper.setVisible(R.id.view_line, false);
                }
            }
        };

        // Inflating against the list's parent gives correct layout parameters without attaching
        // the view. The parameters are then replaced with full width and a 10dp top margin.
        View view = getLayoutInflater().inflate(R.layout.layout_recommended_info, (ViewGroup) mRecyclerView.getParent(), false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DimenUtils.dp2px(this, 10);
        view.setLayoutParams(layoutParams);
        view.findViewById(R.id.tvMoreInfo).setOnClickListener(v -> {
            NavigateManager.startInformListAct(this);
        });
        // The footer is added once. setRecommendedInfo(TInfo) finds it again through
        // getFooterLayout.
        mTransitAdapter.addFooterView(view);
    }

    /**
     * 根据起始点重新获取路线规划数据
     */

    public void searchRouteResult(int mode) {

        // Loading is hidden on both paths. The invalid-input branch hides it here, and a started
        // query hides it in onBusRouteSearched.
        showLoading();
        // Each string must split on "," into at least two parts. Part 1 is the latitude and part 0
        // the longitude; for example, "121.5,31.2" becomes LatLonPoint(31.2, 121.5).
        String[] origins = mRoutePlaningReq.origin.split(",");
        String[] destinations = mRoutePlaningReq.destination.split(",");

        if (origins != null && origins.length > 1 && destinations != null && destinations.length > 1) {
            LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(origins[1]), Double.valueOf(origins[0]));
            LatLonPoint mEndPoint = new LatLonPoint(Double.valueOf(destinations[1]), Double.valueOf(destinations[0]));

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode, "上海", 1);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            mRouteSearch.calculateBusRouteAsyn(query);

        } else {
            // Reached when either coordinate string has fewer than two comma-separated parts. No
            // query is sent and the list is left unchanged.
            showMsg(getString(R.string.no_start_end_position));
            hideLoading();
        }
    }

    /**
     * 步行规划
     */

    public void walkSearch() {

        // There is no length check here, unlike searchRouteResult. Callers must make sure both
        // strings hold two comma-separated numbers.
        String[] origins = mRoutePlaningReq.origin.split(",");
        String[] destinations = mRoutePlaningReq.destination.split(",");

        LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(origins[1]), Double.valueOf(origins[0]));
        LatLonPoint mEndPoint = new LatLonPoint(Double.valueOf(destinations[1]), Double.valueOf(destinations[0]));

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);


        // Two independent asynchronous queries are started. Their results arrive separately in
        // onWalkRouteSearched and onRideRouteSearched, in either order.
        mRouteSearch.calculateWalkRouteAsyn(query);
        mRouteSearch.calculateRideRouteAsyn(rideRouteQuery);
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {

        // Every outcome of the bus query ends the loading state, whether it succeeds, returns no
        // paths or fails.
        hideLoading();
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {

            //判断是否有返回值，是否有返回路径
            if (busRouteResult != null && busRouteResult.getPaths() != null && busRouteResult.getPaths().size() > 0) {

                // A fresh object is passed to routeData next to the raw result, and the fresh
                // object is what the item click later bundles.
                mBusRouteResult = new BusRouteResult();
                // The trip time comes from the request's tripTime, not from mTripTime, which the
                // time picker updates.
                RoutePlaningRes routePlanning = FilterMapDataUtils.routeData(busRouteResult, mBusRouteResult, mRoutePlaningReq.tripTime);

                refreshListData(routePlanning);
            } else {
                // A successful response with a null result or no paths is handled like a failure.
                // Both clear the list and start the walk and ride fallback.
                emptyRoute();
            }
        } else {
            // A non-success code is passed as an int to ToastUtils.showToast before the empty
            // state is shown.
            ToastUtils.showToast(resultCode);
            emptyRoute();
        }

    }

    /**
     * Returns false for a null or empty package name. A package counts as present only if the
     * package manager finds it. Packages removed with their data kept are not counted.
     */
    public static boolean checkApkExist(Context context, String bundleName) {
        if (bundleName == null || "".equals(bundleName))
            return false;
        try {
            // Flag 0 asks for no extra application info. Only whether the lookup throws
            // NameNotFoundException matters.
            context.getPackageManager().getApplicationInfo(bundleName,
                    0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * pointPosition is handed unchanged to whichever navigation launcher the user picks, so its
     * format must suit both launchers.
     */
    public static void showNaviDialog(Activity activity, String pointPosition) {
        ArrayList<String> mapNames = new ArrayList<String>();
        mapNames.add(activity.getString(R.string.BaiduMaps));
        mapNames.add(activity.getString(R.string.GADmap));
        Dialog con = new SelectDialog(activity,R.style.transparentFrameWindowStyle,
                (obj, position) -> {
                    // Position 0 is the first entry added above and checks the first package. Any
                    // other position checks the second package.
                    if (position ==0){
                        if (checkApkExist(activity, "com.baidu.BaiduMap")) {
                            NavigateManager.startBaiduMapNavi(activity, pointPosition);
                        } else {
                            com.app.shanghai.library.utils.ToastUtils.showToast(
                                    activity.getString(R.string.no_application_support));
                        }
                    }else {
                        if (checkApkExist(activity, "com.autonavi.minimap")) {
                            NavigateManager.startAmapNavi(activity, pointPosition);
                        } else {
                            com.app.shanghai.library.utils.ToastUtils.showToast(
                                    activity.getString(R.string.no_application_support));
                        }
                    }
                } , mapNames, activity.getString(R.string.navigation));
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is skipped in that state.
        if (!activity.isFinishing()) {
            con.show();
        }
    }

    /**
     * The first drive path fills the walk panel, the same fields the walk handler sets. Its
     * opening depends on mRideRouteResult holding paths.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (mRideRouteResult.getPaths().size() > 0) {
                    mDrideROuteResult = driveRouteResult;
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath.getDistance() != 0) {
                        mPullToRefresh.isVisibleWalkRouteInfo(true);
                        mPullToRefresh.setWalkDistance(String.format(getString(R.string.recommend_route_walk_distance),
                                drivePath.getDistance()));
                        mPullToRefresh.setWalkDuration(getString(R.string.about) + DateUtils.date2HHMM(drivePath.getDuration() + ""));
                        mPullToRefresh.getWalkView().setOnClickListener(v -> {
                            showNaviDialog(this , mRoutePlaningReq.destination);
                        });
                        resetRecommendedInfo();
                    }
                }
            } else {
                mPullToRefresh.isVisibleWalkRouteInfo(false);
            }
        } else {
            mPullToRefresh.isVisibleWalkRouteInfo(false);
        }
    }

    /**
     * Only the first walk path is shown. A zero distance or an empty path list leaves the panel as
     * it was instead of hiding it.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int resultCode) {

        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {

            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {

                if (walkRouteResult.getPaths().size() > 0) {
                    mWalkRouteResult = walkRouteResult;
                    final WalkPath walkPath = walkRouteResult.getPaths().get(0);

                    // The click opens the map-app choice dialog for the destination.
                    // resetRecommendedInfo runs again because the visible panels may have changed
                    // height.
                    if (walkPath.getDistance() != 0) {
                        mPullToRefresh.isVisibleWalkRouteInfo(true);
                        mPullToRefresh.setWalkDistance(String.format(getString(R.string.recommend_route_walk_distance),
                                walkPath.getDistance()));
                        mPullToRefresh.setWalkDuration(getString(R.string.about) + DateUtils.date2HHMM(walkPath.getDuration() + ""));
                        mPullToRefresh.getWalkView().setOnClickListener(v -> {
                            showNaviDialog(this , mRoutePlaningReq.destination);
                        });
                        resetRecommendedInfo();
                    }
                }
            } else {
                mPullToRefresh.isVisibleWalkRouteInfo(false);
            }
        } else {
            mPullToRefresh.isVisibleWalkRouteInfo(false);
        }
    }

    /**
     * Mirrors the walk handler but fills the ride panel. Its click starts bike navigation to the
     * destination's coordinate string.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    mRideRouteResult = rideRouteResult;
                    final RidePath ridePath = rideRouteResult.getPaths().get(0);
                    if (ridePath.getDistance() != 0) {
                        mPullToRefresh.isVisibleRideRouteInfo(true);
                        mPullToRefresh.setRideDistance(String.format(getString(R.string.recommend_route_bike_distance), ridePath.getDistance()));
                        mPullToRefresh.setRideDuration(getString(R.string.about) + DateUtils.date2HHMM(ridePath.getDuration() + ""));
                        mPullToRefresh.getRideView().setOnClickListener(v -> {
                            //传入经纬度字符串'坐标经度，坐标纬度',中间以逗号隔开
                            NavigateManager.startBikeNavi(this, mRoutePlaningReq.destination);
                        });
                        resetRecommendedInfo();
                    }
                }
            } else {
                mPullToRefresh.isVisibleRideRouteInfo(false);
            }
        } else {
            mPullToRefresh.isVisibleRideRouteInfo(false);
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void refreshListData(RoutePlaningRes planningRes) {
        // Cases 0 and 1 fall through with no filter, so "default" returns the converted result
        // unchanged.
        switch (searchType) {
            case 2:
                planningRes = FilterMapDataUtils.lessWalk(planningRes) ;
                break;
            case 3:
                planningRes = FilterMapDataUtils.lessChange(planningRes) ;
                break;

            case 4:
                planningRes = FilterMapDataUtils.lessTime(planningRes) ;
                break;
        }

            // View 0 holds the list, and view 4 is the one emptyRoute shows. Switching back to the
            // list and re-padding keeps the footer clear of any panel still visible.
            mPullToRefresh.showView(0);
            resetRecommendedInfo();
            // mTransitList and mRoutePlaningRes share one list. Notices written into mTransitList
            // by showNoticesSuggesstion are therefore also in the object the item click bundles.
            mTransitList = planningRes.transitList;
            mRoutePlaningRes = planningRes;
            mTransitAdapter.setNewData(mTransitList);

            if (mTransitList == null || mTransitList.size() == 0) {
                emptyRoute();
            } else {
                // 先加载第一条路线的通知信息
                mRecommendRoutePresenter.getlinenoticelistGet(0, mTransitList.get(0));
            }

            // Keeps only routes whose first segment has a non-empty bus line list, takes the last
            // such route and reads the name of its first bus line. A name triggers
            // getRecommendedInfo; no match, or any exception thrown inside the chain, calls
            // setRecommendedInfo(null) and hides the block. For example, with three routes where
            // the third has an empty segment list, the second route's first line is used.
            Observable.fromIterable(planningRes.transitList)
                    //过滤空数据源
                    .filter(new Predicate<Transit>() {
                        @Override
                        public boolean test(Transit transit) throws Exception {
                            return transit.segmentList != null;
                        }
                    })
                    //某一个路线下的segmentList列表
                    .flatMap(new Function<Transit, ObservableSource<List<Segment>>>() {
                        @Override
                        public ObservableSource<List<Segment>> apply(Transit transit) throws Exception {
                            return Observable.just(transit.segmentList);
                        }
                    })
                    //过滤空数据源
                    .filter(new Predicate<List<Segment>>() {
                        @Override
                        public boolean test(List<Segment> segments) throws Exception {
                            return segments.size() != 0;
                        }
                    })
                    //某一个路线中第一条Segment下的BusLine列表
                    .flatMap(new Function<List<Segment>, ObservableSource<List<Busline>>>() {
                        @Override
                        public ObservableSource<List<Busline>> apply(List<Segment> segments) throws Exception {
                            return Observable.just(segments.get(SEGMENT_INDEX).buslineList);
                        }

                    })
                    //过滤空数据源
                    .filter(new Predicate<List<Busline>>() {
                        @Override
                        public boolean test(List<Busline> buslines) throws Exception {
                            return buslines.size() != 0;
                        }
                    })
                    //取最后一个结果，没有结果时走onError
                    .lastOrError()
                    //取第一条BusLine的线路名
                    .map(new Function<List<Busline>, String>() {
                        @Override
                        public String apply(List<Busline> buslines) throws Exception {
                            return buslines.get(BUSLINE_INDEX).lineName;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            mRecommendRoutePresenter.getRecommendedInfo(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            setRecommendedInfo(null);
                        }
                    });

    }

    @Override
    public void showNoticeInfo(ArrayList<Notice> noticeList) {
        // Each remark is followed by four spaces and a newline. Tapping the text opens the notice
        // list, and an empty or null list hides it.
        if (noticeList == null || noticeList.size() == 0) {
            tvNotice.setVisibility(View.GONE);
        } else {
            StringBuffer contentBuffer = new StringBuffer();
            for (Notice notice : noticeList) {
                contentBuffer.append(notice.remark).append("    \n");
            }

            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(contentBuffer.toString());
            tvNotice.setOnClickListener(v -> NavigateManager.startInformListAct(this));
        }
    }

    @Override
    public void showNoticesSuggesstion(GetNoticesRes getNoticesRes) {
        // Responses for positions past the current list are ignored, for example after setTipInfo
        // cleared it. Otherwise the notices are stored at that position and the next position is
        // requested.
        if (mTransitList.size() > getNoticesRes.position) {
            mTransitList.get(getNoticesRes.position).noticeList = getNoticesRes.noticeList;
            // The list is redrawn only after the last route's notices arrive. For example, with
            // three routes, answers for 0 and 1 request 1 and 2, and the answer for 2 calls
            // setNewData.
            if (getNoticesRes.position == mTransitList.size() - 1) {
                mTransitAdapter.setNewData(mTransitList);
            } else {
                mRecommendRoutePresenter.getlinenoticelistGet(getNoticesRes.position + 1, mTransitList.get(getNoticesRes.position + 1));
            }
        }
    }

    @Override
    public void setRecommendedInfo(TInfo tInfo) {
        // Delegates with the adapter's footer layout. The overload returns early when no footer
        // exists.
        setRecommendedInfo(mTransitAdapter.getFooterLayout(), tInfo);
    }

    public void setRecommendedInfo(View view, TInfo tInfo) {
        if (view == null) {
            return;
        }
        LinearLayout layTInfo = view.findViewById(R.id.layTInfo);
        ImageView imgInfo = view.findViewById(R.id.imgInfo);
        TextView tvInfoTitle = view.findViewById(R.id.tvInfoTitle);
        TextView tvTinyTitle = view.findViewById(R.id.tvTinyTitle);
        TextView tvInfoType = view.findViewById(R.id.tvInfoType);
        // A null tInfo hides the whole block. Otherwise each text view is shown only when its
        // field is non-empty: tvTinyTitle shows titleContent and tvInfoType shows tinyTitle.
        if (tInfo != null) {
            layTInfo.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(this, imgInfo, tInfo.imageUrl);
            tvInfoTitle.setText(tInfo.infoTitle);
            tvTinyTitle.setText(!StringUtils.isEmpty(tInfo.titleContent) ? tInfo.titleContent : "");
            tvInfoType.setText(!StringUtils.isEmpty(tInfo.tinyTitle) ? tInfo.tinyTitle : "");
            tvInfoType.setVisibility(!StringUtils.isEmpty(tInfo.tinyTitle) ? View.VISIBLE : View.GONE);
            tvTinyTitle.setVisibility(!StringUtils.isEmpty(tInfo.titleContent) ? View.VISIBLE : View.GONE);
            // Tapping the image asks the presenter for details by recommendId. The answer comes
            // back through toMessageDetail.
            imgInfo.setOnClickListener(v -> {
                mRecommendRoutePresenter.getInformationDetail(tInfo.recommendId);
            });
        } else {
            layTInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void toMessageDetail(TInfoModel detailModel) {
        // A non-empty infoUrl opens a web page. Otherwise a non-empty tinyContent opens as HTML,
        // and with neither, nothing opens.
        if (detailModel != null && detailModel.informationDetail != null) {
            if (!TextUtils.isEmpty(detailModel.informationDetail.infoUrl)) {//跳转链接
                NavigateManager.startH5PageAct(this, detailModel.informationDetail.infoTitle, detailModel.informationDetail.infoUrl);
            } else {//跳转详情
                if (!TextUtils.isEmpty(detailModel.informationDetail.tinyContent)) {
                    NavigateManager.startHtmlAct(this, new HtmlBean(detailModel.informationDetail.infoTitle, detailModel.informationDetail.tinyContent));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo event) {
        // Only picks tagged "0004" are handled. When mFlag is set, the event's own tip is renamed
        // to the "my location" string before it is used.
        if (TextUtils.equals("0004", event.mPage)) {
            //0:起点 1:终点
            if(event.mFlag) event.mTip.pointName = getString(R.string.my_location) ;

            // Label and coordinate string are updated together for the end named by mPosType, so
            // the next query uses the new point.
            if (mPosType == 0) {
                mTvStartPos.setText(event.mTip.pointName  );
                mRoutePlaningReq.origin = event.mTip.pointPosition;
            } else {
                mTvEndPos.setText(event.mTip.pointName );
                mRoutePlaningReq.destination = event.mTip.pointPosition;
            }

            // The comparison uses the displayed names, not the coordinates. Equal names clear the
            // list instead of running a query.
            if (TextUtils.equals(mTvStartPos.getText().toString(), mTvEndPos.getText()
                    .toString())) {
                ToastUtils.showToast(getString(R.string.equal_start_end_position));
                if(mTransitList != null){
                    mTransitList.clear();
                    mTransitAdapter.setNewData(mTransitList);
                }
            } else {
                searchRouteResult(RouteSearch.BUS_DEFAULT);
            }
        }
    }

    /**
     * 切换出行起始站点
     */
    private void changeTripStation() {

        // Names are compared before anything is swapped, so equal names leave labels and
        // coordinates as they are.
        String startName = mTvStartPos.getText().toString();
        String endName = mTvEndPos.getText().toString();

        if (TextUtils.equals(startName, endName)) {
            return;
        }

        String startPoint = mRoutePlaningReq.origin;
        String endPoint = mRoutePlaningReq.destination;

        // Labels and coordinate strings are swapped together, so each label stays paired with its
        // own point.
        mTvStartPos.setText(endName);
        mTvEndPos.setText(startName);

        mRoutePlaningReq.origin = endPoint;
        mRoutePlaningReq.destination = startPoint;

        //重新获取路线信息
        if (TextUtils.isEmpty(startName) || TextUtils.isEmpty(endName)) {
            return;
        }
        // Reached only when both names were non-empty. With one name missing, the ends are swapped
        // but no query is sent.
        searchRouteResult(RouteSearch.BUS_DEFAULT);
    }

    private void resetRecommendedInfo() {
        // The padding is computed after a 200 ms delay on the main thread instead of at once,
        // which lets a just-shown view be laid out before its height is read.
        Observable.just(new Object())
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The bus, walk and ride callbacks can each call this in quick succession.
                        // Disposing the earlier pending update leaves only the last one to run.
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Object object) {
                        if (mPullToRefresh != null) {
                            // When view 4 is visible, the list container is shown and given a top
                            // padding equal to view 4's height. Otherwise the padding is reset to
                            // zero.
                            View layRecommendedInfo = mPullToRefresh.getView(4);
                            View recyclerViewParent = mPullToRefresh.getView(0);
                            if (layRecommendedInfo != null && layRecommendedInfo.getVisibility() == View.VISIBLE) {
                                //设置头部高度，防止底部walkView遮挡住Footer
                                recyclerViewParent.setVisibility(View.VISIBLE);
                                recyclerViewParent.setPadding(0, mPullToRefresh.getView(4).getHeight(), 0, 0);
                            } else {
                                recyclerViewParent.setPadding(0, 0, 0, 0);
                            }
                        }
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
    }

    /**
     * Apart from reading the request from the given intent, the body is the same as initData(), so
     * any change must be made in both. Any exception is caught and ignored, so a failing step
     * silently skips the steps after it.
     */
    public void initData(Intent intent) {

        try {
            mRecommendRoutePresenter.getNoticeInfo();
            mRoutePlaningReq = (RoutePlaningReq) NavigateManager.getParcelableExtra(intent);
            if (mRoutePlaningReq != null) {
                mTvStartPos.setText(mRoutePlaningReq.originName);
                mTvStartPos.setTag(mRoutePlaningReq.origin);
                mTvEndPos.setText(mRoutePlaningReq.destinationName);
                mTvEndPos.setTag(mRoutePlaningReq.destination);

                // All four fields must be non-empty before a query is sent. Otherwise the labels
                // are filled and the list stays as it was.
                if (!TextUtils.isEmpty(mRoutePlaningReq.origin) && !TextUtils.isEmpty(mRoutePlaningReq.destination) && !TextUtils
                        .isEmpty(mRoutePlaningReq.originName) && !TextUtils.isEmpty(mRoutePlaningReq.destinationName)) {
                    searchRouteResult(RouteSearch.BUS_DEFAULT);
                }

                //取第一条路线首段的线路名获取推荐信息
                Observable.just(mRoutePlaningReq)
                        .flatMap(new Function<RoutePlaningReq, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(RoutePlaningReq req) throws Exception {
                                // Reads the first route that came with the request and its first
                                // segment; a null segment list becomes an empty Segment and emits
                                // nothing. A missing name, or an exception from an empty list or a
                                // null result, ends in the empty onError, so the footer keeps its
                                // current state. With no observeOn, onSuccess runs on the io
                                // scheduler.
                                List<Segment> segmentList = req.routePlaningRes.transitList.get(0).segmentList;
                                Segment segment = segmentList == null ? new Segment() : segmentList.get(SEGMENT_INDEX);
                                if (segment.buslineList == null || segment.buslineList.size() == 0) {
                                    return Observable.empty();
                                }
                                return Observable.just(segment.buslineList.get(BUSLINE_INDEX).lineName);
                            }
                        })
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String lineName) throws Exception {
                                return !TextUtils.isEmpty(lineName);
                            }
                        })
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String lineName) {
                                mRecommendRoutePresenter.getRecommendedInfo(lineName);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

                // A request with no trip time starts from the current time.
                if (TextUtils.isEmpty(mRoutePlaningReq.tripTime)) {
                    mTripTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                } else {
                    mTripTime = mRoutePlaningReq.tripTime;
                }
            }
        } catch (Exception e) {

        }


    }


    /**
     * Clears the list and shows view 4. The walk and ride queries run only while mNetStatus is
     * true.
     */
    public void emptyRoute() {
        mTransitAdapter.setNewData(null);
        mPullToRefresh.showView(4);
        if (mNetStatus)
            walkSearch();
    }

    /**
     * The same steps as initData(Intent), but the request is read from this activity's own intent.
     */
    @Override
    public void initData() {

        try {
            mRecommendRoutePresenter.getNoticeInfo();
            mRoutePlaningReq = (RoutePlaningReq) NavigateManager.getParcelableExtra(this);
            if (mRoutePlaningReq != null) {
                mTvStartPos.setText(mRoutePlaningReq.originName);
                mTvStartPos.setTag(mRoutePlaningReq.origin);
                mTvEndPos.setText(mRoutePlaningReq.destinationName);
                mTvEndPos.setTag(mRoutePlaningReq.destination);

                if (!TextUtils.isEmpty(mRoutePlaningReq.origin) && !TextUtils.isEmpty(mRoutePlaningReq.destination) && !TextUtils
                        .isEmpty(mRoutePlaningReq.originName) && !TextUtils.isEmpty(mRoutePlaningReq.destinationName)) {
                    searchRouteResult(RouteSearch.BUS_DEFAULT);
                }

                //取第一条路线首段的线路名获取推荐信息
                Observable.just(mRoutePlaningReq)
                        .flatMap(new Function<RoutePlaningReq, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(RoutePlaningReq req) throws Exception {
                                // Takes the first route and first segment of the request's result,
                                // as in initData(Intent). An empty segment list or a missing
                                // result throws inside the chain, and the error is ignored.
                                List<Segment> segmentList = req.routePlaningRes.transitList.get(0).segmentList;
                                Segment segment = segmentList == null ? new Segment() : segmentList.get(SEGMENT_INDEX);
                                if (segment.buslineList == null || segment.buslineList.size() == 0) {
                                    return Observable.empty();
                                }
                                return Observable.just(segment.buslineList.get(BUSLINE_INDEX).lineName);
                            }
                        })
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String lineName) throws Exception {
                                return !TextUtils.isEmpty(lineName);
                            }
                        })
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String lineName) {
                                mRecommendRoutePresenter.getRecommendedInfo(lineName);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

                // Same default as in initData(Intent): an empty tripTime becomes the current time.
                if (TextUtils.isEmpty(mRoutePlaningReq.tripTime)) {
                    mTripTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                } else {
                    mTripTime = mRoutePlaningReq.tripTime;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_recommend_route;
    }

    /**
     * Both pipelines read the first segment of a route and that segment's first bus line through
     * these indexes.
     */
    private static final int SEGMENT_INDEX = 0;
    private static final int BUSLINE_INDEX = 0;

}
