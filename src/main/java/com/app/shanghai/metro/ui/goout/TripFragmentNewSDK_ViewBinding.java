/*
 * Butter Knife binding for TripFragmentNewSDK: the constructor finds views inside the given root
 * view and writes seventeen of them into the fragment's fields. It also attaches a debouncing
 * click listener to fourteen views, and every one of those listeners calls the same
 * target.onClick. unbind reverses this: it fails if called twice, nulls the fragment fields, then
 * detaches each listener and drops the held view. Only the two-argument constructor exists, so the
 * caller supplies the root view, and every id must be present in it or construction throws.
 */
package com.app.shanghai.metro.ui.goout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.shanghai.library.scrolllayout.ScrollLayout;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class TripFragmentNewSDK_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The constructor's listeners capture the final parameter rather than this
   * field, so detaching them in unbind is what releases the fragment.
   */
  private TripFragmentNewSDK target;

  /**
   * There is one private reference per clickable view, including the six that are also fragment
   * fields. This lets unbind clear listeners without reading the fragment fields it has just
   * nulled.
   */
  private View tvStartPosView;

  private View tvEndPosView;

  private View imgChangePosView;

  private View ivTravelRemindView;

  private View layTripView;

  private View ivSwitchMapView;

  private View tvHomeAddrView;

  private View tvCompanyAddrView;

  private View tvLineListView;

  private View tvStationInfoView;

  private View tvNearRecommendView;

  private View tvToiletView;

  private View tvSearchView;

  private View ivVoiceView;

  @UiThread
  public TripFragmentNewSDK_ViewBinding(final TripFragmentNewSDK target, View source) {
    this.target = target;

    View view;
    // Plain field bindings use findRequiredViewAsType, which checks the view's class as part of
    // the lookup and throws on a missing id or wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideImage, "field 'slideImageView'", ConvenientBanner.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance is stored in the fragment, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.tvStartPos, "field 'mTvStartPos' and method 'onClick'");
    target.mTvStartPos = Utils.castView(view, R.id.tvStartPos, "field 'mTvStartPos'", TextView.class);
    tvStartPosView = view;
    // Every listener forwards to the single onClick, so onClick receives the clicked view and must
    // branch on it itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndPos, "field 'tvEndPos' and method 'onClick'");
    target.tvEndPos = Utils.castView(view, R.id.tvEndPos, "field 'tvEndPos'", TextView.class);
    tvEndPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChangePos, "field 'imgChangePos' and method 'onClick'");
    target.imgChangePos = Utils.castView(view, R.id.imgChangePos, "field 'imgChangePos'", ImageView.class);
    imgChangePosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAdvertBottom and ivAllLine are bound without listeners, so clicks on them are not routed
    // to onClick by this class.
    target.ivAdvertBottom = Utils.findRequiredViewAsType(source, R.id.ivAdvertBottom, "field 'ivAdvertBottom'", ImageView.class);
    target.ivAllLine = Utils.findRequiredViewAsType(source, R.id.ivAllLine, "field 'ivAllLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivTravelRemind, "field 'ivTravelRemind' and method 'onClick'");
    target.ivTravelRemind = Utils.castView(view, R.id.ivTravelRemind, "field 'ivTravelRemind'", ImageView.class);
    ivTravelRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTrip, "field 'layTrip' and method 'onClick'");
    target.layTrip = Utils.castView(view, R.id.layTrip, "field 'layTrip'", LinearLayout.class);
    layTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six views from layInit to sMapView are bound as fields only.
    target.layInit = Utils.findRequiredViewAsType(source, R.id.layInit, "field 'layInit'", LinearLayout.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.ivRed, "field 'ivRed'", ImageView.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.flNotice, "field 'flNotice'", FrameLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", ScrollTextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.sMapView = Utils.findRequiredViewAsType(source, R.id.sMapView, "field 'sMapView'", FrameLayout.class);
    // ivSwitchMap is the last view that is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.ivSwitchMap, "field 'ivSwitchMap' and method 'onClick'");
    target.ivSwitchMap = Utils.castView(view, R.id.ivSwitchMap, "field 'ivSwitchMap'", ImageView.class);
    ivSwitchMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of the constructor only listeners are attached; these eight views get
    // no fragment field and are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.tvHomeAddr, "method 'onClick'");
    tvHomeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyAddr, "method 'onClick'");
    tvCompanyAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLineList, "method 'onClick'");
    tvLineListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStationInfo, "method 'onClick'");
    tvStationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNearRecommend, "method 'onClick'");
    tvNearRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToilet, "method 'onClick'");
    tvToiletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClick'");
    ivVoiceView = view;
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
    // Copying target into a local lets the method clear this.target first and still null the
    // fragment's fields afterwards.
    TripFragmentNewSDK target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seventeen fields the constructor assigned; a field added to the constructor
    // must also be cleared here.
    target.mMapView = null;
    target.mScrollLayout = null;
    target.slideImageView = null;
    target.mTvStartPos = null;
    target.tvEndPos = null;
    target.imgChangePos = null;
    target.ivAdvertBottom = null;
    target.ivAllLine = null;
    target.ivTravelRemind = null;
    target.layTrip = null;
    target.layInit = null;
    target.ivRed = null;
    target.flNotice = null;
    target.tvNotice = null;
    target.layTop = null;
    target.sMapView = null;
    target.ivSwitchMap = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // fragment through the captured target.
    tvStartPosView.setOnClickListener(null);
    tvStartPosView = null;
    tvEndPosView.setOnClickListener(null);
    tvEndPosView = null;
    imgChangePosView.setOnClickListener(null);
    imgChangePosView = null;
    ivTravelRemindView.setOnClickListener(null);
    ivTravelRemindView = null;
    layTripView.setOnClickListener(null);
    layTripView = null;
    ivSwitchMapView.setOnClickListener(null);
    ivSwitchMapView = null;
    tvHomeAddrView.setOnClickListener(null);
    tvHomeAddrView = null;
    tvCompanyAddrView.setOnClickListener(null);
    tvCompanyAddrView = null;
    tvLineListView.setOnClickListener(null);
    tvLineListView = null;
    tvStationInfoView.setOnClickListener(null);
    tvStationInfoView = null;
    tvNearRecommendView.setOnClickListener(null);
    tvNearRecommendView = null;
    tvToiletView.setOnClickListener(null);
    tvToiletView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
  }
}
