/*
 * This takes the line and station chosen in the selection dialog and stores the station on
 * tvLossStation2, with its name as the text and its number as the tag.
 */
package app.lostfound;

import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.bean.MLine;
import com.app.shanghai.metro.ui.bom.widget.LossSelectDialog;
import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: a station picked: shown with its number as tag (the report's lossStationId). */
public final class LossStationPickListener implements LossSelectDialog.OnStationPickListener {

    private final LossActivity activity;

    public LossStationPickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStationPick(MLine line, Station station) {
        activity.tvLossStation2.setText(station.stName);
        // The tag keeps the station number next to the shown name; the line argument is not stored
        // anywhere.
        activity.tvLossStation2.setTag(station.stNo);
    }
}
