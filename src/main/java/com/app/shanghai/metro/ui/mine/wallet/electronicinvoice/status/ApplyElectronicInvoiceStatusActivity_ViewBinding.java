/*
 * Connects ApplyElectronicInvoiceStatusActivity to its layout by finding the four status views in
 * the root view and wiring the action button's clicks to onClick. The one-argument constructor
 * uses the window's decor view as the root. A missing id or a view of the wrong type makes the
 * lookup throw, with a message that names the field. unbind clears every field and the listener,
 * and throws if called a second time.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ApplyElectronicInvoiceStatusActivity_ViewBinding implements Unbinder {
    private ApplyElectronicInvoiceStatusActivity target;

    private View viewTvDoAction;

    @UiThread
    public ApplyElectronicInvoiceStatusActivity_ViewBinding(ApplyElectronicInvoiceStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyElectronicInvoiceStatusActivity_ViewBinding(final ApplyElectronicInvoiceStatusActivity target, View source) {
        this.target = target;

        View view;
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // tvDoAction is both a bound field and a click target, so one lookup serves both: the view
        // is cast to TextView for the field and also kept in viewTvDoAction so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tvDoAction, "field 'tvDoAction' and method 'onClick'");
        target.tvDoAction = Utils.castView(view, R.id.tvDoAction, "field 'tvDoAction'", TextView.class);
        viewTvDoAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyElectronicInvoiceStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStatus = null;
        target.tvStatus = null;
        target.tvDoAction = null;
        target.tvReason = null;

        viewTvDoAction.setOnClickListener(null);
        viewTvDoAction = null;
    }
}
