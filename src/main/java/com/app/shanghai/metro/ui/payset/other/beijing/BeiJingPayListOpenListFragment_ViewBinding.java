/*
 * ButterKnife view binding for the Beijing list fragment. The constructor finds each view in the
 * source view, assigns it to the fragment's public fields and sends clicks on layPaySet to
 * onClick. unbind reverses this by nulling the fields and detaching the click listener. A second
 * unbind throws.
 */
package com.app.shanghai.metro.ui.payset.other.beijing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BeiJingPayListOpenListFragment_ViewBinding implements Unbinder {
  private BeiJingPayListOpenListFragment target;

  /**
   * Held so that unbind can remove the click listener from the same view.
   */
  private View view7f090523;

  @UiThread
  public BeiJingPayListOpenListFragment_ViewBinding(final BeiJingPayListOpenListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.recyPaySet = Utils.findRequiredViewAsType(source, R.id.recyPaySet, "field 'recyPaySet'", RecyclerView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tvPayName, "field 'tvPayName'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layPaySet, "method 'onClick'");
    view7f090523 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onClick is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BeiJingPayListOpenListFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyPaySet = null;
    target.tvPayStatus = null;
    target.tvPayName = null;
    target.txt1 = null;
    target.txt2 = null;

    view7f090523.setOnClickListener(null);
    view7f090523 = null;
  }
}
