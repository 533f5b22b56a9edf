/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * status text to clickListener through a debouncing listener. unbind nulls those fields, removes
 * the click listener and throws if called a second time.
 */
package com.app.shanghai.metro.ui.payset.other.tianjin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class TianJinPayListOpenListFragment_ViewBinding implements Unbinder {
  private TianJinPayListOpenListFragment target;

  /**
   * Keeps the status text view so unbind can detach the listener set on it.
   */
  private View view7f0903f5;

  @UiThread
  public TianJinPayListOpenListFragment_ViewBinding(final TianJinPayListOpenListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type, so each field holds a real view once binding is done.
    target.recyPaySet = Utils.findRequiredViewAsType(source, R.id.recyPaySet, "field 'recyPaySet'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvPayStatus, "field 'tvPayStatus' and method 'clickListener'");
    target.tvPayStatus = Utils.castView(view, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tvPayName, "field 'tvPayName'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.ivPay, "field 'ivPay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianJinPayListOpenListFragment target = this.target;
    // Nulling target below makes a second unbind fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyPaySet = null;
    target.tvPayStatus = null;
    target.tvPayName = null;
    target.txt1 = null;
    target.txt2 = null;
    target.ivPay = null;

    // Removes the listener so the view no longer calls into the fragment after unbinding.
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
  }
}
