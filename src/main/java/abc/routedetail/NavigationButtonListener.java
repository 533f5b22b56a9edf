package abc.routedetail;

import android.view.View;
import android.widget.ToggleButton;

import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;

/** The route's notice bar tapped: shows the notices in full, or folds them back to one line. */
public final class NavigationButtonListener implements View.OnClickListener {
    public final RecommendRouteDetailAct activity;
    public final ToggleButton toggle;

    public NavigationButtonListener(RecommendRouteDetailAct activity, ToggleButton toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        boolean expand = !toggle.isChecked();
        toggle.setChecked(expand);
        if (expand) {
            activity.tvRouteNotify.setMaxLines(Integer.MAX_VALUE);
            activity.tvRouteNotify.setMinLines(1);
        } else {
            activity.tvRouteNotify.setLines(1);
        }
    }
}
