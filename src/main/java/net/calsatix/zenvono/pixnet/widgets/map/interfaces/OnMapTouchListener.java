package net.calsatix.zenvono.pixnet.widgets.map.interfaces;

import net.calsatix.zenvono.pixnet.widgets.map.MapWidget;
import net.calsatix.zenvono.pixnet.widgets.map.events.MapTouchedEvent;

/**
 * A tap on the map, with the touchable objects under it.
 */
public interface OnMapTouchListener {
    void onTouch(MapWidget mapWidget, MapTouchedEvent event);
}
