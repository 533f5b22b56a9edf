/*
 * Connects StationMaskActivity's annotated fields to views in its layout, routes clicks on the
 * back view to onClick, and releases all of it in unbind. Every lookup is required, so the layout
 * must be set before construction, and unbind may run only once.
 */
package com.app.shanghai.metro.ui.stationmask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class StationMaskActivity_ViewBinding implements Unbinder {
  private StationMaskActivity target;

  private View view7f0908f6;

  @UiThread
  public StationMaskActivity_ViewBinding(StationMaskActivity target) {
    // Searches from the window's decor view, so the content layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationMaskActivity_ViewBinding(final StationMaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view7f0908f6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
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
    StationMaskActivity target = this.target;
    // A second unbind throws rather than repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadName = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;
    target.layEmpty = null;

    // The back view is kept in its own field so its listener can be removed here after the
    // target's fields are cleared.
    view7f0908f6.setOnClickListener(null);
    view7f0908f6 = null;
  }
}
