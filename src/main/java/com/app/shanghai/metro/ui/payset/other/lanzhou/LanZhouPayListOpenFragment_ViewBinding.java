/*
 * Connects LanZhouPayListOpenFragment's annotated fields and its tvSure click handler to views in
 * the inflated layout. The constructor looks up each view by id as required, assigns the fields,
 * and routes tvSure clicks through a debouncing listener to the fragment's onClick. unbind
 * reverses this: it nulls the fields and removes the listener. A second unbind throws.
 */
package com.app.shanghai.metro.ui.payset.other.lanzhou;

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

public class LanZhouPayListOpenFragment_ViewBinding implements Unbinder {
  private LanZhouPayListOpenFragment target;

  private View tvSureView;

  @UiThread
  public LanZhouPayListOpenFragment_ViewBinding(final LanZhouPayListOpenFragment target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or has the wrong type,
    // so layout changes must keep these ids.
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    // The tvSure view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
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
    LanZhouPayListOpenFragment target = this.target;
    // Nulling target makes a second unbind fail here rather than silently clearing twice.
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
