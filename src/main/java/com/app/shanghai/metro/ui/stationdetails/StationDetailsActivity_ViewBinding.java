/*
 * Binds the views of a station details screen to fields of a StationDetailsActivity and sends
 * clicks from ten views to its single onViewClicked handler. The constructor looks up each view by
 * resource id under a source view, casts it to the field's declared type and stores it on the
 * activity. Views that get a click listener are also kept in this object's own fields. unbind
 * reverses this: it clears the activity's view fields, detaches every listener and drops the
 * stored views, and it may run only once per binding.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;

public class StationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private StationDetailsActivity target;

  /**
   * Each view that gets a click listener is held in one of these fields so unbind can detach the
   * listener later. The fields below serve the same purpose.
   */
  private View view7f0909fb;

  private View view7f09045f;

  private View view7f0903fa;

  private View view7f090ad4;

  private View view7f090aa9;

  private View view7f090aa7;

  private View view7f090a7c;

  private View view7f09097a;

  private View view7f090a9d;

  private View view7f090999;

  @UiThread
  public StationDetailsActivity_ViewBinding(StationDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailsActivity_ViewBinding(final StationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'mTvDateTime'", TextView.class);
    target.mLinesGroup = Utils.findRequiredViewAsType(source, R.id.linesGroup, "field 'mLinesGroup'", RadioGroup.class);
    target.mDirectionsLayout = Utils.findRequiredViewAsType(source, R.id.llDirectionsInfo, "field 'mDirectionsLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mTvNearlyDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'mTvNearlyDiscount'", TextView.class);
    target.mDiscountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'mDiscountLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.ivIndoor = Utils.findRequiredViewAsType(source, R.id.ivIndoor, "field 'ivIndoor'", ImageView.class);
    target.infoHeadLayout = Utils.findRequiredViewAsType(source, R.id.infoHeadLayout, "field 'infoHeadLayout'", FrameLayout.class);
    target.recyInfo = Utils.findRequiredViewAsType(source, R.id.recyInfo, "field 'recyInfo'", RecyclerView.class);
    // A view that is both a field and a click target is found untyped first. The same reference
    // can then be cast into the field and also receive a listener.
    view = Utils.findRequiredView(source, R.id.tvMoreInfo, "field 'tvMoreInfo' and method 'onViewClicked'");
    target.tvMoreInfo = Utils.castView(view, R.id.tvMoreInfo, "field 'tvMoreInfo'", TextView.class);
    view7f0909fb = view;
    // DebouncingOnClickListener drops a click that arrives right after another one was handled, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same method, so onViewClicked must tell the views apart, for
        // example by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", ScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.ivStatus, "field 'ivStatus' and method 'onViewClicked'");
    target.ivStatus = Utils.castView(view, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    view7f09045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tvAlarm, "field 'tvAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAllSupport, "field 'ivAllSupport' and method 'onViewClicked'");
    target.ivAllSupport = Utils.castView(view, R.id.ivAllSupport, "field 'ivAllSupport'", ImageView.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are only click targets. The activity gets no field for them, and only
    // this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.tvToilet, "method 'onViewClicked'");
    view7f090ad4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStationLayer, "method 'onViewClicked'");
    view7f090aa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStationFacility, "method 'onViewClicked'");
    view7f090aa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRunningTime, "method 'onViewClicked'");
    view7f090a7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnterPassage, "method 'onViewClicked'");
    view7f09097a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartHere, "method 'onViewClicked'");
    view7f090a9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGotoHere, "method 'onViewClicked'");
    view7f090999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailsActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on any later call even if this one
    // fails midway.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding these views after
    // unbinding.
    target.mScrollView = null;
    target.mTvDateTime = null;
    target.mLinesGroup = null;
    target.mDirectionsLayout = null;
    target.mMapView = null;
    target.mTvNearlyDiscount = null;
    target.mDiscountLayout = null;
    target.mContentLayout = null;
    target.ivIndoor = null;
    target.infoHeadLayout = null;
    target.recyInfo = null;
    target.tvMoreInfo = null;
    target.tvNotice = null;
    target.ivStatus = null;
    target.tvAlarm = null;
    target.ivAllSupport = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // anonymous listener captured target. Without this a view that outlives the binding would
    // still call onViewClicked.
    view7f0909fb.setOnClickListener(null);
    // Dropping the stored view after its listener is removed leaves this binding with no
    // references to the layout.
    view7f0909fb = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090ad4.setOnClickListener(null);
    view7f090ad4 = null;
    view7f090aa9.setOnClickListener(null);
    view7f090aa9 = null;
    view7f090aa7.setOnClickListener(null);
    view7f090aa7 = null;
    view7f090a7c.setOnClickListener(null);
    view7f090a7c = null;
    view7f09097a.setOnClickListener(null);
    view7f09097a = null;
    view7f090a9d.setOnClickListener(null);
    view7f090a9d = null;
    view7f090999.setOnClickListener(null);
    view7f090999 = null;
  }
}
