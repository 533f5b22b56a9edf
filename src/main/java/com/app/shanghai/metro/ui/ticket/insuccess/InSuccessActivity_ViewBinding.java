/*
 * Connects InSuccessActivity's bound view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, stores it in the matching activity field, and routes taps
 * on the home-ticket, refund and tip views through debouncing listeners to onClick. It keeps those
 * three views so that unbind can clear their listeners. unbind also nulls every field, and only
 * one unbind call is allowed.
 */
package com.app.shanghai.metro.ui.ticket.insuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.VideoJzvdStd;
import com.bigkoo.convenientbanner.ConvenientBanner;

import me.relex.circleindicator.CircleIndicator;

public class InSuccessActivity_ViewBinding implements Unbinder {
  private InSuccessActivity target;

  /**
   * Holds the tvHomeTick view so unbind can remove its click listener.
   */
  private View vie194a;

  private View view1200;

  private View view1252;

  @UiThread
  public InSuccessActivity_ViewBinding(InSuccessActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InSuccessActivity_ViewBinding(final InSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all of them.
    target.tvInStationName = Utils.findRequiredViewAsType(source, R.id.tvInStationName, "field 'tvInStationName'", TextView.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ConvenientBanner.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDot'", ImageView.class);
    target.videoJzvdStd = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoJzvdStd'", VideoJzvdStd.class);
    // tvHomeTick is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tvHomeTick, "field 'tvHomeTick' and method 'onClick'");
    target.tvHomeTick = Utils.castView(view, R.id.tvHomeTick, "field 'tvHomeTick'", TextView.class);
    vie194a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layAdvDetail = Utils.findRequiredViewAsType(source, R.id.layAdvDetail, "field 'layAdvDetail'", LinearLayout.class);
    // btnRefund and tvTip only receive clicks and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.btnRefund, "method 'onClick'");
    view1200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTip, "method 'onClick'");
    view1252 = view;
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
    InSuccessActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInStationName = null;
    target.imgInfo = null;
    target.tvSecond = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.ivDot = null;
    target.videoJzvdStd = null;
    target.tvHomeTick = null;
    target.layAdvDetail = null;

    // Listeners are cleared so the views no longer refer to the activity.
    vie194a.setOnClickListener(null);
    vie194a = null;
    view1200.setOnClickListener(null);
    view1200 = null;
    view1252.setOnClickListener(null);
    view1252 = null;
  }
}
