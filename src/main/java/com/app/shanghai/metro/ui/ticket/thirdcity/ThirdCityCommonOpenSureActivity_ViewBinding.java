/*
 * Butter Knife binding for ThirdCityCommonOpenSureActivity. The constructor finds the web frame,
 * the checkbox and the confirm text view by id and assigns them to the activity's fields. It also
 * sends clicks on tvSure and tvContract to the activity's onClick through debouncing listeners,
 * which drop rapid repeat taps. unbind reverses all of this and may run only once.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ThirdCityCommonOpenSureActivity_ViewBinding implements Unbinder {
    private ThirdCityCommonOpenSureActivity target;

    private View viewTvSure;
    private View viewTvContract;

    @UiThread
    public ThirdCityCommonOpenSureActivity_ViewBinding(ThirdCityCommonOpenSureActivity target) {
        // This form binds against the window's decor view, so the activity's layout must already
        // be set; a required id that is missing makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdCityCommonOpenSureActivity_ViewBinding(final ThirdCityCommonOpenSureActivity target, View source) {
        this.target = target;

        View view;
        target.webOpenSure = Utils.findRequiredViewAsType(source, R.id.webOpenSure, "field 'webOpenSure'", FrameLayout.class);
        target.mCbContract = Utils.findRequiredViewAsType(source, R.id.cbContract, "field 'mCbContract'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tvContract is looked up only to receive clicks; the activity keeps no field for it, so
        // the only reference is the one held here for unbind.
        view = Utils.findRequiredView(source, R.id.tvContract, "method 'onClick'");
        viewTvContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdCityCommonOpenSureActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webOpenSure = null;
        target.mCbContract = null;
        target.tvSure = null;

        // Removing the listeners drops their reference to the old target, so the views no longer
        // keep the activity reachable.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewTvContract.setOnClickListener(null);
        viewTvContract = null;
    }
}
