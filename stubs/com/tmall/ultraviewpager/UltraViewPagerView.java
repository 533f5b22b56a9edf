// Stand-in for UltraViewPager (com.tmall.ultraviewpager), not served by Maven Central:
// the inner ViewPager; with infinite loop on it pages through the user's pages round and round,
// and with auto-measure on it takes the height of its tallest page; a page view that the user
// adapter returns without adding it is added to the pager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerView extends ViewPager {
    static final int LOOP_FACTOR = 400;

    private PagerAdapter userAdapter;
    private boolean infiniteLoop;
    private boolean autoMeasureHeight;

    private final PagerAdapter loopAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            int real = getRealCount();
            return isLooping() ? real * LOOP_FACTOR : real;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return userAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = userAdapter.instantiateItem(container, toRealPosition(position));
            // A page view that the user adapter hands back without adding it goes into the pager.
            if (item instanceof View && ((View) item).getParent() == null) {
                container.addView((View) item);
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            userAdapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return userAdapter.getPageTitle(toRealPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return userAdapter.getPageWidth(toRealPosition(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            userAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            userAdapter.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            userAdapter.setPrimaryItem(container, toRealPosition(position), object);
        }
    };

    public UltraViewPagerView(Context context) {
        super(context);
    }

    public UltraViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isLooping() {
        return infiniteLoop && getRealCount() > 1;
    }

    public int getRealCount() {
        return userAdapter == null ? 0 : userAdapter.getCount();
    }

    int toRealPosition(int position) {
        int real = getRealCount();
        return real == 0 ? 0 : position % real;
    }

    public void setUserAdapter(PagerAdapter adapter) {
        userAdapter = adapter;
        super.setAdapter(adapter == null ? null : loopAdapter);
        resetPosition();
    }

    public PagerAdapter getUserAdapter() {
        return userAdapter;
    }

    void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        if (userAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            resetPosition();
        }
    }

    private void resetPosition() {
        int real = getRealCount();
        if (isLooping()) {
            setCurrentItem(real * (LOOP_FACTOR / 2), false);
        }
    }

    public int getCurrentItemReal() {
        return toRealPosition(getCurrentItem());
    }

    public void setCurrentItemReal(int item, boolean smoothScroll) {
        int real = getRealCount();
        setCurrentItem(isLooping() ? real * (LOOP_FACTOR / 2) + item : item, smoothScroll);
    }

    void setAutoMeasureHeight(boolean autoMeasureHeight) {
        this.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoMeasureHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
