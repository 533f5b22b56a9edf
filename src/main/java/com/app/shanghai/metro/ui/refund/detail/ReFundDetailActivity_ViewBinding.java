/*
 * Uses ButterKnife to bind ReFundDetailActivity's pager, dot indicator and empty-state layout into
 * its public fields, and sends clicks on the back view to its onClick method. The constructor
 * binds everything at once. unbind clears the fields and the back view's listener, and it may be
 * called only once.
 */
package com.app.shanghai.metro.ui.refund.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

import me.relex.circleindicator.CircleIndicator;

public class ReFundDetailActivity_ViewBinding implements Unbinder {
  private ReFundDetailActivity target;

  private View backView;

  @UiThread
  public ReFundDetailActivity_ViewBinding(ReFundDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReFundDetailActivity_ViewBinding(final ReFundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReFundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;
    target.layNoData = null;

    // Removing the listener releases its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }

}
