/*
 * Builds one station row that shows, for each of a metro line's two directions, the terminus name
 * and either a live countdown or a status text, with arrows and the line badge tinted and sized
 * from the line number. Each constructor inflates the layout, binds the views, stores either a
 * StationRunTime or a StationModel and calls init, which fills both sides from whichever model is
 * set. Run-time data drives the countdowns. First and last train data only decides between two
 * status texts, via isStop and compareFirstEndTime. Taps on either side open the arrival reminder
 * screen with the line, station and direction. onEnd and stop manage the two countdown views.
 */
package com.app.shanghai.metro.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.FirstLastTimeModel;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SetStringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArriveTimeItemView extends LinearLayout implements CountdownViewNormal.OnCountdownEndListener {

    @BindView(R.id.tvStartName)
    public TextView tvStartName;
    @BindView(R.id.cvStart)
    public CountdownViewNormal cvStart;
    @BindView(R.id.tvStartArrive)
    public TextView tvStartArrive;
    @BindView(R.id.tvEndName)
    public TextView tvEndName;
    @BindView(R.id.cvEnd)
    public CountdownViewNormal cvEnd;
    @BindView(R.id.tvEndArrive)
    public TextView tvEndArrive;
    @BindView(R.id.ivSmallLeft)
    public ImageView ivSmallLeft;
    @BindView(R.id.ivSmallRight)
    public ImageView ivSmallRight;
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.ivLine)
    public ImageView ivLine;
    /**
     * Live data for both directions; setValue can replace it after construction, and init reads it
     * to start the countdowns.
     */
    private StationRunTime stationRunTime;
    /**
     * First and last train data; set only by the second constructor, and init reads it to show
     * status texts without countdowns.
     */
    private StationModel stationModel;
    /**
     * Filled in by init from whichever model is set; onClick passes it on, so it stays null until
     * init has run with a model.
     */
    private String lineNo;
    private String stName;

    /**
     * Inflating and binding must come before init, because init writes to every bound view.
     */
    public ArriveTimeItemView(Context context, StationRunTime stationRunTime, String stName) {
        super(context);
        inflate(getContext(), R.layout.view_arrive_time, this);
        ButterKnife.bind(this);
        this.stationRunTime = stationRunTime;
        this.stName = stName;
        init();
    }

    /**
     * Same set-up as the other constructor, but only the StationModel branch of init has data to
     * show.
     */
    public ArriveTimeItemView(Context context, StationModel stationModel, String stName) {
        super(context);
        inflate(getContext(), R.layout.view_arrive_time, this);
        ButterKnife.bind(this);
        this.stationModel = stationModel;
        this.stName = stName;
        init();
    }

    /**
     * Adds a full date-time and its milliseconds to each entry in place and returns the same list.
     * Times starting with "00" get the later of two fixed days, so a time just after midnight
     * counts as later than the evening. For example, "23:30:00" and "00:15:00" become a day apart,
     * and the second gets the larger millisecond value.
     */
    private List<FirstLastTimeModel> compareFirstEndTime(List<FirstLastTimeModel> list) {
        if (list != null) {
            for (FirstLastTimeModel time : list) {
                if (time.startTime.startsWith("00")) {
                    //凌晨的按2018-12-21算，
                    time.start = new StringBuilder("2018-12-21 ")
                            .append(time.startTime).toString();
                } else {
                    //非凌晨的按2018-12-20算，
                    time.start = new StringBuilder("2018-12-20 ")
                            .append(time.startTime).toString();
                }

                if (time.endTime.startsWith("00")) {
                    //凌晨的按2018-12-21算，
                    time.end = new StringBuilder("2018-12-21 ")
                            .append(time.endTime).toString();
                } else {
                    //非凌晨的按2018-12-20算，
                    time.end = new StringBuilder("2018-12-20 ")
                            .append(time.endTime).toString();
                }
                // Both values parse the combined strings with the same pattern, so startTime and
                // endTime must be in HH:mm:ss form for the concatenation to parse.
                time.startTimeMillies = DateUtils.string2Date(time.start, "yyyy-MM-dd HH:mm:ss").getTime();
                time.endTimeMillies = DateUtils.string2Date(time.end, "yyyy-MM-dd HH:mm:ss").getTime();
            }
        }
        return list;
    }

    /**
     * Loads the drawable and shows it, then replaces it with a tinted copy. The copy comes from
     * the drawable's constant state and is mutated, so the tint stays on this instance and does
     * not reach other drawables loaded from the same resource.
     */
    public void changeSVGColor(ImageView imageView, int drawableId, int colorId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(getContext(), drawableId);
        imageView.setImageDrawable(drawable);
        Drawable.ConstantState state = drawable.getConstantState();
        // Some drawables have no constant state; then the loaded drawable itself is wrapped and
        // tinted.
        Drawable newDrawable = state == null ? drawable : state.newDrawable();
        Drawable tinted = DrawableCompat.wrap(newDrawable).mutate();
        // Gives the wrapped copy the original's intrinsic size so it lays out like the untinted
        // one.
        tinted.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(tinted, ContextCompat.getColor(getContext(), colorId));
        imageView.setImageDrawable(tinted);
    }

    /**
     * Fills the row from stationRunTime, then from stationModel. The two checks are independent.
     * If both models are set, for example after setValue on a view built from a StationModel, the
     * second block runs last and its texts and visibilities win.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        if (stationRunTime != null) {
            setPadding(0, DimenUtils.dp2px(getContext(), 5), 0, DimenUtils.dp2px(getContext(), 5));
            // The small arrows use the light variant of the line colour and the large arrows the
            // normal one.
            changeSVGColor(ivSmallLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineLightColor(stationRunTime.lineNo));
            changeSVGColor(ivSmallRight, R.drawable.ic_arrow_right, ResourceUtils.getLineLightColor(stationRunTime.lineNo));
            changeSVGColor(ivLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineColor(stationRunTime.lineNo));
            changeSVGColor(ivRight, R.drawable.ic_arrow_right, ResourceUtils.getLineColor(stationRunTime.lineNo));
            // Registering here lets onEnd swap a finished countdown for its status text.
            cvStart.setOnCountdownEndListener(this);
            cvEnd.setOnCountdownEndListener(this);
            ViewGroup.LayoutParams lineLayoutParams = ivLine.getLayoutParams();
            // Lines "CF" and "PJ" get a wider 26dp badge; every other line gets a 22dp square
            // badge.
            if (stationRunTime.lineNo.equals("CF") || stationRunTime.lineNo.equals("PJ")) {
                lineLayoutParams.width = DimenUtils.dp2px(getContext(), 26);
                lineLayoutParams.height = DimenUtils.dp2px(getContext(), 22);
            } else {
                lineLayoutParams.width = DimenUtils.dp2px(getContext(), 22);
                lineLayoutParams.height = DimenUtils.dp2px(getContext(), 22);
            }
            ivLine.setImageResource(ResourceUtils.getLineNumIcon(stationRunTime.lineNo));
            lineNo = stationRunTime.lineNo;
            // The up side uses only the first entry of upStationDetail's list. A missing or empty
            // list shows "--" and the debug text instead.
            if (stationRunTime.upStationDetail != null && stationRunTime.upStationDetail.detailModelList != null && stationRunTime.upStationDetail.detailModelList.size() > 0) {
                DetailModel detailModelUp = stationRunTime.upStationDetail.detailModelList.get(0);
                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " " + detailModelUp.endStation);
                // The same comparison decides visibility. A value of zero or below hides the
                // countdown and shows the status text, so an arrival already due never shows a
                // countdown.
                cvStart.start(DateUtils.getTimeCompareNew(stationRunTime.currentTime, detailModelUp.arriveTime));
                if (DateUtils.getTimeCompareNew(stationRunTime.currentTime, detailModelUp.arriveTime) <= 0) {
                    cvStart.setVisibility(View.GONE);
                    tvStartArrive.setVisibility(View.VISIBLE);
                } else {
                    cvStart.setVisibility(View.VISIBLE);
                    tvStartArrive.setVisibility(View.GONE);
                }
                // An empty arrival time keeps the layout's own visibility choice but overwrites
                // the status text with the debug string in gray.
                if (TextUtils.isEmpty(detailModelUp.arriveTime)) {
                    tvStartArrive.setText(getResources().getString(R.string.debug));
                    tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }
            } else {
                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " --");
                tvStartArrive.setText(getResources().getString(R.string.debug));
                tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                tvStartArrive.setVisibility(View.VISIBLE);
                cvStart.setVisibility(View.GONE);
            }

            // Down direction mirrors the up block, filling the end side from the first entry of
            // downStationDetail.
            if (stationRunTime.downStationDetail != null && stationRunTime.downStationDetail.detailModelList != null && stationRunTime.downStationDetail.detailModelList.size() > 0) {
                DetailModel detailModelDown = stationRunTime.downStationDetail.detailModelList.get(0);
                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " " + detailModelDown.endStation);
                cvEnd.start(DateUtils.getTimeCompareNew(stationRunTime.currentTime, detailModelDown.arriveTime));
                if (DateUtils.getTimeCompareNew(stationRunTime.currentTime, detailModelDown.arriveTime) <= 0) {
                    cvEnd.setVisibility(View.GONE);
                    tvEndArrive.setVisibility(View.VISIBLE);
                } else {
                    cvEnd.setVisibility(View.VISIBLE);
                    tvEndArrive.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(detailModelDown.arriveTime)) {
                    tvEndArrive.setText(getResources().getString(R.string.debug));
                    tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }
            } else {
                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + "  --");
                tvEndArrive.setText(getResources().getString(R.string.debug));
                tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                tvEndArrive.setVisibility(View.VISIBLE);
                cvEnd.setVisibility(View.GONE);
            }
        }

        // This branch never starts a countdown. Both sides show a status text chosen by isStop, or
        // the debug text when data is missing.
        if (stationModel != null) {
            // Any exception thrown while filling this branch is caught and dropped. The view then
            // keeps whatever was set before the throw.
            try {
                setPadding(0, DimenUtils.dp2px(getContext(), 5), 0, DimenUtils.dp2px(getContext(), 5));
                changeSVGColor(ivSmallLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineLightColor(stationModel.lineNo));
                changeSVGColor(ivSmallRight, R.drawable.ic_arrow_right, ResourceUtils.getLineLightColor(stationModel.lineNo));
                changeSVGColor(ivLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineColor(stationModel.lineNo));
                changeSVGColor(ivRight, R.drawable.ic_arrow_right, ResourceUtils.getLineColor(stationModel.lineNo));
                ViewGroup.LayoutParams layoutParams = ivLine.getLayoutParams();
                lineNo = stationModel.lineNo;
                if (stationModel.lineNo.equals("CF") || stationModel.lineNo.equals("PJ")) {
                    layoutParams.width = DimenUtils.dp2px(getContext(), 26);
                    layoutParams.height = DimenUtils.dp2px(getContext(), 22);
                } else {
                    layoutParams.width = DimenUtils.dp2px(getContext(), 22);
                    layoutParams.height = DimenUtils.dp2px(getContext(), 22);
                }
                // This branch sets the changed params back on ivLine explicitly after resizing.
                ivLine.setLayoutParams(layoutParams);
                ivLine.setImageResource(ResourceUtils.getLineNumIcon(stationModel.lineNo));
                // Needs at least two entries. A list with exactly one entry falls to the "--"
                // placeholders on both sides.
                if (stationModel.stationFirstLastDetailModelList != null && stationModel.stationFirstLastDetailModelList.size() > 1) {
                    for (StationFirstLastModel model : stationModel.stationFirstLastDetailModelList) {
                        // Entries are matched to a side by comparing upDown with localized
                        // direction strings. If several entries share a direction, the last one in
                        // the list decides that side.
                        if (TextUtils.equals(model.upDown, getResources().getString(R.string.direction_up))) {
                            // With no last station name, the up side is labelled with the inner
                            // ring string and the down side with the outer ring string.
                            if (TextUtils.isEmpty(model.lastStName)) {
                                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " " + getResources().getString(R.string.inner_ring));
                            } else {
                                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " " + model.lastStName);
                            }
                            cvStart.setVisibility(View.GONE);
                            tvStartArrive.setVisibility(View.VISIBLE);
                            // When isStop returns true the side shows the end string; otherwise it
                            // shows the debug string.
                            boolean result = isStop(model.firstLastTimeModelList);
                            if (result) {
                                tvStartArrive.setText(getResources().getString(R.string.end));
                            } else {
                                tvStartArrive.setText(getResources().getString(R.string.debug));
                            }
                            tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                        }
                        if (TextUtils.equals(model.upDown, getResources().getString(R.string.direction_down))) {
                            if (TextUtils.isEmpty(model.lastStName)) {
                                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " " + getResources().getString(R.string.outer_ring));
                            } else {
                                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " " + model.lastStName);
                            }
                            cvEnd.setVisibility(View.GONE);
                            tvEndArrive.setVisibility(View.VISIBLE);
                            boolean result = isStop(model.firstLastTimeModelList);
                            if (result) {
                                tvEndArrive.setText(getResources().getString(R.string.end));
                            } else {
                                tvEndArrive.setText(getResources().getString(R.string.debug));
                            }
                            tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                        }
                    }
                } else {
                    SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " --");
                    cvStart.setVisibility(View.GONE);
                    tvStartArrive.setVisibility(View.VISIBLE);
                    tvStartArrive.setText(getResources().getString(R.string.debug));
                    tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                    SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " --");
                    cvEnd.setVisibility(View.GONE);
                    tvEndArrive.setVisibility(View.VISIBLE);
                    tvEndArrive.setText(getResources().getString(R.string.debug));
                    tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Returns false for a null or empty list. Otherwise it takes the earliest first-train time and
     * the latest last-train time and returns the negation of DateUtils.getTimeCompareEnd on those
     * two raw time strings. The list is sorted in place twice, so callers see it reordered by
     * descending end time.
     */
    public boolean isStop(List<FirstLastTimeModel> list) {
        boolean result = false;
        // Must run before the sorts, because both comparators read the millisecond fields this
        // call fills in. It returns the same list object, so sorting list also sorts lists.
        List<FirstLastTimeModel> lists = compareFirstEndTime(list);
        if (lists != null && lists.size() > 0) {
            //按开始时间升序，取最早的首班车时间
            Collections.sort(list, new Comparator<FirstLastTimeModel>() {
                @Override
                public int compare(FirstLastTimeModel time1, FirstLastTimeModel time2) {
                    return (int) (time1.startTimeMillies - time2.startTimeMillies);
                }
            });
            // The raw startTime is kept, not the dated value, so getTimeCompareEnd receives the
            // original time text.
            String startTime = list.get(0).startTime;
            //按结束时间降序，取最晚的末班车时间
            Collections.sort(list, new Comparator<FirstLastTimeModel>() {
                @Override
                public int compare(FirstLastTimeModel time1, FirstLastTimeModel time2) {
                    return (int) (time2.endTimeMillies - time1.endTimeMillies);
                }
            });
            String endTime = list.get(0).endTime;
            result = !DateUtils.getTimeCompareEnd(startTime, endTime);
        }
        return result;
    }


    /**
     * Every view on the left half requests upOrDown 2 and every view on the right half requests 1.
     * The bundle always carries lineNo and stName, even when lineNo is still null.
     */
    @OnClick({R.id.tvStartName, R.id.tvStartArrive, R.id.layLeft, R.id.cvStart, R.id.tvEndName, R.id.tvEndArrive, R.id.layRight, R.id.cvEnd})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("lineNo", lineNo);
        bundle.putString("stName", stName);
        switch (v.getId()) {
            case R.id.tvStartName:
            case R.id.tvStartArrive:
            case R.id.layLeft:
            case R.id.cvStart:
                bundle.putInt("upOrDown", 2);
                break;
            case R.id.tvEndName:
            case R.id.tvEndArrive:
            case R.id.layRight:
            case R.id.cvEnd:
                bundle.putInt("upOrDown", 1);
                break;
        }
        NavigateManager.startArrivalRemindAct(getContext(), bundle);
    }

    @Override
    public void onEnd(CountdownViewNormal cv) {
        switch (cv.getId()) {
            case R.id.cvStart:
                cvStart.setVisibility(View.GONE);
                tvStartArrive.setVisibility(View.VISIBLE);
                break;
            case R.id.cvEnd:
                cvEnd.setVisibility(View.GONE);
                tvEndArrive.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Replaces the live data and runs init again, which rebinds texts and restarts both countdowns
     * from the new currentTime.
     */
    public void setValue(StationRunTime value) {
        stationRunTime = value;
        init();
    }

    /**
     * Stops both countdown views, for example before the row is discarded.
     */
    public void stop() {
        cvStart.stop();
        cvEnd.stop();
    }
}
