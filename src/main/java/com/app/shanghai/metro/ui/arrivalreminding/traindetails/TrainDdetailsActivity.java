/*
 * Shows the live detail screen for a single metro train: its carriages, the line's stations, the
 * station it is reaching, and the transfer lines there. It also lets the user set an arrival
 * reminder and a station reminder. initView and initData read the train, line and direction from
 * the launch bundle and ask the presenter for data. The presenter then calls back
 * showLineStationList, showArriveStation and showTrainList, and these fill the views and position
 * the station strip. Once the carriage animation ends, two endless scroll loops start; they run
 * between onResume and onPause and are held back while the train is marked as arrived. Both
 * reminders are saved in shared preferences, under "trainRemindModel" and "stationRemind", and
 * each is paired with a matching background service.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.countdownview.DynamicConfig;
import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationCongestionModel;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrailDetailModel;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.spmodel.TrainRemindModel;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountTrainUtil;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TrainDdetailsActivity extends BaseActivity implements TrainDetailsContract.View, CarriageView.CarriageViewOnClickListener, CarriageView.CarriageViewAnimListener, CountdownViewNormal.OnCountdownEndListener {
    /**
     * Train passed in the launch bundle; its trainGroupId keys the presenter requests and both
     * saved reminders.
     */
    private TrainDetail trainDetail;
    private String lineNo;
    /**
     * Travel direction. showLineStationList keeps the station order only when this is 1, and the
     * station reminder toggle saves nothing while it is 0.
     */
    private int upOrDown;
    private PopupWindow mPopupWindow;
    private View mPopView;
    /**
     * Last arrival state from the presenter; while true, the background and line scroll loops are
     * not started.
     */
    private boolean isArrive;
    /**
     * Station name from the last showArriveStation call; used to find transfer lines and passed on
     * to the station picker.
     */
    private String arriveStname;
    @BindView(R.id.ivTips)
    public ImageView ivTips;
    @BindView(R.id.tvTrainId)
    public TextView tvTrainId;
    @BindView(R.id.carriageView)
    public CarriageView carriageView;
    @BindView(R.id.lineScroll)
    public HorizontalScrollView lineScroll;
    @BindView(R.id.cvTime)
    public CountdownViewNormal cvTime;
    @BindView(R.id.tvSelectName)
    public TextView tvSelectName;
    @BindView(R.id.tgIsArrive)
    public ToggleButton ToggleButton;
    @BindView(R.id.tvStart)
    public TextView tvStart;
    @BindView(R.id.tvEnd)
    public TextView tvEnd;
    @BindView(R.id.trainView)
    public TrainDetailView trainView;
    @BindView(R.id.tvArriveStation)
    public TextView tvArriveStation;
    @BindView(R.id.tvPre)
    public TextView tvPre;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvHasArrive)
    public TextView tvHasArrive;
    @BindView(R.id.tvCanChange)
    public TextView tvCanChange;
    @BindView(R.id.layChange)
    public LinearLayout layChange;
    @BindView(R.id.bgScroll)
    public HorizontalScrollView bgScroll;
    @BindView(R.id.ivSun)
    public ImageView ivSun;
    public ObjectAnimator animator;
    @BindView(R.id.tvSetRemind)
    public TextView tvSetRemind;

    @Inject
    public TrainDetailsPresenter mPresenter;
    /**
     * Same list object the presenter passed to showLineStationList, possibly reversed in place;
     * null until that call arrives.
     */
    private List<Station> stations;

    @Override
    public int getContentLayout() {
        return R.layout.activity_train_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // The bundle comes through NavigateManager, not from a plain intent extra, and is expected
        // to hold "trainDetail", "lineNo" and "upOrDown".
        Bundle bundle = (Bundle) NavigateManager.getBundleExtra(this);
        trainDetail = (TrainDetail) bundle.getSerializable("trainDetail");
        lineNo = bundle.getString("lineNo");
        upOrDown = bundle.getInt("upOrDown");
        // The sun turns one full circle every 30 seconds, without end, around a pivot 110dp by
        // 50dp from its top-left corner; onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(ivSun, "rotation", 0f, 360f);
        ivSun.setPivotX(DimenUtils.dp2px(getContext(), 110));
        ivSun.setPivotY(DimenUtils.dp2px(getContext(), 50));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(30000);
        animator.start();
    }

    @Override
    public void initData() {
        // The request needs a group id longer than two characters. When no line was passed, the
        // line number is taken from the id's first two characters, so an id such as "021234" gives
        // line "02".
        if (trainDetail != null && !TextUtils.isEmpty(trainDetail.trainGroupId) && trainDetail.trainGroupId.length() > 2) {
            if (TextUtils.isEmpty(lineNo)) {
                lineNo = trainDetail.trainGroupId.substring(0, 2);
            }
            mPresenter.getTrainDetail(trainDetail.trainGroupId);
            tvTrainId.setText(trainDetail.trainGroupId);
        }
        if (!TextUtils.isEmpty(lineNo)) {
            setActivityTitle(ResourceUtils.getLineName(lineNo));
        }
        // An arrival reminder saved for this same train restores the chosen station and switches
        // the button label to its cancel text.
        TrainRemindModel trainRemindModel = SharePreferenceUtils.getObject("trainRemindModel", TrainRemindModel.class);
        if (trainRemindModel != null && trainDetail != null) {
            if (StringUtils.equals(trainDetail.trainGroupId, trainRemindModel.getTrainGroupId())) {
                tvSelectName.setText(trainRemindModel.getArriveStname());
                tvSetRemind.setText(getString(R.string.Cancelarrivalreminder));
            }
        }
        // The station reminder is restored before the listener is set below, so calling setChecked
        // here does not save it again or restart its service.
        TrainRemindModel trainRemindModelNew = SharePreferenceUtils.getObject("stationRemind", TrainRemindModel.class);
        if (trainRemindModelNew != null && trainDetail != null) {
            if (StringUtils.equals(trainDetail.trainGroupId, trainRemindModelNew.getTrainGroupId())) {
                ToggleButton.setChecked(true);
            }
        }

        ToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the toggle on saves the train, direction and line under "stationRemind"
                // and starts the service, but only when the direction is known. Turning it off
                // stops the service and then deletes the saved model.
                if (isChecked) {
                    if (upOrDown != 0) {
                        TrainRemindModel trainRemindModelNew = new TrainRemindModel();
                        if (trainDetail != null) {
                            trainRemindModelNew.setTrainGroupId(trainDetail.trainGroupId);
                        }
                        trainRemindModelNew.setUpOrDown(upOrDown);
                        trainRemindModelNew.setLineNo(lineNo);
                        SharePreferenceUtils.saveSharePerfence("stationRemind", trainRemindModelNew);
                        NavigateManager.starStationRemindService(TrainDdetailsActivity.this);
                    }
                } else {
                    NavigateManager.stopStationRemindService(TrainDdetailsActivity.this);
                    SharePreferenceUtils.remove("stationRemind");
                }
            }
        });


    }

    /**
     * Connects carriageView to this activity, so a carriage tap reaches clickListener and the end
     * of the carriage animation reaches animEnd.
     */
    @Override
    public void showTrainList(List<TrailDetailModel> trailDetails) {
        carriageView.setCarriageViewOnClickListener(this);
        carriageView.setAnimListener(this);

    }

    @Override
    public void animEnd() {
        // 车厢动画结束后开始背景和线路的循环滚动
        try {
            carriageView.setOnScollChangedListener(new CarriageView.onScollChangedListener() {
                @Override
                public void onScollChanged() {
                    ivTips.setVisibility(View.GONE);
                }
            });

            // The background scrolls from 0 to half of its child's width over 13 seconds, then
            // jumps back to 0. The loop looks continuous only when the child's second half repeats
            // its first half.
            animBgc = ValueAnimator.ofInt(0, (bgScroll.getChildAt(0).getWidth() / 2));
            animBgc.setInterpolator(new LinearInterpolator());
            animBgc.setRepeatCount(ValueAnimator.INFINITE);
            animBgc.setDuration(13000);
            animBgc.setRepeatMode(ValueAnimator.RESTART);
            animBgc.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int moveX = (int) animation.getAnimatedValue();
                    if (bgScroll != null) {
                        bgScroll.scrollTo(moveX, 0);
                    }
                }
            });
            // It is built even when already arrived, and startAinim in onResume will start it
            // only when not arrived.
            if (!isArrive) {
                animBgc.start();
            }

            // The station line runs the same half-width loop as the background, faster, with one
            // pass every 6 seconds.
            animTrain = ValueAnimator.ofInt(0, (lineScroll.getChildAt(0).getWidth() / 2));
            animTrain.setInterpolator(new LinearInterpolator());
            animTrain.setRepeatCount(ValueAnimator.INFINITE);
            animTrain.setDuration(6000);
            animTrain.setRepeatMode(ValueAnimator.RESTART);
            animTrain.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int moveX = (int) animation.getAnimatedValue();
                    if (lineScroll != null) {
                        lineScroll.scrollTo(moveX, 0);
                    }
                }
            });
            if (!isArrive) {
                animTrain.start();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void setActionBar() {
    }

    @Override
    public void hideLoading(boolean finish) {

    }

    /**
     * Restarts the loops after onPause has cancelled them. Each loop is started only when it is
     * not already running, and both stay stopped while the train is marked as arrived.
     */
    public void startAinim() {
        if (isArrive) {
            return;
        }
        if (animBgc != null) {
            if (!animBgc.isRunning()) {
                animBgc.start();
            }
        }
        if (animTrain != null) {
            if (!animTrain.isRunning()) {
                animTrain.start();
            }
        }
    }

    /**
     * cancel stops each loop where it is; a later start begins again from scroll position 0.
     */
    public void stopAnim() {
        if (animBgc != null) {
            animBgc.cancel();
        }

        if (animTrain != null) {
            animTrain.cancel();
        }
    }

    /**
     * Every click builds the bundle for the station picker: the line, the direction, the current
     * arrival station and the light flags from trainView.
     */
    @OnClick({R.id.ivTips, R.id.tvSetRemind, R.id.layDownStation})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("lineNo", lineNo);
        bundle.putInt("upOrDown", upOrDown);
        bundle.putString("stName", arriveStname);
        if (trainView != null) {
            bundle.putBoolean("isUpLight", trainView.isUpLight());
            bundle.putBoolean("isDownLight", trainView.isDownLight());
        }
        switch (v.getId()) {
            case R.id.ivTips:
                v.setVisibility(View.GONE);
                break;
            case R.id.layDownStation:
                NavigateManager.startSelectDownAct(this, bundle);
                break;
            case R.id.tvSetRemind:
                // The choice rests on the label text. The "set" label opens the station picker,
                // and any other label cancels the arrival reminder by deleting its saved model and
                // stopping its service.
                String mode = tvSetRemind.getText().toString().trim();
                if (mode.equals(getString(R.string.Settostationreminding))) {
                    NavigateManager.startSelectDownAct(this, bundle);
                } else {
                    SharePreferenceUtils.remove("trainRemindModel");
                    NavigateManager.stopTrainRemindService(TrainDdetailsActivity.this);
                    tvSetRemind.setText(R.string.Settostationreminding);
                    tvSelectName.setText(getString(R.string.clickSet));
                    showMsg("取消成功");
                }
                break;
        }
    }

    @Override
    public void clickListener(View view) {
        showPopWindow(view);
    }

    /**
     * Opens a small popup above a tapped carriage with its number, congestion and temperature in
     * °C, read from the TrailDetailModel stored in the view's tag.
     */
    public void showPopWindow(View view) {
        TrailDetailModel trailDetailModel = (TrailDetailModel) view.getTag();
        mPopView = getLayoutInflater().inflate(R.layout.view_pop_carriage, null);
        TextView tvCarriageId = mPopView.findViewById(R.id.tvCarriageId);
        TextView tvCarriageSpace = mPopView.findViewById(R.id.tvCarriageSpace);
        TextView tvCarriageTemperature = mPopView.findViewById(R.id.tvCarriageTemperature);
        tvCarriageId.setText(trailDetailModel.carNo);
        tvCarriageSpace.setText(trailDetailModel.congestion);
        tvCarriageTemperature.setText(trailDetailModel.temp + "℃");

        // The content is measured before the window exists, so its size is known in time to place
        // it. A view at x=300 with width 100 and a popup 160 wide gives x = 300 - 80 + 50 = 270,
        // which centres the popup over the carriage.
        mPopView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popW = mPopView.getMeasuredWidth();
        int popH = mPopView.getMeasuredHeight();
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // Outside touches together with a background drawable let a tap outside the popup close
        // it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // 显示在所点车厢的上方
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (location[0] - popW / 2) + view.getWidth() / 2, location[1] - popH);
        }
        // Any carriage tap also hides the hint image, as scrolling the carriages does.
        ivTips.setVisibility(View.GONE);
    }

    /**
     * After the base handling, a reminder event of type 1 puts the arrival reminder controls back
     * to their "set" state.
     */
    public void onRemindDialog(TrainDetail trainDetail) {
        super.onRemindDialog(trainDetail);
        if (trainDetail.type == 1) {
            if (tvSetRemind != null && tvSelectName != null) {
                tvSetRemind.setText(R.string.Settostationreminding);
                tvSelectName.setText(getString(R.string.clickSet));
            }
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed to the base class.
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public void showNoticeInfo(ArrayList<Notice> notices) {

    }

    @Override
    public void showOpenDirection(String strDirection) {
    }

    /**
     * Unless upOrDown is 1, the presenter's list is reversed in place, so its first and last
     * entries become the start and end labels.
     */
    @Override
    public void showLineStationList(ArrayList<Station> infos) {
        stations = infos;
        if (upOrDown != 1) {
            Collections.reverse(stations);
        }
        trainView.setValue(stations, arriveStname, isArrive, upOrDown, lineNo, trainDetail != null ? trainDetail.trainGroupId : "");
        trainAnim();

        // A terminal name that matches either name of a paired terminal is replaced by the
        // combined label of both, for each of three pairs, at either end.
        if (stations != null && stations.size() > 0) {
            String stNameS = stations.get(0).stName;
            String stNameE = stations.get(stations.size() - 1).stName;
            if (stNameS.contains("虹桥火车站") || stNameS.contains("航中路")) {
                stNameS = "虹桥火车站/航中路";
            }

            if (stNameE.contains("虹桥火车站") || stNameE.contains("航中路")) {
                stNameE = "虹桥火车站/航中路";
            }
            if (stNameS.contains("嘉定北") || stNameS.contains("花桥")) {
                stNameS = "嘉定北/花桥";
            }

            if (stNameE.contains("嘉定北") || stNameE.contains("花桥")) {
                stNameE = "嘉定北/花桥";
            }
            if (stNameS.contains("闵行开发区") || stNameS.contains("奉贤新城")) {
                stNameS = "奉贤新城/闵行开发区";
            }

            if (stNameE.contains("闵行开发区") || stNameE.contains("奉贤新城")) {
                stNameE = "奉贤新城/闵行开发区";
            }
            tvStart.setText(stNameS);
            tvEnd.setText(stNameE);
            // Transfer badges are rebuilt here because the arrival station may have come before
            // the station list did.
            doChange();
        }
    }

    /**
     * Saves an arrival reminder for the station shown in tvSelectName and starts its service. It
     * then shows a notice with the station name in blue through a font tag, and switches the
     * button to its cancel label.
     */
    public void setRemind() {
        try {
            String color = "<font color=#459FFF>" + tvSelectName.getText().toString().trim() + "</font>";
            String showMsg = String.format(getString(R.string.setArrivesuccess), color);
            TrainRemindModel trainRemindModel = new TrainRemindModel();
            trainRemindModel.setArriveStname(tvSelectName.getText().toString().trim());
            trainRemindModel.setLineNo(lineNo);
            if (trainDetail != null) {
                trainRemindModel.setTrainGroupId(trainDetail.trainGroupId);
            }
            trainRemindModel.setUpOrDown(upOrDown);
            SharePreferenceUtils.saveSharePerfence("trainRemindModel", trainRemindModel);
            NavigateManager.starTrainRemindService(TrainDdetailsActivity.this);
            new MessageDialog(this, getString(R.string.notice), showMsg, false, true, null).showDialog().setSureValue(getString(R.string.i_know));
            tvSetRemind.setText(getString(R.string.arrivecancel));
        } catch (Exception e) {

        }
    }

    /**
     * A direction of 0 keeps the current upOrDown. The trainView call still receives the updown
     * argument as it was passed.
     */
    @Override
    public void showArriveStation(String stName, boolean isArrive, int updown) {
        this.isArrive = isArrive;
        this.arriveStname = stName;
        if (updown != 0) {
            this.upOrDown = updown;
        }
        doChange();
        tvArriveStation.setText(stName);
        trainView.setValue(stations, stName, isArrive, updown, lineNo, trainDetail != null ? trainDetail.trainGroupId : "");
        // An empty station name cancels the train countdown utility.
        if (TextUtils.isEmpty(stName)) {
            TimeCountTrainUtil.cancel();
        }
        trainAnim();
        // When trainView reports the last station, on any line except "04", a dialog appears whose
        // confirm button closes this screen.
        if (trainView.isLast() && !TextUtils.equals(lineNo, "04")) {
            new MessageDialog(this, getString(R.string.notice), getString(R.string.lastArriveTips), false, new MessageDialog.OnSelectListener() {
                @Override
                public void OnSureClick() {
                    finish();
                }
            }).showDialog().setSureValue(getString(R.string.returnLine));
        }
    }

    /**
     * Scrolls the station strip so the current position sits about three slots in. The slot is
     * 60dp wide, or 50dp on line "05", and the raw 60 or 50 is then added in pixels.
     */
    public void trainAnim() {
        try {
            if (StringUtils.equals("05", lineNo)) {
                // For example, position 8 on a line other than "05" targets 5 × dp2px(60) + 60
                // pixels.
                animLine = ValueAnimator.ofInt(trainView.getScrollX(), (trainView.getPosition() - 3) * DimenUtils.dp2px(this, 50) + 50);
            } else {
                animLine = ValueAnimator.ofInt(trainView.getScrollX(), (trainView.getPosition() - 3) * DimenUtils.dp2px(this, 60) + 60);
            }
            // At scroll 0, the first placement finishes in 1 ms, which is close to a jump.
            if (trainView.getScrollX() == 0) {
                animLine.setDuration(1);
            } else {
                animLine.setDuration(1000);
            }
            animLine.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int moveX = (int) animation.getAnimatedValue();
                    if (trainView != null) {
                        trainView.setScrollX(moveX);
                    }
                }
            });
            // From scroll 0 the strip is always placed. After that it moves, over one second, only
            // when trainView reports that something has changed.
            if (trainView.getScrollX() == 0) {
                animLine.start();
            } else {
                if (trainView.isHasChanged()) {
                    animLine.start();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * When the countdown reaches zero it is hidden, the scroll loops stop, and the arrived text
     * replaces it.
     */
    @Override
    public void onEnd(CountdownViewNormal cv) {
        cv.setVisibility(View.GONE);
        stopAnim();
        if (tvPre != null) {
            tvPre.setText("已到站");
        }
        if (tvTime != null) {
            tvTime.setText("");
            tvTime.setVisibility(View.VISIBLE);
        }
        if (tvHasArrive != null) {
            tvHasArrive.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a time in milliseconds and chooses the countdown fields. With at least one whole
     * minute, such as 150000 giving 2, only minutes are shown. Under a minute, such as 45000
     * giving 0, or with a time of zero or less, only seconds are shown. A builder is returned in
     * every case.
     */
    public DynamicConfig.Builder getBuilder(long time) {
        DynamicConfig.Builder builder = null;
        if (time > 0) {
            long minus = time / 1000 / 60;
            if (minus > 0) {
                builder = new DynamicConfig.Builder();
                builder.setShowSecond(false)
                        .setShowMinute(true);
            } else if (minus == 0) {
                builder = new DynamicConfig.Builder();
                builder.setShowSecond(true)
                        .setShowMinute(false);
            }

        } else {
            builder = new DynamicConfig.Builder();
            builder.setShowSecond(true)
                    .setShowMinute(false);
        }
        return builder;
    }

    @Override
    public void showArriveTime(long arrTT, String tip, List<StationTrainFreeRspModel> trainFreeRspModelList) {

    }

    @Override
    public void showLimit(List<StationCongestionModel> list) {

    }


    @Override
    public void showStationBgc(String url, String dateTime) {

    }

    /**
     * Rebuilds the transfer badges for the arrival station, adding one circle for each entry in
     * its comma-separated line list that differs from the current line.
     */
    public void doChange() {
        try {
            layChange.removeAllViews();
            if (stations != null && stations.size() > 0) {
                for (int i = 0; i < stations.size(); i++) {
                    // On line "02" with lines "02,10,12", this adds badges for 10 and 12 and shows
                    // the transfer label.
                    if (stations.get(i).stName.equals(arriveStname)) {
                        String lineNos = stations.get(i).lines;
                        String[] values = lineNos.split(",");
                        if (values != null && values.length > 0) {
                            for (int j = 0; j < values.length; j++) {
                                if (!lineNo.equals(values[j])) {
                                    TextView textView = new TextView(TrainDdetailsActivity.this);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                    textView.setPadding(0, 0, 3, 0);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextColor(getResources().getColor(R.color.bg_white));
                                    textView.setBackgroundResource(R.drawable.white_circle);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(this, 25), DimenUtils.dp2px(this, 25));
                                    layoutParams.leftMargin = DimenUtils.dp2px(this, 5);
                                    textView.setLayoutParams(layoutParams);
                                    textView.setText(ResourceUtils.getLineIntTrain(values[j]));
                                    layChange.addView(textView);
                                    tvCanChange.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // A station listing fewer than two lines hides the transfer label.
                        if (values != null && values.length < 2) {
                            tvCanChange.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showVideo(String cctv) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (trainDetail != null && !TextUtils.isEmpty(lineNo)) {
            mPresenter.getTrainByLine(lineNo, trainDetail.trainGroupId, upOrDown);
        }
        startAinim();
        trainView.addBlink();
        FloatingViewManager.getInstance().attach(this);
    }

    /**
     * Cancels both countdown utilities and stops the scroll loops while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        TimeCountUtil.cancel();
        TimeCountTrainUtil.cancel();
        stopAnim();
    }

    /**
     * The station reminder lasts only as long as this screen: its saved model is deleted and its
     * service stopped here, while the arrival reminder stays in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SharePreferenceUtils.remove("stationRemind");
        NavigateManager.stopStationRemindService(this);
        if (cvTime != null) {
            cvTime.stop();
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * A result with request code 1000 and RESULT_OK carries the chosen Station under "station",
     * and that station becomes the arrival reminder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Station station = (Station) data.getSerializableExtra("station");
                tvSelectName.setText(station.stName);
                setRemind();
            }
        }
    }

    /**
     * Background scroll loop; built in animEnd and null until then.
     */
    public ValueAnimator animBgc;

    /**
     * Station line scroll loop; built in animEnd and null until then.
     */
    public ValueAnimator animTrain;

    /**
     * Most recent positioning animation of the station strip; replaced on every trainAnim call.
     */
    public ValueAnimator animLine;
}
