/*
 * Binder that wires GuideActivity's four clickable views to its onClick method and later detaches
 * them. The constructor looks up each view by id, stores it in a field and attaches a debouncing
 * listener that forwards the click. unbind clears the target and then those same four listeners
 * and references, and it may run only once per binder.
 */
package com.app.shanghai.metro.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvFinishView;
  private View viewQrcodeView;
  private View layQrcodeView;
  private View rlFinishView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout; the text names the bound method for
    // that failure message.
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onClick'");
    tvFinishView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewQrcode, "method 'onClick'");
    viewQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
    layQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFinish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing listeners and nulling view fields drops the references to the activity and its
    // views that the listeners held.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    viewQrcodeView.setOnClickListener(null);
    viewQrcodeView = null;
    layQrcodeView.setOnClickListener(null);
    layQrcodeView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
