/*
 * Swipe-to-reveal row: the last child slides left by translationX, at most the first child's
 * width. onInterceptTouchEvent takes a gesture once horizontal movement passes the touch slop and
 * stops the parent from intercepting. onTouchEvent then follows the finger within bounds and, on
 * release, snaps open if more than half is revealed and closed otherwise. open records the snapped
 * state and sets where the next drag starts.
 */
package com.app.shanghai.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose top child (the last one) slides left to uncover the actions under it (the first
 * child, e.g. a delete button). canDrag(false) locks it closed.
 */
public class HorizontalSwipeLayout extends FrameLayout {
    private final int touchSlop;
    private boolean canDrag = true;
    private float downX;
    private boolean dragging;
    private boolean open;

    public HorizontalSwipeLayout(Context context) {
        this(context, null);
    }

    public HorizontalSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // How far in pixels a finger must move before the gesture counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void canDrag(boolean canDrag) {
        this.canDrag = canDrag;
        if (!canDrag) close();
    }

    public boolean isOpen() {
        return open;
    }

    private View front() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int range() {
        // The slide distance is the first child's width, or 0 with fewer than two children, so a
        // lone child cannot move.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void close() {
        open = false;
        if (front() != null) front().setTranslationX(0);
    }

    public void openMenu() {
        open = true;
        if (front() != null) front().setTranslationX(-range());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // Keeps a scrolling parent, such as a list, from taking over the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Until a drag starts, taps and other events go to the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag || front() == null) return super.onTouchEvent(ev);
        // Drag origin: -range when open, so the finger moves relative to the snapped position.
        float base = open ? -range() : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down reaches this method only when no child took it; returning true keeps the
                // following events coming here.
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Kept within [-range, 0]; with range 200, open, a finger moved 50 to the right
                // gives -150.
                front().setTranslationX(Math.max(-range(), Math.min(0, base + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With range 200, more than 100 revealed snaps fully open; anything less closes.
                if (-front().getTranslationX() > range() / 2f) openMenu();
                else close();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
