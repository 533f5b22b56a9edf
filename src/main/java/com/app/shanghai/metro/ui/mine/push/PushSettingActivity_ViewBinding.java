/*
 * Wires PushSettingActivity's annotated fields and clicks. The constructor finds each view by id
 * under a source view and assigns the activity's fields. It gives both time labels a debouncing
 * click listener that forwards to onViewClicked. unbind clears those fields and detaches the two
 * listeners, and can succeed only once per binding.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
    private PushSettingActivity target;

    /**
     * The two clickable labels are kept here so unbind can still detach their listeners after the
     * activity's fields are cleared.
     */
    private View startTimeView;
    private View endTimeView;

    @UiThread
    public PushSettingActivity_ViewBinding(PushSettingActivity target) {

        // Uses the window's decor view as the root, so the content layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {

        this.target = target;

        target.mTgIsPush = Utils.findRequiredViewAsType(source, R.id.tgIsPush, "field 'mTgIsPush'", ToggleButton.class);
        target.mTgDisturb = Utils.findRequiredViewAsType(source, R.id.tgDisturb, "field 'mTgDisturb'", ToggleButton.class);

        View view;
        // One lookup serves both the field and the click listener, so the description names both
        // for the error a missing view raises.
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onViewClicked(clickedView);
            }
        });

        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'mTimeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        final PushSettingActivity mTarget = this.target;
        if (null == mTarget) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        mTarget.mTgIsPush = null;
        mTarget.mTgDisturb = null;
        mTarget.mTvStartTime = null;
        mTarget.mTvEndTime = null;
        mTarget.mTimeLayout = null;

        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;

    }
}
