/*
 * Handles a tap on a recommended item's picture. The item's recommendId goes to the route detail
 * screen's presenter, which fetches the detail.
 */
package abc.routedetail;

import android.view.View;

import com.app.shanghai.metro.output.TInfo;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;

/** The recommended information's picture tapped: asks for its detail, which then opens. */
public final class RecommendInfoClickListener implements View.OnClickListener {
    public final RecommendRouteDetailAct activity;
    /**
     * The item is fixed when the listener is built, so each picture needs a listener of its own.
     */
    public final TInfo info;

    public RecommendInfoClickListener(RecommendRouteDetailAct activity, TInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The presenter call only starts the request; the detail screen opens after the presenter
        // receives the result.
        activity.mPresenter.getInformationDetail(info.recommendId);
    }
}
