/*
 * Butter Knife binding for HangZhouOpenFragment: the constructor fills the fragment's view fields
 * from the inflated layout and sends tvSure clicks to onClick. unbind undoes both and may be
 * called only once.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hangzhou;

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

public class HangZhouOpenFragment_ViewBinding implements Unbinder {
    private HangZhouOpenFragment target;
    private View tvSureView;

    @UiThread
    public HangZhouOpenFragment_ViewBinding(final HangZhouOpenFragment target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the field when the layout lacks one of
        // these ids.
        target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
        target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
        target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.layWebView = Utils.findRequiredView(source, R.id.layWebView, "field 'layWebView'");
        View view;
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        tvSureView = view;
        // The debouncing listener drops rapid repeated taps, so onClick is not fired twice for one
        // quick double tap.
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
        HangZhouOpenFragment target = this.target;
        // The null target marks bindings already cleared, so a second unbind throws rather than
        // touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyOpenList = null;
        target.successLayout = null;
        target.tvCityTips = null;
        target.webView = null;
        target.layWebView = null;

        // The listener is removed so the view no longer holds a reference back to the fragment.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
