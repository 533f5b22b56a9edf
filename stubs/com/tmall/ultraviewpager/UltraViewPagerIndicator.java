// Stand-in for UltraViewPager (com.tmall.ultraviewpager), not served by Maven Central:
// a row (or column) of dots, one per page of an UltraViewPagerView, the current one in the focus
// colour.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerIndicator extends View {
    private UltraViewPagerView viewPager;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int radius = 6;
    private int indicatorPadding = 10;
    private int gravity = Gravity.CENTER;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public UltraViewPagerIndicator(Context context) {
        super(context);
    }

    public UltraViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(UltraViewPagerView viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
        requestLayout();
        invalidate();
    }

    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public UltraViewPagerIndicator setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public UltraViewPagerIndicator setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    private int count() {
        return viewPager == null ? 0 : viewPager.getRealCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int along = n == 0 ? 0 : n * 2 * radius + (n - 1) * indicatorPadding;
        int across = 2 * radius;
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        int w = horizontal ? along : across;
        int h = horizontal ? across : along;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        int along = n * 2 * radius + (n - 1) * indicatorPadding;
        int space = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int hg = gravity & (horizontal ? Gravity.HORIZONTAL_GRAVITY_MASK : Gravity.VERTICAL_GRAVITY_MASK);
        int start;
        if (hg == Gravity.LEFT || hg == Gravity.TOP) {
            start = 0;
        } else if (hg == Gravity.RIGHT || hg == Gravity.BOTTOM) {
            start = space - along;
        } else {
            start = (space - along) / 2;
        }
        int current = viewPager.getCurrentItemReal();
        for (int i = 0; i < n; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            float c = start + radius + i * (2 * radius + indicatorPadding);
            if (horizontal) {
                canvas.drawCircle(getPaddingLeft() + c, getHeight() / 2f, radius, paint);
            } else {
                canvas.drawCircle(getWidth() / 2f, getPaddingTop() + c, radius, paint);
            }
        }
    }
}
