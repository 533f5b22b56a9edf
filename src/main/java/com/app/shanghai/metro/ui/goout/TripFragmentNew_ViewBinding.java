/*
 * Binds TripFragmentNew's layout to its fields and click handling through ButterKnife's Unbinder
 * contract. The constructor looks up each view by id in source and casts the ones the fragment
 * keeps into its fields. It attaches a DebouncingOnClickListener to each clickable view, and every
 * listener forwards to the single target.onClick. The clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners later. Call unbind once after
 * construction: it nulls the fragment's view fields and clears every listener, and a second call
 * throws.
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

/**
 * One instance serves one fragment and one inflated view hierarchy. Its fields and target stay
 * live until unbind runs.
 */
public class TripFragmentNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null is the marker unbind checks to reject a
     * repeated call.
     */
    private TripFragmentNew target;

    /**
     * References kept only so unbind can remove the click listeners. Some of these are the same
     * objects stored in the fragment's fields, and some exist only here.
     */
    private View tvStartPosView;
    private View tvEndPosView;
    private View imgChangePosView;
    private View ivTravelRemindView;
    private View layTripView;
    private View tvHomeAddrView;
    private View tvCompanyAddrView;
    private View tvLineListView;
    private View tvStationInfoView;
    private View tvNearRecommendView;
    private View tvToiletView;
    private View tvSearchView;
    private View ivVoiceView;

    @UiThread
    public TripFragmentNew_ViewBinding(final TripFragmentNew target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. It is assigned before every cast and
        // listener attachment that follows.
        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
        target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideImage, "field 'slideImageView'", ConvenientBanner.class);
        // Views that are both a field and a click target are found first and then cast. The same
        // View instance therefore gets the listener and is also stored in the fragment.
        view = Utils.findRequiredView(source, R.id.tvStartPos, "field 'mTvStartPos' and method 'onClick'");
        target.mTvStartPos = Utils.castView(view, R.id.tvStartPos, "field 'mTvStartPos'", TextView.class);
        tvStartPosView = view;
        // The debouncing listener suppresses a burst of rapid repeat clicks and runs doClick only
        // for the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this one handler, so onClick must tell them apart by
                // the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndPos, "field 'tvEndPos' and method 'onClick'");
        target.tvEndPos = Utils.castView(view, R.id.tvEndPos, "field 'tvEndPos'", TextView.class);
        tvEndPosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgChangePos, "field 'imgChangePos' and method 'onClick'");
        target.imgChangePos = Utils.castView(view, R.id.imgChangePos, "field 'imgChangePos'", ImageView.class);
        imgChangePosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views: bound into fields with no click listener. No entry is kept here,
        // because unbind only needs to null them on target.
        target.ivAdvertBottom = Utils.findRequiredViewAsType(source, R.id.ivAdvertBottom, "field 'ivAdvertBottom'", ImageView.class);
        target.ivAllLine = Utils.findRequiredViewAsType(source, R.id.ivAllLine, "field 'ivAllLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivTravelRemind, "field 'ivTravelRemind' and method 'onClick'");
        target.ivTravelRemind = Utils.castView(view, R.id.ivTravelRemind, "field 'ivTravelRemind'", ImageView.class);
        ivTravelRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layTrip, "field 'layTrip' and method 'onClick'");
        target.layTrip = Utils.castView(view, R.id.layTrip, "field 'layTrip'", LinearLayout.class);
        layTripView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are fields only. The one-step find-and-cast is used because nothing else
        // needs the raw View.
        target.layInit = Utils.findRequiredViewAsType(source, R.id.layInit, "field 'layInit'", LinearLayout.class);
        target.ivRed = Utils.findRequiredViewAsType(source, R.id.ivRed, "field 'ivRed'", ImageView.class);
        target.flNotice = Utils.findRequiredViewAsType(source, R.id.flNotice, "field 'flNotice'", FrameLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", ScrollTextView.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
        // From here on the views are click targets with no fragment field. The description
        // mentions only the method, and the View survives solely in this binding's field.
        view = Utils.findRequiredView(source, R.id.tvHomeAddr, "method 'onClick'");
        tvHomeAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCompanyAddr, "method 'onClick'");
        tvCompanyAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLineList, "method 'onClick'");
        tvLineListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStationInfo, "method 'onClick'");
        tvStationInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNearRecommend, "method 'onClick'");
        tvNearRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvToilet, "method 'onClick'");
        tvToiletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last click target bound. Any new clickable view needs a matching field, a block here and
        // a clearing pair in unbind.
        view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClick'");
        ivVoiceView = view;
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
        TripFragmentNew target = this.target;
        // Guards against running unbind twice. After the first call target is null, so a second
        // call throws here instead of failing partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any repeated call is rejected even if a
        // later step throws.
        this.target = null;

        // Dropping these references means the fragment no longer holds the old view hierarchy once
        // its view is gone.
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

        // Each listener captures target, so removing it breaks the path from the views back to the
        // fragment. These fields are always non-null here, because the constructor either sets all
        // of them or throws.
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
