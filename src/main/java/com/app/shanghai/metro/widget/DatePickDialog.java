/*
 * Dialog at the bottom of the screen whose five wheels pick year, month, day, hour and minute. The
 * constructor reads the start value from a "yyyy-MM-dd HH:mm:ss" string into fields, using the
 * current time if the string is empty or does not parse. onCreate then binds the views and
 * initView places each wheel from those fields, so the fields must be set before the dialog is
 * shown. Changing year or month rebuilds the day wheel to fit that month's length. Confirm sends
 * "yyyy-MM-dd HH:mm:00" to the listener; cancel dismisses without calling it.
 */
package com.app.shanghai.metro.widget;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

/**
 * 日期时间选择dialog
 */
public class DatePickDialog extends Dialog {

    @BindView(R.id.rbStartTime)
    public RadioButton mRbStartTime;
    @BindView(R.id.rbArriveTime)
    public RadioButton mRbArriveTime;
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
    /**
     * Holds the parsed starting date; initView uses it only to size the first day wheel.
     */
    private Calendar mDate;
    private int mYear;
    /**
     * Zero-based Calendar month, which equals the month wheel's index because that adapter starts
     * at 1 (index 0 shows "1").
     */
    private int mMonth;
    /**
     * Zero-based day index, not the day of month: the 15th is stored as 14.
     */
    private int mDay;
    private int mHour;
    private int mMinute;
    private OnDateChoiceListener mOnDateChoiceListener;

    /**
     * Parses the start value right away, while no views are bound yet; the wheels are filled later
     * in onCreate.
     */
    public DatePickDialog(Context context, final String initDate, OnDateChoiceListener onDateChoiceListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnDateChoiceListener = onDateChoiceListener;
        initDate(initDate);
    }

    /**
     * Rebuilds the day wheel after a year or month change. cal.clear() drops the current date so
     * only year and month decide the month length.
     */
    private void checkDay() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, mYear);
        cal.set(Calendar.MONTH, mMonth);
        // For February 2023 (mYear 2023, mMonth 1) this gives 28. A kept mDay of 30, meaning the
        // 31st, is then at least 28, so the wheel selects index 27, the 28th.
        int actualMaxim = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, actualMaxim);
        mWheelDay.setViewAdapter(dayAdapter);
        // mDay is a zero-based index, actualMaxim a day count
        if (mDay >= actualMaxim) {
            mWheelDay.setCurrentItem(actualMaxim - 1);
        } else {
            mWheelDay.setCurrentItem(mDay);
        }
    }

    private void initDate(final String initDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        try {
            if (!TextUtils.isEmpty(initDate)) {
                // A string that does not parse throws ParseException. The catch below then leaves
                // date at the current time.
                date = simpleDateFormat.parse(initDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDate = Calendar.getInstance();
        mDate.setTime(date);
        mYear = mDate.get(Calendar.YEAR);
        mMonth = mDate.get(Calendar.MONTH);
        // Minus one turns the 1-based day of month into the day wheel's index.
        mDay = mDate.get(Calendar.DAY_OF_MONTH) - 1;
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);
    }

    private void initView() {
        mWheelYear.setVisibleItems(5);
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(2001, 2030);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCyclic(true);
        // The index is the offset from 2001, so 2024 selects index 23, whose label is "2024".
        // Math.abs keeps the index non-negative for years before 2001.
        mWheelYear.setCurrentItem(Math.abs(mYear - 2001));
        mWheelYear.addChangingListener((wheel, oldValue, newValue) -> {
            // The wheel index is not a year, so the year is read back from the adapter's label and
            // parsed to an int.
            mYear = Integer.valueOf(mWheelYear.getViewAdapter().getItem(newValue));
            checkDay();
        });

        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCyclic(true);
        mWheelMonth.setCurrentItem(mMonth);
        mWheelMonth.addChangingListener((wheel, oldValue, newValue) -> {
            mMonth = newValue;
            checkDay();
        });

        // Sized from the starting date's month; later year or month changes resize it through
        // checkDay.
        int actualMaxim = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, actualMaxim);
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCyclic(true);
        mWheelDay.setCurrentItem(mDay);
        mWheelDay.addChangingListener((wheel, oldValue, newValue) -> {
            mDay = newValue;
        });

        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCyclic(true);
        // The hour and minute adapters start at 0, so each index equals its value and is stored
        // directly.
        mWheelHour.setCurrentItem(mHour);
        mWheelHour.addChangingListener((wheel, oldValue, newValue) -> {
            mHour = newValue;
        });

        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCyclic(true);
        mWheelMinute.setCurrentItem(mMinute);
        mWheelMinute.addChangingListener((wheel, oldValue, newValue) -> {
            mMinute = newValue;
        });

    }

    /**
     * @return yyyy-MM-dd
     */
    public String getDateString() {
        // Reads the labels shown on the wheels, not the cached fields, so the result matches what
        // the user sees.
        String year = mWheelYear.getViewAdapter().getItem(mWheelYear.getCurrentItem());
        String month = mWheelMonth.getViewAdapter().getItem(mWheelMonth.getCurrentItem());
        String day = mWheelDay.getViewAdapter().getItem(mWheelDay.getCurrentItem());
        // Pads month and day to two digits: month "3" and day "7" become "03" and "07".
        DecimalFormat df = new DecimalFormat("00");
        return LogStrings.concatFiveParts(year, "-", df.format(Integer.valueOf(month)), "-", df.format(Integer.valueOf(day)));
    }

    /**
     * @return HH:mm:00
     */
    public String getTimeString() {
        String hour = mWheelHour.getViewAdapter().getItem(mWheelHour.getCurrentItem());
        String minute = mWheelMinute.getViewAdapter().getItem(mWheelMinute.getCurrentItem());
        DecimalFormat df = new DecimalFormat("00");
        return LogStrings.concatFourParts(df.format(Integer.valueOf(hour)), ":", df.format(Integer.valueOf(minute)), ":00");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, and initView must follow binding, because
        // the wheel fields are null until then.
        setContentView(R.layout.dialog_date_pick_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    @OnClick({R.id.btnCancel, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSure:
                // The listener is called without a null check, so one must be passed to the
                // constructor before confirm is tapped.
                mOnDateChoiceListener.onDateTimeChoice(getDateString() + " " + getTimeString());
                dismiss();
                break;
        }
    }

    public interface OnDateChoiceListener {
        void onDateTimeChoice(String dateTime);
    }

}
