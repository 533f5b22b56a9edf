package net.calsatix.zenvono.pixnet.widgets.map.interfaces;

import net.calsatix.zenvono.pixnet.widgets.map.model.MapObject;

/**
 * A layer of the map: its objects, drawn in the order added, and whether it is shown.
 */
public interface Layer {
    long getId();

    void addMapObject(MapObject mapObject);

    MapObject getMapObject(Object id);

    void removeMapObject(Object id);

    int getMapObjectCount();

    void setVisible(boolean visible);

    boolean isVisible();
}
