/*
 * Shows one metro line's arrivals at a station as two direction rows, each with a destination
 * label, a countdown and a fallback text, plus line-coloured arrow icons and a line number badge.
 * Either constructor inflates the layout, binds the views through ButterKnife and stores one data
 * source, then init fills the rows. setValue swaps in new StationRunTime data and reruns init.
 * Live countdowns come only from StationRunTime data, while Line data shows static text per
 * direction. The lineNo and stName fields feed onClick, which opens the arrival reminder screen
 * for the tapped direction.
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
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SetStringUtils;

public class ArriveTimeItemView3 extends LinearLayout implements CountdownViewNormal.OnCountdownEndListener {
    @BindView(R.id.tvStartName)
    public TextView tvStartName;
    @BindView(R.id.tvEndName)
    public TextView tvEndName;
    @BindView(R.id.ivSmallLeft)
    public ImageView ivSmallLeft;
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivSmallRight)
    public ImageView ivSmallRight;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.ivLine)
    public ImageView ivLine;
    @BindView(R.id.cvStart)
    public CountdownViewNormal cvStart;
    @BindView(R.id.cvEnd)
    public CountdownViewNormal cvEnd;
    @BindView(R.id.tvStartArrive)
    public TextView tvStartArrive;
    @BindView(R.id.tvEndArrive)
    public TextView tvEndArrive;

    /**
     * Line code copied from whichever data source init used last; onClick reads it for the
     * reminder bundle.
     */
    private String lineNo;
    /**
     * Live arrival data; when non-null, init drives the countdowns from the first up and first
     * down DetailModel entries.
     */
    private StationRunTime stationRunTime;
    /**
     * Timetable-only data; when non-null, init fills both rows from directionList without starting
     * any countdown. Its block runs after the stationRunTime block, so its values win if both are
     * set, as happens after setValue on a view built with a Line.
     */
    private Line line;
    /**
     * Station name passed through unchanged to the reminder screen in onClick.
     */
    private String stName;

    /**
     * Inflating into this must come before ButterKnife.bind, since binding looks the child views
     * up by id; init must follow both because it writes to the bound views.
     */
    public ArriveTimeItemView3(Context context, StationRunTime stationRunTime, String stName) {
        super(context);
        LinearLayout.inflate(getContext(), R.layout.view_arrive_time, this);
        ButterKnife.bind(this);
        this.stationRunTime = stationRunTime;
        this.stName = stName;
        init();
    }

    public ArriveTimeItemView3(Context context, Line line, String stName) {
        super(context);
        LinearLayout.inflate(getContext(), R.layout.view_arrive_time, this);
        ButterKnife.bind(this);
        this.line = line;
        this.stName = stName;
        init();
    }

    /**
     * Tints an icon with a colour resource. The loaded drawable is shown first. A copy made from
     * its ConstantState (or the same instance if it has none) is then wrapped and mutated so the
     * tint does not reach other users of the shared state. The copy is sized to the loaded
     * drawable's intrinsic size, tinted with the resolved colour and set in its place. The color
     * argument is a resource id, not an ARGB value.
     */
    public void changeSVGColor(ImageView iv, int id, int color) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(getContext(), id);
        iv.setImageDrawable(drawable);
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable newDrawable;
        if (state == null) {
            newDrawable = drawable;
        } else {
            newDrawable = drawable.getConstantState().newDrawable();
        }
        Drawable unw = DrawableCompat.wrap(newDrawable).mutate();
        unw.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(unw, ContextCompat.getColor(getContext(), color));
        iv.setImageDrawable(unw);
    }

    /**
     * Replaces the live data and redraws; init calls start again on each countdown whose list has
     * entries, measured from the new currentTime.
     */
    public void setValue(StationRunTime stationRunTime) {
        this.stationRunTime = stationRunTime;
        init();
    }

    /**
     * Rebuilds the view from the stored data. The vertical orientation is applied on every call,
     * and the 5dp top and bottom padding inside each data block. Each block runs only when its
     * source is non-null, so with neither set only the orientation changes.
     */
    public void init() {
        setOrientation(VERTICAL);
        if (stationRunTime != null) {
            setPadding(0, DimenUtils.dp2px(getContext(), 5), 0, DimenUtils.dp2px(getContext(), 5));
            // Small arrows get the line's light colour and large arrows its main colour, both
            // looked up by line code.
            changeSVGColor(ivSmallLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineLightColor(stationRunTime.lineNo));
            changeSVGColor(ivSmallRight, R.drawable.ic_arrow_right, ResourceUtils.getLineLightColor(stationRunTime.lineNo));
            changeSVGColor(ivLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineColor(stationRunTime.lineNo));
            changeSVGColor(ivRight, R.drawable.ic_arrow_right, ResourceUtils.getLineColor(stationRunTime.lineNo));
            // Registering this view means onEnd swaps a row from countdown to text when its time
            // runs out.
            cvStart.setOnCountdownEndListener(this);
            cvEnd.setOnCountdownEndListener(this);
            ViewGroup.LayoutParams layoutParams = ivLine.getLayoutParams();
            // Lines CF and PJ get a 26dp by 22dp badge, every other line a 22dp square; the layout
            // params object is changed in place.
            if (stationRunTime.lineNo.equals("CF") || stationRunTime.lineNo.equals("PJ")) {
                layoutParams.width = DimenUtils.dp2px(getContext(), 26);
                layoutParams.height = DimenUtils.dp2px(getContext(), 22);
            } else {
                layoutParams.width = DimenUtils.dp2px(getContext(), 22);
                layoutParams.height = DimenUtils.dp2px(getContext(), 22);
            }
            ivLine.setImageResource(ResourceUtils.getLineNumIcon(stationRunTime.lineNo));
            lineNo = stationRunTime.lineNo;

            // Only the first entry of the up list is shown; a null detail, a null list or an empty
            // list falls back to a '--' destination and the gray fallback text.
            if (stationRunTime.upStationDetail != null && stationRunTime.upStationDetail.detailModelList != null && stationRunTime.upStationDetail.detailModelList.size() > 0) {
                DetailModel model = stationRunTime.upStationDetail.detailModelList.get(0);
                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " " + model.endStation);
                // The same compare result starts the countdown and picks the view: a result of 0
                // or less hides cvStart and shows tvStartArrive, while a result of 1 or more keeps
                // the countdown visible.
                cvStart.start(DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime));
                if (DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime) <= 0) {
                    cvStart.setVisibility(GONE);
                    tvStartArrive.setVisibility(VISIBLE);
                } else {
                    cvStart.setVisibility(VISIBLE);
                    tvStartArrive.setVisibility(GONE);
                }
                // An empty arriveTime sets tvStartArrive to the gray fallback text whichever view
                // the compare chose; otherwise tvStartArrive keeps the text it already had.
                if (TextUtils.isEmpty(model.arriveTime)) {
                    tvStartArrive.setText(getResources().getString(R.string.debug));
                    tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }
            } else {
                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " --");
                tvStartArrive.setText(getResources().getString(R.string.debug));
                tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                tvStartArrive.setVisibility(VISIBLE);
                cvStart.setVisibility(GONE);
            }
            // Mirrors the up block for the down list, filling the end row and cvEnd.
            if (stationRunTime.downStationDetail != null && stationRunTime.downStationDetail.detailModelList != null && stationRunTime.downStationDetail.detailModelList.size() > 0) {
                DetailModel model = stationRunTime.downStationDetail.detailModelList.get(0);
                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " " + model.endStation);
                cvEnd.start(DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime));
                if (DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime) <= 0) {
                    cvEnd.setVisibility(GONE);
                    tvEndArrive.setVisibility(VISIBLE);
                } else {
                    cvEnd.setVisibility(VISIBLE);
                    tvEndArrive.setVisibility(GONE);
                }
                if (TextUtils.isEmpty(model.arriveTime)) {
                    tvEndArrive.setText(getResources().getString(R.string.debug));
                    tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }
            } else {
                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + "  --");
                tvEndArrive.setText(getResources().getString(R.string.debug));
                tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                tvEndArrive.setVisibility(VISIBLE);
                cvEnd.setVisibility(GONE);
            }
        }
        // Line data carries no arrival time, so both countdowns stay hidden and each row shows
        // text only.
        if (line != null) {
            setPadding(0, DimenUtils.dp2px(getContext(), 5), 0, DimenUtils.dp2px(getContext(), 5));
            changeSVGColor(ivSmallLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineLightColor(line.lineNo));
            changeSVGColor(ivSmallRight, R.drawable.ic_arrow_right, ResourceUtils.getLineLightColor(line.lineNo));
            changeSVGColor(ivLeft, R.drawable.ic_arrow_left, ResourceUtils.getLineColor(line.lineNo));
            changeSVGColor(ivRight, R.drawable.ic_arrow_right, ResourceUtils.getLineColor(line.lineNo));
            ViewGroup.LayoutParams layoutParams = ivLine.getLayoutParams();
            lineNo = line.lineNo;
            if (line.lineNo.equals("CF") || line.lineNo.equals("PJ")) {
                layoutParams.width = DimenUtils.dp2px(getContext(), 26);
                layoutParams.height = DimenUtils.dp2px(getContext(), 22);
            } else {
                layoutParams.width = DimenUtils.dp2px(getContext(), 22);
                layoutParams.height = DimenUtils.dp2px(getContext(), 22);
            }
            ivLine.setLayoutParams(layoutParams);
            ivLine.setImageResource(ResourceUtils.getLineNumIcon(line.lineNo));
            // Needs at least two directions, with index 0 filling the start row and index 1 the
            // end row; with fewer, both rows fall back to '--' and the gray fallback text.
            if (line.directionList != null && line.directionList.size() > 1) {
                // With an empty last-station name, the start row gets the inner-ring label only
                // when upDown equals the up-direction string; otherwise tvStartName keeps whatever
                // text it had.
                if (TextUtils.isEmpty(line.directionList.get(0).lastStName)) {
                    if (TextUtils.equals(line.directionList.get(0).upDown, getResources().getString(R.string.direction_up)))
                        SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " " + getResources().getString(R.string.inner_ring));
                } else
                    SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " " + line.directionList.get(0).lastStName);
                cvStart.setVisibility(GONE);
                tvStartArrive.setVisibility(VISIBLE);
                // When getTimeCompareEnd on the direction's start and end times returns false the
                // row shows the end string, otherwise the fallback string; the text is gray in
                // both cases.
                if (!DateUtils.getTimeCompareEnd(line.directionList.get(0).startTime, line.directionList.get(0).endTime)) {
                    tvStartArrive.setText(getResources().getString(R.string.end));
                } else {
                    tvStartArrive.setText(getResources().getString(R.string.debug));
                }
                tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                // Same rule for index 1, matched against the down-direction string and labelled
                // with the outer-ring string.
                if (TextUtils.isEmpty(line.directionList.get(1).lastStName)) {
                    if (TextUtils.equals(line.directionList.get(1).upDown, getResources().getString(R.string.direction_down)))
                        SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " " + getResources().getString(R.string.outer_ring));
                } else
                    SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " " + line.directionList.get(1).lastStName);
                cvEnd.setVisibility(GONE);
                tvEndArrive.setVisibility(VISIBLE);
                if (!DateUtils.getTimeCompareEnd(line.directionList.get(1).startTime, line.directionList.get(1).endTime)) {
                    tvEndArrive.setText(getResources().getString(R.string.end));
                } else {
                    tvEndArrive.setText(getResources().getString(R.string.debug));
                }
                tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
            } else {

                SetStringUtils.setTextString(tvStartName, getContext().getString(R.string.gofor) + " --");
                cvStart.setVisibility(GONE);
                tvStartArrive.setVisibility(VISIBLE);
                tvStartArrive.setText(getResources().getString(R.string.debug));
                tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                SetStringUtils.setTextString(tvEndName, getContext().getString(R.string.gofor) + " --");
                cvEnd.setVisibility(GONE);
                tvEndArrive.setVisibility(VISIBLE);
                tvEndArrive.setText(getResources().getString(R.string.debug));
                tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));

            }
        }
    }

    /**
     * Every element of either row opens the arrival reminder screen with the same lineNo and
     * stName. Left-side views put upOrDown 2 and right-side views put 1.
     */
    @OnClick({R.id.tvStartName, R.id.tvEndName, R.id.layLeft, R.id.layRight, R.id.cvStart, R.id.tvStartArrive, R.id.cvEnd, R.id.tvEndArrive})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("lineNo", lineNo);
        bundle.putString("stName", stName);
        // An id outside these cases leaves upOrDown unset, but the listed bindings only deliver
        // ids that are handled.
        switch (view.getId()) {
            case R.id.tvStartName:
            case R.id.layLeft:
            case R.id.cvStart:
            case R.id.tvStartArrive:
                bundle.putInt("upOrDown", 2);
                break;
            case R.id.tvEndName:
            case R.id.layRight:
            case R.id.cvEnd:
            case R.id.tvEndArrive:
                bundle.putInt("upOrDown", 1);
                break;
        }
        NavigateManager.startArrivalRemindAct(getContext(), bundle);
    }

    @Override
    public void onEnd(CountdownViewNormal cv) {
        switch (cv.getId()) {
            case R.id.cvStart:
                cvStart.setVisibility(GONE);
                tvStartArrive.setVisibility(VISIBLE);
                break;
            case R.id.cvEnd:
                cvEnd.setVisibility(GONE);
                tvEndArrive.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Halts both countdowns; a later init with stationRunTime data calls start on them again.
     */
    public void stop() {
        cvStart.stop();
        cvEnd.stop();
    }
}
