/*
 * Fills BusTimeActivity's public view fields from its layout and wires tvBack to onClickk. unbind
 * sets every bound field to null and clears the listener. mTvStationName is not bound here,
 * because the activity takes it from the head view.
 */
package com.app.shanghai.metro.ui.bustime;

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

public class BusTimeActivity_ViewBinding implements Unbinder {
  private BusTimeActivity target;

  private View tvBackView;

  @UiThread
  public BusTimeActivity_ViewBinding(BusTimeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusTimeActivity_ViewBinding(final BusTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvBack has no activity field; it is kept only in tvBackView so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickk'");
    tvBackView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusTimeActivity target = this.target;
    // unbind runs only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch these fields, since each one is now null.
    target.mTvHeadName = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;
    target.layEmpty = null;
    target.tvName = null;

    // Clearing the listener removes the anonymous class that refers to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
