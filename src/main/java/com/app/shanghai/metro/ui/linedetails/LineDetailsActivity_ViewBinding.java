/*
 * Binds LineDetailsActivity's notice view and recycler view from the given root view and routes
 * notice clicks to onViewClicked. unbind clears both fields and the click listener, and it can run
 * only once for each binding.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;

public class LineDetailsActivity_ViewBinding implements Unbinder {
    private LineDetailsActivity target;

    /**
     * Holds the notice view so unbind can remove the click listener it was given.
     */
    private View view2131298167;

    @UiThread
    public LineDetailsActivity_ViewBinding(LineDetailsActivity target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LineDetailsActivity_ViewBinding(final LineDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the message names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.scrollNoticeView, "field 'mScrollNoticeView' and method 'onViewClicked'");
        target.mScrollNoticeView = Utils.castView(view, R.id.scrollNoticeView, "field 'mScrollNoticeView'", ScrollTextView.class);
        view2131298167 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineDetailsActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollNoticeView = null;
        target.mRecyclerView = null;

        view2131298167.setOnClickListener(null);
        view2131298167 = null;
    }
}
