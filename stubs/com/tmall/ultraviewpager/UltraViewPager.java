// Stand-in for UltraViewPager (com.tmall.ultraviewpager), not served by Maven Central:
// a pager (an UltraViewPagerView inside a RelativeLayout) with infinite loop, a gap between pages,
// auto-measured height and auto scroll on a timer.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private final UltraViewPagerView viewPager;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private int autoScrollInterval;

    /**
     * This timer keeps running while the user touches or drags the pager, whereas UltraViewPager
     * stops its timer on a touch and starts it again when the touch ends.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScrollInterval <= 0 || viewPager.getAdapter() == null) {
                return;
            }
            int count = viewPager.getAdapter().getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < count ? next : 0, next < count);
            }
            postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new UltraViewPagerView(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setUserAdapter(adapter);
    }

    /** The adapter given to setAdapter (not the looping wrapper). */
    public PagerAdapter getAdapter() {
        return viewPager.getUserAdapter();
    }

    public void setScrollMode(ScrollMode scrollMode) {
        // In this stub the mode is only stored and the pager always scrolls horizontally;
        // UltraViewPager switches to vertical scrolling for VERTICAL.
        this.scrollMode = scrollMode;
    }

    public ScrollMode getScrollMode() {
        return scrollMode;
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        viewPager.setAutoMeasureHeight(autoMeasureHeight);
    }

    public void setHGap(int pixel) {
        viewPager.setPageMargin(pixel);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        viewPager.setInfiniteLoop(infiniteLoop);
    }

    public void setAutoScroll(int intervalInMillis) {
        disableAutoScroll();
        autoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0) {
            postDelayed(autoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        autoScrollInterval = 0;
        removeCallbacks(autoScrollTask);
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        viewPager.clearOnPageChangeListeners();
        if (listener == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(viewPager.toRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(viewPager.toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItemReal();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItemReal(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItemReal(item, smoothScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, autoScrollInterval);
        }
    }
}
