/*
 * Binds MySkinsActivity's annotated view fields and routes clicks on the reset text and the
 * activity-detail link to its clickListener. The constructor looks up each required view in the
 * given source and keeps both clickable views so that unbind can remove their listeners. unbind
 * then clears the target's fields and can run only once.
 */
package com.app.shanghai.metro.ui.ticket.skin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class MySkinsActivity_ViewBinding implements Unbinder {
    private MySkinsActivity target;

    private View view7f090731;
    private View view7f0907ce;

    @UiThread
    public MySkinsActivity_ViewBinding(MySkinsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySkinsActivity_ViewBinding(final MySkinsActivity target, View source) {
        this.target = target;

        View view;
        target.defaultSkinNameTv = Utils.findRequiredViewAsType(source, R.id.defaultSkinNameTv, "field 'defaultSkinNameTv'", TextView.class);
        // A single lookup serves both the field and the click binding, and the view is kept in
        // view7f090731 so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.resetDefaultSkinTv, "field 'resetDefaultSkinTv' and method 'clickListener'");
        target.resetDefaultSkinTv = Utils.castView(view, R.id.resetDefaultSkinTv, "field 'resetDefaultSkinTv'", TextView.class);
        view7f090731 = view;
        // A debounced listener that forwards to the activity's clickListener, where the view id
        // picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickListener(v);
            }
        });
        target.skinRv = Utils.findRequiredViewAsType(source, R.id.skinRv, "field 'skinRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.skinActivityDetailRouteTv, "method 'clickListener'");
        view7f0907ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickListener(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySkinsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.defaultSkinNameTv = null;
        target.resetDefaultSkinTv = null;
        target.skinRv = null;

        // Removes the listeners so the views no longer refer back to the activity.
        view7f090731.setOnClickListener(null);
        view7f090731 = null;
        view7f0907ce.setOnClickListener(null);
        view7f0907ce = null;
    }
}
