/*
 * Reports each vertical scroll change to the nearest enclosing ScrollLayout, which forwards the
 * new scroll offset t to its OnScrollChangedListener.
 */
package com.app.shanghai.library.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * The scrolling content of a ScrollLayout: tells the layout (its nearest ScrollLayout ancestor)
 * how far it has scrolled.
 */
public class ContentScrollView extends ScrollView {
    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ScrollLayout)) parent = parent.getParent();
        if (parent != null) ((ScrollLayout) parent).onChildScroll(t);
    }
}
