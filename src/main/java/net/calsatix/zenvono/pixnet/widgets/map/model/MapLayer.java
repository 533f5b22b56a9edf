package net.calsatix.zenvono.pixnet.widgets.map.model;

import net.calsatix.zenvono.pixnet.widgets.map.interfaces.Layer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A layer keeping its objects by id, in the order added. It remembers the scale of the map it was
 * last shown on, so it can be moved to another map widget.
 */
public class MapLayer implements Layer {
    private final long id;
    private final Map<Object, MapObject> objects = new LinkedHashMap<>();
    private boolean visible = true;
    private float scale = 1f;

    public MapLayer(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public synchronized void addMapObject(MapObject mapObject) {
        objects.put(mapObject.getId(), mapObject);
    }

    @Override
    public synchronized MapObject getMapObject(Object id) {
        return objects.get(id);
    }

    @Override
    public synchronized void removeMapObject(Object id) {
        objects.remove(id);
    }

    @Override
    public synchronized int getMapObjectCount() {
        return objects.size();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public synchronized List<MapObject> getMapObjects() {
        return new ArrayList<>(objects.values());
    }
}
