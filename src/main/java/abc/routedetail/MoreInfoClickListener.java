/*
 * Handles a tap on "more information" by opening the information list screen, using the route
 * detail screen as the starting context.
 */
package abc.routedetail;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;

/** "More information" tapped: opens the information list. */
public final class MoreInfoClickListener implements View.OnClickListener {
    public final RecommendRouteDetailAct activity;

    public MoreInfoClickListener(RecommendRouteDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the screen is passed, so the list opens the same way whichever route is shown.
        NavigateManager.startInformListAct(activity);
    }
}
