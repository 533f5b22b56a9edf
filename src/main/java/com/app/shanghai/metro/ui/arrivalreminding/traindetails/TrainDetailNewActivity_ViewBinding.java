/*
 * Connects the newer train-detail activity to its layout, filling its fields with views found by
 * resource id and routing clicks on eight views to its single onClick method. The constructor
 * fills the fields in order and, for each clickable view, installs a debouncing listener and keeps
 * the view in a private field. Only two of the clickable views, remindView and ivIndoor, are also
 * stored on the activity; the other six are click targets only. unbind reverses this once: it
 * clears the activity reference, nulls every view field it set and removes each listener, so
 * calling it twice throws. Views found here include a video player, a countdown view and custom
 * station-reminder and carriage views.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.video2.JzvdStd;
import com.app.shanghai.metro.R;

public class TrainDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; non-null between construction and unbind, which is how unbind detects
     * a repeat call.
     */
    private TrainDetailNewActivity target;

    /**
     * Each of these eight holds a view whose click listener this binding installed, so unbind can
     * detach exactly those listeners.
     */
    private View remindViewClick;
    private View ivIndoorClick;
    private View tvSetRemindClick;
    private View tvCancelRemindClick;
    private View tvAllClick;
    private View ivRefreshClick;
    private View viewTopClick;
    private View viewBottomClick;

    @UiThread
    public TrainDetailNewActivity_ViewBinding(TrainDetailNewActivity target) {
        // Searches the activity's whole window through its decor view, so the content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainDetailNewActivity_ViewBinding(final TrainDetailNewActivity target, View source) {
        this.target = target;

        View view;
        // The field mVideoView is filled from the view with id video, cast to the library's video
        // player class.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", JzvdStd.class);
        target.tvStNo = Utils.findRequiredViewAsType(source, R.id.tvStNo, "field 'tvStNo'", TextView.class);
        target.ivLeftTips = Utils.findRequiredViewAsType(source, R.id.ivLeftTips, "field 'ivLeftTips'", ImageView.class);
        target.tvLeftTips = Utils.findRequiredViewAsType(source, R.id.tvLeftTips, "field 'tvLeftTips'", TextView.class);
        target.ivRightTips = Utils.findRequiredViewAsType(source, R.id.ivRightTips, "field 'ivRightTips'", ImageView.class);
        target.tvRightTips = Utils.findRequiredViewAsType(source, R.id.tvRightTips, "field 'tvRightTips'", TextView.class);
        target.tvStNameBottom = Utils.findRequiredViewAsType(source, R.id.tvStNameBottom, "field 'tvStNameBottom'", TextView.class);
        target.tvStName = Utils.findRequiredViewAsType(source, R.id.tvStName, "field 'tvStName'", TextView.class);
        target.cvTime = Utils.findRequiredViewAsType(source, R.id.cvTime, "field 'cvTime'", CountdownViewNormal.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.layPreArrive = Utils.findRequiredViewAsType(source, R.id.layPreArrive, "field 'layPreArrive'", LinearLayout.class);
        target.tvArrived = Utils.findRequiredViewAsType(source, R.id.tvArrived, "field 'tvArrived'", TextView.class);
        target.ivBgc = Utils.findRequiredViewAsType(source, R.id.ivBgc, "field 'ivBgc'", ImageView.class);
        // Looked up once as a generic view, then cast for the field, so the same instance serves
        // as field value, stored click source and listener owner.
        view = Utils.findRequiredView(source, R.id.remindView, "field 'remindView' and method 'onClick'");
        // The cast throws IllegalStateException if the layout puts a different view type at this
        // id.
        target.remindView = Utils.castView(view, R.id.remindView, "field 'remindView'", StationRemindView.class);
        remindViewClick = view;
        // Debounced: clicks that arrive before the listener re-enables itself on the main thread
        // are ignored, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding calls the same onClick, so the activity
                // must branch on the clicked view, such as by its id.
                target.onClick(p0);
            }
        });
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tvDirection, "field 'tvDirection'", TextView.class);
        target.tvDirectionStName = Utils.findRequiredViewAsType(source, R.id.tvDirectionStName, "field 'tvDirectionStName'", TextView.class);
        // ivIndoor, like remindView, is both a stored field and a click source, unlike the views
        // wired further down.
        view = Utils.findRequiredView(source, R.id.ivIndoor, "field 'ivIndoor' and method 'onClick'");
        target.ivIndoor = Utils.castView(view, R.id.ivIndoor, "field 'ivIndoor'", ImageView.class);
        ivIndoorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivShadowTop = Utils.findRequiredViewAsType(source, R.id.ivShadowTop, "field 'ivShadowTop'", ImageView.class);
        target.ivShadowBottom = Utils.findRequiredViewAsType(source, R.id.ivShadowBottom, "field 'ivShadowBottom'", ImageView.class);
        // The carriage view here is cast to CarriageViewNew, so the layout must contain that type
        // at this id.
        target.carriageView = Utils.findRequiredViewAsType(source, R.id.carriageView, "field 'carriageView'", CarriageViewNew.class);
        // The reminder text view is wired only for clicks in this activity; no field on the
        // activity receives it.
        view = Utils.findRequiredView(source, R.id.tvSetRemind, "method 'onClick'");
        tvSetRemindClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel-reminder, tvAll, refresh, top and bottom views are also click-only; the
        // missing-view message names just the method because no field is bound.
        view = Utils.findRequiredView(source, R.id.tvCancelRemind, "method 'onClick'");
        tvCancelRemindClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll, "method 'onClick'");
        tvAllClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'onClick'");
        ivRefreshClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewTop, "method 'onClick'");
        viewTopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewBottom, "method 'onClick'");
        viewBottomClick = view;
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
        TrainDetailNewActivity target = this.target;
        // Throws on a second unbind, before any click view is touched, because the listener fields
        // are already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding stops referring to the activity
        // once unbind finishes.
        this.target = null;

        // Every field set by the constructor is nulled here, so the activity must not use its
        // views after unbind.
        target.mVideoView = null;
        target.tvStNo = null;
        target.ivLeftTips = null;
        target.tvLeftTips = null;
        target.ivRightTips = null;
        target.tvRightTips = null;
        target.tvStNameBottom = null;
        target.tvStName = null;
        target.cvTime = null;
        target.tvTime = null;
        target.layPreArrive = null;
        target.tvArrived = null;
        target.ivBgc = null;
        target.remindView = null;
        target.tvNext = null;
        target.tvDirection = null;
        target.tvDirectionStName = null;
        target.ivIndoor = null;
        target.ivShadowTop = null;
        target.ivShadowBottom = null;
        target.carriageView = null;

        // Listeners are removed from all eight views so none still reaches the activity through
        // its anonymous listener after unbind.
        remindViewClick.setOnClickListener(null);
        remindViewClick = null;
        ivIndoorClick.setOnClickListener(null);
        ivIndoorClick = null;
        tvSetRemindClick.setOnClickListener(null);
        tvSetRemindClick = null;
        tvCancelRemindClick.setOnClickListener(null);
        tvCancelRemindClick = null;
        tvAllClick.setOnClickListener(null);
        tvAllClick = null;
        ivRefreshClick.setOnClickListener(null);
        ivRefreshClick = null;
        viewTopClick.setOnClickListener(null);
        viewTopClick = null;
        viewBottomClick.setOnClickListener(null);
        viewBottomClick = null;
    }
}
