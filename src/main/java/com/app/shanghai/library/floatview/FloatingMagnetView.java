package com.app.shanghai.library.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating view that follows the finger and, when let go, snaps to the nearer side edge.
 * A touch that does not move counts as a click.
 */
public class FloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean moved;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) moved = true;
                if (moved) {
                    setX(startX + dx);
                    setY(Math.max(0, startY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) moveToEdge();
                else performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Snaps to the left or right edge of the parent, whichever is nearer. */
    public void moveToEdge() {
        if (!(getParent() instanceof View)) return;
        int parentWidth = ((View) getParent()).getWidth();
        float target = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
        animate().x(target).setDuration(200).start();
    }
}
