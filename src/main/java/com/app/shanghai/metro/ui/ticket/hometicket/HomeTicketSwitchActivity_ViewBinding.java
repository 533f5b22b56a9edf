// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.ticket.hometicket;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for the list and tips fields of HomeTicketSwitchActivity.
 */
public class HomeTicketSwitchActivity_ViewBinding implements Unbinder {
  private HomeTicketSwitchActivity target;

  @UiThread
  public HomeTicketSwitchActivity_ViewBinding(HomeTicketSwitchActivity target) {
    // Searches the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTicketSwitchActivity_ViewBinding(HomeTicketSwitchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted name labels that error.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'recyList'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTicketSwitchActivity target = this.target;
    // Unbinding twice fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its views.
    target.recyList = null;
    target.tvTips = null;
  }
}
