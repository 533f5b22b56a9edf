// Stand-in for SimpleRatingBar (com.willy.ratingbar), not served by Maven Central:
// a row of star images; a tap (or a drag, when scrollable) sets the rating in steps, and the
// listener hears each change.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Draws a row of star images and sets the rating from taps or drags. In this stub each star is
 * wholly filled or wholly empty, so a rating of 2.5 fills three stars, unlike SimpleRatingBar,
 * which fills part of a star. The srb_ XML attributes are not read either, so star count, size,
 * padding and drawables come only from the setters.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private int starPadding;
    private int starWidth = -2;
    private int starHeight = -2;
    private boolean clickable = true;
    private boolean scrollable = true;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(starWidth, starHeight);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            addView(star, lp);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            star.setImageDrawable(i < Math.ceil(rating) ? filledDrawable : emptyDrawable);
        }
    }

    public void setNumStars(int numStars) {
        if (numStars > 0) {
            this.numStars = numStars;
            rebuild();
        }
    }

    public int getNumStars() {
        return numStars;
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = Math.max(0, starPadding);
        rebuild();
    }

    public void setStarWidth(int starWidth) {
        this.starWidth = starWidth;
        rebuild();
    }

    public void setStarHeight(int starHeight) {
        this.starHeight = starHeight;
        rebuild();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawable = getContext().getResources().getDrawable(res, getContext().getTheme());
        refresh();
    }

    public void setFilledDrawableRes(int res) {
        filledDrawable = getContext().getResources().getDrawable(res, getContext().getTheme());
        refresh();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float value) {
        float r = Math.max(0, Math.min(numStars, value));
        if (r == rating) {
            return;
        }
        rating = r;
        refresh();
        if (listener != null) {
            listener.onRatingChange(this, rating);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollable) {
                    setRatingFromX(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (clickable) {
                    setRatingFromX(event.getX());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setRatingFromX(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (x < star.getRight() || i == getChildCount() - 1) {
                float part = star.getWidth() == 0 ? 1f : (x - star.getLeft()) / star.getWidth();
                float raw = i + Math.max(0f, Math.min(1f, part));
                float steps = stepSize > 0 ? (float) Math.ceil(raw / stepSize) * stepSize : raw;
                setRating(steps);
                return;
            }
        }
    }
}
