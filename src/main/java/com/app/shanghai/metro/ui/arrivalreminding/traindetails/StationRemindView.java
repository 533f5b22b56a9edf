/*
 * Shows a strip of up to four stations around the train's position and animates the connector dots
 * between them. setValue stores the route and then runs filter, which prunes the stations of the
 * branch the train is not on for line numbers "10", "11" and "05". It then runs getFourStation,
 * which picks the station window and sets each Station's isArrive and isArriveStation flags.
 * doStationView inflates one item per chosen station and hands off to addBlink, whose repeating
 * timer starts doIvNext sweeps that light each dot for 100 ms in turn. The caller's list and its
 * Station objects are changed in place, and the timer lives in TimeCountTrainUtil and is cancelled
 * on detach.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.DrawableTintUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountTrainUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 运行过程中路过的4个站点
 */

public class StationRemindView extends LinearLayout {

    private String up10 = "龙柏新村,紫藤路,航中路";

    private String down10 = "上海动物园,虹桥1号航站楼,虹桥2号航站楼,虹桥火车站";

    private String up11 = "白银路,嘉定西,嘉定北";

    private String down11 = "上海赛车场,昌吉东路,上海汽车城,安亭,兆丰路,光明路,花桥";

    private String up05 = "金平路,华宁路,文井路,闵行开发区";

    private String down05 = "江川路,西渡,萧塘,奉浦大道,环城东路,望园路,金海湖,奉贤新城";

    /**
     * init must run before ButterKnife.bind, because layStation only exists once
     * view_station_remind has been inflated into this layout.
     */
    public StationRemindView(Context context) {
        super(context);
        init();
        ButterKnife.bind(this);
    }

    public StationRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        ButterKnife.bind(this);
    }
    /**
     * Holds one inflated view_stationname_item per displayed station; doStationView empties and
     * refills it on every call.
     */
    @BindView(R.id.layStation)
    public LinearLayout layStation;

    /**
     * The caller's list itself, not a copy: filter removes entries from it, and getFourStation may
     * reverse it.
     */
    private List<Station> stationList;

    /**
     * Matched against each Station.stName to locate the train in the list. setValue leaves it
     * unchanged when given an empty name.
     */
    private String arriveStname;

    private String lineNo;

    /**
     * Copied into the matched station's isArrive flag, which decides whether that station is drawn
     * with the arrive icon and its name on the line colour.
     */
    private boolean isCurrentStationArrive;

    /**
     * Window of at most four stations built by getFourStation; doStationView reverses it in place
     * before drawing.
     */
    private List<Station> fourStation;

    /**
     * Every child of each item's layDot, in the order doIvNext visits them; addBlink rebuilds it.
     */
    private List<View> views;

    /**
     * When non-empty, it steers the branch choice in filter and is returned as is by
     * getLastStation.
     */
    private String endStation;

    /**
     * Set to true only in the no-end-station path of filter, when the arrival station alone picked
     * a branch, and never cleared here. getLastStation reads it to decide whether to merge two
     * terminus names.
     */
    private boolean isFilter;

    public void init() {

        // Lets children such as the dots draw outside this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);

        // Created once here so that addBlink can clear and reuse it on every redraw.
        views = new ArrayList<>();

        inflate(getContext(), R.layout.view_station_remind, this);
    }

    /**
     * Carries a dot together with its index through the Rx chain in doIvNext, so the main-thread
     * callback knows which image to restore and which index comes next.
     */
    public class ImageObj {
        private ImageView image;

        private int position;

        public ImageView getImage() {
            return image;
        }

        public void setImage(ImageView image) {
            this.image = image;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     *     开始闪动
     */
    public void addBlink() {
        // Cleared first because doStationView has just removed the old item views that the
        // previous entries pointed to.
        views.clear();
        for (int i = 0; i < layStation.getChildCount(); i++) {
            // Each item's layDot is cast to LinearLayout. On every item but the last, it holds the
            // two dots added by addImageView.
            LinearLayout childAt = (LinearLayout) layStation.getChildAt(i).findViewById(R.id.layDot);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                views.add(childAt.getChildAt(j));
            }
        }
        // Reversed so each sweep starts from the last collected dot and works back toward the
        // first item.
        Collections.reverse(views);
        // Cancels the shared timer before scheduling a new one with interval(2, ...). On each tick
        // a fresh sweep starts at index 0.
        TimeCountTrainUtil.cancel();
        TimeCountTrainUtil.interval(2, new TimeCountTrainUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Skips the tick when the bound container is gone.
                if (layStation == null) {
                    return;
                }
                doIvNext(0);
            }
        });
    }

    /**
     * Only the value 1 keeps the list in its given order; any other value makes getFourStation
     * reverse it.
     */
    private int upOrDown;

    /**
     * 根据线路、当前站和终点站，从站点列表中移除另一支线的站点
     */
    public void filter() {
        if (!TextUtils.isEmpty(endStation)) {
            if (StringUtils.equals("10", lineNo)) {
                if (!StringUtils.equals("龙柏新村",arriveStname) && !StringUtils.equals("紫藤路",arriveStname) && !StringUtils.equals("航中路",arriveStname)) {
                    if (StringUtils.equals("龙柏新村", endStation) || StringUtils.equals("紫藤路", endStation) || StringUtils.equals("航中路", endStation)) {
                        do10Down();
                    }
                }
                // An arrival station on this branch removes the other branch whatever the end
                // station is.
                if ( StringUtils.equals("龙柏新村",arriveStname) || StringUtils.equals("紫藤路",arriveStname) || StringUtils.equals("航中路",arriveStname)) {
                    do10Down();
                }
                if (!StringUtils.equals("上海动物园",arriveStname) && !StringUtils.equals("虹桥1号航站楼",arriveStname) && !StringUtils.equals("虹桥2号航站楼",arriveStname)&& !StringUtils.equals("虹桥火车站",arriveStname)) {
                    if (StringUtils.equals("上海动物园", endStation) || StringUtils.equals("虹桥1号航站楼", endStation) || StringUtils.equals("虹桥2号航站楼", endStation) || StringUtils.equals("虹桥火车站", endStation)) {
                        do10Up();
                    }
                }
                if ( StringUtils.equals("上海动物园",arriveStname) || StringUtils.equals("虹桥1号航站楼",arriveStname) || StringUtils.equals("虹桥2号航站楼",arriveStname) || StringUtils.equals("虹桥火车站",arriveStname)) {
                    do10Up();
                }
            } else if (StringUtils.equals("11", lineNo)) {
                if (!StringUtils.equals("白银路",arriveStname) && !StringUtils.equals("嘉定西",arriveStname) && !StringUtils.equals("嘉定北",arriveStname)) {
                    if (StringUtils.equals("白银路", endStation) || StringUtils.equals("嘉定西", endStation) || StringUtils.equals("嘉定北", endStation)) {
                        do11Down();
                    }
                }
                if (StringUtils.equals("白银路",arriveStname) || StringUtils.equals("嘉定西",arriveStname) || StringUtils.equals("嘉定北",arriveStname)) {
                    do11Down();
                }
                if (!StringUtils.equals("上海赛车场",arriveStname) && !StringUtils.equals("昌吉东路",arriveStname)&& !StringUtils.equals("上海汽车城",arriveStname)&& !StringUtils.equals("安亭",arriveStname)&& !StringUtils.equals("兆丰路",arriveStname)&& !StringUtils.equals("光明路",arriveStname)&& !StringUtils.equals("花桥",arriveStname)) {
                    if (StringUtils.equals("上海赛车场", endStation) || StringUtils.equals("昌吉东路", endStation)|| StringUtils.equals("上海汽车城", endStation)|| StringUtils.equals("安亭", endStation)|| StringUtils.equals("兆丰路", endStation)|| StringUtils.equals("光明路", endStation)|| StringUtils.equals("花桥", endStation)) {
                        do11Up();
                    }
                }
                if ( StringUtils.equals("上海赛车场",arriveStname) || StringUtils.equals("昌吉东路",arriveStname)|| StringUtils.equals("上海汽车城",arriveStname)|| StringUtils.equals("安亭",arriveStname)|| StringUtils.equals("兆丰路",arriveStname)|| StringUtils.equals("光明路",arriveStname)|| StringUtils.equals("花桥",arriveStname)) {
                    do11Up();
                }
            } else if (StringUtils.equals("05", lineNo)) {
                if (!StringUtils.equals("金平路",arriveStname) && !StringUtils.equals("华宁路",arriveStname) && !StringUtils.equals("文井路",arriveStname)&& !StringUtils.equals("闵行开发区",arriveStname)) {
                    if (StringUtils.equals("金平路", endStation) || StringUtils.equals("华宁路", endStation) || StringUtils.equals("文井路", endStation)|| StringUtils.equals("闵行开发区", endStation)) {
                        do05Down();
                    }
                }
                if ( StringUtils.equals("金平路",arriveStname) || StringUtils.equals("华宁路",arriveStname)|| StringUtils.equals("文井路",arriveStname)|| StringUtils.equals("闵行开发区",arriveStname)) {
                    do05Down();
                }
                if (!StringUtils.equals("江川路",arriveStname) && !StringUtils.equals("西渡",arriveStname)&& !StringUtils.equals("萧塘",arriveStname)&& !StringUtils.equals("奉浦大道",arriveStname)&& !StringUtils.equals("环城东路",arriveStname)&& !StringUtils.equals("望园路",arriveStname)&& !StringUtils.equals("金海湖",arriveStname)&& !StringUtils.equals("奉贤新城",arriveStname)) {
                    if (StringUtils.equals("江川路", endStation) || StringUtils.equals("西渡", endStation)|| StringUtils.equals("萧塘", endStation)|| StringUtils.equals("奉浦大道", endStation)|| StringUtils.equals("环城东路", endStation)|| StringUtils.equals("望园路", endStation)|| StringUtils.equals("金海湖", endStation)|| StringUtils.equals("奉贤新城", endStation)) {
                        do05Up();
                    }
                }
                if ( StringUtils.equals("江川路",arriveStname) || StringUtils.equals("西渡",arriveStname)|| StringUtils.equals("萧塘",arriveStname)|| StringUtils.equals("奉浦大道",arriveStname)|| StringUtils.equals("环城东路",arriveStname)|| StringUtils.equals("望园路",arriveStname)|| StringUtils.equals("金海湖",arriveStname)|| StringUtils.equals("奉贤新城",arriveStname)) {
                    do05Up();
                }
            }
        } else {
            // Without an end station, only the arrival station can pick a branch, and isFilter
            // records that a branch was removed.
            if (StringUtils.equals("10", lineNo)) {
                if ( StringUtils.equals("龙柏新村",arriveStname) || StringUtils.equals("紫藤路",arriveStname) || StringUtils.equals("航中路",arriveStname)) {
                    do10Down();
                    isFilter = true;

                }
                if ( StringUtils.equals("上海动物园",arriveStname) || StringUtils.equals("虹桥1号航站楼",arriveStname) || StringUtils.equals("虹桥2号航站楼",arriveStname) || StringUtils.equals("虹桥火车站",arriveStname)) {
                    do10Up();
                    isFilter = true;

                }

            } else if (StringUtils.equals("11", lineNo)) {
                if (StringUtils.equals("白银路",arriveStname) || StringUtils.equals("嘉定西",arriveStname) || StringUtils.equals("嘉定北",arriveStname)) {
                    do11Down();
                    isFilter = true;

                }
                if ( StringUtils.equals("上海赛车场",arriveStname) || StringUtils.equals("昌吉东路",arriveStname)|| StringUtils.equals("上海汽车城",arriveStname)|| StringUtils.equals("安亭",arriveStname)|| StringUtils.equals("兆丰路",arriveStname)|| StringUtils.equals("光明路",arriveStname)|| StringUtils.equals("花桥",arriveStname)) {
                    do11Up();
                    isFilter = true;

                }
            } else if (StringUtils.equals("05", lineNo)) {
                if ( StringUtils.equals("金平路",arriveStname) || StringUtils.equals("华宁路",arriveStname)|| StringUtils.equals("文井路",arriveStname)|| StringUtils.equals("闵行开发区",arriveStname)) {
                    do05Down();
                    isFilter = true;

                }
                if ( StringUtils.equals("江川路",arriveStname) || StringUtils.equals("西渡",arriveStname)|| StringUtils.equals("萧塘",arriveStname)|| StringUtils.equals("奉浦大道",arriveStname)|| StringUtils.equals("环城东路",arriveStname)|| StringUtils.equals("望园路",arriveStname)|| StringUtils.equals("金海湖",arriveStname)|| StringUtils.equals("奉贤新城",arriveStname)) {
                    do05Up();
                    isFilter = true;

                }
            }

        }
    }

    /**
     * Removes through the iterator so the list can shrink while it is walked. A null list is left
     * alone. The five methods below differ only in the name string they test.
     */
    public void do10Down() {
        if (stationList != null) {
            Iterator<Station> iterator = stationList.iterator();
            while (iterator.hasNext()) {
                Station next = iterator.next();
                if (down10.contains(next.stName)) {
                    iterator.remove();
                }
            }
        }
    }

    public void do10Up() {
        if (stationList != null) {
            Iterator<Station> iterator = stationList.iterator();
            while (iterator.hasNext()) {
                Station next = iterator.next();
                if (up10.contains(next.stName)) {
                    iterator.remove();
                }
            }
        }
    }

    public void do11Down() {
        if (stationList != null) {
            Iterator<Station> iterator = stationList.iterator();
            while (iterator.hasNext()) {
                Station next = iterator.next();
                if (down11.contains(next.stName)) {
                    iterator.remove();
                }
            }
        }
    }

    public void do11Up() {
        if (stationList != null) {
            Iterator<Station> iterator = stationList.iterator();
            while (iterator.hasNext()) {
                Station next = iterator.next();
                if (up11.contains(next.stName)) {
                    iterator.remove();
                }
            }
        }
    }

    public void do05Down() {
        if (stationList != null) {
            Iterator<Station> iterator = stationList.iterator();
            while (iterator.hasNext()) {
                Station next = iterator.next();
                if (down05.contains(next.stName)) {
                    iterator.remove();
                }
            }
        }
    }

    public void do05Up() {
        if (stationList != null) {
            Iterator<Station> iterator = stationList.iterator();
            while (iterator.hasNext()) {
                Station next = iterator.next();
                if (up05.contains(next.stName)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 设置值
     * @param stationList 站点
     * @param arriveStname
     * @param lineNo
     * @param isCurrentStationArrive
     */
    public void setValue(List<Station> stationList,String arriveStname,boolean isCurrentStationArrive,String lineNo,String endStation,int upOrDown) {
        // filter runs before getFourStation, so the window is taken from the list after the other
        // branch has been pruned.
        this.stationList = stationList;
        // An empty name keeps the previous arriveStname, so a later call can still locate the
        // train by the old name.
        if (!TextUtils.isEmpty(arriveStname)) {
            this.arriveStname = arriveStname;
        }
        this.lineNo = lineNo;
        this.isCurrentStationArrive = isCurrentStationArrive;
        this.endStation = endStation;
        this.upOrDown = upOrDown;
        filter();
        getFourStation();
    }

    /**
     * 站点列表是否已倒序
     */
    private boolean isReverseStation;

    /**
     * 拿到最多4个站点
     */
    public void getFourStation() {
        // Any exception is swallowed; doStationView is then skipped and the strip keeps its
        // previous items.
        try {
            if (stationList != null) {
                if (upOrDown != 1) {
                    // The flag is never reset in this class, so the list is reversed at most once
                    // per view, even when setValue later supplies another list.
                    if (!isReverseStation) {
                        Collections.reverse(stationList);
                        isReverseStation = true;
                    }
                }
                // A fresh window is built on each call, so stations picked by an earlier call do
                // not carry over.
                fourStation = new ArrayList<>();
                int count = 0;
                // Used only in the rewind pass: stations before the arrival get isArrive true, and
                // after the arrival is added it flips so the later stations get false.
                boolean isArriveStation = true;
                // isTwo marks the rewind pass for short tails; isAdd marks that the arrival was
                // found with at least four stations from it to the end.
                boolean isTwo = false;
                boolean isAdd = false;
                if (stationList != null) {
                    for (int i = 0; i < stationList.size(); i++) {
                        Station station = stationList.get(i);
                        // Cleared on every visited station so that only the station matched in
                        // this call stays marked.
                        station.isArriveStation = false;
                        // After the arrival, following stations are appended until the window
                        // holds four, and the next station then breaks the loop.
                        if (isAdd) {
                            station.isArrive = false;
                            if (fourStation.size() > 3) {
                              break;
                            }
                            fourStation.add(station);
                        }
                        // Rewind pass: each station from the restart point is added until four are
                        // held. The arrival is caught here, and the continue skips the check below
                        // so the rewind cannot fire twice.
                        if (isTwo) {
                            station.isArrive = isArriveStation;
                            if(fourStation.size() > 3){
                                break;
                            }
                            if (StringUtils.equals(arriveStname, station.stName)) {
                                station.isArriveStation = true;
                                station.isArrive = isCurrentStationArrive;
                                fourStation.add(station);
                                isArriveStation = false;
                                continue;
                            }
                            fourStation.add(station);
                        }
                        if (StringUtils.equals(arriveStname, station.stName)) {
                            // At least four stations remain from i: take the previous station (if
                            // any), then the arrival. For example, with ten stations and the
                            // arrival at index 3, the window is 2, 3, 4, 5. With the arrival at
                            // index 0 there is no previous station, so it is 0 to 3.
                            if (stationList.size() - i > 3) {
                                Station preStation = null;
                                if(i - 1 >=0){
                                    preStation = stationList.get(i - 1);
                                }
                                if (preStation != null) {
                                    preStation.isArrive = true;
                                    fourStation.add(preStation);
                                }
                                station.isArrive = isCurrentStationArrive;
                                station.isArriveStation = true;
                                fourStation.add(station);
                                isAdd = true;
                            } else {
                                // Worked example: ten stations with the arrival at index 8 give
                                // count = 8 - (4 - 2) - 1 = 5. The loop's i++ resumes at 6, and
                                // the rewind pass adds 6, 7, 8 and 9. The !isTwo test keeps the
                                // rewind to one.
                                if (!isTwo) {
                                    // 剩余站点不足时回退，从倒数第4个站点重新取
                                    count = i - (4 - (stationList.size() - i)) - 1;
                                    i = count;
                                    isTwo = true;
                                }
                            }
                        }
                    }
                }
            }
            if (fourStation != null) {
                LogUtil.d("fourStation", fourStation.toString());
            }
            // Runs even when the arrival name was never matched; the window is then empty and the
            // strip is emptied.
            doStationView();
        }catch (Exception e){

        }
    }

    public void doStationView() {
        try {
            // Old items go first, so each call shows only the current window.
            layStation.removeAllViews();
            if (fourStation != null) {
                // In-place reversal, so the station that ends the window is inflated first.
                Collections.reverse(fourStation);
                setVisibility(VISIBLE);
                for (int i = 0; i < fourStation.size(); i++) {

                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_stationname_item, null);
                    TextView tvStname = inflate.findViewById(R.id.tvStname);
                    ImageView ivArrive = inflate.findViewById(R.id.ivArrive);
                    LinearLayout layDot = inflate.findViewById(R.id.layDot);

                    Station station = fourStation.get(i);

                    LinearLayout.LayoutParams layoutParams = (LayoutParams) tvStname.getLayoutParams();
                    // Width scales with name length. A 4-character name gets 4 × 15 dp = 60 dp; a
                    // 7-character name gets 7 × 13 dp = 91 dp, so long names are packed tighter.
                    if (station.stName.length() > 5) {
                        layoutParams.width = DimenUtils.dp2px(getContext(), 13) * station.stName.length();
                    } else {
                        layoutParams.width = DimenUtils.dp2px(getContext(), 15) * station.stName.length();
                    }
                    tvStname.setLayoutParams(layoutParams);
                    tvStname.setText(station.stName);
                    // iv_type 1 marks a station icon and 2 marks a dot; doIvNext uses it to choose
                    // the highlight image. iv_resource stores the normal image so it can be
                    // restored after the flash.
                    ivArrive.setTag(R.id.iv_type, 1);
                    // For isArrive stations, dots use mode 3. The name gets white text on the
                    // line's remind colour only for the arrival station; other stations get grey
                    // text on black.
                    if (station.isArrive) {
                        ivArrive.setImageResource(ResourceUtils.getTrainLineImageArrive(lineNo));
                        ivArrive.setTag(R.id.iv_resource, ResourceUtils.getTrainLineImageArrive(lineNo));
                        // No dots are added after the last item.
                        if (i != fourStation.size() - 1) {
                            addImageView(3, layDot);
                        }
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_traindetail_station);
                        if (station.isArriveStation) {
                            tvStname.setTextColor(getContext().getResources().getColor(R.color.bg_white));
                            tvStname.setBackground(DrawableTintUtil.tintDrawable(drawable, getResources().getColor(ResourceUtils.getTrainLineRemindColor(lineNo))));
                        } else {
                            tvStname.setTextColor(getContext().getResources().getColor(R.color.travelDetail_gray));
                            tvStname.setBackground(DrawableTintUtil.tintDrawable(drawable, getResources().getColor(R.color.travelDetail_black)));
                        }
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_traindetail_station);
                        tvStname.setBackground(DrawableTintUtil.tintDrawable(drawable, getResources().getColor(R.color.travelDetail_black)));
                        // For stations that are not isArrive, the name keeps a black-tinted
                        // background. The arrival station gets dot mode 2 and the others get mode
                        // 1.
                        if (station.isArriveStation) {
                            ivArrive.setImageResource(ResourceUtils.getTrainLineImage(lineNo));
                            ivArrive.setTag(R.id.iv_resource, ResourceUtils.getTrainLineImage(lineNo));
                            if (i != fourStation.size() - 1) {
                                addImageView(2, layDot);
                            }
                        } else {
                            ivArrive.setImageResource(ResourceUtils.getTrainLineImage(lineNo));
                            ivArrive.setTag(R.id.iv_resource, ResourceUtils.getTrainLineImage(lineNo));
                            if (i != fourStation.size() - 1) {
                                addImageView(1, layDot);
                            }
                        }
                    }
                    layStation.addView(inflate);
                }
                // Collects the new dots and restarts the sweep timer for them.
                addBlink();
            }
        }catch (Exception e){

        }
    }

    /**
     * @param isBig  大还是小
     * @param layDot
     */
    public void addImageView(int isBig, LinearLayout layDot) {
        // Adds exactly two dots, each 10 × 10 dp with a 5 dp top margin. Mode 1 uses remind image
        // variant 1 for both, mode 2 uses variant 1 then variant 2, and mode 3 uses variant 2 for
        // both.
        for (int i = 0; i < 2; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(getContext(), 10), DimenUtils.dp2px(getContext(), 10));
            params.topMargin = DimenUtils.dp2px(getContext(), 5);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            if (isBig == 1) {
                imageView.setImageResource(ResourceUtils.getTrainLineRemindImage(lineNo, 1));
                imageView.setTag(R.id.iv_resource, ResourceUtils.getTrainLineRemindImage(lineNo, 1));
            } else if (isBig == 2) {
                if (i == 0) {
                    imageView.setImageResource(ResourceUtils.getTrainLineRemindImage(lineNo, 1));
                    imageView.setTag(R.id.iv_resource, ResourceUtils.getTrainLineRemindImage(lineNo, 1));
                } else {
                    imageView.setImageResource(ResourceUtils.getTrainLineRemindImage(lineNo, 2));
                    imageView.setTag(R.id.iv_resource, ResourceUtils.getTrainLineRemindImage(lineNo, 2));
                }
            } else if (isBig == 3) {
                imageView.setImageResource(ResourceUtils.getTrainLineRemindImage(lineNo, 2));
                imageView.setTag(R.id.iv_resource, ResourceUtils.getTrainLineRemindImage(lineNo, 2));
            }
            // Type 2 makes doIvNext flash this dot with remind image variant 2.
            imageView.setTag(R.id.iv_type, 2);
            layDot.addView(imageView);
        }
    }

    /**
     * 依次高亮每个圆点，100ms后恢复原图并处理下一个
     *
     * @param positon
     */
    public void doIvNext(int positon) {

        try {
            // Ends the sweep once the index passes the last dot. This also stops at once when no
            // dots were collected.
            if (positon >= views.size()) {
                return;
            }
            if (views.size() > 0) {
                ImageView image = (ImageView) views.get(positon);
                // Station icons (type 1) flash with the line's arrive image; dots flash with
                // remind variant 2.
                if ((int) image.getTag(R.id.iv_type) == 1) {
                    image.setImageResource(ResourceUtils.getTrainLineImageArrive(lineNo));
                } else {
                    image.setImageResource(ResourceUtils.getTrainLineRemindImage(lineNo, 2));
                }
                ImageObj iv = new ImageObj();
                iv.setImage(image);
                iv.setPosition(positon);
                // The 100 ms sleep runs on an io thread so the main thread is not blocked. The
                // restore and the next step run on the main thread, so dots light one at a time:
                // six dots take about 600 ms per sweep.
                Observable.just(iv).map(new Function<ImageObj, ImageObj>() {
                    @Override
                    public ImageObj apply(@NonNull ImageObj s) throws Exception {
                        Thread.sleep(100);
                        return s;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImageObj>() {
                    @Override
                    public void accept(@NonNull ImageObj o) throws Exception {
                        //在主线程中更新UI
                        o.getImage().setImageResource((int) o.getImage().getTag(R.id.iv_resource));
                        int position = o.getPosition();
                        doIvNext(position + 1);
                    }
                });
            }
        }catch (Exception e){

        }
    }


    /**
     * A non-empty endStation wins. Otherwise the name comes from the element
     * LogStrings.getOffsetFromEnd picks with offset -1, which depends on the order getFourStation
     * may have reversed.
     */
    public String getLastStation() {
        if (!TextUtils.isEmpty(endStation)) {
            return endStation;
        } else {
            if(isFilter){
                // A branch was already chosen by the arrival station, so the name is returned
                // unchanged.
                if (stationList != null && stationList.size() > 0) {
                    return ((Station) (LogStrings.getOffsetFromEnd(stationList, -1))).stName;
                }
            } else {
                if (stationList != null && stationList.size() > 0) {
                    String stName = ((Station) (LogStrings.getOffsetFromEnd(stationList, -1))).stName;
                    // With no branch chosen, a terminus of a branching line becomes a combined
                    // label; for example, a list whose picked station is 航中路 returns "虹桥火车站/航中路".
                    if(stName.contains("虹桥火车站") || stName.contains("航中路")){
                        stName = "虹桥火车站/航中路" ;
                    }
                    if(stName.contains("嘉定北") || stName.contains("花桥")){
                        stName = "嘉定北/花桥";
                    }
                    if(stName.contains("闵行开发区") || stName.contains("奉贤新城")){
                        stName = "奉贤新城/闵行开发区";
                    }
                    return stName;
                }
            }
        }

        // Reached when there is no end station and the list is null or empty.
        return "";
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the shared timer so no further sweeps start after the view leaves the window.
        TimeCountTrainUtil.cancel();
    }
}
