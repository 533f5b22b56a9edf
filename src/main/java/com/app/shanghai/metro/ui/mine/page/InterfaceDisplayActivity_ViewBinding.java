/*
 * Butter Knife binding for InterfaceDisplayActivity. It sets the tvPage and changeSkinLL fields
 * and routes clicks on changeSkinLL and layDisplay to the activity's onClick through debouncing
 * listeners. Both clickable views are kept privately so unbind can detach their listeners and null
 * the fields. A second unbind throws.
 */
package com.app.shanghai.metro.ui.mine.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class InterfaceDisplayActivity_ViewBinding implements Unbinder {
  private InterfaceDisplayActivity target;

  private View view7f090170;

  private View view7f0904fc;

  @UiThread
  public InterfaceDisplayActivity_ViewBinding(InterfaceDisplayActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterfaceDisplayActivity_ViewBinding(InterfaceDisplayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeSkinLL, "field 'changeSkinLL' and method 'onClick'");
    target.changeSkinLL = Utils.castView(view, R.id.changeSkinLL, "field 'changeSkinLL'", LinearLayout.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // layDisplay is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.layDisplay, "method 'onClick'");
    view7f0904fc = view;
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
    InterfaceDisplayActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPage = null;
    target.changeSkinLL = null;

    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
  }
}
