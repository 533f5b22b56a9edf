/*
 * The limits and the default arrive through the constructor but are only applied in onCreate. That
 * method lays the dialog out full width at the bottom of the screen, fills the hour wheel with
 * 0..maxHour and a cyclic minute wheel with 0..59, and positions both. Sure reads the wheels
 * through getSeconds and passes the result to the listener as a decimal string before dismissing.
 * Cancel only dismisses.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.library.widget.wheel.NumericWheelAdapter;
import com.app.shanghai.metro.R;

/**
 * Picks how long before departure to remind: hours 0..maxHour and minutes 0..59, starting at the
 * default (never past the time left). Sure reports the choice in seconds, at most the time left
 * and at least one minute.
 */
public class ReminderTimePickerDialog extends Dialog {
    private final int maxHour;
    /**
     * Taken together with maxHour as maxHour*60+maxMinute minutes; on its own it never limits the
     * minute wheel.
     */
    private final int maxMinute;
    private final int defHour;
    private final int defMinute;
    private final String title;
    private final OnReminderTimeListener listener;
    private MyWheelView wheelHour;
    private MyWheelView wheelMinute;

    public ReminderTimePickerDialog(Context context, int maxHour, int maxMinute, int defHour, int defMinute,
                                    String title, OnReminderTimeListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.maxHour = maxHour;
        this.maxMinute = maxMinute;
        this.defHour = defHour;
        this.defMinute = defMinute;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reminder_time_pick);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        wheelHour = findViewById(R.id.wheelHour);
        wheelMinute = findViewById(R.id.wheelMinute);
        wheelHour.setViewAdapter(new NumericWheelAdapter(0, maxHour));
        wheelMinute.setViewAdapter(new NumericWheelAdapter(0, 59));
        // Minutes wrap from 59 to 0 without changing the hour wheel.
        wheelMinute.setCyclic(true);
        // Total minutes capped at the time left, then split into wheel positions. Example: default
        // 2 h 30 with a limit of 1 h 45 gives min(150, 105) = 105, so hour 1, minute 45.
        int start = Math.min(defHour * 60 + defMinute, maxHour * 60 + maxMinute);
        wheelHour.setCurrentItem(start / 60);
        wheelMinute.setCurrentItem(start % 60);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnSure).setOnClickListener(v -> {
            // The listener gets seconds as text, e.g. "6300"; with a null listener the dialog just
            // closes.
            if (listener != null) listener.onTime(String.valueOf(getSeconds()));
            dismiss();
        });
    }

    /** The chosen time in seconds, clamped to 1 minute .. the time left. */
    public int getSeconds() {
        // The wheels exist only after onCreate. Example: wheels at 3 h 10 with a limit of 1 h 45
        // give min(190, 105) = 105 minutes, which is 6300 seconds; wheels at 0 h 0 give 60
        // seconds.
        int minutes = wheelHour.getCurrentItem() * 60 + wheelMinute.getCurrentItem();
        minutes = Math.min(minutes, maxHour * 60 + maxMinute);
        return Math.max(minutes, 1) * 60;
    }

    public interface OnReminderTimeListener {
        void onTime(String seconds);
    }
}
