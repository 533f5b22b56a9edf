package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.List;

/**
 * The stations of a line in a scrolling row, the station the train arrives at (or has arrived
 * at) marked; the direction it runs lights the up or the down side.
 */
public class TrainDetailView extends HorizontalScrollView {

    private final LinearLayout mRow;
    private int mPosition = -1;
    private int mCount;
    private boolean mHasChanged;
    private int mUpOrDown;

    public TrainDetailView(Context context) {
        this(context, null);
    }

    public TrainDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow);
    }

    /** Shows the stations; the one named arriveName is marked (bold when the train is there). */
    public void setValue(List<Station> stations, String arriveName, boolean isArrive, int upOrDown, String lineNo, String trainGroupId) {
        mRow.removeAllViews();
        mUpOrDown = upOrDown;
        int position = -1;
        mCount = stations == null ? 0 : stations.size();
        for (int i = 0; i < mCount; i++) {
            Station station = stations.get(i);
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setPadding(12, 8, 12, 8);
            name.setText(station.stName);
            if (StringUtils.equals(station.stName, arriveName)) {
                position = i;
                name.setTextColor(Color.rgb(0xd3, 0x2f, 0x2f));
                name.setTypeface(null, isArrive ? Typeface.BOLD : Typeface.NORMAL);
            } else {
                name.setTextColor(Color.DKGRAY);
            }
            mRow.addView(name);
        }
        mHasChanged = position != mPosition;
        mPosition = position;
    }

    /** The index of the marked station, -1 when none is. */
    public int getPosition() {
        return mPosition;
    }

    public boolean isLast() {
        return mCount > 0 && mPosition == mCount - 1;
    }

    /** Whether the marked station changed with the last setValue. */
    public boolean isHasChanged() {
        return mHasChanged;
    }

    /** Up (2) lights the up side, any other direction the down side. */
    public boolean isUpLight() {
        return mUpOrDown == 2;
    }

    public boolean isDownLight() {
        return mUpOrDown != 2;
    }

    /** Makes the marked station blink. */
    public void addBlink() {
        if (mPosition < 0 || mPosition >= mRow.getChildCount()) {
            return;
        }
        ObjectAnimator blink = ObjectAnimator.ofFloat(mRow.getChildAt(mPosition), "alpha", 1f, 0.2f, 1f);
        blink.setDuration(1000);
        blink.setRepeatCount(ValueAnimator.INFINITE);
        blink.start();
    }
}
