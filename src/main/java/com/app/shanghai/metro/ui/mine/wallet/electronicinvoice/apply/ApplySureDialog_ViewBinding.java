/*
 * Binds ApplySureDialog's seven views by id and routes clicks on the close label and the commit
 * button to the dialog's onClick. It keeps those two views so that unbind, allowed only once, can
 * detach their listeners after nulling the fields.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ApplySureDialog_ViewBinding implements Unbinder {
  private ApplySureDialog target;

  private View tvCloseView;

  private View btnCommitView;

  @UiThread
  public ApplySureDialog_ViewBinding(ApplySureDialog target) {
    // Looks up views in the dialog window's decor view, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySureDialog_ViewBinding(final ApplySureDialog target, View source) {
    this.target = target;

    View view;
    // The close label is both stored in a field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.layTex = Utils.findRequiredViewAsType(source, R.id.layTex, "field 'layTex'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The commit button gets only a click listener and no field, so onClick identifies it by id.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onClick'");
    btnCommitView = view;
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
    ApplySureDialog target = this.target;
    // A repeated unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvHead = null;
    target.tvTax = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.layTex = null;
    target.tvContent = null;

    // Both listeners are removed through the views saved at bind time.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
