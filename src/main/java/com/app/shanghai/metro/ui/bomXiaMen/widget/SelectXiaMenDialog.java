package com.app.shanghai.metro.ui.bomXiaMen.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanghai.metro.ui.bomXiaMen.model.SiteInfoXiaMenBean;
import com.app.shanghai.metro.ui.bomXiaMen.model.StationInfoXiaMenBean;
import com.quavevo.xmbrtlib.bean.SiteInfoBean;

import java.util.List;

/**
 * Picks a Xiamen BRT station: each line's name over its stations; a tap hands the station to the
 * listener and closes the dialog.
 */
public class SelectXiaMenDialog extends Dialog {

    public interface OnStationChoiceListener {
        void onSelectListener(SiteInfoBean siteInfoBean);
    }

    private OnStationChoiceListener mOnStationChoiceListener;

    public SelectXiaMenDialog(Context context, List<StationInfoXiaMenBean> lines) {
        super(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (StationInfoXiaMenBean line : lines) {
            TextView header = new TextView(context);
            header.setText(line.lineName);
            header.setTypeface(Typeface.DEFAULT_BOLD);
            header.setPadding(padding, padding, padding, padding / 2);
            rows.addView(header);
            if (line.siteInfoBeans == null) {
                continue;
            }
            for (final SiteInfoXiaMenBean site : line.siteInfoBeans) {
                TextView row = new TextView(context);
                row.setText(site.siteName);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding * 2, padding, padding, padding);
                row.setOnClickListener(v -> {
                    if (mOnStationChoiceListener != null) {
                        mOnStationChoiceListener.onSelectListener(new SiteInfoBean(site.siteId, site.siteName));
                    }
                    dismiss();
                });
                rows.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
    }

    public void setmOnStationChoiceListener(OnStationChoiceListener listener) {
        mOnStationChoiceListener = listener;
    }
}
