/*
 * RecyclerView decoration that leaves space below each item except the last and draws the divider
 * into it. getItemOffsets and onDraw apply the same rule: adapter positions 0 to itemCount-2 get a
 * gap as tall as the drawable's intrinsic height, and the others get none.
 */
package com.app.shanghai.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable (the theme's list divider by default) under every item of a vertical list
 * except the last.
 */
public class HorizontalDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public HorizontalDivider(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // Null when the theme sets no listDivider; then the height is 0 and nothing is drawn.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public HorizontalDivider(Drawable divider) {
        this.divider = divider;
    }

    private int height() {
        // A negative intrinsic height, such as the -1 that colour drawables report, counts as 0.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // NO_POSITION (-1), used for views being removed, gets no gap; with 5 items, positions 0
        // to 3 get one.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? height() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= state.getItemCount() - 1) continue;
            // The divider starts at the child's bottom plus its bottom margin, filling the gap
            // from getItemOffsets, and spans the list's width inside its padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + height());
            divider.draw(c);
        }
    }
}
