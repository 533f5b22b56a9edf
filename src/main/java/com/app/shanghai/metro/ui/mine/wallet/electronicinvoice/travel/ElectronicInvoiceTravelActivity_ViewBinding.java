/*
 * Connects the travel activity's bound fields and the preview link's click to views found under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root. layCheckEle is both a field and the click source, so one lookup serves both. A
 * second unbind throws.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.travel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ElectronicInvoiceTravelActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private ElectronicInvoiceTravelActivity target;

  /**
   * The preview link view, kept so unbind can remove its listener.
   */
  private View view7f0904f0;

  @UiThread
  public ElectronicInvoiceTravelActivity_ViewBinding(ElectronicInvoiceTravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoiceTravelActivity_ViewBinding(final ElectronicInvoiceTravelActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyTravel = Utils.findRequiredViewAsType(source, R.id.recyTravel, "field 'recyTravel'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The view is found once and then cast for the field, so the field and the listener share the
    // same instance. The cast throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layCheckEle, "field 'layCheckEle' and method 'onClick'");
    target.layCheckEle = Utils.castView(view, R.id.layCheckEle, "field 'layCheckEle'", LinearLayout.class);
    view7f0904f0 = view;
    // Debounced, so a fast double tap on the link does not open the preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicInvoiceTravelActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyTravel = null;
    target.tvStatus = null;
    target.tvCheck = null;
    target.tvCount = null;
    target.layCheckEle = null;
    target.tvDesc = null;

    // Removing the listener stops the link view from keeping the activity alive after unbind.
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
  }
}
