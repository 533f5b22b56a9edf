/*
 * Adapter for the line list that builds each row in code as a plain TextView, coloured from the
 * line's bgcolor. It keeps only the index of the selected row. setSelected changes that index and
 * redraws the list.
 */
package com.melrerex.gzmetrolite.module.station;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;
import com.melrerex.gzmetrolite.utils.ColorParser;

import java.util.List;

/**
 * The lines, one row each in its own colour; the selected line is bold.
 */
public class LineListAdapter extends BaseAdapter {
    private final List<LineStationBean> lines;
    private final Context context;
    /**
     * Index into lines. It starts at 0, so the first line is bold before any tap.
     */
    private int selected;

    public LineListAdapter(List<LineStationBean> lines, Context context) {
        this.lines = lines;
        this.context = context;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public LineStationBean getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Every property is set again below, so nothing from its
        // last line carries over.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp of padding converted to pixels, e.g. 36 px at density 3.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        LineStationBean line = lines.get(position);
        view.setText(line.getLinename());
        // Dark grey is kept when the colour text fails to parse, e.g. null or "blue". An empty
        // string parses to white.
        int color = Color.DKGRAY;
        try {
            color = ColorParser.parseColor(line.getBgcolor());
        } catch (IllegalArgumentException ignore) {
        }
        view.setTextColor(color);
        // Only the row at the selected index is bold.
        view.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
