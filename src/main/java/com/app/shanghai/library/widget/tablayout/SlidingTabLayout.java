/*
 * Builds one TextView tab per pager page inside a LinearLayout that scrolls sideways, and paints
 * dividers, an underline and an indicator over them itself. setViewPager must come first: it
 * creates the tabs and subscribes to the pager, and the pager's onPageSelected is what moves
 * currentTab, recolours the texts and redraws the indicator. Style setters store their values and
 * then either redraw or restyle the existing tabs. Tab and indicator widths are kept in dp and
 * converted when used; heights and the divider width are converted to pixels at once.
 */
package com.app.shanghai.library.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.shanghai.library.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of text tabs bound to a ViewPager, with an indicator under the current tab, an underline
 * and dividers. A tab click switches the page (unless setClickChange(false)) and tells the
 * listener; clicking the current tab reports a reselect.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the highlighted tab; it follows the pager's page, not the clicks, so with
     * clickChange false a click leaves it unchanged.
     */
    private int currentTab;
    private boolean clickChange = true;
    private int indicatorColor = Color.parseColor("#FF4081");
    private float indicatorHeight;
    /**
     * -1 (or any value not above 0) means the indicator spans the whole current tab; otherwise it
     * is a width in dp.
     */
    private float indicatorWidth = -1;
    private int underlineColor = Color.LTGRAY;
    private float underlineHeight;
    private int underlineGravity = Gravity.BOTTOM;
    private float dividerWidth;
    private int dividerColor = Color.LTGRAY;
    /**
     * -1 means the tabs share the width equally by weight; a positive value is a fixed width in
     * dp.
     */
    private float tabWidth = -1;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private float textSizeSp = 14;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the container stretch to the scroll view's width, so weighted tabs fill it when
        // they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the dividers, underline and indicator
        // would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Throws before touching any state, so a failed call leaves the old tabs and pager in
        // place.
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter is null");
        if (titles == null || titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must match the page count");
        }
        this.viewPager = vp;
        // Removing first keeps a repeated call from subscribing this view to the same pager twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) addTab(i, titles[i]);
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    // Only the pager's onPageSelected updates currentTab; the listener is told of
                    // the click either way.
                    if (clickChange) viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        // Width 0 with weight 1 splits the container's width equally among the tabs; a positive
        // tabWidth gives a fixed width instead.
        LinearLayout.LayoutParams lp = tabWidth > 0
                ? new LinearLayout.LayoutParams((int) (tabWidth * density), LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        tabsContainer.addView(tab, position, lp);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Null for a position past the last tab.
     */
    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            // Fixed widths are reapplied here so that setTabWidth affects tabs already built.
            if (tabWidth > 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.width = (int) (tabWidth * density);
                lp.weight = 0;
                tab.setLayoutParams(lp);
            }
        }
        // Redraws so the indicator follows a change of currentTab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) return;
        int height = getHeight();
        if (dividerWidth > 0) {
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dividerWidth);
            // A line at the right edge of each tab but the last, over the middle half of the
            // height.
            for (int i = 0; i < count - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), height * 0.25f, tab.getRight(), height * 0.75f, paint);
            }
        }
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            // Any gravity other than BOTTOM puts the underline at the top.
            float top = underlineGravity == Gravity.BOTTOM ? height - underlineHeight : 0;
            canvas.drawRect(0, top, tabsContainer.getWidth(), top + underlineHeight, paint);
        }
        // Drawn last, so it sits over the underline; a currentTab past the tabs (getChildAt gives
        // null) draws no indicator.
        View current = tabsContainer.getChildAt(currentTab);
        if (current != null && indicatorHeight > 0) {
            paint.setColor(indicatorColor);
            float left = current.getLeft();
            float right = current.getRight();
            // E.g. a tab from 100 to 300 px with indicatorWidth 40 dp at density 2: w = 80 and
            // center = 200, so the bar runs from 160 to 240.
            if (indicatorWidth > 0) {
                float w = indicatorWidth * density;
                float center = (left + right) / 2;
                left = center - w / 2;
                right = center + w / 2;
            }
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Whether a tab click also switches the page. */
    public void setClickChange(boolean clickChange) {
        this.clickChange = clickChange;
    }

    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }

    public void setIndicatorHeight(float dp) { indicatorHeight = dp * density; invalidate(); }

    public void setIndicatorWidth(float dp) { indicatorWidth = dp; invalidate(); }

    public void setUnderlineColor(int color) { underlineColor = color; invalidate(); }

    public void setUnderlineHeight(float dp) { underlineHeight = dp * density; invalidate(); }

    public void setUnderlineGravity(int gravity) { underlineGravity = gravity; invalidate(); }

    public void setDividerWidth(float dp) { dividerWidth = dp * density; invalidate(); }

    public void setTabWidth(float dp) { tabWidth = dp; updateTabStyles(); }

    public void setTextSelectColor(int color) { textSelectColor = color; updateTabStyles(); }

    public void setTextUnselectColor(int color) { textUnselectColor = color; updateTabStyles(); }

    public void setTextsize(float sp) { textSizeSp = sp; updateTabStyles(); }

    /**
     * Empty: the indicator jumps on onPageSelected instead of following the drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
