/*
 * Connects ServiceTipsActivity's two rows to its onClick. The constructor finds each row by id
 * under a source view, keeps it, and sets a debouncing listener that forwards the clicked view.
 * unbind clears target first, so a second call throws, then detaches and drops both listeners.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ServiceTipsActivity_ViewBinding implements Unbinder {
    private ServiceTipsActivity target;

    /**
     * Kept only so unbind can remove the click listeners again.
     */
    private View subscribeView;
    private View changePhoneNumberView;

    @UiThread
    public ServiceTipsActivity_ViewBinding(ServiceTipsActivity target) {

        // With no source given, lookups start from the window's decor view, so the layout must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceTipsActivity_ViewBinding(final ServiceTipsActivity target, View source) {

        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.laynsubscribe, "method 'onClick'");
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.layChangethephonenumber, "method 'onClick'");
        changePhoneNumberView = view;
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

        final ServiceTipsActivity mTarget = this.target;
        if (null == mTarget) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        subscribeView.setOnClickListener(null);
        subscribeView = null;
        changePhoneNumberView.setOnClickListener(null);
        changePhoneNumberView = null;

    }
}
