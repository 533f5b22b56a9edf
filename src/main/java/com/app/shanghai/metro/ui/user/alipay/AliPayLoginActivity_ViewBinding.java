/*
 * Connects AliPayLoginActivity to its layout. It finds the required tvLogin view in the given
 * root, or in the activity's decor view by default, and forwards that view's debounced clicks to
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.app.shanghai.metro.ui.user.alipay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class AliPayLoginActivity_ViewBinding implements Unbinder {

    private AliPayLoginActivity target;
    private View tvLoginView;

    @UiThread
    public AliPayLoginActivity_ViewBinding(AliPayLoginActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AliPayLoginActivity_ViewBinding(final AliPayLoginActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails if tvLogin is missing from the layout; the description string
        // names the method for that error.
        view= Utils.findRequiredView(source,R.id.tvLogin,"method 'onViewClicked'");
        tvLoginView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AliPayLoginActivity target = this.target;
        if (null == target) {
            // A second unbind finds target already null and throws instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer references it.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
