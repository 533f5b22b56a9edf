/*
 * Binds the email activity's input field and submit view by id and routes submit clicks,
 * debounced, to target.onClick. The one-argument constructor searches the window's decor view, and
 * unbind clears both fields and the listener, throwing if called twice.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ElectronicInvoiceEmailActivity_ViewBinding implements Unbinder {
  private ElectronicInvoiceEmailActivity target;

  private View tvSubView;

  @UiThread
  public ElectronicInvoiceEmailActivity_ViewBinding(ElectronicInvoiceEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoiceEmailActivity_ViewBinding(final ElectronicInvoiceEmailActivity target,
      View source) {
    this.target = target;

    // A required lookup: a missing id or a wrong view type throws with the field named in the
    // message.
    target.etEmial = Utils.findRequiredViewAsType(source, R.id.etEmial, "field 'etEmial'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tvSub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tvSub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // The listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicInvoiceEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmial = null;
    target.tvSub = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
