package com.app.shanghai.metro.ui.payset;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.output.MetropayType;

import java.util.List;

/**
 * Picks the pay channel the ride code charges: one row per opened channel; a tap hands the
 * channel's code and name to the listener and closes the dialog.
 */
public class PaySetDiaolog extends Dialog {

    public interface OnDateChoiceListener {
        void onSelectListener(String paySetCode, String paySetName);
    }

    public PaySetDiaolog(Context context, List<MetropayType> types, OnDateChoiceListener listener) {
        super(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (final MetropayType type : types) {
            if (!type.isOpen || type.isDefault) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(type.configName);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                listener.onSelectListener(type.code, type.configName);
                dismiss();
            });
            rows.addView(row);
        }
        setContentView(rows);
    }
}
