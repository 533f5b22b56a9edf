/*
 * Connects ArriveTimeItemView3's annotated fields and its onClick handler to the views in its
 * inflated layout, and later disconnects them. The constructor looks up each required id in the
 * source view and casts it onto the target's field. For the eight clickable ids it installs a
 * debouncing listener that forwards the clicked view to target.onClick. Each clickable view is
 * also kept in its own field so unbind can remove its listener. unbind then clears the target's
 * fields and may be called only once per binding.
 */
package com.app.shanghai.metro.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.metro.R;

public class ArriveTimeItemView3_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ArriveTimeItemView3 target;

    /**
     * Held only so unbind can detach the listener; layLeft and layRight appear only here because
     * the target has no fields for them.
     */
    private View tvStartNameClickView;
    private View tvEndNameClickView;
    private View cvStartClickView;
    private View cvEndClickView;
    private View tvStartArriveClickView;
    private View tvEndArriveClickView;
    private View layLeftClickView;
    private View layRightClickView;

    /**
     * Uses the target itself as the view to search, which suits a custom view that inflated its
     * layout into itself.
     */
    @UiThread
    public ArriveTimeItemView3_ViewBinding(ArriveTimeItemView3 target) {
        this(target, target);
    }

    /**
     * findRequiredView fails if an id is absent from source and names the field or method from the
     * description string in its error; castView fails likewise when the view is not of the
     * expected class.
     */
    @UiThread
    public ArriveTimeItemView3_ViewBinding(final ArriveTimeItemView3 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvStartName, "field 'tvStartName' and method 'onClick'");
        target.tvStartName = Utils.castView(view, R.id.tvStartName, "field 'tvStartName'", TextView.class);
        tvStartNameClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndName, "field 'tvEndName' and method 'onClick'");
        target.tvEndName = Utils.castView(view, R.id.tvEndName, "field 'tvEndName'", TextView.class);
        tvEndNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These image views take no clicks, so they are found and cast in one step and no listener
        // view is kept.
        target.ivSmallLeft = Utils.findRequiredViewAsType(source, R.id.ivSmallLeft, "field 'ivSmallLeft'", ImageView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.ivSmallRight = Utils.findRequiredViewAsType(source, R.id.ivSmallRight, "field 'ivSmallRight'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cvStart, "field 'cvStart' and method 'onClick'");
        target.cvStart = Utils.castView(view, R.id.cvStart, "field 'cvStart'", CountdownViewNormal.class);
        cvStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvEnd, "field 'cvEnd' and method 'onClick'");
        target.cvEnd = Utils.castView(view, R.id.cvEnd, "field 'cvEnd'", CountdownViewNormal.class);
        cvEndClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartArrive, "field 'tvStartArrive' and method 'onClick'");
        target.tvStartArrive = Utils.castView(view, R.id.tvStartArrive, "field 'tvStartArrive'", TextView.class);
        tvStartArriveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndArrive, "field 'tvEndArrive' and method 'onClick'");
        target.tvEndArrive = Utils.castView(view, R.id.tvEndArrive, "field 'tvEndArrive'", TextView.class);
        tvEndArriveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layLeft and layRight are click areas only; they are not stored on the target, just wired
        // to onClick.
        view = Utils.findRequiredView(source, R.id.layLeft, "method 'onClick'");
        layLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layRight, "method 'onClick'");
        layRightClickView = view;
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
        // Reading and clearing target first makes a second call fail with IllegalStateException
        // instead of touching nulled fields.
        ArriveTimeItemView3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartName = null;
        target.tvEndName = null;
        target.ivSmallLeft = null;
        target.ivLeft = null;
        target.ivSmallRight = null;
        target.ivRight = null;
        target.ivLine = null;
        target.cvStart = null;
        target.cvEnd = null;
        target.tvStartArrive = null;
        target.tvEndArrive = null;

        // Removing each listener drops the anonymous listener's reference to the target before the
        // stored view is cleared.
        tvStartNameClickView.setOnClickListener(null);
        tvStartNameClickView = null;
        tvEndNameClickView.setOnClickListener(null);
        tvEndNameClickView = null;
        cvStartClickView.setOnClickListener(null);
        cvStartClickView = null;
        cvEndClickView.setOnClickListener(null);
        cvEndClickView = null;
        tvStartArriveClickView.setOnClickListener(null);
        tvStartArriveClickView = null;
        tvEndArriveClickView.setOnClickListener(null);
        tvEndArriveClickView = null;
        layLeftClickView.setOnClickListener(null);
        layLeftClickView = null;
        layRightClickView.setOnClickListener(null);
        layRightClickView = null;
    }
}
