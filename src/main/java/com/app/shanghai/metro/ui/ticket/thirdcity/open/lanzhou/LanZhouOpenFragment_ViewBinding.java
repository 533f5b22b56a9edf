/*
 * Connects the fragment's @BindView fields to views in the inflated layout and sends taps on
 * tvSure to the fragment's onClick through a debouncing listener. unbind reverses this by nulling
 * the fields and removing the listener. Calling it a second time throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.lanzhou;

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

public class LanZhouOpenFragment_ViewBinding implements Unbinder {
  private LanZhouOpenFragment target;

  private View tvSureView;

  @UiThread
  public LanZhouOpenFragment_ViewBinding(final LanZhouOpenFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the layout lacks the id or the view has the
    // wrong type, so the layout must contain all of these views.
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap starts registration
    // only once.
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
    LanZhouOpenFragment target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call fails here.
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
