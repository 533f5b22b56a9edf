/*
 * Connects AliPaySignOpenFragment to its inflated layout. The constructor assigns the five view
 * fields and routes tvSure clicks to the fragment's onClick. unbind must run at most once: it
 * nulls those fields, removes the click listener, and throws if the bindings were already cleared.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.citysign;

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

public class AliPaySignOpenFragment_ViewBinding implements Unbinder {
  private AliPaySignOpenFragment target;

  /**
   * Kept so unbind can detach the listener it installed on tvSure.
   */
  private View tvSureClickView;

  @UiThread
  public AliPaySignOpenFragment_ViewBinding(final AliPaySignOpenFragment target, View source) {
    this.target = target;

    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureClickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on tvSure
    // does not start registration twice.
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
    AliPaySignOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyOpenList = null;
    target.successLayout = null;
    target.tvCityTips = null;
    // If unbind runs before the fragment's onDetach, that method's null check then skips the
    // WebView teardown.
    target.webView = null;
    target.layWebView = null;

    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
