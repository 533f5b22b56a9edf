/*
 * Binds MyWalletOtherCityAct's view fields and click handlers with ButterKnife. The constructor
 * looks up each view by id under a root view and assigns the matching field on the activity. It
 * gives the layDebitMode and layBill views click listeners that forward to target.onClick. unbind
 * undoes all of this once: it nulls the fields and removes the two listeners.
 */
package com.app.shanghai.metro.ui.mine.wallet.othercity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class MyWalletOtherCityAct_ViewBinding implements Unbinder {
  private MyWalletOtherCityAct target;

  /**
   * Views whose listeners are kept here so that unbind can remove them.
   */
  private View layDebitModeClickView;
  private View layBillClickView;

  @UiThread
  public MyWalletOtherCityAct_ViewBinding(MyWalletOtherCityAct target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletOtherCityAct_ViewBinding(final MyWalletOtherCityAct target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tvOpenName, "field 'tvOpenName'", TextView.class);
    target.ivPayBgc = Utils.findRequiredViewAsType(source, R.id.ivPayBgc, "field 'ivPayBgc'", ImageView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    target.layPledgeAmount = Utils.findRequiredViewAsType(source, R.id.layPledgeAmount, "field 'layPledgeAmount'", LinearLayout.class);
    target.layAccountId = Utils.findRequiredViewAsType(source, R.id.layAccountId, "field 'layAccountId'", LinearLayout.class);
    target.layBankCard = Utils.findRequiredViewAsType(source, R.id.layBankCard, "field 'layBankCard'", LinearLayout.class);
    target.layRepayment = Utils.findRequiredViewAsType(source, R.id.layRepayment, "field 'layRepayment'", LinearLayout.class);
    target.layHelpCenter = Utils.findRequiredViewAsType(source, R.id.layHelpCenter, "field 'layHelpCenter'", LinearLayout.class);
    target.layBalance = Utils.findRequiredViewAsType(source, R.id.layBalance, "field 'layBalance'", LinearLayout.class);
    target.laySequenceWay = Utils.findRequiredViewAsType(source, R.id.laySequenceWay, "field 'laySequenceWay'", LinearLayout.class);
    View view;
    // layDebitMode is both a bound field and a click target, so a single lookup serves both and
    // the cast reuses that view.
    view = Utils.findRequiredView(source, R.id.layDebitMode, "field 'layDebitMode' and method 'onClick'");
    target.layDebitMode = Utils.castView(view, R.id.layDebitMode, "field 'layDebitMode'", LinearLayout.class);
    layDebitModeClickView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's switch on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewRepayment = Utils.findRequiredView(source, R.id.viewRepayment, "field 'viewRepayment'");
    target.viewBankCard = Utils.findRequiredView(source, R.id.viewBankCard, "field 'viewBankCard'");
    target.viewHelpCenter = Utils.findRequiredView(source, R.id.viewHelpCenter, "field 'viewHelpCenter'");
    target.viewBalance = Utils.findRequiredView(source, R.id.viewBalance, "field 'viewBalance'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewDebitMode = Utils.findRequiredView(source, R.id.viewDebitMode, "field 'viewDebitMode'");
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.tvCardTips, "field 'tvCardTips'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.ivBankCard, "field 'ivBankCard'", ImageView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
    target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideImage, "field 'slideImageView'", ConvenientBanner.class);
    // layBill has no field on the activity; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.layBill, "method 'onClick'");
    layBillClickView = view;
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
    MyWalletOtherCityAct target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the bound layout.
    target.tvOpenName = null;
    target.ivPayBgc = null;
    target.tvAccountId = null;
    target.layPledgeAmount = null;
    target.layAccountId = null;
    target.layBankCard = null;
    target.layRepayment = null;
    target.layHelpCenter = null;
    target.layBalance = null;
    target.laySequenceWay = null;
    target.layDebitMode = null;
    target.viewRepayment = null;
    target.viewBankCard = null;
    target.viewHelpCenter = null;
    target.viewBalance = null;
    target.viewLine = null;
    target.viewDebitMode = null;
    target.tvCardTips = null;
    target.ivBalance = null;
    target.tvBalance = null;
    target.ivBankCard = null;
    target.tvBankCard = null;
    target.slideImageView = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    layDebitModeClickView.setOnClickListener(null);
    layDebitModeClickView = null;
    layBillClickView.setOnClickListener(null);
    layBillClickView = null;
  }
}
