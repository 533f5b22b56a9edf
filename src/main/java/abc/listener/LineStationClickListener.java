/*
 * Tapping a station in the line details list opens that station's details screen, using the
 * adapter's item at the tapped position.
 */
package abc.listener;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.ui.linedetails.LineDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** A station of the line tapped: opens its details. */
public final class LineStationClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LineDetailsActivity activity;

    public LineStationClickListener(LineDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // The instanceof check also rejects null items and items of other types. A station bean
        // whose mainStation is null opens nothing.
        if (item instanceof LineStationBean && ((LineStationBean) item).mainStation != null) {
            NavigateManager.startStationDetailsAct(activity, ((LineStationBean) item).mainStation);
        }
    }
}
