/*
 * Binds the activity's views and click handler. The constructor looks up four views in a source
 * view, stores them in the activity's public fields, and routes tvKnow clicks to the activity's
 * onClick through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class GuangZhouOutSuccessActivity_ViewBinding implements Unbinder {
  private GuangZhouOutSuccessActivity target;

  private View tvKnowView;

  @UiThread
  public GuangZhouOutSuccessActivity_ViewBinding(GuangZhouOutSuccessActivity target) {
    // The window's decor view is the default source, so the content layout must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangZhouOutSuccessActivity_ViewBinding(final GuangZhouOutSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOutName = Utils.findRequiredViewAsType(source, R.id.tvOutName, "field 'tvOutName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // tvKnow is first fetched as a plain View so it can be both cast into the field and kept in
    // tvKnowView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tvKnow, "field 'tvKnow' and method 'onClick'");
    target.tvKnow = Utils.castView(view, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangZhouOutSuccessActivity target = this.target;
    // Because target is cleared just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutName = null;
    target.tvTips = null;
    target.tvTime = null;
    target.tvKnow = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
