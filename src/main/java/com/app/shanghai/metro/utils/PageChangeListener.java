/*
 * Adapts ViewPager.OnPageChangeListener to a single callback. Scroll progress and scroll-state
 * changes are ignored, and onPageSelected forwards the new position to the nested interface.
 */
package com.app.shanghai.metro.utils;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager listener that only reports which page became selected.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final onPageSelectListener listener;

    public PageChangeListener(onPageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A null listener is allowed; selections are then dropped silently.
        if (listener != null) listener.onPageSelectListener(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface onPageSelectListener {
        void onPageSelectListener(int position);
    }
}
