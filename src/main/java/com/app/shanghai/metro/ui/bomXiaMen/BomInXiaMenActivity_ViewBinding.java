/*
 * Connects BomInXiaMenActivity to its layout. It looks up tvInStation and tvCommit under a root
 * view, stores tvInStation in the activity's field, and routes clicks on both views through
 * debouncing listeners to the activity's onClick; unbind undoes all of this.
 */
package com.app.shanghai.metro.ui.bomXiaMen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BomInXiaMenActivity_ViewBinding implements Unbinder {
    private BomInXiaMenActivity target;

    private View viewTvInStation;
    private View viewTvCommit;

    @UiThread
    public BomInXiaMenActivity_ViewBinding(BomInXiaMenActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BomInXiaMenActivity_ViewBinding(final BomInXiaMenActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method bound to this id, for the error raised when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.tvInStation, "field 'tvInStation' and method 'onClick'");
        target.tvInStation = Utils.castView(view, R.id.tvInStation, "field 'tvInStation'", TextView.class);
        viewTvInStation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
        viewTvCommit = view;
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
        BomInXiaMenActivity target = this.target;
        // A second unbind throws instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInStation = null;

        // Removing the listeners stops the views from calling into the released activity.
        viewTvInStation.setOnClickListener(null);
        viewTvInStation = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
