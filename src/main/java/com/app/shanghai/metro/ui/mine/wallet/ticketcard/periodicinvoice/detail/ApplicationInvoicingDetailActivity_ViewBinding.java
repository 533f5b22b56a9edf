// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for the detail activity: the constructor fills four TextView fields from
 * the layout and unbind clears them.
 */
public class ApplicationInvoicingDetailActivity_ViewBinding implements Unbinder {
  private ApplicationInvoicingDetailActivity target;

  @UiThread
  public ApplicationInvoicingDetailActivity_ViewBinding(ApplicationInvoicingDetailActivity target) {
    // With no view given, the lookups run against the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationInvoicingDetailActivity_ViewBinding(ApplicationInvoicingDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, and the quoted
    // text names the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOneCount = Utils.findRequiredViewAsType(source, R.id.tvOneCount, "field 'tvOneCount'", TextView.class);
    target.tvThreeCount = Utils.findRequiredViewAsType(source, R.id.tvThreeCount, "field 'tvThreeCount'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tvApplyDate, "field 'tvApplyDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationInvoicingDetailActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views after unbind.
    target.tvDate = null;
    target.tvOneCount = null;
    target.tvThreeCount = null;
    target.tvApplyDate = null;
  }
}
