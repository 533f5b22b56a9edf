/*
 * Binds the wallet screen's views to MyWalletAct and routes their clicks to it, using Butter Knife
 * helpers. The constructor looks up each view by resource ID under one root view and either stores
 * it in a field of the activity, wires a click listener that calls target.onViewClicked(v), or
 * does both. The eleven click-bearing views are also kept in this binding's own fields so that
 * they can be detached later. unbind() reverses all of this once: it clears the activity's fields,
 * removes every listener and drops the reference to the activity.
 */
package com.app.shanghai.metro.ui.mine.wallet;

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

/**
 * Holds the bound activity and the views that have listeners, so it is the only object able to
 * undo the wiring done in the constructor.
 */
public class MyWalletAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() checks it to reject a second call.
   */
  private MyWalletAct target;

  /**
   * Kept apart from the activity's fields because tvLeftTitle and layBill get a listener but no
   * activity field, and unbind() still needs all eleven views to detach their listeners.
   */
  private View layPledgeAmountView;
  private View layBankCardView;
  private View layRepaymentView;
  private View layHelpCenterView;
  private View layBalanceView;
  private View laySequenceWayView;
  private View layDebitModeView;
  private View layEleInvoiceView;
  private View layCardPackageView;
  private View tvLeftTitleView;
  private View layBillView;

  /**
   * Uses the window's decor view as the search root, so every ID in the window can be found. The
   * layout must already be set on the activity, or the required lookups below fail.
   */
  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any ID in this constructor that is missing from source makes the Butter Knife helpers throw
   * IllegalStateException. The description string passed to each lookup names the field or method,
   * and the helper uses it in that error message, so a bad layout stops binding at the first view
   * it cannot find.
   */
  @UiThread
  public MyWalletAct_ViewBinding(final MyWalletAct target, View source) {
    this.target = target;

    target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tvOpenName, "field 'tvOpenName'", TextView.class);
    target.ivPayBgc = Utils.findRequiredViewAsType(source, R.id.ivPayBgc, "field 'ivPayBgc'", ImageView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    View view;
    // For views that need both a field and a click handler, the view is looked up once as a plain
    // View. castView then narrows it to LinearLayout, or throws IllegalStateException if the
    // layout declares another type. The same untyped reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layPledgeAmount, "field 'layPledgeAmount' and method 'onViewClicked'");
    target.layPledgeAmount = Utils.castView(view, R.id.layPledgeAmount, "field 'layPledgeAmount'", LinearLayout.class);
    layPledgeAmountView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any debounced
    // view is still pending. This keeps a fast double tap from calling onViewClicked twice. The
    // handler receives the clicked view, so onViewClicked has to tell the eleven sources apart by
    // the view, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind() removes the listener.
        target.onViewClicked(v);
      }
    });
    target.layAccountId = Utils.findRequiredViewAsType(source, R.id.layAccountId, "field 'layAccountId'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layBankCard, "field 'layBankCard' and method 'onViewClicked'");
    target.layBankCard = Utils.castView(view, R.id.layBankCard, "field 'layBankCard'", LinearLayout.class);
    layBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRepayment, "field 'layRepayment' and method 'onViewClicked'");
    target.layRepayment = Utils.castView(view, R.id.layRepayment, "field 'layRepayment'", LinearLayout.class);
    layRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layHelpCenter, "field 'layHelpCenter' and method 'onViewClicked'");
    target.layHelpCenter = Utils.castView(view, R.id.layHelpCenter, "field 'layHelpCenter'", LinearLayout.class);
    layHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name does not match the resource ID here: helpCenterTv is bound to R.id.textView9.
    // Renaming that ID in the layout breaks this lookup.
    target.helpCenterTv = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'helpCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layBalance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.layBalance, "field 'layBalance'", LinearLayout.class);
    layBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySequenceWay, "field 'laySequenceWay' and method 'onViewClicked'");
    target.laySequenceWay = Utils.castView(view, R.id.laySequenceWay, "field 'laySequenceWay'", LinearLayout.class);
    laySequenceWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDebitMode, "field 'layDebitMode' and method 'onViewClicked'");
    target.layDebitMode = Utils.castView(view, R.id.layDebitMode, "field 'layDebitMode'", LinearLayout.class);
    layDebitModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are stored as plain View with no cast, so any widget type in the layout is
    // accepted for them.
    target.viewRepayment = Utils.findRequiredView(source, R.id.viewRepayment, "field 'viewRepayment'");
    target.viewHelpCenter = Utils.findRequiredView(source, R.id.viewHelpCenter, "field 'viewHelpCenter'");
    target.viewBalance = Utils.findRequiredView(source, R.id.viewBalance, "field 'viewBalance'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewDebitMode = Utils.findRequiredView(source, R.id.viewDebitMode, "field 'viewDebitMode'");
    target.viewJinRong = Utils.findRequiredView(source, R.id.viewJinRong, "field 'viewJinRong'");
    target.viewTickCard = Utils.findRequiredView(source, R.id.viewTickCard, "field 'viewTickCard'");
    view = Utils.findRequiredView(source, R.id.layEleInvoice, "field 'layEleInvoice' and method 'onViewClicked'");
    target.layEleInvoice = Utils.castView(view, R.id.layEleInvoice, "field 'layEleInvoice'", LinearLayout.class);
    layEleInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewEleInvoice = Utils.findRequiredView(source, R.id.viewEleInvoice, "field 'viewEleInvoice'");
    target.layJinRong = Utils.findRequiredViewAsType(source, R.id.layJinRong, "field 'layJinRong'", LinearLayout.class);
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.tvCardTips, "field 'tvCardTips'", TextView.class);
    target.tvJinRongTitle = Utils.findRequiredViewAsType(source, R.id.tvJinRongTitle, "field 'tvJinRongTitle'", TextView.class);
    target.ivJinRong = Utils.findRequiredViewAsType(source, R.id.ivJinrong, "field 'ivJinRong'", ImageView.class);
    // The banner is cast to ConvenientBanner. The layout must declare that widget class, not a
    // plain ViewGroup, or castView throws.
    target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideImage, "field 'slideImageView'", ConvenientBanner.class);
    target.layUnion = Utils.findRequiredViewAsType(source, R.id.layUnion, "field 'layUnion'", LinearLayout.class);
    target.layCardCenter = Utils.findRequiredViewAsType(source, R.id.layCardCenter, "field 'layCardCenter'", LinearLayout.class);
    target.viewCardCenter = Utils.findRequiredView(source, R.id.viewCardCenter, "field 'viewCardCenter'");
    target.tvCardCenter = Utils.findRequiredViewAsType(source, R.id.tvCardCenter, "field 'tvCardCenter'", TextView.class);
    target.ivCardCenter = Utils.findRequiredViewAsType(source, R.id.ivCardCenter, "field 'ivCardCenter'", ImageView.class);
    target.layTravelService = Utils.findRequiredViewAsType(source, R.id.layTravelService, "field 'layTravelService'", LinearLayout.class);
    target.viewTravelService = Utils.findRequiredView(source, R.id.viewTravelService, "field 'viewTravelService'");
    target.tvTravelService = Utils.findRequiredViewAsType(source, R.id.tvTravelService, "field 'tvTravelService'", TextView.class);
    target.ivTravelService = Utils.findRequiredViewAsType(source, R.id.ivTravelService, "field 'ivTravelService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layCardPackage, "field 'layCardPackage' and method 'onViewClicked'");
    target.layCardPackage = Utils.castView(view, R.id.layCardPackage, "field 'layCardPackage'", LinearLayout.class);
    layCardPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewlayCardPackage = Utils.findRequiredView(source, R.id.viewlayCardPackage, "field 'viewlayCardPackage'");
    target.aLiBreakfastLL = Utils.findRequiredViewAsType(source, R.id.aLiBreakfastLL, "field 'aLiBreakfastLL'", LinearLayout.class);
    target.aLiBreakfastIconIv = Utils.findRequiredViewAsType(source, R.id.aLiBreakfastIconIv, "field 'aLiBreakfastIconIv'", ImageView.class);
    target.aLiBreakfastTv = Utils.findRequiredViewAsType(source, R.id.aLiBreakfastTv, "field 'aLiBreakfastTv'", TextView.class);
    target.viewALiBreakfast = Utils.findRequiredView(source, R.id.viewALiBreakfast, "field 'viewALiBreakfast'");
    // Here the description names only the method, because the activity has no field for this view.
    // The binding's own tvLeftTitleView field is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "method 'onViewClicked'");
    tvLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layBill is bound in the same way, with a click handler only and no activity field.
    view = Utils.findRequiredView(source, R.id.layBill, "method 'onViewClicked'");
    layBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletAct target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other cleanup, so unbind() counts as used even if a later
    // step throws.
    this.target = null;

    // Nulls each field the constructor set on the activity, so the activity keeps no view
    // references once unbind() has run. Code in the activity that touches these fields after this
    // point gets null.
    target.tvOpenName = null;
    target.ivPayBgc = null;
    target.tvAccountId = null;
    target.layPledgeAmount = null;
    target.layAccountId = null;
    target.layBankCard = null;
    target.layRepayment = null;
    target.layHelpCenter = null;
    target.helpCenterTv = null;
    target.layBalance = null;
    target.laySequenceWay = null;
    target.layDebitMode = null;
    target.viewRepayment = null;
    target.viewHelpCenter = null;
    target.viewBalance = null;
    target.viewLine = null;
    target.viewDebitMode = null;
    target.viewJinRong = null;
    target.viewTickCard = null;
    target.layEleInvoice = null;
    target.viewEleInvoice = null;
    target.layJinRong = null;
    target.tvCardTips = null;
    target.tvJinRongTitle = null;
    target.ivJinRong = null;
    target.slideImageView = null;
    target.layUnion = null;
    target.layCardCenter = null;
    target.viewCardCenter = null;
    target.tvCardCenter = null;
    target.ivCardCenter = null;
    target.layTravelService = null;
    target.viewTravelService = null;
    target.tvTravelService = null;
    target.ivTravelService = null;
    target.layCardPackage = null;
    target.viewlayCardPackage = null;
    target.aLiBreakfastLL = null;
    target.aLiBreakfastIconIv = null;
    target.aLiBreakfastTv = null;
    target.viewALiBreakfast = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener held. Nulling the field then lets this binding drop the view. Each view here was
    // set in the constructor, so none of them is null on the single allowed call.
    layPledgeAmountView.setOnClickListener(null);
    layPledgeAmountView = null;
    layBankCardView.setOnClickListener(null);
    layBankCardView = null;
    layRepaymentView.setOnClickListener(null);
    layRepaymentView = null;
    layHelpCenterView.setOnClickListener(null);
    layHelpCenterView = null;
    layBalanceView.setOnClickListener(null);
    layBalanceView = null;
    laySequenceWayView.setOnClickListener(null);
    laySequenceWayView = null;
    layDebitModeView.setOnClickListener(null);
    layDebitModeView = null;
    layEleInvoiceView.setOnClickListener(null);
    layEleInvoiceView = null;
    layCardPackageView.setOnClickListener(null);
    layCardPackageView = null;
    tvLeftTitleView.setOnClickListener(null);
    tvLeftTitleView = null;
    // layBill is the last of the eleven listener views and is detached in the same way as the
    // others.
    layBillView.setOnClickListener(null);
    layBillView = null;
  }
}
