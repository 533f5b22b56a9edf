/*
 * Connects a RecommendRouteDetailAct's view fields to the views in its layout, sends taps on three
 * text views to the activity's onClick, and undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any root view
 * it is given. Each lookup goes through ButterKnife's Utils, which fails when the id is absent or
 * the view has the wrong type. The three clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after the activity's fields are nulled. unbind may
 * run only once per binding.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.app.shanghai.library.scrolllayout.ContentScrollView;
import com.app.shanghai.library.scrolllayout.ScrollLayout;
import com.app.shanghai.metro.R;

public class RecommendRouteDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  private RecommendRouteDetailAct target;

  /**
   * These three references exist only so unbind can remove the click listeners set on them.
   */
  private View tvSetErrorView;
  private View tvSetWarnView;
  private View tvCollectRouteView;

  @UiThread
  public RecommendRouteDetailAct_ViewBinding(RecommendRouteDetailAct target) {
    // Searches the decor view, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendRouteDetailAct_ViewBinding(final RecommendRouteDetailAct target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'mLlIndicator'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvStartTime'", TextView.class);
    View view;
    // Fetched as a plain View first so that the same reference serves the cast field, the stored
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.tvSetError, "field 'mTvSetError' and method 'onClick'");
    target.mTvSetError = Utils.castView(view, R.id.tvSetError, "field 'mTvSetError'", TextView.class);
    tvSetErrorView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // then forwards the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share one onClick, so the activity has to tell them apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetWarn, "field 'mTvSetWarn' and method 'onClick'");
    target.mTvSetWarn = Utils.castView(view, R.id.tvSetWarn, "field 'mTvSetWarn'", TextView.class);
    tvSetWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tvCollectRoute, "field 'mTvCollectRoute' and method 'onClick'");
    target.mTvCollectRoute = Utils.castView(view, R.id.tvCollectRoute, "field 'mTvCollectRoute'", TextView.class);
    tvCollectRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'mLayBottom'", LinearLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.mScrollContentLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'mScrollContentLayout'", ContentScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRouteDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeat call hit the check above instead of nulling
    // fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mLlIndicator = null;
    target.tvStartTime = null;
    target.mTvSetError = null;
    target.mTvSetWarn = null;
    target.mViewLine = null;
    target.mTvCollectRoute = null;
    target.mLayBottom = null;
    target.mImgBack = null;
    target.mMapView = null;
    target.mScrollLayout = null;
    target.mScrollContentLayout = null;

    // The anonymous listeners hold the activity, so they are removed here to stop the views
    // keeping the activity reachable.
    tvSetErrorView.setOnClickListener(null);
    tvSetErrorView = null;
    tvSetWarnView.setOnClickListener(null);
    tvSetWarnView = null;
    tvCollectRouteView.setOnClickListener(null);
    tvCollectRouteView = null;
  }
}
