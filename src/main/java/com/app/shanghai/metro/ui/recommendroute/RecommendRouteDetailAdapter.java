/*
 * Draws each Segment of a recommended route as one list row: line colour and icon, boarding and
 * alighting stops, service hours, the next arrivals, the via-stop list, and a walking or transfer
 * note. convert drives each row: getLineNo picks the line number, which sets the colours, then
 * setViaStopInfo, setWalkOrTransfer, setUporDown and setNavi fill in the rest. When the presenter
 * is a RecommendRouteDetailPresenter, arrival times and line run info are loaded through it
 * straight into the row's views; otherwise those calls are skipped. mDepartureTime and hasNavi are
 * set from outside and read on every bind, so rows show new values only after they are bound
 * again. Adapter positions count one above the segment index: position 1 is the first segment,
 * mSegmentList.size() the last, and position - 2 the one before.
 */
package com.app.shanghai.metro.ui.recommendroute;

import abc.common.SharedUtils;
import abc.listener.BusLineClickListener;
import abc.listener.StationNumClickListener;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.ViaStops;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendRouteDetailAdapter extends BaseQuickAdapter<Segment, BaseViewHolder> {
    /**
     * Same list handed to the base adapter; setNavi and setWalkOrTransfer index into it by adapter
     * position.
     */
    public List<Segment> mSegmentList;
    /**
     * When null or empty, the missed-last-bus check in convert is skipped; the value is also
     * passed to the presenter's run-info request.
     */
    private String mDepartureTime;
    public BasePresenter presenter;
    /**
     * Starts true, so navigation hints show unless setHasNavi(false) is called.
     */
    private boolean hasNavi = true;


    /**
     * Without a presenter, convert and setUporDown never request arrival times or run info.
     */
    public RecommendRouteDetailAdapter(@Nullable List<Segment> data) {
        super(R.layout.item_route_detail_station, data);
        this.mSegmentList = data;
    }

    public RecommendRouteDetailAdapter(BasePresenter presenter, @Nullable List<Segment> data) {
        super(R.layout.item_route_detail_station, data);
        this.mSegmentList = data;
        this.presenter = presenter;
    }

    @Override
    public void convert(final BaseViewHolder helper, Segment item) {
        // getLineNo also shows or hides ll_bus_line as a side effect; it returns "" when there is
        // no bus line and "99" when the first line has no lineNo.
        final String lineNo = getLineNo(helper, item);
        // bgColor is a colour resource id, not a colour value: it goes to setBackgroundRes and is
        // resolved with getColor below.
        int bgColor = ResourceUtils.getLineColor(lineNo);
        helper.setImageResource(R.id.iv_bus_icon, ResourceUtils.getLineImage(lineNo));
        //公共交通，线路颜色
        helper.setBackgroundRes(R.id.tv_line_1, bgColor);
        helper.setBackgroundRes(R.id.tv_line_2, bgColor);
        helper.setBackgroundRes(R.id.tv_line_3, bgColor);
        helper.setBackgroundRes(R.id.tv_line_4, bgColor);
        helper.setBackgroundRes(R.id.tv_line_5, bgColor);
        // mutate() gives this row its own drawable state, so recolouring it does not recolour
        // other rows that share the same background resource.
        GradientDrawable startIconDrawble = (GradientDrawable) helper.getView(R.id.tv_start_icon).getBackground().mutate();
        startIconDrawble.setColor(mContext.getResources().getColor(bgColor));
        GradientDrawable endIconDrawble = (GradientDrawable) helper.getView(R.id.tv_end_station).getBackground().mutate();
        endIconDrawble.setColor(mContext.getResources().getColor(bgColor));
        //公交，数据填充
        final LinearLayout ll_start_time = helper.getView(R.id.ll_start_time);
        final LinearLayout layArrive = helper.getView(R.id.layArrive);
        LinearLayout llStationTime = helper.getView(R.id.ll_station_time);//运营时间和首末班车时间布局
        final LinearLayout layArriviGroup = helper.getView(R.id.layArriveGroup);//近两班车的布局
        LinearLayout clNearArriveTime = helper.getView(R.id.lay_near_arrival_time);
        // Only the first bus line of a segment is ever shown.
        if (item.buslineList != null && item.buslineList.size() > 0) {
            final Busline busline = item.buslineList.get(0);
            helper.setText(R.id.tv_start_route_name, mContext.getString(R.string.recommend_route_detail_station_name, busline.nameShort, busline.lastStName));
            if (!TextUtils.isEmpty(item.entranceName)) {
                helper.setText(R.id.tv_start_station_name, mContext.getString(R.string.recommend_route_entranceName,
                        busline.departureStop, item.entranceName));
            } else {
                helper.setText(R.id.tv_start_station_name, busline.departureStop);
            }

            // The count shown is viaNum plus one, so viaNum "3" shows 4; a non-numeric viaNum
            // makes Integer.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(busline.viaNum) && !"0".equals(busline.viaNum)) {
                helper.setVisible(R.id.tv_station_num, true);
                helper.setVisible(R.id.tgLinesCtrl, true);
                int num = Integer.valueOf(busline.viaNum) + 1;
                helper.setText(R.id.tv_station_num, mContext.getString(R.string.recommend_route_viaNum,
                        SharedUtils.concat(num, "")));
                helper.getView(R.id.ll_bus_line).setEnabled(true);
                helper.getView(R.id.tv_station_num).setEnabled(true);
            } else {
                helper.setVisible(R.id.tv_station_num, false);
                helper.setVisible(R.id.tgLinesCtrl, false);
                // With no stop count, metro segments disable taps on the line and count views;
                // other segments keep them enabled.
                if ("1".equals(item.buslineList.get(0).isMetro)) {
                    helper.getView(R.id.ll_bus_line).setEnabled(false);
                    helper.getView(R.id.tv_station_num).setEnabled(false);
                } else {
                    helper.getView(R.id.ll_bus_line).setEnabled(true);
                    helper.getView(R.id.tv_station_num).setEnabled(true);
                }
            }
            helper.setText(R.id.tv_start_time, DateUtils.changeTimeHHmm(busline.startTime));
            // When getTimeCompare(start, end) is negative, the end time gets the next-day label as
            // a prefix.
            if (DateUtils.getTimeCompare(busline.startTime, busline.endTime) < 0) {
                helper.setText(R.id.tv_end_time, mContext.getString(R.string.next_day)
                        + DateUtils.changeTimeHHmm(busline.endTime));
            } else {
                helper.setText(R.id.tv_end_time, DateUtils.changeTimeHHmm(busline.endTime));
            }
            // Written only when at least one of the two next-arrival times is present; otherwise
            // the view's text is left unchanged.
            if (!TextUtils.isEmpty(busline.near1st) || !TextUtils.isEmpty(busline.near2nd)) {
                helper.setText(R.id.tv_near_arrival_time, mContext.getString(R.string.recommend_route_arrival_time,
                        DateUtils.changeTimeHHmm(busline.near1st), DateUtils.changeTimeHHmm(busline.near2nd)));
            }
            if (!TextUtils.isEmpty(mDepartureTime) && !TextUtils.isEmpty(busline.startTime) && !TextUtils.isEmpty(busline.endTime)) {
                // Both branches write the same warning over the arrival text. When start compares
                // greater than end, either condition on the departure time is enough; otherwise
                // both must hold.
                if (DateUtils.getTimeCompare(busline.startTime, busline.endTime) > 0) {
                    if (DateUtils.getTimeCompare(busline.startTime, mDepartureTime) < 0
                            || DateUtils.getTimeCompare(busline.endTime, mDepartureTime) > 0) {
                        //前一天
                        helper.setText(R.id.tv_near_arrival_time, mContext.getString(R.string.maybe_miss_last_bus));
                    }
                } else {
                    //当天
                    if (DateUtils.getTimeCompare(busline.startTime, mDepartureTime) < 0
                            && DateUtils.getTimeCompare(busline.endTime, mDepartureTime) > 0) {
                        helper.setText(R.id.tv_near_arrival_time, mContext.getString(R.string.maybe_miss_last_bus));
                    }
                }
            }
            if (!TextUtils.isEmpty(item.exitName)) {
                helper.setText(R.id.tv_end_station_name, mContext.getString(R.string.recommend_route_exitName,
                        busline.arrivalStop, item.exitName));
            } else {
                helper.setText(R.id.tv_end_station_name, busline.arrivalStop);
            }
            // These row views are captured by the click listener below, so each refresh writes
            // into the row as it was bound.
            final LinearLayout ll_arrival_time = helper.getView(R.id.ll_arrival_time);
            LinearLayout lay_station_list = helper.getView(R.id.lay_station_list);//途径站信息
            //判断是否有途径站信息
            setViaStopInfo(lay_station_list, busline, bgColor);
            // Arrival times are requested as soon as the row binds, and again each time ivOnclick
            // is tapped.
            if (presenter != null && presenter instanceof RecommendRouteDetailPresenter) {
                ((RecommendRouteDetailPresenter) presenter).getArriveTime(ll_start_time, layArriviGroup,
                        ll_arrival_time, mContext, busline.departureStop, layArrive, busline.lastStName, lineNo);
            }
            helper.getView(R.id.ivOnclick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null && presenter instanceof RecommendRouteDetailPresenter) {
                        ((RecommendRouteDetailPresenter) presenter).getArriveTime(ll_start_time, layArriviGroup,
                                ll_arrival_time, mContext, busline.departureStop, layArrive, busline.lastStName, lineNo);
                    }
                }
            });
        } else {
            // A segment with no bus line hides the whole bus block; getLineNo has already made it
            // INVISIBLE.
            helper.setVisible(R.id.ll_bus_line, false);
        }
        //添加文字提示
        setWalkOrTransfer(helper, item);
        ToggleButton toggleView = helper.getView(R.id.tgLinesCtrl);
        // Forcing checked means setUporDown always takes its collapse branch here, so every
        // freshly bound row starts collapsed and the toggle ends unchecked.
        toggleView.setChecked(true);
        setUporDown(layArrive, helper, item, toggleView);
        //公共交通，乘坐方式的点击事件
        View layBusNo = helper.getView(R.id.ll_bus_line);
        // Both listeners get this adapter along with the same row views and toggle, so taps can
        // expand or collapse the row.
        layBusNo.setOnClickListener(new BusLineClickListener(this, layArrive, helper, item, toggleView));
        helper.getView(R.id.tv_station_num).setOnClickListener(new StationNumClickListener(this, layArrive, helper, item, toggleView));
        setNavi(helper, item);
    }

    private void setNavi(BaseViewHolder helper, Segment item) {
        int position = helper.getAdapterPosition();
        if (hasNavi) {
            // Position 1 is the first segment; tapping its remark block is reported through the
            // adapter's child-click listener.
            if (position == 1) {
                //第一条时候显示然后点击
                helper.setVisible(R.id.tvNavi, true);
                //导航
                helper.addOnClickListener(R.id.ll_all_transfer_info);
            } else if (position == mSegmentList.size()) {
                //最后一条，没有公交线路时显示导航
                if (item.buslineList == null || item.buslineList.size() == 0) {
                    helper.setVisible(R.id.tvNavi, true);
                    //导航
                    helper.addOnClickListener(R.id.ll_all_transfer_info);
                } else {
                    helper.setVisible(R.id.tvNavi, false);
                }
            } else {
                helper.setVisible(R.id.tvNavi, false);
            }
        } else {
            helper.setVisible(R.id.tvNavi, false);
        }
    }


    /**
     * 设置给途径站信息
     *
     * @param layStationList
     * @param busline
     * @param bgColor
     */
    private void setViaStopInfo(LinearLayout layStationList, Busline busline, int bgColor) {
        // Both branches clear the container first, so an empty or null via-stop list leaves it
        // empty.
        if (busline.viaStopsList == null || busline.viaStopsList.size() == 0) {
            //没有直接删除
            layStationList.removeAllViews();

        } else {
            layStationList.removeAllViews();
            //途径站站名
            for (ViaStops viaStops : busline.viaStopsList) {
                // Inflated with a null parent, so layout attributes on the item root are not
                // applied when the view is added below.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_route_via_stop, null);
                TextView tvLine1 = view.findViewById(R.id.tv_left_line_1);
                TextView tv_left_circle_1 = view.findViewById(R.id.tv_left_circle_1);
                TextView tv_left_line_2 = view.findViewById(R.id.tv_left_line_2);
                TextView tv_via_stop_name = view.findViewById(R.id.tv_via_stop_name);
                tvLine1.setBackgroundColor(mContext.getResources().getColor(bgColor));
                tv_left_line_2.setBackgroundColor(mContext.getResources().getColor(bgColor));
                // Each stop gets its own new drawable from setBgDrawanleColor, so no drawable
                // state is shared between stops.
                tv_left_circle_1.setBackgroundDrawable(setBgDrawanleColor(bgColor));
                tv_via_stop_name.setText(viaStops.viaName);
                layStationList.addView(view);
            }
        }

    }

    public String getLineNo(BaseViewHolder helper, Segment item) {
        String lineNo = "";
        if (item.buslineList != null && item.buslineList.size() != 0) {
            helper.getView(R.id.ll_bus_line).setVisibility(View.VISIBLE);
         // "99" is the fallback key passed to ResourceUtils for the line colour and icon when
         // lineNo is empty.
         lineNo=!TextUtils.isEmpty(item.buslineList.get(0).lineNo)?item.buslineList.get(0).lineNo:"99";

        } else {
//            图标透明占位隐藏
            helper.getView(R.id.ll_bus_line).setVisibility(View.INVISIBLE);
        }
        return lineNo;
    }

    /**
     * Builds a white shape with a 16px corner radius and a 4px border in the line's colour, used
     * for the circle beside each via stop.
     */
    public GradientDrawable setBgDrawanleColor(int bgColor) {
        int radius = 16;
        String mBgColor = "#ffffff";
        int lineWidth = 4;
        int borderColor = mContext.getResources().getColor(bgColor);
        int bgColors = Color.parseColor(mBgColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColors);
        gradientDrawable.setCornerRadius(radius);

        gradientDrawable.setStroke(lineWidth, borderColor);

        return gradientDrawable;

    }

    public void setDepartureTime(String mDepartureTime) {
        // Takes effect only for rows bound after this call.
        this.mDepartureTime = mDepartureTime;
    }

    /**
     * hasNavi
     *
     * @param hasNavi
     */
    public void setHasNavi(boolean hasNavi) {
        this.hasNavi = hasNavi;
    }

    /**设置  上排 或者是  下排  展开和收缩
     * @param layArrive
     * @param helper
     * @param item
     * @param buttonView
     */
    public void setUporDown(final LinearLayout layArrive, final BaseViewHolder helper, final Segment item, final ToggleButton buttonView) {
        // A checked toggle means the row is expanded, so this branch collapses it; each call flips
        // the toggle to the other state.
        if (buttonView.isChecked()) {
            //隐藏
            String startTime = ((TextView) helper.getView(R.id.tv_start_time)).getText().toString();
            String endTime = ((TextView) helper.getView(R.id.tv_end_time)).getText().toString();
            // Run info is requested only when a time label is blank, for example when the start
            // time text is empty.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {//为空再去获取
                if (item.buslineList != null && item.buslineList.size() > 0) {
                    if (presenter != null && presenter instanceof RecommendRouteDetailPresenter) {
                        ((RecommendRouteDetailPresenter) presenter).getlineruninfoGet(mDepartureTime, (TextView) helper.getView(R.id.tv_start_time),
                                (TextView) helper.getView(R.id.tv_end_time),
                                (TextView) helper.getView(R.id.tv_near_arrival_time),
                                item.buslineList.get(0));
                    }
                }
            }
            buttonView.setChecked(false);
            helper.setVisible(R.id.lay_station_list, false);//途经站信息
            helper.getView(R.id.ll_station_time).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_near_arrival_time).setVisibility(View.INVISIBLE);
            // Both branches show ll_start_time and ll_arrival_time. The non-bus branch, where
            // isMetro is not "0", also hides the station-time and near-arrival views when a stop
            // count exists and shows them when it does not.
            if (item.buslineList != null && item.buslineList.size() > 0 && "0".equals(item.buslineList.get(0).isMetro)) {
                //公交，收起时候，不显示即将到站和乘车告知
                helper.setVisible(R.id.ll_start_time, true);
                helper.setVisible(R.id.ll_arrival_time, true);
            } else {
                //地铁的不需要
                helper.setVisible(R.id.ll_start_time, true);
                helper.setVisible(R.id.ll_arrival_time, true);
                if (item.buslineList != null && item.buslineList.size() > 0
                        && !TextUtils.isEmpty(item.buslineList.get(0).viaNum) && !"0".equals(item.buslineList.get(0).viaNum)) {
                    SharedUtils.setVisibilities(helper, R.id.ll_station_time, View.INVISIBLE, R.id.tv_near_arrival_time, View.INVISIBLE);
                } else {
                    //地铁只有零班车和末班车的需要显示
                    SharedUtils.setVisibilities(helper, R.id.ll_station_time, View.VISIBLE, R.id.tv_near_arrival_time, View.VISIBLE);
                }

            }
        } else {
            buttonView.setChecked(true);
            //展开
            helper.getView(R.id.lay_station_list).setVisibility(View.VISIBLE);
            SharedUtils.setVisibilities(helper, R.id.ll_station_time, View.VISIBLE, R.id.tv_near_arrival_time, View.VISIBLE);
            // When expanding a bus segment, via stops hide the start and arrival rows; with no via
            // stops, the station-time and near-arrival views are hidden instead.
            if (item.buslineList != null && item.buslineList.size() > 0 && "0".equals(item.buslineList.get(0).isMetro)) {
                if (item.buslineList.get(0).viaStopsList != null && item.buslineList.get(0).viaStopsList.size() > 0) {
                    //存在即将到站和乘车告知
                    helper.setVisible(R.id.ll_start_time, false);
                    helper.setVisible(R.id.ll_arrival_time, false);

                } else {
                    SharedUtils.setVisibilities(helper, R.id.ll_station_time, View.INVISIBLE, R.id.tv_near_arrival_time, View.INVISIBLE);

                }
            } else {
                //地铁的不需要
                helper.setVisible(R.id.ll_start_time, true);
                helper.setVisible(R.id.ll_arrival_time, true);

            }

        }
        // Applied after either branch: once layArrive holds child views, the start and arrival
        // rows stay hidden.
        if (layArrive.getChildCount() > 0) {
            helper.setVisible(R.id.ll_start_time, false);
            helper.setVisible(R.id.ll_arrival_time, false);
        }
    }

    /**设置步行或者换乘文字
     * @param helper
     * @param item
     */
    public void setWalkOrTransfer(BaseViewHolder helper, Segment item) {
        // An empty distance hides the whole walk or transfer block.
        if (!TextUtils.isEmpty(item.distance)) {
            helper.getView(R.id.ll_all_transfer_info).setVisibility(View.VISIBLE);
            String time = DateUtils.date2HHMM(item.duration);
            // This shows a transfer only when this segment is metro, its position is above 1, and
            // the segment before it is also metro. For position 3 that earlier segment is
            // mSegmentList.get(1); every other case shows walking text.
            if (item.buslineList != null && item.buslineList.size() > 0 && helper.getAdapterPosition() > 1
                    && "1".equals(item.buslineList.get(0).isMetro)) {
                //地铁换乘
                if (mSegmentList.size() > helper.getAdapterPosition() - 2 && mSegmentList.get(helper.getAdapterPosition() - 2).buslineList != null
                        && mSegmentList.get(helper.getAdapterPosition() - 2).buslineList.size() > 0
                        && "1".equals(mSegmentList.get(helper.getAdapterPosition() - 2).buslineList.get(0).isMetro)) {
                    //上一站也是地铁的来展示换乘信息
                    helper.setText(R.id.tv_remark_info, mContext.getString(R.string.recommend_route_transfer, item.distance, time));
                    helper.setVisible(R.id.ll_transfer, true);
                    helper.setVisible(R.id.ll_walk, false);
                } else {
                    //地铁步行
                    helper.setText(R.id.tv_remark_info, mContext.getString(R.string.recommend_route_walk, item.distance, time));
                    helper.setVisible(R.id.ll_walk, true);
                    helper.setVisible(R.id.ll_transfer, false);
                }
            } else {
                //第一行或者最后一行，都显示为步行
                helper.setText(R.id.tv_remark_info, mContext.getString(R.string.recommend_route_walk, item.distance, time));
                helper.setVisible(R.id.ll_walk, true);
                helper.setVisible(R.id.ll_transfer, false);
            }
        } else {
            helper.setVisible(R.id.ll_all_transfer_info, false);

        }
    }


}
