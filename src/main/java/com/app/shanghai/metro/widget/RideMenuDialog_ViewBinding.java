/*
 * Attaches a RideMenuDialog to its views during ButterKnife.bind: the frame layout, six tappable
 * text items and two plain divider views are resolved from the dialog's decor view into its
 * fields. The six items tvPauseUse, tvRefreshCode, tvUseHelp, vBom, tvHometick and tvDesk each get
 * a debounced listener that forwards to onViewClicked. This class keeps a reference to each item
 * so unbind can detach them. unbind clears every field and listener and may run only once.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class RideMenuDialog_ViewBinding implements Unbinder {
    private RideMenuDialog target;

    /**
     * One retained view per click-bound item; the dividers need none because they carry no
     * listener.
     */
    private View tvPauseUseView;

    private View tvRefreshCodeView;

    private View tvUseHelpView;

    private View vBomView;

    private View tvHometickView;
    private View tvDeskView;


    @UiThread
    public RideMenuDialog_ViewBinding(RideMenuDialog target) {
        // The decor view is searched, so dialog_more_menu must already be the content view, as
        // RideMenuDialog.onCreate ensures before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RideMenuDialog_ViewBinding(final RideMenuDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or of a different type, naming the field or
        // method, so the layout must contain all nine ids bound here.
        target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tvPauseUse, "field 'mTvPauseUse' and method 'onViewClicked'");
        target.mTvPauseUse = Utils.castView(view, R.id.tvPauseUse, "field 'mTvPauseUse'", TextView.class);
        tvPauseUseView = view;
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks, so a quick double tap forwards only one click and onViewClicked does not run
        // twice for one menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRefreshCode, "field 'mTvRefreshCode' and method 'onViewClicked'");
        target.mTvRefreshCode = Utils.castView(view, R.id.tvRefreshCode, "field 'mTvRefreshCode'", TextView.class);
        tvRefreshCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUseHelp, "field 'mTvUseHelp' and method 'onViewClicked'");
        target.mTvUseHelp = Utils.castView(view, R.id.tvUseHelp, "field 'mTvUseHelp'", TextView.class);
        tvUseHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vBom is typed as TextView here, matching the field, since RideMenuDialog.setTextValue
        // sets its text.
        view = Utils.findRequiredView(source, R.id.vBom, "field 'vBom' and method 'onViewClicked'");
        target.vBom = Utils.castView(view, R.id.vBom, "field 'vBom'", TextView.class);
        vBomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The dividers are plain Views with no cast and no listener; setBomGone and the desk block
        // toggle them.
        view = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.viewLine = view;

        view = Utils.findRequiredView(source, R.id.tvHometick, "field 'tvHometick' and method 'onViewClicked'");
        target.tvHometick = Utils.castView(view, R.id.tvHometick, "field 'tvHometick'", TextView.class);
        tvHometickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.tvDesk, "field 'tvDesk' and method 'onViewClicked'");
        target.tvDesk = Utils.castView(view, R.id.tvDesk, "field 'tvDesk'", TextView.class);
        tvDeskView = view;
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
        RideMenuDialog target = this.target;
        // A second unbind finds target null and throws instead of touching released references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogLayout = null;
        target.mTvPauseUse = null;
        target.mTvRefreshCode = null;
        target.mTvUseHelp = null;
        target.vBom = null;
        target.line = null;
        target.viewLine = null;

        target.tvHometick = null;
        target.tvDesk = null;

        // Listeners are removed after the fields are nulled, through the references kept here,
        // since the dialog's fields no longer hold them.
        tvPauseUseView.setOnClickListener(null);
        tvPauseUseView = null;
        tvRefreshCodeView.setOnClickListener(null);
        tvRefreshCodeView = null;
        tvUseHelpView.setOnClickListener(null);
        tvUseHelpView = null;
        vBomView.setOnClickListener(null);
        vBomView = null;

        tvHometickView.setOnClickListener(null);
        tvHometickView = null;

        tvDeskView.setOnClickListener(null);
        tvDeskView = null;
    }
}
