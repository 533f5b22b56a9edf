/*
 * Connects HomeTicketSureActivity to its layout through ButterKnife. Each required view is found
 * in the root view, cast to its field type and stored in the activity. Four of them (tvTitle,
 * tvSign, tvSure and tvXieyi) send clicks to the activity's single onClick, which tells them apart
 * by id. Those four views are also kept here so unbind() can remove their listeners after clearing
 * the activity's fields. A binding can be unbound once; a second unbind() throws.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class HomeTicketSureActivity_ViewBinding implements Unbinder {
  private HomeTicketSureActivity target;

  private View viewTvTitle;

  private View viewTvXieyi;

  private View viewTvSure;

  private View viewTvSign;

  @UiThread
  public HomeTicketSureActivity_ViewBinding(HomeTicketSureActivity target) {
    // Searches from the window's decor view, which holds the content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTicketSureActivity_ViewBinding(final HomeTicketSureActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, kept for unbind, and then cast. A missing id or a wrong
    // type makes Utils throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvMetchant = Utils.findRequiredViewAsType(source, R.id.tvMetchant, "field 'tvMetchant'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tvNotify, "field 'tvNotify'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // openStatus is kept as a plain View, so it needs no cast.
    target.openStatus = Utils.findRequiredView(source, R.id.openStatus, "field 'openStatus'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvXieyi has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tvXieyi, "method 'onClick'");
    viewTvXieyi = view;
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
    HomeTicketSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvMetchant = null;
    target.tvNotify = null;
    target.cbAgree = null;
    target.tvSign = null;
    target.openStatus = null;
    target.tvStatus = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.ivStatus = null;
    target.tvTips = null;
    target.tvSure = null;

    // Removing the listeners stops the kept views from reaching the activity through their
    // anonymous handlers.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
  }
}
