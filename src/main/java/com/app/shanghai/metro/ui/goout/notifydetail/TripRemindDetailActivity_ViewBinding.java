/*
 * ButterKnife binding that looks up the activity's views by id in a source view, stores them in
 * its fields, and sends clicks on the change-time and cancel buttons to the activity's onClick
 * through DebouncingOnClickListener. The two clickable views are kept so unbind can detach their
 * listeners. Unbind also clears every bound field and the target, and a second call throws.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class TripRemindDetailActivity_ViewBinding implements Unbinder {
    private TripRemindDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View view7f090926;
    private View view7f090909;

    @UiThread
    public TripRemindDetailActivity_ViewBinding(TripRemindDetailActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripRemindDetailActivity_ViewBinding(final TripRemindDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of another type, so the layout must
        // contain every bound view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvStartTime'", TextView.class);
        target.tvGoTime = Utils.findRequiredViewAsType(source, R.id.tvGoTime, "field 'tvGoTime'", TextView.class);
        target.mTvLineName = Utils.findRequiredViewAsType(source, R.id.tvLineName, "field 'mTvLineName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvChangeRemindTime, "field 'mTvChangeRemindTime' and method 'onClick'");
        target.mTvChangeRemindTime = Utils.castView(view, R.id.tvChangeRemindTime, "field 'mTvChangeRemindTime'", TextView.class);
        view7f090926 = view;
        // The debouncing listener ignores clicks that come too soon after another, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancelRemind, "field 'mTvCancelRemind' and method 'onClick'");
        target.mTvCancelRemind = Utils.castView(view, R.id.tvCancelRemind, "field 'mTvCancelRemind'", TextView.class);
        view7f090909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'mLayBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripRemindDetailActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvStartTime = null;
        target.tvGoTime = null;
        target.mTvLineName = null;
        target.mTvChangeRemindTime = null;
        target.mTvCancelRemind = null;
        target.mLayBottom = null;

        view7f090926.setOnClickListener(null);
        view7f090926 = null;
        view7f090909.setOnClickListener(null);
        view7f090909 = null;
    }
}
