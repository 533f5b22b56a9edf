/*
 * Renders each LineStationBean as a row: the main station's name, a bar in the line's colour, and
 * the branch station names. The branch text is hidden when a row has no branches. The line number
 * is only stored and returned by getLineNo.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Station;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** The stations of a line, in the line's colour; a row names the branch stations forking off. */
public class LineRingAdapter extends BaseQuickAdapter<LineStationBean, BaseViewHolder> {

    private final String mLineNo;
    private final int mLineColor;

    public LineRingAdapter(List<LineStationBean> data, String lineNo, int lineColor) {
        super(R.layout.item_line_ring_station, data);
        this.mLineNo = lineNo;
        this.mLineColor = lineColor;
    }

    @Override
    public void convert(BaseViewHolder helper, LineStationBean item) {
        TextView name = helper.getView(R.id.tvStationName);
        // A row without a main station shows an empty name.
        name.setText(item.mainStation == null ? "" : item.mainStation.stName);
        helper.getView(R.id.viewLine).setBackgroundColor(mLineColor);
        StringBuilder branch = new StringBuilder();
        for (Station station : item.branchStations) {
            // The separator goes only between names, so branches X and Y give "X · Y".
            if (branch.length() > 0) {
                branch.append(" · ");
            }
            branch.append(station.stName);
        }
        TextView branchView = helper.getView(R.id.tvBranch);
        branchView.setText(branch);
        // GONE rather than INVISIBLE, so rows without branches don't keep the empty space.
        branchView.setVisibility(branch.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public String getLineNo() {
        return mLineNo;
    }
}
