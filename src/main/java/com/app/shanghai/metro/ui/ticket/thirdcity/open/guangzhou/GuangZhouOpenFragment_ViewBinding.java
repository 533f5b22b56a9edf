// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.ticket.thirdcity.open.guangzhou;

import android.view.View;
import android.widget.LinearLayout;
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
 * Butter Knife binding that wires three views of the inflated layout into the fragment's fields
 * and drops them on unbind.
 */
public class GuangZhouOpenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and it doubles as the already-cleared
   * flag.
   */
  private GuangZhouOpenFragment target;

  @UiThread
  public GuangZhouOpenFragment_ViewBinding(GuangZhouOpenFragment target, View source) {
    this.target = target;

    // Throws when the id is absent from source or the found view does not match the requested
    // class.
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangZhouOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyOpenList = null;
    target.tvCityTips = null;
    target.successLayout = null;
  }
}
