package net.calsatix.zenvono.pixnet.widgets.map.events;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap at a map point (map pixels at scale 1) and the touched objects, topmost first.
 */
public class MapTouchedEvent {
    private final int mapX;
    private final int mapY;
    private final ArrayList<ObjectTouchEvent> touched;

    public MapTouchedEvent(int mapX, int mapY, List<ObjectTouchEvent> touched) {
        this.mapX = mapX;
        this.mapY = mapY;
        this.touched = new ArrayList<>(touched);
    }

    public int getMapX() {
        return mapX;
    }

    public int getMapY() {
        return mapY;
    }

    public ArrayList<ObjectTouchEvent> getTouchedObjectIds() {
        return touched;
    }
}
