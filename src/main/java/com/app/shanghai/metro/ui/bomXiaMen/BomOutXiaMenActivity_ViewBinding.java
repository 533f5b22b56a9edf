/*
 * Connects BomOutXiaMenActivity's views to its code. The constructor finds tvOutStation and
 * tvCommit under the given root, stores tvOutStation in the activity field, and sends clicks on
 * both views to target.onClick. unbind undoes each of these steps.
 */
package com.app.shanghai.metro.ui.bomXiaMen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BomOutXiaMenActivity_ViewBinding implements Unbinder {
  private BomOutXiaMenActivity target;

  private View tvOutStationView;

  private View tvCommitView;

  @UiThread
  public BomOutXiaMenActivity_ViewBinding(BomOutXiaMenActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BomOutXiaMenActivity_ViewBinding(final BomOutXiaMenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error when the id is absent, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tvOutStation, "field 'tvOutStation' and method 'onClick'");
    target.tvOutStation = Utils.castView(view, R.id.tvOutStation, "field 'tvOutStation'", TextView.class);
    tvOutStationView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
    tvCommitView = view;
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
    BomOutXiaMenActivity target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutStation = null;

    // Clearing the listeners removes the anonymous classes that still hold the activity.
    tvOutStationView.setOnClickListener(null);
    tvOutStationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
