// Stand-in for CircleIndicator 1.x (me.relex.circleindicator): Maven Central serves only 2.x, which
// lacks configureIndicator(...). One dot view per page of a ViewPager; the selected dot takes the
// selected background and runs the selected animator, the others the unselected ones.
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows one dot per ViewPager page and marks the current one. In this stub a zero animator id
 * means no animation, and a zero background id means no background. CircleIndicator 1.x instead
 * falls back to its own scale-with-alpha animator and white dot, and plays the selected animator
 * in reverse when no reverse animator is given, which this stub does not. The ci_ XML attributes
 * are not read here.
 */
public class CircleIndicator extends LinearLayout {
    private static final int DEFAULT_SIZE = 5;

    private ViewPager mViewpager;
    private int mIndicatorMargin = -1;
    private int mIndicatorWidth = -1;
    private int mIndicatorHeight = -1;
    private int mAnimatorResId;
    private int mAnimatorReverseResId;
    private int mIndicatorBackgroundResId;
    private int mIndicatorUnselectedBackgroundResId;
    private int mLastPosition = -1;

    private final ViewPager.OnPageChangeListener mInternalPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (mViewpager.getAdapter() == null || mViewpager.getAdapter().getCount() <= 0) {
                return;
            }
            select(position);
        }
    };

    private final DataSetObserver mInternalDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mViewpager == null || mViewpager.getAdapter() == null) {
                return;
            }
            int newCount = mViewpager.getAdapter().getCount();
            if (newCount == getChildCount()) {
                return;
            }
            mLastPosition = mLastPosition < newCount ? mViewpager.getCurrentItem() : -1;
            createIndicators();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dip2px(DEFAULT_SIZE);
        mIndicatorWidth = size;
        mIndicatorHeight = size;
        mIndicatorMargin = size;
    }

    public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin,
                                   int animatorId, int animatorReverseId,
                                   int indicatorBackgroundId, int indicatorUnselectedBackgroundId) {
        mIndicatorWidth = indicatorWidth < 0 ? dip2px(DEFAULT_SIZE) : indicatorWidth;
        mIndicatorHeight = indicatorHeight < 0 ? dip2px(DEFAULT_SIZE) : indicatorHeight;
        mIndicatorMargin = indicatorMargin < 0 ? dip2px(DEFAULT_SIZE) : indicatorMargin;
        mAnimatorResId = animatorId;
        mAnimatorReverseResId = animatorReverseId;
        mIndicatorBackgroundResId = indicatorBackgroundId;
        mIndicatorUnselectedBackgroundResId = indicatorUnselectedBackgroundId == 0
                ? indicatorBackgroundId : indicatorUnselectedBackgroundId;
        if (mViewpager != null) {
            createIndicators();
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewpager = viewPager;
        if (mViewpager != null && mViewpager.getAdapter() != null) {
            mLastPosition = -1;
            createIndicators();
            mViewpager.removeOnPageChangeListener(mInternalPageChangeListener);
            mViewpager.addOnPageChangeListener(mInternalPageChangeListener);
            try {
                mViewpager.getAdapter().registerDataSetObserver(mInternalDataSetObserver);
            } catch (IllegalStateException alreadyRegistered) {
                // the same observer was registered by an earlier setViewPager
            }
            select(mViewpager.getCurrentItem());
        }
    }

    public DataSetObserver getDataSetObserver() {
        return mInternalDataSetObserver;
    }

    private void createIndicators() {
        removeAllViews();
        int count = mViewpager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View indicator = new View(getContext());
            indicator.setBackgroundResource(mIndicatorUnselectedBackgroundResId);
            LayoutParams lp = new LayoutParams(mIndicatorWidth, mIndicatorHeight);
            lp.leftMargin = mIndicatorMargin;
            lp.rightMargin = mIndicatorMargin;
            addView(indicator, lp);
        }
        if (count > 0) {
            int current = Math.min(Math.max(mViewpager.getCurrentItem(), 0), count - 1);
            mLastPosition = -1;
            select(current);
        }
    }

    private void select(int position) {
        if (position == mLastPosition || position >= getChildCount()) {
            return;
        }
        if (mLastPosition >= 0 && mLastPosition < getChildCount()) {
            View last = getChildAt(mLastPosition);
            last.setBackgroundResource(mIndicatorUnselectedBackgroundResId);
            animate(last, mAnimatorReverseResId);
        }
        View current = getChildAt(position);
        current.setBackgroundResource(mIndicatorBackgroundResId);
        animate(current, mAnimatorResId);
        mLastPosition = position;
    }

    private void animate(View view, int animatorResId) {
        if (animatorResId == 0) {
            return;
        }
        Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        animator.setTarget(view);
        animator.start();
    }

    private int dip2px(float dpValue) {
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }
}
