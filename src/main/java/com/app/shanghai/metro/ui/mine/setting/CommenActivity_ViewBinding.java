/*
 * Binds CommenActivity's two clickable views. The constructor finds the commit button and the skip
 * link under a source view and gives each a debouncing listener that forwards to onClick, where
 * the view id picks the action. No fields of the activity are assigned. unbind detaches both
 * listeners and drops the stored views; a second call throws.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class CommenActivity_ViewBinding implements Unbinder {
    private CommenActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View btnCommitView;
    private View skipView;

    @UiThread
    public CommenActivity_ViewBinding(CommenActivity target) {

        // Defaults to the window's decor view as the root, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommenActivity_ViewBinding(final CommenActivity target, View source) {

        this.target = target;

        View view;
        // The description is what the error names if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onClick'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        final CommenActivity mTarget = this.target;
        if (null == mTarget) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before detaching means a repeated unbind hits the check above and throws.
        this.target = null;


        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        skipView.setOnClickListener(null);
        skipView = null;

    }
}
