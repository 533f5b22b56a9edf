/*
 * Binds a PushDialog's views when ButterKnife.bind runs. tvTitle, tvContent and tvDetail are
 * resolved from the decor view into the dialog's fields, and both tvDetail and tvDismiss forward
 * clicks to onClick. tvDismiss has a listener but no field, so only this class holds it. unbind
 * clears the fields and both listeners, and throws if called again.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class PushDialog_ViewBinding implements Unbinder {
    private PushDialog target;

    private View tvDetailView;
    private View tvDismissView;

    @UiThread
    public PushDialog_ViewBinding(PushDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushDialog_ViewBinding(final PushDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        // If any of these ids is missing from view_dialog_push, findRequiredView throws with the
        // field or method named in the message.
        view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onClick'");
        target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        tvDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDismiss, "method 'onClick'");
        tvDismissView = view;
        // Debounced like tvDetail, so rapid taps on either button reach onClick only once before
        // the dialog dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvDetail = null;

        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        tvDismissView.setOnClickListener(null);
        tvDismissView = null;
    }
}
