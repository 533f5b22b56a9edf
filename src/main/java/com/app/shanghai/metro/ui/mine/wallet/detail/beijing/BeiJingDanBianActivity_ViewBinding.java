// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list and pull-to-refresh layout of BeiJingDanBianActivity, both found by id in source,
 * and unbind nulls both fields. A second unbind throws, because target is already null by then.
 */
public class BeiJingDanBianActivity_ViewBinding implements Unbinder {
  private BeiJingDanBianActivity target;

  @UiThread
  public BeiJingDanBianActivity_ViewBinding(BeiJingDanBianActivity target) {
    // With no view given, the activity window's decor view is searched, so the content layout has
    // to be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeiJingDanBianActivity_ViewBinding(BeiJingDanBianActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw.
    target.recyclerViewMatching = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatching, "field 'recyclerViewMatching'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiJingDanBianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMatching = null;
    target.mPullToRefresh = null;
  }
}
