/*
 * Binds PaySetActivity's four required views and its layPaySet click using Butter Knife. The
 * constructor looks each view up from the given root, which is the window's decor view by default,
 * and routes clicks through a debouncing listener to target.onClick. unbind undoes all of this.
 * Binding must run before the activity touches those fields, and unbind can run only once.
 */
package com.app.shanghai.metro.ui.payset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class PaySetActivity_ViewBinding implements Unbinder {
  private PaySetActivity target;

  /**
   * Holds the layPaySet view so unbind can detach its click listener.
   */
  private View view7f090523;

  @UiThread
  public PaySetActivity_ViewBinding(PaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySetActivity_ViewBinding(final PaySetActivity target, View source) {
    this.target = target;

    View view;
    target.recyPaySet = Utils.findRequiredViewAsType(source, R.id.recyPaySet, "field 'recyPaySet'", RecyclerView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layPaySet, "method 'onClick'");
    view7f090523 = view;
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
    PaySetActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyPaySet = null;
    target.tvPayStatus = null;
    target.txt1 = null;
    target.txt2 = null;

    view7f090523.setOnClickListener(null);
    view7f090523 = null;
  }
}
