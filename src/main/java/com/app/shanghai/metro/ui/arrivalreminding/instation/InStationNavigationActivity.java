/*
 * Builds a metro in-station navigation screen for a station the user is arriving at. It shows the
 * train's carriages with a marker on the current one, up to three info columns (left, middle,
 * right) with exit, toilet, transfer-line and free-text details, and escalator or stair icons
 * placed along the platform. initView reads the launch extras and initData asks the presenter for
 * the line's stations; the presenter then calls back showLineStationList, showStationHallPosition,
 * showEnterInfo and showFacility. Every column and facility strip exists twice, a top copy and a
 * bottom copy, and both are always filled the same way; showStationHallPosition decides which copy
 * is visible. The door-side string leftOrRight is shared state: it filters the info and facility
 * lists, and the left/right toggles change it and replay the cached lists.
 */
package com.app.shanghai.metro.ui.arrivalreminding.instation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.BlueToothElementDetail;
import com.app.shanghai.metro.output.BlueToothElementDetailInfo;
import com.app.shanghai.metro.output.DirectionData;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageView;
import com.app.shanghai.metro.utils.DrawableTintUtil;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the View side of InStationNavigationContract and renders whatever the injected presenter
 * delivers; no data is fetched here directly.
 */
public class InStationNavigationActivity extends BaseActivity implements InStationNavigationContract.View {

    /**
     * Injected in initInjector and attached to this view in setPresenter; initData and
     * showLineStationList call it.
     */
    @Inject
    public InStationNavigationPresenter mPresenter;
    /**
     * Top and bottom are swapped by showStationHallPosition: currentTemp 1 shows this one and
     * hides bottom.
     */
    @BindView(R.id.top)
    public View top;
    @BindView(R.id.bottom)
    public View bottom;
    @BindView(R.id.flTop)
    public FrameLayout flTop;
    @BindView(R.id.flBottom)
    public FrameLayout flBottom;
    /**
     * Holds the left/right door toggles; it is made visible only when a door side was passed in
     * the launch bundle.
     */
    @BindView(R.id.layLeftRight)
    public LinearLayout layLeftRight;
    /**
     * Supplies the line colour and, through its measured width, the horizontal scale used for
     * carriages and facility icons.
     */
    @BindView(R.id.viewLine)
    public View viewLine;
    /**
     * Receives one ImageView per facility from addFacility; doFacility clears it before each
     * refill.
     */
    @BindView(R.id.flFacility)
    public FrameLayout flFacility;
    @BindView(R.id.flFacilityBottom)
    public FrameLayout flFacilityBottom;
    /**
     * Reports the current carriage through a listener that positions icLocationTop; carriageBottom
     * does the same for icLocationBottom.
     */
    @BindView(R.id.carriage)
    public CarriageView carriage;
    @BindView(R.id.carriageBottom)
    public CarriageView carriageBottom;
    /**
     * Made visible by setLineIcon once at least one transfer chip exists; nothing in this class
     * hides it again.
     */
    @BindView(R.id.tvLineTips)
    public TextView tvLineTips;

    @BindView(R.id.tvStname)
    public TextView tvStname;

    @BindView(R.id.tvLeft)
    public TextView tvLeft;

    @BindView(R.id.tvRight)
    public TextView tvRight;

    @BindView(R.id.tvTxtLeft)
    public TextView tvTxtLeft;
    @BindView(R.id.tvExportLeft)
    public TextView tvExportLeft;
    /**
     * Receives the transfer-line chips built by setLineExitIcon for the left column;
     * tvChangeEmptyLeft is shown instead when it ends up empty.
     */
    @BindView(R.id.layChangLeft)
    public LinearLayout layChangLeft;
    @BindView(R.id.tvChangeEmptyLeft)
    public TextView tvChangeEmptyLeft;
    @BindView(R.id.tvToiletLeft)
    public TextView tvToiletLeft;
    /**
     * Sized and offset in the carriage listener so that it sits over the current carriage.
     */
    @BindView(R.id.icLocationTop)
    public ImageView icLocationTop;
    @BindView(R.id.ivDirectionTop)
    public ImageView ivDirectionTop;
    /**
     * Left info column in the top layout; resetColumnWidth restores its width before doEnterInfo
     * widens it again.
     */
    @BindView(R.id.layTopLeft)
    public LinearLayout layTopLeft;

    @BindView(R.id.tvTxtLeftBottom)
    public TextView tvTxtLeftBottom;
    @BindView(R.id.tvExportLeftBottom)
    public TextView tvExportLeftBottom;
    @BindView(R.id.layChangLeftBottom)
    public LinearLayout layChangLeftBottom;
    @BindView(R.id.tvChangeEmptyLeftBottom)
    public TextView tvChangeEmptyLeftBottom;
    @BindView(R.id.tvToiletLeftBottom)
    public TextView tvToiletLeftBottom;
    @BindView(R.id.icLocationBottom)
    public ImageView icLocationBottom;
    @BindView(R.id.ivDirectionBottom)
    public ImageView ivDirectionBottom;
    @BindView(R.id.layTopLeftBottom)
    public LinearLayout layTopLeftBottom;


    @BindView(R.id.tvTxtMiddle)
    public TextView tvTxtMiddle;
    @BindView(R.id.tvExportMiddle)
    public TextView tvExportMiddle;
    @BindView(R.id.layChangMiddle)
    public LinearLayout layChangMiddle;
    @BindView(R.id.tvChangeEmptyMidddle)
    public TextView tvChangeEmptyMidddle;
    @BindView(R.id.tvToiletMiddle)
    public TextView tvToiletMiddle;
    @BindView(R.id.layTopMiddle)
    public LinearLayout layTopMiddle;

    @BindView(R.id.tvTxtMiddleBottom)
    public TextView tvTxtMiddleBottom;
    @BindView(R.id.tvExportMiddleBottom)
    public TextView tvExportMiddleBottom;
    @BindView(R.id.layChangMiddleBottom)
    public LinearLayout layChangMiddleBottom;
    @BindView(R.id.tvChangeEmptyMidddleBottom)
    public TextView tvChangeEmptyMidddleBottom;
    @BindView(R.id.tvToiletMiddleBottom)
    public TextView tvToiletMiddleBottom;
    @BindView(R.id.layTopMiddleBottom)
    public LinearLayout layTopMiddleBottom;


    @BindView(R.id.tvTxtRight)
    public TextView tvTxtRight;
    @BindView(R.id.tvExportRight)
    public TextView tvExportRight;
    @BindView(R.id.layChangRight)
    public LinearLayout layChangRight;
    @BindView(R.id.tvChangeEmptyRight)
    public TextView tvChangeEmptyRight;
    @BindView(R.id.tvToiletRight)
    public TextView tvToiletRight;
    @BindView(R.id.layTopRight)
    public LinearLayout layTopRight;

    @BindView(R.id.tvTxtRightBottom)
    public TextView tvTxtRightBottom;
    @BindView(R.id.tvExportRightBottom)
    public TextView tvExportRightBottom;
    @BindView(R.id.layChangRightBottom)
    public LinearLayout layChangRightBottom;
    @BindView(R.id.tvChangeEmptyRightBottom)
    public TextView tvChangeEmptyRightBottom;
    @BindView(R.id.tvToiletRightBottom)
    public TextView tvToiletRightBottom;
    @BindView(R.id.layTopRightBottom)
    public LinearLayout layTopRightBottom;

    @BindView(R.id.layLine)
    public LinearLayout layLine;
    /**
     * Door side, compared against "left"; any other non-empty value is handled as the right side.
     * It starts from the bundle and onClick overwrites it.
     */
    private String leftOrRight;
    /**
     * Current line number. It picks the line colour, is the argument to the station-list request,
     * and is the line setLineIcon leaves out of the transfer chips.
     */
    private String mLineNo;
    private String lineCongestion;
    private String arriveStname;
    /**
     * Set from the station whose name matches arriveStname in showLineStationList, then passed to
     * queryDetail.
     */
    private String stNo;
    /**
     * Read as an int from the bundle, which gives 0 when the key is absent; it is passed both to
     * the carriage views and to queryDetail.
     */
    private int upOrDown;
    private String trainCarriageId;
    /**
     * Carriage data read from the bundle and handed unchanged to both carriage views.
     */
    private List<DirectionData> directionDataList;
    /**
     * Cached by showEnterInfo so the door toggles can re-filter without a new request; null until
     * the presenter first calls back.
     */
    private List<BlueToothElementDetailInfo> lefts;
    private List<BlueToothElementDetailInfo> middles;
    private List<BlueToothElementDetailInfo> rights;
    /**
     * Holds the measured width of viewLine in pixels, not the device width; it stays 0 until the
     * delayed runnable in initView or a facility call measures it.
     */
    private int screenWidth;//屏幕宽度
    /**
     * Cached by the two-list showFacility for the door toggles; the single-list showFacility does
     * not set them.
     */
    private List<BlueToothElementDetail> leftelements;
    private List<BlueToothElementDetail> rightelements;
    /**
     * Maps each info column to the width it had the first time resetColumnWidth saw it, so
     * widening never builds on an earlier widening.
     */
    private final Map<View, Integer> baseWidths = new HashMap<>();



    @Override
    public int getContentLayout() {
        return R.layout.activity_in_station_navigation;
    }

    @Override
    public void setActionBar() {

    }

    /**
     * The view is attached before the presenter is returned, so callbacks the presenter makes can
     * already reach this activity.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Rebuilds layChange with one coloured chip per comma-separated line id in lineIds and returns
     * how many chips were added. For example, "2,10" gives two chips and returns 2, while an empty
     * or null string gives none and returns 0. mark picks which column's "no transfer" placeholder
     * pair to toggle: 1 is left, 2 is middle and 3 is right; any other value leaves every
     * placeholder as it was. Any exception is swallowed, and the method then returns the count
     * reached so far with the placeholders possibly not updated.
     */
    private int setLineExitIcon(LinearLayout layChange, String lineIds, int mark) {
        int mark2 = 0;
        try {
            // Old chips are removed first, because the same container is refilled on every door
            // toggle.
            layChange.removeAllViews();
            if (!TextUtils.isEmpty(lineIds)) {
                String[] lines = lineIds.split(",");
                if (lines != null) {
                    for (int i = 0; i < lines.length; i++) {
                        TextView textView = new TextView(this);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        textView.setText(ResourceUtils.getLineName(lines[i]));
                        textView.setTextColor(getResources().getColor(R.color.bg_white));
                        textView.setPadding(DimenUtils.dp2px(this, 5), DimenUtils.dp2px(this, 3), DimenUtils.dp2px(this, 5), DimenUtils.dp2px(this, 3));

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, DimenUtils.dp2px(this, 4), 0);
                        // Each chip uses the same rounded background tinted with the colour
                        // ResourceUtils gives for that line id.
                        textView.setBackground(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.traindetail_green_5dp), getResources().getColor(ResourceUtils.getLineArriveColor(lines[i]))));
                        textView.setLayoutParams(params);
                        layChange.addView(textView);
                        mark2++;
                    }
                }
            }
            // The placeholder follows the actual child count rather than the input string, so both
            // the top and bottom placeholders of the column agree with what was drawn.
            if (layChange.getChildCount() == 0) {
                if (mark == 1) {
                    tvChangeEmptyLeft.setVisibility(View.VISIBLE);
                    tvChangeEmptyLeftBottom.setVisibility(View.VISIBLE);
                } else if (mark == 2) {
                    tvChangeEmptyMidddle.setVisibility(View.VISIBLE);
                    tvChangeEmptyMidddleBottom.setVisibility(View.VISIBLE);
                } else if (mark == 3) {
                    tvChangeEmptyRight.setVisibility(View.VISIBLE);
                    tvChangeEmptyRightBottom.setVisibility(View.VISIBLE);
                }
            } else {
                if (mark == 1) {
                    tvChangeEmptyLeft.setVisibility(View.GONE);
                    tvChangeEmptyLeftBottom.setVisibility(View.GONE);
                } else if (mark == 2) {
                    tvChangeEmptyMidddle.setVisibility(View.GONE);
                    tvChangeEmptyMidddleBottom.setVisibility(View.GONE);
                } else if (mark == 3) {
                    tvChangeEmptyRight.setVisibility(View.GONE);
                    tvChangeEmptyRightBottom.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
        return mark2;
    }


    /**
     * Fills layLine with chips for the station's lines other than the current one. The ids are
     * sorted as strings, so "10" comes before "2".
     */
    private void setLineIcon(LinearLayout layLine, String linesStr) {
        layLine.removeAllViews();
        // Returning here leaves the container empty and tvLineTips in its current state.
        if (TextUtils.isEmpty(linesStr)) {
            return;
        }
        String[] lines = linesStr.split(",");
        Arrays.sort(lines);

        for (int i = 0; i < lines.length; i++) {
            // The current line is skipped whether it matches as given or in zero-padded form. With
            // mLineNo "01", both "01" and "1" in the list are skipped.
            if (!TextUtils.equals(mLineNo, lines[i]) &&
                    !TextUtils.equals(mLineNo, new StringBuilder().append("0").append(lines[i]).toString())) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                textView.setText(ResourceUtils.getLineName(lines[i]));
                textView.setTextColor(getResources().getColor(R.color.bg_white));
                textView.setPadding(DimenUtils.dp2px(this, 5), DimenUtils.dp2px(this, 3), DimenUtils.dp2px(this, 5), DimenUtils.dp2px(this, 3));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, DimenUtils.dp2px(this, 4), 0);
                textView.setBackground(DrawableTintUtil.tintDrawable(getResources().getDrawable(R.drawable.traindetail_green_5dp), getResources().getColor(ResourceUtils.getLineArriveColor(lines[i]))));
                textView.setLayoutParams(params);
                layLine.addView(textView);

            }

        }
        if (layLine.getChildCount() > 0) {
            tvLineTips.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent);
        StatusBarUtils.StatusBarLightModeWhite(this);
        // Assumes the launch bundle exists; every later field depends on it, and a missing bundle
        // makes the next line throw.
        Bundle bundle = (Bundle) NavigateManager.getBundleExtra(this);
        leftOrRight = bundle.getString("leftOrRight");
        mLineNo = bundle.getString("mLineNo");
        trainCarriageId = bundle.getString("trainCarriageId");
        arriveStname = bundle.getString("arriveStname");
        upOrDown = bundle.getInt("upOrDown");
        lineCongestion = bundle.getString("lineCongestion");
        directionDataList = (List<DirectionData>) bundle.getSerializable("directionDataList");
        // With no door side passed, the toggle row keeps its layout default and leftOrRight stays
        // empty, so showEnterInfo matches only entries whose openway is also empty.
        if (!TextUtils.isEmpty(leftOrRight)) {
            layLeftRight.setVisibility(View.VISIBLE);
            // The chosen side gets a transparent background and dark text, and the other side gets
            // its rounded drawable and grey text; onClick repeats the same styling.
            if (StringUtils.equals(leftOrRight, "left")) {
                tvLeft.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvLeft.setTextColor(getResources().getColor(R.color.black_50));
                tvRight.setBackground(getDrawable(R.drawable.bg_open_right));
                tvRight.setTextColor(getResources().getColor(R.color.bg_theme_gray));
            } else {
                tvRight.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvRight.setTextColor(getResources().getColor(R.color.black_50));
                tvLeft.setBackground(getDrawable(R.drawable.bg_open_left));
                tvLeft.setTextColor(getResources().getColor(R.color.bg_theme_gray));
            }
        }

        tvStname.setText(arriveStname);
        viewLine.setBackgroundColor(getResources().getColor(ResourceUtils.getTrainLineRemindColor(mLineNo)));

        // wait for the line view to be laid out before measuring its width
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screenWidth = viewLine.getWidth();
                // The listener is installed before setValue, so any current-carriage report that
                // setValue triggers reaches it.
                carriage.setOnCurrentCarrigageListener(new CarriageView.onCurrentCarrigageListener() {
                    @Override
                    public void onCurrentListener(int currentCarriageId) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icLocationTop.getLayoutParams();
                        // The marker height comes from the carriage item width: an item width of
                        // 443 px gives a height of 100 px.
                        layoutParams.height = (int) (carriage.getItemWidth() / 4.43);
                        // The marker is offset from the right by one item width per carriage
                        // index, plus 10dp. With an item width of 100 px, index 3 and a density of
                        // 3 (10dp = 30 px), the right margin is 330 px and the width is 130 px.
                        layoutParams.rightMargin = carriage.getItemWidth() * currentCarriageId + DimenUtils.dp2px(InStationNavigationActivity.this, 10);
                        int width = carriage.getItemWidth() + DimenUtils.dp2px(InStationNavigationActivity.this, 10);

                        layoutParams.width = width;
                        // When the carriage view's tag is "2", the marker is pulled up by 15dp.
                        if (StringUtils.equals("2", (String) carriage.getTag())) {
                            layoutParams.topMargin = -DimenUtils.dp2px(InStationNavigationActivity.this, 15);
                        }
                        icLocationTop.setLayoutParams(layoutParams);
                        icLocationTop.setVisibility(View.VISIBLE);
                    }
                });
                carriage.setValue(directionDataList, trainCarriageId, screenWidth, upOrDown, lineCongestion);

                // Mirrors the top listener for the bottom copy, so the marker is placed the same
                // way in whichever half showStationHallPosition leaves visible.
                carriageBottom.setOnCurrentCarrigageListener(new CarriageView.onCurrentCarrigageListener() {
                    @Override
                    public void onCurrentListener(int currentCarriageId) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icLocationBottom.getLayoutParams();
                        layoutParams.rightMargin = carriageBottom.getItemWidth() * currentCarriageId + DimenUtils.dp2px(InStationNavigationActivity.this, 10);
                        int width = carriageBottom.getItemWidth() + DimenUtils.dp2px(InStationNavigationActivity.this, 10);
                        layoutParams.width = width;
                        layoutParams.height = (int) (carriage.getItemWidth() / 4.43);
                        icLocationBottom.setLayoutParams(layoutParams);
                        icLocationBottom.setVisibility(View.VISIBLE);
                    }
                });
                carriageBottom.setValue(directionDataList, trainCarriageId, screenWidth, upOrDown, lineCongestion);
            }
        }, 50);
    }

    @Override
    public void initData() {
        // Needs mLineNo from initView; the result returns through showLineStationList.
        mPresenter.getLineStationList(mLineNo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any floating view managed by FloatingViewManager is removed each time this screen comes
        // to the front.
        FloatingViewManager.getInstance().remove();
    }

    /**
     * Adds one facility icon to the top strip. Icons are right-aligned, and local counts positions
     * from the right edge in steps of one-fortieth of viewLine's width. An element of "WA" gets a
     * narrow vertical icon, while "ES", "ST" and "ESST" get a left- or right-facing icon depending
     * on which half of the strip they fall in. Unknown codes still add an ImageView with no image,
     * and any exception is swallowed so the remaining facilities are still added.
     */
    public void addFacility(String facility, int local) {
        try {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DimenUtils.dp2px(this, 87), DimenUtils.dp2px(this, 60));
            if (StringUtils.equals(facility, "WA")) {
                params.width = DimenUtils.dp2px(this, 22);
            }
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            params.gravity = Gravity.RIGHT;
            // Falls back to measuring here in case the facility data arrives before the delayed
            // runnable in initView has stored the width.
            if (screenWidth == 0) {
                screenWidth = viewLine.getWidth();
            }
            // Integer steps: with a width of 1080 px each step is 27 px, so local 5 gives a right
            // margin of 4 × 27 = 108 px and local 1 sits against the right edge.
            params.rightMargin = (local - 1) * (screenWidth / 40);
            if (StringUtils.equals(facility, "WA")) {
                imageView.setImageResource(R.drawable.ic_escalator_ver);
            } else if (StringUtils.equals(facility, "ES")) {
                // Positions past 20 are in the left half of the strip, so those icons use the
                // left-facing variant.
                if (local > 20) {
                    imageView.setImageResource(R.drawable.ic_escalator_left);
                } else {
                    imageView.setImageResource(R.drawable.ic_escalator_right);
                }
            } else if (StringUtils.equals(facility, "ST")) {
                if (local > 20) {
                    imageView.setImageResource(R.drawable.ic_stairs_left);
                } else {
                    imageView.setImageResource(R.drawable.ic_stairs_right);
                }
            } else if (StringUtils.equals(facility, "ESST")) {
                if (local > 20) {
                    imageView.setImageResource(R.drawable.ic_esca_stairs_left);
                } else {
                    imageView.setImageResource(R.drawable.ic_esca_stairs_right);
                }
            }
            imageView.setLayoutParams(params);
            flFacility.addView(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the same facility icon as addFacility but adds it to the bottom strip, using the same
     * width, margin and image rules.
     */
    public void addFacility2(String facility, int local) {
        try {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DimenUtils.dp2px(this, 87), DimenUtils.dp2px(this, 60));
            if (StringUtils.equals(facility, "WA")) {
                params.width = DimenUtils.dp2px(this, 22);
            }
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(false);
            params.gravity = Gravity.RIGHT;
            if (screenWidth == 0) {
                screenWidth = viewLine.getWidth();
            }
            params.rightMargin = (local - 1) * (screenWidth / 40);
            if (StringUtils.equals(facility, "WA")) {
                imageView.setImageResource(R.drawable.ic_escalator_ver);
            } else if (StringUtils.equals(facility, "ES")) {
                if (local > 20) {
                    imageView.setImageResource(R.drawable.ic_escalator_left);
                } else {
                    imageView.setImageResource(R.drawable.ic_escalator_right);
                }
            } else if (StringUtils.equals(facility, "ST")) {
                if (local > 20) {
                    imageView.setImageResource(R.drawable.ic_stairs_left);
                } else {
                    imageView.setImageResource(R.drawable.ic_stairs_right);
                }
            } else if (StringUtils.equals(facility, "ESST")) {
                if (local > 20) {
                    imageView.setImageResource(R.drawable.ic_esca_stairs_left);
                } else {
                    imageView.setImageResource(R.drawable.ic_esca_stairs_right);
                }
            }
            imageView.setLayoutParams(params);
            flFacilityBottom.addView(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * Restores column to the width recorded the first time it was seen. doEnterInfo calls this
     * before adding any extra width, so the first recorded value is always the unwidened one, and
     * toggling sides repeatedly does not keep growing the column.
     */
    private void resetColumnWidth(View column) {
        ViewGroup.LayoutParams params = column.getLayoutParams();
        if (!baseWidths.containsKey(column)) {
            baseWidths.put(column, params.width);
        }
        params.width = baseWidths.get(column);
        column.setLayoutParams(params);
    }

    /**
     * Fills the left, middle and right columns in both copies from one entry each. A null entry
     * hides that column. Otherwise the column is reset to its base width, filled in, and widened
     * for long exit names and for more than two transfer chips. It is hidden again if EX, TR, WC
     * and TXT are all empty. Everything runs inside one try, so an exception stops the columns
     * that follow it from being updated.
     */
    public void doEnterInfo(BlueToothElementDetailInfo leftinfo, BlueToothElementDetailInfo middleInfo, BlueToothElementDetailInfo rightInfo) {
        try {
            if (leftinfo != null) {
                resetColumnWidth(layTopLeft);
                resetColumnWidth(layTopLeftBottom);
                layTopLeft.setVisibility(View.VISIBLE);
                layTopLeftBottom.setVisibility(View.VISIBLE);
                // Missing values show the nav_no string, so the row still has text when it is
                // visible.
                tvExportLeft.setText(!TextUtils.isEmpty(leftinfo.EX) ? leftinfo.EX : getString(R.string.nav_no));
                tvExportLeftBottom.setText(!TextUtils.isEmpty(leftinfo.EX) ? leftinfo.EX : getString(R.string.nav_no));
                tvToiletLeft.setText(!TextUtils.isEmpty(leftinfo.WC) ? getString(R.string.nav_has) : getString(R.string.nav_no));
                tvToiletLeftBottom.setText(!TextUtils.isEmpty(leftinfo.WC) ? getString(R.string.nav_has) : getString(R.string.nav_no));
                // When free text is present, each exit, toilet or transfer row is shown only if
                // its own field is non-empty. Without free text, all three rows are shown, and
                // empty ones read as "no".
                if (!TextUtils.isEmpty(leftinfo.TXT)) {
                    if (TextUtils.isEmpty(leftinfo.EX)) {
                        ((ViewGroup) tvExportLeft.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) tvExportLeftBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) tvExportLeft.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tvExportLeftBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(leftinfo.WC)) {
                        ((ViewGroup) tvToiletLeft.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) tvToiletLeftBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) tvToiletLeft.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tvToiletLeftBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(leftinfo.TR)) {
                        ((ViewGroup) layChangLeft.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) layChangLeftBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) layChangLeft.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) layChangLeftBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    tvTxtLeft.setText(leftinfo.TXT);
                    tvTxtLeftBottom.setText(leftinfo.TXT);
                    tvTxtLeft.setVisibility(View.VISIBLE);
                    tvTxtLeftBottom.setVisibility(View.VISIBLE);
                    ((ViewGroup) tvTxtLeft.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvTxtLeftBottom.getParent()).setVisibility(View.VISIBLE);
                } else {
                    tvTxtLeft.setVisibility(View.GONE);
                    tvTxtLeftBottom.setVisibility(View.GONE);
                    ((ViewGroup) tvExportLeft.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvExportLeftBottom.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvToiletLeft.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvToiletLeftBottom.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) layChangLeft.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) layChangLeftBottom.getParent()).setVisibility(View.VISIBLE);
                }
                // Exit names longer than 9 characters widen the column by 9dp per extra character.
                // For example, 12 characters add 3 * 9dp = 27dp. The extra width is added to the
                // column's original width.
                if (!TextUtils.isEmpty(leftinfo.EX)&&leftinfo.EX.length()>9) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layTopLeft.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layTopLeftBottom.getLayoutParams();
                    params.width = params.width+((leftinfo.EX.length()-9)*DimenUtils.dp2px(this,9));
                    params2.width = params2.width+((leftinfo.EX.length()-9)*DimenUtils.dp2px(this,9));
                    layTopLeft.setLayoutParams(params);
                    layTopLeftBottom.setLayoutParams(params2);
                }
                // The top call's chip count decides the widening. The bottom call gets the same
                // TR, so it draws the same chips and toggles the same placeholder pair.
                int length = setLineExitIcon(layChangLeft, leftinfo.TR, 1);
                setLineExitIcon(layChangLeftBottom, leftinfo.TR, 1);

                // Every chip beyond two adds 38dp. Four chips add 2 × 38dp = 76dp on top of any
                // exit-name widening made just before.
                if (length>2){
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layTopLeft.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layTopLeftBottom.getLayoutParams();
                    params.width = params.width+((length-2)*DimenUtils.dp2px(this,38));
                    params2.width = params2.width+((length-2)*DimenUtils.dp2px(this,38));
                    layTopLeft.setLayoutParams(params);
                    layTopLeftBottom.setLayoutParams(params2);
                }
                if (TextUtils.isEmpty(leftinfo.EX)&&TextUtils.isEmpty(leftinfo.TR) &&TextUtils.isEmpty(leftinfo.WC)&&TextUtils.isEmpty(leftinfo.TXT)){
                    layTopLeft.setVisibility(View.GONE);
                    layTopLeftBottom.setVisibility(View.GONE);
                }
            } else {
                layTopLeft.setVisibility(View.GONE);
                layTopLeftBottom.setVisibility(View.GONE);
            }
            // Follows the same rules as the left column, except that the toilet text is set after
            // the width adjustments instead of before.
            if (middleInfo != null) {
                resetColumnWidth(layTopMiddle);
                resetColumnWidth(layTopMiddleBottom);
                layTopMiddle.setVisibility(View.VISIBLE);
                layTopMiddleBottom.setVisibility(View.VISIBLE);
                tvExportMiddle.setText(!TextUtils.isEmpty(middleInfo.EX) ? middleInfo.EX : getString(R.string.nav_no));
                tvExportMiddleBottom.setText(!TextUtils.isEmpty(middleInfo.EX) ? middleInfo.EX : getString(R.string.nav_no));
                if (!TextUtils.isEmpty(middleInfo.TXT)) {
                    if (TextUtils.isEmpty(middleInfo.EX)) {
                        ((ViewGroup) tvExportMiddle.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) tvExportMiddleBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) tvExportMiddle.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tvExportMiddleBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(middleInfo.WC)) {
                        ((ViewGroup) tvToiletMiddle.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) tvToiletMiddleBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) tvToiletMiddle.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tvToiletMiddleBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(middleInfo.TR)) {
                        ((ViewGroup) layChangMiddle.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) layChangMiddleBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) layChangMiddle.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) layChangMiddleBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    tvTxtMiddle.setText(middleInfo.TXT);
                    tvTxtMiddleBottom.setText(middleInfo.TXT);
                    tvTxtMiddle.setVisibility(View.VISIBLE);
                    tvTxtMiddleBottom.setVisibility(View.VISIBLE);
                    ((ViewGroup) tvTxtMiddle.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvTxtMiddleBottom.getParent()).setVisibility(View.VISIBLE);

                } else {
                    tvTxtMiddle.setVisibility(View.GONE);
                    tvTxtMiddleBottom.setVisibility(View.GONE);
                    ((ViewGroup) tvExportMiddle.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvExportMiddleBottom.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvToiletMiddle.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvToiletMiddleBottom.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) layChangMiddle.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) layChangMiddleBottom.getParent()).setVisibility(View.VISIBLE);
                }
                // The exit-name widening is the same as for the left column. For example, a
                // 12-character name together with 4 chips gives the base width plus 27dp plus
                // 76dp.
                if (!TextUtils.isEmpty(middleInfo.EX)&&middleInfo.EX.length()>9) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layTopMiddle.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layTopMiddleBottom.getLayoutParams();
                    params.width = params.width+((middleInfo.EX.length()-9)*DimenUtils.dp2px(this,9));
                    params2.width = params2.width+((middleInfo.EX.length()-9)*DimenUtils.dp2px(this,9));
                    layTopMiddle.setLayoutParams(params);
                    layTopMiddleBottom.setLayoutParams(params2);
                }
                int length = setLineExitIcon(layChangMiddle, middleInfo.TR, 2);
                setLineExitIcon(layChangMiddleBottom, middleInfo.TR, 2);

                if (length>2){
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layTopMiddle.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layTopMiddleBottom.getLayoutParams();
                    params.width = params.width+((length-2)*DimenUtils.dp2px(this,38));
                    params2.width = params2.width+((length-2)*DimenUtils.dp2px(this,38));
                    layTopMiddle.setLayoutParams(params);
                    layTopMiddleBottom.setLayoutParams(params2);
                }


                tvToiletMiddle.setText(!TextUtils.isEmpty(middleInfo.WC) ? getString(R.string.nav_has) : getString(R.string.nav_no));
                tvToiletMiddleBottom.setText(!TextUtils.isEmpty(middleInfo.WC) ? getString(R.string.nav_has) : getString(R.string.nav_no));
                if (TextUtils.isEmpty(middleInfo.EX)&&TextUtils.isEmpty(middleInfo.TR) &&TextUtils.isEmpty(middleInfo.WC)&&TextUtils.isEmpty(middleInfo.TXT)){
                    layTopMiddle.setVisibility(View.GONE);
                    layTopMiddleBottom.setVisibility(View.GONE);
                }
            } else {
                layTopMiddle.setVisibility(View.GONE);
                layTopMiddleBottom.setVisibility(View.GONE);
            }
            // Follows the same rules as the middle column for the right-hand copies.
            if (rightInfo != null) {
                resetColumnWidth(layTopRight);
                resetColumnWidth(layTopRightBottom);
                layTopRight.setVisibility(View.VISIBLE);
                layTopRightBottom.setVisibility(View.VISIBLE);
                tvExportRight.setText(!TextUtils.isEmpty(rightInfo.EX) ? rightInfo.EX : getString(R.string.nav_no));
                tvExportRightBottom.setText(!TextUtils.isEmpty(rightInfo.EX) ? rightInfo.EX : getString(R.string.nav_no));
                if (!TextUtils.isEmpty(rightInfo.TXT)) {
                    if (TextUtils.isEmpty(rightInfo.EX)) {
                        ((ViewGroup) tvExportRight.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) tvExportRightBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) tvExportRight.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tvExportRightBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(rightInfo.WC)) {
                        ((ViewGroup) tvToiletRight.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) tvToiletRightBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) tvToiletRight.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) tvToiletRightBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(rightInfo.TR)) {
                        ((ViewGroup) layChangRight.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) layChangRightBottom.getParent()).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) layChangRight.getParent()).setVisibility(View.VISIBLE);
                        ((ViewGroup) layChangRightBottom.getParent()).setVisibility(View.VISIBLE);
                    }
                    tvTxtRight.setText(rightInfo.TXT);
                    tvTxtRightBottom.setText(rightInfo.TXT);
                    tvTxtRight.setVisibility(View.VISIBLE);
                    tvTxtRightBottom.setVisibility(View.VISIBLE);
                    ((ViewGroup) tvTxtRight.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvTxtRightBottom.getParent()).setVisibility(View.VISIBLE);

                } else {
                    tvTxtRight.setVisibility(View.GONE);
                    tvTxtRightBottom.setVisibility(View.GONE);
                    ((ViewGroup) tvExportRight.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvExportRightBottom.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvToiletRight.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) tvToiletRightBottom.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) layChangRight.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup) layChangRightBottom.getParent()).setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(rightInfo.EX)&&rightInfo.EX.length()>9) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layTopRight.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layTopRightBottom.getLayoutParams();
                    params.width = params.width+((rightInfo.EX.length()-9)*DimenUtils.dp2px(this,9));
                    params2.width = params2.width+((rightInfo.EX.length()-9)*DimenUtils.dp2px(this,9));
                    layTopRight.setLayoutParams(params);
                    layTopRightBottom.setLayoutParams(params2);
                }
                int length = setLineExitIcon(layChangRight, rightInfo.TR, 3);
                setLineExitIcon(layChangRightBottom, rightInfo.TR, 3);

                if (length>2){
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layTopRight.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layTopRightBottom.getLayoutParams();
                    params.width = params.width+((length-2)*DimenUtils.dp2px(this,38));
                    params2.width = params2.width+((length-2)*DimenUtils.dp2px(this,38));
                    layTopRight.setLayoutParams(params);
                    layTopRightBottom.setLayoutParams(params2);
                }

                tvToiletRight.setText(!TextUtils.isEmpty(rightInfo.WC) ? getString(R.string.nav_has) : getString(R.string.nav_no));
                tvToiletRightBottom.setText(!TextUtils.isEmpty(rightInfo.WC) ? getString(R.string.nav_has) : getString(R.string.nav_no));
                if (TextUtils.isEmpty(rightInfo.EX)&&TextUtils.isEmpty(rightInfo.TR) &&TextUtils.isEmpty(rightInfo.WC)&&TextUtils.isEmpty(rightInfo.TXT)){
                    layTopRight.setVisibility(View.GONE);
                    layTopRightBottom.setVisibility(View.GONE);
                }
            } else {
                layTopRight.setVisibility(View.GONE);
                layTopRightBottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showLineStationList(ArrayList<Station> data) {
        // Each station whose name equals arriveStname triggers queryDetail and a rebuild of the
        // transfer chips. With duplicate names, the last match's stNo is the one kept.
        if (data != null) {
            for (Station item : data) {
                if (StringUtils.equals(item.stName, arriveStname)) {
                    stNo = item.stNo;
                    mPresenter.queryDetail(stNo, upOrDown);
                    setLineIcon(layLine, item.lines);
                }
            }
        }
    }

    /**
     * currentTemp 1 shows the top layout with the bottom direction arrow; any other value shows
     * the bottom layout with the top arrow. Both carriage views are animated and told the value
     * either way.
     */
    @Override
    public void showStationHallPosition(int currentTemp) {
        if (1 == currentTemp) {
            top.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
            ivDirectionTop.setVisibility(View.GONE);
            ivDirectionBottom.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            ivDirectionTop.setVisibility(View.VISIBLE);
            ivDirectionBottom.setVisibility(View.GONE);
        }
        carriage.anim();
        carriage.setUpOrBottomTemp(currentTemp);
        carriageBottom.anim();
        carriageBottom.setUpOrBottomTemp(currentTemp);
    }

    /**
     * Caches all three lists for the toggles, then takes from each the entry whose openway equals
     * leftOrRight. If several match, the last one wins, and a null list or no match gives null,
     * which hides that column in doEnterInfo.
     */
    @Override
    public void showEnterInfo(List<BlueToothElementDetailInfo> lefts, List<BlueToothElementDetailInfo> middles, List<BlueToothElementDetailInfo> rights) {
        this.lefts = lefts;
        this.middles = middles;
        this.rights = rights;
        BlueToothElementDetailInfo leftinfo = null;
        BlueToothElementDetailInfo middleInfo = null;
        BlueToothElementDetailInfo rightinfo = null;
        if (lefts != null) {
            for (BlueToothElementDetailInfo info : lefts) {
                if (StringUtils.equals(leftOrRight, info.openway)) {
                    leftinfo = info;
                }
            }
        }
        if (middles != null) {
            for (BlueToothElementDetailInfo info : middles) {
                if (StringUtils.equals(leftOrRight, info.openway)) {
                    middleInfo = info;
                }
            }
        }
        if (rights != null) {
            for (BlueToothElementDetailInfo info : rights) {
                if (StringUtils.equals(leftOrRight, info.openway)) {
                    rightinfo = info;
                }
            }
        }
        doEnterInfo(leftinfo, middleInfo, rightinfo);
    }

    /**
     * A null list leaves the current icons in place. Otherwise both strips are cleared and each
     * element is added once to each strip, so they always hold the same set.
     */
    public void doFacility(List<BlueToothElementDetail> elementDetails) {
        if (elementDetails != null) {
            flFacility.removeAllViews();
            flFacilityBottom.removeAllViews();
            for (BlueToothElementDetail detail : elementDetails) {
                addFacility(detail.element, detail.local);
                addFacility2(detail.element, detail.local);
            }
        }
    }

    @Override
    public void showFacility(List<BlueToothElementDetail> elementDetails) {
        doFacility(elementDetails);
    }

    /**
     * Caches both sides and draws the one matching leftOrRight; any value other than "left",
     * including empty, draws the right-hand list.
     */
    @Override
    public void showFacility(List<BlueToothElementDetail> leftelements, List<BlueToothElementDetail> rightelements) {
        this.leftelements = leftelements;
        this.rightelements = rightelements;
        if (StringUtils.equals(leftOrRight, "left")) {
            doFacility(leftelements);
        } else {
            doFacility(rightelements);
        }
    }

    /**
     * tvExit closes the screen. The side toggles restyle the buttons, switch leftOrRight and
     * replay the cached info and facility lists. If no data has arrived yet, the cached info lists
     * are null, so every column is hidden and the facility strips are left unchanged.
     */
    @OnClick({R.id.tvExit, R.id.tvLeft, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvExit:
                finish();
                break;
            case R.id.tvLeft:
                leftOrRight = "left";
                tvLeft.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvLeft.setTextColor(getResources().getColor(R.color.black_50));
                tvRight.setBackground(getDrawable(R.drawable.bg_open_right));
                tvRight.setTextColor(getResources().getColor(R.color.bg_theme_gray));
                showEnterInfo(lefts, middles, rights);
                doFacility(leftelements);
                break;
            case R.id.tvRight:
                leftOrRight = "right";
                tvRight.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvRight.setTextColor(getResources().getColor(R.color.black_50));
                tvLeft.setBackground(getDrawable(R.drawable.bg_open_left));
                tvLeft.setTextColor(getResources().getColor(R.color.bg_theme_gray));
                showEnterInfo(lefts, middles, rights);
                doFacility(rightelements);
                break;
            default:
                break;
        }
    }
}
