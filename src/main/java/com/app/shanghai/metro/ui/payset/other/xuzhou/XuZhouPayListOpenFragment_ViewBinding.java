/*
 * Binds the fragment's view fields to views in the inflated layout, and routes tvSure clicks to
 * the fragment's onClick through a debouncing listener. unbind reverses this: it nulls each bound
 * field and removes the click listener. A second unbind call throws, because the target reference
 * is cleared on the first.
 */
package com.app.shanghai.metro.ui.payset.other.xuzhou;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class XuZhouPayListOpenFragment_ViewBinding implements Unbinder {
  private XuZhouPayListOpenFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View tvSureView;

  @UiThread
  public XuZhouPayListOpenFragment_ViewBinding(final XuZhouPayListOpenFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or wrong view type fails at bind time and names the
    // field.
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so startUserReg is not fired twice by one
    // double-tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XuZhouPayListOpenFragment target = this.target;
    // target doubles as the "still bound" flag, cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyOpenList = null;
    target.successLayout = null;
    target.tvCityTips = null;
    target.webView = null;
    target.layWebView = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
