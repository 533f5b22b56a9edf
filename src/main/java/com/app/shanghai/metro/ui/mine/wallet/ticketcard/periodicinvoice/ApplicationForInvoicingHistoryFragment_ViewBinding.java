// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the history fragment's list view from the given root and clears it again in unbind.
 */
public class ApplicationForInvoicingHistoryFragment_ViewBinding implements Unbinder {
  private ApplicationForInvoicingHistoryFragment target;

  @UiThread
  public ApplicationForInvoicingHistoryFragment_ViewBinding(
      ApplicationForInvoicingHistoryFragment target, View source) {
    this.target = target;

    // Fails with an exception naming recyView if the root has no such id or the view is not a
    // RecyclerView.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationForInvoicingHistoryFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view reference, so the fragment does not keep it once its view is gone.
    target.recyView = null;
  }
}
