/*
 * Clicking a route row's station count does the same as clicking its line view. Both call the
 * adapter's setUporDown with the row's arrive layout, view holder, segment and toggle, so either
 * tap expands or collapses the same stops.
 */
package abc.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** A route row's station count tapped: expands or collapses the row's stops. */
public final class StationNumClickListener implements View.OnClickListener {
    /**
     * The references are final and set once, so a click works on the row this listener was made
     * for.
     */
    public final RecommendRouteDetailAdapter adapter;
    public final LinearLayout layArrive;
    public final BaseViewHolder helper;
    public final Segment item;
    public final ToggleButton toggle;

    public StationNumClickListener(RecommendRouteDetailAdapter adapter, LinearLayout layArrive, BaseViewHolder helper, Segment item, ToggleButton toggle) {
        this.adapter = adapter;
        this.layArrive = layArrive;
        this.helper = helper;
        this.item = item;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        // The expand or collapse logic lives in the adapter, not here.
        adapter.setUporDown(layArrive, helper, item, toggle);
    }
}
