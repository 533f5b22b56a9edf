/*
 * Binds SettingPayActivity's layPaySet field and sends clicks on the tvPaySet and tvOtherPaySet
 * views to its onViewClicked, then reverses that in unbind. The root must already hold the
 * inflated layout, since each lookup throws when an id is missing or the type does not match. The
 * two stored views exist only so unbind can remove their listeners, and unbind may be called once.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SettingPayActivity_ViewBinding implements Unbinder {
  private SettingPayActivity target;

  private View paySetView;

  private View otherPaySetView;

  @UiThread
  public SettingPayActivity_ViewBinding(SettingPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayActivity_ViewBinding(final SettingPayActivity target, View source) {
    this.target = target;

    View view;
    target.layPaySet = Utils.findRequiredViewAsType(source, R.id.layPaySet, "field 'layPaySet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPaySet, "method 'onViewClicked'");
    paySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherPaySet, "method 'onViewClicked'");
    otherPaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because the first one set target to null.
    SettingPayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layPaySet = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    paySetView.setOnClickListener(null);
    paySetView = null;
    otherPaySetView.setOnClickListener(null);
    otherPaySetView = null;
  }
}
