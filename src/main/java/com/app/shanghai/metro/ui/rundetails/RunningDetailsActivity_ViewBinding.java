/*
 * Wires RunningDetailsActivity to its layout. The constructor finds the four bound views and the
 * back button in a root view, stores the views in the activity's fields, and forwards back clicks
 * to onClick through a debouncing listener. unbind undoes all of this exactly once.
 */
package com.app.shanghai.metro.ui.rundetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class RunningDetailsActivity_ViewBinding implements Unbinder {
  private RunningDetailsActivity target;

  private View view7f0908f6;

  @UiThread
  public RunningDetailsActivity_ViewBinding(RunningDetailsActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunningDetailsActivity_ViewBinding(final RunningDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.layEmpty = Utils.findRequiredView(source, R.id.layEmpty, "field 'layEmpty'");
    // The back view is kept in view7f0908f6 only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view7f0908f6 = view;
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
    RunningDetailsActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadName = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.layEmpty = null;

    view7f0908f6.setOnClickListener(null);
    view7f0908f6 = null;
  }
}
