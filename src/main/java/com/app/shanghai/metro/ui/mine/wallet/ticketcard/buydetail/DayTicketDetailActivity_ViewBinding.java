/*
 * Connects the six display views of DayTicketDetailActivity to its fields and sends tvBuy clicks
 * to its onClick. The tvBuy view is kept in this binding so that unbind can remove its listener.
 * Each lookup throws if the view is missing or has the wrong type. unbind clears the fields and
 * the listener, and it throws if it is called a second time.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.buydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class DayTicketDetailActivity_ViewBinding implements Unbinder {
  private DayTicketDetailActivity target;

  private View view7f090902;

  @UiThread
  public DayTicketDetailActivity_ViewBinding(DayTicketDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayTicketDetailActivity_ViewBinding(final DayTicketDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.ivBgc = Utils.findRequiredViewAsType(source, R.id.ivBgc, "field 'ivBgc'", ImageView.class);
    target.recyColor = Utils.findRequiredViewAsType(source, R.id.recyColor, "field 'recyColor'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUseTips = Utils.findRequiredViewAsType(source, R.id.tvUseTips, "field 'tvUseTips'", TextView.class);
    // tvBuy is only a click target here: the activity gets no field for it, and only this binding
    // keeps the view.
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onClick'");
    view7f090902 = view;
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
    DayTicketDetailActivity target = this.target;
    // target is nulled on the first call, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTotal = null;
    target.ivBgc = null;
    target.recyColor = null;
    target.tvName = null;
    target.tvUseTips = null;

    view7f090902.setOnClickListener(null);
    view7f090902 = null;
  }
}
