/*
 * Binds the station picker's list, line name and two terminus labels to
 * SelectDownStationActivity's fields. Taps on the dismiss area go to the activity's onClick.
 * unbind nulls those fields and detaches the dismiss listener, and throws if the binding was
 * already cleared.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SelectDownStationActivity_ViewBinding implements Unbinder {
  private SelectDownStationActivity target;

  /**
   * Held only so unbind can clear this view's listener; the activity has no field for the dismiss
   * view.
   */
  private View layDismissView;

  @UiThread
  public SelectDownStationActivity_ViewBinding(SelectDownStationActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDownStationActivity_ViewBinding(final SelectDownStationActivity target, View source) {
    this.target = target;

    View view;
    target.recyStation = Utils.findRequiredViewAsType(source, R.id.recyStation, "field 'recyStation'", RecyclerView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tvLineName, "field 'tvLineName'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layDismiss, "method 'onClick'");
    layDismissView = view;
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
    SelectDownStationActivity target = this.target;
    // target is nulled below, so a second unbind fails here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStation = null;
    target.tvLineName = null;
    target.tvStart = null;
    target.tvEnd = null;

    layDismissView.setOnClickListener(null);
    layDismissView = null;
  }
}
