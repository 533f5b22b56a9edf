/*
 * Shows a bottom-anchored dialog of five wheels for year, month, day, hour and minute, and reports
 * the choice to an OnDateChoiceListener. The wheels start from a "yyyy-MM-dd HH:mm:ss" string or
 * from the current time. The constructor parses that string into the m-prefixed fields, then
 * onCreate binds the views and initView builds the wheels from those fields. Changing year or
 * month rebuilds the day wheel through checkDay, so its length always matches the chosen month. On
 * confirm, the result is read back from the wheels' displayed items, not from the fields.
 */
package com.app.shanghai.metro.widget;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickYMDDialog extends Dialog {
    private int mYear;
    /**
     * Zero-based month as Calendar uses it, which is also the item position on the 1–12 month
     * wheel.
     */
    private int mMonth;
    /**
     * Day of month minus one, so it can serve directly as the day wheel's item index.
     */
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Parsed start date, kept so initView can size the first day wheel for that date's month.
     */
    private Calendar mDate;
    private OnDateChoiceListener mOnDateChoiceListener;
    @BindView(R.id.wheelYear)
    public MyWheelView mWheelYear;
    @BindView(R.id.wheelMonth)
    public MyWheelView mWheelMonth;
    @BindView(R.id.wheelDay)
    public MyWheelView mWheelDay;
    @BindView(R.id.wheelHour)
    public MyWheelView mWheelHour;
    @BindView(R.id.wheelMinute)
    public MyWheelView mWheelMinute;
    @BindView(R.id.rbStartTime)
    public RadioButton mRbStartTime;
    @BindView(R.id.rbArriveTime)
    public RadioButton mRbArriveTime;

    /**
     * initDate runs here, before onCreate, so every field is filled by the time initView builds
     * the wheels.
     */
    public DatePickYMDDialog(Context context, String dateTimeString, OnDateChoiceListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnDateChoiceListener = listener;
        initDate(dateTimeString);
    }

    private void checkDay() {
        Calendar mCalendar = Calendar.getInstance();
        // clear() drops the day and time fields, so only the year and month set below decide
        // getActualMaximum.
        mCalendar.clear();
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.MONTH, mMonth);
        // For example, moving from a 31-day month with mDay 30 to a 30-day month gives days 30, so
        // the wheel is set to item 29, the 30th.
        int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, days);
        mWheelDay.setViewAdapter(dayAdapter);
        // mDay is a zero-based index, so it must stay below the number of days
        if (mDay >= days) {
            mWheelDay.setCurrentItem(days - 1);
        } else {
            mWheelDay.setCurrentItem(mDay);
        }
    }

    private void initDate(String dateTimeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Starts as the current time and is only replaced by a successful parse, so an empty or
        // unparsable string falls back to now.
        Date date = new Date();
        try {
            if (!TextUtils.isEmpty(dateTimeString)){
                date = sdf.parse(dateTimeString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDate = Calendar.getInstance();
        mDate.setTime(date);
        mYear = mDate.get(Calendar.YEAR);
        mMonth = mDate.get(Calendar.MONTH);
        mDay = mDate.get(Calendar.DAY_OF_MONTH) - 1;
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);
    }

    private void initView() {
        // 年
        mWheelYear.setVisibleItems(5);
        // The wheel covers only the start year and the two years before it, so no later year can
        // be picked.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(mYear - 2, mYear);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCyclic(false);
        // Item 2 is mYear itself, because item 0 is mYear - 2.
        mWheelYear.setCurrentItem(2);
        mWheelYear.addChangingListener((wheel, oldValue, newValue) -> {
            String value = mWheelYear.getViewAdapter().getItem(newValue);
            // The year is read from the item text rather than the index, since the index is an
            // offset from mYear - 2.
            mYear = Integer.valueOf(value);
            checkDay();
        });
        // 月
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCyclic(true);
        mWheelMonth.setCurrentItem(mMonth);
        mWheelMonth.addChangingListener((wheel, oldValue, newValue) -> {
            // The wheel starts at 1, so index 0 is January and the index is already Calendar's
            // zero-based month.
            mMonth = newValue;
            checkDay();
        });
        // 日
        int dayStart = 1;
        // Sized from the start date's month; checkDay resizes it after any year or month change.
        int dayEnd = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(dayStart, dayEnd);
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCyclic(true);
        mWheelDay.setCurrentItem(mDay);
        // Stores the index, keeping mDay zero-based for the clamp in checkDay.
        mWheelDay.addChangingListener(((wheel, oldValue, newValue) -> mDay = newValue));
        // 时
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        // The hour and minute wheels start at 0, so each stored index equals the value shown.
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCyclic(true);
        mWheelHour.setCurrentItem(mHour);
        mWheelHour.addChangingListener(((wheel, oldValue, newValue) -> mHour = newValue));
        // 分
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCyclic(true);
        mWheelMinute.setCurrentItem(mMinute);
        mWheelMinute.addChangingListener(((wheel, oldValue, newValue) -> mMinute = newValue));
    }

    public interface OnDateChoiceListener {
        void onDateTimeChoice(String dateTime);
    }

    /**
     * Reads each wheel's displayed text and pads month and day to two digits, e.g. items "3" and
     * "7" become "03" and "07", then hands year, month and day to concatFiveParts with "-" between
     * them.
     */
    public String getDateString() {
        String year = mWheelYear.getViewAdapter().getItem(mWheelYear.getCurrentItem());
        String month = mWheelMonth.getViewAdapter().getItem(mWheelMonth.getCurrentItem());
        String day = mWheelDay.getViewAdapter().getItem(mWheelDay.getCurrentItem());
        DecimalFormat format = new DecimalFormat("00");
        return LogStrings.concatFiveParts(year, "-", format.format(Integer.valueOf(month)), "-", format.format(Integer.valueOf(day)));
    }

    /**
     * Hour and minute are zero-padded the same way, with ":00" passed as the seconds part.
     */
    public String getTimeString() {
        String hour = mWheelHour.getViewAdapter().getItem(mWheelHour.getCurrentItem());
        String minute = mWheelMinute.getViewAdapter().getItem(mWheelMinute.getCurrentItem());
        DecimalFormat format = new DecimalFormat("00");
        return LogStrings.concatFourParts(format.format(Integer.valueOf(hour)), ":", format.format(Integer.valueOf(minute)), ":00");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_pick_ymd_layout);
        // The layout must be inflated before bind, and bind must finish before initView touches
        // the wheels.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Full width and wrapped height, pinned to the bottom edge of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    @OnClick({R.id.btnCancel, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Date and time are joined with a space; the listener is called without a null
                // check, so the constructor must be given one.
                mOnDateChoiceListener.onDateTimeChoice(new StringBuilder().append(getDateString()).append(" ").append(getTimeString()).toString());
                dismiss();
                break;
            case R.id.btnCancel:
                // Cancel reports an empty string, which initDate would treat as the current time
                // if it were passed back in.
                mOnDateChoiceListener.onDateTimeChoice("");
                dismiss();
                break;
        }
    }
}
