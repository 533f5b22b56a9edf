/*
 * Adapter for the station list that reads straight from the list it was given, so changes to that
 * list show after the next notifyDataSetChanged. The current line is kept only so getLine can
 * return it. The rows themselves do not use it.
 */
package com.melrerex.gzmetrolite.module.station;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;
import com.melrerex.gzmetrolite.module.station.bean.StationBean;

import java.util.List;

/**
 * The stations of the selected line, one name a row.
 */
public class StationListAdapter extends BaseAdapter {
    /**
     * Held by reference: callers change this list in place rather than handing over a new one.
     */
    private final List<StationBean> stations;
    private final Context context;
    private LineStationBean line;

    public StationListAdapter(List<StationBean> stations, LineStationBean line, Context context) {
        this.stations = stations;
        this.line = line;
        this.context = context;
    }

    /**
     * Storing the line also refreshes the list view, which makes changes made to the station list
     * visible.
     */
    public void setLine(LineStationBean line) {
        this.line = line;
        notifyDataSetChanged();
    }

    public LineStationBean getLine() {
        return line;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public StationBean getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Padding, gravity, colour and text are all reset on each call,
        // so no old station name lingers.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Stations are always drawn in black, unlike lines, which take their own colour.
        view.setTextColor(Color.BLACK);
        view.setText(stations.get(position).getStationname());
        return view;
    }
}
