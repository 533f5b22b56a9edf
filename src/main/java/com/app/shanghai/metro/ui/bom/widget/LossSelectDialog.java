package com.app.shanghai.metro.ui.bom.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.bean.MLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-step station picker: it lists the lines; a line picked asks for its stations
 * (getStationsWithLineNo), which come back through initData and replace the list; a station
 * picked goes to the listener and closes the dialog, which then lists the lines again.
 */
public abstract class LossSelectDialog extends Dialog {
    public interface OnStationPickListener {
        void onStationPick(MLine line, Station station);
    }

    private final List<? extends MLine> lines;
    private final OnStationPickListener listener;
    private final TextView title;
    private final ArrayAdapter<String> adapter;
    private MLine line;
    private ArrayList<Station> stations;

    public LossSelectDialog(Context context, List<? extends MLine> lines, OnStationPickListener listener) {
        super(context);
        this.lines = lines;
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setPadding(32, 24, 32, 24);
        title.setVisibility(View.GONE);
        root.addView(title);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        root.addView(list);
        setContentView(root);
        showLines();
    }

    /** Asks for the stations of the line picked; the answer comes back through initData. */
    public abstract void getStationsWithLineNo(String lineNo);

    public void initData(String lineNo, ArrayList<Station> stations) {
        this.stations = stations;
        adapter.clear();
        for (Station station : stations) {
            adapter.add(station.stName);
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleVisibility(int visibility) {
        title.setVisibility(visibility);
    }

    private void showLines() {
        stations = null;
        adapter.clear();
        for (MLine l : lines) {
            adapter.add(l.lineName);
        }
        title.setVisibility(View.GONE);
    }

    private void pick(int position) {
        if (stations == null) {
            line = lines.get(position);
            getStationsWithLineNo(line.lineNo);
        } else {
            listener.onStationPick(line, stations.get(position));
            dismiss();
            showLines();
        }
    }
}
