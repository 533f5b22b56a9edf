/*
 * Binds BomXiaMenActivity's vIn and vOut views to its onClick method. No fields are bound, so only
 * the two click listeners are set here and later cleared by unbind.
 */
package com.app.shanghai.metro.ui.bomXiaMen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BomXiaMenActivity_ViewBinding implements Unbinder {
  private BomXiaMenActivity target;

  private View vInView;

  private View vOutView;

  @UiThread
  public BomXiaMenActivity_ViewBinding(BomXiaMenActivity target) {
    // Uses the window's decor view as the root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BomXiaMenActivity_ViewBinding(final BomXiaMenActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text appears in the error raised when no view with this id exists.
    view = Utils.findRequiredView(source, R.id.vIn, "method 'onClick'");
    vInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vOut, "method 'onClick'");
    vOutView = view;
    // Both views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BomXiaMenActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    vInView.setOnClickListener(null);
    vInView = null;
    vOutView.setOnClickListener(null);
    vOutView = null;
  }
}
