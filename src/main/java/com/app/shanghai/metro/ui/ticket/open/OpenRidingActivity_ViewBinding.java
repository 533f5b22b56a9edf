/*
 * Wires OpenRidingActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id, failing with the quoted field description if a view is
 * missing or has the wrong type. Taps on tvNext, tvOpenRiding and layDocumentType go through
 * debounced listeners to onViewClicked. unbind undoes this exactly once, clearing the activity's
 * fields and the listeners and dropping its own references.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class OpenRidingActivity_ViewBinding implements Unbinder {
    private OpenRidingActivity target;
    private View viewLayDocumentType;
    private View viewTvOpenRiding;
    private View viewTvNext;

    @UiThread
    public OpenRidingActivity_ViewBinding(OpenRidingActivity openRidingActivity) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(openRidingActivity, openRidingActivity.getWindow().getDecorView());
    }

    @UiThread
    public OpenRidingActivity_ViewBinding(final OpenRidingActivity openRidingActivity, View view) {
        this.target = openRidingActivity;
        openRidingActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        openRidingActivity.mContentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'mContentLayout'", FrameLayout.class);
        openRidingActivity.recyCertyType = Utils.findRequiredViewAsType(view, R.id.recyCertyType, "field 'recyCertyType'", RecyclerView.class);
        openRidingActivity.layCeritType = Utils.findRequiredViewAsType(view, R.id.layCeritType, "field 'layCeritType'", LinearLayout.class);
        openRidingActivity.editName = Utils.findRequiredViewAsType(view, R.id.editName, "field 'editName'", EditText.class);
        openRidingActivity.editNo = Utils.findRequiredViewAsType(view, R.id.editNo, "field 'editNo'", EditText.class);
        // tvNext is both a field and a click source, so it is looked up once and then cast to
        // TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        openRidingActivity.tvNext = Utils.castView(findRequiredView, R.id.tvNext, "field 'tvNext'", TextView.class);
        this.viewTvNext = findRequiredView;
        // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                openRidingActivity.onViewClicked(view);
            }
        });
        openRidingActivity.tvCeritTypeName = Utils.findRequiredViewAsType(view, R.id.tvCeritTypeName, "field 'tvCeritTypeName'", TextView.class);
        // tvOpenRiding and layDocumentType are only click sources with no field in the activity,
        // so the binding keeps them to detach their listeners in unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvOpenRiding, "method 'onViewClicked'");
        this.viewTvOpenRiding = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                openRidingActivity.onViewClicked(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.layDocumentType, "method 'onViewClicked'");
        this.viewLayDocumentType = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                openRidingActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenRidingActivity openRidingActivity = this.target;
        // Clearing target first makes a second call fall through to IllegalStateException instead
        // of touching references already released.
        if (openRidingActivity != null) {
            this.target = null;
            openRidingActivity.mRecyclerView = null;
            openRidingActivity.mContentLayout = null;
            openRidingActivity.recyCertyType = null;
            openRidingActivity.layCeritType = null;
            openRidingActivity.editName = null;
            openRidingActivity.editNo = null;
            openRidingActivity.tvNext = null;
            openRidingActivity.tvCeritTypeName = null;
            // Removing the listeners stops the views from holding the anonymous classes that
            // reference the activity.
            this.viewTvNext.setOnClickListener(null);
            this.viewTvNext = null;
            this.viewTvOpenRiding.setOnClickListener(null);
            this.viewTvOpenRiding = null;
            this.viewLayDocumentType.setOnClickListener(null);
            this.viewLayDocumentType = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
