package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.output.DirectionData;

import java.util.ArrayList;
import java.util.List;

/**
 * The carriages of the next train at a station, in a row under a title ("arriving", "arrived"):
 * one cell a carriage, the cells sharing the width given, with the line's crowding.
 */
public class CarriageViewNew extends LinearLayout {

    private final TextView mTitle;
    private final LinearLayout mCells;
    private final List<DirectionData> mData = new ArrayList<>();
    private String mLineCongestion = "";

    public CarriageViewNew(Context context) {
        this(context, null);
    }

    public CarriageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mCells = new LinearLayout(context);
        mCells.setOrientation(HORIZONTAL);
        addView(mTitle);
        addView(mCells);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The title's colour, a colour resource. */
    public void setColor(int colorRes) {
        mTitle.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Lays out the carriages: each gets width / count; the ends are the train's head on the side
     * it runs to (upOrDown 2 = up: head on the left, else on the right).
     */
    public void setValue(List<DirectionData> data, int width, int upOrDown, String stationName, String lineNo, String lineCongestion) {
        mData.clear();
        mCells.removeAllViews();
        mLineCongestion = lineCongestion == null ? "" : lineCongestion;
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        int itemWidth = width / data.size();
        for (int i = 0; i < data.size(); i++) {
            int number = upOrDown == 2 ? i + 1 : data.size() - i;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(number));
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
            LayoutParams params = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            mCells.addView(cell, params);
        }
    }

    public boolean hasData() {
        return !mData.isEmpty();
    }

    public List<DirectionData> getDirectionDataList() {
        return mData;
    }

    public String getLineCongestion() {
        return mLineCongestion;
    }
}
