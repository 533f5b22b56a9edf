/*
 * Binds OpenThirdSureActivity's views and click handlers for ButterKnife. The constructor looks up
 * the container, the checkbox and the sure button by id, stores them in the activity's fields, and
 * routes clicks on tvSure and tvContract to the activity's onClick. unbind reverses this by
 * clearing the fields and removing the listeners, and it may be called only once.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class OpenThirdSureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private OpenThirdSureActivity target;

  private View tvSureView;

  /**
   * Kept only so unbind can remove its listener, since the activity has no field for this view.
   */
  private View tvContractView;

  @UiThread
  public OpenThirdSureActivity_ViewBinding(OpenThirdSureActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenThirdSureActivity_ViewBinding(final OpenThirdSureActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, naming the field in
    // the message.
    target.webOpenSure = Utils.findRequiredViewAsType(source, R.id.webOpenSure, "field 'webOpenSure'", FrameLayout.class);
    target.mCbContract = Utils.findRequiredViewAsType(source, R.id.cbContract, "field 'mCbContract'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContract, "method 'onClick'");
    tvContractView = view;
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
    OpenThirdSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the check above and throws.
    this.target = null;

    target.webOpenSure = null;
    target.mCbContract = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
  }
}
