// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.ridingrecord;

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
 * Connects RidingRecordFragment's recycler view and pull-to-refresh layout to its fields by view
 * id, and disconnects them in unbind.
 */
public class RidingRecordFragment_ViewBinding implements Unbinder {
  private RidingRecordFragment target;

  @UiThread
  public RidingRecordFragment_ViewBinding(RidingRecordFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the id is missing from the
    // layout or its view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RidingRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind hits the check above and
    // throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mPullToRefresh = null;
  }
}
