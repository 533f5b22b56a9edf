/*
 * Butter Knife binding for StationFacilityActivity. It looks up each required view under a root
 * view and stores it in the activity's public fields. It also sends clicks on the back view to the
 * activity's onClick. unbind reverses this, nulling the fields and detaching the listener.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class StationFacilityActivity_ViewBinding implements Unbinder {
    private StationFacilityActivity target;
    private View backView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    @UiThread
    public StationFacilityActivity_ViewBinding(StationFacilityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationFacilityActivity_ViewBinding(final StationFacilityActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
        // The back view is kept in a field so unbind can remove its listener later.
        backView = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
        // twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * May be called only once: a second call finds target null and throws. Clearing the fields
     * stops the activity from holding view references after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        StationFacilityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeadName = null;
        target.mImageLogo = null;
        target.mLlTop = null;
        target.mPullToRefresh = null;
        target.mRecyclerView = null;
        target.layEmpty = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
