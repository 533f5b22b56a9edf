/*
 * Binds the card-package screen's four status labels and two layout fields, and sends taps from
 * four views, the two layouts plus layOne and layThree, to onClick. Views come from the window's
 * decor view unless a source view is passed, and a missing or mistyped id makes the lookup throw.
 * Each click goes through a debouncing listener that ignores a second tap arriving before the
 * first has cleared. unbind nulls the activity's fields, detaches every listener and throws if
 * called a second time.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  private View layMainView;

  private View layHomeTicketView;

  /**
   * layOne and layThree have no field on the activity. These references exist only so unbind can
   * detach their listeners.
   */
  private View layOneView;

  private View layThreeView;

  @UiThread
  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackageActivity_ViewBinding(final CardPackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvDayStatus = Utils.findRequiredViewAsType(source, R.id.tvDayStatus, "field 'tvDayStatus'", TextView.class);
    target.tvThreeStatus = Utils.findRequiredViewAsType(source, R.id.tvThreeStatus, "field 'tvThreeStatus'", TextView.class);
    target.tvFamilyStatus = Utils.findRequiredViewAsType(source, R.id.tvFamilyStatus, "field 'tvFamilyStatus'", TextView.class);
    target.tvQrStatus = Utils.findRequiredViewAsType(source, R.id.tvQrStatus, "field 'tvQrStatus'", TextView.class);
    // A view that is both a field and a click target is stored twice: once in the activity's field
    // and once in the binding's own reference.
    view = Utils.findRequiredView(source, R.id.layMain, "field 'layMain' and method 'onClick'");
    target.layMain = view;
    layMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layHomeTicket, "field 'layHomeTicket' and method 'onClick'");
    target.layHomeTicket = view;
    layHomeTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layOne, "method 'onClick'");
    layOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layThree, "method 'onClick'");
    layThreeView = view;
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
    CardPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayStatus = null;
    target.tvThreeStatus = null;
    target.tvFamilyStatus = null;
    target.tvQrStatus = null;
    target.layMain = null;
    target.layHomeTicket = null;

    // Listeners are cleared through the binding's own references, which still point at the views
    // after the activity's fields were nulled above.
    layMainView.setOnClickListener(null);
    layMainView = null;
    layHomeTicketView.setOnClickListener(null);
    layHomeTicketView = null;
    layOneView.setOnClickListener(null);
    layOneView = null;
    layThreeView.setOnClickListener(null);
    layThreeView = null;
  }
}
