/*
 * Binds the fragment's views by ID and routes tvSure through a debouncing listener to onClick. Any
 * required view missing from the layout throws at bind time. unbind nulls every bound field and
 * removes the click listener. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xuzhou;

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

public class XuZhouOpenFragment_ViewBinding implements Unbinder {
  private XuZhouOpenFragment target;

  private View tvSureView;

  @UiThread
  public XuZhouOpenFragment_ViewBinding(final XuZhouOpenFragment target, View source) {
    this.target = target;

    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    // Kept only so that unbind can remove its listener.
    tvSureView = view;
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
    XuZhouOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat call fails at the check above
    // instead of running the nulling again.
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
