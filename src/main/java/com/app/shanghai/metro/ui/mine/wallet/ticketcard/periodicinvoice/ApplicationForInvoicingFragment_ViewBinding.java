/*
 * Connects ApplicationForInvoicingFragment's annotated fields and its onNormalClick handler to
 * views in the inflated layout, and undoes that connection on unbind. The constructor looks up
 * recyView, cbAgree, tvDo and tvTips, and keeps the two clickable views so unbind can detach their
 * listeners. unbind can succeed once; a second call throws.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ApplicationForInvoicingFragment_ViewBinding implements Unbinder {
  private ApplicationForInvoicingFragment target;

  private View viewTvDo;

  private View viewTvTips;

  @UiThread
  public ApplicationForInvoicingFragment_ViewBinding(ApplicationForInvoicingFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from source, so a layout that lacks any
    // of these views fails here instead of later.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onNormalClick'");
    target.tvDo = Utils.castView(view, R.id.tvDo, "field 'tvDo'", TextView.class);
    viewTvDo = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap reaches onNormalClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNormalClick(v);
      }
    });
    // tvTips has no field, only the click handler, so this view is kept just so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvTips, "method 'onNormalClick'");
    viewTvTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNormalClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationForInvoicingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind throw at the check
    // above.
    this.target = null;

    target.recyView = null;
    target.cbAgree = null;
    target.tvDo = null;

    viewTvDo.setOnClickListener(null);
    viewTvDo = null;
    viewTvTips.setOnClickListener(null);
    viewTvTips = null;
  }
}
