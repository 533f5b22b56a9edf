// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.collect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills nine view fields of CollectionLineDetailActivity on construction and nulls them in unbind.
 * Each instance serves one binding.
 */
public class CollectionLineDetailActivity_ViewBinding implements Unbinder {
  private CollectionLineDetailActivity target;

  @UiThread
  public CollectionLineDetailActivity_ViewBinding(CollectionLineDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionLineDetailActivity_ViewBinding(CollectionLineDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not of the given class, and names the
    // field in the message.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvName'", TextView.class);
    // Fields are bound by id, not by name: tvStartTime takes R.id.tvLastTime, and tvImage, a
    // TextView, takes R.id.imgview.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvStartTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_route_time, "field 'tvTime'", TextView.class);
    target.tvRouteCost = Utils.findRequiredViewAsType(source, R.id.tv_route_cost, "field 'tvRouteCost'", TextView.class);
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tvStepNum, "field 'tvStepNum'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'tvImage'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvGettingOffRemind = Utils.findRequiredViewAsType(source, R.id.tv_getting_off_remind, "field 'mTvGettingOffRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionLineDetailActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.mTopLayout = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvTime = null;
    target.tvRouteCost = null;
    target.tvStepNum = null;
    target.tvImage = null;
    target.mRecyclerView = null;
    target.mTvGettingOffRemind = null;
  }
}
