/*
 * Binds the fragment's views from the layout root and links both buy buttons to its onClick, then
 * undoes this in unbind. Each lookup must find a view of the right type or fails with a message
 * naming the field. Clicks go through DebouncingOnClickListener, so rapid repeated taps do not all
 * reach onClick. unbind may be called only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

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

public class DayTicketEffectiveFragment_ViewBinding implements Unbinder {
  private DayTicketEffectiveFragment target;
  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View viewTvBuy;
  private View viewTvBuy2;

  @UiThread
  public DayTicketEffectiveFragment_ViewBinding(DayTicketEffectiveFragment target, View source) {
    this.target = target;

    View view;
    target.recyCanUse = Utils.findRequiredViewAsType(source, R.id.recyCanUse, "field 'recyCanUse'", RecyclerView.class);
    target.recyNoActive = Utils.findRequiredViewAsType(source, R.id.recyNoActive, "field 'recyNoActive'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.layCanUse = Utils.findRequiredViewAsType(source, R.id.layCanUse, "field 'layCanUse'", LinearLayout.class);
    target.tvActiveTips = Utils.findRequiredViewAsType(source, R.id.tvActiveTips, "field 'tvActiveTips'", TextView.class);
    target.tvCanUseTips = Utils.findRequiredViewAsType(source, R.id.tvCanUseTips, "field 'tvCanUseTips'", TextView.class);
    // The same view fills the tvBuy field and gets the click listener, which is why it is fetched
    // untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy2, "field 'tvBuy2' and method 'onClick'");
    target.tvBuy2 = Utils.castView(view, R.id.tvBuy2, "field 'tvBuy2'", TextView.class);
    viewTvBuy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayTicketEffectiveFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCanUse = null;
    target.recyNoActive = null;
    target.layEmpty = null;
    target.layCanUse = null;
    target.tvActiveTips = null;
    target.tvCanUseTips = null;
    target.tvBuy = null;
    target.tvBuy2 = null;
    target.tvCount = null;

    // Removing the listeners stops a late click from reaching a fragment whose bound fields are
    // already null.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvBuy2.setOnClickListener(null);
    viewTvBuy2 = null;
  }
}
