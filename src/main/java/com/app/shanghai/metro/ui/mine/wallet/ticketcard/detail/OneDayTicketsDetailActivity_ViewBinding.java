// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the ticket detail activity's views and three button click listeners, and undoes both in
 * unbind.
 */
public class OneDayTicketsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private OneDayTicketsDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View view7f090081;

  private View view7f09007e;

  private View view7f090089;

  @UiThread
  public OneDayTicketsDetailActivity_ViewBinding(OneDayTicketsDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDayTicketsDetailActivity_ViewBinding(final OneDayTicketsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with an exception naming the field if the id is missing or
    // the view has another type.
    target.tv_one_day = Utils.findRequiredViewAsType(source, R.id.tv_one_day, "field 'tv_one_day'", TextView.class);
    target.ivBgc = Utils.findRequiredViewAsType(source, R.id.ivBgc, "field 'ivBgc'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_card_tag = Utils.findRequiredViewAsType(source, R.id.tv_card_tag, "field 'tv_card_tag'", TextView.class);
    target.tv_card_tips = Utils.findRequiredViewAsType(source, R.id.tv_card_tips, "field 'tv_card_tips'", TextView.class);
    target.tv_ticket_info = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info, "field 'tv_ticket_info'", TextView.class);
    target.tv_ticket_info1 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info1, "field 'tv_ticket_info1'", TextView.class);
    target.tv_ticket_info2 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info2, "field 'tv_ticket_info2'", TextView.class);
    target.tv_ticket_info3 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info3, "field 'tv_ticket_info3'", TextView.class);
    target.tv_total_prices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tv_total_prices'", TextView.class);
    target.tv_riding_num = Utils.findRequiredViewAsType(source, R.id.tv_riding_num, "field 'tv_riding_num'", TextView.class);
    target.tv_no_consumption = Utils.findRequiredViewAsType(source, R.id.tv_no_consumption, "field 'tv_no_consumption'", TextView.class);
    target.recycler_consumption_detail = Utils.findRequiredViewAsType(source, R.id.recycler_consumption_detail, "field 'recycler_consumption_detail'", RecyclerView.class);
    target.tvUseTips = Utils.findRequiredViewAsType(source, R.id.tvUseTips, "field 'tvUseTips'", TextView.class);
    target.ll_bottom_button = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_bottom_button'", LinearLayout.class);
    target.ll_retreat_and_activate = Utils.findRequiredViewAsType(source, R.id.ll_retreat_and_activate, "field 'll_retreat_and_activate'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing view shows
    // that both depend on it.
    view = Utils.findRequiredView(source, R.id.btn_dishonour, "field 'btn_dishonour' and method 'OnButtonClick'");
    // castView checks that the found view is a Button before it is stored.
    target.btn_dishonour = Utils.castView(view, R.id.btn_dishonour, "field 'btn_dishonour'", Button.class);
    view7f090081 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until a reset
    // posted to the main thread runs, so a double tap does not call OnButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share OnButtonClick and pass the clicked view, so the activity can
        // tell them apart.
        target.OnButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btn_activate' and method 'OnButtonClick'");
    target.btn_activate = Utils.castView(view, R.id.btn_activate, "field 'btn_activate'", Button.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btn_use' and method 'OnButtonClick'");
    target.btn_use = Utils.castView(view, R.id.btn_use, "field 'btn_use'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayTicketsDetailActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binding no longer holds the activity after
    // unbind.
    this.target = null;

    // Setting the fields to null lets the views be collected even if the activity object lives on.
    target.tv_one_day = null;
    target.ivBgc = null;
    target.tv_status = null;
    target.tv_price = null;
    target.tv_card_tag = null;
    target.tv_card_tips = null;
    target.tv_ticket_info = null;
    target.tv_ticket_info1 = null;
    target.tv_ticket_info2 = null;
    target.tv_ticket_info3 = null;
    target.tv_total_prices = null;
    target.tv_riding_num = null;
    target.tv_no_consumption = null;
    target.recycler_consumption_detail = null;
    target.tvUseTips = null;
    target.ll_bottom_button = null;
    target.ll_retreat_and_activate = null;
    target.btn_dishonour = null;
    target.btn_activate = null;
    target.btn_use = null;

    // Removing the listeners breaks the path from each button back to the activity through its
    // anonymous listener.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
