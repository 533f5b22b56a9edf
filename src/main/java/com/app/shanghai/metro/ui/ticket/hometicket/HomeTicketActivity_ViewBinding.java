/*
 * Wires HomeTicketActivity's views and click handling through ButterKnife. The constructor finds
 * each required view in the given root, stores it in the activity's fields, and routes clicks on
 * tvBuy1 and tvBuy to the activity's onClick. Both clicked views are kept here so unbind() can
 * detach their listeners after clearing every field it set. A binding can be unbound once; a
 * second unbind() throws.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class HomeTicketActivity_ViewBinding implements Unbinder {
  private HomeTicketActivity target;

  private View viewTvBuy1;

  private View viewTvBuy;

  @UiThread
  public HomeTicketActivity_ViewBinding(HomeTicketActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTicketActivity_ViewBinding(final HomeTicketActivity target, View source) {
    this.target = target;

    View view;
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'recyList'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    // tvBuy1 is both stored and clickable, so it is found untyped first, kept for unbind, and then
    // cast. Utils throws if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvBuy1, "field 'tvBuy1' and method 'onClick'");
    target.tvBuy1 = Utils.castView(view, R.id.tvBuy1, "field 'tvBuy1'", TextView.class);
    viewTvBuy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBuy gets only a click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onClick'");
    viewTvBuy = view;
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
    HomeTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.tvTips = null;
    target.layEmpty = null;
    target.tvBuy1 = null;

    viewTvBuy1.setOnClickListener(null);
    viewTvBuy1 = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
