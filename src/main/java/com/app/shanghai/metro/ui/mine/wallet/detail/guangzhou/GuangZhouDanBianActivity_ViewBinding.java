// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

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
 * Butter Knife binder for GuangZhouDanBianActivity. It fills the list and pull-to-refresh fields
 * on construction and clears them on unbind.
 */
public class GuangZhouDanBianActivity_ViewBinding implements Unbinder {
  private GuangZhouDanBianActivity target;

  /**
   * Activity form: it binds against the window's decor view, so it must run after the content view
   * is set, or the ids are not found and binding throws.
   */
  @UiThread
  public GuangZhouDanBianActivity_ViewBinding(GuangZhouDanBianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangZhouDanBianActivity_ViewBinding(GuangZhouDanBianActivity target, View source) {
    this.target = target;

    // Throws if either id is absent under source or its view is not of the requested type.
    target.recyclerViewMatching = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatching, "field 'recyclerViewMatching'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangZhouDanBianActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMatching = null;
    target.mPullToRefresh = null;
  }
}
