// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.suggestions;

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
 * Binds SuggestListAct's pull-to-refresh layout and recycler view, and clears both in unbind.
 */
public class SuggestListAct_ViewBinding implements Unbinder {
  private SuggestListAct target;

  @UiThread
  public SuggestListAct_ViewBinding(SuggestListAct target) {
    // Binds against the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestListAct_ViewBinding(SuggestListAct target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type throws, naming the field.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestListAct target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views.
    target.mPullToRefresh = null;
    target.mRecyclerView = null;
  }
}
