// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.brarovex;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the click listeners of the three bike buttons to BraroVexTotalActivity.onClick and keeps
 * each view, so unbind can remove its listener again.
 */
public class BraroVexTotalActivity_ViewBinding implements Unbinder {
  private BraroVexTotalActivity target;

  private View view7f090c3c;

  private View view7f090c3d;

  private View view7f090c3e;

  @UiThread
  public BraroVexTotalActivity_ViewBinding(BraroVexTotalActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraroVexTotalActivity_ViewBinding(final BraroVexTotalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the quoted text names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tvBikeOfo, "method 'onClick'");
    view7f090c3c = view;
    // The debouncing listener drops quick repeat taps, so a double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners send the tapped view itself, which onClick uses to choose the
        // service.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBikeMobike, "method 'onClick'");
    view7f090c3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBikeHello, "method 'onClick'");
    view7f090c3e = view;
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners stops the views from holding the activity after unbind.
    view7f090c3c.setOnClickListener(null);
    view7f090c3c = null;
    view7f090c3d.setOnClickListener(null);
    view7f090c3d = null;
    view7f090c3e.setOnClickListener(null);
    view7f090c3e = null;
  }
}
