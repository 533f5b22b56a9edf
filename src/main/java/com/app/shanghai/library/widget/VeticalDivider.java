/*
 * Reserves space to the right of each item but the last and paints the divider into that gap;
 * getItemOffsets and onDraw use the same position test, so the gaps and the drawings match.
 */
package com.app.shanghai.library.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable to the right of every item of a horizontal list except the last.
 */
public class VeticalDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public VeticalDivider(Drawable divider) {
        this.divider = divider;
    }

    private int width() {
        // Drawable reports -1 when it has no intrinsic width, so that is clamped to 0; a null
        // divider gives no gap.
        return divider == null ? 0 : Math.max(divider.getIntrinsicWidth(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and 4 gets none; a view without an adapter
        // position (-1) gets none.
        outRect.set(0, 0, position >= 0 && position < state.getItemCount() - 1 ? width() : 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= state.getItemCount() - 1) continue;
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            divider.setBounds(left, top, left + width(), bottom);
            divider.draw(c);
        }
    }
}
