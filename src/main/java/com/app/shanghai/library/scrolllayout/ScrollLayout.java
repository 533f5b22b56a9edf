/*
 * Slides a panel by scrolling its own content. position is the panel's top in layout pixels, and
 * moveTo applies it with scrollTo(0, −top). For example, with height 1000, minOffset 100 and
 * maxOffset 300, the opened top is 100, the closed top 700 and the exit top 1000. Drags move
 * position directly. Release calls settle, which animates with animateTo to one of the three tops
 * and sets status only when the animation ends. Every move updates the background alpha and
 * reports progress and the top to the listeners.
 */
package com.app.shanghai.library.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A panel that slides up over the screen. Its content rests at one of three places: OPENED
 * (top at minOffset), CLOSED (maxOffset of it showing at the bottom) or EXIT (off the screen).
 * Dragging moves it; letting go snaps to the nearest place, and a drag far below CLOSED exits.
 * The background darkens as the panel opens.
 */
public class ScrollLayout extends FrameLayout {
    public enum Status { OPENED, CLOSED, EXIT }

    private int minOffset;
    private int maxOffset;
    /**
     * A value of −1 means the panel has not been placed yet; onLayout places it on the first
     * layout.
     */
    private int position = -1;
    private Status status = Status.CLOSED;
    private OnScrollChangedListener listener;
    private onScrollYListener yListener;
    private final int touchSlop;
    private float downY;
    private int downPosition;
    private boolean dragging;
    private ValueAnimator animator;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getBackground() == null) setBackground(new ColorDrawable(Color.BLACK));
    }

    /** Distance of the opened panel's top from the top of the layout. */
    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        // The panel moves at once only if it is resting in the matching state. Otherwise the new
        // offset takes effect on the next move to that state.
        if (status == Status.OPENED) moveTo(openedTop());
    }

    /** How much of the panel shows when closed. */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        if (status == Status.CLOSED) moveTo(closedTop());
    }

    public Status getCurrentStatus() {
        return status;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setOnScrollYListener(onScrollYListener listener) {
        this.yListener = listener;
    }

    private int openedTop() {
        return minOffset;
    }

    private int closedTop() {
        // When maxOffset is larger than the height minus minOffset, the closed top is clamped to
        // the opened top, so the panel can never close above where it opens.
        return Math.max(minOffset, getHeight() - maxOffset);
    }

    private int exitTop() {
        return getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // On the first layout or after a size change, the panel is placed at the top for its
        // current status, since those tops depend on getHeight.
        if (position < 0 || changed) {
            moveTo(status == Status.OPENED ? openedTop() : status == Status.EXIT ? exitTop() : closedTop());
        }
    }

    private void moveTo(int top) {
        position = top;
        scrollTo(0, -top);
        // range is at least 1, which avoids dividing by zero when the opened and closed tops are
        // equal. In the example, a top of 400 gives progress (700 − 400) / 600 = 0.5 and
        // background alpha 60.
        int range = Math.max(1, closedTop() - openedTop());
        float progress = Math.max(0f, Math.min(1f, (float) (closedTop() - top) / range));
        if (getBackground() != null) getBackground().setAlpha((int) (progress * 120));
        if (listener != null) listener.onScrollProgressChanged(progress);
        if (yListener != null) yListener.onScrolly(top);
    }

    public void setToOpen() {
        animateTo(openedTop(), Status.OPENED);
    }

    public void setToClosed() {
        animateTo(closedTop(), Status.CLOSED);
    }

    public void setToExit() {
        animateTo(exitTop(), Status.EXIT);
    }

    private void stopAnimation() {
        if (animator == null) return;
        // Listeners are removed before cancel, because cancel also calls onAnimationEnd, which
        // would otherwise set the status and report a finish the panel never reached.
        animator.removeAllListeners();
        animator.cancel();
    }

    private void animateTo(int target, final Status finalStatus) {
        stopAnimation();
        // Before layout there is no height to animate over, so only the status is set. onLayout
        // then places the panel for that status.
        if (getHeight() == 0) {
            status = finalStatus;
            if (listener != null) listener.onScrollFinished(finalStatus);
            return;
        }
        // Starting from max(position, 0) keeps the animation from beginning at −1 when the panel
        // has not been placed yet.
        animator = ValueAnimator.ofInt(Math.max(position, 0), target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                status = finalStatus;
                if (listener != null) listener.onScrollFinished(finalStatus);
            }
        });
        animator.start();
    }

    /** Called by a ContentScrollView inside when its content scrolls. */
    void onChildScroll(int top) {
        if (listener != null) listener.onChildScroll(top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downPosition = position;
                dragging = false;
                // The down event is never taken here, so children still receive it. downY and
                // downPosition are kept for a later takeover.
                return false;
            case MotionEvent.ACTION_MOVE:
                // A touch above the panel's top belongs to whatever is behind the panel and is not
                // intercepted.
                if (ev.getY() < position) return false;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // An opened panel lets its content scroll first.
                    boolean childScrolls = status == Status.OPENED && canChildScroll(dy > 0 ? -1 : 1);
                    dragging = !childScrolls;
                    if (dragging) stopAnimation();
                }
                return dragging;
            default:
                return false;
        }
    }

    private boolean canChildScroll(int direction) {
        // Checks every descendant at any depth. One scrollable view in the direction is enough to
        // leave the gesture to the content.
        for (int i = 0; i < getChildCount(); i++) if (deepCanScroll(getChildAt(i), direction)) return true;
        return false;
    }

    private static boolean deepCanScroll(android.view.View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) if (deepCanScroll(g.getChildAt(i), direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = position;
                // Reached only when no child took the down event. A touch above the panel's top is
                // refused so views behind it can handle it.
                if (event.getY() < position) return false;
                stopAnimation();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The panel follows the finger one to one from where it was at the down event,
                // clamped between the opened top and the exit top.
                int top = (int) (downPosition + event.getY() - downY);
                moveTo(Math.max(openedTop(), Math.min(exitTop(), top)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle() {
        int closed = closedTop();
        // In the example, the panel exits past 850, halfway from closed (700) to exit (1000).
        // Otherwise it opens if closer to 100 than to 700 (for example 350: 250 < 350), and closes
        // otherwise, including an exact tie.
        if (position > closed + (exitTop() - closed) / 2) {
            setToExit();
        } else if (position - openedTop() < closed - position) {
            setToOpen();
        } else {
            setToClosed();
        }
    }

    public interface OnScrollChangedListener {
        /** 0 when closed, 1 when opened. */
        void onScrollProgressChanged(float currentProgress);

        /**
         * Called once an animated move ends, and also at once when animateTo runs before layout.
         */
        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    public interface onScrollYListener {
        /**
         * Receives the panel's top in pixels on every move.
         */
        void onScrolly(int y);
    }
}
