/*
 * Binds the fragment's annotated view fields and its tvSure click handler to views in the inflated
 * layout, and clears them again on unbind. The constructor throws through findRequiredView if any
 * id is missing, and it keeps tvSure so that unbind can remove the listener.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.cityinside;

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

public class AliPayInsideOpenFragment_ViewBinding implements Unbinder {
  private AliPayInsideOpenFragment target;

  private View viewTvSure;

  @UiThread
  public AliPayInsideOpenFragment_ViewBinding(final AliPayInsideOpenFragment target, View source) {
    this.target = target;

    View view;
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    viewTvSure = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap calls onClick only once.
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
    AliPayInsideOpenFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyOpenList = null;
    target.successLayout = null;
    target.tvCityTips = null;
    target.webView = null;
    target.layWebView = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
