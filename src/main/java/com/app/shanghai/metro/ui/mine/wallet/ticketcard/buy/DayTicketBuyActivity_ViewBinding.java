/*
 * Connects the views of DayTicketBuyActivity's layout to the activity's fields and sends clicks on
 * four views to the activity's single onClick. unbind then undoes all of this. The constructor
 * looks up each view by id under the source view and fails at once if a required view is missing
 * or has the wrong type. The clickable views are kept in this binding's own fields so unbind can
 * detach their listeners later. The constructor needs the layout to be in place, and unbind works
 * only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class DayTicketBuyActivity_ViewBinding implements Unbinder {
  private DayTicketBuyActivity target;

  private View view7f090aca;

  private View view7f090ad1;

  private View view7f090ad0;

  private View view7f090902;

  @UiThread
  public DayTicketBuyActivity_ViewBinding(DayTicketBuyActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; the activity must already have its content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayTicketBuyActivity_ViewBinding(final DayTicketBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.layBuy = Utils.findRequiredViewAsType(source, R.id.layBuy, "field 'layBuy'", LinearLayout.class);
    target.laySuccess = Utils.findRequiredViewAsType(source, R.id.laySuccess, "field 'laySuccess'", LinearLayout.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cbRegister, "field 'cbRegister'", CheckBox.class);
    // tvBuy is both an activity field and a click target, so it is found untyped, then cast for
    // the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    view7f090902 = view;
    // The debouncing listener lets only the first of several taps that arrive in the same frame
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvToList, tvToRiding and tvTips are only click targets: the activity gets no field for them,
    // and this binding alone keeps them.
    view = Utils.findRequiredView(source, R.id.tvToList, "method 'onClick'");
    view7f090ad0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToRiding, "method 'onClick'");
    view7f090ad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTips, "method 'onClick'");
    view7f090aca = view;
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
    DayTicketBuyActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
    target.layBuy = null;
    target.laySuccess = null;
    target.ivTick = null;
    target.successLayout = null;
    target.cbRegister = null;
    target.tvBuy = null;

    // Removing the listeners from the kept views stops them from holding a reference to the
    // activity after unbind.
    view7f090902.setOnClickListener(null);
    view7f090902 = null;
    view7f090ad0.setOnClickListener(null);
    view7f090ad0 = null;
    view7f090ad1.setOnClickListener(null);
    view7f090ad1 = null;
    view7f090aca.setOnClickListener(null);
    view7f090aca = null;
  }
}
