/*
 * Inflates its layout into this horizontal LinearLayout and makes itself the click listener of
 * every tab in TABS. A click maps the view id back to its index and goes through setSelectTab.
 * That method alone updates selected, each tab's selected state and label colour, and then tells
 * the listener. selected starts at -1, so no tab counts as selected until the first call.
 */
package com.app.shanghai.metro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.R;

/**
 * The main screen's five tabs (home, trip, ride in the middle, discover, mine). A click or
 * setSelectTab selects a tab and reports its index.
 */
public class MainBottomNavigationView extends LinearLayout implements View.OnClickListener {
    /**
     * The order here fixes the indexes, 0 for home up to 4 for mine. Each id must exist in the
     * layout, or the constructor's setOnClickListener fails on null.
     */
    private static final int[] TABS = {R.id.tabHome, R.id.tabTrip, R.id.tabRide, R.id.tabDiscover, R.id.tabMine};
    private final ImageView centerIv;
    private OnTabSelectListener listener;
    private int selected = -1;

    public MainBottomNavigationView(Context context) {
        this(context, null);
    }

    public MainBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_navigation, this, true);
        for (int id : TABS) findViewById(id).setOnClickListener(this);
        // The middle tab's image, exposed through getCenterIv.
        centerIv = findViewById(R.id.ivTabRide);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public ImageView getCenterIv() {
        return centerIv;
    }

    public int getSelectTab() {
        return selected;
    }

    /** Marks the tab selected and reports it, even when it already was. */
    public void setSelectTab(int index) {
        // An out-of-range index is ignored without notifying, and selected keeps its old value.
        if (index < 0 || index >= TABS.length) return;
        selected = index;
        for (int i = 0; i < TABS.length; i++) findViewById(TABS[i]).setSelected(i == index);
        for (int i = 0; i < TABS.length; i++) {
            View tab = findViewById(TABS[i]);
            if (tab instanceof LinearLayout) {
                // The label is taken to be the tab's last child. A tab that is not a LinearLayout,
                // or whose last child is not a TextView, keeps its text colour.
                View label = ((LinearLayout) tab).getChildAt(((LinearLayout) tab).getChildCount() - 1);
                if (label instanceof TextView) {
                    ((TextView) label).setTextColor(getResources().getColor(i == index ? R.color.lib_tab_selected : R.color.lib_tab_normal));
                }
            }
        }
        // Called after every view is updated, so the listener already sees getSelectTab returning
        // index.
        if (listener != null) listener.onTabSelect(index);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            // Tab ids are distinct, so at most one index matches; a view whose id is not in TABS
            // does nothing.
            if (TABS[i] == v.getId()) setSelectTab(i);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }
}
