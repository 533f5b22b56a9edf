/*
 * Shows one saved trip reminder: initData reads a trip record or a code string from the launching
 * intent and asks the presenter for the detail, and the presenter answers through setListViewData.
 * That method fills the header texts, the notice box and the route segments shown by the adapter.
 * The cancel and change-time buttons open dialogs whose callbacks call the presenter and first
 * record which action ran in clickFlag, plus the change request in collectModReq. When a
 * login-success event arrives, onLoginSuccess reads that flag and sends the same request again, so
 * the flag must be set before each presenter call.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import support.listener.NoticeToggleListener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAdapter;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.ReminderTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripRemindDetailActivity extends BaseActivity implements TripRemindDetailContract.View {
    @Inject
    public TripRemindDetailPresenter mPresenter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tvLastTime)
    public TextView tvStartTime;
    /**
     * Not bound by ButterKnife; initView assigns it, and tvRouteNotify, from the adapter's header
     * view.
     */
    public LinearLayout llNotify;
    public TextView tvRouteNotify;
    @BindView(R.id.tvGoTime)
    public TextView tvGoTime;
    @BindView(R.id.tvLineName)
    public TextView mTvLineName;
    @BindView(R.id.tvChangeRemindTime)
    public TextView mTvChangeRemindTime;
    @BindView(R.id.tvCancelRemind)
    public TextView mTvCancelRemind;
    @BindView(R.id.layBottom)
    public LinearLayout mLayBottom;
    /**
     * These two labels sit in the header and footer views and are written only in setListData.
     */
    private TextView mTvStartPos;
    private TextView mTvEndPos;

    /**
     * Filled by splitting collectName in setListViewData; they stay empty when the name has no
     * arrow.
     */
    private String mStartPos ="";
    private String mEndPos ="";
    private List<Segment> segmentList = new ArrayList<>();
    private lineCollectDetailRes mLineCollectDetailRes;
    private lineCollect mLineCollect;
    private RecommendRouteDetailAdapter mStationAdapter;
    /**
     * Departure time with only its HH:mm:ss part kept; setListData passes it to the adapter.
     */
    private String mDepartureTime;
    //1 请求行程提醒详情；2 修改详情提醒时间；3 删除行程提醒
    private String clickFlag ="01";
    /**
     * Kept so onLoginSuccess can resend the very same change request.
     */
    private CollectModReq collectModReq;


    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_trip_remind_detail;
    }

    @Override
    public void initView() {
        // The parent is passed only for layout params and is not attached to, because the adapter
        // adds the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.item_route_detail_start_position, (ViewGroup) mRecyclerView.getParent(), false);
        mTvStartPos = headerView.findViewById(R.id.tv_start_posi);
        tvRouteNotify = headerView.findViewById(R.id.tv_route_notify);
        llNotify = headerView.findViewById(R.id.ll_notify);
        ToggleButton button = headerView.findViewById(R.id.tgLinesCtrl);
        tvRouteNotify.setLines(1);
        llNotify.setOnClickListener(new NoticeToggleListener(this, button));

        // The adapter holds this same segmentList, so setListData refills it in place and never
        // replaces it.
        mStationAdapter = new RecommendRouteDetailAdapter(mPresenter, segmentList);
        View footerView = getLayoutInflater().inflate(R.layout.item_route_detail_end_position, (ViewGroup) mRecyclerView.getParent(), false);
        mTvEndPos = footerView.findViewById(R.id.tv_end_pos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mStationAdapter.addHeaderView(headerView);
        mStationAdapter.addFooterView(footerView);
        mStationAdapter.setHasNavi(false);
        mRecyclerView.setAdapter(mStationAdapter);

    }

    @Override
    public void initData() {
        // A pushFlag of "1" hides the bottom bar with the cancel and change buttons.
        if (TextUtils.equals("1",getIntent().getStringExtra("pushFlag"))){
            mLayBottom.setVisibility(View.GONE);
        }
        // The trip record and the code string are checked separately, so either one alone is
        // enough to load the detail.
        mLineCollect = NavigateManager.getParcelableExtra(this);
        if(mLineCollect!=null) {
            mDepartureTime = DateUtils.changeTimeFormat(mLineCollect.departureTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            mPresenter.getTripRemindDetailInfo(mLineCollect.lineCollectId);
        }
        String collectCd = NavigateManager.getStringExtra(this);
        if (!TextUtils.isEmpty(collectCd)){
            mPresenter.getTripRemindDetailInfo(collectCd);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.trip_remind_detail));
    }

    @Override
    public void setListViewData(lineCollectDetailRes lineCollectDetailRes) {
        mLineCollectDetailRes = lineCollectDetailRes;
        // Replaces the time taken from the trip record in initData with the server's
        // departureTime.
        mDepartureTime = DateUtils.changeTimeFormat(lineCollectDetailRes.departureTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");

        tvGoTime.setText(StringUtils.stationName(mLineCollectDetailRes.departureTime + " " + getString(R.string.Setout)));
        // A name such as "A→B" gives start "A" and end "B"; without an arrow the earlier start and
        // end stay.
        if(mLineCollectDetailRes.collectName.contains("→")) {
            String[] stationPos = mLineCollectDetailRes.collectName.split("→");
            mStartPos = stationPos[0];
            mEndPos = stationPos[1];
        }
        tvStartTime.setText(mLineCollectDetailRes.departureTime + getString(R.string.Setout));
        // Remarks are joined with a line break between each, e.g. "a" and "b" give "a\nb"; the box
        // is hidden when the list is null or empty or the text is only whitespace.
        if (mLineCollectDetailRes.noticeList != null && mLineCollectDetailRes.noticeList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mLineCollectDetailRes.noticeList.size(); i++) {
                if (i != mLineCollectDetailRes.noticeList.size() - 1) {
                    builder.append(mLineCollectDetailRes.noticeList.get(i).remark + "\n");
                } else {
                    builder.append(mLineCollectDetailRes.noticeList.get(i).remark);
                }
            }
            if (builder.toString().trim().length() > 0) {
                tvRouteNotify.setText(builder.toString());
                llNotify.setVisibility(View.VISIBLE);
            } else {
                llNotify.setVisibility(View.GONE);
            }
        } else {
            llNotify.setVisibility(View.GONE);
        }


        setListData(mLineCollectDetailRes);
        mTvLineName.setText(mLineCollectDetailRes.collectName);
    }

    private void setListData(lineCollectDetailRes data) {

        // A null or empty segment list only shows a toast and keeps the earlier segments, while
        // the start, end and departure time are still updated.
        if (data.segmentList != null && data.segmentList.size() > 0) {
            segmentList.clear();
            segmentList.addAll(data.segmentList);
        } else {
            ToastUtils.showToast(getString(R.string.recommend_route_empty_data));
        }

        mTvEndPos.setText(getString(R.string.recommend_route_end_position, mEndPos));
        mTvStartPos.setText(getString(R.string.recommend_route_start_position, mStartPos));
        mStationAdapter.setDepartureTime(mDepartureTime);
        mStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tvCancelRemind,R.id.tvChangeRemindTime})
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.tvCancelRemind) {

            // The flag is set and the cancel sent only after the user confirms in the dialog.
            new MessageDialog(this, getString(R.string.notice), getString(R.string.cancel_trip_remind), true, () -> {
                clickFlag = "03";
                mPresenter.cancelRemindTime(mLineCollect.lineCollectId);
            }).show();


        } else if (viewId == R.id.tvChangeRemindTime) {

            if (mLineCollectDetailRes == null) {
                return;
            }
            // The difference becomes seconds and is split into hours and minutes; e.g. 9000 s
            // gives hour 2 and minute 30. Math.abs turns either sign into a positive count.
            long difference = DateUtils.getTimeDifference(mLineCollectDetailRes.departureTime) / 1000;
            int hour = Math.abs(Integer.valueOf("" + difference).intValue() / (60 * 60));

            int minute = Math.abs(Integer.valueOf("" + difference).intValue() / 60 % 60);

            // The picker's start value is capped at 72 hours, and exactly 1:00 becomes 0:59.
            if (hour > 72) {
                hour = 72;
            }
            if (hour == 1 && minute == 0) {
                hour = 0;
                minute = 59;
            }

            // The picked time goes out with type "03"; the request is stored first so a login can
            // replay it.
            new ReminderTimePickerDialog(this, hour, minute, 2, 0, getString(R.string.time_of_departure) + mLineCollectDetailRes.departureTime, time -> {
                clickFlag = "02";
                collectModReq = new CollectModReq(mLineCollect.lineCollectId, "03", time);
                mPresenter.changeRemindTime(collectModReq);
            }).show();

        }

    }


    @Override
    public void cancelRemindTimeSuccess(collectStationRes collectStationRes) {
        // Subscribers to SetTripRemind can refresh their lists; the screen then closes because the
        // reminder is gone.
        EventBus.getDefault().post(new EventManager.SetTripRemind(true));
        finish();
    }

    @Override
    public void changeRemindTimeSuccess(collectStationRes collectStationRes) {
        ToastUtils.showToast(getString(R.string.modify_success));
        // Unlike cancel, a successful change keeps the screen open.
        EventBus.getDefault().post(new EventManager.SetTripRemind(true));
    }

    /**
     * Runs on the main thread and replays only when mIsLogin is true; for "01" the trip record
     * takes priority over the code string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess){
        //登录成功后，按上次的操作重新请求
        if (loginSuccess.mIsLogin) {
            if ("01".equals(clickFlag)){
                String collectCd = NavigateManager.getStringExtra(this);
                if (mLineCollect != null) {
                    mPresenter.getTripRemindDetailInfo(mLineCollect.lineCollectId);
                } else if (!TextUtils.isEmpty(collectCd)) {
                    mPresenter.getTripRemindDetailInfo(collectCd);
                }
            }else if ("02".equals(clickFlag)){
                mPresenter.changeRemindTime(collectModReq);
            }else if ("03".equals(clickFlag)){
                mPresenter.cancelRemindTime(mLineCollect.lineCollectId);
            }
        }
    }
}
