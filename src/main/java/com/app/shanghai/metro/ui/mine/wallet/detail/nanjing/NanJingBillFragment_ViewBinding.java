// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.nanjing;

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
 * Butter Knife binder for NanJingBillFragment, which binds only the pull-to-refresh layout and the
 * list, and clears both on unbind.
 */
public class NanJingBillFragment_ViewBinding implements Unbinder {
  private NanJingBillFragment target;

  /**
   * Both lookups are required: a missing id or a wrong view type throws during binding.
   */
  @UiThread
  public NanJingBillFragment_ViewBinding(NanJingBillFragment target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NanJingBillFragment target = this.target;
    // Guards against a double unbind by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these lets the views be collected after the fragment's view is gone.
    target.mPullToRefresh = null;
    target.mRecyclerView = null;
  }
}
