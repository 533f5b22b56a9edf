/*
 * Draws the numbers of a NumericWheelAdapter around currentItem and changes currentItem from
 * vertical drags. Drags move the selection only through setCurrentItem, which wraps or clamps the
 * index, notifies the listeners and redraws; setViewAdapter also notifies when a shorter adapter
 * forces currentItem down. Row height is a fixed 36 dp, and the view asks for visibleItems rows of
 * height.
 */
package com.app.shanghai.library.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the current item sits in the middle between visibleItems - 1
 * neighbours; dragging moves it one item per row height, cyclic wheels wrap around.
 * Every change of the current item goes to the changing listeners.
 */
public class MyWheelView extends View {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private NumericWheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into whole steps; positive when the finger moves up.
     */
    private float dragAccum;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter adapter clamps the selection even on a cyclic wheel: an adapter of 1..28 with
        // currentItem 30 moves it to 27 and notifies.
        if (currentItem >= count()) {
            int old = currentItem;
            currentItem = Math.max(0, count() - 1);
            if (old != currentItem) {
                // Listeners are copied first, so one may add or remove listeners during its
                // callback.
                for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public NumericWheelAdapter getViewAdapter() {
        return adapter;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item; out of range it wraps on a cyclic wheel and is clamped otherwise. */
    public void setCurrentItem(int index) {
        int n = count();
        if (n == 0) return;
        if (cyclic) {
            // Wraps both ways: with 12 items, -1 becomes 11 and 13 becomes 1.
            index = ((index % n) + n) % n;
        } else {
            index = Math.max(0, Math.min(n - 1, index));
        }
        // No notification or redraw when the index does not change, e.g. when dragging past the
        // end of a non-cyclic wheel.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, index);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private float rowHeight() {
        return 36 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (rowHeight() * visibleItems), heightMeasureSpec);
        int w = resolveSize((int) (60 * density), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // With 5 visible items, rows -2 to 2 around the centre are drawn; on a non-cyclic wheel,
        // rows past either end are left blank.
        int half = visibleItems / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // The baseline sits a third of the text size below the row centre, which places the
            // digits roughly centred in the row.
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, centerY + i * row + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragAccum = 0;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragAccum += lastY - event.getY();
                lastY = event.getY();
                // Casting truncates toward zero, so partial rows stay in dragAccum: at density 3 a
                // row is 108 px, and a 250 px upward drag gives 2 steps and leaves 34.
                int steps = (int) (dragAccum / rowHeight());
                if (steps != 0) {
                    dragAccum -= steps * rowHeight();
                    // Upward drags raise the index; downward drags lower it.
                    setCurrentItem(currentItem + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnWheelChangedListener {
        void onChanged(MyWheelView wheel, int oldValue, int newValue);
    }
}
