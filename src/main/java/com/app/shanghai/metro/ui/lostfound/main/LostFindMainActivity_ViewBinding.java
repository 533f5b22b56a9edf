// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.lostfound.main;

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
 * Finds LostFindMainActivity's pull-to-refresh layout and RecyclerView in a view tree, and clears
 * both fields in unbind. A missing id or a view of another class throws while binding.
 */
public class LostFindMainActivity_ViewBinding implements Unbinder {
  private LostFindMainActivity target;

  @UiThread
  public LostFindMainActivity_ViewBinding(LostFindMainActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostFindMainActivity_ViewBinding(LostFindMainActivity target, View source) {
    this.target = target;

    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostFindMainActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads either field sees null.
    target.mPullToRefresh = null;
    target.recyclerView = null;
  }
}
