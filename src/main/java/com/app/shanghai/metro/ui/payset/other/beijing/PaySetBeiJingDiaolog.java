/*
 * Builds the rows in code, without a layout resource: a vertical LinearLayout gets one padded
 * TextView per channel whose status is "1" or "2". If no channel qualifies, the dialog opens
 * empty. Each row's click handler captures its own channel, hands its id and PayChannelNameZH to
 * the listener, and only then dismisses the dialog.
 */
package com.app.shanghai.metro.ui.payset.other.beijing;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;

import java.util.List;

/**
 * Picks the Beijing pay channel the ride code charges: one row per signed channel (status "1" or
 * "2"); a tap hands the channel's id and name to the listener and closes the dialog.
 */
public class PaySetBeiJingDiaolog extends Dialog {

    public interface OnDateChoiceListener {
        /**
         * value is the channel's PayChannelNameZH, the same text the row shows.
         */
        void onSelectListener(String payChannelId, String value);
    }

    public PaySetBeiJingDiaolog(Context context, List<RPPayChannelBean> channels, OnDateChoiceListener listener) {
        super(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // This converts 16 dp to pixels. At density 2.75 it gives 44 px, and the int cast drops
        // any fraction, so at density 1.33 the 21.28 becomes 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (final RPPayChannelBean channel : channels) {
            if (!StringUtils.equals(channel.getStatus(), "1") && !StringUtils.equals(channel.getStatus(), "2")) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(channel.getPayChannelNameZH());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                listener.onSelectListener(channel.getPayChannelId(), channel.getPayChannelNameZH());
                dismiss();
            });
            rows.addView(row);
        }
        setContentView(rows);
    }
}
