package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.shanghai.metro.output.DirectionData;

import java.util.List;

/**
 * The carriages of a train, for the train details and the in-station navigation: which carriage
 * the user stands by (trainCarriageId), the width of one carriage, a slide-in animation, and
 * whether the platform hall is above or below (setUpOrBottomTemp).
 */
public class CarriageView extends CarriageViewNew {

    public interface CarriageViewOnClickListener {
        void clickListener(View view);
    }

    public interface CarriageViewAnimListener {
        void animEnd();
    }

    public interface onCurrentCarrigageListener {
        void onCurrentListener(int currentCarriageId);
    }

    public interface onScollChangedListener {
        void onScollChanged();
    }

    private CarriageViewOnClickListener mClickListener;
    private CarriageViewAnimListener mAnimListener;
    private onCurrentCarrigageListener mCurrentListener;
    private onScollChangedListener mScrollListener;
    private int mItemWidth;
    private int mUpOrBottomTemp;

    public CarriageView(Context context) {
        this(context, null);
    }

    public CarriageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.clickListener(v);
            }
        });
    }

    /**
     * The carriages over width, and the user's carriage: its index (counted from the head, as
     * the ids count from 1) goes to the current-carriage listener.
     */
    public void setValue(List<DirectionData> data, String trainCarriageId, int width, int upOrDown, String lineCongestion) {
        setValue(data, width, upOrDown, "", "", lineCongestion);
        int count = data == null ? 0 : data.size();
        mItemWidth = count == 0 ? 0 : width / count;
        if (count > 0 && mCurrentListener != null && trainCarriageId != null && trainCarriageId.matches("\\d+")) {
            int id = Integer.parseInt(trainCarriageId);
            if (id >= 1 && id <= count) {
                mCurrentListener.onCurrentListener(upOrDown == 2 ? id - 1 : count - id);
            }
        }
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    /** Slides the train in from the side; the anim listener hears when it ends. */
    public void anim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getWidth(), 0f);
        animator.setDuration(800);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mAnimListener != null) {
                    mAnimListener.animEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScollChanged();
        }
    }

    /** 1: the hall is above the platform, else below. */
    public void setUpOrBottomTemp(int temp) {
        mUpOrBottomTemp = temp;
    }

    public int getUpOrBottomTemp() {
        return mUpOrBottomTemp;
    }

    public void setCarriageViewOnClickListener(CarriageViewOnClickListener listener) {
        mClickListener = listener;
    }

    public void setAnimListener(CarriageViewAnimListener listener) {
        mAnimListener = listener;
    }

    public void setOnCurrentCarrigageListener(onCurrentCarrigageListener listener) {
        mCurrentListener = listener;
    }

    public void setOnScollChangedListener(onScollChangedListener listener) {
        mScrollListener = listener;
    }
}
