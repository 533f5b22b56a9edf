/*
 * Connects HomeFragmentNew's view fields to views in the source layout and forwards clicks on
 * flMessage to target.click. The constructor fills the fields. unbind nulls them and detaches the
 * listener, and it can run only once per binding.
 */
package com.app.shanghai.metro.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
    private HomeFragmentNew target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View flMessageView;

    @UiThread
    public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or has a different view type, so
        // layout changes must keep these ids and types.
        target.recyInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyInfo'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshLayout.class);
        target.layWeather = Utils.findRequiredViewAsType(source, R.id.layWeather, "field 'layWeather'", LinearLayout.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'", ImageView.class);
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tvMessageCount, "field 'tvMessageCount'", TextView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.flHead, "field 'flHead'", FrameLayout.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
        flMessageView = Utils.findRequiredView(source, R.id.flMessage, "method 'click'");//消息
        // DebouncingOnClickListener drops rapid repeat taps before click is reached.
        flMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragmentNew target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyInfo = null;
        target.pullToRefresh = null;
        target.layWeather = null;
        target.tvWeather = null;
        target.tvTemperature = null;
        target.ivWeather = null;
        target.tvMessageCount = null;
        target.flHead = null;
        target.tvCityName = null;
        // Detaching the listener stops a late tap from calling click on a fragment whose fields
        // are already null.
        flMessageView.setOnClickListener(null);
        flMessageView = null;
    }
}
