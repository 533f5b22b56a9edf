/*
 * Binds the views of RecommendRouteAct's layout to its fields and sends clicks on the start, end,
 * start-time, swap and search views to its onViewClicked. The constructor looks up each view by
 * id, casting where the field is typed. It keeps the clickable views so that unbind can detach
 * their listeners and clear every bound field.
 */
package com.app.shanghai.metro.ui.recommendroute;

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

public class RecommendRouteAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RecommendRouteAct target;

  /**
   * These five views are held only so that unbind can remove their click listeners.
   */
  private View tvStartPosView;
  private View tvEndPosView;
  private View tvStartTimeView;
  private View imgChangePosView;
  private View laySearchView;

  @UiThread
  public RecommendRouteAct_ViewBinding(RecommendRouteAct target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendRouteAct_ViewBinding(final RecommendRouteAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tvStartPos, "field 'mTvStartPos' and method 'onViewClicked'");
    target.mTvStartPos = Utils.castView(view, R.id.tvStartPos, "field 'mTvStartPos'", TextView.class);
    tvStartPosView = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so a quick double
    // tap reaches onViewClicked once. All five views share that handler, which tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndPos, "field 'mTvEndPos' and method 'onViewClicked'");
    target.mTvEndPos = Utils.castView(view, R.id.tvEndPos, "field 'mTvEndPos'", TextView.class);
    tvEndPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.tvRecommendType = Utils.findRequiredViewAsType(source, R.id.tvRecommendType, "field 'tvRecommendType'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    // These two views get a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.imgChangePos, "method 'onViewClicked'");
    imgChangePosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySearch, "method 'onViewClicked'");
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRouteAct target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartPos = null;
    target.mTvEndPos = null;
    target.mTvStartTime = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.tvRecommendType = null;
    target.tvNotice = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer hold the activity.
    tvStartPosView.setOnClickListener(null);
    tvStartPosView = null;
    tvEndPosView.setOnClickListener(null);
    tvEndPosView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    imgChangePosView.setOnClickListener(null);
    imgChangePosView = null;
    laySearchView.setOnClickListener(null);
    laySearchView = null;
  }
}
