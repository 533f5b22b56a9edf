/*
 * Shows live details for one metro train: a countdown to its next station, the station name, which
 * side the doors open, carriage congestion, a station background image and a looping direction
 * video. initData reads the launching bundle, and onResume asks the presenter for the train's data
 * by line. The presenter answers through the View callbacks such as showArriveStation,
 * showArriveTime, showLineStationList, showStationBgc and showVideo. Fields like stationList,
 * arriveStname, isArrive, upOrDown and endStation are written by one callback and read by the
 * others, so each callback renders with whatever the others last stored. Timer utilities drive the
 * alternating direction text and the background-image timeout, and onPause cancels them.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.countdownview.DynamicConfig;
import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.library.video2.JZDataSource;
import com.app.shanghai.library.video2.JzvdStd;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.DirectionData;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationCongestionModel;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrailDetailModel;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.spmodel.TrainRemindModel;
import com.app.shanghai.metro.ui.arrivalreminding.dialog.TrainRemindDialog;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountChangeDirectionUtil;
import com.app.shanghai.metro.utils.TimeCountTrainUtil;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.utils.TimeIntervalUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.MessageTrainDialog;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 列车详情
 */
public class TrainDetailNewActivity extends BaseActivity implements TrainDetailsContract.View, CountdownViewNormal.OnCountdownEndListener {

    /**
     * Filled by initInjector through getDataServiceComponent. setPresenter then attaches this
     * Activity as its view, so it must be injected before setPresenter runs.
     */
    @Inject
    public TrainDetailsPresenter mPresenter;
    @BindView(R.id.cvTime)
    public CountdownViewNormal cvTime;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.tvStName)
    public TextView tvStName;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvArrived)
    public TextView tvArrived;
    @BindView(R.id.tvStNo)
    public TextView tvStNo;
    @BindView(R.id.tvStNameBottom)
    public TextView tvStNameBottom;
    @BindView(R.id.tvDirection)
    public TextView tvDirection;
    @BindView(R.id.tvDirectionStName)
    public TextView tvDirectionStName;
    @BindView(R.id.remindView)
    public StationRemindView remindView;
    @BindView(R.id.carriageView)
    public CarriageViewNew carriageView;
    @BindView(R.id.ivIndoor)
    public ImageView ivIndoor;
    @BindView(R.id.ivBgc)
    public ImageView ivBgc;
    @BindView(R.id.ivShadowTop)
    public ImageView ivShadowTop;
    @BindView(R.id.ivShadowBottom)
    public ImageView ivShadowBottom;
    @BindView(R.id.ivLeftTips)
    public ImageView ivLeftTips;
    @BindView(R.id.ivRightTips)
    public ImageView ivRightTips;
    @BindView(R.id.tvLeftTips)
    public TextView tvLeftTips;
    @BindView(R.id.tvRightTips)
    public TextView tvRightTips;
    @BindView(R.id.layPreArrive)
    public LinearLayout layPreArrive;
    @BindView(R.id.video)
    public JzvdStd mVideoView;
    /**
     * Carriage number from the bundle. showTrainList matches it against each model's carNo, and
     * the in-station navigation bundle receives it.
     */
    private String trainCarriageId;
    /**
     * Line code from the bundle. When that is empty, initData uses the first two characters of
     * trainGroupId, so a group id of 01234 gives 01. It is compared with "02" and "04" to switch
     * line-specific behaviour.
     */
    private String lineNo;
    /**
     * Set only by showLineStationList, so showArriveStation may pass null to the views until the
     * list arrives.
     */
    private List<Station> stationList;
    private TrainDetail trainDetail;
    /**
     * True while the train stands at arriveStname. It forces showArriveTime into the arrived
     * branch and selects image or shadows in showStationBgc.
     */
    private boolean isArrive;
    /**
     * Terminal name from showArriveTime, passed to remindView.
     */
    private String endStation;
    /**
     * URL last handed to Glide, so repeated calls with the same URL skip reloading the image.
     */
    private String localUrl;
    private String arriveStname;
    /**
     * Direction code from the bundle, overwritten by any nonzero status from showArriveStation. A
     * value of 1 picks the down congestion data, and 2 at the one named station asks which side to
     * get off.
     */
    private int upOrDown;
    private List<TrailDetailModel> trainModelList;
    private TrainDetailView trainView;
    /**
     * Gate for hideLoading(): only after hideLoading(true) has stored true does the no-argument
     * version dismiss the spinner.
     */
    public boolean bool;
    /**
     * Set true on the first arrival and never cleared here, so the post-arrival background image
     * switch in showStationBgc only starts after one arrival was seen.
     */
    private boolean hasArrived;
    /**
     * Created on first tap of tvSetRemind and reused afterwards, so its state survives between
     * opens.
     */
    private TrainRemindDialog remindDialog;
    /**
     * Last video record type played. "0" selects video.mp4, and any other value, including null,
     * selects videoup.mp4.
     */
    private String videoUpOrDown;
    /**
     * Station for which the post-arrival image was last started, so the image timer runs at most
     * once per station name.
     */
    private String endPicStation;
    /**
     * While true, showStationBgc leaves the image and shadow visibility alone until the
     * TimeIntervalUtil callback clears it.
     */
    private boolean isToNextPic;//是否马上跳转下一张图
    private TrailDetailModel detailModel;

    @Override
    public void initData() {
        Bundle bundle = (Bundle) NavigateManager.getBundleExtra(this);
        trainDetail = (TrainDetail) bundle.getSerializable("trainDetail");
        trainCarriageId = bundle.getString("trainCarriageId");
        lineNo = bundle.getString("lineNo");
        upOrDown = bundle.getInt("upOrDown");
        // Needs a trainGroupId of three or more characters. Otherwise no detail request is made
        // and the train number text stays unset, though the title can still come from a bundled
        // lineNo.
        if (null != trainDetail && !TextUtils.isEmpty(trainDetail.trainGroupId) && trainDetail.trainGroupId.length() > 2) {
            if (TextUtils.isEmpty(lineNo)) {
                lineNo = trainDetail.trainGroupId.substring(0, 2);
            }
            mPresenter.getTrainDetail(trainDetail.trainGroupId);
            tvStNo.setText(String.format(getString(R.string.bus_no), trainDetail.trainGroupId));
        }
        if (!TextUtils.isEmpty(lineNo)) {
            setActivityTitle(ResourceUtils.getLineName(lineNo));
        }
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent);
        StatusBarUtils.StatusBarLightModeWhite(this);
        // Built in code rather than bound from the layout. Both station callbacks feed it, and its
        // isLast() drives the last-station dialog.
        trainView = new TrainDetailView(this);

    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_traindetai_new;
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {


    }


    @Override
    public void finish() {
        // The player is reset after super.finish so the video does not keep playing once the
        // screen closes.
        super.finish();
        if (null != mVideoView) {
            mVideoView.myResetProgressAndTime();
            mVideoView.reset();
        }
    }

    /**
     * Chooses which countdown fields to show from the remaining milliseconds. 125000 gives minute
     * 2 and shows minutes and seconds, 45000 gives minute 0 and shows seconds only, and 0 or less
     * shows both. Every path creates a builder, and each case gets the same 1dp suffix margins.
     */
    public DynamicConfig.Builder getBuilder(long time) {
        DynamicConfig.Builder builder = null;
        if (time > 0) {
            long minute = time / 1000 / 60;
            if (minute > 0) {
                builder = new DynamicConfig.Builder();
                builder.setShowSecond(true);
                builder.setShowMinute(true);
            } else if (minute == 0) {
                builder = new DynamicConfig.Builder();
                builder.setShowSecond(true);
                builder.setShowMinute(false);
            }
        } else {
            builder = new DynamicConfig.Builder();
            builder.setShowSecond(true);
            builder.setShowMinute(true);
        }
        builder.setSuffixMinuteLeftMargin(DimenUtils.dp2px(this, 1.0F));
        builder.setSuffixMinuteRightMargin(DimenUtils.dp2px(this, 1.0F));
        builder.setSuffixSecondLeftMargin(DimenUtils.dp2px(this, 1.0F));
        builder.setSuffixSecondRightMargin(DimenUtils.dp2px(this, 1.0F));
        return builder;
    }


    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showTrainList(List<TrailDetailModel> modelList) {
        // Stores the list. With a carriage id set, doInitDetail runs once per model whose carNo
        // matches, or once with null when none match. A null list with a carriage id calls
        // nothing.
        this.trainModelList = modelList;
        if (!TextUtils.isEmpty(trainCarriageId)) {
            boolean isHasBus = false;
            if (null != modelList) {
                for (TrailDetailModel model : modelList) {
                    if (StringUtils.equals(model.carNo, trainCarriageId)) {
                        doInitDetail(modelList, model);
                        isHasBus = true;
                    }
                }
                if (!isHasBus) {
                    doInitDetail(modelList, null);
                }
            }
        } else {
            doInitDetail(modelList, null);
        }
    }

    public void doInitDetail(List<TrailDetailModel> trainModelList, TrailDetailModel model) {
        if (null == model) {
            if (null != trainModelList && trainModelList.size() > 0) {
                TrailDetailModel detailModel = trainModelList.get(0);
            }
        }
    }


    /**
     * isReserve chooses between the normal and reserve icon sets for the same limitLevel, and
     * limitName becomes the caption.
     */
    public void setLimit(int limitLevel, String limitName, boolean isReserve, ImageView ivUp, TextView tvUpCitation) {
        if (!isReserve) {
            ivUp.setImageResource(ResourceUtils.getFullLoad(limitLevel));
        } else {
            ivUp.setImageResource(ResourceUtils.getFullLoadReserve(limitLevel));
        }
        tvUpCitation.setText(limitName);
    }

    @Override
    public void showArriveStation(String stName, boolean isArrive, int upOrDownStatus) {
        this.isArrive = isArrive;
        // hasArrived only ever turns true here, while isArrive follows every call.
        if (isArrive) {
            hasArrived = true;
        }
        arriveStname = stName;
        tvStName.setText(arriveStname);
        tvStNameBottom.setText(arriveStname);
        // A status of 0 keeps the previous direction in the field.
        if (upOrDownStatus != 0) {
            upOrDown = upOrDownStatus;
        }
        // The indoor-route button is toggled only on line "02". Other lines leave its visibility
        // as the layout set it.
        if (StringUtils.equals(lineNo, "02")) { //显示地铁室内导航
            if (isArrive) {
                ivIndoor.setVisibility(View.VISIBLE);
            } else {
                ivIndoor.setVisibility(View.GONE);
            }
        }
        // Both views get upOrDownStatus exactly as passed, including 0, while the field above
        // keeps the last nonzero direction.
        remindView.setValue(stationList, arriveStname, isArrive, lineNo, endStation, upOrDownStatus);
        trainView.setValue(stationList, stName, isArrive, upOrDownStatus, lineNo, trainDetail != null ? trainDetail.trainGroupId : "");

        // At the last station on any line other than "04", a dialog appears whose confirm button
        // closes this screen.
        if (trainView.isLast() && !TextUtils.equals(lineNo, "04")) {
            new MessageDialog(this, getString(R.string.notice), getString(R.string.lastArriveTips), false, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    finish();
                }
            }).showDialog().setSureValue(getString(R.string.returnLine));
        }

        // Also called from showLineStationList, so the video type is asked again once the station
        // list is available.
        mPresenter.queryVideoUpOrDown(stationList, arriveStname);

    }

    @Override
    public void hideLoading(boolean bool) {
        // Remembers the flag before delegating, so later calls to hideLoading() from the refresh
        // timer also respect it.
        this.bool = bool;
        hideLoading();
    }

    @Override
    public void hideLoading() {
        if (bool) {
            super.hideLoading();
        }
    }


    @Override
    public void showArriveTime(long time, String endName, List<StationTrainFreeRspModel> spotCongestionList) {
        endStation = endName;
        // An arrived train becomes -100 so it takes the "arrived" branch below whatever time the
        // presenter sent.
        if (isArrive) {
            time = -100;
        }
        // -1 means no time is known: the text shows "--" and the pre-arrival layout stays visible.
        // Any other negative value shows the arrived state.
        if (time == -1) {
            tvTime.setText("--");
            cvTime.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvArrived.setVisibility(View.GONE);
            tvNext.setText(getString(R.string.nextstation));
            layPreArrive.setVisibility(View.VISIBLE);
            carriageView.setTitle(getString(R.string.preArrive));
        } else if (time < 0) {
            cvTime.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvArrived.setVisibility(View.VISIBLE);
            tvNext.setText(getString(R.string.arrived1));
            layPreArrive.setVisibility(View.GONE);
            carriageView.setTitle(getString(R.string.hasArrive));
        } else {
            carriageView.setTitle(getString(R.string.preArrive));
            cvTime.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvArrived.setVisibility(View.GONE);
            tvNext.setText(getString(R.string.nextstation));
            layPreArrive.setVisibility(View.VISIBLE);
            DynamicConfig build = getBuilder(time).build();
            cvTime.dynamicShow(build);
            cvTime.start(time);

            cvTime.setOnCountdownEndListener(this);
            tvTime.setVisibility(View.GONE);

            // Rebuilds the display config every 1000 ms. At 61000 ms left the minutes still show,
            // and at 59000 ms they drop to seconds only.
            cvTime.setOnCountdownIntervalListener(1000, new CountdownViewNormal.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownViewNormal cv, long remainTime) {
                    DynamicConfig build = getBuilder(remainTime).build();
                    cv.dynamicShow(build);
                }
            });
            cvTime.setVisibility(View.VISIBLE);
        }
        if (spotCongestionList != null) {
            List<DirectionData> directionData = null;
            String lineCongestion = "";
            // If several entries share lineNo, the last one wins. With no match, directionData
            // stays null and lineCongestion empty, and hasData below decides whether the view
            // shows.
            for (StationTrainFreeRspModel model : spotCongestionList) {
                if (StringUtils.equals(lineNo, model.lineNo)) {    //如果是同一条线
                    directionData = upOrDown == 1 ? model.downDirectionData : model.upDirectionData;
                    lineCongestion = model.lineCongestion;
                }
            }
            carriageView.setColor(R.color.bg_white);
            // Width given to the carriage view is the screen width less 50dp.
            carriageView.setValue(directionData, ScreenUtils.getScreenWidth(getContext()) - DimenUtils.dp2px(getContext(), 50.0F), upOrDown, arriveStname, lineNo, lineCongestion);
            if (carriageView.hasData()) {
                carriageView.setVisibility(View.VISIBLE);
            } else {
                carriageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches to the arrived state locally when the countdown reaches zero, without waiting for
     * the presenter. It shows trainArrive rather than the arrived1 text used by showArriveTime.
     */
    @Override
    public void onEnd(CountdownViewNormal cv) {
        cvTime.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        tvArrived.setVisibility(View.VISIBLE);
        carriageView.setTitle(getString(R.string.hasArrive));
        layPreArrive.setVisibility(View.GONE);
        tvNext.setText(getString(R.string.trainArrive));
    }

    @Override
    public void showLineStationList(ArrayList<Station> stationList) {
        // Re-renders both views with the stored arrival values, since this list may arrive before
        // or after showArriveStation.
        this.stationList = stationList;
        remindView.setValue(stationList, arriveStname, isArrive, lineNo, endStation, upOrDown);
        trainView.setValue(stationList, this.arriveStname, isArrive, upOrDown, lineNo, trainDetail != null ? trainDetail.trainGroupId : "");
        mPresenter.queryVideoUpOrDown(stationList, arriveStname);
    }

    @Override
    public void showNoticeInfo(ArrayList<Notice> noticeList) {

    }

    @Override
    public void showLimit(List<StationCongestionModel> spotCongestionList) {
    }

    @Override
    public void showOpenDirection(String openDirection) {
        // Only the exact values "left", "right" and "left,right" change the icons. Any other value
        // leaves the previous state.
        if (StringUtils.equals(openDirection, "left")) {
            ivLeftTips.setImageResource(R.drawable.ic_open_left_green);
            tvLeftTips.setTextColor(getResources().getColor(R.color.open_greenn));
            ivRightTips.setImageResource(R.drawable.ic_open_right_gray);
            tvRightTips.setTextColor(getResources().getColor(R.color.open_gray));
        } else if (StringUtils.equals(openDirection, "right")) {
            ivLeftTips.setImageResource(R.drawable.ic_open_left_gray);
            tvLeftTips.setTextColor(getResources().getColor(R.color.open_gray));
            ivRightTips.setImageResource(R.drawable.ic_open_right_green);
            tvRightTips.setTextColor(getResources().getColor(R.color.open_greenn));
        } else if (StringUtils.equals(openDirection, "left,right")) {
            ivLeftTips.setImageResource(R.drawable.ic_open_left_green);
            tvLeftTips.setTextColor(getResources().getColor(R.color.open_greenn));
            ivRightTips.setImageResource(R.drawable.ic_open_right_green);
            tvRightTips.setTextColor(getResources().getColor(R.color.open_greenn));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the train by line and restarts the direction alternation that
        // onPause cancelled. The spinner shown here goes away only through hideLoading once bool
        // is true.
        FloatingViewManager.getInstance().add(this);
        if (null != trainDetail && !TextUtils.isEmpty(lineNo)) {
            showLoading();
            mPresenter.getTrainByLine(lineNo, trainDetail.trainGroupId, upOrDown);
            changeDirection();
        }
    }


    @OnClick({R.id.ivIndoor, R.id.ivRefresh, R.id.tvAll,R.id.tvSetRemind,R.id.tvCancelRemind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIndoor: //站内路线
                // Extras for the in-station screen are added on top of the launching bundle. The
                // cast needs the carriage view's list to be Serializable.
                final Bundle bundle = (Bundle) NavigateManager.getBundleExtra(this);
                bundle.putSerializable("directionDataList", (Serializable) carriageView.getDirectionDataList());
                bundle.putString("arriveStname", arriveStname);
                bundle.putString("mLineNo", lineNo);
                bundle.putString("trainCarriageId", trainCarriageId);//车厢号
                bundle.putInt("upOrDown", upOrDown);
                bundle.putString("lineCongestion", carriageView.getLineCongestion());//拥挤度
                // For this one station with direction 2, a dialog asks which side to get off.
                // Cancel passes "left" and confirm passes "right" to the navigation screen, and
                // every other case navigates at once.
                if (StringUtils.equals(arriveStname, "虹桥2号航站楼") && upOrDown == 2) {
                    //虹桥站特殊处理,外圈到站加提醒弹框
                    new MessageTrainDialog(this, "", getString(R.string.hongqiaoTips), true, new MessageTrainDialog.OnSelectListener() {
                        @Override
                        public void OnCancelClick() {
                            bundle.putString("leftOrRight", "left");
                            NavigateManager.startInStationNavigationAct(TrainDetailNewActivity.this, bundle);
                        }

                        @Override
                        public void OnSureClick() {
                            bundle.putString("leftOrRight", "right");
                            NavigateManager.startInStationNavigationAct(TrainDetailNewActivity.this, bundle);
                        }
                    }).showDialog().setSureValue(getString(R.string.Getoffattheright)).setSureColor(R.color.bg_theme).setCancelValue(getString(R.string.Getoffattheleft)).
                            setCancelColor(R.color.bg_theme).setTitleVisible(View.GONE);
                } else {
                    NavigateManager.startInStationNavigationAct(TrainDetailNewActivity.this, bundle);
                }
                break;
            case R.id.ivRefresh:
                // The refresh asks the presenter again, and 1000 ms later calls hideLoading(),
                // which dismisses only if bool is true.
                showLoading();
                if (trainDetail != null && !TextUtils.isEmpty(lineNo)) {
                    mPresenter.getTrainByLine(lineNo, trainDetail.trainGroupId, upOrDown);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 1000);
                break;
            case R.id.tvAll:
                Bundle allStationBundle = (Bundle) NavigateManager.getBundleExtra(this);
                // The all-stations screen gets the launching bundle plus the current isArrive
                // flag.
                allStationBundle.putBoolean("isArrive", isArrive);
                NavigateManager.startTrainDetaiAllStationNewlAct(this, allStationBundle);
                break;
            case R.id.tvSetRemind:
                if (remindDialog == null) {
                    remindDialog = new TrainRemindDialog(this);
                }
                // setValue runs after show on every tap, so a reused dialog reflects the latest
                // train, direction and station.
                remindDialog.show();
                remindDialog.setValue(trainDetail, upOrDown, lineNo, arriveStname, trainView);
                break;
            case R.id.tvCancelRemind:
                // Two reminders are stored separately: the station arrival reminder and the
                // periodic train reminder.
                TrainRemindModel model = SharePreferenceUtils.getObject("stationRemind", TrainRemindModel.class);//到站提醒
                TrainRemindModel trainRemindModel = SharePreferenceUtils.getObject("trainRemindModel", TrainRemindModel.class);  //列车周期提醒
                if (null != trainDetail) {
                    // Each stored reminder is removed, and its service stopped, only when its
                    // train group id matches this train. A reminder for another train is kept, and
                    // its variable is set to null so the message below ignores it.
                    if (model != null && StringUtils.equals(trainDetail.trainGroupId, model.getTrainGroupId())) {
                        SharePreferenceUtils.remove("stationRemind");
                        NavigateManager.stopStationRemindService(this);
                    } else {
                        model = null;
                    }
                    if (trainRemindModel != null && StringUtils.equals(trainDetail.trainGroupId, trainRemindModel.getTrainGroupId())) {
                        SharePreferenceUtils.remove("trainRemindModel");
                        NavigateManager.stopTrainRemindService(this);
                    } else {
                        trainRemindModel = null;
                    }
                } else {
                    model = null;
                    trainRemindModel = null;
                }
                if (remindDialog != null) {
                    remindDialog.setValue(trainDetail, upOrDown, lineNo, arriveStname, trainView);
                }
                // The message depends only on whether at least one reminder for this train was
                // removed.
                if (model != null || trainRemindModel != null) {
                    showMsg("取消成功");
                } else {
                    showMsg("暂未设置提醒");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @describe 展示视频
     */
    private void playVideoView() {
        JZDataSource jzDataSource = null;
        try {
            // Any value other than "0", including null, falls through to the up video.
            if (StringUtils.equals("0", videoUpOrDown)) {//下行视频
                jzDataSource = new JZDataSource("video.mp4");
                jzDataSource.title = "";
            } else {
                jzDataSource = new JZDataSource("videoup.mp4");
                jzDataSource.title = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restarts the player from the start each time a new data source is set.
        mVideoView.setUp(jzDataSource, 0);
        mVideoView.startVideo();

    }


    @Override
    public void onPause() {
        super.onPause();
        // All four timers stop here. onResume restarts only the direction alternation, and the
        // image timer restarts only through showStationBgc.
        TimeCountUtil.cancel();
        TimeCountTrainUtil.cancel();
        TimeIntervalUtil.cancel();
        TimeCountChangeDirectionUtil.cancel();

    }

    @Override
    public void showVideo(String videoRecordType) {
        // The video restarts only when the record type changes, so repeated callbacks with the
        // same type do not interrupt playback.
        if (!StringUtils.equals(videoUpOrDown, videoRecordType)) {
            videoUpOrDown = videoRecordType;
            playVideoView();
        }
    }

    /**
     * 交替显示下一站与终点方向
     */
    public void changeDirection() {
        // Cancelling first keeps a single alternation running when onResume and showStationBgc
        // both call this.
        TimeCountChangeDirectionUtil.cancel();
        TimeCountChangeDirectionUtil.interval(10, new TimeCountChangeDirectionUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                try {
                    // Even ticks show the next-station pair and odd ticks show the direction and
                    // terminal from remindView. INVISIBLE keeps the layout space, so the two pairs
                    // swap in place.
                    if ((number % 2) == 0) {
                        tvDirection.setVisibility(View.INVISIBLE);
                        tvDirectionStName.setVisibility(View.INVISIBLE);
                        tvNext.setVisibility(View.VISIBLE);
                        tvStName.setVisibility(View.VISIBLE);
                    } else {
                        tvDirection.setVisibility(View.VISIBLE);
                        if (remindView != null) {
                            tvDirectionStName.setText(remindView.getLastStation());
                        }
                        tvDirectionStName.setVisibility(View.VISIBLE);
                        tvNext.setVisibility(View.INVISIBLE);
                        tvStName.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public void showStationBgc(final String Url, final String clickUrl) {
        // An empty Url clears the image to transparent. A clickUrl makes the image open an H5
        // page, and without one any earlier click handler is removed.
        if (!TextUtils.isEmpty(Url)) {
            if (!StringUtils.equals(localUrl, Url)) {
                localUrl = Url;
                Glide.with(this).load(Url).centerCrop().into(ivBgc);
            }
            if (!TextUtils.isEmpty(clickUrl)) {
                ivBgc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.startH5PageAct(TrainDetailNewActivity.this, "", clickUrl);
                    }
                });
            } else {
                ivBgc.setOnClickListener(null);
            }

        } else {
            ivBgc.setImageResource(R.color.transparent);
        }

        // Unless the post-arrival timer is running, an arrived train shows the station image and a
        // moving one shows the shadows.
        if (!isToNextPic) {
            if (isArrive) {
                ivShadowTop.setVisibility(View.GONE);
                ivShadowBottom.setVisibility(View.GONE);
                ivBgc.setVisibility(View.VISIBLE);
            } else {
                ivBgc.setVisibility(View.GONE);
                ivShadowTop.setVisibility(View.VISIBLE);
                ivShadowBottom.setVisibility(View.VISIBLE);
            }
        }
        // If endPicStation is A, arriveStname is B, hasArrived is true and isArrive is false, then
        // endPicStation becomes B and the image stays up until the timer ends. A later call still
        // on B skips this block.
        if (!TextUtils.isEmpty(arriveStname) && !StringUtils.equals(endPicStation, arriveStname) && hasArrived) {
            endPicStation = arriveStname;
            if (!isArrive && !TextUtils.isEmpty(Url)) {
                isToNextPic = true;
                ivBgc.setVisibility(View.VISIBLE);
                ivShadowTop.setVisibility(View.GONE);
                ivShadowBottom.setVisibility(View.GONE);
                // Restarting the alternation puts the next-station text back in view while the
                // image is shown.
                changeDirection();
                TimeIntervalUtil.cancel();
                TimeIntervalUtil.timeCount(10, new TimeIntervalUtil.CompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        isToNextPic = false;
                                        ivBgc.setVisibility(View.GONE);
                                        ivShadowTop.setVisibility(View.VISIBLE);
                                        ivShadowBottom.setVisibility(View.VISIBLE);
                                    }
                                });
            }

        }


    }

    /**
     * Starts the video again when the user comes back to this screen.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        playVideoView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selected station's name is passed to the reminder dialog only if that dialog has
        // already been created.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            //站内路线返回
            Station station = (Station) data.getSerializableExtra("station");
            if (remindDialog != null) {
                remindDialog.setStationName(station.stName);
            }
        }

    }


}
