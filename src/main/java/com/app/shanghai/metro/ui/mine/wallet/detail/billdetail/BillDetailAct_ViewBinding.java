/*
 * Connects BillDetailAct to its layout. The constructor looks up each annotated view by id and
 * stores it in the activity's matching field, then hooks the tvIntellect view to the activity's
 * onClick. unbind reverses this by clearing every field and the click listener. It may run only
 * once per binding. A second call throws.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.billdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BillDetailAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the bound fields can be cleared. unbind sets it to null to mark the
   * binding as released.
   */
  private BillDetailAct target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View tvIntellectView;

  @UiThread
  public BillDetailAct_ViewBinding(BillDetailAct target) {
    // Searches from the window's decor view, which contains the whole activity layout, including
    // anything set by the base class.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailAct_ViewBinding(final BillDetailAct target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type throws at bind time, and
    // the quoted field name appears in the error message.
    target.tvActPayAmount = Utils.findRequiredViewAsType(source, R.id.tvActPayAmount, "field 'tvActPayAmount'", TextView.class);
    target.tvPreferentialAmount = Utils.findRequiredViewAsType(source, R.id.tvPreferentialAmount, "field 'tvPreferentialAmount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tvTradeType, "field 'tvTradeType'", TextView.class);
    target.tvChannelCode = Utils.findRequiredViewAsType(source, R.id.tvChannelCode, "field 'tvChannelCode'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tvOrderDesc, "field 'tvOrderDesc'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tvTradeTime, "field 'tvTradeTime'", TextView.class);
    target.tvOrderTradeNo = Utils.findRequiredViewAsType(source, R.id.tvOrderTradeNo, "field 'tvOrderTradeNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tvPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tvPreferentialDesc, "field 'tvPreferentialDesc'", TextView.class);
    target.layPreferential = Utils.findRequiredViewAsType(source, R.id.layPreferential, "field 'layPreferential'", LinearLayout.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.layHead, "field 'layHead'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.layRefund = Utils.findRequiredViewAsType(source, R.id.layRefund, "field 'layRefund'", LinearLayout.class);
    target.layMarketTemplate = Utils.findRequiredViewAsType(source, R.id.layMarketTemplate, "field 'layMarketTemplate'", LinearLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundAmount, "field 'tvRefundAmount'", TextView.class);
    // The help view has no field. It is looked up only to attach the click handler, and "method
    // 'onClick'" names the handler in any lookup error.
    View view = Utils.findRequiredView(source, R.id.tvIntellect, "method 'onClick'");
    tvIntellectView = view;
    // The debouncing listener drops extra taps that come right after an accepted one, so a fast
    // double tap asks the presenter for the help URL once.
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
    BillDetailAct target = this.target;
    // The target is nulled first. A second unbind then fails fast instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActPayAmount = null;
    target.tvPreferentialAmount = null;
    target.tvTradeType = null;
    target.tvChannelCode = null;
    target.tvOrderDesc = null;
    target.tvTradeTime = null;
    target.tvOrderTradeNo = null;
    target.tvCreateTime = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvDesc = null;
    target.textView8 = null;
    target.tvPreferentialDesc = null;
    target.layPreferential = null;
    target.layHead = null;
    target.tvNotice = null;
    target.layRefund = null;
    target.layMarketTemplate = null;
    target.tvRefundAmount = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    tvIntellectView.setOnClickListener(null);
    tvIntellectView = null;
  }
}
