// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.infolist;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.SlidingTabStrip;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InfoListAct's pull-to-refresh layout, tab strip and recycler view fields, and clears them
 * on unbind.
 */
public class InfoListAct_ViewBinding implements Unbinder {
  private InfoListAct target;

  @UiThread
  public InfoListAct_ViewBinding(InfoListAct target) {
    // Without a source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoListAct_ViewBinding(InfoListAct target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing or the view has another
    // type, so a mismatched layout shows up on creation.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", SlidingTabStrip.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to these views after unbind.
    target.mPullToRefresh = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
  }
}
