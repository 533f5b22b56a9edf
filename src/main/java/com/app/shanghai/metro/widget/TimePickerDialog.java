/*
 * Lets the user pick a time of day with cyclic hour and minute wheels in a full-width panel at the
 * bottom. The constructor parses the starting time from an "HH:mm" string. initView, run from
 * onCreate after binding, positions the wheels on that time. The sure button sends the listener a
 * zero-padded "HH:mm" read from the wheels, and the cancel button sends an empty string. Both
 * buttons then dismiss the dialog.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择
 */

public class TimePickerDialog extends Dialog {
    @BindView(R.id.wheelHour)
    public MyWheelView mWheelHour;
    @BindView(R.id.wheelMinute)
    public MyWheelView mWheelMinute;
    /**
     * Holds the parsed start time; only its hour and minute are used.
     */
    private Calendar mDate;
    private int mHour;
    private int mMinute;
    private OnDateChoiceListener mOnDateChoiceListener;

    public TimePickerDialog(Context context, String true_time, OnDateChoiceListener onDateChoiceListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnDateChoiceListener = onDateChoiceListener;
        initDate(true_time);
    }

    private void initDate(String true_time) {
        // The format is lenient by default, so "25:70" gives 02:10. If parsing fails, e.g. for
        // "abc", date keeps the current moment and the wheels start at the present hour and
        // minute.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date = new Date();
        try {
            date = sdf.parse(true_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDate = Calendar.getInstance();
        mDate.setTime(date);
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);
    }

    private void initView() {
        // hours
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCyclic(true);
        mWheelHour.setCurrentItem(mHour);
        // Keeps mHour in step with the wheel, but getTimeString reads the wheels themselves rather
        // than these fields.
        mWheelHour.addChangingListener((wheel, oldValue, newValue) -> mHour = newValue);

        // minutes
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCyclic(true);
        mWheelMinute.setCurrentItem(mMinute);
        mWheelMinute.addChangingListener((wheel, oldValue, newValue) -> mMinute = newValue);
    }

    /**
     * Reads each wheel's label, parses it as an integer and pads it to two digits. For example,
     * items "7" and "5" give "07:05". The labels must be plain digits, or Integer.valueOf throws.
     */
    public String getTimeString() {
        String hour = mWheelHour.getViewAdapter().getItem(mWheelHour.getCurrentItem());
        String minute = mWheelMinute.getViewAdapter().getItem(mWheelMinute.getCurrentItem());
        DecimalFormat mDecimalFormat = new DecimalFormat("00");
        StringBuilder builder = new StringBuilder();
        builder.append(mDecimalFormat.format(Integer.valueOf(hour)));
        builder.append(":");
        builder.append(mDecimalFormat.format(Integer.valueOf(minute)));
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_pick_layout);
        ButterKnife.bind(this);
        //获得窗口对象
        Window window = getWindow();
        // Full width with wrapped height, anchored to the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        initView();
    }

    @OnClick({R.id.btnCancel, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // The listener is called without a null check, so the constructor must receive a
                // non-null one. An empty string signals cancellation.
                mOnDateChoiceListener.onDateTimeChoice("");
                dismiss();
                break;
            case R.id.btnSure:
                mOnDateChoiceListener.onDateTimeChoice(getTimeString());
                dismiss();
                break;
        }
    }

    public interface OnDateChoiceListener {
        void onDateTimeChoice(String timeCheck);
    }
}
