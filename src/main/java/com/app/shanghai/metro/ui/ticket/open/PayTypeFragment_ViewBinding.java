/*
 * Connects a PayTypeFragment to the views of an inflated layout and sends taps on three of those
 * views to the fragment's onViewClicked. The constructor assigns 14 view fields on the target,
 * keeps its own references to the three clickable views, and gives each of them a debouncing
 * listener. unbind is the reverse step: it must run once, after the constructor, and it clears the
 * target's fields, detaches the listeners and drops every reference this object holds.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

/**
 * Holds the fragment until unbind; a null target here means bindings were already cleared.
 */
public class PayTypeFragment_ViewBinding implements Unbinder {
  private PayTypeFragment target;

  /**
   * The submit view is kept separately from target.mTvSubmit so unbind can detach its listener
   * after the target field is nulled.
   */
  private View tvSubmitView;

  private View tvToRidingView;

  private View tvSkipView;

  @UiThread
  public PayTypeFragment_ViewBinding(final PayTypeFragment target, View source) {
    this.target = target;

    View view;
    target.mPayTypeLayout = Utils.findRequiredViewAsType(source, R.id.payTypeLayout, "field 'mPayTypeLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tvRechargeValue, "field 'mTvRechargeValue'", TextView.class);
    target.mTvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tvRechargeTips, "field 'mTvRechargeTips'", TextView.class);
    // The submit view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", Button.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its pending reset runs on
    // the main thread, which keeps a double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPledgeLayout = Utils.findRequiredViewAsType(source, R.id.pledgeLayout, "field 'mPledgeLayout'", FrameLayout.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'mSuccessLayout'", LinearLayout.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTitle, "field 'tvPayTitle'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tvPreferential, "field 'tvPreferential'", TextView.class);
    target.tvPreferentialTop = Utils.findRequiredViewAsType(source, R.id.tvPreferentialTop, "field 'tvPreferentialTop'", TextView.class);
    target.flPreferentialTop = Utils.findRequiredViewAsType(source, R.id.flPreferentialTop, "field 'flPreferentialTop'", FrameLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvDayTips = Utils.findRequiredViewAsType(source, R.id.tvDayTips, "field 'tvDayTips'", TextView.class);
    target.recyDay = Utils.findRequiredViewAsType(source, R.id.recyDay, "field 'recyDay'", RecyclerView.class);
    // This view and the skip view are click targets only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tvToRiding, "method 'onViewClicked'");
    tvToRidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing fields makes a second unbind fail
    // fast instead of touching a released fragment.
    PayTypeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPayTypeLayout = null;
    target.mRecyclerView = null;
    target.mTvRechargeValue = null;
    target.mTvRechargeTips = null;
    target.mTvSubmit = null;
    target.mPledgeLayout = null;
    target.mSuccessLayout = null;
    target.tvPayTitle = null;
    target.tvPreferential = null;
    target.tvPreferentialTop = null;
    target.flPreferentialTop = null;
    target.scroll = null;
    target.tvDayTips = null;
    target.recyDay = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, so a
    // view that outlives the binding would otherwise keep it reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvToRidingView.setOnClickListener(null);
    tvToRidingView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
