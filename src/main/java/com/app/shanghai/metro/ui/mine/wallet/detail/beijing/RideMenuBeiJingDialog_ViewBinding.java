/*
 * Wires the dialog's fields and click handlers to views found by id, following ButterKnife's
 * binding pattern. The constructor looks up each required view and stores it on the target, and
 * unbind clears those references and listeners. Each lookup throws if its id is missing from the
 * source, so the layout must already be set. Both menu entries share onViewClicked, wrapped in a
 * debouncing listener.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class RideMenuBeiJingDialog_ViewBinding implements Unbinder {
    private RideMenuBeiJingDialog target;

    private View viewTvFaPiao;
    private View viewTvFaPiaoHistory;

    @UiThread
    public RideMenuBeiJingDialog_ViewBinding(RideMenuBeiJingDialog target) {
        // Uses the window's decor view as the lookup root, so this has to run after
        // setContentView. The dialog's onCreate calls ButterKnife.bind only after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RideMenuBeiJingDialog_ViewBinding(final RideMenuBeiJingDialog target, View source) {
        this.target = target;

        target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", FrameLayout.class);
        target.mTvPauseUse = Utils.findRequiredViewAsType(source, R.id.tvPauseUse, "field 'mTvPauseUse'", TextView.class);
        target.mTvRefreshCode = Utils.findRequiredViewAsType(source, R.id.tvRefreshCode, "field 'mTvRefreshCode'", TextView.class);
        target.mTvUseHelp = Utils.findRequiredViewAsType(source, R.id.tvUseHelp, "field 'mTvUseHelp'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        // The two clickable views are kept in fields so that unbind can detach their listeners.
        viewTvFaPiao = Utils.findRequiredView(source, R.id.tvFaPiao, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to a single
        // onViewClicked and a single dismiss.
        viewTvFaPiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvFaPiaoHistory = Utils.findRequiredView(source, R.id.tvFaPiaoHistory, "method 'onViewClicked'");
        viewTvFaPiaoHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RideMenuBeiJingDialog target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogLayout = null;
        target.mTvPauseUse = null;
        target.mTvRefreshCode = null;
        target.mTvUseHelp = null;
        target.line = null;
        target.viewLine = null;

        // Removing the listeners drops their references back to the dialog.
        viewTvFaPiao.setOnClickListener(null);
        viewTvFaPiao = null;
        viewTvFaPiaoHistory.setOnClickListener(null);
        viewTvFaPiaoHistory = null;
    }
}
