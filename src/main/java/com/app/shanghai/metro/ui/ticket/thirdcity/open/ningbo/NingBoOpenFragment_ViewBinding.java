/*
 * Connects NingBoOpenFragment's annotated fields to views from the inflated layout and routes
 * tvSure clicks to its onClick. Each lookup is a required one, so a missing id fails during
 * binding, not later. unbind clears every bound field and the click listener, and calling unbind a
 * second time throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.ningbo;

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

public class NingBoOpenFragment_ViewBinding implements Unbinder {
    private NingBoOpenFragment target;

    private View tvSureView;

    @UiThread
    public NingBoOpenFragment_ViewBinding(final NingBoOpenFragment target, View source) {
        this.target = target;

        View view;
        target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
        target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
        target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
        // Kept in a field only so unbind can remove the listener; the debouncing wrapper filters
        // rapid repeat clicks before onClick runs.
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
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
        NingBoOpenFragment target = this.target;
        // A null target means unbind already ran; the target is cleared first so any later call
        // hits this check.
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
