/*
 * Binds the fragment's view fields and its tvSure click handler to views in an inflated layout,
 * and undoes both in unbind. The constructor must run on that layout before any bound field is
 * used, and unbind can succeed only once.
 */
package com.app.shanghai.metro.ui.payset.other.alipaysign;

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

public class AliPaySignPayListOpenFragment_ViewBinding implements Unbinder {
  private AliPaySignPayListOpenFragment target;

  private View tvSureView;

  @UiThread
  public AliPaySignPayListOpenFragment_ViewBinding(final AliPaySignPayListOpenFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type. A mismatched layout therefore fails when binding happens rather than later.
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    View view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards a
    // click to onClick.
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
    AliPaySignPayListOpenFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyOpenList = null;
    target.successLayout = null;
    target.tvCityTips = null;
    target.webView = null;
    target.layWebView = null;

    // Clearing the listener drops the click callback's reference to the target fragment.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
