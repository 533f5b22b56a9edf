/*
 * Connects CardPackageNewActivity to its layout and undoes that on unbind. The constructor assigns
 * the two status TextViews and the card list, and routes clicks on layOne and layThree to
 * target.onClick through debouncing listeners. The two layout views are kept in fields only so
 * that unbind can remove their listeners. unbind clears the activity's view fields and the
 * listeners, and it can be called only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class CardPackageNewActivity_ViewBinding implements Unbinder {
  private CardPackageNewActivity target;

  private View layOneView;

  private View layThreeView;

  @UiThread
  public CardPackageNewActivity_ViewBinding(CardPackageNewActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackageNewActivity_ViewBinding(CardPackageNewActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong type, so the layout must contain all of these views.
    target.tvDayStatus = Utils.findRequiredViewAsType(source, R.id.tvDayStatus, "field 'tvDayStatus'", TextView.class);
    target.tvThreeStatus = Utils.findRequiredViewAsType(source, R.id.tvThreeStatus, "field 'tvThreeStatus'", TextView.class);
    target.recyCardList = Utils.findRequiredViewAsType(source, R.id.recyCardList, "field 'recyCardList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layOne, "method 'onClick'");
    layOneView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not open the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layThree, "method 'onClick'");
    layThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackageNewActivity target = this.target;
    // target is nulled right after this check, so a second call to unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayStatus = null;
    target.tvThreeStatus = null;
    target.recyCardList = null;

    layOneView.setOnClickListener(null);
    layOneView = null;
    layThreeView.setOnClickListener(null);
    layThreeView = null;
  }
}
