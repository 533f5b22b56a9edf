// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing.route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds lay82, its two text views tv_start_st_82 and tv_start_time_82, and layContent of
 * RouteDetailActivity, each looked up by id in source. unbind returns every field to null and can
 * be called only once.
 */
public class RouteDetailActivity_ViewBinding implements Unbinder {
  private RouteDetailActivity target;

  @UiThread
  public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
    // The one-argument form searches the activity window's decor view, which holds these views
    // only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetailActivity_ViewBinding(RouteDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.lay82 = Utils.findRequiredViewAsType(source, R.id.lay82, "field 'lay82'", LinearLayout.class);
    target.tv_start_st_82 = Utils.findRequiredViewAsType(source, R.id.tv_start_st_82, "field 'tv_start_st_82'", TextView.class);
    target.tv_start_time_82 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_82, "field 'tv_start_time_82'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes null before the fields, so any later unbind throws.
    this.target = null;

    target.lay82 = null;
    target.tv_start_st_82 = null;
    target.tv_start_time_82 = null;
    target.layContent = null;
  }
}
