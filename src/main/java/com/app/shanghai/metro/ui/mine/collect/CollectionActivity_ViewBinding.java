/*
 * Connects CollectionActivity to its layout. Each required view is found by id and assigned to the
 * activity's public fields. Clicks on the left title, both radio buttons and the back button are
 * routed to onViewClicked. The clickable views are kept so unbind can detach their listeners,
 * after which it drops every reference it set.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    private View tvLeftTitleView;
    private View rbCollectStationView;
    private View rbCollectLineView;
    private View tvBackView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        // The left title is stored as a field and also given a click handler, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'mTvLeftTitle' and method 'onViewClicked'");
        target.mTvLeftTitle = Utils.castView(view, R.id.tvLeftTitle, "field 'mTvLeftTitle'", TextView.class);
        tvLeftTitleView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'mTvCenterTitle'", TextView.class);
        target.mEmptyCollectLayout = Utils.findRequiredViewAsType(source, R.id.emptyCollectLayout, "field 'mEmptyCollectLayout'", LinearLayout.class);
        target.mRgCollect = Utils.findRequiredViewAsType(source, R.id.rgCollect, "field 'mRgCollect'", RadioGroup.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'mTvRightTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The radio buttons are not stored in the activity; only this reference is kept, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.rbCollectStation, "method 'onViewClicked'");
        rbCollectStationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbCollectLine, "method 'onViewClicked'");
        rbCollectLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind call throws instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLeftTitle = null;
        target.mTvCenterTitle = null;
        target.mEmptyCollectLayout = null;
        target.mRgCollect = null;
        target.mTvRightTitle = null;
        target.mRecyclerView = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity.
        tvLeftTitleView.setOnClickListener(null);
        tvLeftTitleView = null;
        rbCollectStationView.setOnClickListener(null);
        rbCollectStationView = null;
        rbCollectLineView.setOnClickListener(null);
        rbCollectLineView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
