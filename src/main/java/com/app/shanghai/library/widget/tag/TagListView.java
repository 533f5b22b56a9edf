/*
 * Lays tags out like words in a paragraph: setTags makes one chip view per tag, and onMeasure and
 * onLayout walk the chips in the same order with the same wrap rule, so the measured sizes match
 * the positions placed. The spacing of 8 dp separates chips in a row and rows from each other, and
 * it also pads the chips.
 */
package com.app.shanghai.library.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags as text chips that wrap onto new lines; clicking one tells the listener.
 */
public class TagListView extends ViewGroup {
    /**
     * Holds the tags of the last setTags call in order; getTags returns this list itself, not a
     * copy.
     */
    private final List<LabelTag> tags = new ArrayList<>();
    private final int spacing;
    private OnTagClickListener listener;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<? extends LabelTag> list) {
        removeAllViews();
        tags.clear();
        // A null list clears the view.
        if (list == null) return;
        for (final LabelTag tag : list) {
            tags.add(tag);
            TextView chip = new TextView(getContext());
            chip.setText(tag.getTitle());
            chip.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            chip.setBackgroundResource(com.app.shanghai.metro.R.drawable.lib_tag_bg);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onTagClick(v, tag);
                }
            });
            addView(chip);
        }
    }

    public List<LabelTag> getTags() {
        return tags;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, everything goes on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Chips are measured unconstrained, at their natural size.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A chip that alone is wider than a row still starts the row, since x > 0 fails, and
            // overflows it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // E.g. spacing 16, row width 200, chips 90, 90 and 50: x goes to 106, then 212; the
            // first two fit (196 ≤ 200) and the third wraps to a new row, leaving widest at 196.
            x += child.getMeasuredWidth() + spacing;
            // x - spacing drops the gap after the last chip.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same limits as onMeasure, shifted by the left padding, so rows break at the same chips.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, LabelTag tag);
    }
}
