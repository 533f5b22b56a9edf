/*
 * Builds a horizontally scrolling row of text tabs from a list of arbitrary objects and draws a
 * bar under the selected one. setViewPager replaces all tabs and selects one without reporting it.
 * Each tab's click handler calls select, which recolours every tab and requests a redraw, and then
 * reports the index. onDraw reads the shared selected index to place the bar under that child of
 * the row.
 */
package com.app.shanghai.metro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A scrollable row of tabs, one per item, with an indicator under the selected one. The label is
 * the item's name field (kindName, codeName, name or title, the first that is set), else its text.
 * A tap selects the tab and reports its index, unless it is already selected.
 */
public class SlidingTabStrip extends HorizontalScrollView {
    private static final String[] LABEL_FIELDS = {"kindName", "codeName", "name", "title", "codeValue"};
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Stays -1 until setViewPager runs; an index with no matching tab colours every tab as normal
     * and draws no bar.
     */
    private int selected = -1;
    private OnTabClickListener listener;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the row to at least the strip's width when the tabs are
        // narrower. Drawing is enabled because a ViewGroup skips onDraw by default, and the bar is
        // painted there.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    static String label(Object item) {
        if (item == null) return "";
        for (String name : LABEL_FIELDS) {
            try {
                // getField finds only public fields, declared or inherited. A missing field, a
                // null value or empty text moves on to the next name, so an item with only
                // codeValue set shows that value, and one with none falls back to toString.
                Field f = item.getClass().getField(name);
                Object v = f.get(item);
                if (v != null && !v.toString().isEmpty()) return v.toString();
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // try the next name
            }
        }
        return item.toString();
    }

    /** One tab per item, the tab at position selected (without a report). */
    public void setViewPager(int position, List<?> items, OnTabClickListener listener) {
        this.listener = listener;
        tabs.removeAllViews();
        // Each tab gets 12 dp of horizontal padding, e.g. 36 px at density 3.
        int pad = (int) (12 * density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(label(items.get(i)));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-tapping the selected tab does nothing, so the listener hears only real
                    // changes.
                    if (index == selected) return;
                    select(index);
                    if (SlidingTabStrip.this.listener != null) SlidingTabStrip.this.listener.onTabClick(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(position);
    }

    public int getSelected() {
        return selected;
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.lib_tab_selected : R.color.lib_tab_normal));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = selected >= 0 ? tabs.getChildAt(selected) : null;
        if (tab == null) return;
        paint.setColor(getResources().getColor(R.color.lib_tab_selected));
        // The bar is 2 dp high (e.g. 6 px at density 3) and spans the tab's left to right edge
        // along the bottom of the strip.
        float h = 2 * density;
        canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), paint);
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
