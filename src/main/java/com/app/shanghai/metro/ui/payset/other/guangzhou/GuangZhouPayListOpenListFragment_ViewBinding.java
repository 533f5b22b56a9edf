/*
 * Connects the fragment's annotated fields to the views found by id in source, and wires the
 * layPaySet click to target.onClick through a DebouncingOnClickListener. findRequired lookups fail
 * at bind time if a view is missing or has the wrong type. unbind reverses every step and may run
 * only once.
 */
package com.app.shanghai.metro.ui.payset.other.guangzhou;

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

public class GuangZhouPayListOpenListFragment_ViewBinding implements Unbinder {
  private GuangZhouPayListOpenListFragment target;

  /**
   * Held so unbind can remove the click listener it installed on this view.
   */
  private View view7f090523;

  @UiThread
  public GuangZhouPayListOpenListFragment_ViewBinding(final GuangZhouPayListOpenListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyPaySet = Utils.findRequiredViewAsType(source, R.id.recyPaySet, "field 'recyPaySet'", RecyclerView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tvPayName, "field 'tvPayName'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.ivPay, "field 'ivPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layPaySet, "method 'onClick'");
    view7f090523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener reaches the fragment through the captured target, so unbind must detach it
        // for the fragment to stop receiving clicks.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangZhouPayListOpenListFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so an unbind that fails midway still counts as done.
    this.target = null;

    target.recyPaySet = null;
    target.tvPayStatus = null;
    target.tvPayName = null;
    target.txt1 = null;
    target.txt2 = null;
    target.ivPay = null;

    // Removing the listener drops the view's path back to the fragment, and nulling the field
    // releases the view.
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
  }
}
