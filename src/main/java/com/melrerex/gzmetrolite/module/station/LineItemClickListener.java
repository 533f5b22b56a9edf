/*
 * On a tap in the line list, refills the shared station list with the tapped line's stations. It
 * then marks that line as selected and scrolls the station list back to its top.
 */
package com.melrerex.gzmetrolite.module.station;

import android.view.View;
import android.widget.AdapterView;

import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;

import java.util.List;

/**
 * A tapped line shows its stations.
 */
public class LineItemClickListener implements AdapterView.OnItemClickListener {
    private final NewStationChooseActivity activity;

    public LineItemClickListener(NewStationChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<LineStationBean> lines = NewStationChooseActivity.getLineStations(activity);
        LineStationBean line = lines.get(position);
        List stations = NewStationChooseActivity.getStations(activity);
        // The list is cleared and refilled in place rather than replaced. A line whose child list
        // is null leaves it empty.
        stations.clear();
        if (line.getChild() != null) {
            stations.addAll(line.getChild());
        }
        NewStationChooseActivity.getLineAdapter(activity).setSelected(position);
        // setLine also notifies the station adapter, which is what redraws the refilled list.
        NewStationChooseActivity.getStationAdapter(activity).setLine(line);
        NewStationChooseActivity.getStationListView(activity).setSelection(0);
    }
}
